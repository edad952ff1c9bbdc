/*
 * Shares one ShowListener through a static field; each call to setListener replaces the previous
 * one.
 */
package app.common.support;

public class ListenerHolder {

    public static ShowListener listener;

    public static void setListener(ShowListener listener) {
        ListenerHolder.listener = listener;
    }

}
