/*
 * Composes a text-field row in one of two forms, chosen by kind. Kind 0 emits a layout node by
 * hand: it builds a measure policy from y.X_2.a with 8 dp horizontal spacing and top alignment,
 * creates or reuses the node, then places a weighted outlined code field and a button from
 * j5.a_2.d. Both of those are wired to remembered callbacks built from the code, edit, error and
 * applied states. Kind 1 draws one full-width outlined field from plain values. Both kinds can
 * skip their whole body.
 */
package app.checkout.ui

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.LayoutWeightElement
import app.input.CodeChangeHandler
import app.offers.ApplyCodeAction
import ui.components.TextFields

/**
 * Content of a text field row. Kind 0 is the code field with its apply button, kind 1 is a single
 * full-width field. The shared slots hold different values per kind, see the field comments.
 */
class OfferFieldContent : (Any?, Any?) -> Any? {
    /**
     * The first constructor sets 0 and the second sets 1. invoke treats every value other than 0
     * like kind 1.
     */
    val kind: Int
    /**
     * Kind 0 shows supporting text only when this is non-null. Kind 1 passes it to j5.a_2.w to
     * build the label content.
     */
    val label: String?
    val onSubmit: (String) -> Unit

    /** Kind 0: state of the entered code. Kind 1: text passed to the label content. */
    val text: Any?

    /** Kind 0: boolean state passed to the trailing icon and the button. Kind 1: field value. */
    val value: Any?

    /** Kind 0: state of the error message. Kind 1: icon content of the field. */
    val slot: Any?

    /** Kind 0: boolean state for the applied code. Kind 1: interaction source of the field. */
    val extra: Any?
    val isError: Boolean
    /**
     * In kind 0 this goes only to the trailing icon content, while the code field edits through
     * the remembered change handler. Kind 1 gives it to the field directly.
     */
    val onValueChange: (String) -> Unit

    /**
     * Stores the four states in the shared slots that invoke reads back with casts in kind 0.
     */
    constructor(
        label: String?,
        onSubmit: (String) -> Unit,
        codeState: MutableState<Any?>,
        editState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        appliedState: MutableState<Any?>,
        isError: Boolean,
        onValueChange: (String) -> Unit,
    ) {
        kind = 0
        this.label = label
        this.onSubmit = onSubmit
        text = codeState
        value = editState
        slot = errorState
        extra = appliedState
        this.isError = isError
        this.onValueChange = onValueChange
    }

    /**
     * Stores plain values in the shared slots. The icon content goes into slot and the interaction
     * source into extra.
     */
    constructor(
        label: String?,
        isError: Boolean,
        text: String,
        onSubmit: (String) -> Unit,
        value: String,
        onValueChange: (String) -> Unit,
        iconContent: V.a_2,
        interactionSource: MutableInteractionSource,
    ) {
        kind = 1
        this.label = label
        this.isError = isError
        this.text = text
        this.onSubmit = onSubmit
        this.value = value
        this.onValueChange = onValueChange
        slot = iconContent
        extra = interactionSource
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 and the composer is skipping, the body is
                // skipped and the earlier output is kept. For example, p2 = 6 gives 6 and 3 = 2,
                // while p2 = 1 always recomposes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The row and the button both use the same 4 dp top padding.
                    val topPadding = 4f
                    val rowModifier: Modifier =
                        modifier.padding(top = topPadding.dp)
                    val arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(693286680)
                    val measurePolicy: MeasurePolicy = y.X_2.a(arrangement, Alignment.Top, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compoundKeyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    val skippableContent: V.a_2 = s0.V_2.i(rowModifier)
                    // Emitting a node needs an applier. Without one, invalidApplier is called and
                    // the branch ends in a throw.
                    if (composerImpl.applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the updates below are applied to it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updater.set writes the measure policy and the composition locals only when
                    // inserting or when the value differs from the one stored before.
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when inserting or when the stored value differs, so
                    // an unchanged hash is not written again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        e.d.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    e.d.w(0, skippableContent, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
                    val fieldModifier: Modifier = modifier.height(IntrinsicSize.Max)
                    if (!(1.0f > 0.0)) {
                        val message = StringBuilder("invalid weight ").append(1.0f)
                            .append("; must be greater than zero").toString()
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightedModifier: Modifier =
                        fieldModifier.then(LayoutWeightElement(1.0f, true))
                    val codeState = this.text as MutableState<Any?>
                    val code = codeState.value as String
                    val appliedState = extra as MutableState<Any?>
                    val enabled = !j5.a_2.g(appliedState)
                    val errorState = this.slot as MutableState<Any?>
                    // This is true for any non-null message. It becomes the field's error flag.
                    val hasErrorMessage = errorState.value as String? != null
                    val supportingText: ComposableLambdaImpl?
                    if (this.label != null) {
                        val applied = appliedState.value as Boolean
                        val errorMessage = errorState.value as String?
                        val supportingContent = SupportingTextContent(applied, errorMessage)
                        supportingText = ComposableLambdaImpl(-1080814744, true, supportingContent)
                    } else {
                        supportingText = null
                    }
                    val keyboardOptions = F.d0_2(0, 6, 7, 17)
                    val applied = appliedState.value as Boolean
                    val colors: TextFieldColors
                    // Applied codes get TextFields.appliedColors, and any other state gets
                    // TextFields.defaultColors.
                    if (applied) {
                        composerImpl.startReplaceableGroup(-450297839)
                        colors = TextFields.appliedColors(composerImpl)
                        composerImpl.endReplaceableGroup()
                    } else {
                        if (applied) {
                            throw s.C_2.f(-450299450, composerImpl, false)
                        }
                        composerImpl.startReplaceableGroup(-450295504)
                        colors = TextFields.defaultColors(composerImpl)
                        composerImpl.endReplaceableGroup()
                    }
                    composerImpl.startReplaceableGroup(-450271025)
                    val onSubmit = this.onSubmit
                    // The submit action is rebuilt only when onSubmit or codeState changes.
                    // Otherwise the remembered CodeSubmitAction stays in use for the keyboard's
                    // done action.
                    val submitChanged = composerImpl.changed(onSubmit) or composerImpl.changed(codeState)
                    var submitAction = composerImpl.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (submitChanged || submitAction === empty) {
                        submitAction = CodeSubmitAction(1, codeState, onSubmit)
                        composerImpl.updateRememberedValue(submitAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDone = submitAction as (Any?) -> Unit
                    composerImpl.endReplaceableGroup()
                    val keyboardActions = F.c0_2(onDone, null, 62)
                    composerImpl.startReplaceableGroup(-450268439)
                    val codeChanged = composerImpl.changed(codeState)
                    val editState = this.value as MutableState<Any?>
                    // A change in any of the code, edit or error states creates a new
                    // CodeChangeHandler of kind 1.
                    val changeChanged = codeChanged or composerImpl.changed(editState) or composerImpl.changed(errorState)
                    var changeHandler = composerImpl.rememberedValue()
                    if (changeChanged || changeHandler === empty) {
                        changeHandler = CodeChangeHandler(codeState, editState, errorState, 1)
                        composerImpl.updateRememberedValue(changeHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCodeChange = changeHandler as (Any?) -> Unit
                    composerImpl.endReplaceableGroup()
                    // The field's error flag comes from hasErrorMessage. The constructor's isError
                    // reaches only the trailing icon content, together with codeState, editState
                    // and onValueChange.
                    TextFields.OutlinedField(
                        code, onCodeChange, weightedModifier, enabled, false, null, null, null, null,
                        composableLambda(
                            composerImpl,
                            -707557038,
                            true,
                            TrailingIconContent(isError, codeState, editState, onValueChange),
                        ),
                        supportingText, hasErrorMessage, null, keyboardOptions, keyboardActions, false, null,
                        null, 0, null, null, colors, composerImpl, 805306368, 0, 0, 2068976,
                    )
                    val buttonModifier: Modifier =
                        modifier.padding(top = topPadding.dp)
                    // The button gets the edit flag and the applied flag as read in this
                    // composition.
                    val edited = editState.value as Boolean
                    val appliedNow = appliedState.value as Boolean
                    composerImpl.startReplaceableGroup(-450254778)
                    val clickChanged = composerImpl.changed(appliedState) or composerImpl.changed(codeState) or
                        composerImpl.changed(errorState) or composerImpl.changed(onSubmit)
                    var clickAction = composerImpl.rememberedValue()
                    if (clickChanged || clickAction === empty) {
                        // The click action is recreated if the applied, code or error state or
                        // onSubmit changes, so the button never calls a stale onSubmit.
                        clickAction = ApplyCodeAction(onSubmit, appliedState, codeState, errorState, 1)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = clickAction as () -> Unit
                    composerImpl.endReplaceableGroup()
                    j5.a_2.d(384, composerImpl, buttonModifier, onClick, edited, appliedNow)
                    e.d.y(composerImpl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 1 reads text and value as strings, and label may be null.
                    val fillModifier: Modifier = Modifier.fillMaxWidth()
                    val label = this.label
                    val showError = isError
                    val labelContent: V.a_2 = j5.a_2.w(label, this.text as String, showError)
                    // onSubmit is handed to the keyboard actions directly, without a remembered
                    // wrapper.
                    val keyboardActions = F.c0_2(onSubmit, null, 62)
                    val keyboardOptions = F.d0_2(0, 4, 7, 19)
                    // slot is cast to the field's icon content and extra to the interaction source
                    // given to the field.
                    @Suppress("UNCHECKED_CAST")
                    TextFields.OutlinedField(
                        this.value as String, onValueChange, fillModifier, false, false, null, null, null,
                        this.slot as (Any?, Any?) -> Any?, null, labelContent,
                        isError, null, keyboardOptions, keyboardActions, false, null, null, 1, extra as MutableInteractionSource, null,
                        null, composer, 100663680, 100663296, 0, 3379960,
                    )
                }
                return Unit
            }
        }
    }
}
