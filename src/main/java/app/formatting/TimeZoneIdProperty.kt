/*
 * Reflective mutable property reference to BannerType.timeZoneId, shared through a single
 * companion instance.
 */
package app.formatting

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TimeZoneIdProperty : MutablePropertyReference1Impl(BannerType::class.java, "timeZoneId", "getTimeZoneId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BannerType).timeZoneId
    }
    
    /**
     * A value that is not a string throws ClassCastException on the cast, while null is stored as
     * null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as BannerType).timeZoneId = value as String?
    }
    
    companion object {
        val TIME_ZONE_ID_PROPERTY = TimeZoneIdProperty()
    }
}
