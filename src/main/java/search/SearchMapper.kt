package search

import android.content.res.Resources

/** Maps search results to their rows. */
class SearchMapper(val resources: Resources)
