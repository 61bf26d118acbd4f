/*
 * Connects the Room database to its single `App` table and to the apps DAO. Room calls
 * `createOpenDelegate` while opening the database. The delegate creates or drops the table and
 * records a schema hash, then checks that the live table matches the expected columns. `onOpen`
 * wires up the invalidation tracker, which observes only the `App` table. Callers reach the data
 * through `appsDao`, which returns one shared instance.
 */
package com.welnolor.android.waveup.model

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on the first `appsDao()` call and reused afterwards, so every caller shares one DAO
   * bound to this database.
   */
  private val _appsDao: Lazy<AppsDao_Impl> = lazy {
    AppsDao_Impl(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because this schema declares no FTS shadow tables and no views; only
    // `App` is tracked.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(
      this,
      shadowTablesMap,
      viewTables,
      "App"
    )
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash is the one `createAllTables` writes into
    // `room_master_table`. On later opens, a different stored hash signals that the schema
    // changed.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "98870387d02b55f98152edd33081a4bf", "af102e6317ab4a69e6705e7178683288") {
      public override fun createAllTables(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `isExcluded` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // `INSERT OR REPLACE` on the fixed id 42 keeps a single row holding the hash, even if this
        // runs more than once.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98870387d02b55f98152edd33081a4bf')")
      }

      public override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `App`")
      }

      public override fun onCreate(db: SQLiteConnection) {
      }

      public override fun onOpen(db: SQLiteConnection) {
        // The tracker needs the open connection before change notifications can reach observers of
        // `App`.
        internalInitInvalidationTracker(db)
      }

      public override fun onPreMigrate(db: SQLiteConnection) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SQLiteConnection) {
      }

      public override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsApp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The `1` marks `packageName` as the first primary-key column. The `0` on the other
        // columns means they are not part of the key.
        _columnsApp.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("isSystem", TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApp.put("isExcluded", TableInfo.Column("isExcluded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesApp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoApp: TableInfo = TableInfo("App", _columnsApp, _foreignKeysApp, _indicesApp)
        // Reads the actual columns, foreign keys and indices from the open database.
        val _existingApp: TableInfo = read(db, "App")
        // Any difference, such as a changed type or nullability, fails validation. The message
        // then prints both table descriptions.
        if (!_infoApp.equals(_existingApp)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
            |App(com.welnolor.android.waveup.model.App).
            | Expected:
            |""".trimMargin() + _infoApp + """
            |
            | Found:
            |""".trimMargin() + _existingApp)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Returning an empty list means no automatic migrations exist, so a version bump would need a
    // hand-written `Migration`.
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // `AppsDao_Impl` depends on no type converters.
    _typeConvertersMap.put(AppsDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun appsDao(): AppsDao_Impl = _appsDao.value
}
