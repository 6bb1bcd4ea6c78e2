package app.data.feedback

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class FeedbackDataSource
typealias FeedbackRepository = data.FeedbackRepository
