/* Stand-in for SmartRefreshLayout: the refresh layout as its listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh in progress; nothing happens when none is. */
    RefreshLayout finishRefresh();

    /** Ends a load-more in progress; nothing happens when none is. */
    RefreshLayout finishLoadMore();
}
