package startpage

/** A start-page entry; a tap hands its [id] to the click callback (MultiActionRunnable's last kind). */
data class StartPageItem(@JvmField val id: String)
