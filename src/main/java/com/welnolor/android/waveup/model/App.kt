package com.welnolor.android.waveup.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One installed app. Its columns are the App table that AppDatabase_Impl creates and validates.
 */
@Entity
data class App(
    @PrimaryKey val packageName: String,
    val name: String,
    val isSystem: Boolean,
    val isExcluded: Boolean,
)
