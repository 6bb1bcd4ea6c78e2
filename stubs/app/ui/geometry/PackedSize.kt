// Stands in for Compose ui-geometry's Size (a value class over a packed Long, packedValue), as R8 renamed it.
package app.ui.geometry

typealias PackedSize = androidx.compose.ui.geometry.Size
