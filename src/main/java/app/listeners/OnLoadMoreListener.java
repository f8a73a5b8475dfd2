/*
 * Single-method callback receiving the Refreshable that a load-more concerns.
 */
package app.listeners;

import app.refresh.Refreshable;

public interface OnLoadMoreListener {

    void onLoadMore(Refreshable refreshLayout);
}
