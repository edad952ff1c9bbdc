/*
 * Twelve index constants paired with a twelve-entry attribute id array, where INDEX_n names
 * position n in styleableAttrIds.
 */
package app.res.ids;

public final class StyleableIds {
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_10 = 10;
    public static final int INDEX_11 = 11;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;
    public static final int INDEX_6 = 6;
    public static final int INDEX_7 = 7;
    public static final int INDEX_8 = 8;
    public static final int INDEX_9 = 9;
    /**
     * INDEX_n reads entry n, so inserting or reordering ids shifts every index after that point;
     * the entries stay in ascending order.
     */
    public static final int[] styleableAttrIds = {16842948, 16842987, 16842993, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903471, 2130903681, 2130903716, 2130903780};
}
