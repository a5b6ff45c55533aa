/*
 * Defines the Room database of Question rows and hands out one shared instance per process, built
 * lazily under a lock. Version 2 is reached from version 1 through a hand-written migration that
 * rebuilds the table with an added image column.
 */
package com.miterix.spellingbee.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.miterix.mathpuzzle.db.QuestionDao
import com.miterix.spellingbee.model.Question

@Database(entities = [Question::class], version = 2,
            exportSchema = true,
                autoMigrations = [])
abstract class AppDatabase : RoomDatabase() {
    abstract fun questionDao() : QuestionDao
    companion object {
        @Volatile private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * Checks once without the lock and again inside it, so concurrent first calls build only
         * one database; later calls return the cached one and ignore context.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        /**
         * Rebuilds the table instead of altering it: it creates the new shape, copies the rows,
         * drops the old table and renames the copy. Each existing row gets 'n' as its image,
         * because the insert matches columns by position and not by alias.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE table cric_puzzle_new (" +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "qid INTEGER NOT NULL, " +
                        " qn_title TEXT NOT NULL, " +
                        "op1 TEXT NOT NULL, " +
                        "op2 TEXT NOT NULL, " +
                        "op3 TEXT NOT NULL, " +
                        "op4 TEXT NOT NULL, " +
                        "qn_answer TEXT NOT NULL, " +
                        "qn_hint TEXT NOT NULL, " +
                        "qn_category TEXT NOT NULL, " +
                        "start_count INTEGER NOT NULL, " +
                        "qn_image TEXT NOT NULL)");

                database.execSQL("INSERT INTO cric_puzzle_new " +
                        "(id, qid, qn_title, op1, op2, op3, op4, qn_answer, qn_hint, qn_category, start_count, qn_image  ) " +
                        "SELECT id, qid, qn_title, op1, op2, op3, op4, qn_answer, qn_hint, qn_category, start_count, 'n' AS qnimage " +
                        "FROM cric_puzzle");

                database.execSQL("DROP TABLE cric_puzzle")
                database.execSQL("ALTER TABLE cric_puzzle_new RENAME TO cric_puzzle");
            }
        }

        /**
         * MIGRATION_1_2 upgrades version 1 files; no destructive fallback is set, so Room throws
         * on open if no migration path exists.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context, AppDatabase::class.java,
            "question.db"
        ).addMigrations(MIGRATION_1_2).build()
    }
}
