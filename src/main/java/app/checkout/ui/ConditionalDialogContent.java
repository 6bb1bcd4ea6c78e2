/*
 * Composable content that, only while enabled is true, hands a remembered SheetActionHandler as
 * the first argument to L.a1_2.f, and draws nothing otherwise. The handler is built from onAction
 * and the two MutableState fields. It is reused across recompositions until the composer reports
 * that one of those three values changed. Every input is captured in the constructor, and the
 * Composer and the changed-flags int arrive through invoke.
 */
package app.checkout.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalDialogContent implements Function2 {

    public final boolean enabled;
    public final MutableState leftState;
    public final MutableState rightState;
    public final Function1 onAction;

    public ConditionalDialogContent(boolean enabled, MutableState leftState, MutableState rightState, Function1 function1) {
        this.enabled = enabled;
        this.leftState = leftState;
        this.rightState = rightState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        Composer composer2 = (Composer) composer;
        // The body is skipped when the low two bits of the flags argument equal 2 and the composer
        // reports skipping; for example flags 6 gives 6 & 3 = 2, so with skipping true the group
        // ends and Unit is returned.
        if ((((Number) arg2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // With enabled false, no replaceable group is started and nothing is remembered or drawn.
        if (enabled) {
            composer2.startReplaceableGroup(644048352);
            // Rebuild the cached handler only when one of the captured values changed.
            boolean invalid = composer2.changed(leftState) | composer2.changed(rightState) | composer2.changed(onAction);
            // Because the line above uses | rather than ||, all three changed calls run on every pass,
            // even after one of them returns true.
            Object rememberedValue = composer2.rememberedValue();
            // getEmpty() marks a slot that has never held a value, so the handler is also created
            // on the first pass even when no changed call returns true.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SheetActionHandler(onAction, leftState, rightState, 0);
                composer2.updateRememberedValue(rememberedValue);
            }
            // Closes the group opened with key 644048352; the start and end calls must stay paired
            // or the composer's group structure no longer matches.
            composer2.endReplaceableGroup();
            L.a1_2.f((Function0) rememberedValue, null, false, null, null, ComposableSingletons.placeholderBlock, composer2, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
