/*
 * Composable body chosen by id that either shows the toast host or posts a details-saved toast. Id
 * 4 writes a new Info toast into the shared MutableState. Every other id reads that state as a
 * ToastHostState and hands it to ToastHost.Content. Both paths skip the whole group when Compose
 * signals that it may.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.R;
import app.ui.toast.ToastHostState;
import app.ui.toast.Toast;
import app.ui.toast.ToastHost;
import app.ui.toast.ToastLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ScreenContent implements Function2 {


    @Override
    public Object invoke(Object object, Object object2) {

        // v masks the low two change-flag bits; for example, flags 3 gives 3 & 3 = 3 and draws,
        // while flags 2 skips whenever the composer is skipping.
        int v = 3;

        // All the listed cases fall through to default, so only id 4 behaves differently.
        switch(id) {

            case 0:

            case 1:

            case 2:

            case 3:

            case 5:

            case 6:

            case 7:

            case 8:

            case 9:

            case 10:

            case 11:

            case 12:

            case 13:

            case 14:

            default:

                Composer composer = (Composer) object;
    
                if (((((Number) object2).intValue() & v) == 2) && (((ComposerImpl)composer).getSkipping()))
    
                    ((ComposerImpl)composer).skipToGroupEnd();
    
                else {
    
                    ToastHost host = ToastHost.instance;
    
                    // The cast requires state to hold a ToastHostState for these ids; any other
                    // value throws ClassCastException here.
                    ToastHostState hostState = (ToastHostState) state.getValue();
    
                    host.Content(hostState, null, composer, 0);
                }
    
                return Unit.INSTANCE;

            case 4:

                composer = (Composer) object;

                if (((((Number) object2).intValue() & v) == 2) && (((ComposerImpl)composer).getSkipping()))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    ToastLevel level = ToastLevel.Info;

                    String message = StringResources_androidKt.stringResource(R.string.details_saved_toast, composer, 0);

                    // The toast carries the localized saved message at Info level and replaces
                    // whatever the state held, so an id 4 instance needs a state that accepts a
                    // Toast.
                    Toast toast = new Toast(message, level, 1);

                    state.setValue(toast);
                }

                return Unit.INSTANCE;

        }
    }

    public final int id;

    /**
     * Shared with the caller; it is read by the host branch and written by id 4.
     */
    public final MutableState state;

    public ScreenContent(MutableState current, int value) {
        
        id = value;

        state = current;
    }



}
