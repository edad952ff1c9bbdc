/*
 * Three consecutive menu resource ids, each one greater than the one before.
 */
package app.res.ids;

public final class MenuIds {
  public static final int MENU_FIRST = 2131099791;

  public static final int MENU_SECOND = 2131099792;

  public static final int MENU_THIRD = 2131099793;
}
