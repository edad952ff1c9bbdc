/*
 * Abstract binder for a load-more row: subclasses build its view under a parent, then fill a
 * holder for a given position and load-more status.
 */
package adapter.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreBinder {
  public abstract View onCreateView(ViewGroup parent);

  public abstract void convert(BaseViewHolder holder, int position, LoadMoreStatus status);
}
