package app.checkout.ui

/** The layout callback that SheetViewModel.showLayout hands to the sheet. */
fun interface ArticlePreviewCallback {
    fun onLayout()
}
