package com.welnolor.android.waveup.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [App::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appsDao(): AppsDao

    /**
     * RoomDatabase asks each database to empty its own tables; App is the only one.
     */
    override fun clearAllTables() = performClear(false, "App")

    companion object {
        const val NAME = "apps.db"

        /**
         * The one place the app opens its database. Room finds AppDatabase_Impl by its name.
         */
        fun open(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, NAME).build()
    }
}
