/*
 * Stores Survey objects in the `Survey` table through Room and reads them back as objects. The
 * constructor prepares an INSERT OR IGNORE binder, an UPDATE OR REPLACE binder matched on
 * `served_impression_id`, and a whole-table delete, all reused across calls on the shared
 * RoomDatabase. getSurveys, update, insert and deleteAll each wrap their work in a Callable for
 * CoroutinesRoom.execute, which begins a transaction, marks it successful after the work and ends
 * it in a finally. upsertSurvey runs the interface's default logic inside withTransaction, so its
 * whole body shares one transaction.
 */
package app.dao2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import com.atm.sdk.surveys.data.models.Survey;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Implements SurveyDao over one RoomDatabase, with statement wrappers built once and reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDaoImpl implements SurveyDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement, rebound for each insert call.
  private final EntityInsertionAdapter<Survey> __insertionAdapterOfSurvey;

  // Holds the update statement, the only write path that can change a stored survey in place.
  private final EntityDeletionOrUpdateAdapter<Survey> __updateAdapterOfSurvey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SurveyDaoImpl(RoomDatabase __db_1) {
    this.__db = __db_1;
    this.__insertionAdapterOfSurvey = new EntityInsertionAdapter<Survey>(__db_1) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves a colliding row untouched, is_closed included. Inserting a
        // fresh copy of a stored survey therefore keeps whatever closed state was saved.
        return "INSERT OR IGNORE INTO `Survey` (`served_impression_id`,`survey_id`,`survey_award_amount`,`survey_length`,`foreground_resource_id`,`background_resource_id`,`survey_url`,`partner_id`,`partner_name`,`is_closed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Survey value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOfferId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOfferId());
        }
        stmt.bindDouble(3, value.getPayout());
        stmt.bindLong(4, value.getMinutes());
        // Resource ids are nullable Integers. A null becomes NULL; any other value is unboxed and
        // widened to long.
        if (value.getForegroundResId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getForegroundResId());
        }
        if (value.getBackgroundResId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBackgroundResId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartnerId());
        }
        if (value.getPartnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartnerName());
        }
        // The closed flag is stored as 1 or 0, and getSurveys reads any nonzero value back as
        // true.
        final int _tmp = value.isClosed() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__updateAdapterOfSurvey = new EntityDeletionOrUpdateAdapter<Survey>(__db_1) {
      @Override
      public String createQuery() {
        // Rewrites all ten columns of the row whose served_impression_id equals placeholder 11,
        // which is bound from the same getId. Unlike insert, this does overwrite is_closed, so it
        // is the path that changes a stored survey's closed state.
        return "UPDATE OR REPLACE `Survey` SET `served_impression_id` = ?,`survey_id` = ?,`survey_award_amount` = ?,`survey_length` = ?,`foreground_resource_id` = ?,`background_resource_id` = ?,`survey_url` = ?,`partner_id` = ?,`partner_name` = ?,`is_closed` = ? WHERE `served_impression_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Survey value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOfferId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOfferId());
        }
        stmt.bindDouble(3, value.getPayout());
        stmt.bindLong(4, value.getMinutes());
        if (value.getForegroundResId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getForegroundResId());
        }
        if (value.getBackgroundResId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBackgroundResId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartnerId());
        }
        if (value.getPartnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartnerName());
        }
        final int _tmp = value.isClosed() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Binds the WHERE `served_impression_id` = ? parameter.
        if (value.getId() == null) {
          // A null id binds NULL, and `served_impression_id` = NULL is never true in SQL, so such
          // an update touches no row.
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db_1) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Survey";
        return _query;
      }
    };
  }

  @Override
  public Object getSurveys(final Continuation<? super List<Survey>> $completion) {
    final String _sql = "SELECT * FROM Survey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name before the loop. A missing one throws before any Survey is
            // built.
            final int _cursorIndexOfServedImpressionId = CursorUtil.getColumnIndexOrThrow(_cursor, "served_impression_id");
            final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
            final int _cursorIndexOfSurveyAwardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_award_amount");
            final int _cursorIndexOfSurveyLength = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_length");
            final int _cursorIndexOfForegroundResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground_resource_id");
            final int _cursorIndexOfBackgroundResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_resource_id");
            final int _cursorIndexOfSurveyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_url");
            final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_id");
            final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_name");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_closed");
            final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Survey _item;
              final String _tmpServedImpressionId;
              if (_cursor.isNull(_cursorIndexOfServedImpressionId)) {
                _tmpServedImpressionId = null;
              } else {
                _tmpServedImpressionId = _cursor.getString(_cursorIndexOfServedImpressionId);
              }
              final String _tmpSurveyId;
              if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                _tmpSurveyId = null;
              } else {
                _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
              }
              // The payout and length are primitives, so they are read without an isNull check.
              final double _tmpSurveyAwardAmount;
              _tmpSurveyAwardAmount = _cursor.getDouble(_cursorIndexOfSurveyAwardAmount);
              final int _tmpSurveyLength;
              _tmpSurveyLength = _cursor.getInt(_cursorIndexOfSurveyLength);
              final Integer _tmpForegroundResourceId;
              // A NULL resource id stays null rather than becoming 0, because the field is a boxed
              // Integer.
              if (_cursor.isNull(_cursorIndexOfForegroundResourceId)) {
                _tmpForegroundResourceId = null;
              } else {
                _tmpForegroundResourceId = _cursor.getInt(_cursorIndexOfForegroundResourceId);
              }
              final Integer _tmpBackgroundResourceId;
              if (_cursor.isNull(_cursorIndexOfBackgroundResourceId)) {
                _tmpBackgroundResourceId = null;
              } else {
                _tmpBackgroundResourceId = _cursor.getInt(_cursorIndexOfBackgroundResourceId);
              }
              final String _tmpSurveyUrl;
              if (_cursor.isNull(_cursorIndexOfSurveyUrl)) {
                _tmpSurveyUrl = null;
              } else {
                _tmpSurveyUrl = _cursor.getString(_cursorIndexOfSurveyUrl);
              }
              final String _tmpPartnerId;
              if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
              }
              final String _tmpPartnerName;
              if (_cursor.isNull(_cursorIndexOfPartnerName)) {
                _tmpPartnerName = null;
              } else {
                _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
              }
              final boolean _tmpIsClosed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
              _tmpIsClosed = _tmp != 0;
              // Arguments must follow the Survey constructor's parameter order. A change to that
              // order must be mirrored here.
              _item = new Survey(_tmpServedImpressionId,_tmpSurveyId,_tmpSurveyAwardAmount,_tmpSurveyLength,_tmpForegroundResourceId,_tmpBackgroundResourceId,_tmpSurveyUrl,_tmpPartnerId,_tmpPartnerName,_tmpIsClosed);
              _result.add(_item);
            }
            // Reached only after every row is mapped. If mapping throws, endTransaction rolls
            // back, which changes nothing for a read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hands this instance to the interface's default upsert body, so any DAO calls it makes use
  // these implementations. It is reached only through upsertSurvey's transaction.
  private Object upsertImpl(final Survey survey, final Continuation $completion) {
    return SurveyDao.DefaultImpls.upsertSurvey(SurveyDaoImpl.this, survey, $completion);
  }

  // Returns an empty list because this DAO uses no converter that must be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object update(final Survey survey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is discarded. An update that matches no row finishes
          // without error.
          __updateAdapterOfSurvey.handle(survey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object upsertSurvey(final Survey survey, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> upsertImpl(survey, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is taken before __db.beginTransaction() and handed back after __db.endTransaction() in the finally, on
        // success and on failure alike.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Deletes all surveys. The number removed is not returned.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes through INSERT OR IGNORE, so a survey whose key collides with a stored row is skipped
  // instead of failing.
  @Override
  public Object insert(final Survey survey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSurvey.insert(survey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
