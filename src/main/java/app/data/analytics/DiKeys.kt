package app.data.analytics

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class AnalyticsTracker
class CrashReporter
class EventLogger
