package app.content

/** A content screen's retry (after a failure) and reload (pull to refresh). */
interface ContentActions {
    fun retry()
    fun reload()
}
