/*
 * Gives numbered aliases, viewId1 to viewId19, to view ids from the R class of this package.
 */
package app.common.support;

public final class ViewIds {

    /**
     * These take their values from R.id fields, not from literals like those in DimenIds and
     * ResLayoutIds.
     */
    public static final int viewId1 = R.id.show_loading_ok;
    public static final int viewId2 = R.id.setup;
    public static final int viewId3 = R.id.export;
    public static final int viewId4 = R.id.buildScript;
    public static final int viewId5 = R.id.buildApp;
    public static final int viewId6 = R.id.builder;
    public static final int viewId7 = R.id.sign;
    public static final int viewId8 = R.id.run_js_uglify;
    public static final int viewId9 = R.id.show_loading_cancel;
    public static final int viewId10 = R.id.show_loading;
    public static final int viewId11 = R.id.show_selected;
    /**
     * The setup and export entries each come as a title, message, ok and cancel id.
     */
    public static final int viewId12 = R.id.setup_title;
    public static final int viewId13 = R.id.setup_msg;
    public static final int viewId14 = R.id.setup_ok;
    public static final int viewId15 = R.id.setup_cancel;
    public static final int viewId16 = R.id.export_title;
    public static final int viewId17 = R.id.export_msg;
    public static final int viewId18 = R.id.export_ok;
    public static final int viewId19 = R.id.export_cancel;

}
