package com.welnolor.android.common.applist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomLambdaTrackingLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Filters the database's app list by a caller's predicate. Java, because the observers hold
 * Room's RoomLambdaTrackingLiveData, which Kotlin code outside Room cannot name.
 */
public final class AppListFilterKt {
    /**
     * A LiveData of the items of {@code source} that pass {@code predicate}, recomputed whenever the
     * source list, {@code query} or {@code filter} changes; the predicate reads the current query and
     * filter itself. {@code countLiveData} gets the number of items shown and {@code stateLiveData}
     * the list's state, LOADING until the first recompute.
     *
     * @param source the Room LiveData that the DAO returns
     */
    public static <T> MediatorLiveData<FilteredList> filteredListOf(LiveData<List<T>> source, LiveData<String> query, LiveData<Boolean> filter,
            MutableLiveData<Integer> countLiveData, MutableLiveData<AppListEmptyState> stateLiveData, Function1<? super T, Boolean> predicate) {
        MediatorLiveData<FilteredList> mediator = new MediatorLiveData<>(new FilteredList(new ArrayList(), 0, true));
        stateLiveData.setValue(AppListEmptyState.LOADING);
        RoomLambdaTrackingLiveData roomSource = (RoomLambdaTrackingLiveData) source;
        mediator.addSource(source, list -> recompute(countLiveData, stateLiveData, mediator, predicate, list));
        mediator.addSource(query, new RecomputeOnChange(roomSource, countLiveData, stateLiveData, mediator, predicate, (byte) 0)::invoke);
        mediator.addSource(filter, new RecomputeOnChange(roomSource, countLiveData, stateLiveData, mediator, predicate, (byte) 1)::invoke);
        return mediator;
    }

    static void recompute(MutableLiveData countLiveData, MutableLiveData stateLiveData, MediatorLiveData mediator, Function1 predicate, List list) {
        ArrayList items = new ArrayList();
        for (Object item : list) {
            if ((Boolean) predicate.invoke(item)) {
                items.add(item);
            }
        }
        countLiveData.setValue(items.size());
        if (!items.isEmpty()) {
            stateLiveData.setValue(AppListEmptyState.HAS_ITEMS);
        } else if (list.isEmpty()) {
            stateLiveData.setValue(AppListEmptyState.NOTHING_SELECTED);
        } else {
            stateLiveData.setValue(AppListEmptyState.NO_MATCHES);
        }
        mediator.setValue(new FilteredList(items, list.size(), false));
    }
}
