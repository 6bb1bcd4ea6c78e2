package app.edit

/** An edit form's progress: saving, saved, a message or a dialog to show. */
data class EditState(
    val isLoading: Boolean = false,
    val isSaved: Boolean = false,
    val message: String? = null,
    val dialog: Any? = null,
)
