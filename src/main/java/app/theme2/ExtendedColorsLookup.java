/*
 * Publishes ExtendedColors through a static Compose composition local and reads the current value
 * for a composition.
 */
package app.theme2;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import se.lordatra.bstl.presentation.screen.article.details.AllergyInfoCallback;

public abstract class ExtendedColorsLookup {
    /**
     * Compose falls back to the AllergyInfoCallback(2) default factory when no ancestor provides a
     * value.
     */
    public static final StaticProvidableCompositionLocal extendedColorsKey = new StaticProvidableCompositionLocal(new AllergyInfoCallback(2));

    public static ExtendedColors getExtendedColors(Composer composer) {
        StaticProvidableCompositionLocal key = ExtendedColorsLookup.extendedColorsKey;
        // Throws ClassCastException if the stored value is not ExtendedColors.
        return (ExtendedColors) composer.consume(key);
    }
}
