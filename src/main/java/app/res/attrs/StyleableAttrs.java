/*
 * A one-element attribute id array, plus the index of its only entry.
 */
package app.res.attrs;

public final class StyleableAttrs {
  public static final int INDEX_0 = 0;

  public static final int[] styleableAttrIds = { 16842948 };
}
