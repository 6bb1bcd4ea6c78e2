package app.userinfo

/** What the saved user-info section reports: a tap on the details to edit them. */
interface UserInfoCallbacks {
    fun onEditClick()
}
