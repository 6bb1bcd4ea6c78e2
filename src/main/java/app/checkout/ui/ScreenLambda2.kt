// updateChangedFlags is a @PublishedApi internal function of the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination

// Restart lambda: `kind` selects which composable is recomposed with the captured arguments.
class ScreenLambda2 private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val callbackOne: Any?,
    private val callbackTwo: Any?,
    private val callbackThree: Any?,
    private val modifier: Any?,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Kind 1 form for DeliveryOptionsScreen. The (Nothing) -> Unit parameters accept a
     * one-argument lambda of any parameter type, and invoke casts them to (Any?) -> Unit. The
     * screen must therefore pass values of the type each lambda expects.
     */
    constructor(
        primary: DeliveryOption,
        secondary: () -> Unit,
        callbackOne: (Nothing) -> Unit,
        callbackTwo: (Nothing) -> Unit,
        callbackThree: (Nothing) -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(
        kind = 1,
        primary = primary,
        secondary = secondary,
        callbackOne = callbackOne,
        callbackTwo = callbackTwo,
        callbackThree = callbackThree,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    /**
     * Kind 2 form for LoginWithEmailScreen. The modifier slot holds a SignInViewModel, not a
     * Modifier, and callbackThree takes two arguments.
     */
    internal constructor(
        secondary: () -> Unit,
        primary: () -> Unit,
        callbackOne: (Nothing) -> Unit,
        callbackThree: (Nothing, Nothing) -> Unit,
        callbackTwo: (Nothing) -> Unit,
        modifier: SignInViewModel,
        changedFlags: Int,
    ) : this(
        kind = 2,
        primary = primary,
        secondary = secondary,
        callbackOne = callbackOne,
        callbackTwo = callbackTwo,
        callbackThree = callbackThree,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    /**
     * Kind 3 form for SignInMethodsSheet. Here callbackThree and callbackTwo hold SignInOptions
     * and SignInSheetState values, not callbacks.
     */
    constructor(
        primary: SheetContentType,
        callbackThree: SignInOptions,
        callbackTwo: SignInSheetState,
        secondary: () -> Unit,
        callbackOne: (Nothing) -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(
        kind = 3,
        primary = primary,
        secondary = secondary,
        callbackOne = callbackOne,
        callbackTwo = callbackTwo,
        callbackThree = callbackThree,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    /**
     * Untyped form with an explicit variant. It is the only way to get kind 0
     * (CheckoutScreenContent), or any value outside 0 to 4, which falls to AppThemeProvider.
     * Nothing is checked until invoke casts each slot.
     */
    constructor(
        primary: Any?,
        callbackThree: Any?,
        callbackOne: Any?,
        callbackTwo: Any?,
        secondary: Any?,
        modifier: Any?,
        changedFlags: Int,
        variant: Int,
    ) : this(
        kind = variant,
        primary = primary,
        secondary = secondary,
        callbackOne = callbackOne,
        callbackTwo = callbackTwo,
        callbackThree = callbackThree,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    /**
     * Kind 4 form for TabRow. Here callbackThree holds a nullable NavDestination and secondary a
     * nullable Int; both are cast back with nullable types, so null passes through.
     */
    constructor(
        primary: List<FeatureDestination>,
        callbackOne: (Nothing) -> Unit,
        callbackThree: NavDestination?,
        callbackTwo: TabRowColors,
        modifier: Modifier,
        secondary: Int?,
        changedFlags: Int,
    ) : this(
        kind = 4,
        primary = primary,
        secondary = secondary,
        callbackOne = callbackOne,
        callbackTwo = callbackTwo,
        callbackThree = callbackThree,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    /**
     * One changedFlags mask serves every kind. Invoke ignores p2 and sets bit 0 before
     * updateChangedFlags, so a captured 6 becomes 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
        0 -> {
            // For kind 0, callbackOne maps to updateTipInput, callbackTwo to onSaveClick and
            // secondary to onCloseClick. callbackThree carries the String argument, so a null
            // there fails the cast.
            val updateTipInput = callbackOne as (Any?) -> Unit
            val onSaveClick = callbackTwo as (Any?) -> Unit
            val onCloseClick = secondary as () -> Unit
            CheckoutScreenContent(
                primary as TipSheetState,
                callbackThree as String,
                updateTipInput,
                onSaveClick,
                onCloseClick,
                modifier as Modifier,
                p1,
                updateChangedFlags(changedFlags or 1),
            )
        }
        // Casts follow the kind 1 constructor slot by slot, and the modifier slot is a real
        // Modifier here.
        1 -> DeliveryOptionsScreen(
            primary as DeliveryOption,
            secondary as () -> Unit,
            callbackOne as (Any?) -> Unit,
            callbackTwo as (Any?) -> Unit,
            callbackThree as (Any?) -> Unit,
            modifier as Modifier,
            p1,
            updateChangedFlags(changedFlags or 1),
        )
        // Argument order mirrors the kind 2 constructor, with secondary first, so swapping primary
        // and secondary would swap the two no-argument callbacks.
        2 -> LoginWithEmailScreen(
            secondary as () -> Unit,
            primary as () -> Unit,
            callbackOne as (Any?) -> Unit,
            callbackThree as (Any?, Any?) -> Unit,
            callbackTwo as (Any?) -> Unit,
            modifier as SignInViewModel,
            p1,
            updateChangedFlags(changedFlags or 1),
        )
        // Positional order matches SignInMethodsSheet, so callbackThree comes before callbackTwo
        // here.
        3 -> SignInMethodsSheet(
            primary as SheetContentType,
            callbackThree as SignInOptions,
            callbackTwo as SignInSheetState,
            secondary as () -> Unit,
            callbackOne as (Any?) -> Unit,
            modifier as Modifier,
            p1,
            updateChangedFlags(changedFlags or 1),
        )
        // Passes the nullable selection straight through; the else branch below reads all six
        // slots as theme values.
        4 -> TabRow(
            primary as List<FeatureDestination>,
            callbackOne as (Any?) -> Unit,
            callbackThree as NavDestination?,
            callbackTwo as TabRowColors,
            modifier as Modifier,
            secondary as Int?,
            p1,
            updateChangedFlags(changedFlags or 1),
        )
        else -> AppThemeProvider(
            primary as ThemeColors,
            callbackThree as ThemeTypography,
            callbackOne as ThemeShapes,
            callbackTwo as ThemeSpacing,
            secondary as ThemeIcons,
            modifier as V.a_2,
            p1,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
