/*
 * Enumerates four list states: loading, having items, nothing selected, no matches.
 */
package com.welnolor.android.common.applist;

public enum AppListEmptyState {
    LOADING,
    HAS_ITEMS,
    NOTHING_SELECTED,
    NO_MATCHES
}
