/*
 * Holds one immutable palette: an isLight flag plus 44 long colour values grouped by role
 * (background, surface, primary, secondary, accent, info, success, warning, error, neutral). Each
 * role has matching on-values, and all but background and surface also have a container pair.
 * Instances come only from the positional constructor, as CasperDefaults.lightColors does, and are
 * compared by value. equals checks every field through r_2.c, hashCode folds every field into a
 * running int with multiplier 31, and toString renders each long through r_2.i. Nothing is changed
 * after construction.
 */
package app.theme2;

import N.o_2;

import f0.r_2;

import s.C_2;

/**
 * Final, so no subclass can add fields that equals and hashCode would ignore, and the instanceof
 * test in equals acts as an exact class check and stays symmetric.
 */
public final class CasperColors {
    /**
     * Stored, compared first in equals, used as the hash seed and printed under the label light=,
     * but no colour in this class is chosen from it.
     */
    public final boolean isLight;

    /**
     * Background role: the base value plus five values for content drawn over it; in lightColors
     * the subdued, border and disabled slots are derived through r_2.b from the same F_2.c value
     * given to onBackground.
     */
    public final long background;
    public final long onBackground;
    public final long onBackgroundSubdued;
    public final long onBackgroundBorder;
    public final long onBackgroundDisabled;
    public final long onBackgroundHeader;

    /**
     * Surface role mirrors the background group slot for slot; lightColors passes both groups
     * identical on-value expressions, so there only background and surface themselves differ.
     */
    public final long surface;
    public final long onSurface;
    public final long onSurfaceSubdued;
    public final long onSurfaceBorder;
    public final long onSurfaceDisabled;
    public final long onSurfaceHeader;

    /**
     * From here on each role has exactly four slots in the same order (role, on-role, container,
     * on-container), and the constructor, equals, hashCode and toString all walk them in that
     * order.
     */
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;

    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;

    public final long accent;
    public final long onAccent;
    public final long accentContainer;
    public final long onAccentContainer;

    public final long info;
    public final long onInfo;
    public final long infoContainer;
    public final long onInfoContainer;

    public final long success;
    public final long onSuccess;
    public final long successContainer;
    public final long onSuccessContainer;

    public final long warning;
    public final long onWarning;
    public final long warningContainer;
    public final long onWarningContainer;

    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;

    public final long neutral;
    public final long onNeutral;
    public final long neutralContainer;
    public final long onNeutralContainer;

    /**
     * Takes 45 positional parameters, 44 of them long, so swapping two colour arguments compiles
     * without complaint and silently yields a wrong palette; callers must follow the field order
     * exactly. No argument is checked or transformed.
     */
    public CasperColors(boolean isLight, long background, long onBackground, long onBackgroundSubdued, long onBackgroundBorder, long onBackgroundDisabled, long onBackgroundHeader, long surface, long onSurface, long onSurfaceSubdued, long onSurfaceBorder, long onSurfaceDisabled, long onSurfaceHeader, long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long accent, long onAccent, long accentContainer, long onAccentContainer, long info, long onInfo, long infoContainer, long onInfoContainer, long success, long onSuccess, long successContainer, long onSuccessContainer, long warning, long onWarning, long warningContainer, long onWarningContainer, long error, long onError, long errorContainer, long onErrorContainer, long neutral, long onNeutral, long neutralContainer, long onNeutralContainer) {
        this.isLight = isLight;
        this.background = background;
        this.onBackground = onBackground;
        this.onBackgroundSubdued = onBackgroundSubdued;
        this.onBackgroundBorder = onBackgroundBorder;
        this.onBackgroundDisabled = onBackgroundDisabled;
        this.onBackgroundHeader = onBackgroundHeader;
        this.surface = surface;
        this.onSurface = onSurface;
        this.onSurfaceSubdued = onSurfaceSubdued;
        this.onSurfaceBorder = onSurfaceBorder;
        this.onSurfaceDisabled = onSurfaceDisabled;
        this.onSurfaceHeader = onSurfaceHeader;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentContainer = accentContainer;
        this.onAccentContainer = onAccentContainer;
        this.info = info;
        this.onInfo = onInfo;
        this.infoContainer = infoContainer;
        this.onInfoContainer = onInfoContainer;
        this.success = success;
        this.onSuccess = onSuccess;
        this.successContainer = successContainer;
        this.onSuccessContainer = onSuccessContainer;
        this.warning = warning;
        this.onWarning = onWarning;
        this.warningContainer = warningContainer;
        this.onWarningContainer = onWarningContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.neutral = neutral;
        this.onNeutral = onNeutral;
        this.neutralContainer = neutralContainer;
        this.onNeutralContainer = onNeutralContainer;
    }

    /**
     * Returns true for the same reference, false for null or another type, and otherwise true only
     * if isLight matches and each of the 44 long fields passes r_2.c; the first mismatch returns
     * false and skips the remaining checks.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test.
        if (!(other instanceof CasperColors)) return false;
        CasperColors casperColors = (CasperColors)other;
        if (this.isLight != casperColors.isLight) return false;
        // Each colour pair is judged by r_2.c rather than by == on the raw longs; the order of
        // these checks affects only how soon a mismatch is found, not the result.
        if (!r_2.c(this.background, casperColors.background)) return false;
        if (!r_2.c(this.onBackground, casperColors.onBackground)) return false;
        if (!r_2.c(this.onBackgroundSubdued, casperColors.onBackgroundSubdued)) return false;
        if (!r_2.c(this.onBackgroundBorder, casperColors.onBackgroundBorder)) return false;
        if (!r_2.c(this.onBackgroundDisabled, casperColors.onBackgroundDisabled)) return false;
        if (!r_2.c(this.onBackgroundHeader, casperColors.onBackgroundHeader)) return false;
        if (!r_2.c(this.surface, casperColors.surface)) return false;
        if (!r_2.c(this.onSurface, casperColors.onSurface)) return false;
        if (!r_2.c(this.onSurfaceSubdued, casperColors.onSurfaceSubdued)) return false;
        if (!r_2.c(this.onSurfaceBorder, casperColors.onSurfaceBorder)) return false;
        if (!r_2.c(this.onSurfaceDisabled, casperColors.onSurfaceDisabled)) return false;
        if (!r_2.c(this.onSurfaceHeader, casperColors.onSurfaceHeader)) return false;
        if (!r_2.c(this.primary, casperColors.primary)) return false;
        if (!r_2.c(this.onPrimary, casperColors.onPrimary)) return false;
        if (!r_2.c(this.primaryContainer, casperColors.primaryContainer)) return false;
        if (!r_2.c(this.onPrimaryContainer, casperColors.onPrimaryContainer)) return false;
        if (!r_2.c(this.secondary, casperColors.secondary)) return false;
        if (!r_2.c(this.onSecondary, casperColors.onSecondary)) return false;
        if (!r_2.c(this.secondaryContainer, casperColors.secondaryContainer)) return false;
        if (!r_2.c(this.onSecondaryContainer, casperColors.onSecondaryContainer)) return false;
        if (!r_2.c(this.accent, casperColors.accent)) return false;
        if (!r_2.c(this.onAccent, casperColors.onAccent)) return false;
        if (!r_2.c(this.accentContainer, casperColors.accentContainer)) return false;
        if (!r_2.c(this.onAccentContainer, casperColors.onAccentContainer)) return false;
        if (!r_2.c(this.info, casperColors.info)) return false;
        if (!r_2.c(this.onInfo, casperColors.onInfo)) return false;
        if (!r_2.c(this.infoContainer, casperColors.infoContainer)) return false;
        if (!r_2.c(this.onInfoContainer, casperColors.onInfoContainer)) return false;
        if (!r_2.c(this.success, casperColors.success)) return false;
        if (!r_2.c(this.onSuccess, casperColors.onSuccess)) return false;
        if (!r_2.c(this.successContainer, casperColors.successContainer)) return false;
        if (!r_2.c(this.onSuccessContainer, casperColors.onSuccessContainer)) return false;
        if (!r_2.c(this.warning, casperColors.warning)) return false;
        if (!r_2.c(this.onWarning, casperColors.onWarning)) return false;
        if (!r_2.c(this.warningContainer, casperColors.warningContainer)) return false;
        if (!r_2.c(this.onWarningContainer, casperColors.onWarningContainer)) return false;
        if (!r_2.c(this.error, casperColors.error)) return false;
        if (!r_2.c(this.onError, casperColors.onError)) return false;
        if (!r_2.c(this.errorContainer, casperColors.errorContainer)) return false;
        if (!r_2.c(this.onErrorContainer, casperColors.onErrorContainer)) return false;
        if (!r_2.c(this.neutral, casperColors.neutral)) return false;
        if (!r_2.c(this.onNeutral, casperColors.onNeutral)) return false;
        if (!r_2.c(this.neutralContainer, casperColors.neutralContainer)) return false;
        if (!r_2.c(this.onNeutralContainer, casperColors.onNeutralContainer)) return false;

        // Reached only after all 45 comparisons pass; a field added to the class needs a check
        // above plus a step in hashCode and toString, or palettes differing only in that field
        // would compare equal.
        return true;
    }

    /**
     * Folds isLight and then each long field, in declaration order, into an int, multiplying by 31
     * between steps; reordering the steps changes the hash numbers but not which palettes share a
     * hash.
     */
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed is 38161 when
        // isLight is true and 38347 when it is false.
        int result = Boolean.hashCode(isLight) * 31;
        int unused = r_2.h;

        result = C_2.d(result, 31, background);
        result = C_2.d(result, 31, onBackground);
        result = C_2.d(result, 31, onBackgroundSubdued);
        result = C_2.d(result, 31, onBackgroundBorder);
        result = C_2.d(result, 31, onBackgroundDisabled);
        result = C_2.d(result, 31, onBackgroundHeader);

        result = C_2.d(result, 31, surface);
        result = C_2.d(result, 31, onSurface);
        result = C_2.d(result, 31, onSurfaceSubdued);
        result = C_2.d(result, 31, onSurfaceBorder);
        result = C_2.d(result, 31, onSurfaceDisabled);
        result = C_2.d(result, 31, onSurfaceHeader);

        result = C_2.d(result, 31, primary);
        result = C_2.d(result, 31, onPrimary);
        result = C_2.d(result, 31, primaryContainer);
        result = C_2.d(result, 31, onPrimaryContainer);

        result = C_2.d(result, 31, secondary);
        result = C_2.d(result, 31, onSecondary);
        result = C_2.d(result, 31, secondaryContainer);
        result = C_2.d(result, 31, onSecondaryContainer);

        result = C_2.d(result, 31, accent);
        result = C_2.d(result, 31, onAccent);
        result = C_2.d(result, 31, accentContainer);
        // This step is written out directly: Long.hashCode xors the value's high and low 32 bits
        // (for 0x0000000300000005L that is 3 ^ 5 = 6), adds that to result and multiplies the sum
        // by 31.
        result = (Long.hashCode(onAccentContainer) + result) * 31;

        result = C_2.d(result, 31, info);
        result = C_2.d(result, 31, onInfo);
        result = C_2.d(result, 31, infoContainer);
        result = C_2.d(result, 31, onInfoContainer);

        result = C_2.d(result, 31, success);
        result = C_2.d(result, 31, onSuccess);
        result = C_2.d(result, 31, successContainer);
        result = C_2.d(result, 31, onSuccessContainer);

        result = C_2.d(result, 31, warning);
        result = C_2.d(result, 31, onWarning);
        result = C_2.d(result, 31, warningContainer);
        result = C_2.d(result, 31, onWarningContainer);

        result = C_2.d(result, 31, error);
        result = C_2.d(result, 31, onError);
        result = C_2.d(result, 31, errorContainer);
        result = C_2.d(result, 31, onErrorContainer);

        result = C_2.d(result, 31, neutral);
        result = C_2.d(result, 31, onNeutral);
        result = C_2.d(result, 31, neutralContainer);
        // The last field is added without a further multiplication, so with an accumulated 1000
        // and a field hash of 7 the method returns 1007; int overflow anywhere in the chain simply
        // wraps.
        return Long.hashCode(onNeutralContainer) + result;
    }

    /**
     * Produces CasperColors(light=…, background=…, …, onNeutralContainer=…) with one label per
     * field in declaration order; isLight is printed as true or false, each long as r_2.i formats
     * it.
     */
    public String toString() {
        // All 44 strings are computed before the builder exists; only final fields are read, so
        // the order of these calls does not change the output.
        String casperColors1 = r_2.i(background);
        String casperColors2 = r_2.i(onBackground);
        String casperColors3 = r_2.i(onBackgroundSubdued);
        String casperColors4 = r_2.i(onBackgroundBorder);
        String casperColors5 = r_2.i(onBackgroundDisabled);
        String casperColors6 = r_2.i(onBackgroundHeader);
        String casperColors7 = r_2.i(surface);
        String casperColors8 = r_2.i(onSurface);
        String casperColors9 = r_2.i(onSurfaceSubdued);
        String casperColors10 = r_2.i(onSurfaceBorder);
        String casperColors11 = r_2.i(onSurfaceDisabled);
        String casperColors12 = r_2.i(onSurfaceHeader);
        String casperColors13 = r_2.i(primary);
        String casperColors14 = r_2.i(onPrimary);
        String casperColors15 = r_2.i(primaryContainer);
        String casperColors16 = r_2.i(onPrimaryContainer);
        String casperColors17 = r_2.i(secondary);
        String casperColors18 = r_2.i(onSecondary);
        String casperColors19 = r_2.i(secondaryContainer);
        String casperColors20 = r_2.i(onSecondaryContainer);
        String casperColors21 = r_2.i(accent);
        String casperColors22 = r_2.i(onAccent);
        String casperColors23 = r_2.i(accentContainer);
        String casperColors24 = r_2.i(onAccentContainer);
        String casperColors25 = r_2.i(info);
        String casperColors26 = r_2.i(onInfo);
        String casperColors27 = r_2.i(infoContainer);
        String casperColors28 = r_2.i(onInfoContainer);
        String casperColors29 = r_2.i(success);
        String casperColors30 = r_2.i(onSuccess);
        String casperColors31 = r_2.i(successContainer);
        String casperColors32 = r_2.i(onSuccessContainer);
        String casperColors33 = r_2.i(warning);
        String casperColors34 = r_2.i(onWarning);
        String casperColors35 = r_2.i(warningContainer);
        String casperColors36 = r_2.i(onWarningContainer);
        String casperColors37 = r_2.i(error);
        String casperColors38 = r_2.i(onError);
        String casperColors39 = r_2.i(errorContainer);
        String casperColors40 = r_2.i(onErrorContainer);
        String casperColors41 = r_2.i(neutral);
        String casperColors42 = r_2.i(onNeutral);
        String casperColors43 = r_2.i(neutralContainer);
        String casperColors44 = r_2.i(onNeutralContainer);
        // The builder opens with the class name and the first label; StringBuilder.append(boolean)
        // then writes isLight as true or false.
        StringBuilder stringBuilder = new StringBuilder("CasperColors(light=");
        stringBuilder.append(isLight);
        stringBuilder.append(", background=").append(casperColors1);
        stringBuilder.append(", onBackground=");
        // Arguments alternate value, label, value, label: onBackground's label was written just
        // above, and the trailing onBackgroundBorder= label is followed by the value that opens
        // the next call, a pattern every C_2.m call below keeps.
        C_2.m(stringBuilder, casperColors2, ", onBackgroundSubdued=", casperColors3, ", onBackgroundBorder=");
        C_2.m(stringBuilder, casperColors4, ", onBackgroundDisabled=", casperColors5, ", onBackgroundHeader=");
        C_2.m(stringBuilder, casperColors6, ", surface=", casperColors7, ", onSurface=");
        C_2.m(stringBuilder, casperColors8, ", onSurfaceSubdued=", casperColors9, ", onSurfaceBorder=");
        C_2.m(stringBuilder, casperColors10, ", onSurfaceDisabled=", casperColors11, ", onSurfaceHeader=");
        C_2.m(stringBuilder, casperColors12, ", primary=", casperColors13, ", onPrimary=");
        C_2.m(stringBuilder, casperColors14, ", primaryContainer=", casperColors15, ", onPrimaryContainer=");
        C_2.m(stringBuilder, casperColors16, ", secondary=", casperColors17, ", onSecondary=");
        C_2.m(stringBuilder, casperColors18, ", secondaryContainer=", casperColors19, ", onSecondaryContainer=");
        C_2.m(stringBuilder, casperColors20, ", accent=", casperColors21, ", onAccent=");
        C_2.m(stringBuilder, casperColors22, ", accentContainer=", casperColors23, ", onAccentContainer=");
        C_2.m(stringBuilder, casperColors24, ", info=", casperColors25, ", onInfo=");
        C_2.m(stringBuilder, casperColors26, ", infoContainer=", casperColors27, ", onInfoContainer=");
        C_2.m(stringBuilder, casperColors28, ", success=", casperColors29, ", onSuccess=");
        C_2.m(stringBuilder, casperColors30, ", successContainer=", casperColors31, ", onSuccessContainer=");
        C_2.m(stringBuilder, casperColors32, ", warning=", casperColors33, ", onWarning=");
        C_2.m(stringBuilder, casperColors34, ", warningContainer=", casperColors35, ", onWarningContainer=");
        C_2.m(stringBuilder, casperColors36, ", error=", casperColors37, ", onError=");
        C_2.m(stringBuilder, casperColors38, ", errorContainer=", casperColors39, ", onErrorContainer=");
        C_2.m(stringBuilder, casperColors40, ", neutral=", casperColors41, ", onNeutral=");
        C_2.m(stringBuilder, casperColors42, ", neutralContainer=", casperColors43, ", onNeutralContainer=");
        // o_2.u receives the builder, onNeutralContainer's text and the closing parenthesis, and
        // its return value is the finished string.
        return o_2.u(stringBuilder, casperColors44, ")");
    }
}
