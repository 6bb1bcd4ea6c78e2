package app.theme2;

import N.n_2;

/**
 * Both methods return colors as long values, the same type CasperColors uses.
 */
public interface ColorResolver {
    long resolveColor(n_2 composer);
    long resolveFallbackColor(n_2 composer);
}
