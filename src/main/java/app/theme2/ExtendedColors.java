/*
 * Holds a second immutable palette of 24 long colours plus two aliases taken from them, with the
 * same value semantics as CasperColors. equals checks each of the 24 through r_2.c, hashCode folds
 * them with multiplier 31, and toString formats them with r_2.i. Its field names match
 * CasperColors' onBackground and onSurface variants and its info, success, warning and neutral
 * groups. It has no isLight flag and no background, surface, primary, secondary, accent or error
 * values. Composables read the current instance through ExtendedColorsLookup.
 */
package app.theme2;

import c4.Q_2;

import f0.r_2;

import s.C_2;

/**
 * Final, so the instanceof test in equals acts as an exact class check.
 */
public final class ExtendedColors {
    /**
     * Eight variants for content over background and surface come first, then four slots each for
     * info, success, warning and neutral (role, on-role, container, on-container); every method
     * below walks this order.
     */
    public final long onBackgroundSubdued;
    public final long onBackgroundBorder;
    public final long onBackgroundDisabled;
    public final long onBackgroundHeader;
    public final long onSurfaceSubdued;
    public final long onSurfaceBorder;
    public final long onSurfaceDisabled;
    public final long onSurfaceHeader;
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
    public final long neutral;
    public final long onNeutral;
    public final long neutralContainer;
    public final long onNeutralContainer;
    /** Secondary text: the subdued on-surface colour (not a field of its own in equals, hashCode or toString). */
    public final long secondaryText;
    /** Placeholder text: the disabled on-surface colour (derived like secondaryText). */
    public final long placeholder;

    /**
     * Takes 24 positional long parameters of one type, so a swapped argument compiles silently;
     * each is stored as given, and the two aliases are filled last.
     */
    public ExtendedColors(long onBackgroundSubdued, long onBackgroundBorder, long onBackgroundDisabled, long onBackgroundHeader, long onSurfaceSubdued, long onSurfaceBorder, long onSurfaceDisabled, long onSurfaceHeader, long info, long onInfo, long infoContainer, long onInfoContainer, long success, long onSuccess, long successContainer, long onSuccessContainer, long warning, long onWarning, long warningContainer, long onWarningContainer, long neutral, long onNeutral, long neutralContainer, long onNeutralContainer) {
        this.onBackgroundSubdued = onBackgroundSubdued;
        this.onBackgroundBorder = onBackgroundBorder;
        this.onBackgroundDisabled = onBackgroundDisabled;
        this.onBackgroundHeader = onBackgroundHeader;
        this.onSurfaceSubdued = onSurfaceSubdued;
        this.onSurfaceBorder = onSurfaceBorder;
        this.onSurfaceDisabled = onSurfaceDisabled;
        this.onSurfaceHeader = onSurfaceHeader;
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
        this.neutral = neutral;
        this.onNeutral = onNeutral;
        this.neutralContainer = neutralContainer;
        this.onNeutralContainer = onNeutralContainer;
        // The aliases copy the parameter values, so they stay equal to onSurfaceSubdued and
        // onSurfaceDisabled for the object's lifetime; because those two fields are compared in
        // equals, equal instances also agree on both aliases.
        this.secondaryText = onSurfaceSubdued;
        this.placeholder = onSurfaceDisabled;
    }

    /**
     * Follows the same steps as CasperColors.equals over the 24 stored colours: the same reference
     * is true, null or another type is false, and the first field failing r_2.c returns false.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtendedColors)) return false;
        ExtendedColors extendedColors = (ExtendedColors)other;
        if (!r_2.c(this.onBackgroundSubdued, extendedColors.onBackgroundSubdued)) return false;
        if (!r_2.c(this.onBackgroundBorder, extendedColors.onBackgroundBorder)) return false;
        if (!r_2.c(this.onBackgroundDisabled, extendedColors.onBackgroundDisabled)) return false;
        if (!r_2.c(this.onBackgroundHeader, extendedColors.onBackgroundHeader)) return false;
        if (!r_2.c(this.onSurfaceSubdued, extendedColors.onSurfaceSubdued)) return false;
        if (!r_2.c(this.onSurfaceBorder, extendedColors.onSurfaceBorder)) return false;
        if (!r_2.c(this.onSurfaceDisabled, extendedColors.onSurfaceDisabled)) return false;
        if (!r_2.c(this.onSurfaceHeader, extendedColors.onSurfaceHeader)) return false;
        if (!r_2.c(this.info, extendedColors.info)) return false;
        if (!r_2.c(this.onInfo, extendedColors.onInfo)) return false;
        if (!r_2.c(this.infoContainer, extendedColors.infoContainer)) return false;
        if (!r_2.c(this.onInfoContainer, extendedColors.onInfoContainer)) return false;
        if (!r_2.c(this.success, extendedColors.success)) return false;
        if (!r_2.c(this.onSuccess, extendedColors.onSuccess)) return false;
        if (!r_2.c(this.successContainer, extendedColors.successContainer)) return false;
        if (!r_2.c(this.onSuccessContainer, extendedColors.onSuccessContainer)) return false;
        if (!r_2.c(this.warning, extendedColors.warning)) return false;
        if (!r_2.c(this.onWarning, extendedColors.onWarning)) return false;
        if (!r_2.c(this.warningContainer, extendedColors.warningContainer)) return false;
        if (!r_2.c(this.onWarningContainer, extendedColors.onWarningContainer)) return false;
        if (!r_2.c(this.neutral, extendedColors.neutral)) return false;
        if (!r_2.c(this.onNeutral, extendedColors.onNeutral)) return false;
        if (!r_2.c(this.neutralContainer, extendedColors.neutralContainer)) return false;
        if (!r_2.c(this.onNeutralContainer, extendedColors.onNeutralContainer)) return false;

        // A field added to the class needs a check above and a step in hashCode, or instances
        // differing only in that field would compare equal.
        return true;
    }

    /**
     * With no boolean seed, the hash starts from the first colour; each later field goes through
     * C_2.d with 31, and the last is added without multiplying.
     */
    public int hashCode() {
        int unused = r_2.h;
        // For onBackgroundSubdued = 0x0000000200000009L, Long.hashCode gives 2 ^ 9 = 11, so the
        // seed is 11 * 31 = 341.
        int result = Long.hashCode(this.onBackgroundSubdued) * 31;
        result = C_2.d(result, 31, this.onBackgroundBorder);
        result = C_2.d(result, 31, this.onBackgroundDisabled);
        result = C_2.d(result, 31, this.onBackgroundHeader);

        result = C_2.d(result, 31, this.onSurfaceSubdued);
        result = C_2.d(result, 31, this.onSurfaceBorder);
        result = C_2.d(result, 31, this.onSurfaceDisabled);
        result = C_2.d(result, 31, this.onSurfaceHeader);

        result = C_2.d(result, 31, this.info);
        result = C_2.d(result, 31, this.onInfo);
        result = C_2.d(result, 31, this.infoContainer);
        result = C_2.d(result, 31, this.onInfoContainer);

        result = C_2.d(result, 31, this.success);
        result = C_2.d(result, 31, this.onSuccess);
        result = C_2.d(result, 31, this.successContainer);
        result = C_2.d(result, 31, this.onSuccessContainer);

        result = C_2.d(result, 31, this.warning);
        result = C_2.d(result, 31, this.onWarning);
        result = C_2.d(result, 31, this.warningContainer);
        result = C_2.d(result, 31, this.onWarningContainer);

        result = C_2.d(result, 31, this.neutral);
        result = C_2.d(result, 31, this.onNeutral);
        result = C_2.d(result, 31, this.neutralContainer);
        // The result is Long.hashCode(onNeutralContainer) plus the accumulated int, with overflow
        // wrapping; the aliases add nothing since they repeat fields already hashed.
        return Long.hashCode(this.onNeutralContainer) + result;
    }

    /**
     * Labels are capitalised (OnBackgroundSubdued=, Info=), unlike in CasperColors, and the two
     * aliases are not printed.
     */
    public String toString() {
        String string = r_2.i(onBackgroundSubdued);
        String string2 = r_2.i(onBackgroundBorder);
        String string3 = r_2.i(onBackgroundDisabled);
        String string4 = r_2.i(onBackgroundHeader);
        String string5 = r_2.i(onSurfaceSubdued);
        String string6 = r_2.i(onSurfaceBorder);
        String string7 = r_2.i(onSurfaceDisabled);
        String string8 = r_2.i(onSurfaceHeader);
        String string9 = r_2.i(info);
        String string10 = r_2.i(onInfo);
        String string11 = r_2.i(infoContainer);
        String string12 = r_2.i(onInfoContainer);
        String string13 = r_2.i(success);
        String string14 = r_2.i(onSuccess);
        String string15 = r_2.i(successContainer);
        String string16 = r_2.i(onSuccessContainer);
        String string17 = r_2.i(warning);
        String string18 = r_2.i(onWarning);
        String string19 = r_2.i(warningContainer);
        String string20 = r_2.i(onWarningContainer);
        String string21 = r_2.i(neutral);
        String string22 = r_2.i(onNeutral);
        String string23 = r_2.i(neutralContainer);
        String string24 = r_2.i(onNeutralContainer);
        // Q_2.B is given the class prefix, the first two formatted values with their labels, and
        // the third label; the C_2.m calls after it keep the value, label, value, label
        // alternation on the returned builder.
        StringBuilder stringBuilder = Q_2.B("ExtendedColors(OnBackgroundSubdued=", string, ", OnBackgroundBorder=", string2, ", OnBackgroundDisabled=");
        C_2.m(stringBuilder, string3, ", OnBackgroundHeader=", string4, ", OnSurfaceSubdued=");
        C_2.m(stringBuilder, string5, ", OnSurfaceBorder=", string6, ", OnSurfaceDisabled=");
        C_2.m(stringBuilder, string7, ", OnSurfaceHeader=", string8, ", Info=");
        C_2.m(stringBuilder, string9, ", OnInfo=", string10, ", InfoContainer=");
        C_2.m(stringBuilder, string11, ", OnInfoContainer=", string12, ", Success=");
        C_2.m(stringBuilder, string13, ", OnSuccess=", string14, ", SuccessContainer=");
        C_2.m(stringBuilder, string15, ", OnSuccessContainer=", string16, ", Warning=");
        C_2.m(stringBuilder, string17, ", OnWarning=", string18, ", WarningContainer=");
        C_2.m(stringBuilder, string19, ", OnWarningContainer=", string20, ", Neutral=");
        C_2.m(stringBuilder, string21, ", OnNeutral=", string22, ", NeutralContainer=");
        // The last two values are appended directly with StringBuilder, closing with a parenthesis
        // before the text is returned.
        stringBuilder.append(string23).append(", OnNeutralContainer=").append(string24).append(")");
        return stringBuilder.toString();
    }
}
