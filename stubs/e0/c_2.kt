// Stands in for androidx.compose.ui.geometry.Offset (a value class) under its obfuscated name e0.c_2: the constructor boxes a
// packed value and the field a is that packed value.
package e0

typealias c_2 = androidx.compose.ui.geometry.Offset
