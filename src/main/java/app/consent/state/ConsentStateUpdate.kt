package app.consent.state

import app.consent.ConsentState

/** Marks the consent screen loading for the request [request] (the dispatcher's kinds 3 and 4 pass 7 and 8). */
class ConsentStateUpdate(private val request: Int) : (ConsentState) -> ConsentState {
    override fun invoke(state: ConsentState) = state.copy(isLoading = true, request = request)
}
