package com.welnolor.android.waveup.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppsDao {
    /**
     * All apps, updated whenever the App table changes. This is the app list filter's source.
     */
    @Query("SELECT * FROM App")
    fun getAll(): LiveData<List<App>>

    /**
     * Stores apps; a row with the same packageName is replaced, which is how isExcluded changes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg apps: App)
}
