/*
 * Lists id constants, 45 in all, as compile-time ints; all but one are named with their own value
 * in hex, e.g. id_7f03007f = 0x7f030000 (2130903040) + 0x7f (127) = 2130903167. Since they are
 * constant expressions, callers inline them at compile time and may use them as switch case
 * labels, so a changed value needs those callers rebuilt.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class IdIds {
    public static final int id_7f03007f = 2130903167;
    public static final int id_7f03008a = 2130903178;
    public static final int id_7f030099 = 2130903193;
    public static final int id_7f0300ad = 2130903213;
    public static final int id_7f0300b1 = 2130903217;
    public static final int id_7f0300ae = 2130903214;
    public static final int id_7f0300b6 = 2130903222;
    public static final int id_7f0300b7 = 2130903223;
    public static final int id_7f0300bd = 2130903229;
    public static final int id_7f0300ba = 2130903226;
    public static final int id_7f030119 = 2130903321;
    /**
     * Lowest named value, 0x7f030025 = 2130903077, declared out of numeric order.
     */
    public static final int id_7f030025 = 2130903077;
    public static final int id_7f03018c = 2130903436;
    public static final int id_7f03011c = 2130903324;
    public static final int id_7f03011b = 2130903323;
    public static final int id_7f030137 = 2130903351;
    public static final int id_7f030145 = 2130903365;
    public static final int id_7f03020b = 2130903563;
    public static final int id_7f030206 = 2130903558;
    public static final int id_7f03020c = 2130903564;
    public static final int id_7f030217 = 2130903575;
    public static final int id_7f030215 = 2130903573;
    public static final int id_7f030218 = 2130903576;
    public static final int id_7f03023a = 2130903610;
    /**
     * Highest value in the class, 0x7f03033d = 2130903869.
     */
    public static final int id_7f03033d = 2130903869;
    public static final int id_7f0302ed = 2130903789;
    public static final int id_7f030277 = 2130903671;
    public static final int id_7f0302a0 = 2130903712;
    public static final int id_7f0302ec = 2130903788;
    public static final int id_7f0302ee = 2130903790;
    public static final int id_7f0302ef = 2130903791;
    public static final int id_7f030302 = 2130903810;
    /**
     * 0x33 = 51, giving 2130903091; again placed among much larger values.
     */
    public static final int id_7f030033 = 2130903091;
    public static final int id_7f0302f0 = 2130903792;
    public static final int id_7f03031a = 2130903834;
    public static final int id_7f03032e = 2130903854;
    public static final int id_7f03035e = 2130903902;
    public static final int id_7f030340 = 2130903872;
    public static final int id_7f030378 = 2130903928;
    public static final int id_7f030046 = 2130903110;
    public static final int id_7f03005a = 2130903130;
    public static final int id_7f030059 = 2130903129;
    public static final int id_7f03005b = 2130903131;
    public static final int id_7f03005c = 2130903132;
    /**
     * The one field whose name does not carry its value; 2130903085 is 0x7f03002d, in the same
     * 0x7f03 range as the rest, and no other field here holds it.
     */
    public static final int resId = 2130903085;
}
