/*
 * Lists drawableRes ids as compile-time int constants, 37 in all, each named with its value in
 * hex: drawableRes_7f080139 holds 0x7f080139 = 2131230720 + 0x139 (313) = 2131231033. Every value
 * shares the 0x7f08 high half, so only the low four hex digits tell them apart, from 0x0066 to
 * 0x01f5.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class DrawableResIds {
    public static final int drawableRes_7f080139 = 2131231033;
    public static final int drawableRes_7f08013b = 2131231035;
    public static final int drawableRes_7f08013c = 2131231036;
    public static final int drawableRes_7f08013d = 2131231037;
    public static final int drawableRes_7f080140 = 2131231040;
    public static final int drawableRes_7f08013e = 2131231038;
    public static final int drawableRes_7f080141 = 2131231041;
    public static final int drawableRes_7f080142 = 2131231042;
    public static final int drawableRes_7f080144 = 2131231044;
    public static final int drawableRes_7f080143 = 2131231043;
    public static final int drawableRes_7f080147 = 2131231047;
    /**
     * Smallest value in the class, 0x7f080066 = 2131230822, placed amid the 0x014x block;
     * declaration order is not sorted.
     */
    public static final int drawableRes_7f080066 = 2131230822;
    /**
     * 0x150 = 336, so 2131230720 + 336 = 2131231056, which sorts after the 0x149 and 0x148 entries
     * that follow it.
     */
    public static final int drawableRes_7f080150 = 2131231056;
    public static final int drawableRes_7f080149 = 2131231049;
    public static final int drawableRes_7f080148 = 2131231048;
    public static final int drawableRes_7f08014a = 2131231050;
    public static final int drawableRes_7f08014e = 2131231054;
    public static final int drawableRes_7f080179 = 2131231097;
    public static final int drawableRes_7f080154 = 2131231060;
    public static final int drawableRes_7f080198 = 2131231128;
    public static final int drawableRes_7f08019a = 2131231130;
    public static final int drawableRes_7f080199 = 2131231129;
    public static final int drawableRes_7f08007a = 2131230842;
    public static final int drawableRes_7f0801cc = 2131231180;
    public static final int drawableRes_7f0801cd = 2131231181;
    public static final int drawableRes_7f0801d1 = 2131231185;
    public static final int drawableRes_7f0801ce = 2131231182;
    public static final int drawableRes_7f0801cf = 2131231183;
    public static final int drawableRes_7f0801d0 = 2131231184;
    public static final int drawableRes_7f0801d9 = 2131231193;
    /**
     * Largest value here, 0x7f0801f5 = 2131231221.
     */
    public static final int drawableRes_7f0801f5 = 2131231221;
    public static final int drawableRes_7f08007e = 2131230846;
    public static final int drawableRes_7f08008a = 2131230858;
    public static final int drawableRes_7f08008d = 2131230861;
    public static final int drawableRes_7f08008c = 2131230860;
    public static final int drawableRes_7f0800e7 = 2131230951;
    /**
     * Last declared, yet 0x00ff sits below most of the 0x01xx values above it.
     */
    public static final int drawableRes_7f0800ff = 2131230975;
}
