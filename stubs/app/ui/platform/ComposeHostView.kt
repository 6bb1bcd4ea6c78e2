// Stands in for Compose ui's internal AndroidComposeView (the View that hosts a composition), as R8 renamed it.
package app.ui.platform

internal typealias ComposeHostView = androidx.compose.ui.platform.AndroidComposeView
