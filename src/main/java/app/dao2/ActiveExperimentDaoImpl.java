/*
 * Room-style data access for the ActiveExperiment table, whose rows hold a test_name and a
 * variant. The constructor builds three reusable statements tied to one RoomDatabase: an insert
 * that ignores conflicts, an update matched on test_name, and a delete of all rows.
 * getActiveExperiments reads synchronously on the caller's thread inside a transaction. insert and
 * update run through CoroutinesRoom.execute, each in its own transaction. upsertActiveExperiments
 * wraps the interface's default logic in withTransaction.
 */
package app.dao2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.experiment.ActiveExperiment;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class ActiveExperimentDaoImpl implements ActiveExperimentDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ActiveExperiment> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ActiveExperiment> updateAdapter;

  /**
   * Holds no bind parameters, so it can run as built.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public ActiveExperimentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ActiveExperiment>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a conflicting row instead of failing the insert.
        return "INSERT OR IGNORE INTO `ActiveExperiment` (`test_name`,`variant`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ActiveExperiment entity) {
        // Indices are 1-based and follow the order of the ? marks in createQuery(); a null field takes the
        // first branch.
        if (entity.getTestName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTestName());
        }

        if (entity.getVariant() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariant());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ActiveExperiment>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a uniqueness conflict caused by the new values makes SQLite delete the
        // conflicting row and then apply the update, instead of failing.
        return "UPDATE OR REPLACE `ActiveExperiment` SET `test_name` = ?,`variant` = ? WHERE `test_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ActiveExperiment entity) {
        if (entity.getTestName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTestName());
        }

        if (entity.getVariant() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVariant());
        }

        // The third marker is the WHERE key, and it gets the entity's own test_name again. For
        // ("onboarding","B") the statement becomes SET test_name='onboarding', variant='B' WHERE
        // test_name='onboarding', so in practice only the variant changes.
        if (entity.getTestName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTestName());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ActiveExperiment";
      }
    };
  }

  @Override
  public List<ActiveExperiment> getActiveExperiments() {
    final String _sql = "SELECT * FROM ActiveExperiment";
    // 0 is the number of bind arguments, since the query has no ? marks. The pooled statement must
    // be released, which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Columns are found by name, not by position, so the SELECT * column order does not
        // matter. A missing column throws before any row is read.
        final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
        final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
        // Sized from the row count. An empty table gives an empty list, not null.
        final List<ActiveExperiment> _result = new ArrayList<ActiveExperiment>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ActiveExperiment _item;
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          final String _tmpVariant;
          if (_cursor.isNull(_cursorIndexOfVariant)) {
            _tmpVariant = null;
          } else {
            _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
          }
          _item = new ActiveExperiment(_tmpTestName,_tmpVariant);
          _result.add(_item);
        }
        // Marked successful only after every row has been copied. If mapping throws,
        // endTransaction closes the transaction without this mark.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the transaction ends in the outer
        // finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Calls the interface's default upsert logic with this DAO as the receiver, so any DAO calls it
   * makes land on this instance.
   */
  private Object upsertImpl(ActiveExperiment experiment, Continuation cont) {
    return ActiveExperimentDao.DefaultImpls.upsertActiveExperiments(this, experiment, cont);
  }

  @Override
  public Object insert(final ActiveExperiment experiment, Continuation<? super Unit> $completion) {
    // true marks the work as transactional. Room then runs the callable on its transaction
    // executor and resumes $completion with the result.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // If insert() throws, setTransactionSuccessful() is skipped but endTransaction() still runs in the finally.
          insertionAdapter.insert(experiment);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object upsertActiveExperiments(ActiveExperiment experiment, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, cont -> upsertImpl(experiment, cont), $completion);
  }

  @Override
  public Object update(ActiveExperiment experiment, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // Same order as insert: setTransactionSuccessful() only after handle() returns, endTransaction() always.
          updateAdapter.handle(experiment);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
