package options

/** One row of a list of option labels: [option] is the text the row shows. */
data class DeliveryOptionItem(val option: String)
