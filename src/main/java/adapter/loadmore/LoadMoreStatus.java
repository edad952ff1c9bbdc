/*
 * The four load-more states that LoadMoreBinder.convert receives alongside the holder and
 * position.
 */
package adapter.loadmore;

public enum LoadMoreStatus {
	Complete,
	Loading,
	Fail,
	End
}
