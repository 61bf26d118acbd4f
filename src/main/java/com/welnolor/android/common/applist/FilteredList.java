/*
 * Bundles a filtered item list, a raw count and a loading flag, comparing and hashing all three
 * fields.
 */
package com.welnolor.android.common.applist;

import java.util.ArrayList;

public final class FilteredList {
    public final ArrayList items;
    public final boolean isLoading;
    public final int rawCount;

    public FilteredList(ArrayList items, int rawCount, boolean isLoading) {
        this.items = items;
        this.rawCount = rawCount;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilteredList)) {
            return false;
        }
        FilteredList filteredList = (FilteredList) obj;
        // Lists compare element by element via ArrayList.equals, so items must be non-null here
        // and in hashCode.
        if (this.items.equals(filteredList.items) && this.rawCount == filteredList.rawCount && this.isLoading == filteredList.isLoading) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31, using 1231/1237 for true/false as Boolean.hashCode
        // does; an empty list, rawCount 0 and not loading give (1*31+0)*31+1237 = 2198.
        int hashCode = this.items.hashCode();
        return ((hashCode * 31) + this.rawCount) * 31 + (this.isLoading ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FilteredList(items=" + this.items + ", rawCount=" + this.rawCount + ", isLoading=" + this.isLoading + ")";
    }
}
