/*
 * Gathers two kinds of helpers. The low-level ones pack hash-table slots into byte, short or int
 * arrays, convert hex text, encode durations in a raw Long, parse ISO-8601 durations, read small
 * objects from Gson and check an app-op permission. The rest are Jetpack Compose building blocks
 * for account and checkout screens. The hash helpers form one group: createPowerOfTwoArray picks
 * the slot array, getArrayElement and setArrayElement read and write it as unsigned values, and
 * removeEntry walks and unlinks chains with mergeBits. The duration helpers build Long values
 * whose low bit tells nanoseconds from milliseconds, and parseIsoDuration relies on parseLongSafe
 * and convertDurationUnit. Most composables wrap OutlinedTextField or NavigationRow in
 * LabeledSection and pass every edit up through callbacks, and top-level mutable fields hold
 * shared caches such as the instant-app answer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.components

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import ui.account.AccountState
import ui.account.AccountTopBar
import ui.account.AccountViewModel
import ui.checkout.CheckoutUser
import ui.checkout.SelectionItem
import app.checkout.ui.TipOption
import ui.common.AppButton
import ui.common.ButtonSize
import ui.common.ChipSelector
import ui.common.CountryCodeSelector
import ui.common.DateTimeOption
import ui.common.FieldType
import ui.common.LabeledSection
import ui.common.NavigationRow
import ui.common.ProfileCard
import ui.common.RowDivider
import ui.common.SelectableItemModel
import ui.common.SelectableItemRow
import ui.common.primaryButtonColors
import ui.common.secondaryButtonColors
import ui.icons.IconCache
import ui.icons.ReceiptIconCache
import ui.icons.chevronRightIcon
import ui.icons.documentIcon
import ui.icons.emailIcon
import ui.icons.externalLinkIcon
import ui.icons.settingsIcon
import ui.image.AspectRatio
import ui.image.ImageSize
import ui.scroll.LazyListScrollTracker
import ui.theme.AppTheme
import ui.theme.Dimensions
import ui.theme.borderWidth
import util.Helpers
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import kotlin.properties.ReadOnlyProperty
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import se.lordatra.bstl.R

/**
 * Application context that cachedIsInstantApp belongs to; isInstantAppCached compares it by
 * identity and replaces both fields together.
 */
var cachedContext: Context? = null

/**
 * Last instant-app answer; null means nothing is cached yet, which forces isInstantAppCached to
 * ask PackageManager again.
 */
var cachedIsInstantApp: Boolean? = null

var cachedIcon: ImageVector? = null

/**
 * ActionRow uses this as a key for its error state, so a different value seen at recomposition
 * resets that state to the current subtitle.
 */
var defaultFlags: Int = 0

var cachedSecondaryIcon: ImageVector? = null

/** Creates a hash table sized for [size] buckets, using the smallest element type that fits. */
fun createPowerOfTwoArray(size: Int): Any {
    // Accepts only powers of two from 2 to 2^30: 1024 passes, 1000 fails because its highest one
    // bit is 512, and 1 fails the range test.
    require(size in 2..(1 shl 30) && Integer.highestOneBit(size) == size) {
        "must be power of 2 between 2^1 and 2^30: $size"
    }
    // getArrayElement reads slots back unsigned, so a ByteArray covers up to 256 slots and a
    // ShortArray up to 65536; for example size 1024 gets a ShortArray and size 131072 gets an
    // IntArray.
    return when {
        size <= (1 shl Byte.SIZE_BITS) -> ByteArray(size)
        size <= (1 shl Short.SIZE_BITS) -> ShortArray(size)
        else -> IntArray(size)
    }
}

/**
 * Each pair of characters becomes one byte, high nibble first: "0aFF" gives 0x0A and then 0xFF,
 * stored as -1. Character.digit accepts either case and returns -1 for a non-hex character, which
 * is rejected. An empty string gives an empty array.
 */
fun hexStringToBytes(text: String): ByteArray {
    if (text.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }
    val out = ByteArray(text.length / 2)
    for (i in out.indices) {
        val index = i * 2
        val high = Character.digit(text[index], 16)
        val low = Character.digit(text[index + 1], 16)
        if (high == -1 || low == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }
        // (high shl 4) + low can reach 255; toByte keeps the low eight bits, so values above 127
        // become negative bytes.
        out[i] = ((high shl 4) + low).toByte()
    }
    return out
}

/**
 * Rebuilds an object from marshalled Parcel bytes by handing a fresh Parcel to the given creator.
 */
fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
    Preconditions.checkNotNull(creator)
    val parcel = Parcel.obtain()
    // unmarshall copies the bytes in and leaves the read position at the end of the data, so the
    // rewind on the next line is needed before the creator reads.
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    // Throws ClassCastException when the creator produces anything other than SafeParcelable.
    val result = creator.createFromParcel(parcel) as SafeParcelable
    // Returns the parcel to Parcel's pool; execution gets here only after createFromParcel and the
    // cast have succeeded.
    parcel.recycle()
    return result
}

/** Raw duration value holding milliseconds: the lowest bit marks the millisecond unit. */
fun makeOverflowDuration(value: Long): Long {
    // Example: 5 ms gives (5 shl 1) + 1 = 11, and the set low bit marks the millisecond unit.
    return (value shl 1) + 1
}

/** Raw duration value holding nanoseconds. */
fun durationFromUnit(value: Long): Long {
    // Example: 1500 ns gives 3000, and the clear low bit marks nanoseconds. The caller must keep
    // the value small enough that the shift does not overflow.
    return value shl 1
}

/**
 * Stores a millisecond count as nanoseconds when the product by 1,000,000 stays inside the range
 * tested here, and otherwise as clamped milliseconds. Example: 1500 ms becomes 1,500,000,000 ns
 * and raw 3,000,000,000, while 5,000,000,000,000 ms is out of range and becomes raw
 * 10,000,000,000,001.
 */
fun durationFromMillisClamped(value: Long): Long {
    return if (-4611686018426L <= value && value < 4611686018427L) {
        durationFromUnit(value * 1000000)
    } else {
        // The clamp bound doubled plus one equals Long.MAX_VALUE, so the shift in
        // makeOverflowDuration cannot overflow.
        makeOverflowDuration(value.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

/**
 * Writes two lowercase hex digits per byte, so the result is always twice the input length.
 * Masking with 255 turns a negative byte such as -1 into index 255, which gives "ff".
 */
fun bytesToHex(bytes: ByteArray): String {
    val hexChars = "0123456789abcdef"
    val builder = StringBuilder(bytes.size * 2)
    for (byte in bytes) {
        val i = byte.toInt() and 255
        // The high nibble comes first, the same order hexStringToBytes reads.
        builder.append(hexChars[i shr 4])
        builder.append(hexChars[i and 15])
    }
    return builder.toString()
}

fun intsEqual(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Binary search that needs the list sorted so that an element matches when b <= value < c. Returns
 * the matching index, or -(insertion point + 1) when none matches, the same convention as
 * Collections.binarySearch. Example: with elements [0,5) and [5,9), value 5 returns 1 and value 12
 * returns -3.
 */
fun findRangeIndex(value: Int, list: List<C0.l_2>): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
        // ushr keeps the midpoint non-negative even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = list[mid]
        val cmp = if (midVal.b > value) 1 else if (midVal.c <= value) -1 else 0

        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

/**
 * Same search as findRangeIndex on an ArrayList, matching when d_2 <= value < e_3.
 */
fun findRangeIndexInt(value: Int, list: ArrayList<C0.l_2>): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = list[mid]
        val cmp = if (midVal.d_2 > value) 1 else if (midVal.e_3 <= value) -1 else 0

        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

/**
 * Same search over Float bounds, matching when f <= value < g. A NaN value fails both comparisons,
 * so it matches the first midpoint probed.
 */
fun findRangeIndexFloat(list: ArrayList<C0.l_2>, value: Float): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = list[mid]
        val cmp = if (midVal.f > value) 1 else if (midVal.g <= value) -1 else 0

        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

/**
 * Starts at the index findRangeIndex gives for C0.x_2.e(range). It walks forward in order and
 * stops at the first element whose b is at least C0.x_2.d(range), or at the end of the list.
 */
fun forEachParagraphInRange(paragraphs: List<C0.l_2>, range: Long, action: (C0.l_2) -> Unit) {
    var index = findRangeIndex(C0.x_2.e(range), paragraphs)
    val size = paragraphs.size
    while (index < size) {
        val paragraph = paragraphs[index]
        if (paragraph.b >= C0.x_2.d(range)) {
            break
        }
        // Elements whose b equals c are passed over without calling action, but they do not stop
        // the walk.
        if (paragraph.b != paragraph.c) {
            action(paragraph)
        }
        index++
    }
}

/**
 * Rounds a nanosecond count to the nearest microsecond, millisecond or second. The thresholds sit
 * at 999,500 ns and 999,500,000 ns so that a value rounding up to 1000 of a unit is shown in the
 * next unit: 999,499 ns prints "999 µs" and 999,500 ns prints "  1 ms".
 */
fun formatDuration(nanos: Long): String {
    val text = when {
        // Integer division truncates toward zero, so negative branches subtract half a unit
        // instead of adding it: -1500 ns gives -2000 / 1000 = -2 µs, rounding away from zero as
        // the positive branches do.
        nanos <= -999500000L -> "${(nanos - 500000000) / 1000000000} s "
        nanos <= -999500L -> "${(nanos - 500000) / 1000000} ms"
        nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
        nanos < 999500L -> "${(nanos + 500) / 1000} \u00b5s"
        nanos < 999500000L -> "${(nanos + 500000) / 1000000} ms"
        else -> "${(nanos + 500000000) / 1000000000} s "
    }
    // %6s pads on the left only. "s " carries a trailing space so every unit takes two characters
    // and the numbers line up.
    return String.format("%6s", text)
}

/**
 * Reads the longs x and y into c4.v_2. A missing key makes get return null, so the accessor throws
 * NullPointerException. That exception, and the IllegalStateException or NumberFormatException
 * from Gson accessors, are rethrown as JsonParseException with the cause kept.
 */
fun positionFromJson(jsonObject: JsonObject): c4.v_2 {
    try {
        val x = jsonObject.get("x").asLong
        val y = jsonObject.get("y").asLong
        return c4.v_2(x, y)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Position", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Position", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Position", e)
    }
}

/**
 * Same pattern as positionFromJson, for the single string test_execution_id.
 */
fun ciTestFromJson(jsonObject: JsonObject): c4.f0_2 {
    try {
        val testExecutionId = jsonObject.get("test_execution_id").asString
        return c4.f0_2(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }
}

/**
 * All three strings are required; any one that is missing or unreadable fails the whole object.
 */
fun osFromJson(jsonObject: JsonObject): c4.L0_2 {
    try {
        val name = jsonObject.get("name").asString
        val version = jsonObject.get("version").asString
        val versionMajor = jsonObject.get("version_major").asString
        return c4.L0_2(name, version, versionMajor)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}

/**
 * count is read as a long, so a JSON string such as "12" also parses, while "abc" raises
 * NumberFormatException and is rethrown.
 */
fun resourceFromJson(jsonObject: JsonObject): c4.s1_2 {
    try {
        val count = jsonObject.get("count").asLong
        return c4.s1_2(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    }
}

/** Maps a weight and style to a typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic. */
fun resolveFlags(fontWeight: FontWeight, fontStyle: Int): Int {
    // Weights of W600 and above count as bold, so W500 renders regular and W700 renders bold.
    val isBold = fontWeight >= FontWeight.W600
    val isItalic = H0.w.a(fontStyle, 1)

    return when {
        isItalic && isBold -> 3
        isBold -> 1
        isItalic -> 2
        else -> 0
    }
}

/**
 * Adds 16 dp at start and end only; top and bottom stay untouched, and start and end follow the
 * layout direction.
 */
fun Modifier.withDefaultHorizontalPadding(): Modifier {
    return padding(start = 16.dp, end = 16.dp)
}

@Synchronized
fun isInstantAppCached(context: Context): Boolean {
    val applicationContext = context.applicationContext
    // The cached answer is reused only for the very same application context object; any other
    // context, or a cleared field, makes it recompute.
    if (cachedContext != null && cachedIsInstantApp != null && cachedContext === applicationContext) {
        return cachedIsInstantApp!!
    }
    cachedIsInstantApp = null
    // PackageManager.isInstantApp needs API 26 or later.
    val isInstantApp = applicationContext.packageManager.isInstantApp
    cachedIsInstantApp = isInstantApp
    cachedContext = applicationContext
    return isInstantApp
}

/**
 * Passes the requested thread-safety mode to lazy; the SYNCHRONIZED branch uses lazy's default,
 * which is that mode. SYNCHRONIZED runs the initializer at most once. PUBLICATION may run it on
 * several threads but keeps the first stored result. NONE does no locking.
 */
fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> {
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> lazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
        LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
    }
}

/**
 * Same result as createLazy with SYNCHRONIZED.
 */
fun createSynchronizedLazy(initializer: () -> Any?): Lazy<Any?> {
    return lazy(initializer)
}

/**
 * Takes the bits under mask from b and the rest from a: a = 0xF0, b = 0x0A and mask = 0x0F give
 * 0xFA. removeEntry uses this to replace a chain link while keeping the stored hash bits.
 */
fun mergeBits(a: Int, b: Int, mask: Int): Int {
    return (a and mask.inv()) or (b and mask)
}

/** Parses a whole number, saturating values with more than 16 digits to the Long range. */
fun parseLongSafe(text: String): Long {
    // A single leading sign is skipped only for the length and digit test, so "+123" is measured
    // as three digits.
    val start = if (text.isNotEmpty() && text.first() in "+-") 1 else 0

    // Short inputs, and anything with a non-digit, go straight to toLong, which throws
    // NumberFormatException for empty, sign-only or malformed text. "-12345678901234567", with 17
    // digits, returns Long.MIN_VALUE.
    return if (text.length - start <= 16 || !text.substring(start).all { it in '0'..'9' }) {
        // removePrefix strips one plus sign before toLong; a leading minus stays, so toLong sees
        // the negative number.
        text.removePrefix("+").toLong()
    } else {
        if (text[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
    }
}

/**
 * Wraps preferencesDataStore with no migrations and a scope on Dispatchers.IO. SupervisorJob keeps
 * one failed child coroutine from cancelling the scope's other work. Each call of this function
 * creates its own CoroutineScope for the store it describes.
 */
fun createPreferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Migrations are produced per Context; an empty list means stored preferences are read as they
    // are.
    val produceMigrations: (Context) -> List<androidx.datastore.core.DataMigration<Preferences>> = { emptyList() }
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return preferencesDataStore(name, corruptionHandler, produceMigrations, scope)
}

@Composable
fun rememberLazyListScrollTracker(
    lazyListState: LazyListState,
    onScroll: (Int, Int) -> Unit = { _, _ -> },
): LazyListScrollTracker {
    // The tracker is rebuilt only when lazyListState or the onScroll instance changes; passing a
    // new lambda object replaces the tracker along with whatever state it holds.
    return remember(lazyListState, onScroll) { LazyListScrollTracker(lazyListState, onScroll) }
}

/**
 * Lays out the account page top to bottom in one vertically scrolling column. The order is a
 * profile card when signed in, a contact row when enabled, document links, settings, and then a
 * sign-out or sign-in button. Every action goes back through callbacks except sign-out, which
 * calls viewModel.showSignOutDialog.
 */
@Composable
fun AccountContent(
    state: AccountState,
    viewModel: AccountViewModel,
    onOpenLink: (String) -> Unit,
    onSettingsClick: () -> Unit,
    onContactClick: (String?, String?, String?) -> Unit,
    onProfileClick: () -> Unit,
    onSignInClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Read once, so the profile card and the sign-out branch agree within one composition.
        val isSignedIn = state.isSignedIn
        if (isSignedIn) {
            ProfileCard(state.userName, state.userPhone, state.userEmail, null, onProfileClick)
            RowDivider(null)
        }
        if (state.showContactEmail) {
            // The contact email is formatted into the contact_title string resource.
            val title = stringResource(R.string.contact_title, state.contactEmail)
            // The envelope vector is built on first need and stored in IconCache.envelope; later
            // compositions reuse it instead of rebuilding the path.
            var envelope = IconCache.envelope
            if (envelope == null) {
                envelope = ImageVector.Builder(
                    name = "Envelope",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Path data for the envelope on a 24 by 24 viewport with a fixed fill colour.
                    path(fill = SolidColor(Color(0xFF0C0656))) {
                        moveTo(4.5f, 6.875f)
                        curveTo(4.1484f, 6.875f, 3.875f, 7.1875f, 3.875f, 7.5f)
                        verticalLineTo(8.3984f)
                        lineTo(10.5938f, 13.9062f)
                        curveTo(11.4141f, 14.5703f, 12.5469f, 14.5703f, 13.3672f, 13.9062f)
                        lineTo(20.125f, 8.3984f)
                        verticalLineTo(7.5f)
                        curveTo(20.125f, 7.1875f, 19.8125f, 6.875f, 19.5f, 6.875f)
                        horizontalLineTo(4.5f)
                        close()
                        moveTo(3.875f, 10.8203f)
                        verticalLineTo(17.5f)
                        curveTo(3.875f, 17.8516f, 4.1484f, 18.125f, 4.5f, 18.125f)
                        horizontalLineTo(19.5f)
                        curveTo(19.8125f, 18.125f, 20.125f, 17.8516f, 20.125f, 17.5f)
                        verticalLineTo(10.8203f)
                        lineTo(14.5781f, 15.3516f)
                        curveTo(13.0547f, 16.6016f, 10.9062f, 16.6016f, 9.4219f, 15.3516f)
                        lineTo(3.875f, 10.8203f)
                        close()
                        moveTo(2.0f, 7.5f)
                        curveTo(2.0f, 6.1328f, 3.0938f, 5.0f, 4.5f, 5.0f)
                        horizontalLineTo(19.5f)
                        curveTo(20.8672f, 5.0f, 22.0f, 6.1328f, 22.0f, 7.5f)
                        verticalLineTo(17.5f)
                        curveTo(22.0f, 18.9062f, 20.8672f, 20.0f, 19.5f, 20.0f)
                        horizontalLineTo(4.5f)
                        curveTo(3.0938f, 20.0f, 2.0f, 18.9062f, 2.0f, 17.5f)
                        verticalLineTo(7.5f)
                        close()
                    }
                }.build()
                IconCache.envelope = envelope
            }
            // A click passes contactEmail, userName and userEmail in that order, and any of them
            // may be null.
            NavigationRow(
                title,
                envelope,
                null,
                chevronRightIcon,
                { onContactClick(state.contactEmail, state.userName, state.userEmail) },
            )
            RowDivider(null)
        }
        // DocumentLinks renders only the links whose URLs are non-blank, so this block can be
        // empty.
        DocumentLinks(state.primaryLinkUrl, state.secondaryLinkUrl, onOpenLink = onOpenLink)
        NavigationRow(stringResource(R.string.settings), settingsIcon, null, chevronRightIcon, onSettingsClick)
        RowDivider(null)
        // Signed-in users see sign-out. Signed-out users see sign-in only when showSignIn is set;
        // otherwise no button appears.
        if (isSignedIn) {
            AppButton(
                text = stringResource(R.string.sign_out),
                modifier = Modifier.padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    MaterialTheme.colorScheme.tertiaryContainer,
                    MaterialTheme.colorScheme.onTertiaryContainer,
                ),
                size = ButtonSize.Normal,
                onClick = viewModel::showSignOutDialog,
            )
        } else if (state.showSignIn) {
            AppButton(
                text = stringResource(R.string.sign_in),
                modifier = Modifier.padding(16.dp),
                size = ButtonSize.Normal,
                onClick = onSignInClick,
            )
        }
    }
}

/**
 * Both texts have weight 1f, so with an action they split the row evenly, and without one the info
 * text takes the whole width. IntrinsicSize.Min height makes the row as tall as its taller text.
 */
@Composable
fun InfoText(
    infoText: String,
    modifier: Modifier = Modifier,
    actionText: String?,
    onActionClick: () -> Unit,
) {
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        Text(
            text = infoText,
            modifier = Modifier.weight(1f).padding(end = 8.dp).wrapContentWidth(Alignment.Start),
            color = AppTheme.colors.textSecondary,
            style = MaterialTheme.typography.titleMedium,
        )
        if (actionText != null) {
            // clickable comes after wrapContentWidth(End), so the click area covers only the
            // action text itself, pushed to the right edge of its half.
            Text(
                text = actionText,
                modifier = Modifier.weight(1f).wrapContentWidth(Alignment.End).clickable(onClick = onActionClick),
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTheme.typography.link,
            )
        }
    }
}

/**
 * Places AccountTopBar and the caller's snackbar host around AccountContent. The Scaffold's inner
 * padding is passed on as the content modifier, so the scrolling column starts below the top bar.
 */
@Composable
fun AccountScreen(
    state: AccountState,
    viewModel: AccountViewModel,
    onSettingsClick: () -> Unit,
    onOpenLink: (String) -> Unit,
    onProfileClick: () -> Unit,
    onContactClick: (String?, String?, String?) -> Unit,
    onSignInClick: () -> Unit,
    snackbarHost: @Composable () -> Unit,
) {
    Scaffold(
        topBar = { AccountTopBar(state) },
        snackbarHost = snackbarHost,
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        AccountContent(
            state,
            viewModel,
            onOpenLink,
            onSettingsClick,
            onContactClick,
            onProfileClick,
            onSignInClick,
            Modifier.padding(padding),
        )
    }
}

/** Removes the entry matching [key] (and [value] when [values] is given); returns its index or -1. */
fun removeEntry(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    // Each entry keeps hash bits above mask and a 1-based link to the next entry below it. Table
    // slots hold the 1-based index of a chain's first entry, and 0 means an empty slot or the end
    // of a chain.
    val hash = Helpers.smearedHash(key)
    val tableIndex = hash and mask
    var next = getArrayElement(tableIndex, table)
    if (next == 0) {
        return -1
    }
    // Example: mask 7 and hash 0x2B give slot 3 and hashPrefix 0x28. An entry storing 0x2A has
    // matching hash bits and links on to entry index 1.
    val hashPrefix = hash and mask.inv()
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // Hash bits are compared first as a cheap filter before key equality; values are compared
        // only when a values array is supplied.
        if ((entry and mask.inv()) == hashPrefix && key == keys[entryIndex] &&
            (values == null || value == values[entryIndex])
        ) {
            val newNext = entry and mask
            // Unlinking the head rewrites the table slot. Otherwise the predecessor's link bits
            // are replaced and its hash bits are kept. The removed entry's own data is left in
            // place.
            if (lastEntryIndex == -1) {
                setArrayElement(table, tableIndex, newNext)
            } else {
                entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask)
            }
            return entryIndex
        }
        next = entry and mask
        if (next == 0) {
            return -1
        }
        // Remembered so that a later match can be relinked from its predecessor.
        lastEntryIndex = entryIndex
    }
}

/**
 * ByteArray and ShortArray slots are masked to unsigned, so a stored 200 reads back as 200, not
 * -56.
 */
fun getArrayElement(index: Int, array: Any): Int {
    return when {
        array is ByteArray -> array[index].toInt() and 0xFF
        array is ShortArray -> array[index].toInt() and 0xFFFF
        else -> (array as IntArray)[index]
    }
}

/**
 * Narrowing keeps the low bits; with getArrayElement's masks, values up to 255 or 65535
 * round-trip.
 */
fun setArrayElement(array: Any, index: Int, value: Int) {
    when {
        array is ByteArray -> array[index] = value.toByte()
        array is ShortArray -> array[index] = value.toShort()
        else -> (array as IntArray)[index] = value
    }
}

/**
 * isActive true shows the sign-out text with secondary colours, and false shows the sign-in text
 * with primary colours. enabled and onClick pass straight through to AppButton.
 */
@Composable
fun SignInOutButton(
    enabled: Boolean,
    isActive: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val (text, colors) = if (isActive) {
        stringResource(R.string.sign_in_out_button_sign_out) to secondaryButtonColors()
    } else {
        stringResource(R.string.sign_in_out_button_sign_in) to primaryButtonColors()
    }
    AppButton(
        text = text,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        size = ButtonSize.Normal,
        onClick = onClick,
    )
}

/**
 * Units up to SECONDS convert straight to nanoseconds, because any Int in them fits the nanosecond
 * range: 5 seconds becomes 5,000,000,000 ns and raw 10,000,000,000. Minutes, hours and days go
 * through longToDuration's range check.
 */
fun intToDuration(value: Int, unit: DurationUnit): Long {
    return if (unit <= DurationUnit.SECONDS) {
        durationFromUnit(TimeUnit.NANOSECONDS.convert(value.toLong(), unit.toTimeUnit()))
    } else {
        longToDuration(value.toLong(), unit)
    }
}

/**
 * Email and phone inputs for a signed-out checkout. Phone number, phone error and country code
 * live in rememberSaveable state, so they survive recreation. Every edit is reported at once
 * through selectEmail or selectPhoneNumber.
 */
@Composable
fun ContactFields(
    email: String?,
    emailError: String?,
    phoneNumber: String,
    phoneError: String?,
    countryCodeWithPlus: String,
    selectEmail: (String) -> Unit,
    selectPhoneNumber: (String, String) -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val emailState = rememberSaveable { mutableStateOf(email) }
    val phoneNumberState = rememberSaveable { mutableStateOf(phoneNumber) }
    val phoneErrorState = rememberSaveable { mutableStateOf(phoneError) }
    val countryCodeState = rememberSaveable { mutableStateOf(countryCodeWithPlus) }
    // Keeps the saved error and country code in step with new values from the caller; the
    // rememberSaveable initial values alone apply only at first composition.
    LaunchedEffect(phoneError) {
        phoneErrorState.value = phoneError
    }
    LaunchedEffect(countryCodeWithPlus) {
        countryCodeState.value = countryCodeWithPlus
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacingLarge),
    ) {
        // The field displays the email parameter. Edits reach the caller through selectEmail, and
        // the Done action calls onDoneClick.
        EmailField(
            value = email ?: "",
            isError = emailError != null,
            errorText = stringResource(R.string.email_invalid_error),
            placeholder = stringResource(R.string.email_placeholder),
            showLabel = false,
            keyboardActions = KeyboardActions(onDone = { onDoneClick() }),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            onValueChange = {
                emailState.value = it
                selectEmail(it)
            },
        )
        // Each phone callback stores its own part before calling selectPhoneNumber with the stored
        // other part, so the caller always receives the current code and number together.
        PhoneInputForm(
            errorText = phoneErrorState.value,
            regionCode = null,
            value = phoneNumberState.value,
            onDoneClick = { onDoneClick() },
            countryCodeValueUpdate = { code ->
                countryCodeState.value = code
                selectPhoneNumber(code, phoneNumberState.value)
            },
            onPhoneNumberChange = { number ->
                phoneNumberState.value = number
                selectPhoneNumber(countryCodeState.value, number)
            },
            label = stringResource(R.string.contact_phone_label),
            isError = phoneErrorState.value != null,
        )
    }
}

/**
 * maxNanosInUnit is the largest nanosecond value this test allows, expressed in the given unit and
 * truncated. For MINUTES it is 76,861,433, so 76,861,433 minutes is stored as nanoseconds and
 * 76,861,434 as milliseconds.
 */
fun longToDuration(value: Long, unit: DurationUnit): Long {
    val maxNanosInUnit = unit.toTimeUnit().convert(4611686018426999999L, TimeUnit.NANOSECONDS)
    if (-maxNanosInUnit <= value && value <= maxNanosInUnit) {
        return durationFromUnit(TimeUnit.NANOSECONDS.convert(value, unit.toTimeUnit()))
    }
    // Out-of-range values become milliseconds. TimeUnit.convert saturates at the Long limits, and
    // the clamp then keeps the shifted result inside Long.
    val targetUnit = DurationUnit.MILLISECONDS
    return makeOverflowDuration(
        targetUnit.toTimeUnit().convert(value, unit.toTimeUnit())
            .coerceIn(-4611686018427387903L, 4611686018427387903L),
    )
}

/**
 * A code entry field labelled with discount_code_label whose trailing arrow submits the typed
 * code. All local state is rememberSaveable and keyed on its inputs, so a new title or subtitle
 * resets it.
 */
@Composable
fun ActionRow(
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
    onActionClick: (String) -> Unit,
) {
    val onAction: (String) -> Unit = { onActionClick(it) }
    // hasActions is true only for a non-empty title with no subtitle. It seeds both the applied
    // and the expanded state, so an already applied code starts with the field disabled.
    val hasActions = title != null && title.length != 0 && subtitle == null
    val appliedState = rememberSaveable(title, subtitle) { mutableStateOf(hasActions) }
    val expandedState = rememberSaveable(title, subtitle) { mutableStateOf(hasActions) }
    // The error starts as subtitle and resets whenever subtitle or defaultFlags differs at
    // recomposition.
    val errorState = rememberSaveable(subtitle, defaultFlags) { mutableStateOf(subtitle) }
    val codeState = rememberSaveable(title) { mutableStateOf(title.orEmpty()) }
    // The arrow shows only when the code is non-empty and nothing is applied; title "SAVE" with no
    // subtitle starts applied, so no arrow is shown.
    val canSubmit = codeState.value.length > 0 && !getBooleanValue(appliedState)
    // Any edit clears the error, so an old message never sits under new text.
    LabeledSection(
        stringResource(R.string.discount_code_label),
        modifier.fillMaxWidth(),
        content = {
            OutlinedTextField(
                value = codeState.value,
                onValueChange = {
                    codeState.value = it
                    errorState.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !appliedState.value,
                isError = errorState.value != null,
                supportingText = errorState.value?.let { error -> { Text(error) } },
                trailingIcon = if (canSubmit) {
                    {
                        // Submitting collapses expandedState first and then sends the current code
                        // through onAction.
                        IconButton(onClick = {
                            expandedState.value = false
                            onAction(codeState.value)
                        }) {
                            Icon(chevronRightIcon, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
                singleLine = true,
            )
        },
    )
}

/**
 * Reads the state's current value; a read during composition subscribes the caller to later
 * changes.
 */
fun getBooleanValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Contact block for checkout: an info line with an optional sign-in link, followed by either the
 * signed-in user's details or editable contact fields.
 */
@Composable
fun UserInfoSection(
    user: CheckoutUser,
    showSignIn: Boolean,
    emailError: String?,
    phoneError: String?,
    countryCodeWithPlus: String,
    selectEmail: (String) -> Unit,
    selectPhoneNumber: (String, String) -> Unit,
    onDoneClick: () -> Unit,
    onSignInClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium),
    ) {
        InfoText(
            infoText = stringResource(R.string.checkout_contact_info),
            actionText = if (showSignIn) stringResource(R.string.sign_in) else null,
            onActionClick = onSignInClick,
        )
        // Signed-in users get a read-only InfoBanner with name and email; others get ContactFields
        // fed with the user's stored email and phone number.
        if (user.isSignedIn) {
            InfoBanner(user.name, user.email)
        } else {
            ContactFields(
                user.email,
                emailError,
                user.phoneNumber,
                phoneError,
                countryCodeWithPlus,
                selectEmail,
                selectPhoneNumber,
                onDoneClick,
            )
        }
    }
}

/**
 * Multi-line text input capped at 500 characters and 5 visible lines. The IME action is Done for
 * the last field and Next otherwise, and the Done action runs onDoneClick.
 */
@Composable
fun InputField(
    value: String?,
    isLastField: Boolean,
    onValueChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit,
) {
    LimitedTextField(
        value = value ?: "",
        onValueChange = onValueChange,
        adjacentLabel = stringResource(R.string.comment_label),
        modifier = modifier,
        maxLength = 500,
        onFocusChange = onFocusChange,
        maxLines = 5,
        keyboardActions = KeyboardActions(onDone = { onDoneClick() }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = if (isLastField) ImeAction.Done else ImeAction.Next,
        ),
    )
}

/**
 * A titled list of selectable rows. With non-null items the label shows their count, for example
 * "Extras (3)", and an empty list shows "(0)". Null items give the bare label and no rows.
 */
@Composable
fun LabeledSelectionList(
    label: String,
    items: List<SelectionItem>?,
    onItemClick: (SelectionItem) -> Unit,
    onItemSelect: (SelectionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val finalLabel = items?.let { "$label (${it.size})" } ?: label
        Text(
            text = finalLabel,
            modifier = Modifier.padding(bottom = 4.dp),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium),
        ) {
            items?.forEach { item ->
                val isChecked = item.checkedState.value
                // Each row asks for a small square image URL; a null image gives a null URL.
                val imageUrl = item.image?.url(AspectRatio.ONE_BY_ONE, ImageSize.SMALL)
                val model = SelectableItemModel(
                    item.id,
                    item.name,
                    item.isSelected,
                    isChecked,
                    item.description,
                    imageUrl,
                )
                // A row click and a selection are reported separately, through onItemClick and
                // onItemSelect.
                SelectableItemRow.Content(
                    model,
                    onClick = { onItemClick(item) },
                    onSelect = { onItemSelect(item) },
                    isSelected = item.isSelected,
                )
            }
        }
    }
}

/**
 * Emits the payment choices, an optional error line and an optional invoice reference input as
 * siblings with no wrapping container, so their arrangement comes from the caller's layout.
 */
@Composable
fun PaymentOptionsSection(
    paymentOptions: List<Any>,
    onPaymentMethodClick: (Any) -> Unit,
    errorText: String?,
    showMarking: Boolean,
    markingValue: String?,
    isMarkingEditable: Boolean,
    isLastField: Boolean,
    onMarkingValueChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier,
    onFocusChange: (Boolean) -> Unit,
) {
    SelectionSection(stringResource(R.string.payment_method_title), paymentOptions, onPaymentMethodClick, modifier)
    if (errorText != null) {
        Text(
            text = errorText,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // The reference field appears only when showMarking is set. When isMarkingEditable is false,
    // edits are dropped and the field keeps showing markingValue.
    if (showMarking) {
        LabeledSection(
            stringResource(R.string.invoice_reference_required),
            Modifier.fillMaxWidth().padding(top = Dimensions.spacingLarge),
            showLabel = true,
            content = {
                InputField(
                    value = markingValue,
                    isLastField = isLastField,
                    onValueChange = { if (isMarkingEditable) onMarkingValueChange(it) },
                    onDoneClick = onDoneClick,
                    onFocusChange = onFocusChange,
                )
            },
        )
    }
}

/**
 * Primary items report through onSelectDate and secondary items through onSelectTime. With enabled
 * false both lists still show, but clicks are ignored.
 */
@Composable
fun DateTimeSection(
    title: String,
    option: DateTimeOption?,
    primaryItems: List<Any>,
    secondaryItems: List<Any>,
    onSelectTime: (Any) -> Unit,
    onSelectDate: (Any) -> Unit,
    modifier: Modifier = Modifier,
    allowsNull: Boolean,
    enabled: Boolean,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        LabeledSection(
            title,
            labelColor = AppTheme.colors.textPrimary,
            labelStyle = MaterialTheme.typography.titleMedium,
            showLabel = true,
            content = {
                Column(verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium)) {
                    primaryItems.forEach { item ->
                        Text(
                            text = item.toString(),
                            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelectDate(item) },
                        )
                    }
                    // Secondary items appear only when an option is present or a missing option is
                    // allowed.
                    if (option != null || allowsNull) {
                        secondaryItems.forEach { item ->
                            Text(
                                text = item.toString(),
                                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelectTime(item) },
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Shows each selection as full-width clickable text, using SelectItem.name for those items and
 * toString for the rest.
 */
@Composable
fun SelectionSection(
    title: String,
    selections: List<Any>,
    onSelectionClick: (Any) -> Unit,
    modifier: Modifier,
    showDividers: Boolean = true,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        LabeledSection(
            title,
            labelColor = AppTheme.colors.textPrimary,
            labelStyle = MaterialTheme.typography.titleMedium,
            showLabel = true,
            content = {
                selections.forEach { selection ->
                    Text(
                        text = (selection as? app.ui.select.SelectItem)?.name ?: selection.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { onSelectionClick(selection) },
                    )
                    // A divider follows every item, the last one included, unless showDividers is
                    // false.
                    if (showDividers) {
                        HorizontalDivider()
                    }
                }
            },
        )
    }
}

/**
 * Combines the display density and font scale from the context's resources with a font scale
 * converter, and passes all three to P0.d.
 */
fun createDensity(context: Context): P0.d {
    val fontScale = context.resources.configuration.fontScale
    // Falls back to P0.m_2 when FontScaleConverterFactory gives no converter for this font scale.
    val converter: FontScaleConverter = if (P0.h.a.value as Boolean) {
        P0.m_2(fontScale)
    } else {
        FontScaleConverterFactory.forScale(fontScale) ?: P0.m_2(fontScale)
    }
    return P0.d(context.resources.displayMetrics.density, fontScale, converter)
}

/**
 * Outlined email input inside a LabeledSection titled with email_label. A leading icon appears
 * only for FieldType.EMAIL, and supporting text only when isError is set and errorText is present.
 */
@Composable
fun EmailField(
    value: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    fieldType: FieldType? = null,
    isError: Boolean = false,
    errorText: String? = null,
    placeholder: String? = null,
    showLabel: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit = {},
) {
    val icon = when (fieldType) {
        FieldType.EMAIL -> emailIcon
        else -> null
    }
    val leadingIcon: (@Composable () -> Unit)? = if (icon != null) {
        { Icon(icon, contentDescription = null) }
    } else {
        null
    }
    LabeledSection(
        stringResource(R.string.email_label),
        modifier.fillMaxWidth(),
        showLabel = showLabel,
        content = {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = placeholder?.let { text -> { Text(text) } },
                leadingIcon = leadingIcon,
                supportingText = if (isError && errorText != null) {
                    { Text(errorText) }
                } else {
                    null
                },
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
            )
        },
    )
}

/**
 * Text field with a character limit and a live counter. An edit that would exceed maxLength is
 * dropped whole rather than cut, so pasting 20 characters into a field holding 490 of 500 changes
 * nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LimitedTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    adjacentLabel: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    maxLength: Int,
    onFocusChange: (Boolean) -> Unit,
    maxLines: Int,
    isError: Boolean = false,
    errorText: String? = null,
    showLabel: Boolean = false,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    LabeledSection(
        adjacentLabel,
        modifier.fillMaxWidth(),
        showLabel = showLabel,
        content = {
            val text = value.orEmpty()
            OutlinedTextField(
                value = text,
                onValueChange = { if (it.length <= maxLength) onValueChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        onFocusChange(focusState.isFocused)
                        if (focusState.isFocused) {
                            // bringIntoView suspends, so it runs in the composition's coroutine
                            // scope; every time focus arrives, the field is scrolled into view.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                placeholder = placeholder?.let { hint -> { Text(hint) } },
                supportingText = {
                    if (isError && errorText != null) {
                        Text(errorText)
                    } else {
                        // Whenever no error text is shown, the counter shows the current length
                        // against the limit, for example "12/500".
                        Text("${text.length}/$maxLength")
                    }
                },
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                maxLines = maxLines,
            )
        },
    )
}

/**
 * Phone input whose leading slot holds a CountryCodeSelector. Chosen codes go to
 * countryCodeValueUpdate and typed text goes to onPhoneNumberChange, and the Done key runs
 * onDoneClick.
 */
@Composable
fun PhoneInputForm(
    errorText: String?,
    regionCode: String?,
    value: String,
    onDoneClick: KeyboardActionScope.() -> Unit,
    countryCodeValueUpdate: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    isError: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    var region = regionCode
    // Without a region code, the country of the first configured locale seeds the selector.
    if (regionCode == null) {
        region = LocalContext.current.resources.configuration.locales[0].country
    }
    // The theme colours are handed to CountryCodeSelector as ARGB ints.
    val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
    val dialogTextColor = MaterialTheme.colorScheme.onSurface.toArgb()
    val backgroundColor = MaterialTheme.colorScheme.surface.toArgb()
    val countryCodePicker: @Composable () -> Unit = {
        CountryCodeSelector(textColor, dialogTextColor, backgroundColor, region, countryCodeValueUpdate)
    }
    LabeledSection(
        stringResource(R.string.phone_number_label),
        modifier.fillMaxWidth(),
        showLabel = false,
        content = {
            OutlinedTextField(
                value = value,
                onValueChange = onPhoneNumberChange,
                modifier = Modifier.fillMaxWidth(),
                label = label?.let { text -> { Text(text) } },
                leadingIcon = countryCodePicker,
                supportingText = if (isError && errorText != null) {
                    { Text(errorText) }
                } else {
                    null
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onDoneClick),
                singleLine = true,
                interactionSource = interactionSource,
            )
        },
    )
}

/**
 * A row with a receipt icon and a label that takes the remaining width. The icon vector is built
 * once and cached in ReceiptIconCache.receiptFilled30.
 */
@Composable
fun ReceiptLabel(
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        var receipt = ReceiptIconCache.receiptFilled30
        if (receipt == null) {
            receipt = ImageVector.Builder(
                name = "ReceiptFilled30",
                defaultWidth = 30.dp,
                defaultHeight = 30.dp,
                viewportWidth = 30f,
                viewportHeight = 30f,
            ).apply {
                // Path data on a 30 by 30 viewport; on screen the tint passed to Icon below
                // replaces this fill colour.
                path(fill = SolidColor(Color(0xFF0C0656))) {
                    moveTo(7.8281f, 3.2813f)
                    lineTo(9.75f, 4.9219f)
                    lineTo(11.625f, 3.2813f)
                    curveTo(12.0469f, 2.9531f, 12.6562f, 2.9531f, 13.0781f, 3.2813f)
                    lineTo(15.0f, 4.9219f)
                    lineTo(16.875f, 3.2813f)
                    curveTo(17.2969f, 2.9531f, 17.9062f, 2.9531f, 18.3281f, 3.2813f)
                    lineTo(20.25f, 4.9219f)
                    lineTo(22.125f, 3.2813f)
                    curveTo(22.4531f, 3.0f, 22.9219f, 2.9531f, 23.3438f, 3.1406f)
                    curveTo(23.7188f, 3.3281f, 24.0f, 3.7031f, 24.0f, 4.125f)
                    verticalLineTo(25.875f)
                    curveTo(24.0f, 26.3438f, 23.7188f, 26.7188f, 23.3438f, 26.9062f)
                    curveTo(22.9219f, 27.0938f, 22.4531f, 27.0469f, 22.125f, 26.7656f)
                    lineTo(20.25f, 25.125f)
                    lineTo(18.3281f, 26.7656f)
                    curveTo(17.9062f, 27.0938f, 17.2969f, 27.0938f, 16.875f, 26.7656f)
                    lineTo(15.0f, 25.125f)
                    lineTo(13.0781f, 26.7656f)
                    curveTo(12.6562f, 27.0938f, 12.0469f, 27.0938f, 11.625f, 26.7656f)
                    lineTo(9.75f, 25.125f)
                    lineTo(7.8281f, 26.7656f)
                    curveTo(7.5f, 27.0469f, 7.0313f, 27.0938f, 6.6563f, 26.9062f)
                    curveTo(6.2344f, 26.7188f, 6.0f, 26.3438f, 6.0f, 25.875f)
                    verticalLineTo(4.125f)
                    curveTo(6.0f, 3.7031f, 6.2344f, 3.3281f, 6.6563f, 3.1406f)
                    curveTo(7.0313f, 2.9531f, 7.5f, 3.0f, 7.8281f, 3.2813f)
                    close()
                    moveTo(8.25f, 23.4375f)
                    lineTo(9.0f, 22.7812f)
                    curveTo(9.4219f, 22.4531f, 10.0312f, 22.4531f, 10.4531f, 22.7812f)
                    lineTo(12.375f, 24.4219f)
                    lineTo(14.25f, 22.7812f)
                    curveTo(14.6719f, 22.4531f, 15.2812f, 22.4531f, 15.7031f, 22.7812f)
                    lineTo(17.625f, 24.4219f)
                    lineTo(19.5f, 22.7812f)
                    curveTo(19.9219f, 22.4531f, 20.5312f, 22.4531f, 20.9531f, 22.7812f)
                    lineTo(21.75f, 23.4375f)
                    verticalLineTo(6.6094f)
                    lineTo(20.9531f, 7.2656f)
                    curveTo(20.5312f, 7.5938f, 19.9219f, 7.5938f, 19.5f, 7.2656f)
                    lineTo(17.625f, 5.625f)
                    lineTo(15.7031f, 7.2656f)
                    curveTo(15.2812f, 7.5938f, 14.6719f, 7.5938f, 14.25f, 7.2656f)
                    lineTo(12.375f, 5.625f)
                    lineTo(10.4531f, 7.2656f)
                    curveTo(10.0312f, 7.5938f, 9.4219f, 7.5938f, 9.0f, 7.2656f)
                    lineTo(8.25f, 6.6094f)
                    verticalLineTo(23.4375f)
                    close()
                    moveTo(11.625f, 9.75f)
                    horizontalLineTo(18.375f)
                    curveTo(18.9844f, 9.75f, 19.5f, 10.2656f, 19.5f, 10.875f)
                    curveTo(19.5f, 11.5312f, 18.9844f, 12.0f, 18.375f, 12.0f)
                    horizontalLineTo(11.625f)
                    curveTo(10.9688f, 12.0f, 10.5f, 11.5312f, 10.5f, 10.875f)
                    curveTo(10.5f, 10.2656f, 10.9688f, 9.75f, 11.625f, 9.75f)
                    close()
                    moveTo(11.625f, 18.0f)
                    horizontalLineTo(18.375f)
                    curveTo(18.9844f, 18.0f, 19.5f, 18.5156f, 19.5f, 19.125f)
                    curveTo(19.5f, 19.7812f, 18.9844f, 20.25f, 18.375f, 20.25f)
                    horizontalLineTo(11.625f)
                    curveTo(10.9688f, 20.25f, 10.5f, 19.7812f, 10.5f, 19.125f)
                    curveTo(10.5f, 18.5156f, 10.9688f, 18.0f, 11.625f, 18.0f)
                    close()
                    moveTo(10.5f, 15.0f)
                    curveTo(10.5f, 14.3906f, 10.9688f, 13.875f, 11.625f, 13.875f)
                    horizontalLineTo(18.375f)
                    curveTo(18.9844f, 13.875f, 19.5f, 14.3906f, 19.5f, 15.0f)
                    curveTo(19.5f, 15.6562f, 18.9844f, 16.125f, 18.375f, 16.125f)
                    horizontalLineTo(11.625f)
                    curveTo(10.9688f, 16.125f, 10.5f, 15.6562f, 10.5f, 15.0f)
                    close()
                }
            }.build()
            ReceiptIconCache.receiptFilled30 = receipt
        }
        Icon(receipt, contentDescription = null, tint = MaterialTheme.colorScheme.onBackground)
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Bordered card showing title and subtitle, each only when non-null; with both null the card holds
 * only its 16 dp padding.
 */
@Composable
fun InfoBanner(
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface, RectangleShape),
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(borderWidth, AppTheme.colors.border),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            if (title != null) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
            }
            if (subtitle != null) {
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * General outlined field inside a LabeledSection. A null maxLength means no limit; otherwise
 * longer edits are dropped whole. Focus changes are reported only when onFocusChange is given.
 */
@Composable
fun TextFieldWithAdjacent(
    value: String,
    adjacentLabel: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    placeholder: String? = null,
    maxLength: Int? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    singleLine: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorText: String? = null,
    showLabel: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    LabeledSection(
        adjacentLabel,
        modifier.fillMaxWidth(),
        showLabel = showLabel,
        content = {
            OutlinedTextField(
                value = value,
                onValueChange = { if (maxLength == null || it.length <= maxLength) onValueChange(it) },
                modifier = Modifier.fillMaxWidth().onFocusEvent { onFocusChange?.invoke(it.isFocused) },
                placeholder = placeholder?.let { hint -> { Text(hint) } },
                trailingIcon = trailingIcon,
                supportingText = if (isError && errorText != null) {
                    { Text(errorText) }
                } else {
                    null
                },
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
            )
        },
    )
}

/**
 * Shows a terms-of-use row and a privacy-policy row, each only when its URL is non-null and not
 * blank, and each followed by a divider. A click passes that row's URL to onOpenLink.
 */
@Composable
fun DocumentLinks(
    primaryLinkUrl: String?,
    secondaryLinkUrl: String?,
    modifier: Modifier = Modifier,
    onOpenLink: (String) -> Unit,
) {
    Column(modifier = modifier) {
        if (primaryLinkUrl != null && !primaryLinkUrl.isBlank()) {
            NavigationRow(
                stringResource(R.string.terms_of_use),
                documentIcon,
                null,
                externalLinkIcon,
                { onOpenLink(primaryLinkUrl) },
            )
            RowDivider(null)
        }
        if (secondaryLinkUrl != null && !secondaryLinkUrl.isBlank()) {
            NavigationRow(
                stringResource(R.string.privacy_policy),
                documentIcon,
                null,
                externalLinkIcon,
                { onOpenLink(secondaryLinkUrl) },
            )
            RowDivider(null)
        }
    }
}

/**
 * Lists tip labels as chips. ChipSelector reports a chip index, which is mapped back to the
 * TipOption at the same position, so labels and options must stay in the same order.
 */
@Composable
fun TipSelector(
    tipOptions: List<TipOption>,
    onTipSelection: (TipOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    val labels = tipOptions.map { it.label }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacingMedium, Alignment.CenterVertically),
    ) {
        Text(
            text = stringResource(R.string.tip_title),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium,
        )
        ChipSelector.Content(
            labels,
            { index: Int -> onTipSelection(tipOptions[index]) },
            Modifier.align(Alignment.Start).fillMaxWidth(),
            false,
        )
    }
}

/**
 * Returns composable content for the subtitle when one exists and arrowVisible is set, otherwise
 * for the title, otherwise null. Example: title "A", subtitle "B" and arrowVisible false give
 * content showing "A".
 */
fun optionalContentLambda(
    title: String?,
    subtitle: String?,
    arrowVisible: Boolean,
): (@Composable () -> Unit)? {
    return when {
        subtitle != null && arrowVisible -> (@Composable {
            Text(text = subtitle)
        })
        title != null -> (@Composable {
            Text(text = title)
        })
        else -> null
    }
}

/**
 * Logs at FINE on TaskRunner's logger: the queue name, then the message left-aligned and padded to
 * 22 characters, then a colon and the task name.
 */
fun logWithTag(task: Task, queue: TaskQueue, message: String) {
    TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Parses ISO-8601 durations of the form [sign]P[nD][T[nH][nM][n[.f]S]]. Days are allowed only
 * before T and hours, minutes and seconds only after it, each at most once and in descending
 * order. Example: "PT1H30M" adds 1 hour and 30 minutes.
 */
fun parseIsoDuration(value: String): Duration {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    val firstChar = value[0]
    val startIndex = if (firstChar == '+' || firstChar == '-') 1 else 0
    // Only a leading minus negates, and it applies to the total at the end, so "-P1DT2.5S" is
    // minus 1 day 2.5 seconds.
    val isNegative = startIndex > 0 && value.startsWith('-')
    if (length <= startIndex) {
        throw IllegalArgumentException("No components")
    }
    if (value[startIndex] != 'P') {
        throw IllegalArgumentException()
    }
    var index = startIndex + 1
    // "P" alone, or a sign followed only by "P", has no component and is rejected.
    if (index == length) {
        throw IllegalArgumentException()
    }
    var previousUnit: DurationUnit? = null
    var result = Duration.ZERO
    var isTimeComponent = false
    while (index < length) {
        if (value[index] == 'T') {
            // T may appear once and must be followed by at least one component, so "PT" and
            // "PTT1H" both fail.
            if (isTimeComponent || ++index == length) {
                throw IllegalArgumentException()
            }
            isTimeComponent = true
            continue
        }
        var end = index
        // The number runs over digits, signs and dots, so "PT-5S" reads -5 and adds minus five
        // seconds.
        while (end < value.length) {
            val char = value[end]
            if (char !in '0'..'9' && char !in "+-.") {
                break
            }
            end++
        }
        val component = value.substring(index, end)
        if (component.isEmpty()) {
            throw IllegalArgumentException()
        }
        val unitIndex = index + component.length
        // A number that ends the string has no unit letter and is rejected.
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[unitIndex]
        index = unitIndex + 1
        val unit = if (!isTimeComponent) {
            // Before T only days are accepted, so "P1Y" and "P2W" fail here.
            if (unitChar != 'D') {
                throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            DurationUnit.DAYS
        } else {
            when (unitChar) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
            }
        }
        // DurationUnit is ordered from nanoseconds up to days, so each unit must be smaller than
        // the one before it. "PT30M1H" fails, and so does a repeated unit.
        if (previousUnit != null && previousUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = component.indexOf('.')
        // Only seconds may carry a fraction, and it needs digits before the dot. For other units,
        // or for "PT.5S", the dotted text reaches toLong and throws NumberFormatException.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val whole = component.substring(0, dotIndex)
            val wholeResult = result + parseLongSafe(whole).toDuration(unit)
            // The substring starts at the dot, so ".25" parses as 0.25 and becomes 250,000,000 ns.
            val fraction = component.substring(dotIndex).toDouble()
            val fractionNanos = convertDurationUnit(fraction, unit, DurationUnit.NANOSECONDS)
            require(!fractionNanos.isNaN()) { "Duration value cannot be NaN." }
            val roundedNanos = fractionNanos.roundToLong()
            // Nanoseconds are added directly when they fit the range tested here; otherwise the
            // fraction is converted and rounded to milliseconds.
            result = wholeResult + if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                roundedNanos.nanoseconds
            } else {
                convertDurationUnit(fraction, unit, DurationUnit.MILLISECONDS).roundToLong().milliseconds
            }
        } else {
            // Whole components go through parseLongSafe, so very long digit strings saturate
            // instead of throwing.
            result += parseLongSafe(component).toDuration(unit)
        }
        previousUnit = unit
    }
    return if (isNegative) -result else result
}

/**
 * Multiplies when the target unit is finer: 0.5 SECONDS to NANOSECONDS is 0.5 * 1,000,000,000. For
 * a coarser target the first conversion truncates to 0, so the value is divided by the source
 * count per target unit instead: 500 NANOSECONDS to MILLISECONDS is 500 / 1,000,000.
 */
private fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val sourceInTargets = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
    if (sourceInTargets > 0) {
        return value * sourceInTargets
    }
    return value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
}

/** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
fun checkAppOpPermission(
    context: Context,
    permission: String,
): Int {
    // The check always uses this process's own pid and uid.
    val pid = Process.myPid()
    val uid = Process.myUid()
    val ownPackageName: String? = context.packageName

    // A plain permission denial is reported before any app-op lookup.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
    }
    // A permission with no associated app op counts as granted once the plain check has passed.
    val op = AppOpsManager.permissionToOp(permission) ?: return 0
    // When the context has no package name, the first package registered for this uid is used; an
    // empty or null list gives -1.
    val packageName: String = ownPackageName ?: run {
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        if (packagesForUid == null || packagesForUid.isEmpty()) {
            return -1
        }
        packagesForUid[0]
    }
    // uid came from Process.myUid, so this branch is taken whenever the package name came from the
    // context; the else branch covers the getPackagesForUid fallback.
    val mode: Int = if (Process.myUid() == uid &&
        Objects.equals(context.packageName, packageName)
    ) {
        // From API 29 the op is checked without being noted, first for Binder's calling uid and
        // then, if that allowed it, for this uid and opPackageName. Older versions note a proxy op
        // instead.
        if (Build.VERSION.SDK_INT >= 29) {
            val appOps = context.getSystemService(AppOpsManager::class.java)
            var result = appOps?.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                ?: AppOpsManager.MODE_IGNORED
            if (result == 0) {
                result = appOps?.checkOpNoThrow(op, uid, context.opPackageName)
                    ?: AppOpsManager.MODE_IGNORED
            }
            result
        } else {
            context.getSystemService(AppOpsManager::class.java)?.noteProxyOpNoThrow(op, packageName)
                ?: AppOpsManager.MODE_IGNORED
        }
    } else {
        context.getSystemService(AppOpsManager::class.java)?.noteProxyOpNoThrow(op, packageName)
            ?: AppOpsManager.MODE_IGNORED
    }
    // MODE_ALLOWED is 0. Any other mode, including the MODE_IGNORED used when AppOpsManager is
    // unavailable, becomes -2.
    return if (mode != 0) -2 else 0
}
