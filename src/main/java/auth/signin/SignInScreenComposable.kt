package auth.signin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.account.AccountScreen
import app.common.SignInState
import auth.methods.SignInMethodsScreen

/**
 * Holds one navigation destination's content, choosing the screen by kind. The first constructor
 * sets kind 1 for AccountScreen, and the second sets kind 0 for SignInMethodsScreen. The handlers
 * are stored as untyped functions and cast back in invoke. The casts succeed only because each
 * kind is set by the constructor that supplied the matching types.
 */
internal class SignInScreenComposable : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
	private val kind: Int
	private val primaryAction: () -> Unit
	private val valueHandler: (Any?) -> Unit
	private val secondaryAction: () -> Unit
	/**
	 * Holds a three-argument function for kind 1, or a one-argument function for kind 0.
	 */
	private val extraHandler: Function<*>
	/**
	 * Holds a no-argument function for kind 1, or a (SignInState, String?) function for kind 0.
	 */
	private val routeHandler: Function<*>

	constructor (
		primaryAction: () -> Unit,
		valueHandler: (Any?) -> Unit,
		secondaryAction: () -> Unit,
		extraHandler: (Any?, Any?, Any?) -> Unit,
		routeHandler: () -> Unit,
	) {
		this.kind = 1
		this.primaryAction = primaryAction
		this.valueHandler = valueHandler
		this.secondaryAction = secondaryAction
		this.extraHandler = extraHandler
		this.routeHandler = routeHandler
	}

	/**
	 * The parameter order differs from the first constructor, so callers must match positions
	 * carefully.
	 */
	constructor (
		primaryAction: () -> Unit,
		secondaryAction: () -> Unit,
		valueHandler: (Any?) -> Unit,
		routeHandler: (SignInState, String?) -> Unit,
		extraHandler: (Any?) -> Unit,
	) {
		this.kind = 0
		this.primaryAction = primaryAction
		this.secondaryAction = secondaryAction
		this.valueHandler = valueHandler
		this.routeHandler = routeHandler
		this.extraHandler = extraHandler
	}

	override fun invoke(
		scope: AnimatedContentScope,
		backStackEntry: NavBackStackEntry,
		composer: Composer,
		changed: Int
	) {
		// The invoke's changed argument is ignored, and 0 is always passed on.
		when (this.kind) {
			0 -> SignInMethodsScreen(
				primaryAction,
				secondaryAction,
				valueHandler,
				routeHandler as (SignInState, String?) -> Unit,
				extraHandler as (Any?) -> Unit,
				null,
				composer,
				0)
			else -> AccountScreen(
				backStackEntry.savedStateHandle.get<Boolean>("ON_SEND_FEEDBACK_SUCCESS"),
				backStackEntry.savedStateHandle.get<SignInState>("SIGN_IN_STATUS_KEY"),
				primaryAction,
				valueHandler,
				secondaryAction,
				extraHandler as (Any?, Any?, Any?) -> Unit,
				routeHandler as () -> Unit,
				null,
				composer,
				0)
		}
	}
}
