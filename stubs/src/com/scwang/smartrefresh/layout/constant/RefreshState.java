// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the states a refresh layout is in.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
