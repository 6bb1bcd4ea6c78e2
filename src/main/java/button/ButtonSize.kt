package button

/** A button's size: its padding, text style and height grow from Small to Large. */
enum class ButtonSize { Small, Medium, Large }
