/*
 * Checks filteredListOf against a real Room database under Robolectric. Rows are inserted off the
 * main thread. The filter is built over dao.getAll() with a predicate that reads query and
 * showSystem itself. Only the database's first delivery needs await, which also observes the
 * mediator so that its sources become active. After that, each assignment to query or showSystem
 * recomputes synchronously on the main thread, so list.value and state.value can be read right
 * after the assignment.
 */
package com.welnolor.android.common.applist

import androidx.lifecycle.MutableLiveData
import com.welnolor.android.common.applist.AppListFilterKt.filteredListOf
import androidx.test.core.app.ApplicationProvider
import com.welnolor.android.common.applist.AppListEmptyState.HAS_ITEMS
import com.welnolor.android.common.applist.AppListEmptyState.LOADING
import com.welnolor.android.common.applist.AppListEmptyState.NOTHING_SELECTED
import com.welnolor.android.common.applist.AppListEmptyState.NO_MATCHES
import com.welnolor.android.waveup.await
import com.welnolor.android.waveup.background
import com.welnolor.android.waveup.model.App
import com.welnolor.android.waveup.model.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppListFilterTest {
    private val dao = AppDatabase.open(ApplicationProvider.getApplicationContext()).appsDao()
    private val query = MutableLiveData("")
    private val showSystem = MutableLiveData(false)
    private val count = MutableLiveData<Int>()
    private val state = MutableLiveData<AppListEmptyState>()
    private val mail = App("org.mail", "Mail", false, false)
    private val maps = App("org.maps", "Maps", false, false)
    private val clock = App("android.clock", "Clock", true, false)

    /**
     * The predicate ignores nothing but its argument, reading both filters from the LiveData; the
     * !! relies on both starting non-null.
     */
    private fun filtered() = filteredListOf(dao.getAll(), query, showSystem, count, state) { app: App ->
        app.name.contains(query.value!!, ignoreCase = true) && (showSystem.value!! || !app.isSystem)
    }

    @Test
    fun listIsRecomputedOnQueryAndFlagChanges() {
        background { dao.insert(mail, maps, clock) }
        val list = filtered()
        // rawCount 3 means all three rows have arrived. Clock is a system app and showSystem is
        // false, so 2 items pass while rawCount stays 3.
        assertEquals(FilteredList(arrayListOf(mail, maps), 3, false), list.await { it!!.rawCount == 3 })
        assertEquals(2, count.value)

        // "MA" matches both Mail and Maps ignoring case, so the list is unchanged; "il" then
        // leaves only Mail.
        query.value = "MA"
        assertEquals(FilteredList(arrayListOf(mail, maps), 3, false), list.value)
        query.value = "il"
        assertEquals(FilteredList(arrayListOf(mail), 3, false), list.value)
        // Each assignment recomputes on its own. After the empty query and the flag both take
        // effect, all three apps pass, and the count becomes 3.
        query.value = ""
        showSystem.value = true
        assertEquals(FilteredList(arrayListOf(mail, maps, clock), 3, false), list.value)
        assertEquals(3, count.value)
    }

    @Test
    fun stateTellsLoadingEmptyNoMatchesAndItems() {
        val list = filtered()
        // With no observer yet, the mediator still holds its initial empty list marked as loading.
        assertEquals(FilteredList(arrayListOf<App>(), 0, true), list.value)
        assertEquals(LOADING, state.value)

        // An empty table still delivers once, giving rawCount 0 with isLoading false, so the state
        // becomes NOTHING_SELECTED.
        list.await { !it!!.isLoading }
        assertEquals(NOTHING_SELECTED, state.value)

        background { dao.insert(clock) }
        // Clock alone is hidden by showSystem false. The raw list has 1 item but the filtered list
        // has none, so the state is NO_MATCHES.
        list.await { it!!.rawCount == 1 }
        assertEquals(NO_MATCHES, state.value)

        showSystem.value = true
        assertEquals(HAS_ITEMS, state.value)
    }
}
