/*
 * Supplies the composable body for a dialog's top area, picking its content by a fixed id. Ids 0
 * to 5 and any other id draw a top bar with a localized title, a close icon and a color role,
 * while id 6 draws a padded "not now" text button instead. Each branch first checks whether
 * Compose may skip the group. Every clickable element calls the same onClose callback given at
 * construction.
 */
package app.account;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.R;
import app.core.support.TopBarLabels;
import common.CommonFunctions;
import icons.IconKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import theme.ColorRole;

/**
 * Implements Function2 so Compose can call it as a body taking a Composer and change flags; invoke
 * returns Unit in every branch.
 */
public final class DialogContent implements Function2 {

    /**
     * The id is read on each invoke, not at construction, so one class serves every dialog
     * variant; onClose is passed through unchanged to the top bar or the button.
     */
    public DialogContent(int id, Function0 onClose) {

        this.id = id;

        this.onClose = onClose;
    }


    @Override
    public Object invoke(Object object, Object object2) {

        // Ids 0 through 5 pick the title text and id 6 switches to a button; any other id, such as
        // 7 or -1, falls to the settings title in default.
        switch(id) {
        
            case 0:

                Composer composer = (Composer) object;

                // The second argument holds change flags: when its low two bits equal 2 and the
                // composer reports skipping, the group is skipped and nothing is looked up or
                // drawn. For example, flags 6 gives 6 & 3 = 2 and skips while skipping, but flags
                // 0 gives 0 and always draws.
                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    // stringResource is called inside composition with this composer, so the title
                    // follows the current locale when the body recomposes.
                    String title = StringResources_androidKt.stringResource(R.string.account_details_title, composer, 0);

                    IconKind back = IconKind.Close;

                    ColorRole fore = ColorRole.Surface;

                    // The same trailing two integers are passed in every top bar branch, so a
                    // change to TextLabel's argument list must be repeated in all seven calls.
                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

            case 1:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    String title = StringResources_androidKt.stringResource(R.string.contact_us_title, composer, 0);

                    IconKind back = IconKind.Close;

                    ColorRole fore = ColorRole.Surface;

                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

            case 2:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    String title = StringResources_androidKt.stringResource(R.string.messages_title, composer, 0);

                    IconKind back = IconKind.Close;

                    // Messages is the only top bar drawn with the Background color role; ids 0, 1,
                    // 3, 4, 5 and default use Surface.
                    ColorRole fore = ColorRole.Background;

                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

            case 3:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    String title = StringResources_androidKt.stringResource(R.string.orders_title, composer, 0);

                    IconKind back = IconKind.Close;

                    ColorRole fore = ColorRole.Surface;

                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

            case 4:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    String title = StringResources_androidKt.stringResource(R.string.sign_in, composer, 0);

                    IconKind back = IconKind.Close;

                    ColorRole fore = ColorRole.Surface;

                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

            case 5:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    String title = StringResources_androidKt.stringResource(R.string.create_account_title, composer, 0);

                    IconKind back = IconKind.Close;

                    ColorRole fore = ColorRole.Surface;

                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

            case 6:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    // Horizontal padding of 16 around the layout modifier
                    Modifier modifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 16, 0.0F, 2));

                    // The button text is the localized not-now string rather than a screen title.
                    String label = StringResources_androidKt.stringResource(R.string.not_now, composer, 0);

                    // onClose is the button's click action, the same callback the top bar branches
                    // attach to the close icon; the modifier adds navigation bar inset padding on
                    // top of the padded base, which keeps the button clear of the system
                    // navigation bar.
                    CommonFunctions.TextActionButton(onClose, modifier, null, label, false, null, 0L, 0L, null, null, composer, 0, 1012);
                }

                return Unit.INSTANCE;

            // Catches every id outside 0 to 6 and shows the settings title, so an unexpected id
            // still renders a closable top bar.
            default:

                composer = (Composer) object;

                if ((((((Number) object2).intValue() & 3) == 2) && ((((ComposerImpl)composer).getSkipping()))))

                    ((ComposerImpl)composer).skipToGroupEnd();

                else {

                    String title = StringResources_androidKt.stringResource(R.string.settings, composer, 0);

                    IconKind back = IconKind.Close;

                    ColorRole fore = ColorRole.Surface;

                    TopBarLabels.TextLabel(null, title, 0, fore, null, back, onClose, null, composer, 199680, 149);
                }

                return Unit.INSTANCE;

        }
    }

    /**
     * Selects the branch in invoke; values outside 0 to 6 all render the settings top bar.
     */
    public final int id;

    /**
     * Shared close action; it is handed to the close icon or the not-now button, and invoke never
     * calls it directly.
     */
    public final Function0 onClose;
}
