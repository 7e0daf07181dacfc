/* Stand-in for SmartRefreshLayout 1.1's RefreshState: where a refresh layout is in its pull/refresh/load cycle. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
