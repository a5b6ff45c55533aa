/*
 * Stores and reads Question records in the SQLite table cric_puzzle through Room, implementing
 * QuestionDao. The constructor builds one insert adapter, one update adapter and one shared reset
 * statement, and the write methods reuse them inside their own transactions. The read methods each
 * prepare a query and wrap it in LiveData from the database's invalidation tracker, so the mapping
 * callable runs again after writes to cric_puzzle. All mapping code turns the same twelve columns
 * into the twelve Question constructor arguments in the same fixed order, so the column list, the
 * bind positions and that constructor must change together.
 */
package com.miterix.mathpuzzle.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miterix.spellingbee.model.Question;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuestionDao_Impl implements QuestionDao {
  /**
   * The RoomDatabase every statement and query runs against; it also owns the transactions and the
   * invalidation tracker the LiveData readers depend on.
   */
  private final RoomDatabase db;

  /**
   * Reused by insertQuestion for every insert, so the SQL text is compiled once for the adapter
   * rather than on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuestion;

  /**
   * Reused by updateStatus; it locates the target row by the id held in the passed Question.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuestion;

  /**
   * Pooled statement for resetLevels; it must be acquired before use and released afterwards so
   * that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetLevels;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a table constraint, such as a duplicate key, is
        // skipped without an exception and the stored row stays unchanged, so calling
        // insertQuestion again with an existing id leaves that row as it is.
        return "INSERT OR IGNORE INTO `cric_puzzle`(`id`,`qid`,`qn_title`,`op1`,`op2`,`op3`,`op4`,`qn_answer`,`qn_hint`,`qn_category`,`start_count`,`qn_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Placeholders are 1-based and follow the column list above, so position 1 is id, 2 is
        // qid, and so on through 12 for qn_image.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQid());
        // Each nullable string is checked first and written as SQL NULL when absent, because
        // bindString is not meant to receive null.
        if (value.getQn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQn());
        }
        if (value.getOp1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOp1());
        }
        if (value.getOp2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOp2());
        }
        if (value.getOp3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOp3());
        }
        if (value.getOp4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOp4());
        }
        if (value.getAns() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAns());
        }
        if (value.getHint() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHint());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory());
        }
        // The value from getStarCount is stored in the column named start_count; the readers map
        // that column back into the same constructor slot.
        stmt.bindLong(11, value.getStarCount());
        if (value.getImagename() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImagename());
        }
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and the WHERE clause uses a thirteenth
        // placeholder. With OR ABORT a constraint violation fails the statement and throws, and
        // the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `cric_puzzle` SET `id` = ?,`qid` = ?,`qn_title` = ?,`op1` = ?,`op2` = ?,`op3` = ?,`op4` = ?,`qn_answer` = ?,`qn_hint` = ?,`qn_category` = ?,`start_count` = ?,`qn_image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQid());
        if (value.getQn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQn());
        }
        if (value.getOp1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOp1());
        }
        if (value.getOp2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOp2());
        }
        if (value.getOp3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOp3());
        }
        if (value.getOp4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOp4());
        }
        if (value.getAns() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAns());
        }
        if (value.getHint() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHint());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory());
        }
        stmt.bindLong(11, value.getStarCount());
        if (value.getImagename() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImagename());
        }
        // The WHERE value comes from the same object's id, so the row whose id equals the
        // Question's id is the one rewritten; a Question whose id matches no row changes nothing
        // and raises no error.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfResetLevels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so start_count becomes 0 in every row of the table and no
        // other column changes.
        String _query = "update cric_puzzle set start_count = 0 ";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestion(final Question question) {
    // Room checks here that this blocking call is not made from inside a suspending transaction
    // before it opens its own.
    db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the insert returns normally, so an exception skips it
    // and endTransaction in finally rolls the write back.
    db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final Question question) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the count of rows changed, but it is dropped here, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfQuestion.handle(question);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void resetLevels() {
    db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction starts and returned in finally
    // after endTransaction, so it goes back to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLevels.acquire();
    db.beginTransaction();
    try {
      // The affected-row count is ignored; on an empty table the update simply changes nothing.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfResetLevels.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Question>> getQuestions() {
    // Rows come back in ascending id order, which is the only reader here that fixes an order.
    final String _sql = "SELECT * FROM cric_puzzle order by id";
    // The second argument is the number of bind slots; this query has no placeholders, so it is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches cric_puzzle. After the tracker reports a write to that table while the
    // LiveData is active, the callable below runs again and emits a fresh list. false means the
    // query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"cric_puzzle"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        // false asks DBUtil to use the cursor directly rather than copying it into memory first.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Column positions are looked up by name once per run, not per row. A missing column
          // makes getColumnIndexOrThrow throw, so a renamed column breaks this reader instead of
          // yielding empty values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfQn = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_title");
          final int _cursorIndexOfOp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "op1");
          final int _cursorIndexOfOp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "op2");
          final int _cursorIndexOfOp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "op3");
          final int _cursorIndexOfOp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "op4");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_answer");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_hint");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_category");
          final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "start_count");
          final int _cursorIndexOfImagename = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_image");
          // The list is sized from the row count. An empty table yields an empty list, not null.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpQid;
            _tmpQid = _cursor.getInt(_cursorIndexOfQid);
            final String _tmpQn;
            _tmpQn = _cursor.getString(_cursorIndexOfQn);
            final String _tmpOp1;
            _tmpOp1 = _cursor.getString(_cursorIndexOfOp1);
            final String _tmpOp2;
            _tmpOp2 = _cursor.getString(_cursorIndexOfOp2);
            final String _tmpOp3;
            _tmpOp3 = _cursor.getString(_cursorIndexOfOp3);
            final String _tmpOp4;
            _tmpOp4 = _cursor.getString(_cursorIndexOfOp4);
            final String _tmpAns;
            _tmpAns = _cursor.getString(_cursorIndexOfAns);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpStarCount;
            _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
            final String _tmpImagename;
            _tmpImagename = _cursor.getString(_cursorIndexOfImagename);
            // Arguments must follow the Question constructor's parameter order. For a row with id
            // 3 and start_count 2, the first argument is 3 and the eleventh is 2.
            _item = new Question(_tmpId,_tmpQid,_tmpQn,_tmpOp1,_tmpOp2,_tmpOp3,_tmpOp4,_tmpAns,_tmpHint,_tmpCategory,_tmpStarCount,_tmpImagename);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so it is not left open between re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Question>> getSolvedQuestions() {
    // This query has no WHERE and no ORDER BY. It returns every row in whatever order SQLite
    // yields, so its result is the same row set as getQuestions without the id ordering.
    final String _sql = "select * from cric_puzzle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"cric_puzzle"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        // The mapping below repeats getQuestions step for step, so any column change has to be
        // made in all three list readers and in getNextQuestion.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfQn = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_title");
          final int _cursorIndexOfOp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "op1");
          final int _cursorIndexOfOp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "op2");
          final int _cursorIndexOfOp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "op3");
          final int _cursorIndexOfOp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "op4");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_answer");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_hint");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_category");
          final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "start_count");
          final int _cursorIndexOfImagename = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_image");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpQid;
            _tmpQid = _cursor.getInt(_cursorIndexOfQid);
            final String _tmpQn;
            _tmpQn = _cursor.getString(_cursorIndexOfQn);
            final String _tmpOp1;
            _tmpOp1 = _cursor.getString(_cursorIndexOfOp1);
            final String _tmpOp2;
            _tmpOp2 = _cursor.getString(_cursorIndexOfOp2);
            final String _tmpOp3;
            _tmpOp3 = _cursor.getString(_cursorIndexOfOp3);
            final String _tmpOp4;
            _tmpOp4 = _cursor.getString(_cursorIndexOfOp4);
            final String _tmpAns;
            _tmpAns = _cursor.getString(_cursorIndexOfAns);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpStarCount;
            _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
            final String _tmpImagename;
            _tmpImagename = _cursor.getString(_cursorIndexOfImagename);
            _item = new Question(_tmpId,_tmpQid,_tmpQn,_tmpOp1,_tmpOp2,_tmpOp3,_tmpOp4,_tmpAns,_tmpHint,_tmpCategory,_tmpStarCount,_tmpImagename);
            _result.add(_item);
          }
          // The list holds one Question per row. If start_count is 0 in every row, as after
          // resetLevels, each item's star count is 0.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Question> getNextQuestion(final int qid) {
    // The parameter is compared against the id column, not the qid column, so getNextQuestion(5)
    // returns the row whose id is 5 whatever its qid holds.
    final String _sql = "select * from cric_puzzle where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound once, when the LiveData is built. Every later re-run looks up the same
    // id, so a different id needs a new call.
    _statement.bindLong(_argIndex, qid);
    return db.getInvalidationTracker().createLiveData(new String[]{"cric_puzzle"}, false, new Callable<Question>() {
      @Override
      public Question call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfQn = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_title");
          final int _cursorIndexOfOp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "op1");
          final int _cursorIndexOfOp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "op2");
          final int _cursorIndexOfOp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "op3");
          final int _cursorIndexOfOp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "op4");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_answer");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_hint");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_category");
          final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "start_count");
          final int _cursorIndexOfImagename = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_image");
          final Question _result;
          // Only the first matching row is read. When no row has that id, moveToFirst is false and
          // the LiveData emits null, which observers must handle.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpQid;
            _tmpQid = _cursor.getInt(_cursorIndexOfQid);
            final String _tmpQn;
            _tmpQn = _cursor.getString(_cursorIndexOfQn);
            final String _tmpOp1;
            _tmpOp1 = _cursor.getString(_cursorIndexOfOp1);
            final String _tmpOp2;
            _tmpOp2 = _cursor.getString(_cursorIndexOfOp2);
            final String _tmpOp3;
            _tmpOp3 = _cursor.getString(_cursorIndexOfOp3);
            final String _tmpOp4;
            _tmpOp4 = _cursor.getString(_cursorIndexOfOp4);
            final String _tmpAns;
            _tmpAns = _cursor.getString(_cursorIndexOfAns);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpStarCount;
            _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
            final String _tmpImagename;
            _tmpImagename = _cursor.getString(_cursorIndexOfImagename);
            _result = new Question(_tmpId,_tmpQid,_tmpQn,_tmpOp1,_tmpOp2,_tmpOp3,_tmpOp4,_tmpAns,_tmpHint,_tmpCategory,_tmpStarCount,_tmpImagename);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Question>> getEmptyPathQuestions() {
    // This reader selects the same rows in the same unspecified order as getSolvedQuestions, with
    // identical mapping, so the two always emit equal lists for the same table contents.
    final String _sql = "select * from cric_puzzle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"cric_puzzle"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
          final int _cursorIndexOfQn = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_title");
          final int _cursorIndexOfOp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "op1");
          final int _cursorIndexOfOp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "op2");
          final int _cursorIndexOfOp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "op3");
          final int _cursorIndexOfOp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "op4");
          final int _cursorIndexOfAns = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_answer");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_hint");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_category");
          final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "start_count");
          final int _cursorIndexOfImagename = CursorUtil.getColumnIndexOrThrow(_cursor, "qn_image");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          // moveToNext starts from before the first row, so the first call lands on row one and
          // the loop ends after the last row. On an empty cursor the loop body never runs.
          while(_cursor.moveToNext()) {
            final Question _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpQid;
            _tmpQid = _cursor.getInt(_cursorIndexOfQid);
            final String _tmpQn;
            _tmpQn = _cursor.getString(_cursorIndexOfQn);
            final String _tmpOp1;
            _tmpOp1 = _cursor.getString(_cursorIndexOfOp1);
            final String _tmpOp2;
            _tmpOp2 = _cursor.getString(_cursorIndexOfOp2);
            final String _tmpOp3;
            _tmpOp3 = _cursor.getString(_cursorIndexOfOp3);
            final String _tmpOp4;
            _tmpOp4 = _cursor.getString(_cursorIndexOfOp4);
            final String _tmpAns;
            _tmpAns = _cursor.getString(_cursorIndexOfAns);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpStarCount;
            _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
            final String _tmpImagename;
            _tmpImagename = _cursor.getString(_cursorIndexOfImagename);
            _item = new Question(_tmpId,_tmpQid,_tmpQn,_tmpOp1,_tmpOp2,_tmpOp3,_tmpOp4,_tmpAns,_tmpHint,_tmpCategory,_tmpStarCount,_tmpImagename);
            _result.add(_item);
          }
          // The list is rebuilt from scratch on each re-run; earlier emitted lists are not
          // modified.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This releases the pooled query for this reader only; each reader method acquires and
        // releases its own statement object.
        _statement.release();
      }
    });
  }
}
