package app.res.values.ids;

// Resource ids of this module.
public final class LayoutIds {
    /**
     * The name is the value in hex: 0x7f0d0000 equals 2131558400.
     */
    public static final int layout_7f0d0000 = 2131558400;
}
