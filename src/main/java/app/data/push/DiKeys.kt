package app.data.push

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias PushRepository = se.lordatra.bstl.services.PushTokenRepository
