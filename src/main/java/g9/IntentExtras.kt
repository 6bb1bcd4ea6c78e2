package g9

import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Puts each pair into [intent]'s extras (values of the types a Bundle holds).
 */
fun putExtraPairs(intent: Intent, vararg pairs: Pair<String, Any?>): Intent = intent.putExtras(bundleOf(*pairs))
