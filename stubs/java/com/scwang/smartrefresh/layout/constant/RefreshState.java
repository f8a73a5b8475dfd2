// Stand-in for SmartRefreshLayout's RefreshState, which Maven Central doesn't serve.
package com.scwang.smartrefresh.layout.constant;

/**
 * This stub has no constants, unlike SmartRefreshLayout's RefreshState, which lists states such as
 * None and Refreshing.
 */
public enum RefreshState {
}
