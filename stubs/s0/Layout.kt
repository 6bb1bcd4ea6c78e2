// Stands in for androidx.compose.ui.layout's MeasureScope (J_2), Placeable (P_2) and Measurable (G_2) under their obfuscated names.
package s0

typealias J_2 = androidx.compose.ui.layout.MeasureScope
typealias P_2 = androidx.compose.ui.layout.Placeable
typealias G_2 = androidx.compose.ui.layout.Measurable
