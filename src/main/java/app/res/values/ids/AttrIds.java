/*
 * Lists attr ids as compile-time int constants, each named after its value in hex: attr_7f0b0031
 * holds 0x7f0b0031 = 2131427377. All twenty share the 0x7f0b high half and run from 0x7f0b0026 to
 * 0x7f0b0050, with gaps.
 */
package app.res.values.ids;

// Resource ids of this module.
public final class AttrIds {
    public static final int attr_7f0b0031 = 2131427377;
    public static final int attr_7f0b0032 = 2131427378;
    public static final int attr_7f0b0033 = 2131427379;
    public static final int attr_7f0b0034 = 2131427380;
    public static final int attr_7f0b0043 = 2131427395;
    public static final int attr_7f0b0042 = 2131427394;
    public static final int attr_7f0b0045 = 2131427397;
    public static final int attr_7f0b0047 = 2131427399;
    public static final int attr_7f0b004b = 2131427403;
    public static final int attr_7f0b004a = 2131427402;
    public static final int attr_7f0b004f = 2131427407;
    /**
     * Lowest value here, yet listed after larger ones; the fields are not in numeric order, so
     * find one by name, not by position.
     */
    public static final int attr_7f0b0026 = 2131427366;
    public static final int attr_7f0b0050 = 2131427408;
    public static final int attr_7f0b0027 = 2131427367;
    public static final int attr_7f0b002a = 2131427370;
    public static final int attr_7f0b002b = 2131427371;
    public static final int attr_7f0b002e = 2131427374;
    public static final int attr_7f0b002d = 2131427373;
    public static final int attr_7f0b002f = 2131427375;
    public static final int attr_7f0b0030 = 2131427376;
}
