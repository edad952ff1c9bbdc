/*
 * Holds a single layout resource id as a compile-time int constant.
 */
package app.res.ids;

public final class LayoutIds {
  public static final int LAYOUT_ITEM = 2130903676;
}
