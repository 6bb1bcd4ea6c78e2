// Stand in for the R8-renamed members that UiHelpers calls on real library classes (Compose text and
// modifiers, Gson, Google Play services) and on R8-merged holders (Datadog RUM model fromJson), each
// handing on to the real member. Same package as UiHelpers, so no import is needed there.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.progress

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.model.ImageMap
import c4.RumPart
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import status.Status

// Modifier.then; a border of a Float width in dp.
internal fun Modifier.j(other: Modifier): Modifier = then(other)
internal fun BorderModifierNodeElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(Dp(width), brush, shape)

// The restart lambda of a composable that returns early.
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

// TextStyle's span (a), paragraph (b) and platform (c) parts.
internal val TextStyle.a: SpanStyle get() = toSpanStyle()
internal val TextStyle.b: ParagraphStyle get() = toParagraphStyle()
internal val TextStyle.c get() = platformStyle

// SpanStyle's fields, boxed and packed the way JVM-form code reads them.
internal val SpanStyle.a get() = textForegroundStyle
internal val SpanStyle.b: Long get() = fontSize.packedValue
internal val SpanStyle.c get() = fontWeight
internal val SpanStyle.d: H0.w? get() = fontStyle?.let { H0.w(it.value) }
internal val SpanStyle.e: H0.x_2? get() = fontSynthesis?.let { H0.x_2(it.value) }
internal val SpanStyle.f get() = fontFamily
internal val SpanStyle.g get() = fontFeatureSettings
internal val SpanStyle.h: Long get() = letterSpacing.packedValue
internal val SpanStyle.i: N0.a_2? get() = baselineShift?.let { N0.a_2(it.multiplier) }
internal val SpanStyle.j get() = textGeometricTransform
internal val SpanStyle.k get() = localeList
internal val SpanStyle.l: Long get() = background.value.toLong()
internal val SpanStyle.m get() = textDecoration
internal val SpanStyle.n get() = shadow
internal val SpanStyle.o get() = platformStyle
internal val SpanStyle.p get() = drawStyle

// ParagraphStyle's fields.
internal val ParagraphStyle.a: Int get() = textAlign.value
internal val ParagraphStyle.b: Int get() = textDirection.value
internal val ParagraphStyle.c: Long get() = lineHeight.packedValue
internal val ParagraphStyle.d_2 get() = textIndent
internal val ParagraphStyle.e get() = platformStyle
internal val ParagraphStyle.f get() = lineHeightStyle
internal val ParagraphStyle.g: Int get() = C0.lineBreakCode(lineBreak)
internal val ParagraphStyle.h: Int get() = C0.hyphensCode(hyphens)
internal val ParagraphStyle.i get() = textMotion

// The image URL of a campaign.
internal fun ImageMap.urlFor(ratio: model.ImageAspect, size: model.ImageSize): String? = url(ratio, size)

// Google Play services: the maps creator, which needs Play services (absent on this host).
internal fun G2.f.F(context: android.content.Context): t5.d = throw GooglePlayServicesNotAvailableException(1)

// Gson: JsonObject.get and its members; JsonElement's typed getters (a missing element throws, as Gson's
// platform-typed calls do); JsonArray's elements.
internal fun JsonObject.r(name: String): JsonElement? = get(name)
internal val JsonObject.a: Map<String, JsonElement> get() = asMap()
internal fun JsonElement?.m(): String = this!!.asString
internal fun JsonElement?.k(): Long = this!!.asLong
internal fun JsonElement?.l(): Number = this!!.asNumber
internal fun JsonElement?.h(): JsonObject = this!!.asJsonObject
internal fun JsonElement?.g(): JsonArray = this!!.asJsonArray
internal fun JsonElement?.c(): Boolean = this!!.asBoolean
internal val JsonArray.a: List<JsonElement> get() = asList()

// Datadog's RUM enums by json name: resource types (f), methods (c), view loading types (j); ordinals from 1.
private val resourceTypes = listOf("beacon", "fetch", "xhr", "document", "native", "image", "js", "font", "css", "media", "other")
private val methods = listOf("POST", "GET", "HEAD", "PUT", "DELETE", "PATCH")
private val loadingTypes = listOf(
    "initial_load", "route_change", "activity_display", "activity_redisplay", "fragment_display", "fragment_redisplay",
    "view_controller_display", "view_controller_redisplay",
)
internal fun c4.Q_2.f(ordinal: Int): String = resourceTypes[ordinal - 1]
internal fun c4.Q_2.c(ordinal: Int): String = methods[ordinal - 1]
internal fun c4.Q_2.j(ordinal: Int): String = loadingTypes[ordinal - 1]

// Datadog RUM model parts' fromJson, merged by R8 into unrelated holders; each part is kept as its JSON.
internal fun t6.b_2.v(json: JsonObject) = RumPart(json)
internal fun g9.q_2.q(json: JsonObject) = RumPart(json)
internal fun c9.a_2.H(json: JsonObject) = RumPart(json)
internal fun c9.a_2.I(json: JsonObject) = RumPart(json)
internal fun l5.f.a0(json: JsonObject) = RumPart(json)
internal fun L7.a_2.p(json: JsonObject) = RumPart(json)
internal fun W9.d.t(json: JsonObject) = RumPart(json)
internal fun W9.l_2.l(json: JsonObject) = RumPart(json)
internal fun j5.a_2.Q(json: JsonObject) = RumPart(json)
internal fun Status.Companion.v(json: JsonObject) = RumPart(json)


// A material button whose colours may be left to the theme.
internal fun L.a1_2.j(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: androidx.compose.material3.ButtonColors?,
    elevation: androidx.compose.material3.ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, composer: Composer?, changed: Int,
) = app.compose.runComposable(composer) {
    androidx.compose.material3.Button(
        onClick, modifier, enabled, shape, colors ?: androidx.compose.material3.ButtonDefaults.buttonColors(), elevation, border,
        contentPadding, interactionSource, app.compose.composableAs(content),
    )
}

// The email field in its JVM form: value, enabled, placeholder, keyboard actions and options, change handler
// (the other slots are left to their defaults).
internal fun j5.a_2.o(
    value: String, modifier: Modifier?, singleLine: Boolean, label: String?, enabled: Boolean, errorText: String?, placeholder: String?,
    showLabel: Boolean, keyboardActions: androidx.compose.foundation.text.KeyboardActions,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions, onValueChange: (String) -> Unit, composer: Composer?,
    changed: Int, changed1: Int, defaults: Int,
) = app.compose.runComposable(composer) {
    androidx.compose.material3.OutlinedTextField(
        value, onValueChange, (modifier ?: Modifier).fillMaxWidth(),
        enabled = enabled, placeholder = placeholder?.let { { androidx.compose.material3.Text(it) } },
        isError = errorText != null, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
    )
}

// FontFamily.Default as the obfuscated H0.p_2 (an alias of FontFamily) names it.
internal val androidx.compose.ui.text.font.FontFamily.Companion.a get() = androidx.compose.ui.text.font.FontFamily.Default
