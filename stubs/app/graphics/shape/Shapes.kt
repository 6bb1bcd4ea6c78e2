// Stands in for androidx.compose.ui.graphics' Path (PathShape) and Brush (StrokeStyle), renamed: the path and the paint
// that DrawHelpers.drawShape draws it with.
package app.graphics.shape

typealias PathShape = androidx.compose.ui.graphics.Path
typealias StrokeStyle = androidx.compose.ui.graphics.Brush
