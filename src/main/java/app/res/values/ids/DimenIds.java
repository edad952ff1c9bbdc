/*
 * Lists eight dimen ids as int constants, each name giving its hex value: dimen_7f07006b is
 * 0x7f07006b = 2131165291.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class DimenIds {
    public static final int dimen_7f07006b = 2131165291;
    public static final int dimen_7f07006f = 2131165295;
    public static final int dimen_7f070092 = 2131165330;
    public static final int dimen_7f070094 = 2131165332;
    public static final int dimen_7f07009b = 2131165339;
    /**
     * Declared after its larger neighbour 0x7f07009b.
     */
    public static final int dimen_7f07009a = 2131165338;
    public static final int dimen_7f07009d = 2131165341;
    public static final int dimen_7f0700a2 = 2131165346;
}
