/*
 * Two fixed int constants, named for a small and a large dimension.
 */
package app.common.support;

public final class DimenIds {

    public static final int dimenSmall = 2131165328;
    public static final int dimenLarge = 2131165329;
}
