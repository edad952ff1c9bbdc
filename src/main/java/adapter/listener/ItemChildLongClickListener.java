/*
 * Callback contract taking the adapter, view and position and returning a boolean for the caller
 * to act on.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemChildLongClickListener {
	boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
