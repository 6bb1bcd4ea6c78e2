// Stand in for parts of the Datadog RUM event model (the Datadog SDK is not served): a position (v_2), a CI
// test (f0_2), an operating system (L0_2), a count holder (s1_2), the user (z_2), context (h0_2), a resource
// (P0_2), a view (v1_2) and their nested parts (RumPart).
package c4

data class v_2(val x: Long, val y: Long)

data class f0_2(val testExecutionId: String)

data class L0_2(val name: String, val version: String, val versionMajor: String)

data class s1_2(val count: Long)

/** A nested part of a RUM event (redirect, dns, action, error, …), kept as its JSON. */
data class RumPart(val json: com.google.gson.JsonObject)

/** The event's user: id, name, email and any other properties. */
data class z_2(val id: String?, val name: String?, val email: String?, val additionalProperties: Map<String, Any?>) {
    companion object {
        @JvmField val e: Set<String> = setOf("id", "name", "email")
    }
}

/** The event's free-form context. */
data class h0_2(val additionalProperties: Map<String, Any?>)

/** A resource event's resource (type and method as ordinals of their enums). */
data class P0_2(
    val id: String?, val type: Int, val method: Int, val url: String, val statusCode: Long?, val duration: Long, val size: Long?,
    val redirect: RumPart?, val dns: RumPart?, val connect: RumPart?, val ssl: RumPart?, val firstByte: RumPart?,
    val download: RumPart?, val provider: RumPart?,
)

/** A view event's view. */
data class v1_2(
    val id: String, val referrer: String?, val url: String, val name: String?, val loadingTime: Long?, val loadingType: Int,
    val timeSpent: Long, val firstContentfulPaint: Long?, val largestContentfulPaint: Long?, val firstInputDelay: Long?,
    val firstInputTime: Long?, val cumulativeLayoutShift: Number?, val domComplete: Long?, val domContentLoaded: Long?,
    val domInteractive: Long?, val loadEvent: Long?, val firstByte: Long?, val customTimings: RumPart?, val isActive: Boolean?,
    val isSlowRendered: Boolean?, val action: RumPart, val error: RumPart, val crash: RumPart?, val longTask: RumPart?,
    val frozenFrame: RumPart?, val resource: RumPart, val frustration: RumPart?, val inForegroundPeriods: List<RumPart>?,
    val memoryAverage: Number?, val memoryMax: Number?, val cpuTicksCount: Number?, val cpuTicksPerSecond: Number?,
    val refreshRateAverage: Number?, val refreshRateMin: Number?, val flutterBuildTime: RumPart?, val flutterRasterTime: RumPart?,
    val jsRefreshRate: RumPart?,
)
