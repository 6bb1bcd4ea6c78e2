package app.pricing

import android.content.res.Resources

/** Where the article list's texts (prices, availability banners) are read from. */
class PricingSource(val resources: Resources)
