/*
 * Callback contract that returns a span size from the grid layout manager, view type and position.
 */
package adapter.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeLookup {
	int getSpanSize(GridLayoutManager layoutManager, int viewType, int position);
}
