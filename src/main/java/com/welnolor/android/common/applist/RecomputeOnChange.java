/*
 * Recomputes the filtered list when the search query or the filter flag changes: it re-reads the
 * Room source's current list and hands it, with the shared count, state and mediator LiveData, to
 * AppListFilterKt.recompute. filteredListOf registers one instance per trigger as a mediator
 * source; the incoming value only signals the change, since the predicate reads the query and
 * filter itself.
 */
package com.welnolor.android.common.applist;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomLambdaTrackingLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class RecomputeOnChange implements Function1 {
    // Selects the trigger: 0 for a query string change, otherwise a boolean filter change
    public final byte trigger;
    public final RoomLambdaTrackingLiveData source;
    public final MutableLiveData countLiveData;
    public final MutableLiveData stateLiveData;
    public final MediatorLiveData mediator;
    public final Function1 predicate;

    /**
     * The argument order differs from the field order: trigger comes last here.
     */
    public RecomputeOnChange(RoomLambdaTrackingLiveData source, MutableLiveData countLiveData, MutableLiveData stateLiveData, MediatorLiveData mediator, Function1 predicate, byte trigger) {
        this.trigger = trigger;
        this.source = source;
        this.countLiveData = countLiveData;
        this.stateLiveData = stateLiveData;
        this.mediator = mediator;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object obj) {
        // filteredListOf passes 0 for the query and 1 for the filter; both branches run the same
        // recompute and differ only in how the incoming value is cast.
        switch (this.trigger) {
            case 0: {
                String query = (String) obj;
                List list = (List) source.getValue();
                // Before Room delivers its first list the value is null; an empty list then gives
                // count 0 and NOTHING_SELECTED.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                AppListFilterKt.recompute(countLiveData, stateLiveData, mediator, predicate, list);
                return Unit.INSTANCE;
            }
            default: {
                Boolean flag = (Boolean) obj;
                List list = (List) source.getValue();
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                AppListFilterKt.recompute(countLiveData, stateLiveData, mediator, predicate, list);
                return Unit.INSTANCE;
            }
        }
    }
}
