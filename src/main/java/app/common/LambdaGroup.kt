package app.common

import java.time.LocalDateTime

/** The clock handed to opening hours: the local date and time now. */
class LambdaGroup(val kind: Int) : () -> LocalDateTime {
    override fun invoke(): LocalDateTime = LocalDateTime.now()
}
