package app.vouchers

/** The voucher service and repository, registered in the service and repository modules. */
interface VoucherService
class VoucherServiceImpl : VoucherService
interface VoucherRepository
class VoucherRepositoryImpl : VoucherRepository
