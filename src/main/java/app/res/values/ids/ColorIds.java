/*
 * Lists color ids as compile-time int constants whose names repeat their hex value, e.g.
 * color_7f05007b = 0x7f05007b = 2131034235; being constants, they are inlined into callers and can
 * serve as switch case labels.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class ColorIds {
    public static final int color_7f05007b = 2131034235;
    public static final int color_7f05007c = 2131034236;
    public static final int color_7f05007d = 2131034237;
    public static final int color_7f05009b = 2131034267;
    public static final int color_7f0500ae = 2131034286;
    public static final int color_7f0500ad = 2131034285;
    public static final int color_7f0500b1 = 2131034289;
    /**
     * Lowest value here, 0x7f050033, though declared mid-list.
     */
    public static final int color_7f050033 = 2131034163;
    public static final int color_7f05004f = 2131034191;
    public static final int color_7f050053 = 2131034195;
    public static final int color_7f050054 = 2131034196;
    public static final int color_7f050056 = 2131034198;
    public static final int color_7f050055 = 2131034197;
    public static final int color_7f050079 = 2131034233;
    public static final int color_7f05007a = 2131034234;
}
