/*
 * Holds four untyped captured values and two ints, and when Compose calls it with a Composer and
 * changed flags it casts those values to one composable's parameter types and calls it again. The
 * id fixed at construction decides which composable, and therefore which type each slot must hold;
 * a value of the wrong type fails only when invoke runs. Both constructors fill the same fields
 * and differ only in the order the second and third values are passed.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.cards.SurfaceCard
import app.checkout.ui.CheckoutState
import app.checkout.ui.ViewActions
import app.theme2.ColorResolver
import app.core.support.CheckoutScreens
import app.delivery.DeliveryOptions
import app.host.ScreenHost
import app.modules.FeedbackCallbacks
import app.modules.ModulesState
import app.pending.PendingState
import app.profile.UserCard
import app.promo.PromoCampaign
import app.promo.PromoCampaignRenderer
import app.signin.ColorDefaults
import app.signin.LoginState
import app.signin.SignInCallbacks
import app.theme.ThemeConfig
import app.ui.progress.UiHelpers
import app.user.SavedDeliveryState
import app.util.AnnotatedBodyText
import feedback.FeedbackActions
import feedback.FeedbackScreen
import feedback.FeedbackState
import se.lordatra.bstl.presentation.screen.article.details.AllergyComposables
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsActions
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsPreviewSamples
import se.lordatra.bstl.presentation.screen.article.details.State

// Shared recomposition lambda; classId selects which composable is invoked with the captured values.
class ScreenContentLambda2 : Function2<Composer?, Int, Any?> {
    /**
     * Read only in invoke to pick the branch; ids 11 and above, and negatives, all reach the else
     * branch.
     */
    @JvmField val classId: Int
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?
    @JvmField val flags: Int
    /**
     * Forwarded unchanged to every callee, after the adjusted flags in most branches and before
     * the composer in branches 7 and 8.
     */
    @JvmField val backgroundThemeId: Int

    /**
     * Takes the third value before the second, types the second as a lambda and the fourth as a
     * Modifier, but stores each into its named field, so this argument order does not change what
     * invoke reads.
     */
    constructor(first: Any?, third: Any?, second: Function0<*>?, fourth: Modifier?, flags: Int, backgroundThemeId: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.flags = flags
        this.backgroundThemeId = backgroundThemeId
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, backgroundThemeId: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
        this.backgroundThemeId = backgroundThemeId
    }

    /**
     * The changed argument is used only by branches 7 and 8; the others ignore it and rebuild
     * flags from the stored value, where flags or 1 sets the lowest bit, turning a stored 4 into
     * 5, before updateChangedFlags adjusts it.
     */
    override fun invoke(composer: Composer?, changed: Int): Any? {
        when (classId) {
            0 -> {
                ScreenHost.show(first as AccountFormState, second as Function0<*>, third as ScreenCallbacks, fourth as Function2<*, *, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            1 -> {
                CheckoutScreens.SettingsScreen(first as CheckoutState, second as Function0<*>, third as ViewActions, fourth as Function2<*, *, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            2 -> {
                FeedbackScreen.render(first as FeedbackState, second as Function0<*>, third as FeedbackActions, fourth as Function2<*, *, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            3 -> {
                // Non-null casts such as first as String throw on a null slot, while nullable
                // casts like fourth as TextStyle? let null through to the callee.
                AnnotatedBodyText(first as String, second as List<*>, third as Modifier?, fourth as TextStyle?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            4 -> {
                SurfaceCard.render(first as Context, second as String?, third as PendingState?, fourth as Function1<*, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            5 -> {
                ColorDefaults.show(first as LoginState, second as Function0<*>, third as SignInCallbacks, fourth as Function2<*, *, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            6 -> {
                UiHelpers.StateScaffold(first as ModulesState, second as Function0<*>, third as FeedbackCallbacks, fourth as Function2<*, *, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            // Branches 7 and 8 pass flags and backgroundThemeId raw, then composer and changed,
            // and return whatever the callee returns rather than Unit.
            7 -> return AllergyComposables.Content(first as String?, third as Function1<*, *>?, second as Function0<*>?, fourth as Modifier?, flags, backgroundThemeId, composer, changed)
            8 -> return ArticleDetailsPreviewSamples.Preview(first as State?, second as Function1<*, *>?, third as ArticleDetailsActions?, fourth as Function2<*, *, *>?, flags, backgroundThemeId, composer, changed)
            9 -> {
                DeliveryOptions.show(first as String, second as Modifier?, third as ColorResolver?, fourth as ThemeConfig?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            10 -> {
                UserCard.show(first as SavedDeliveryState, second as Function0<*>, third as Modifier?, fourth as Function1<*, *>?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
            else -> {
                (first as PromoCampaignRenderer).render(third as PromoCampaign, second as Function0<*>, fourth as Modifier?, composer, updateChangedFlags(flags or 1), backgroundThemeId)
                return Unit
            }
        }
    }
}
