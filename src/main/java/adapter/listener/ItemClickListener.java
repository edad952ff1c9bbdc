/*
 * Callback contract taking a wildcard-typed adapter, the view and the item position.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {
	void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
