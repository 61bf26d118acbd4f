/*
 * Runs AppDatabase on real SQLite under Robolectric. The first test checks that a row written with
 * insert comes back through getAll's LiveData, and that replacing a row is seen without asking
 * again. The second test puts an App table with other columns in the file first, and expects
 * Room's schema check to reject it.
 */
package com.welnolor.android.waveup.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.welnolor.android.waveup.await
import com.welnolor.android.waveup.background
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedAppsComeBackAsLiveDataThatFollowsChanges() {
        val dao = AppDatabase.open(context).appsDao()
        val mail = App("org.mail", "Mail", false, false)
        val clock = App("android.clock", "Clock", true, false)
        background { dao.insert(mail, clock) }
        val apps = dao.getAll()
        // Compared as sets because the SELECT has no ORDER BY.
        assertEquals(setOf(mail, clock), apps.await { it?.size == 2 }!!.toSet())

        // Same packageName, so the mail row is replaced and the list stays at 2. await runs the
        // looper until the rerun query delivers the changed flag.
        background { dao.insert(mail.copy(isExcluded = true)) }
        val updated = apps.await { list -> list!!.any { it.isExcluded } }!!
        assertEquals(setOf(mail.copy(isExcluded = true), clock), updated.toSet())
    }

    @Test
    fun fileWithAnotherAppTableFailsValidation() {
        // Creates the file at the path Room opens, holding an App table with a label column and
        // without name, isSystem or isExcluded. mkdirs is needed because the databases directory
        // may not exist yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(AppDatabase.NAME).apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE App (packageName TEXT NOT NULL PRIMARY KEY, label TEXT)")
        }
        val db = AppDatabase.open(context)
        // open() does not touch the file. The schema is checked on the first writableDatabase.
        val error = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        val message = error.message!!
        assertTrue(message, message.contains("Expected:") && message.contains("Found:"))
        assertTrue(message, message.contains("name = 'isExcluded'") && message.contains("name = 'label'"))
    }
}
