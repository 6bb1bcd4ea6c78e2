package app.core.support;

/** The top-bar label in the form the account dialogs call it. */
public final class TopBarLabels {
    private TopBarLabels() {
    }

    /**
     * A top-bar label as the account dialogs call it (explicit composer, changed and default flags): the title on
     * the color role with the icon whose tap calls onIconClick.
     */
    public static void TextLabel(androidx.compose.ui.Modifier modifier, String title, int titleStyle, theme.ColorRole color,
            String subtitle, icons.IconKind icon, kotlin.jvm.functions.Function0 onIconClick, Object actions,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        TopBarLabelKt.textLabel(modifier, title, color, subtitle, icon, onIconClick, composer);
    }
}
