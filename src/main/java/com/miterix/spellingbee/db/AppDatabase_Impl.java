/*
 * Opens the SQLite database behind AppDatabase and keeps Room's bookkeeping in step with it.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured factory. The delegate creates
 * the cric_puzzle table and the identity record in a fresh file, drops the table on a destructive
 * migration, and checks the table on disk against the expected columns. On open, it also stores
 * the database and starts invalidation tracking. createInvalidationTracker watches that same
 * table, and questionDao lazily builds one DAO shared by its callers.
 */
package com.miterix.spellingbee.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.miterix.mathpuzzle.db.QuestionDao;
import com.miterix.mathpuzzle.db.QuestionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The database that Room.databaseBuilder finds by name: version 2 with the table cric_puzzle, in
 * the form MIGRATION_1_2 leaves it, read and written by QuestionDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in questionDao sees a DAO fully built by another thread.
  private volatile QuestionDao _questionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is compared with the file's version; a mismatch goes through the configured
    // migrations or, where destructive fallback is allowed, dropAllTables then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id alone is the primary key; onValidateSchema expects
        // exactly this shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cric_puzzle` (`id` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `qn_title` TEXT NOT NULL, `op1` TEXT NOT NULL, `op2` TEXT NOT NULL, `op3` TEXT NOT NULL, `op4` TEXT NOT NULL, `qn_answer` TEXT NOT NULL, `qn_hint` TEXT NOT NULL, `qn_category` TEXT NOT NULL, `start_count` INTEGER NOT NULL, `qn_image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper compares on open against the first
        // hash passed below, so a schema change without a version bump makes opening throw.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c2a8e0d4b7e93a5c1f2d8b4e6a709')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cric_puzzle`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before invalidation tracking starts, because the tracker works on this
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Twelve columns, matching createAllTables; the fourth argument is the column's position
        // in the primary key: 1 for id and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsCricPuzzle = new HashMap<String, TableInfo.Column>(12);
        _columnsCricPuzzle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("qid", new TableInfo.Column("qid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("qn_title", new TableInfo.Column("qn_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("op1", new TableInfo.Column("op1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("op2", new TableInfo.Column("op2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("op3", new TableInfo.Column("op3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("op4", new TableInfo.Column("op4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("qn_answer", new TableInfo.Column("qn_answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("qn_hint", new TableInfo.Column("qn_hint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("qn_category", new TableInfo.Column("qn_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("start_count", new TableInfo.Column("start_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCricPuzzle.put("qn_image", new TableInfo.Column("qn_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCricPuzzle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCricPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCricPuzzle = new TableInfo("cric_puzzle", _columnsCricPuzzle, _foreignKeysCricPuzzle, _indicesCricPuzzle);
        // TableInfo.read builds the same description from the live database, so equals compares
        // names, types, nullability and key positions; a migration that left qn_hint nullable, for
        // example, would fail here.
        final TableInfo _existingCricPuzzle = TableInfo.read(db, "cric_puzzle");
        if (!_infoCricPuzzle.equals(_existingCricPuzzle)) {
          // A false result makes RoomOpenHelper throw with this message, which names the entity
          // and prints both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "cric_puzzle(com.miterix.spellingbee.model.Question).\n"
                  + " Expected:\n" + _infoCricPuzzle + "\n"
                  + " Found:\n" + _existingCricPuzzle);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1c2a8e0d4b7e93a5c1f2d8b4e6a709", "0b9e4d2c7a1f6e3d8c5b2a9f4e7d1c6b");
    // The helper opens the configured file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only cric_puzzle is tracked; there are no views and no FTS shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cric_puzzle");
  }

  @Override
  public void clearAllTables() {
    // Room's check throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cric_puzzle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM give back the freed
      // pages; VACUUM cannot run inside a transaction, hence the check for a caller's outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each creating one.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }
}
