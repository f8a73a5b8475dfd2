/*
 * Single-method callback receiving the Refreshable that a refresh concerns.
 */
package app.listeners;

import app.refresh.Refreshable;

public interface OnRefreshListener {

    void onRefresh(Refreshable refreshLayout);
}
