package app.action

/** How an action button is coloured. */
enum class ActionButtonStyle { Primary, Destructive }

/** One action button: its text, style and what a click does. */
class Action(val text: String, val style: ActionButtonStyle, val onClick: () -> Unit)

/** A state that offers one action button. */
class ActionState(val action: Action)
