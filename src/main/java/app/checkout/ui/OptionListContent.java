/*
 * One content lambda type that serves two layouts, picked by the mode field that each constructor
 * sets. Mode 0 holds a list and a Function1 and draws the list through ListRows with a label, top
 * padding and a remembered ToggleLambda that wraps the callback. Mode 1 holds a ListItemModel and
 * an Integer and passes two composable lambdas built from them to L.T_2.b. payload and extra are
 * typed Object so one pair of fields can carry either set of inputs, and invoke casts them back
 * according to mode.
 */
package app.checkout.ui;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.rows.ListRows;
import app.ui.nav.ListItemModel;
import app.ui.nav.ItemRowLambda;
import app.account.ComposableAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class OptionListContent implements Function2 {

    /**
     * The first constructor sets 0 and the second sets 1; in invoke any value other than 0 falls
     * into the model branch.
     */
    public final int mode;
    /**
     * Holds a List in mode 0 and a ListItemModel in mode 1; casting it for the other mode throws
     * ClassCastException.
     */
    public final Object payload;
    /**
     * Holds a Function1 callback in mode 0 and an Integer in mode 1.
     */
    public final Object extra;
    public final boolean expanded;

    public OptionListContent(List payload, boolean expanded, Function1 extra) {
        this.mode = 0;
        this.payload = payload;
        this.expanded = expanded;
        this.extra = extra;
    }

    public OptionListContent(ListItemModel payload, Integer extra, boolean expanded) {
        this.mode = 1;
        this.payload = payload;
        this.extra = extra;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        switch (mode) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    // Skip rule: flags whose low two bits equal 2, together with a skipping
                    // composer, end the group and return Unit without drawing.
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer2;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                    }
                    ListRows listRows = ListRows.modelInstance;
                    Modifier padding = androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 0.0f, 4, 0.0f, 0.0f, 13);
                    java.lang.String label = StringResources_androidKt.stringResource(R.string.options_list_label, composer2, 0);
                    
                    Composer composerImpl = (Composer) composer2;
                    composerImpl.startReplaceableGroup(784777634);
                    // Only the callback is tracked: a different Function1 gets a new ToggleLambda
                    // wrapper, otherwise the wrapper from the previous pass is reused.
                    boolean invalid = composerImpl.changed(extra);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ToggleLambda(1, (Function1) extra);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 toggleAction = (Function1) rememberedValue;
                    composerImpl.endReplaceableGroup();
                    
                    // expanded is forwarded unchanged, and the callback passed here is the
                    // remembered ToggleLambda wrapper, not the raw extra callback.
                    listRows.drawItemList((java.util.List) payload, false, label, padding, null, expanded, toggleAction, composerImpl, 3120, 16);
                    break;
                }
            default:
                {
                    Composer composer2 = (Composer) composer;
                    if ((((Number) arg2).intValue() & 3) == 2) {
                        Composer composerImpl = (Composer) composer2;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                    }
                    // These casts match only what the second constructor stored; a mode 0 instance
                    // never reaches this branch because it matches case 0.
                    Integer checkImage = (Integer) extra;
                    ListItemModel model = (ListItemModel) payload;
                    
                    // The leading lambda captures the model and the Integer, and the trailing one
                    // captures expanded and the model; each is created with its own fixed key.
                    ComposableLambda leadingContent = ComposableLambdaKt.composableLambda(composer2, -649178068, true, new ComposableAction(14, model, checkImage));
                    ComposableLambda trailingContent = ComposableLambdaKt.composableLambda(composer2, 1806233322, true, new ItemRowLambda(expanded, model));
                    
                    L.T_2.b(leadingContent, null, trailingContent, composer2, 390);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
