// Stands in for the R8 name of androidx.compose.ui.text.font.FontWeight; its relocated members (a = compareTo,
// d_2 = W600, f = Normal) are extensions in FontWeightMembers.kt.
package H0

typealias A_2 = androidx.compose.ui.text.font.FontWeight
