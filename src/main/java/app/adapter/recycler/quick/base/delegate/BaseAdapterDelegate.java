/*
 * Declares adapter-delegate operations that callers compile against, but none does any work:
 * `throw null` raises a NullPointerException on every call, so nothing is stored, nothing is
 * returned and call order has no effect.
 */
package app.adapter.recycler.quick.base.delegate;

import adapter.loadmore.LoadMoreBinder;
import adapter.loadmore.LoadMoreStatus;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// Stub: every member throws.
public class BaseAdapterDelegate {
    public final void setEmptyViewResId(int i) {
        throw null;
    }

    public final void onViewDetached(BaseViewHolder holder) {
        throw null;
    }

    public final LoadMoreBinder getDraggableModule() {
        throw null;
    }

    public final LoadMoreStatus getLoadMoreModule() {
        throw null;
    }

    public final boolean isEmptyState() {
        throw null;
    }

    public final void clearData() {
        throw null;
    }

    public final void notifyDataChanged() {
        throw null;
    }
}
