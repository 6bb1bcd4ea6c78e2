/*
 * Composable content that renders one text field through DateConverter.render, feeding it the
 * current text, the value-change and done callbacks, keyboard options and keyboard actions built
 * around a remembered KeyboardDoneAction. The constructor captures every input, and invoke reads
 * them on each composition. It turns a null text into an empty string and uses the two flags to
 * pick an optional trailing hint or error label. The only cached object is the KeyboardDoneAction,
 * which is rebuilt when onTextClick changes.
 */
package app.checkout.ui;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.menu.sections.DateConverter;

public final class LabeledTextFieldContent implements Function2 {

    public final String text;
    public final Function0 onTextClick;
    public final Function1 onValueChange;
    public final boolean showHint;
    public final boolean showError;
    public final Function1 onDone;

    public LabeledTextFieldContent(String str, Function0 function0, boolean showHint, boolean showError, Function1 onValueChange, Function1 onDone) {
        this.text = str;
        this.onTextClick = function0;
        this.showHint = showHint;
        this.showError = showError;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        Composer composer2 = (Composer) composer;
        // Same skip rule as the other content lambdas: flags whose low two bits equal 2, together
        // with a skipping composer, end the group early and return Unit.
        if ((((Number) arg2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.c_2.a;
        String displayText = text;
        // A null text is shown as an empty field rather than being passed through to the renderer.
        if (displayText == null) {
            displayText = "";
        }
        
        // The keyboard options are created on every composition and are not remembered, unlike the
        // done action below.
        KeyboardOptions options = F.d0_2.d0_2(3, 0, 7, 22);
        
        Composer composerImpl = (Composer) composer2;
        composerImpl.startReplaceableGroup(-572711778);
        // Only onTextClick is checked, because it is the only captured value the
        // KeyboardDoneAction is built from; the 3 passed beside it is a constant.
        boolean invalid = composerImpl.changed(onTextClick);
        Object rememberedValue = composerImpl.rememberedValue();
        // On first composition rememberedValue equals getEmpty(), which forces the action to be
        // created once even though changed reports false.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new KeyboardDoneAction(3, onTextClick);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function1 doneAction = (Function1) rememberedValue;
        composerImpl.endReplaceableGroup();
        
        KeyboardActions style = F.c0_2.c0_2(doneAction, null, 62);
        
        // The hint text wins over the error text when both flags are set.
        ComposableLambdaImpl trailingContent = null;
        // With neither flag set, trailingContent stays null and the renderer receives no trailing
        // content.
        if (showHint) {
            // Both branches share the key 1846394592 and differ only in the string resource they
            // show.
            trailingContent = new ComposableLambdaImpl(1846394592, true, new StringResource(R.string.numbers_only_hint));
        } else if (showError) {
            trailingContent = new ComposableLambdaImpl(1846394592, true, new StringResource(R.string.invoice_reference_required));
        }

        // Arguments are positional: displayText comes first, onValueChange second,
        // trailingContent, options and style sit in their fixed slots, and onDone follows the 90,
        // so any change to this list must match the callee's parameter order exactly.
        DateConverter.render(
                displayText,
                onValueChange,
                modifier,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                trailingContent,
                false,
                null,
                options,
                style,
                false,
                90,
                onDone,
                0,
                null,
                null,
                null,
                composerImpl,
                384,
                1572864,
                0,
                3972088
        );

        return Unit.INSTANCE;
    }
}
