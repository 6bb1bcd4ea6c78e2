package app.core.support

import androidx.compose.runtime.saveable.Saver

/** The saver a remembered saveable value is saved and restored with. */
typealias DrawTransform = Saver<Any?, Any>
