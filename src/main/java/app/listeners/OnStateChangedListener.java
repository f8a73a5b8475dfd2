package app.listeners;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.refresh.Refreshable;

/**
 * Single-method callback given the Refreshable along with its previous and new RefreshState.
 */
public interface OnStateChangedListener {

    void onStateChanged(Refreshable refreshLayout, RefreshState oldState, RefreshState newState);
}
