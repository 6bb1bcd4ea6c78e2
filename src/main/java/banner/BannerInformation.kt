package banner

import pb.OfflineModeUseCase

/** The banner's source: the offline mode it reports. */
class BannerInformation(val offlineModeUseCase: OfflineModeUseCase)
