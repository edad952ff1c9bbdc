/*
 * Lists seven drawable ids with the high half 0x7f02, apart from the 0x7f08 values kept in
 * DrawableResIds, so the two classes never share a value.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class DrawableIds {
    public static final int drawable_7f020001 = 2130837505;
    public static final int drawable_7f020002 = 2130837506;
    public static final int drawable_7f020007 = 2130837511;
    public static final int drawable_7f020008 = 2130837512;
    public static final int drawable_7f02000d = 2130837517;
    public static final int drawable_7f020009 = 2130837513;
    public static final int drawable_7f02000e = 2130837518;
}
