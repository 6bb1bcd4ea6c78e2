// Stands in for androidx.compose.ui.node.LayoutNodeDrawScope (renamed), the ContentDrawScope a draw modifier is given.
package app.ui.node

typealias LayoutDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
