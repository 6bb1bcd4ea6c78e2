package app.motion.animation

/** The focus manager the checkout list hands to its fields, under the name the checkout screen uses. */
typealias ControllerRef = androidx.compose.ui.focus.FocusManager
