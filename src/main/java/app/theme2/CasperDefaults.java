/*
 * Holds the single static palette lightColors, built once when the class initialises. Each colour
 * is F_2.c applied to a literal, except three on-values per on-group, which apply r_2.b with
 * factors 0.48, 0.24 and 0.06 to onBackground's F_2.c value.
 */
package app.theme2;

import f0.F_2;
import f0.r_2;

public abstract class CasperDefaults {
    /**
     * Arguments follow the CasperColors constructor order: true, then 44 values; accent and info
     * get identical literals, as do secondary and success.
     */
    public static final CasperColors lightColors = new CasperColors(
            true,
            F_2.c(4294638330L),
            F_2.c(4278978134L),
            r_2.b(0.48F, F_2.c(4278978134L)),
            r_2.b(0.24F, F_2.c(4278978134L)),
            r_2.b(0.06F, F_2.c(4278978134L)),
            F_2.c(4278978134L),
            F_2.c(4294967295L),
            F_2.c(4278978134L),
            r_2.b(0.48F, F_2.c(4278978134L)),
            r_2.b(0.24F, F_2.c(4278978134L)),
            r_2.b(0.06F, F_2.c(4278978134L)),
            F_2.c(4278978134L),
            F_2.c(4282724553L),
            F_2.c(4294967295L),
            F_2.c(4293716730L),
            F_2.c(4278978134L),
            F_2.c(4280659826L),
            F_2.c(4294967295L),
            F_2.c(4293260782L),
            F_2.c(4279191086L),
            F_2.c(4278348287L),
            F_2.c(4294967295L),
            F_2.c(4293325055L),
            F_2.c(4278266470L),
            F_2.c(4278348287L),
            F_2.c(4294967295L),
            F_2.c(4293325055L),
            F_2.c(4278266470L),
            F_2.c(4280659826L),
            F_2.c(4294967295L),
            F_2.c(4293260782L),
            F_2.c(4279191086L),
            F_2.c(4293834597L),
            F_2.c(4294967295L),
            F_2.c(4294833901L),
            F_2.c(4284434728L),
            F_2.c(4293813626L),
            F_2.c(4294967295L),
            F_2.c(4294832370L),
            F_2.c(4284426289L),
            F_2.c(4278190080L),
            F_2.c(4294967295L),
            F_2.c(4294046193L),
            F_2.c(4278190080L)
    );
}
