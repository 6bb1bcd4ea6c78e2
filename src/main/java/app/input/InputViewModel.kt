package app.input

/** A screen's view model that takes the text typed into its input field. */
interface InputViewModel {
    fun onInput(text: String)
}
