/*
 * Contract for resolving a colour and a fallback colour from a Compose Composer.
 */
package app.theme2;

import androidx.compose.runtime.Composer;

public interface ColorResolver {
    long resolveColor(Composer composer);
    long resolveFallbackColor(Composer composer);
}
