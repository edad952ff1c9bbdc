package app.res.values.ids;

// Resource ids of this module.
public final class MipmapIds {
    /**
     * The suffix is the hex value, for example 0x7f090002 equals 2131296258.
     */
    public static final int mipmap_7f090002 = 2131296258;
    public static final int mipmap_7f09000e = 2131296270;
}
