/*
 * Creates an item view by inflating a layout against a parent group, with Kotlin null checks on
 * the receiver and the inflated result.
 */
package app.ui.adapter.ext;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewExtensionsKt {
    // Inflates the given layout with this group as parent, without attaching it.
    public static final View getItemView(ViewGroup parent, int layoutResId) {
        Intrinsics.checkParameterIsNotNull(parent, "$this$getItemView");
        // Passing parent with attachToRoot false lets its layout params shape the root while
        // leaving the view unattached.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(this…layoutResId, this, false)");
        return itemView;
    }
}
