package model

import com.lordatra.bstl.core.dto.user.UserDto

/** The signed-in user the start page greets. */
data class SavedDeliveryState(val user: UserDto)
