package checkout

/** The checkout's options as the sign-in step reads them: whether its details can be edited. */
class CheckoutOptions(@JvmField val details: Details) {
    class Details(@JvmField val isEnabled: Boolean)
}
