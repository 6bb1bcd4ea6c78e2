/*
 * Empty composable body shared as a singleton: it draws nothing, only honors Compose's skip
 * request, and returns Unit either way.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {

    @Override
    public Object invoke(Object object, Object object2) {

        Composer composer = (Composer) object;

        // Nothing to draw; only skips the group when recomposition may be skipped
        if (((((Number) object2).intValue() & 3) == 2) && (((ComposerImpl)composer).getSkipping()))

            ((ComposerImpl)composer).skipToGroupEnd();


        return Unit.INSTANCE;
    }

    /**
     * Single shared instance; ToolbarDefaults wraps this object, which works because the body
     * keeps no per-call state.
     */
    public static final ToolbarContent INSTANCE = new ToolbarContent();

}
