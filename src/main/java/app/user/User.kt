package app.user

import com.lordatra.bstl.core.dto.user.UserDto

/** The signed-in user as the app shows them. */
data class User(val userId: String, val name: String, val emailAddress: String, val phoneNumber: String?) {
    constructor(dto: UserDto) : this(dto.userId, dto.name, dto.emailAddress, dto.phoneNumber)
}
