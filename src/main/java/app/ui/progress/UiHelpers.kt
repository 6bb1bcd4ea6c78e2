/*
 * Collects loosely related UI and support helpers in one object: themed button colour sets, lazily
 * cached vector icons, opening-hours text and order badges, focus-search rectangle geometry, a
 * one-time Maps renderer setup, Compose screens and sections, and Gson-based JSON parsers. Each
 * composable that opens a restart group folds the caller's changed bits and its own comparisons
 * into a dirty mask. It skips when nothing changed and registers a restart lambda that calls it
 * again with changed or 1. Larger sections are built from smaller ones: ProfileContent uses
 * CampaignCarousel and MemberCardSection, and MessageList uses MessageItem. AppButton takes
 * getSecondaryTextSelectionColors as its default colours.
 */
package app.ui.progress

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import ui.components.withDefaultHorizontalPadding
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.model.RuntimeRemoteException
import C0.t_2
import C0.u_2
import F.c0_2
import F.d0_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import io.ktor.http.HeaderValueWithParameters
import H0.G_2
import H0.p_2
import H0.w
import H0.x_2
import J6.m0_2
import L.D3_2
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ButtonColors
import L.Y_2
import L.a1_2
import L.b2_2
import L.j0_2
import L.j2_2
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.LocalShapes
import N.D0_2
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.compose.foundation.BorderModifierNodeElement
import button.ButtonContent
import button.ButtonSize
import c4.P0_2
import c4.Q_2
import c4.v1_2
import com.google.android.gms.common.internal.Preconditions
import t5.zzc
import com.google.android.gms.internal.maps.zzh
import common.CardContentLambda
import common.Cards
import common.ContentLambda
import common.KeyboardDoneAction
import components.Dividers
import email.EmailCallbacks
import email.EmailScreenDefaults
import email.EmailState
import f0.F_2
import f0.M_2
import inbox.Message
import j0.m_2
import j0.z_2
import java.nio.charset.Charset
import java.time.Clock
import java.time.format.TextStyle
import java.util.Locale
import lists.PlacesListContent
import lists.TextChangeAction
import membership.MemberCard
import model.ImageAspect
import model.ImageSize
import model.OrderAvailability
import places.PlacesState
import places.PlacesViewModel
import profile.MemberCardContent
import profile.ProfileTexts
import profile.PromotedCampaign
import s.C_2
import s0.V_2
import schedule.ClosedStatus
import schedule.DayStatus
import schedule.ErrorStatus
import schedule.OpenStatus
import schedule.Schedule
import schedule.TempClosedStatus
import shared.StateAction
import shared.StateContent
import status.Status
import theme.AppColors
import theme.OverlayStyle
import typography.AppTypography
import user.User
import widgets.CampaignClickAdapter
import widgets.CampaignRowContent
import widgets.DefaultLambda
import androidx.compose.foundation.layout.PaddingValues
import se.lordatra.bstl.R

object UiHelpers {
    /**
     * Forwards every argument unchanged to stateScaffold, including the composer and the changed
     * and defaults masks, so the bit layout a caller builds for this signature must match the one
     * stateScaffold reads.
     */
    fun StateScaffold(state: app.modules.ModulesState, onBack: Function0<*>, callbacks: app.modules.FeedbackCallbacks, snackbarHost: Function2<*, *, *>?, composer: Composer?, changed: Int, defaults: Int) = stateScaffold(state, onBack, callbacks, snackbarHost, composer, changed, defaults)
    /**
     * Reads LocalColorScheme through the composer and passes its j0_2.n and j0_2.o colours, 0L
     * twice and the flag word 12 to Y_2.a, whose ButtonColors is returned. The replaceable group
     * keyed 1896718305 must be ended before returning; the start and end calls have to stay
     * balanced for every later call in the same composition to line up.
     */
    @JvmStatic
    fun getPrimaryTextSelectionColors(n: Composer?): ButtonColors {
        val impl = n as Composer
        impl.startReplaceableGroup(1896718305)
        val colors = LocalColorScheme
        val buttonColors = Y_2.a(j0_2.n(impl.consume(colors)), j0_2.o(impl.consume(colors)), 0L, 0L, impl, 12)
        impl.endReplaceableGroup()
        return buttonColors
    }

    /**
     * Same shape as the primary set but built from the j and k colours. The third argument is
     * f0.r_2.b applied to 0.48f and the j colour, and the fourth reuses k unchanged. AppButton
     * calls this when bit 0x20 of its defaults is set, so changing it changes every button that
     * leaves colors out.
     */
    @JvmStatic
    fun getSecondaryTextSelectionColors(n: Composer?): ButtonColors {
        val impl = n as Composer
        impl.startReplaceableGroup(912955503)
        val colors = LocalColorScheme
        val buttonColors = Y_2.a(
            j0_2.j(impl.consume(colors)), j0_2.k(impl.consume(colors)),
            f0.r_2.b(0.48f, j0_2.j(impl.consume(colors))), j0_2.k(impl.consume(colors)), impl, 0
        )
        impl.endReplaceableGroup()
        return buttonColors
    }

    /**
     * Tertiary set from the l and m colours. Unlike the secondary set, both trailing arguments go
     * through f0.r_2.b with 0.48f, one from each colour. The flag word is 0, as in the secondary
     * set.
     */
    @JvmStatic
    fun getTertiaryTextSelectionColors(n: Composer?): ButtonColors {
        val impl = n as Composer
        impl.startReplaceableGroup(-417057849)
        val colors = LocalColorScheme
        val buttonColors = Y_2.a(
            j0_2.l(impl.consume(colors)), j0_2.m(impl.consume(colors)),
            f0.r_2.b(0.48f, j0_2.l(impl.consume(colors))), f0.r_2.b(0.48f, j0_2.m(impl.consume(colors))), impl, 0
        )
        impl.endReplaceableGroup()
        return buttonColors
    }

    /**
     * Written true by initMapsRenderer only after both delegates are stored, and nothing in this
     * object sets it back to false. Once it is true, initMapsRenderer returns 0 before touching
     * the creator.
     */
    @JvmField
    var rendererInitialized: Boolean = false

    // 1 = legacy renderer, 2 = latest renderer
    @JvmField
    var rendererType: Int = 1

    @JvmStatic
    @Synchronized
    fun initMapsRenderer(context: Context): Int {
        // Throws NullPointerException with this message for a null context from a Java caller,
        // before any state is read or written.
        Preconditions.checkNotNull(context, "Context is null")
        // Logs the literal text null for the preferred renderer on every call, because no
        // preference is taken as a parameter.
        Log.d("c", "preferredRenderer: " + "null")

        if (rendererInitialized) {
            return 0
        }

        val creator: t5.d
        // Obtaining the creator is the only step whose failure becomes a return value. The error
        // code comes straight from the exception, so a nonzero result appears only on this path.
        try {
            creator = G2.f.F(context)
        } catch (ex: GooglePlayServicesNotAvailableException) {
            return ex.errorCode
        }

        try {
            // creator.b() must not return null: checkNotNull throws before y2.r_2.a is written,
            // which leaves that static unchanged.
            val cameraUpdateDelegate = creator.b()
            Preconditions.checkNotNull(cameraUpdateDelegate)
            y2.r_2.a = cameraUpdateDelegate
            // Transaction 5 on the creator returns a Parcel whose strong binder is wrapped by
            // zzh.zzb. The Parcel is recycled only after the binder has been read from it, since a
            // recycled Parcel goes back to a shared pool.
            val reply = creator.zzJ(5, creator.zza())
            val bitmapDescriptorDelegate = zzh.zzb(reply.readStrongBinder())
            reply.recycle()
            // t5.c_2.b is filled only while it is still null, so a value stored there earlier is
            // kept and this delegate is dropped. The null check on the delegate runs only on this
            // path.
            if (t5.c_2.b == null) {
                Preconditions.checkNotNull(bitmapDescriptorDelegate, "delegate must not be null")
                t5.c_2.b = bitmapDescriptorDelegate
            }
        } catch (ex: RemoteException) {
            // Wraps the checked RemoteException in the unchecked RuntimeRemoteException, so
            // callers need no throws clause. rendererInitialized has not been set yet at this
            // point, so the next call repeats the setup.
            throw RuntimeRemoteException(ex)
        }
        // Set before the optional renderer query, so a failure in the block below cannot make
        // later calls repeat the delegate setup.
        rendererInitialized = true

        try {
            // Transaction 9 answers with an int. Only 2 moves rendererType to 2; any other answer
            // leaves the field as it was.
            val getRendererReply = creator.zzJ(9, creator.zza())
            val type = getRendererReply.readInt()
            getRendererReply.recycle()
            if (type == 2) {
                rendererType = 2
            }
            // Transaction 10 is sent through creator.zzc with the context wrapped by k5.b_2,
            // followed by an int 0, and no reply Parcel is read back.
            val contextWrapper = k5.b_2(context)
            val logRequest = creator.zza()
            zzc.zze(logRequest, contextWrapper)
            logRequest.writeInt(0)
            creator.zzc(10, logRequest)
        } catch (ex: RemoteException) {
            // A RemoteException from transaction 9 or 10 stops here: it is logged with its stack
            // trace, and the method still returns 0, with rendererType possibly still 1.
            Log.e("c", "Failed to retrieve renderer type or log initialization.", ex)
        }

        val loadedRenderer = rendererType
        // Maps 1 to LEGACY, 2 to LATEST and any other value to the text null.
        Log.d("c", "loadedRenderer: " + if (loadedRenderer != 1) (if (loadedRenderer != 2) "null" else "LATEST") else "LEGACY")
        return 0
    }

    /**
     * Lazy cache for getMastercardIcon. It stays null until the first call builds the vector and
     * is then returned as is; writing null back makes the next call rebuild it.
     */
    @JvmField
    var mastercardIcon: ImageVector? = null

    /**
     * Lazy cache filled by closeIconVector on first use. It shares its name with the closeIcon()
     * composable further down, which returns a theme colour and never reads this field.
     */
    @JvmField
    var closeIcon: ImageVector? = null

    /**
     * Picks the text by the runtime type of status. ClosedStatus gives the closed string unless
     * openAlwaysFormat is true, which gives an empty string. TempClosedStatus is empty when
     * closedAlwaysFormat is true; otherwise it shows from alone under simpleFormat, or from and
     * until joined by a spaced dash. OpenStatus follows the same simpleFormat rule but has no flag
     * that empties it. DayStatus gives the full weekday name, a space and status.time, and
     * ErrorStatus fills opening_hours_error with status.value. Any other subtype throws
     * NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun formatStatusText(
        status: Status,
        resources: Resources,
        openAlwaysFormat: Boolean = false,
        closedAlwaysFormat: Boolean = false,
        simpleFormat: Boolean = false
    ): String {
        // Read on each call, so a change of default locale shows up on the next call. Only the
        // DayStatus branch uses it: a Monday under an English default locale starts with Monday,
        // followed by a space and the time.
        val locale = Locale.getDefault()
        return when (status) {
            is ClosedStatus -> {
                if (!openAlwaysFormat) {
                    resources.getString(R.string.opening_hours_closed)
                } else {
                    ""
                }
            }
            is TempClosedStatus -> {
                if (!closedAlwaysFormat) {
                    if (simpleFormat) {
                        status.from.toString()
                    } else {
                        "${status.from} - ${status.until}"
                    }
                } else {
                    ""
                }
            }
            is OpenStatus -> {
                if (simpleFormat) {
                    status.from.toString()
                } else {
                    "${status.from} - ${status.until}"
                }
            }
            is DayStatus -> {
                // TextStyle here is java.time.format.TextStyle, imported for getDisplayName. It is
                // not the Compose TextStyle that resolveDefaults names in full.
                status.day.getDisplayName(TextStyle.FULL, locale) + " " + status.time
            }
            is ErrorStatus -> {
                resources.getString(R.string.opening_hours_error, status.value)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Evaluates the schedule at the current instant from kotlinx.datetime's system clock, so the
     * same inputs can give different badges at different times. A TempClosedStatus gives ORDER_NOW
     * when hasAcceptingOnline is true and TEMP_CLOSED otherwise. DayStatus, OpenStatus,
     * ClosedStatus and ErrorStatus all ignore hasAcceptingOnline and give PRE_ORDER when
     * isPreOrderEnabled is true, else CLOSED. ClosedStatus is matched with == against ClosedStatus
     * itself rather than by type.
     */
    @JvmStatic
    fun getStatusBadge(
        schedule: Schedule,
        isPreOrderEnabled: Boolean,
        hasAcceptingOnline: Boolean
    ): OrderAvailability {
        val status = Schedule.statusAt(schedule, kotlinx.datetime.Clock.System.now())
        return when {
            status is TempClosedStatus -> if (!hasAcceptingOnline) OrderAvailability.TEMP_CLOSED else OrderAvailability.ORDER_NOW
            status is DayStatus -> if (isPreOrderEnabled) OrderAvailability.PRE_ORDER else OrderAvailability.CLOSED
            status is OpenStatus -> if (isPreOrderEnabled) OrderAvailability.PRE_ORDER else OrderAvailability.CLOSED
            status == ClosedStatus -> if (isPreOrderEnabled) OrderAvailability.PRE_ORDER else OrderAvailability.CLOSED
            status is ErrorStatus -> if (isPreOrderEnabled) OrderAvailability.PRE_ORDER else OrderAvailability.CLOSED
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Combines statusAt and formatStatusText at the current instant, with simpleFormat true and
     * both always-flags false. A closed schedule yields the closed string, while an open or
     * temporarily closed one yields only its from value. formatResId must take one format
     * argument, which receives that text.
     */
    @JvmStatic
    fun formatStatusForDisplay(
        schedule: Schedule,
        formatResId: Int,
        resources: Resources
    ): String {
        val status = Schedule.statusAt(schedule, kotlinx.datetime.Clock.System.now())
        val formattedTime = formatStatusText(status, resources, false, false, true)
        return resources.getString(formatResId, formattedTime)
    }

    /**
     * Builds the vector only while closeIcon is null and stores it before returning, so every
     * later call returns the same instance. All coordinates are fixed, so the result depends on no
     * input.
     */
    @JvmStatic
    fun closeIconVector(): ImageVector {
        val cached = closeIcon
        if (cached != null) {
            return cached
        }
        val builder = j0.d("Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val fill = M_2(F_2.c(4278190080L))
        val path = C_2.g(17.8594f, 8.3984f)
        path.e(18.3672f, 7.9297f, 18.3672f, 7.1094f, 17.8594f, 6.6406f)
        path.e(17.3906f, 6.1328f, 16.5703f, 6.1328f, 16.1016f, 6.6406f)
        path.h(12.0f, 10.7422f)
        path.h(7.8594f, 6.6406f)
        path.e(7.3906f, 6.1328f, 6.5703f, 6.1328f, 6.1016f, 6.6406f)
        path.e(5.5938f, 7.1094f, 5.5938f, 7.9297f, 6.1016f, 8.3984f)
        path.h(10.2031f, 12.5f)
        path.h(6.1016f, 16.6406f)
        path.e(5.5938f, 17.1094f, 5.5938f, 17.9297f, 6.1016f, 18.3984f)
        path.e(6.5703f, 18.9062f, 7.3906f, 18.9062f, 7.8594f, 18.3984f)
        path.h(12.0f, 14.2969f)
        path.h(16.1016f, 18.3984f)
        path.e(16.5703f, 18.9062f, 17.3906f, 18.9062f, 17.8594f, 18.3984f)
        path.e(18.3672f, 17.9297f, 18.3672f, 17.1094f, 17.8594f, 16.6406f)
        path.h(13.7578f, 12.5f)
        path.h(17.8594f, 8.3984f)
        path.d()
        j0.d.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
        val icon = builder.c()
        closeIcon = icon
        return icon
    }

    /**
     * Puts a in the upper 32 bits and b in the lower 32. Masking b with 0xFFFFFFFF stops its sign
     * extension from filling the upper half. For example, a = 1 and b = -1 give 4294967296 or
     * 4294967295 = 8589934591; without the mask the result would be -1. A negative a makes the
     * whole Long negative.
     */
    @JvmStatic
    fun packIntPair(a: Int, b: Int): Long = (a.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFu.toLong())

    /**
     * packedOffset is decoded as packed Constraints, not as an offset, and the result is again a
     * packed Constraints value. Example: widths 10 to 100 and heights 20 to 200 come back
     * unchanged for rotation 1. For rotation 0 or any other value, they come back as widths 20 to
     * 200 and heights 10 to 100.
     */
    @JvmStatic
    fun getRotatedOffset(rotation: Int, packedOffset: Long): Long {
        // rotation 1 keeps the width bounds first. Every other rotation value, 0 included, swaps
        // the width and height bounds.
        return if (rotation == 1) {
            val minWidth = Constraints(packedOffset).minWidth
            val maxWidth = Constraints(packedOffset).maxWidth
            val minHeight = Constraints(packedOffset).minHeight
            val maxHeight = Constraints(packedOffset).maxHeight
            Constraints(minWidth, maxWidth, minHeight, maxHeight).value
        } else {
            val minHeight = Constraints(packedOffset).minHeight
            val maxHeight = Constraints(packedOffset).maxHeight
            val minWidth = Constraints(packedOffset).minWidth
            val maxWidth = Constraints(packedOffset).maxWidth
            Constraints(minHeight, maxHeight, minWidth, maxWidth).value
        }
    }

    /**
     * The four accepted values are Android's View focus constants: 17 FOCUS_LEFT, 33 FOCUS_UP, 66
     * FOCUS_RIGHT and 130 FOCUS_DOWN, the names given in the error message; any other value throws
     * IllegalArgumentException. The result is how far rect lies beyond source in the direction of
     * travel, measured from source's leading edge to rect's facing edge. For 66 it is rect.left
     * minus source.right.
     */
    @JvmStatic
    fun getGapInDirection(direction: Int, source: Rect, rect: Rect): Int {
        val farEdge: Int
        val nearEdge: Int
        when (direction) {
            17 -> {
                farEdge = source.left
                nearEdge = rect.right
            }
            33 -> {
                farEdge = source.top
                nearEdge = rect.bottom
            }
            66 -> {
                farEdge = rect.left
                nearEdge = source.right
            }
            130 -> {
                farEdge = rect.top
                nearEdge = source.bottom
            }
            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
        // Overlap is clamped to 0. For example, for 17 with source.left 100 and rect.right 80 the
        // result is 20. With rect.right 120 it is 0.
        return Math.max(0, farEdge - nearEdge)
    }

    /**
     * For left and right moves the vertical centres are compared, and for up and down moves the
     * horizontal ones. Centres use integer division, so odd sizes round down. Example: source top
     * 0 and height 10 give 5, rect top 20 and height 5 give 22, and the result is 17.
     */
    @JvmStatic
    fun getCenterDistanceInDirection(direction: Int, source: Rect, rect: Rect): Int {
        return when (direction) {
            17, 66 -> {
                val sourceCenter = source.top + source.height() / 2
                val rectCenter = rect.top + rect.height() / 2
                Math.abs(sourceCenter - rectCenter)
            }
            33, 130 -> {
                val sourceCenter = source.left + source.width() / 2
                val rectCenter = rect.left + rect.width() / 2
                Math.abs(sourceCenter - rectCenter)
            }
            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * Edges are inclusive. For 17 and 66, rect.bottom equal to source.top still counts as
     * overlapping.
     */
    @JvmStatic
    fun isOverlappingInDirection(direction: Int, source: Rect, rect: Rect): Boolean {
        // For left and right the test is on the vertical spans, for up and down on the horizontal
        // spans. A rect therefore counts as overlapping whenever its band crosses source's band,
        // however far away it is. isBestCandidate uses this as its beam test.
        return when (direction) {
            17, 66 -> {
                rect.bottom >= source.top && rect.top <= source.bottom
            }
            33, 130 -> {
                rect.right >= source.left && rect.left <= source.right
            }
            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * The test compares edges in the direction of travel. Example for 17: source left 100 and
     * right 200 with rect left 50 and right 150 gives true although the two overlap, since 200 >
     * 150 and 100 > 50. 66 mirrors 17 with left and right swapped, and 33 and 130 do the same on
     * the vertical axis. Other values throw IllegalArgumentException.
     */
    @JvmStatic
    fun isInDirection(direction: Int, source: Rect, rect: Rect): Boolean {
        return when (direction) {
            // For 17, rect must sit further left on both edges: source.left is greater than
            // rect.left, and source.right is past rect.right or source.left is at or past it.
            17 -> {
                (source.right > rect.right || source.left >= rect.right) && source.left > rect.left
            }
            33 -> {
                (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top
            }
            66 -> {
                (source.left < rect.left || source.right <= rect.left) && source.right < rect.right
            }
            130 -> {
                (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom
            }
            else -> throw IllegalArgumentException(
                "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * Returns true only when the candidate lies in source's beam, as judged by
     * isOverlappingInDirection, and currentRect does not. Every other combination, including both
     * or neither in the beam, returns false. Within that case, a currentRect that reaches past
     * source's leading edge loses at once, and left and right moves then prefer the candidate. Up
     * and down moves compare the candidate's gap with the distance to currentRect's far edge.
     */
    @JvmStatic
    fun isBestCandidate(direction: Int, source: Rect, candidateRect: Rect, currentRect: Rect): Boolean {
        val candidateOverlaps = isOverlappingInDirection(direction, source, candidateRect)
        val currentOverlaps = isOverlappingInDirection(direction, source, currentRect)

        // Only a candidate inside the beam can beat a current rect outside of it
        if (!currentOverlaps && candidateOverlaps) {
            when (direction) {
                // Example for 17: source.left 100 and currentRect.right 120 means currentRect
                // reaches past source's left edge, so the candidate wins immediately.
                17 -> if (source.left < currentRect.right) return true
                33 -> if (source.top < currentRect.bottom) return true
                66 -> if (source.right > currentRect.left) return true
                130 -> if (source.bottom > currentRect.top) return true
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            if (direction != 17 && direction != 66) {
                // Reached only for 33 and 130. The candidate's gap comes from getGapInDirection,
                // so a candidate that overlaps source counts as gap 0.
                val gapA = getGapInDirection(direction, source, candidateRect)
                val farEdge: Int
                val nearEdge: Int
                when (direction) {
                    17 -> {
                        farEdge = source.left
                        nearEdge = currentRect.left
                    }
                    33 -> {
                        farEdge = source.top
                        nearEdge = currentRect.top
                    }
                    66 -> {
                        farEdge = currentRect.right
                        nearEdge = source.right
                    }
                    130 -> {
                        farEdge = currentRect.bottom
                        nearEdge = source.bottom
                    }
                    else -> throw IllegalArgumentException(
                        "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                    )
                }
                // max(1, …) keeps the bound at least 1, so a candidate with gap 0 still wins when
                // currentRect's far edge is level with source's edge. Example for 33: source.top
                // 100 and candidate bottom 90 give gap 10, currentRect.top 50 gives bound 50, and
                // 10 < 50 returns true. A candidate bottom of 40 gives gap 60 and false.
                return gapA < Math.max(1, farEdge - nearEdge)
            }
            return true
        }
        return false
    }

    /**
     * Cached in mastercardIcon in the same way as the close icon. Paths are painted in the order
     * they are added: background first, then the node list, leftCircle and rightCircle, and last
     * the outline repeated from the background. That outline uses the transparent fill and black
     * as its sixth argument, so it lies on top of the shapes beneath.
     */
    @JvmStatic
    fun getMastercardIcon(): ImageVector {
        val cached = mastercardIcon
        if (cached != null) {
            return cached
        }
        val builder = j0.d("Mastercard", 28.0f, 18.0f, 28.0f, 18.0f, 0L, 0, false, 224)
        val white = M_2(F_2.c(4294967295L))
        val background = e2.a_2.g(3.0f, 0.5f, 25.0f, 0.5f)
        background.c(27.5f, 3.0f)
        background.h(27.5f, 15.0f)
        background.c(25.0f, 17.5f)
        background.h(3.0f, 17.5f)
        background.c(0.5f, 15.0f)
        C_2.l(background, 0.5f, 3.0f, 3.0f, 0.5f)
        j0.d.b(builder, background.a, 0, white, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, emptyList())
        val orange = M_2(F_2.c(4294926080L))
        // The centre shape is assembled from node objects rather than a path builder. The list is
        // cast to List<Nothing> only to fit j0.d.b's parameter type, and the generic cast is not
        // checked at run time.
        val centerNodes = ArrayList<Any>(32)
        centerNodes.add(m_2(16.1632f, 5.0219f))
        centerNodes.add(j0.k_2(11.8369f))
        centerNodes.add(z_2(12.5394f))
        centerNodes.add(j0.k_2(16.1632f))
        centerNodes.add(z_2(5.0219f))
        centerNodes.add(j0.i_2.c)
        @Suppress("UNCHECKED_CAST")
        j0.d.b(builder, centerNodes as List<Nothing>, 0, orange, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
        val red = M_2(F_2.c(4293591067L))
        val leftCircle = C_2.g(12.1123f, 8.7816f)
        leftCircle.e(12.1114f, 8.0575f, 12.281f, 7.3427f, 12.608f, 6.6913f)
        leftCircle.e(12.9351f, 6.0399f, 13.4112f, 5.4691f, 14.0002f, 5.0219f)
        leftCircle.e(13.2704f, 4.4658f, 12.3935f, 4.1196f, 11.4697f, 4.0228f)
        leftCircle.e(10.546f, 3.9261f, 9.6127f, 4.0828f, 8.7767f, 4.4749f)
        leftCircle.e(7.9407f, 4.8671f, 7.2358f, 5.4789f, 6.7426f, 6.2404f)
        leftCircle.e(6.2494f, 7.0018f, 5.9878f, 7.8822f, 5.9878f, 8.7806f)
        leftCircle.e(5.9878f, 9.6791f, 6.2494f, 10.5595f, 6.7426f, 11.3209f)
        leftCircle.e(7.2358f, 12.0824f, 7.9407f, 12.6942f, 8.7767f, 13.0863f)
        leftCircle.e(9.6127f, 13.4785f, 10.546f, 13.6352f, 11.4697f, 13.5385f)
        leftCircle.e(12.3935f, 13.4417f, 13.2704f, 13.0955f, 14.0002f, 12.5394f)
        leftCircle.e(13.4115f, 12.0924f, 12.9356f, 11.5219f, 12.6085f, 10.8708f)
        leftCircle.e(12.2814f, 10.2198f, 12.1118f, 9.5054f, 12.1123f, 8.7816f)
        leftCircle.j(8.7816f)
        leftCircle.d()
        j0.d.b(builder, leftCircle.a, 0, red, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
        val yellow = M_2(F_2.c(4294417947L))
        val rightCircle = C_2.g(22.0f, 8.7816f)
        rightCircle.e(21.9982f, 9.678f, 21.736f, 10.5559f, 21.2434f, 11.3153f)
        rightCircle.e(20.7508f, 12.0746f, 20.0476f, 12.6849f, 19.2138f, 13.0767f)
        rightCircle.e(18.38f, 13.4684f, 17.4492f, 13.6258f, 16.5274f, 13.531f)
        rightCircle.e(15.6056f, 13.4362f, 14.7299f, 13.093f, 14.0f, 12.5404f)
        rightCircle.e(14.5877f, 12.0925f, 15.0628f, 11.5215f, 15.3894f, 10.8705f)
        rightCircle.e(15.7161f, 10.2195f, 15.8858f, 9.5053f, 15.8858f, 8.7816f)
        rightCircle.e(15.8858f, 8.058f, 15.7161f, 7.3439f, 15.3894f, 6.6928f)
        rightCircle.e(15.0628f, 6.0418f, 14.5877f, 5.4708f, 14.0f, 5.0229f)
        rightCircle.e(14.7299f, 4.4703f, 15.6056f, 4.1271f, 16.5274f, 4.0323f)
        rightCircle.e(17.4492f, 3.9375f, 18.38f, 4.0949f, 19.2138f, 4.4866f)
        rightCircle.e(20.0476f, 4.8784f, 20.7508f, 5.4887f, 21.2434f, 6.2481f)
        rightCircle.e(21.736f, 7.0074f, 21.9982f, 7.8853f, 22.0f, 8.7816f)
        rightCircle.j(8.7816f)
        rightCircle.d()
        j0.d.b(builder, rightCircle.a, 0, yellow, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
        val transparent = M_2(F_2.b(0))
        val black = M_2(F_2.c(4278190080L))
        // Built again with the same coordinates as the background outline, so this last layer
        // traces exactly the same edge.
        val border = e2.a_2.g(3.0f, 0.5f, 25.0f, 0.5f)
        border.c(27.5f, 3.0f)
        border.h(27.5f, 15.0f)
        border.c(25.0f, 17.5f)
        border.h(3.0f, 17.5f)
        border.c(0.5f, 15.0f)
        C_2.l(border, 0.5f, 3.0f, 3.0f, 0.5f)
        j0.d.b(builder, border.a, 0, transparent, 1.0f, black, 1.0f, 1.0f, 0, 0, 4.0f)
        builder.d()
        val icon = builder.c()
        mastercardIcon = icon
        return icon
    }

    /**
     * Does nothing for an empty url; any other text goes to Uri.parse, which does not validate it.
     * The intent carries Custom Tabs extras for title visibility, URL-bar hiding, instant apps and
     * share state, optional toolbar and navigation-bar colours, and a referrer built from this
     * app's package name. If no installed app handles the VIEW intent, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    @JvmStatic
    fun openCustomTab(context: Context, url: String, baseColor: Int?) {
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW")
            val colorBundle: Bundle?
            if (baseColor != null) {
                // or with -0x1000000 sets the top byte, the alpha channel of an Android colour
                // int, to 0xFF. A colour passed without alpha therefore stays visible: 0x00123456
                // becomes 0xFF123456. The toolbar and navigation bar get the same value.
                val toolbarColor = baseColor or -0x1000000
                val navigationBarColor = baseColor or -0x1000000
                colorBundle = Bundle()
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                colorBundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor)
            } else {
                colorBundle = null
            }
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
            // The session key is added with a null binder when it is absent, so the extra exists
            // although no session is bound. The intent is freshly created above and never carries
            // it, so this branch always runs.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val bundle = Bundle()
                bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                intent.putExtras(bundle)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            val bundle2 = Bundle()
            intent.putExtras(bundle2)
            // The colour bundle is merged after the other extras, so its two keys are written
            // last.
            if (colorBundle != null) {
                intent.putExtras(colorBundle)
            }
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
            intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.packageName))
            intent.setData(uri)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Bit 4 of defaults marks style as left out, and the style then becomes 0 whatever was passed:
     * defaults 4 with style 1 gives 0, while defaults 0 with style 1 keeps 1. No other bit is
     * read. The result is built from resId, weight, that style, a new H0.z_2 and 0.
     */
    @JvmStatic
    fun createTextLayoutParams(resId: Int, weight: FontWeight, style: Int, defaults: Int): G_2 {
        val fontStyle = if ((defaults and 4) != 0) 0 else style
        return G_2(resId, weight, fontStyle, H0.z_2(), 0)
    }

    /**
     * Returns a copy of style in which unset fields receive concrete values, with layoutDirection
     * deciding the text direction. Null span fields get fixed fallbacks such as FontWeight.Normal,
     * LocaleList.current, Shadow.None and Fill. Colour, background, size, letter spacing and line
     * height are replaced only when they match the marker values the code compares against.
     * style.c is passed through untouched.
     */
    @JvmStatic
    fun resolveDefaults(style: androidx.compose.ui.text.TextStyle, direction: LayoutDirection): androidx.compose.ui.text.TextStyle {
        val spanStyle = style.a
        var foreground: N0.o_2 = spanStyle.a
        val unspecifiedForeground = N0.m_2.a
        // The foreground is replaced only when it equals N0.m_2.a. It then becomes u_2.d wrapped
        // in N0.c_2, unless u_2.d itself equals f0.r_2.g, in which case it stays N0.m_2.a.
        if (foreground == unspecifiedForeground) {
            val defaultColor = u_2.d
            foreground = if (defaultColor != f0.r_2.g) {
                N0.c_2(defaultColor)
            } else {
                unspecifiedForeground
            }
        }
        val fontSize = spanStyle.b
        val resolvedFontSize = if (t6.b_2.D(fontSize)) u_2.a else fontSize
        val fontWeight = spanStyle.c ?: FontWeight.Normal
        val fontStyleValue = spanStyle.d
        val fontStyle = w(if (fontStyleValue != null) fontStyleValue.a else 0)
        val synthesisValue = spanStyle.e
        val synthesis = x_2(if (synthesisValue != null) synthesisValue.a else 1)
        val fontFamily = spanStyle.f ?: p_2.a
        val featureSettings = spanStyle.g ?: ""
        val letterSpacing = spanStyle.h
        val resolvedLetterSpacing = if (t6.b_2.D(letterSpacing)) u_2.b else letterSpacing
        val baselineShiftValue = spanStyle.i
        val baselineShift = N0.a_2(if (baselineShiftValue != null) baselineShiftValue.a else 0.0f)
        val geometricTransform = spanStyle.j ?: N0.p_2.c
        val localeList = spanStyle.k ?: LocaleList.current
        val unspecifiedColor = f0.r_2.g
        val background = spanStyle.l
        val resolvedBackground = if (background == unspecifiedColor) u_2.c else background
        val decoration = spanStyle.m ?: N0.j_2.b
        val shadow = spanStyle.n ?: Shadow.None
        val drawStyle = spanStyle.p ?: Fill
        val platformStyle = spanStyle.o
        val resolvedSpanStyle = t_2(
            foreground, resolvedFontSize, fontWeight, fontStyle, synthesis, fontFamily, featureSettings,
            resolvedLetterSpacing, baselineShift, geometricTransform, localeList, resolvedBackground, decoration,
            shadow, platformStyle, drawStyle
        )
        val paragraph = style.b
        // Int.MIN_VALUE is the unset value for textAlign and hyphens and becomes 5 and 1
        // respectively; a lineBreak of 0 becomes N0.e_2.b.
        val textAlign = if (N0.i_2.a(paragraph.a, Int.MIN_VALUE)) 5 else paragraph.a
        val textDirectionValue = paragraph.b
        val textDirection: Int
        // Text direction depends on layoutDirection for two inputs only. 3 becomes 4 for Ltr
        // (ordinal 0) and 5 for Rtl (ordinal 1), and Int.MIN_VALUE becomes 1 or 2 in the same way.
        // Every other value is kept. Example: Int.MIN_VALUE under Rtl gives 2.
        if (N0.k_2.a(textDirectionValue, 3)) {
            textDirection = when (direction.ordinal) {
                0 -> 4
                1 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (N0.k_2.a(textDirectionValue, Int.MIN_VALUE)) {
            textDirection = when (direction.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            textDirection = textDirectionValue
        }
        val lineHeight = paragraph.c
        val resolvedLineHeight = if (t6.b_2.D(lineHeight)) C0.p_2.a else lineHeight
        val textIndent = paragraph.d_2 ?: N0.q_2.c
        val lineBreak = if (paragraph.g == 0) N0.e_2.b else paragraph.g
        val hyphens = if (N0.d.a(paragraph.h, Int.MIN_VALUE)) 1 else paragraph.h
        val textMotion = paragraph.i ?: N0.r_2.c
        val platformParagraph = paragraph.e
        val lineHeightStyle = paragraph.f
        val resolvedParagraph = C0.o_2(
            textAlign, textDirection, resolvedLineHeight, textIndent, platformParagraph, lineHeightStyle,
            lineBreak, hyphens, textMotion
        )
        return androidx.compose.ui.text.TextStyle(resolvedSpanStyle, resolvedParagraph, style.c)
    }

    /**
     * Draws a campaign card: an image whose upper corners are rounded, then the campaign title
     * when present, inside a centred column with a border, background and click handler. The
     * modifier argument is never compared. Its slot is preset to 0x30, so only promotedCampaign
     * and onClick decide whether the body can be skipped.
     */
    @JvmStatic
    fun PromotedCampaignCard(
        promotedCampaign: PromotedCampaign,
        modifier: Modifier?,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-319638676)
        // Each parameter has a three-bit slot above bit 0: promotedCampaign in bits 1 to 3,
        // modifier in 4 to 6 and onClick in 7 to 9. Within a slot, shifted values of 2, 4 and 6
        // mean unchanged, changed and static. Bits the caller already supplied are kept, and the
        // composer is asked only when a slot is 0.
        var dirty = (if ((changed and 6) == 0) (if (impl.changedInstance(promotedCampaign)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onClick)) 256 else 128)
        }
        val cardModifier: Modifier?
        if ((dirty and 0x93) == 146 && impl.skipping) {
            impl.skipToGroupEnd()
            cardModifier = modifier
        } else {
            cardModifier = Modifier
            val horizontalAlignment = Alignment.CenterHorizontally
            // The border and the background both use the medium shape from LocalShapes, so their
            // corners match. The border colour comes from AppColors.
            val borderColor = AppColors.current(impl).border
            val shapes = LocalShapes
            val shape = (impl.consume(shapes) as Shapes).medium
            val sizedModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.l(BorderModifierNodeElement(1f, M_2(borderColor), shape), 156f),
                220f
            )
            val colors = LocalColorScheme
            val backgroundModifier = androidx.compose.foundation.a_2.a(
                sizedModifier, j0_2.p(impl.consume(colors)), (impl.consume(shapes) as Shapes).medium
            )
            // The click lambda is kept in the slot table and rebuilt only when onClick's slot
            // reads changed (256) or nothing is stored yet. Recomposing with the same onClick
            // therefore reuses the same lambda object.
            impl.startReplaceableGroup(-1306895072)
            val invalid = (dirty and 0x380) == 256
            var remembered = impl.rememberedValue()
            if (invalid || remembered == Composer.Empty) {
                remembered = { onClick() }
                impl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val click = remembered as () -> Unit
            impl.endReplaceableGroup()
            val clickableModifier = androidx.compose.foundation.a_2.d(backgroundModifier, false, click, 7)
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = y.w.a(Arrangement.Top, horizontalAlignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val columnContent = V_2.i(clickableModifier)
            // invalidApplier() from the Compose runtime throws IllegalStateException. The check
            // runs before any node is started.
            if (impl.applier !is Applier<*>) {
                invalidApplier()
            }
            // The column node is created while the composer is inserting and reused otherwise. Its
            // measure policy and composition locals are set through Updater, and the compound key
            // hash is written only on insert or when the stored value differs.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                e.d.v(columnKey, impl, columnKey, setCompoundKey)
            }
            e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
            val contentScale = ContentScale.Crop
            val fill = androidx.compose.foundation.layout.c_2.a
            val cornerRadius = 8f
            val noRadius = 0f
            // The image modifier uses a RoundedCornerShape with 8 on the two top corners and 0 on
            // the two bottom corners, so only the top of the card image is rounded.
            val imageModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.a_2.a(
                    y2.r_2.k(fill, RoundedCornerShape(E.b_2(cornerRadius), E.b_2(cornerRadius), E.b_2(noRadius), E.b_2(noRadius))),
                    j0_2.p(impl.consume(colors)), F_2.a
                ),
                1.0f
            )
            // The image is requested at ImageAspect.ONE_BY_ONE and ImageSize.LARGE with Coil's
            // crossfade on, using the Context taken from LocalContext.
            val request = ImageRequest.Builder(impl.consume(LocalContext) as Context)
            request.data(promotedCampaign.image.urlFor(ImageAspect.ONE_BY_ONE, ImageSize.LARGE))
            request.crossfade(true)
            N2.p_2.b(request.build(), imageModifier, contentScale, impl, 1572912, 4024)
            // The title block sits in its own replaceable group, so a campaign switching between a
            // null and a non-null title inserts or removes only that group's slots. The title's
            // top value reuses cornerRadius, 8.
            impl.startReplaceableGroup(-1467635260)
            val title = promotedCampaign.title
            if (title != null) {
                val titleModifier = androidx.compose.foundation.layout.a_2.m(cardModifier.withDefaultHorizontalPadding(), 0.0f, cornerRadius, 0.0f, 0.0f, 13)
                val titleStyle = (impl.consume(LocalTypography) as Typography).titleSmall
                D3_2.b(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, N0.i_2(3), 0L, 2, false, 2, 0, null,
                    titleStyle, impl, 0, 3120, 54780
                )
            }
            e.d.y(impl, false, false, true, false)
            impl.endReplaceableGroup()
        }
        // endRestartGroup returns null when the scope was not used. Otherwise the lambda re-enters
        // with changed or 1, whose bit 0 fails the skip test, so the body always runs on a
        // restart.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                PromotedCampaignCard(promotedCampaign, cardModifier, onClick, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Renders a button through a1_2.j with size-dependent padding, text style and height, plus an
     * optional loading state. Ten parameters fill the ten slots of changed, so onClick's slot
     * lives in changed1. defaults marks the arguments the caller left out: 2 modifier, 4 leading
     * icon, 8 trailing icon, 0x10 content colour, 0x20 colours, 0x40 enabled, 0x80 loading, 0x100
     * size and 0x200 border. LabelButton passes 0x3fc, every one of these bits except the
     * modifier's 2, because it supplies the modifier itself.
     */
    @JvmStatic
    fun AppButton(
        label: String,
        modifier: Modifier?,
        leadingIcon: ImageVector?,
        trailingIcon: ImageVector?,
        contentColor: Long,
        colors: ButtonColors?,
        enabled: Boolean,
        isLoading: Boolean,
        size: ButtonSize?,
        border: BorderStroke?,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-80373045)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(label)) 4 else 2) or changed else changed
        val defaultModifier = defaults and 2
        if (defaultModifier != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        val defaultLeading = defaults and 4
        if (defaultLeading != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(leadingIcon)) 256 else 128)
        }
        val defaultTrailing = defaults and 8
        var trailing = trailingIcon
        if (defaultTrailing != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changed(trailingIcon)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // contentColor and colors have no fixed mark when their default bit is set. Their slot
            // is then set to unchanged (8192 or 65536) without asking the composer, because the
            // real default value is only computed further down.
            dirty = dirty or (if ((defaults and 0x10) == 0 && impl.changed(contentColor)) 16384 else 8192)
        }
        var buttonColors = colors
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 && impl.changed(colors)) 131072 else 65536)
        }
        val defaultEnabled = defaults and 0x40
        if (defaultEnabled != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (impl.changed(enabled)) 1048576 else 524288)
        }
        val defaultLoading = defaults and 0x80
        if (defaultLoading != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (impl.changed(isLoading)) 8388608 else 4194304)
        }
        val defaultSize = defaults and 0x100
        if (defaultSize != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (impl.changed(size)) 67108864 else 33554432)
        }
        val defaultBorder = defaults and 0x200
        if (defaultBorder != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (impl.changed(border)) 536870912 else 268435456)
        }
        // onClick is alone in changed1, in slot 0, and is compared by instance.
        val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changedInstance(onClick)) 4 else 2) else changed1
        var color = contentColor
        var isEnabled = enabled
        var loading = isLoading
        val buttonModifier: Modifier?
        val leading: ImageVector?
        val buttonSize: ButtonSize?
        val buttonBorder: BorderStroke?
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && impl.skipping) {
            impl.skipToGroupEnd()
            buttonModifier = modifier
            leading = leadingIcon
            buttonSize = size
            buttonBorder = border
        } else {
            // Default expressions run between startDefaults and endDefaults, so the composer can
            // tell whether they need evaluating again.
            impl.startDefaults()
            // On a forced restart with defaults still valid, the stored values are reused. The
            // arguments arriving here are the already resolved ones passed by the restart lambda,
            // so no default is recomputed. Clearing the slot of contentColor or colors to 0 marks
            // the value as not known to match, since it came from a default.
            if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                impl.skipToGroupEnd()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                buttonModifier = modifier
                leading = leadingIcon
                buttonSize = size
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                buttonBorder = border
            } else {
                // Defaults are the empty Modifier, no leading or trailing icon, and colour k of the
                // theme palette. They are also the secondary colours from
                // getSecondaryTextSelectionColors, enabled true, loading false, size Large and no
                // border.
                buttonModifier = if (defaultModifier != 0) Modifier else modifier
                leading = if (defaultLeading != 0) null else leadingIcon
                if (defaultTrailing != 0) {
                    trailing = null
                }
                if ((defaults and 0x10) != 0) {
                    color = j0_2.k(impl.consume(LocalColorScheme))
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    buttonColors = getSecondaryTextSelectionColors(impl)
                    dirty = dirty and 0x70000.inv()
                }
                if (defaultEnabled != 0) {
                    isEnabled = true
                }
                if (defaultLoading != 0) {
                    loading = false
                }
                buttonSize = if (defaultSize != 0) ButtonSize.Large else size
                buttonBorder = if (defaultBorder != 0) null else border
            }
            impl.endDefaults()
            // padding, text style and height per size
            val sizing = when (buttonSize!!.ordinal) {
                0 -> {
                    impl.startReplaceableGroup(2046745134)
                    val small = Triple(PaddingValues(8.dp, 0.dp, 8.dp, 0.dp), AppTypography.current(impl).buttonSmall, 24.dp)
                    impl.endReplaceableGroup()
                    small
                }
                1 -> {
                    impl.startReplaceableGroup(2046750640)
                    val medium = Triple(PaddingValues(16.dp, 0.dp, 16.dp, 0.dp), AppTypography.current(impl).buttonMedium, 40.dp)
                    impl.endReplaceableGroup()
                    medium
                }
                2 -> {
                    impl.startReplaceableGroup(2046756175)
                    val large = Triple(PaddingValues(24.dp, 0.dp, 24.dp, 0.dp), AppTypography.current(impl).buttonLarge, 56.dp)
                    impl.endReplaceableGroup()
                    large
                }
                else -> throw C_2.f(2046743998, impl, false)
            }
            val contentPadding = sizing.first
            val textStyle = sizing.second
            val height = sizing.third.value
            // While loading, clicks go to this empty lambda instead of onClick. The enabled flag
            // is passed on unchanged.
            val noOp: () -> Unit = {}
            // The flag word moves dirty bits into a1_2.j's slots. isEnabled goes from slot 6 (bits
            // 19 to 21) via shr 12 to slot 2, buttonColors from slot 5 via shr 3 to slot 4, and
            // buttonBorder from slot 9 via shr 9 to slot 6, matching those arguments' positions in
            // the call. animateContentSize animates any size change of the button's content.
            a1_2.j(
                if (!loading) onClick else noOp,
                androidx.compose.foundation.layout.c_2.e(buttonModifier!!.animateContentSize(), height, height),
                isEnabled,
                (impl.consume(LocalShapes) as Shapes).extraLarge, buttonColors, null, buttonBorder, contentPadding, null,
                V.f.b(impl, 856925245, ButtonContent(loading, color, leading, label, textStyle, trailing)), impl,
                ((dirty shr 12) and 0x380) or 0x30000000 or ((dirty shr 3) and 0xe000) or ((dirty shr 9) and 0x380000)
            )
        }
        // The restart lambda passes the resolved values back with the original defaults. With
        // changed or 1, the restart takes the reuse branch inside startDefaults while the defaults
        // stay valid.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                AppButton(
                    label, buttonModifier, leading, trailing, color, buttonColors, isEnabled, loading, buttonSize,
                    buttonBorder, onClick, nextComposer, changed or 1, changed1, defaults
                )
            }
        }
    }

    /**
     * Lays out a padded box holding a column with the sign-in title and the email field.
     * inputEnabled, the negation of isLoading, goes to the field call, whose text is emailInput.
     * Edits flow through a remembered TextChangeAction holding onEmailUpdate and callbacks. The
     * keyboard's done action is a remembered KeyboardDoneAction bound to the current FocusManager.
     */
    @JvmStatic
    fun EmailInputSection(
        callbacks: EmailCallbacks,
        isLoading: Boolean,
        emailInput: String,
        modifier: Modifier,
        onEmailUpdate: (String) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(294249550)
        // Bit 3 of changed selects how callbacks is compared: when clear, changed() compares by
        // equality; when set, changedInstance() compares by identity.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) impl.changed(callbacks) else impl.changedInstance(callbacks)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(isLoading)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(emailInput)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(onEmailUpdate)) 16384 else 8192)
        }
        // The body is skipped only when all five slots read unchanged or static (mask 0x2493,
        // value 9362) and the composer is skipping.
        if ((dirty and 0x2493) == 9362 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val fillModifier = modifier.j(androidx.compose.foundation.layout.c_2.c)
            val padding = 16f
            val boxModifier = androidx.compose.foundation.layout.a_2.k(fillModifier, padding, 0.0f, 2)
            impl.startReplaceableGroup(733328855)
            val boxPolicy = y.r_2.c(Alignment.TopStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val boxKey = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val boxContent = V_2.i(boxModifier)
            // Applier validity is checked once and reused for the nested column, since both nodes
            // go into the same composer.
            val validApplier = impl.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(boxPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != boxKey) {
                e.d.v(boxKey, impl, boxKey, setCompoundKey)
            }
            e.d.w(0, boxContent, D0_2(impl), impl, 2058660585)
            impl.startReplaceableGroup(-483455358)
            val companion = Modifier
            val columnPolicy = y.w.a(Arrangement.Top, Alignment.Start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val columnContent = V_2.i(companion)
            if (!validApplier) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, setPolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                e.d.v(columnKey, impl, columnKey, setCompoundKey)
            }
            e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
            val focusManager = impl.consume(LocalFocusManager) as FocusManager
            val titleModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, padding, 0.0f, 0.0f, 13)
            // The title string comes from email_sign_in_title via m0_2.D. The flag 48 marks the
            // modifier slot of D3_2.b as static.
            D3_2.b(
                m0_2.D(impl, R.string.email_sign_in_title), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, impl, 48, 0, 131068
            )
            t6.b_2.j(impl, androidx.compose.foundation.layout.c_2.d(companion, padding))
            val inputEnabled = !isLoading
            val placeholder = m0_2.D(impl, R.string.email_placeholder)
            impl.startReplaceableGroup(-1867908047)
            // KeyboardDoneAction is rebuilt only when a different FocusManager instance arrives,
            // so the keyboard actions below keep a stable callback across ordinary recompositions.
            val focusChanged = impl.changedInstance(focusManager)
            var rememberedDone = impl.rememberedValue()
            val empty = Composer.Empty
            if (focusChanged || rememberedDone == empty) {
                rememberedDone = KeyboardDoneAction(focusManager, 5)
                impl.updateRememberedValue(rememberedDone)
            }
            @Suppress("UNCHECKED_CAST")
            val onDone = rememberedDone as (Any?) -> Unit
            impl.endReplaceableGroup()
            val keyboardActions = c0_2(onDone, null, 62)
            val keyboardOptions = d0_2(0, 6, 7, 19)
            impl.startReplaceableGroup(-1867900411)
            // In expanded form the test is true when onEmailUpdate's slot reads changed (16384),
            // when callbacks' slot reads changed (4), or when bit 3 is set and
            // changedInstance(callbacks) reports a new instance. changedInstance runs only when
            // callbacks' slot is not already 4 and bit 3 is set.
            val changeInvalid = ((dirty and 0xe000) == 16384) or
                !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !impl.changedInstance(callbacks)))
            var rememberedChange = impl.rememberedValue()
            if (changeInvalid || rememberedChange == empty) {
                rememberedChange = TextChangeAction(17, onEmailUpdate, callbacks)
                impl.updateRememberedValue(rememberedChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = rememberedChange as (String) -> Unit
            impl.endReplaceableGroup()
            // (dirty shr 6) and 0xe moves emailInput's slot (bits 7 to 9) to slot 0, the position
            // of the text argument in j5.a_2.o.
            j5.a_2.o(
                emailInput, null, false, null, inputEnabled, null, placeholder, false, keyboardActions, keyboardOptions,
                onValueChange, impl, (dirty shr 6) and 0xe, 0, 174
            )
            e.d.y(impl, false, true, false, false)
            e.d.y(impl, false, true, false, false)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                EmailInputSection(callbacks, isLoading, emailInput, modifier, onEmailUpdate, nextComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun EmailScreen(
        state: EmailState,
        onBackClick: () -> Unit,
        callbacks: EmailCallbacks,
        snackbarHost: ((Composer, Int) -> Unit)?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        // Builds a screen through j2_2.b from a lambda around onBackClick, a floating button and
        // state-driven content, each wrapped as a composable lambda. snackbarHost falls back to
        // EmailScreenDefaults.snackbarHost when bit 8 of defaults is set. A MutableState from
        // W9.l_2.x is shared by the floating button's StateAction and the StateContent body, so
        // both work on the same value.
        val impl = composer as Composer
        impl.startRestartGroup(-2135225236)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onBackClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // callbacks occupies slot 2, and bit 0x200, that slot's top bit, selects
            // changedInstance over changed, just as bit 3 does for slot 0 in EmailInputSection.
            dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(callbacks) else impl.changedInstance(callbacks)) 256 else 128)
        }
        val defaultHost = defaults and 8
        var host = snackbarHost
        if (defaultHost != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(snackbarHost)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            if (defaultHost != 0) {
                host = EmailScreenDefaults.snackbarHost
            }
            val savedState = W9.l_2.x(arrayOf<Any?>(), null, null, DefaultLambda(15), impl, 6) as MutableState<Any?>
            val background = j0_2.p(impl.consume(LocalColorScheme))
            impl.startReplaceableGroup(1964216071)
            // StateAction is rebuilt when callbacks changes under either comparison or when
            // savedState is a different object. changed(savedState) runs every time because
            // Kotlin's infix or on Boolean does not short-circuit.
            val invalid = ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && impl.changedInstance(callbacks)) or impl.changed(savedState)
            var remembered = impl.rememberedValue()
            if (invalid || remembered == Composer.Empty) {
                remembered = StateAction(17, callbacks, savedState)
                impl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val action = remembered as () -> Unit
            impl.endReplaceableGroup()
            val fabContent = ContentLambda(6, action)
            val floatingActionButton = V.a_2(248449518, fabContent, true)
            // (dirty and 0x1c00) keeps snackbarHost's slot 3 in place, since host is also the
            // fourth argument of j2_2.b. The other bits in the flag word are fixed.
            j2_2.b(
                null, V.f.b(impl, 540500264, ContentLambda(5, onBackClick)), null, host, floatingActionButton, 1,
                background, 0L, null, V.f.b(impl, 7435901, StateContent(state, callbacks, savedState, 5)), impl,
                (dirty and 0x1c00) or 0x30000030, 389
            )
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                EmailScreen(state, onBackClick, callbacks, host, nextComposer, changed or 1, defaults)
            }
        }
    }

    /**
     * Emits nothing when isLoading is false. Otherwise it emits one box coloured with
     * overlayStyle's backgroundColor, which centres a b2_2.a child drawn in overlayStyle's
     * indicatorColor. style falls back to OverlayStyle.Background when bit 4 of defaults is set.
     * The modifier slot is preset static, so the modifier argument plays no part in skipping.
     */
    @JvmStatic
    fun LoadingOverlay(
        isLoading: Boolean,
        modifier: Modifier?,
        style: OverlayStyle?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-2030071347)
        val dirtyBase = if ((changed and 6) == 0) (if (impl.changed(isLoading)) 4 else 2) or changed else changed
        var dirty = dirtyBase or 0x30
        val defaultStyle = defaults and 4
        var overlayStyle = style
        if (defaultStyle != 0) {
            // With the style default set, 0x1b0 marks both the modifier slot (0x30) and the style
            // slot (0x180) as static, so neither is compared.
            dirty = dirtyBase or 0x1b0
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(style)) 256 else 128)
        }
        val overlayModifier: Modifier?
        if ((dirty and 0x93) == 146 && impl.skipping) {
            impl.skipToGroupEnd()
            overlayModifier = modifier
        } else {
            val companion = Modifier
            if (defaultStyle != 0) {
                overlayStyle = OverlayStyle.Background
            }
            if (isLoading) {
                // overlayStyle!! throws NullPointerException when style is null and bit 4 of
                // defaults is clear, but only while loading, because the style is read nowhere
                // else. Switching isLoading inserts or removes the whole box.
                val boxModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.c, overlayStyle!!.backgroundColor(impl), F_2.a
                )
                val center = Alignment.Center
                impl.startReplaceableGroup(733328855)
                val boxPolicy = y.r_2.c(center, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val boxKey = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val createNode = ComposeUiNode.Constructor
                val boxContent = V_2.i(boxModifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxKey) {
                    e.d.v(boxKey, impl, boxKey, setCompoundKey)
                }
                e.d.w(0, boxContent, D0_2(impl), impl, 2058660585)
                b2_2.a(null, overlayStyle.indicatorColor(impl), 0.0f, 0L, 0, impl, 0, 29)
                e.d.y(impl, false, true, false, false)
            }
            overlayModifier = companion
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                LoadingOverlay(isLoading, overlayModifier, overlayStyle, nextComposer, changed or 1, defaults)
            }
        }
    }

    /**
     * Shows the member card through Cards.AppCard with MemberCardContent, then a text line built
     * from the card label and membership number. Example: cardLabel Card with membership number
     * 123 puts card and 123 into member_card_number. A missing membership gives - in place of the
     * number.
     */
    @JvmStatic
    fun MemberCardSection(
        user: User,
        profileTexts: ProfileTexts?,
        showId: Boolean,
        modifier: Modifier?,
        onShowIdClick: () -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1840496514)
        var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(user)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(profileTexts)) 32 else 16)
        }
        // The modifier slot is preset to 0xc00 (static), so only user, profileTexts, showId and
        // onShowIdClick take part in the 0x2493 skip test.
        val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (impl.changed(showId)) 256 else 128) else dirty) or 0xc00
        val sectionModifier: Modifier?
        if (((if ((changed and 0x6000) == 0) dirty2 or (if (impl.changedInstance(onShowIdClick)) 16384 else 8192) else dirty2) and 0x2493) == 9362 &&
            impl.skipping
        ) {
            impl.skipToGroupEnd()
            sectionModifier = modifier
        } else {
            sectionModifier = Modifier
            Cards.AppCard(
                androidx.compose.foundation.layout.c_2.a.withDefaultHorizontalPadding(), (impl.consume(LocalShapes) as Shapes).medium, 0L, null, 11,
                V.f.b(impl, 130909892, MemberCardContent(user, showId, onShowIdClick, profileTexts)), impl, 221184
            )
            val labelModifier = androidx.compose.foundation.layout.a_2.i(sectionModifier, 16f)
            // A null profileTexts and a null cardLabel both lead to an empty label.
            val cardLabel = if (profileTexts != null) profileTexts.cardLabel else null
            val label = cardLabel ?: ""
            // The first entry of LocaleList.current picks the lowercasing locale. This matters for
            // locale-sensitive letters, such as the dotless i in Turkish.
            val locale = LocaleList.current[0]
            val lowerLabel = label.lowercase(locale.platformLocale)
            val membership = user.membership
            D3_2.b(
                m0_2.C(R.string.member_card_number, arrayOf<Any>(lowerLabel, if (membership != null) membership.number else "-"), impl),
                labelModifier, j0_2.q(impl.consume(LocalColorScheme)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, (impl.consume(LocalTypography) as Typography).bodySmall, impl, 0, 0, 65528
            )
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                MemberCardSection(user, profileTexts, showId, sectionModifier, onShowIdClick, nextComposer, changed or 1)
            }
        }
    }

    /**
     * showMemberCard chooses between two layouts. When it is true, the campaign carousel is
     * followed by a member card built from CardContentLambda with profileTexts and memberCard.
     * When it is false, a padded column holds the campaigns title and description, followed by the
     * carousel alone. Each layout sits in its own replaceable group with a distinct key, so
     * toggling showMemberCard swaps whole groups rather than shifting slots.
     */
    @JvmStatic
    fun CampaignsSection(
        profileTexts: ProfileTexts?,
        memberCard: MemberCard,
        onCampaignClick: (PromotedCampaign) -> Unit,
        modifier: Modifier?,
        campaigns: List<PromotedCampaign>,
        showMemberCard: Boolean,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(2095986889)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(profileTexts)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(memberCard)) 32 else 16)
        }
        var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(onCampaignClick)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty2 = dirty2 or (if (impl.changedInstance(campaigns)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty2 = dirty2 or (if (impl.changed(showMemberCard)) 131072 else 65536)
        }
        val sectionModifier: Modifier?
        if ((dirty2 and 0x12493) == 74898 && impl.skipping) {
            impl.skipToGroupEnd()
            sectionModifier = modifier
        } else {
            val companion = Modifier
            if (showMemberCard) {
                impl.startReplaceableGroup(-528952085)
                // The flag word maps this function's slots onto CampaignCarousel's. campaigns goes
                // from slot 4 (bits 13 to 15) via shr 9 to slot 1, and onCampaignClick from slot 2
                // via shl 3 to slot 3. The 6 marks slot 0, the literal false, as static.
                CampaignCarousel(
                    false, campaigns, null, onCampaignClick, impl,
                    ((dirty2 shr 9) and 0x70) or 6 or ((dirty2 shl 3) and 0x1c00)
                )
                val cardModifier = androidx.compose.foundation.layout.c_2.f(companion, 120f, 0.0f, 2)
                    .j(androidx.compose.foundation.layout.c_2.a)
                Cards.AppCard(
                    androidx.compose.foundation.layout.a_2.i(cardModifier, 16f), (impl.consume(LocalShapes) as Shapes).medium, 0L, null,
                    11, V.f.b(impl, -430897221, CardContentLambda(13, profileTexts, memberCard)), impl, 221184
                )
                impl.endReplaceableGroup()
            } else {
                if (showMemberCard) {
                    throw C_2.f(1645504598, impl, false)
                }
                impl.startReplaceableGroup(-527412222)
                val columnModifier = androidx.compose.foundation.layout.a_2.i(companion, 16f)
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = y.w.a(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKey = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val createNode = ComposeUiNode.Constructor
                val columnContent = V_2.i(columnModifier)
                val validApplier = impl.applier is Applier<*>
                var description: String? = null
                if (!validApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(createNode)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnKey) {
                    e.d.v(columnKey, impl, columnKey, setCompoundKey)
                }
                e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
                // A missing profileTexts or campaignsTitle shows as an empty title rather than
                // failing.
                val campaignsTitle = if (profileTexts != null) profileTexts.campaignsTitle else null
                val titleText = campaignsTitle ?: ""
                val titleColor = AppColors.current(impl).subheading
                val typography = LocalTypography
                D3_2.b(
                    titleText, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typography) as Typography).displaySmall, impl, 0, 0, 65530
                )
                val descriptionModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 8f, 0.0f, 14f, 5)
                // description stays null unless profileTexts is present, and null is shown as an
                // empty string.
                if (profileTexts != null) {
                    description = profileTexts.campaignsDescription
                }
                D3_2.b(
                    description ?: "", descriptionModifier, j0_2.q(impl.consume(LocalColorScheme)), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (impl.consume(typography) as Typography).bodyMedium, impl, 48, 0, 65528
                )
                e.d.y(impl, false, true, false, false)
                CampaignCarousel(
                    false, campaigns, null, onCampaignClick, impl,
                    ((dirty2 shr 9) and 0x70) or 6 or ((dirty2 shl 3) and 0x1c00)
                )
                impl.endReplaceableGroup()
            }
            sectionModifier = companion
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                CampaignsSection(
                    profileTexts, memberCard, onCampaignClick, sectionModifier, campaigns, showMemberCard, nextComposer,
                    changed or 1
                )
            }
        }
    }

    /**
     * Draws the text in titleMedium with the heading colour from AppColors. The text slot bits
     * (dirty and 0xe) pass straight through as D3_2.b's first slot. titleModifier!! fails only
     * when the caller passes a null modifier with bit 2 of defaults clear.
     */
    @JvmStatic
    fun SectionTitle(text: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(304574596)
        // Slots are text 0 and modifier 1. defaults bit 2 means modifier was left out and becomes
        // the empty Modifier.
        var dirty = if ((changed and 6) == 0) changed or (if (impl.changed(text)) 4 else 2) else changed
        val defaultModifier = defaults and 2
        var titleModifier = modifier
        if (defaultModifier != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            if (defaultModifier != 0) {
                titleModifier = Modifier
            }
            D3_2.b(
                text,
                androidx.compose.foundation.layout.a_2.m(
                    titleModifier!!.j(androidx.compose.foundation.layout.c_2.a), 0.0f, 24f, 0.0f, 0.0f, 13
                ),
                AppColors.current(impl).heading, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.consume(LocalTypography) as Typography).titleMedium, impl, dirty and 0xe, 0, 65528
            )
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                SectionTitle(text, titleModifier, nextComposer, changed or 1, defaults)
            }
        }
    }

    /**
     * Shows one message as a column: the title on a background shaped from Shapes.large, then the
     * body in caption style and secondaryText colour. The modifier slot is preset static (0x30),
     * so only message decides skipping, and the column is built on c_2.a rather than on the
     * argument.
     */
    @JvmStatic
    fun MessageItem(message: Message, modifier: Modifier?, composer: Composer?, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(-2024020025)
        val itemModifier: Modifier?
        if ((((if ((changed and 6) == 0) (if (impl.changed(message)) 4 else 2) or changed else changed) or 0x30) and 0x13) == 18 &&
            impl.skipping
        ) {
            impl.skipToGroupEnd()
            itemModifier = modifier
        } else {
            val companion = Modifier
            val fill = androidx.compose.foundation.layout.c_2.a
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = y.w.a(Arrangement.Top, Alignment.Start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val columnContent = V_2.i(fill)
            if (impl.applier !is Applier<*>) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                e.d.v(columnKey, impl, columnKey, setCompoundKey)
            }
            e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
            // copy(bottomStart = …) replaces only that corner of the theme's large shape, so the
            // other three corners keep following the theme.
            val shape = (impl.consume(LocalShapes) as Shapes).large.copy(bottomStart = E.b_2(0f))
            val backgroundModifier = androidx.compose.foundation.a_2.a(fill, AppColors.current(impl).messageBackground, shape)
            val padding = 16f
            val titleModifier = androidx.compose.foundation.layout.a_2.j(backgroundModifier, padding, 8f)
            val titleStyle = (impl.consume(LocalTypography) as Typography).bodyMedium
            val titleColor = j0_2.o(impl.consume(LocalColorScheme))
            D3_2.b(
                message.title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, impl, 0, 0, 65528
            )
            val bodyModifier = androidx.compose.foundation.layout.a_2.m(companion, padding, 2f, 0.0f, 0.0f, 12)
            val bodyStyle = AppTypography.current(impl).caption
            val bodyColor = AppColors.current(impl).secondaryText
            D3_2.b(
                message.body, bodyModifier, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle, impl, 48, 0, 65528
            )
            e.d.y(impl, false, true, false, false)
            itemModifier = companion
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                MessageItem(message, itemModifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Stacks messages in a column with 8dp between items and places one labelled divider just
     * before the first unread message. Example: read A, unread B and unread C give A, divider, B,
     * C. With every message read no divider appears, and an empty list gives an empty column. The
     * match uses ==, so any later message equal to firstUnread also gets a divider.
     */
    @JvmStatic
    fun MessageList(messages: List<Message>, modifier: Modifier, composer: Composer?, changed: Int) {
        val impl = composer as Composer
        impl.startRestartGroup(283895412)
        val dirty = if ((changed and 6) == 0) (if (impl.changedInstance(messages)) 4 else 2) or changed else changed
        // The condition is the reverse of the other skip tests: the body runs unless both slots
        // read unchanged (mask 0x13, value 18) and the composer is skipping.
        if (((if ((changed and 0x30) == 0) dirty or (if (impl.changed(modifier)) 32 else 16) else dirty) and 0x13) != 18 ||
            !impl.skipping
        ) {
            val arrangement = Arrangement.spacedBy(8.dp)
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = y.w.a(arrangement, Alignment.Start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val columnContent = V_2.i(modifier)
            if (impl.applier !is Applier<*>) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                e.d.v(columnKey, impl, columnKey, setCompoundKey)
            }
            e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
            // firstUnread is found once, before the loop. It is null when every message is read,
            // and no message then equals it.
            val firstUnread = messages.firstOrNull { !it.isRead }
            impl.startReplaceableGroup(1675162970)
            for (message in messages) {
                // Each pass opens the same keyed group around the optional divider, so whether one
                // pass has a divider does not move the slots of the MessageItem calls.
                impl.startReplaceableGroup(1675164152)
                // divider above the first unread message
                if (message == firstUnread) {
                    val label = m0_2.D(impl, R.string.messages_new_divider)
                    val colors = LocalColorScheme
                    Dividers.LabeledDivider(label, null, j0_2.w(impl.consume(colors)), j0_2.w(impl.consume(colors)), impl, 0)
                }
                impl.endReplaceableGroup()
                // MessageItem receives changed 0, so it compares message itself on every pass.
                MessageItem(message, null, impl, 0)
            }
            e.d.y(impl, false, false, true, false)
            impl.endReplaceableGroup()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                MessageList(messages, modifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Builds a pull-to-refresh box with the place list set below the top and the refresh indicator
     * aligned to top centre. Nothing is emitted while state.places is null. Refreshing calls
     * viewModel.refresh through a remembered bound reference. The list content is a remembered
     * PlacesListContent holding state, viewModel and onPlaceClick.
     */
    @JvmStatic
    fun PlacesList(
        state: PlacesState,
        onPlaceClick: (Any?, Any?) -> Unit,
        viewModel: PlacesViewModel,
        modifier: Modifier,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(1358125818)
        var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onPlaceClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (if ((changed and 0x200) == 0) impl.changed(viewModel) else impl.changedInstance(viewModel)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (impl.changed(modifier)) 2048 else 1024) else dirty
        if ((dirty2 and 0x493) == 1170 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            // The early exit ends the restart group here and stores its own re-run lambda in
            // earlyScope.d, so the endRestartGroup at the bottom is not reached. Exactly one
            // restart group is ended on either path.
            if (state.places == null) {
                val earlyScope = impl.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.d = { nextComposer: Composer, _: Int ->
                        PlacesList(state, onPlaceClick, viewModel, modifier, nextComposer, changed or 1)
                    }
                }
                return
            }
            impl.startReplaceableGroup(-1758416969)
            val viewModelBits = dirty2 and 0x380
            // The refresh reference is rebuilt when viewModel's slot reads changed (256), or when
            // bit 0x200 is set and changedInstance reports a new instance. The same test is
            // repeated below for the list content.
            val refreshInvalid = !(viewModelBits != 256 && ((dirty2 and 0x200) == 0 || !impl.changedInstance(viewModel)))
            var rememberedRefresh = impl.rememberedValue()
            val empty = Composer.Empty
            if (refreshInvalid || rememberedRefresh == empty) {
                val refresh = viewModel::refresh
                impl.updateRememberedValue(refresh)
                rememberedRefresh = refresh
            }
            @Suppress("UNCHECKED_CAST")
            val onRefresh = rememberedRefresh as () -> Unit
            impl.endReplaceableGroup()
            // refreshState is handed to both pullRefresh on the box and the indicator, so the
            // gesture and state.isRefreshing meet in one object.
            val refreshState = g9.q_2.z(state.isRefreshing, onRefresh, 0.0f, 0.0f, impl, 0, 12)
            val fill = androidx.compose.foundation.layout.c_2.c
            val boxModifier = androidx.compose.foundation.a_2.a(
                modifier.j(fill).pullRefresh(refreshState, true), j0_2.n(impl.consume(LocalColorScheme)), F_2.a
            )
            impl.startReplaceableGroup(733328855)
            val boxPolicy = y.r_2.c(Alignment.TopStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val boxKey = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val boxContent = V_2.i(boxModifier)
            if (impl.applier !is Applier<*>) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != boxKey) {
                e.d.v(boxKey, impl, boxKey, setCompoundKey)
            }
            e.d.w(0, boxContent, D0_2(impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val companion = Modifier
            val topOffset = 56f
            // The list's top value is 16 + topOffset = 72, while the indicator's is topOffset
            // alone, 56, which keeps a fixed difference of 16 between them.
            val listModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 16 + topOffset, 0.0f, 0.0f, 13).j(fill)
            val contentPadding = androidx.compose.foundation.layout.a_2.b(0.0f, 120f, 7)
            impl.startReplaceableGroup(512354622)
            val stateChanged = impl.changedInstance(state)
            val viewModelChanged = !(viewModelBits != 256 && ((dirty2 and 0x200) == 0 || !impl.changedInstance(viewModel)))
            // The list content is also rebuilt when onPlaceClick's slot reads changed (32).
            // stateChanged is evaluated every time because or does not short-circuit.
            val contentInvalid = stateChanged or viewModelChanged or ((dirty2 and 0x70) == 32)
            var rememberedContent = impl.rememberedValue()
            if (contentInvalid || rememberedContent == empty) {
                rememberedContent = PlacesListContent(state, viewModel, onPlaceClick, 11)
                impl.updateRememberedValue(rememberedContent)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = rememberedContent as (Any?) -> Unit
            impl.endReplaceableGroup()
            z.i_2.a(listModifier, null, contentPadding, false, null, null, null, false, listContent, impl, 390, 250)
            val indicatorModifier = boxScope.a(
                androidx.compose.foundation.layout.a_2.m(companion, 0.0f, topOffset, 0.0f, 0.0f, 13), Alignment.TopCenter
            )
            J.h.a(state.isRefreshing, refreshState, indicatorModifier, 0L, 0L, false, impl, 64)
            e.d.y(impl, false, true, false, false)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                PlacesList(state, onPlaceClick, viewModel, modifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Builds a header row with a title and the campaign count, then the campaign list built by
     * z.i_2.c with 16dp between items. An empty list emits nothing. alternateTitle selects
     * campaigns_title_for_you instead of campaigns_title. The modifier slot is preset static
     * (0x180), and the row and column use their own modifiers.
     */
    @JvmStatic
    fun CampaignCarousel(
        alternateTitle: Boolean,
        campaigns: List<PromotedCampaign>,
        modifier: Modifier?,
        onCampaignClick: (PromotedCampaign) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(1942651050)
        val dirty = if ((changed and 6) == 0) (if (impl.changed(alternateTitle)) 4 else 2) or changed else changed
        var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(campaigns)) 32 else 16) else dirty) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty2 = dirty2 or (if (impl.changedInstance(onCampaignClick)) 2048 else 1024)
        }
        val carouselModifier: Modifier?
        if ((dirty2 and 0x493) == 1170 && impl.skipping) {
            impl.skipToGroupEnd()
            carouselModifier = modifier
        } else {
            val companion = Modifier
            // For an empty list the restart group is ended here and earlyScope.d receives the
            // re-run lambda, so the endRestartGroup at the bottom is not reached on this path.
            if (campaigns.isEmpty()) {
                val earlyScope = impl.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.d = { nextComposer: Composer, _: Int ->
                        CampaignCarousel(alternateTitle, campaigns, companion, onCampaignClick, nextComposer, changed or 1)
                    }
                }
                return
            }
            val listState = z.v_2.a(0, impl, 3)
            val spacing = 8f
            val rowModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, spacing, 0.0f, spacing, 5).withDefaultHorizontalPadding()
            val verticalAlignment = Alignment.CenterVertically
            impl.startReplaceableGroup(693286680)
            val rowPolicy = y.X_2.a(Arrangement.Start, verticalAlignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val rowKey = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val rowContent = V_2.i(rowModifier)
            val validApplier = impl.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(rowPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != rowKey) {
                e.d.v(rowKey, impl, rowKey, setCompoundKey)
            }
            e.d.w(0, rowContent, D0_2(impl), impl, 2058660585)
            val title: String
            if (alternateTitle) {
                impl.startReplaceableGroup(256341485)
                title = m0_2.D(impl, R.string.campaigns_title_for_you)
                impl.endReplaceableGroup()
            } else {
                impl.startReplaceableGroup(256429618)
                title = m0_2.D(impl, R.string.campaigns_title)
                impl.endReplaceableGroup()
            }
            val titleColor = j0_2.q(impl.consume(LocalColorScheme))
            val typography = LocalTypography
            D3_2.b(
                title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.consume(typography) as Typography).headlineMedium, impl, 0, 0, 65530
            )
            val countModifier = androidx.compose.foundation.layout.a_2.m(companion, 4f, 0.0f, 0.0f, 0.0f, 14)
            // The count is the list size in parentheses: three campaigns show (3).
            D3_2.b(
                "(" + campaigns.size + ")", countModifier, AppColors.current(impl).mutedText, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, (impl.consume(typography) as Typography).bodyMedium, impl, 48, 0, 65528
            )
            e.d.y(impl, false, true, false, false)
            val columnModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, 0.0f, 0.0f, 24f, 7)
            val horizontalAlignment = Alignment.CenterHorizontally
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = y.w.a(Arrangement.Top, horizontalAlignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val columnContent = V_2.i(columnModifier)
            if (!validApplier) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, setPolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                e.d.v(columnKey, impl, columnKey, setCompoundKey)
            }
            e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
            val itemSpacing = 16f
            val arrangement = Arrangement.spacedBy(itemSpacing.dp)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(itemSpacing, 0.0f, 2)
            impl.startReplaceableGroup(978125801)
            // CampaignRowContent is rebuilt when onCampaignClick's slot reads changed (2048) or
            // when campaigns is a different instance. changedInstance runs every time because or
            // is eager.
            val invalid = ((dirty2 and 0x1c00) == 2048) or impl.changedInstance(campaigns)
            var remembered = impl.rememberedValue()
            if (invalid || remembered == Composer.Empty) {
                remembered = CampaignRowContent(3, onCampaignClick, campaigns)
                impl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = remembered as (Any?) -> Unit
            impl.endReplaceableGroup()
            z.i_2.c(null, listState, contentPadding, false, arrangement, null, null, false, listContent, impl, 24960)
            e.d.y(impl, false, true, false, false)
            carouselModifier = companion
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                CampaignCarousel(alternateTitle, campaigns, carouselModifier, onCampaignClick, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Builds a column with an optional title and subtitle, the campaign carousel under its
     * alternate title, and the member card section when showMemberCard is true. Title and subtitle
     * each show only when non-null and not blank, so a title of two spaces is hidden. Every
     * optional part sits in its own replaceable group, so toggling one leaves the others' slots in
     * place.
     */
    @JvmStatic
    fun ProfileContent(
        profileTexts: ProfileTexts?,
        user: User,
        onShowIdClick: () -> Unit,
        onCampaignClick: (PromotedCampaign) -> Unit,
        modifier: Modifier?,
        showMemberCard: Boolean,
        showId: Boolean,
        campaigns: List<PromotedCampaign>,
        composer: Composer?,
        changed: Int
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(2091115733)
        var dirty = if ((changed and 6) == 0) (if (impl.changed(profileTexts)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(user)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(onShowIdClick)) 256 else 128)
        }
        // The modifier's slot 4 is preset static with 0x6000.
        var dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (impl.changedInstance(onCampaignClick)) 2048 else 1024) else dirty) or 0x6000
        if ((changed and 0x30000) == 0) {
            dirty2 = dirty2 or (if (impl.changed(showMemberCard)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty2 = dirty2 or (if (impl.changed(showId)) 1048576 else 524288)
        }
        val dirty3 = if ((changed and 0xc00000) == 0) dirty2 or (if (impl.changedInstance(campaigns)) 8388608 else 4194304) else dirty2
        val contentModifier: Modifier?
        if ((dirty3 and 0x492493) == 4793490 && impl.skipping) {
            impl.skipToGroupEnd()
            contentModifier = modifier
        } else {
            val companion = Modifier
            val verticalPadding = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = y.w.a(Arrangement.Top, Alignment.Start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKey = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val createNode = ComposeUiNode.Constructor
            val columnContent = V_2.i(columnModifier)
            if (impl.applier !is Applier<*>) {
                invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(createNode)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                e.d.v(columnKey, impl, columnKey, setCompoundKey)
            }
            e.d.w(0, columnContent, D0_2(impl), impl, 2058660585)
            impl.startReplaceableGroup(-57202024)
            val title = if (profileTexts != null) profileTexts.title else null
            if (title != null && !title.isBlank()) {
                val titleModifier = companion.withDefaultHorizontalPadding()
                val titleText = if (profileTexts != null) profileTexts.title else null
                D3_2.b(
                    titleText!!, titleModifier, AppColors.current(impl).heading, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (impl.consume(LocalTypography) as Typography).displaySmall, impl, 0, 0, 65528
                )
            }
            impl.endReplaceableGroup()
            impl.startReplaceableGroup(-57191527)
            val subtitle = if (profileTexts != null) profileTexts.subtitle else null
            if (subtitle != null && !subtitle.isBlank()) {
                val subtitleModifier = androidx.compose.foundation.layout.a_2.l(companion, verticalPadding, 8f, verticalPadding, 24f)
                val subtitleText = if (profileTexts != null) profileTexts.subtitle else null
                D3_2.b(
                    subtitleText!!, subtitleModifier, j0_2.o(impl.consume(LocalColorScheme)), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (impl.consume(LocalTypography) as Typography).bodyMedium, impl, 0, 0, 65528
                )
            }
            impl.endReplaceableGroup()
            impl.startReplaceableGroup(-57176433)
            // The CampaignClickAdapter around onCampaignClick is rebuilt only when that slot reads
            // changed (2048), so the carousel receives a stable click object.
            val invalid = (dirty3 and 0x1c00) == 2048
            var remembered = impl.rememberedValue()
            if (invalid || remembered == Composer.Empty) {
                remembered = CampaignClickAdapter(4, onCampaignClick)
                impl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val campaignClick = remembered as (PromotedCampaign) -> Unit
            impl.endReplaceableGroup()
            // campaigns' slot bits move from slot 7 (bits 22 to 24) via shr 18 to slot 1, and the
            // 6 marks the literal true in slot 0 as static.
            CampaignCarousel(true, campaigns, null, campaignClick, impl, ((dirty3 shr 18) and 0x70) or 6)
            impl.startReplaceableGroup(-57173948)
            if (showMemberCard) {
                // The flag word reorders slots for MemberCardSection. user goes from slot 1 via
                // shr 3 to slot 0, profileTexts from slot 0 via shl 3 to slot 1, showId from slot
                // 6 via shr 12 to slot 2, and onShowIdClick from slot 2 via shl 6 to slot 4.
                MemberCardSection(
                    user, profileTexts, showId, null, onShowIdClick, impl,
                    ((dirty3 shr 3) and 0xe) or ((dirty3 shl 3) and 0x70) or ((dirty3 shr 12) and 0x380) or
                        (0xe000 and (dirty3 shl 6))
                )
            }
            e.d.y(impl, false, false, true, false)
            impl.endReplaceableGroup()
            contentModifier = companion
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                ProfileContent(
                    profileTexts, user, onShowIdClick, onCampaignClick, contentModifier, showMemberCard, showId,
                    campaigns, nextComposer, changed or 1
                )
            }
        }
    }

    /**
     * id, name and email are optional, and a missing key gives null. Every other entry of
     * jsonObject.a whose key is not in c4.z_2.e is copied into additionalProperties. LinkedHashMap
     * keeps the object's own order, so unknown fields are kept in sequence.
     */
    @JvmStatic
    fun parseUser(jsonObject: JsonObject): c4.z_2 {
        try {
            val id = jsonObject.r("id")?.m()
            val name = jsonObject.r("name")?.m()
            val email = jsonObject.r("email")?.m()
            val additionalProperties = LinkedHashMap<String, Any?>()
            for (entry in jsonObject.a.entries) {
                if (entry.key !in c4.z_2.e) {
                    additionalProperties[entry.key] = entry.value
                }
            }
            return c4.z_2(id, name, email, additionalProperties)
        } catch (ex: IllegalStateException) {
            // Illegal state, bad numbers and nulls all come out as JsonParseException with the cause attached.
            throw JsonParseException("Unable to parse json into type Usr", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Usr", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Usr", ex)
        }
    }

    /**
     * Copies every entry into additionalProperties in the object's order, with no key singled out.
     * The three catches wrap failures in JsonParseException with a Context message.
     */
    @JvmStatic
    fun parseContext(jsonObject: JsonObject): c4.h0_2 {
        try {
            val additionalProperties = LinkedHashMap<String, Any?>()
            for (entry in jsonObject.a.entries) {
                additionalProperties[entry.key] = entry.value
            }
            return c4.h0_2(additionalProperties)
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Context", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Context", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Context", ex)
        }
    }

    /**
     * type, url and duration are read without a null check, so a missing key ends in
     * NullPointerException, which is rethrown as JsonParseException. type and method are looked up
     * by name among t.j_2.f(11) and t.j_2.f(6). When no entry matches, first throws
     * NoSuchElementException, which none of the catches handles. Nested values such as redirect or
     * dns are parsed only when their key is present.
     */
    @JvmStatic
    fun parseResource(jsonObject: JsonObject): P0_2 {
        try {
            val id = jsonObject.r("id")?.m()
            val typeName = jsonObject.r("type").m()
            val type = t.j_2.f(11).first { Q_2.f(it) == typeName }
            // 0 when no method is given
            var method = 0
            val methodElement = jsonObject.r("method")
            if (methodElement != null) {
                val methodName = methodElement.m()
                if (methodName != null) {
                    method = t.j_2.f(6).first { Q_2.c(it) == methodName }
                }
            }
            val url = jsonObject.r("url").m()
            val statusCode = jsonObject.r("status_code")?.k()
            val duration = jsonObject.r("duration").k()
            val size = jsonObject.r("size")?.k()
            val redirect = jsonObject.r("redirect")?.let { n0.c_2.o(it.h()) }
            val dns = jsonObject.r("dns")?.let { a.a_2.l(it.h()) }
            val connect = jsonObject.r("connect")?.let { N3.b_2.C(it.h()) }
            val ssl = jsonObject.r("ssl")?.let { t6.b_2.v(it.h()) }
            val firstByte = jsonObject.r("first_byte")?.let { g9.q_2.q(it.h()) }
            val download = jsonObject.r("download")?.let { c9.a_2.H(it.h()) }
            val provider = jsonObject.r("provider")?.let { l5.f.a0(it.h()) }
            return P0_2(id, type, method, url, statusCode, duration, size, redirect, dns, connect, ssl, firstByte, download, provider)
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Resource", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Resource", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Resource", ex)
        }
    }

    /**
     * Required keys, read without a null check, are id, url, time_spent, action, error and
     * resource. A missing one surfaces as JsonParseException through the NullPointerException
     * catch. Every other field is optional and null when absent. loading_type uses the same name
     * lookup as method in parseResource and stays 0 when missing or null. in_foreground_periods is
     * mapped item by item, keeping the array order.
     */
    @JvmStatic
    fun parseView(jsonObject: JsonObject): v1_2 {
        try {
            val id = jsonObject.r("id").m()
            val referrer = jsonObject.r("referrer")?.m()
            val url = jsonObject.r("url").m()
            val name = jsonObject.r("name")?.m()
            val loadingTime = jsonObject.r("loading_time")?.k()
            // 0 when no loading type is given
            var loadingType = 0
            val loadingTypeElement = jsonObject.r("loading_type")
            if (loadingTypeElement != null) {
                val loadingTypeName = loadingTypeElement.m()
                if (loadingTypeName != null) {
                    loadingType = t.j_2.f(8).first { Q_2.j(it) == loadingTypeName }
                }
            }
            val timeSpent = jsonObject.r("time_spent").k()
            val firstContentfulPaint = jsonObject.r("first_contentful_paint")?.k()
            val largestContentfulPaint = jsonObject.r("largest_contentful_paint")?.k()
            val firstInputDelay = jsonObject.r("first_input_delay")?.k()
            val firstInputTime = jsonObject.r("first_input_time")?.k()
            val cumulativeLayoutShift = jsonObject.r("cumulative_layout_shift")?.l()
            val domComplete = jsonObject.r("dom_complete")?.k()
            val domContentLoaded = jsonObject.r("dom_content_loaded")?.k()
            val domInteractive = jsonObject.r("dom_interactive")?.k()
            val loadEvent = jsonObject.r("load_event")?.k()
            val firstByte = jsonObject.r("first_byte")?.k()
            val customTimings = jsonObject.r("custom_timings")?.let { L7.a_2.p(it.h()) }
            val isActive = jsonObject.r("is_active")?.c()
            val isSlowRendered = jsonObject.r("is_slow_rendered")?.c()
            val action = Ba.j_2.x(jsonObject.r("action").h())
            val error = Tc.j_2.A(jsonObject.r("error").h())
            val crash = jsonObject.r("crash")?.let { Kc.j_2.o(it.h()) }
            val longTask = jsonObject.r("long_task")?.let { c9.a_2.I(it.h()) }
            val frozenFrame = jsonObject.r("frozen_frame")?.let { W9.d.t(it.h()) }
            val resource = j5.a_2.Q(jsonObject.r("resource").h())
            val frustration = jsonObject.r("frustration")?.let { W9.l_2.l(it.h()) }
            val inForegroundPeriods = jsonObject.r("in_foreground_periods")?.let { element ->
                element.g().a.map { item -> a.a_2.m(item.h()) }
            }
            val memoryAverage = jsonObject.r("memory_average")?.l()
            val memoryMax = jsonObject.r("memory_max")?.l()
            val cpuTicksCount = jsonObject.r("cpu_ticks_count")?.l()
            val cpuTicksPerSecond = jsonObject.r("cpu_ticks_per_second")?.l()
            val refreshRateAverage = jsonObject.r("refresh_rate_average")?.l()
            val refreshRateMin = jsonObject.r("refresh_rate_min")?.l()
            val flutterBuildTime = jsonObject.r("flutter_build_time")?.let { Status.v(it.h()) }
            val flutterRasterTime = jsonObject.r("flutter_raster_time")?.let { Status.v(it.h()) }
            val jsRefreshRate = jsonObject.r("js_refresh_rate")?.let { Status.v(it.h()) }
            return v1_2(
                id, referrer, url, name, loadingTime, loadingType, timeSpent, firstContentfulPaint,
                largestContentfulPaint, firstInputDelay, firstInputTime, cumulativeLayoutShift, domComplete,
                domContentLoaded, domInteractive, loadEvent, firstByte, customTimings, isActive, isSlowRendered,
                action, error, crash, longTask, frozenFrame, resource, frustration, inForegroundPeriods,
                memoryAverage, memoryMax, cpuTicksCount, cpuTicksPerSecond, refreshRateAverage, refreshRateMin,
                flutterBuildTime, flutterRasterTime, jsRefreshRate
            )
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type View", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type View", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type View", ex)
        }
    }

    /**
     * Returns the UTF-8 bytes of serializer.i(model), or null when that call returns null or
     * throws. Any Throwable, errors included, is caught and logged at level 5 to both the USER and
     * TELEMETRY targets. The message names the model's class, for example Error serializing View
     * model for a class named View.
     */
    @JvmStatic
    fun <T> serializeToBytes(serializer: u3.c_2<T>, model: T, internalLogger: G2.l_2): ByteArray? {
        var bytes: ByteArray? = null
        try {
            val serialized = serializer.i(model)
            if (serialized != null) {
                bytes = serialized.toByteArray(Charsets.UTF_8)
            }
        } catch (throwable: Throwable) {
            val targets = listOf(h4.e_2.USER, h4.e_2.TELEMETRY)
            internalLogger.r(
                5,
                String.format(Locale.US, "Error serializing %s model", model!!.javaClass.simpleName),
                throwable,
                targets
            )
        }
        return bytes
    }

    /**
     * Returns null when the header has no charset parameter or Charset.forName rejects the name.
     * IllegalCharsetNameException and UnsupportedCharsetException both extend
     * IllegalArgumentException, so one catch covers both. Example: charset=utf-8 gives UTF-8,
     * while charset=none-such gives null.
     */
    @JvmStatic
    fun charsetForNameOrNull(contentType: HeaderValueWithParameters): Charset? {
        val charsetName = contentType.parameter("charset")
        var charset: Charset? = null
        if (charsetName != null) {
            try {
                charset = Charset.forName(charsetName)
            } catch (ex: IllegalArgumentException) {
                // unknown or unsupported charset
            }
        }
        return charset
    }

    /**
     * Backticks quote the whole name as one SQL identifier. Example: tableName users and
     * triggerType INSERT give `room_table_modification_trigger_users_INSERT`, backticks included.
     */
    @JvmStatic
    fun roomTriggerName(tableName: String, triggerType: String): String =
        "`room_table_modification_trigger_${tableName}_$triggerType`"

    /**
     * Checks only the indices below size and stops at the first null. Example: [a, null, b] passes
     * with size 1 and throws NullPointerException with the message at index 1 for size 2 or 3. A
     * size of 0 or below checks nothing. A size above elements.size throws
     * ArrayIndexOutOfBoundsException once the loop passes the end without finding a null.
     */
    @JvmStatic
    fun requireNonNullAt(size: Int, elements: Array<Any?>) {
        for (i in 0 until size) {
            if (elements[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
    }

    /** The loading overlay under the name its callers use. */
    @JvmStatic
    fun Loading(isLoading: Boolean, modifier: Modifier?, style: OverlayStyle?, composer: Composer?, changed: Int, defaults: Int) =
        LoadingOverlay(isLoading, modifier, style, composer, changed, defaults)

    /** The close icon under its getter's name (Java callers). */
    @JvmStatic
    fun getCloseIcon(): ImageVector = closeIconVector()

    /** A full-size button with the app's default look: [AppButton] with only the label, modifier and click given. */
    @androidx.compose.runtime.Composable
    fun LabelButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
        AppButton(text, modifier, null, null, 0L, null, true, false, null, null, onClick, androidx.compose.runtime.currentComposer, 0, 0, 0x3fc)

    /** The container colour of an inactive segment or chip. */
    @androidx.compose.runtime.Composable
    fun closeIcon(): androidx.compose.ui.graphics.Color = androidx.compose.material3.MaterialTheme.colorScheme.surface

    /** The content colour of an inactive segment or chip. */
    @androidx.compose.runtime.Composable
    fun mastercardIcon(): androidx.compose.ui.graphics.Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
}
