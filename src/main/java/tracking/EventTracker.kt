package tracking

/** Analytics events, as the DI container hands them out. */
typealias EventTracker = app.checkout.ui.AnalyticsTracker
