package app.menu.sections

/** The menu-sections state change of a dismissed dialog ([StateUpdateAction]'s other kind): the dialog closes. */
class DialogDismissal(val kind: Int) : (MenuSectionsState) -> MenuSectionsState {
    override fun invoke(state: MenuSectionsState): MenuSectionsState = state.copy(dialog = null)
}
