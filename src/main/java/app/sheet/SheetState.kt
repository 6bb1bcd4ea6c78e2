@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

/** A bottom sheet's state (Material 3). */
typealias SheetState = androidx.compose.material3.SheetState
