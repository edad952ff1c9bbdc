/*
 * Single-method callback taking the current Activity and a string key.
 */
package app.common.support;

import android.app.Activity;

public interface ShowListener {

    void show(Activity context, String key);
}
