package app.model

/** The signed-in customer's name and phone as the profile shows them. */
data class Customer(val firstName: String?, val lastName: String?, val phone: String?)
