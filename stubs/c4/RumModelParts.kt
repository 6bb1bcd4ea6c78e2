// Stand in for parts of the Datadog RUM event model (the Datadog SDK is not served): a position (v_2), a CI
// test (f0_2), an operating system (L0_2) and a count holder (s1_2).
package c4

data class v_2(val x: Long, val y: Long)

data class f0_2(val testExecutionId: String)

data class L0_2(val name: String, val version: String, val versionMajor: String)

data class s1_2(val count: Long)
