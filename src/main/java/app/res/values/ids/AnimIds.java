/*
 * Lists the anim ids as compile-time int constants, and every field name ends in its own value
 * written in hex, so anim_7f0e0047 holds 0x7f0e0047, which is 2131624007. All 21 share the 0x7f0e
 * high half and run from 0x7f0e0039 to 0x7f0e006b. Callers compile these values into their own
 * classes, so a changed value reaches them only after they are recompiled.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class AnimIds {
    public static final int anim_7f0e0047 = 2131624007;
    public static final int anim_7f0e0048 = 2131624008;
    public static final int anim_7f0e0049 = 2131624009;
    public static final int anim_7f0e004a = 2131624010;
    public static final int anim_7f0e004e = 2131624014;
    /**
     * Declaration order is not numeric: 0x7f0e004b comes after 0x7f0e004e.
     */
    public static final int anim_7f0e004b = 2131624011;
    public static final int anim_7f0e0054 = 2131624020;
    public static final int anim_7f0e0059 = 2131624025;
    public static final int anim_7f0e0068 = 2131624040;
    public static final int anim_7f0e0067 = 2131624039;
    public static final int anim_7f0e0069 = 2131624041;
    public static final int anim_7f0e0039 = 2131623993;
    public static final int anim_7f0e006b = 2131624043;
    public static final int anim_7f0e006a = 2131624042;
    public static final int anim_7f0e003a = 2131623994;
    public static final int anim_7f0e003b = 2131623995;
    public static final int anim_7f0e003d = 2131623997;
    public static final int anim_7f0e003f = 2131623999;
    public static final int anim_7f0e003e = 2131623998;
    public static final int anim_7f0e0045 = 2131624005;
    public static final int anim_7f0e0046 = 2131624006;
}
