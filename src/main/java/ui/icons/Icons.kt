package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built on first use and kept for later compositions. */
object IconCache {
    @JvmField var envelope: ImageVector? = null
}

object ReceiptIconCache {
    @JvmField var receiptFilled30: ImageVector? = null
}

/** The row and field icons of the shared components (Material's core set). */
val chevronRightIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
val documentIcon: ImageVector get() = Icons.Filled.Info
val emailIcon: ImageVector get() = Icons.Filled.Email
val externalLinkIcon: ImageVector get() = Icons.AutoMirrored.Filled.ExitToApp
val settingsIcon: ImageVector get() = Icons.Filled.Settings
