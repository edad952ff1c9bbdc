/*
 * Lists 35 style ids as compile-time int constants, each name carrying its value in hex:
 * style_7f0f020e is 0x7f0f0000 (2131689472) + 0x20e (526) = 2131689998. All share the 0x7f0f high
 * half, spanning 0x7f0f00e0 to 0x7f0f02b9, and appear unsorted.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class StyleIds {
    public static final int style_7f0f020e = 2131689998;
    public static final int style_7f0f024f = 2131690063;
    public static final int style_7f0f0250 = 2131690064;
    public static final int style_7f0f0251 = 2131690065;
    public static final int style_7f0f0253 = 2131690067;
    public static final int style_7f0f0252 = 2131690066;
    public static final int style_7f0f0254 = 2131690068;
    public static final int style_7f0f0255 = 2131690069;
    public static final int style_7f0f0258 = 2131690072;
    public static final int style_7f0f0257 = 2131690071;
    public static final int style_7f0f0259 = 2131690073;
    /**
     * Lowest value, 0x0e0 = 224, giving 2131689696, declared between 0x259 and 0x280.
     */
    public static final int style_7f0f00e0 = 2131689696;
    public static final int style_7f0f0280 = 2131690112;
    public static final int style_7f0f0266 = 2131690086;
    public static final int style_7f0f0265 = 2131690085;
    public static final int style_7f0f026e = 2131690094;
    public static final int style_7f0f027a = 2131690106;
    public static final int style_7f0f0281 = 2131690113;
    public static final int style_7f0f027c = 2131690108;
    public static final int style_7f0f0282 = 2131690114;
    public static final int style_7f0f0285 = 2131690117;
    public static final int style_7f0f0283 = 2131690115;
    public static final int style_7f0f00e4 = 2131689700;
    public static final int style_7f0f0288 = 2131690120;
    public static final int style_7f0f0289 = 2131690121;
    /**
     * Highest value, 0x2b9 = 697, giving 2131690169.
     */
    public static final int style_7f0f02b9 = 2131690169;
    public static final int style_7f0f02a0 = 2131690144;
    public static final int style_7f0f02a1 = 2131690145;
    public static final int style_7f0f02b5 = 2131690165;
    public static final int style_7f0f00e7 = 2131689703;
    /**
     * 0x132 = 306 gives 2131689778; this and the next four fall in 0x132 to 0x19f, below most
     * entries above.
     */
    public static final int style_7f0f0132 = 2131689778;
    public static final int style_7f0f0172 = 2131689842;
    public static final int style_7f0f0168 = 2131689832;
    public static final int style_7f0f0173 = 2131689843;
    /**
     * Last declared; changing any value here needs every class that reads it recompiled, since the
     * ints are inlined.
     */
    public static final int style_7f0f019f = 2131689887;
}
