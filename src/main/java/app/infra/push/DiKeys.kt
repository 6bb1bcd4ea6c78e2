package app.infra.push

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias PushMessageParser = app.json.PayloadParser
class PushNotificationBuilder
class PushTokenManager
