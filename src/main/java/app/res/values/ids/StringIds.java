/*
 * Lists 60 string ids as compile-time int constants, each name holding its value in hex:
 * string_7f060066 is 0x7f060000 (2131099648) + 0x66 (102) = 2131099750. They all share the 0x7f06
 * high half and run from 0x7f06005c to 0x7f06013e with gaps. Being constants, they are copied into
 * calling classes at compile time, so edits here need those callers rebuilt.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class StringIds {
    /**
     * First declared but not the lowest; position says nothing of value, so look fields up by
     * name.
     */
    public static final int string_7f060066 = 2131099750;
    public static final int string_7f06006a = 2131099754;
    public static final int string_7f06006e = 2131099758;
    public static final int string_7f06006f = 2131099759;
    public static final int string_7f060079 = 2131099769;
    public static final int string_7f060074 = 2131099764;
    public static final int string_7f060082 = 2131099778;
    public static final int string_7f060083 = 2131099779;
    public static final int string_7f060088 = 2131099784;
    public static final int string_7f060086 = 2131099782;
    public static final int string_7f060089 = 2131099785;
    /**
     * Smallest value in the class: 0x5c = 92 gives 2131099740, though it is declared after larger
     * entries.
     */
    public static final int string_7f06005c = 2131099740;
    public static final int string_7f0600a6 = 2131099814;
    public static final int string_7f0600a2 = 2131099810;
    public static final int string_7f0600a1 = 2131099809;
    public static final int string_7f0600a3 = 2131099811;
    public static final int string_7f0600a4 = 2131099812;
    public static final int string_7f0600a8 = 2131099816;
    public static final int string_7f0600a7 = 2131099815;
    public static final int string_7f0600a9 = 2131099817;
    public static final int string_7f0600ac = 2131099820;
    public static final int string_7f0600ab = 2131099819;
    /**
     * 0x5d = 93, giving 2131099741; the low values from 0x5c to 0x66 are scattered through the
     * list rather than grouped.
     */
    public static final int string_7f06005d = 2131099741;
    public static final int string_7f0600ad = 2131099821;
    public static final int string_7f0600ca = 2131099850;
    /**
     * 0x0f1 = 241 gives 2131099889, placed before smaller ones such as 0x0d2.
     */
    public static final int string_7f0600f1 = 2131099889;
    public static final int string_7f0600d2 = 2131099858;
    public static final int string_7f0600cb = 2131099851;
    public static final int string_7f0600cd = 2131099853;
    public static final int string_7f0600d1 = 2131099857;
    public static final int string_7f0600d3 = 2131099859;
    public static final int string_7f0600df = 2131099871;
    public static final int string_7f0600e1 = 2131099873;
    public static final int string_7f06005e = 2131099742;
    public static final int string_7f0600e0 = 2131099872;
    public static final int string_7f0600e2 = 2131099874;
    public static final int string_7f0600e3 = 2131099875;
    public static final int string_7f0600fc = 2131099900;
    public static final int string_7f0600f9 = 2131099897;
    public static final int string_7f0600f2 = 2131099890;
    public static final int string_7f0600fa = 2131099898;
    /**
     * First declared value above 0xff: 0x10f = 271, so 2131099648 + 271 = 2131099919.
     */
    public static final int string_7f06010f = 2131099919;
    public static final int string_7f060124 = 2131099940;
    public static final int string_7f060126 = 2131099942;
    public static final int string_7f060061 = 2131099745;
    public static final int string_7f06012c = 2131099948;
    public static final int string_7f06012d = 2131099949;
    public static final int string_7f06012e = 2131099950;
    public static final int string_7f060130 = 2131099952;
    public static final int string_7f060133 = 2131099955;
    public static final int string_7f060136 = 2131099958;
    public static final int string_7f060137 = 2131099959;
    public static final int string_7f060138 = 2131099960;
    /**
     * Largest value here, 0x13e = 318, giving 2131099966.
     */
    public static final int string_7f06013e = 2131099966;
    public static final int string_7f060139 = 2131099961;
    public static final int string_7f060063 = 2131099747;
    /**
     * 0x11b = 283 gives 2131099931, declared well after the 0x12x and 0x13x entries.
     */
    public static final int string_7f06011b = 2131099931;
    public static final int string_7f060062 = 2131099746;
    public static final int string_7f060064 = 2131099748;
    /**
     * Last declared, though 0x65 is among the smallest values.
     */
    public static final int string_7f060065 = 2131099749;
}
