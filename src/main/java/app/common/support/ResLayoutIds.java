/*
 * Four fixed int constants, named for main, list, item and footer layouts.
 */
package app.common.support;

public final class ResLayoutIds {

    public static final int layoutMain = 2131427357;
    public static final int layoutList = 2131427360;
    public static final int layoutItem = 2131427362;
    public static final int layoutFooter = 2131427363;
}
