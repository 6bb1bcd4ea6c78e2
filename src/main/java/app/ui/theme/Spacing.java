package app.ui.theme;

/** The list spacings in dp, as the Java callers pass them (unboxed Dp). */
public final class Spacing {
    public static final float small = 8.0f;
    public static final float medium = 16.0f;

    private Spacing() {
    }
}
