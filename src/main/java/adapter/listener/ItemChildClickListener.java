/*
 * Callback contract that receives the adapter, the clicked view and the item position.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemChildClickListener {
	void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
