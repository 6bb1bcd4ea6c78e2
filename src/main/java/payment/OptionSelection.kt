package payment

/** A payment method a cart can be paid with, at one provider. */
data class OptionSelection(
    val provider: PaymentProviderKind,
    val method: PaymentKind?,
    val invoiceCompanies: List<InvoiceCompany>,
    val sortOrder: Int,
)

enum class PaymentProviderKind { Reepay, Simulator, Unknown, LordatraInvoice }

sealed class PaymentKind

/** A wallet (e.g. Google Pay), with the wallet app's package when known. */
data class WalletMethod(val walletPackage: String?) : PaymentKind()
object CardMethod : PaymentKind()
object InvoiceMethod : PaymentKind()
object DirectMethod : PaymentKind()
object UnknownMethod : PaymentKind()

data class InvoiceCompany(val customerId: String, val contactId: String, val name: String, val sortOrder: Int)

enum class PaymentRedirectType { WEB, APP, APP_CUSTOM, UNKNOWN }
