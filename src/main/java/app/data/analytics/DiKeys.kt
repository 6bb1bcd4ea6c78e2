package app.data.analytics

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias AnalyticsTracker = app.checkout.ui.AnalyticsTracker
class CrashReporter
typealias EventLogger = app.checkout.ui.PaymentRepository
