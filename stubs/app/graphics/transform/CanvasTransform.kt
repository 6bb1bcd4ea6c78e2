// Stands in for androidx.compose.ui.graphics.drawscope.DrawTransform (renamed).
package app.graphics.transform

typealias CanvasTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
