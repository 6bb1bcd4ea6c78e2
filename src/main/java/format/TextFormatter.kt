package format

import android.content.res.Resources

/** Formats texts with the app's resources. */
class TextFormatter(val resources: Resources)
