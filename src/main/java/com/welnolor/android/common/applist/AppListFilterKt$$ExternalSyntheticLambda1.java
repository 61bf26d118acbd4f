package com.welnolor.android.common.applist;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomLambdaTrackingLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Callback that recomputes the filtered list from the latest source list when either the query or
 * a boolean filter changes.
 */
public final class AppListFilterKt$$ExternalSyntheticLambda1 implements Function1 {
    // Selects the trigger: 0 for a query string change, otherwise a boolean filter change
    public final byte $r8$classId;
    public final RoomLambdaTrackingLiveData f$0;
    public final MutableLiveData f$1;
    public final MutableLiveData f$2;
    public final MediatorLiveData f$3;
    public final Function1 f$4;

    /**
     * The argument order differs from the field order: classId comes last here.
     */
    public AppListFilterKt$$ExternalSyntheticLambda1(RoomLambdaTrackingLiveData result, MutableLiveData countLiveData, MutableLiveData mutableLiveData, MediatorLiveData mediator, Function1 predicate, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = result;
        this.f$1 = countLiveData;
        this.f$2 = mutableLiveData;
        this.f$3 = mediator;
        this.f$4 = predicate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                // A non-String argument throws ClassCastException. The cast value itself is not
                // used after this.
                String query = (String) obj;
                RoomLambdaTrackingLiveData source = this.f$0;
                MutableLiveData countLiveData = this.f$1;
                MutableLiveData mutableLiveData = this.f$2;
                MediatorLiveData mediator = this.f$3;
                Function1 predicate = this.f$4;
                // The source may not have emitted a value yet. Treating that as an empty list
                // still lets the recompute run and publish a result.
                List list = (List) source.getValue();
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                AppListFilterKt.filteredListOf$lambda$0$recompute(countLiveData, mutableLiveData, mediator, predicate, list);
                return Unit.INSTANCE;
            }
            // Same recompute as the query case. Only the expected argument type differs.
            default: {
                Boolean flag = (Boolean) obj;
                RoomLambdaTrackingLiveData source = this.f$0;
                MutableLiveData countLiveData = this.f$1;
                MutableLiveData mutableLiveData = this.f$2;
                MediatorLiveData mediator = this.f$3;
                Function1 predicate = this.f$4;
                List list = (List) source.getValue();
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                AppListFilterKt.filteredListOf$lambda$0$recompute(countLiveData, mutableLiveData, mediator, predicate, list);
                return Unit.INSTANCE;
            }
        }
    }
}
