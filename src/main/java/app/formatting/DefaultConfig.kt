/*
 * Holds one shared BannerType default made of empty date, time and offset components. The private
 * constructor prevents instances.
 */
package app.formatting

internal abstract class DefaultConfig private constructor() {
    companion object {
        val DEFAULT = BannerType(
            DateComponents(null, null, null, null),
            TimeComponents(),
            OffsetComponents(null, null, null, null),
            null
        )
    }
}
