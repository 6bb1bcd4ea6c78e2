// Stands in for the R8 name of androidx.core.content.ContextCompat (startActivity).
package e1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat

object h {
    @JvmStatic fun startActivity(context: Context, intent: Intent, options: Bundle?) = ContextCompat.startActivity(context, intent, options)
}
