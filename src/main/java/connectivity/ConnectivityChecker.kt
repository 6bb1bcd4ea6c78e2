package connectivity

/** The sign-in handler's and account settings' account check: the auth repository. */
typealias ConnectivityChecker = authentication.AuthRepository
