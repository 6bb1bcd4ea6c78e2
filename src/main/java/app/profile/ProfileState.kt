package app.profile

/** The profile tab: the customer's details, loyalty, the options and legal links, and the save sheet. */
data class ProfileState(
    val isLoading: Boolean = true,
    val hasCustomer: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String? = null,
    val isLoyaltyAvailable: Boolean = false,
    val isLoyaltyVisible: Boolean = false,
    val options: List<String> = emptyList(),
    val privacyUrl: String? = null,
    val termsUrl: String? = null,
    val showSaveSheet: Boolean = false,
)
