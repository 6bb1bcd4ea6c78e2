package user

/** The signed-in user as the profile shows them: name and, for members, the membership. */
data class User(val name: String?, val membership: Membership?)

/** A loyalty membership, shown by its [number]. */
data class Membership(val number: String)
