/*
 * Callback contract taking a raw adapter, view and position and returning a boolean.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemLongClickListener {
	boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
