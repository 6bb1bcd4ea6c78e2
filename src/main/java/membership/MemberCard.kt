package membership

/** A member card to show beside the campaigns: its holder's name and number. */
data class MemberCard(val holder: String, val number: String)
