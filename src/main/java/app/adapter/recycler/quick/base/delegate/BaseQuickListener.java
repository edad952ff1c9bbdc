/*
 * Offers entry points for binding a view holder and a recycler view; both end in a
 * NullPointerException from `throw null`.
 */
package app.adapter.recycler.quick.base.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// Stub: every member throws.
public class BaseQuickListener {
    public final void bindViewHolder(BaseViewHolder viewHolder) {
        throw null;
    }

    public final void bindRecyclerView(RecyclerView recyclerView) {
        throw null;
    }
}
