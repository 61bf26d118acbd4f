/*
 * Implements AppsDao on top of a RoomDatabase. insert binds each App into an INSERT OR REPLACE
 * statement and runs it as a blocking write transaction. getAll hands the SELECT to the
 * invalidation tracker, which reruns it whenever the App table changes. Booleans go into SQLite as
 * 0 or 1 and come back as true for any nonzero value.
 */
package com.welnolor.android.waveup.model

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AppsDao_Impl(
  __db: RoomDatabase,
) : AppsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfApp: EntityInsertAdapter<App>
  init {
    this.__db = __db
    this.__insertAdapterOfApp = object : EntityInsertAdapter<App>() {
      // The column list sets the bind indices 1 to 4 used below. REPLACE deletes a row with the
      // same packageName and writes the new one, so insert(app.copy(isExcluded = true)) changes
      // just that flag.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `App` (`packageName`,`name`,`isSystem`,`isExcluded`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: App) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.name)
        // SQLite has no boolean type, so true binds as 1 and false as 0.
        val _tmp: Int = if (entity.isSystem) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isExcluded) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
      }
    }
  }

  /**
   * Runs as a writing transaction and blocks the calling thread, so callers run it off the main
   * thread through background.
   */
  public override fun insert(vararg apps: App): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfApp.insert(_connection, apps)
  }

  public override fun getAll(): LiveData<List<App>> {
    val _sql: String = "SELECT * FROM App"
    // The lambda runs the query again each time the "App" table is invalidated while the LiveData
    // has an observer. Until something observes it, the value stays null.
    return __db.invalidationTracker.createLiveData(arrayOf("App"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name on each run, so the column order of SELECT * does not
        // matter. A missing column throws instead of reading the wrong field.
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfIsExcluded: Int = getColumnIndexOrThrow(_stmt, "isExcluded")
        val _result: MutableList<App> = mutableListOf()
        // Each step advances one row, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: App
          val _tmpPackageName: String = _stmt.getText(_columnIndexOfPackageName)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpIsSystem: Boolean = _stmt.getLong(_columnIndexOfIsSystem).toInt() != 0
          val _tmpIsExcluded: Boolean = _stmt.getLong(_columnIndexOfIsExcluded).toInt() != 0
          _item = App(_tmpPackageName, _tmpName, _tmpIsSystem, _tmpIsExcluded)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }
}
