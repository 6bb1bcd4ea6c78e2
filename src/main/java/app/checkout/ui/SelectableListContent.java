/*
 * Composable content that stacks up to three selection lists through
 * SelectionListComponents.drawList: a one-item header list, a primary list and a secondary list,
 * each drawn only when its field is non-null. The primary and secondary lists report changes to
 * their own callbacks and use their own enabled flags. The secondary list also gets a default
 * entry that stands for no selection. The header is drawn with selection off and a fresh
 * StateUpdater as its callback.
 */
package app.checkout.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.account.StateUpdater;
import app.ui.select.SelectItem;
import app.ui.selection.SelectionListComponents;
import app.ui.theme.Spacing;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SelectableListContent implements Function2 {

    public final SelectItem header;
    public final java.util.List primaryItems;
    public final java.util.List secondaryItems;
    public final boolean primarySelectable;
    public final Function1 onPrimaryChange;
    public final boolean secondaryEnabled;
    public final Function1 onSecondaryChange;

    public SelectableListContent(SelectItem selectItem, java.util.List list, java.util.List list2, boolean z, Function1 function1, boolean z2, Function1 function12) {
        this.header = selectItem;
        this.primaryItems = list;
        this.secondaryItems = list2;
        this.primarySelectable = z;
        this.onPrimaryChange = function1;
        this.secondaryEnabled = z2;
        this.onSecondaryChange = function12;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        Composer composer2 = (Composer) composer;
        // Skip rule: flags whose low two bits equal 2, together with a skipping composer, return
        // Unit before any list is drawn.
        if ((((Number) arg2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer2;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        
        Composer composerImpl = (Composer) composer2;
        // Wrapping each optional block in a replaceable group with its own key lets the header
        // appear or vanish without disturbing the primary list's slots.
        composerImpl.startReplaceableGroup(-494777531);
        SelectionListComponents selectionListComponents = SelectionListComponents.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        
        if (header != null) {
            Modifier padding = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, Spacing.small, 0.0f, 0.0f, 13);
            
            // A new StateUpdater is created on every pass; it is not remembered.
            StateUpdater listRows = new StateUpdater(13);
            // The header is wrapped in a one-element list so it can go through the same drawList
            // call as the other two lists.
            selectionListComponents.drawList(CollectionsKt.listOf(header), padding, false, null, 0L, listRows, composerImpl, 197000, 24);
        }
        
        // This end runs whether or not header is null, so it always closes the group started above.
        composerImpl.endReplaceableGroup();
        
        composerImpl.startReplaceableGroup(-494766418);
        if (primaryItems != null) {
            // The header gets Spacing.small above it, while the primary and secondary lists each
            // get Spacing.medium.
            Modifier padding2 = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, Spacing.medium, 0.0f, 0.0f, 13);
            selectionListComponents.drawList(primaryItems, padding2, primarySelectable, null, 0L, onPrimaryChange, composerImpl, 0, 24);
        }
        composerImpl.endReplaceableGroup();
        
        if (secondaryItems != null) {
            Modifier padding3 = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, Spacing.medium, 0.0f, 0.0f, 13);
            // The default entry uses the id NONE_SELECTED, a label from resources and false, and
            // is rebuilt on each pass; it fills the fourth argument, where the other two calls
            // pass null.
            SelectItem defaultItem = new SelectItem("NONE_SELECTED", StringResources_androidKt.stringResource(R.string.selection_none, composerImpl, 0), false);
            
            selectionListComponents.drawList(secondaryItems, padding3, secondaryEnabled, defaultItem, 0L, onSecondaryChange, composerImpl, 4096, 16);
        }
        
        return Unit.INSTANCE;
    }
}
