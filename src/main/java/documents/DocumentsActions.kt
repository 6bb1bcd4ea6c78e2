package documents

/** What the documents (about) screen asks of its view model. */
interface DocumentsActions {
    fun onDocumentClick()
    fun onRetryClick()
    fun goBack()
    fun onShareClick()
}
