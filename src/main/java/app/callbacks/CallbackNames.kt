package app.callbacks

import app.data.result.DomainResult
import app.data.version.MinVersionResponse
import app.menu.sections.MenuSectionsState
import app.menu.sections.MenuSectionsViewModel
import app.model.menu.Menu
import app.result.Outcome
import app.result.Resource
import app.session.SessionData

/** The main view model and its state as the callbacks name them. */
typealias MainViewModel = MainActivityModel
typealias MainState = State

/** [MainActivityModel.stateUpdate] over the two results as the callbacks hand them. */
@Suppress("UNCHECKED_CAST")
fun MainActivityModel.resolveVersionState(state: MainState, user: Resource<*>, version: Resource<*>): MainState =
    stateUpdate(state, DomainResult.of(user), DomainResult.of(version as Outcome<MinVersionResponse>))

/** [MenuSectionsViewModel.stateUpdate] with the session's cart and the menu result. */
@Suppress("UNCHECKED_CAST")
fun MenuSectionsViewModel.reduceState(state: MenuSectionsState, session: SessionData?, menu: Resource<*>): MenuSectionsState =
    stateUpdate(state, session, menu as Outcome<Menu>)
