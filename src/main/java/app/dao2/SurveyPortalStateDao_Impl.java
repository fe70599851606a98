/*
 * Persists SurveyPortalState records for coroutine callers, mapping stateId, expiresAt and
 * isEnabled to the table's three columns and back. Two adapters are built once in the constructor;
 * insert and update each run their adapter inside an explicit transaction through
 * CoroutinesRoom.execute, getStates reads every row into a list, and the upsert runs the
 * interface's default method within withTransaction so its calls on this object share one
 * transaction.
 */
package app.dao2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atm.sdk.shared.data.db.models.SurveyPortalState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SurveyPortalStateDao over the SurveyPortalState table: id, refresh_unix_timestamp (the
 * state's expiry in seconds) and can_track_offer_impressions.
 */
public final class SurveyPortalStateDao_Impl implements SurveyPortalStateDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SurveyPortalState> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SurveyPortalState> updateAdapter;

  public SurveyPortalStateDao_Impl(RoomDatabase database) {
    this.database = database;
    // OR IGNORE: inserting a state whose id already exists keeps the stored row unchanged and
    // raises no error.
    this.insertionAdapter = new EntityInsertionAdapter<SurveyPortalState>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SurveyPortalState` (`id`,`refresh_unix_timestamp`,`can_track_offer_impressions`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SurveyPortalState entity) {
        statement.bindString(1, entity.getStateId());
        statement.bindLong(2, entity.getExpiresAt());
        // isEnabled is written as 1 or 0, and expiresAt goes in as a 64-bit integer.
        statement.bindLong(3, entity.isEnabled() ? 1 : 0);
      }
    };
    // Unlike the insert, this uses OR REPLACE: if the SET would collide with another row's unique
    // value, that row is deleted and the update goes ahead. Placeholders 1 to 3 feed SET and 4 the
    // WHERE, with both ids from getStateId().
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SurveyPortalState>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `SurveyPortalState` SET `id` = ?,`refresh_unix_timestamp` = ?,`can_track_offer_impressions` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SurveyPortalState entity) {
        statement.bindString(1, entity.getStateId());
        statement.bindLong(2, entity.getExpiresAt());
        statement.bindLong(3, entity.isEnabled() ? 1 : 0);
        statement.bindString(4, entity.getStateId());
      }
    };
  }

  @Override
  public Object insert(final SurveyPortalState state, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // Wrapped in a transaction so the insert commits only once setTransactionSuccessful
          // runs; a throw rolls it back.
          insertionAdapter.insert(state);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SurveyPortalState state, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // A state whose id is not stored updates zero rows, and since the count is dropped this
          // completes quietly.
          updateAdapter.handle(state);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object upsertSurveyPortalState(final SurveyPortalState state, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, cont -> SurveyPortalStateDao.DefaultImpls.upsertSurveyPortalState(this, state, cont), continuation);
  }

  @Override
  public Object getStates(Continuation<? super List<SurveyPortalState>> continuation) {
    // No bind arguments, hence 0; the pooled query is released in the finally below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SurveyPortalState", 0);
    final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read outside a transaction; the signal lets a cancelled coroutine abort the
    // query.
    return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<SurveyPortalState>>() {
      @Override
      public List<SurveyPortalState> call() {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int expiresAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_unix_timestamp");
          final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_track_offer_impressions");
          // One list slot per row; an empty table gives an empty list.
          final List<SurveyPortalState> result = new ArrayList<SurveyPortalState>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Each row becomes a state: id "s1", timestamp 120 and flag 1 give
            // SurveyPortalState("s1", 120, true), and any non-zero flag reads as true.
            result.add(new SurveyPortalState(cursor.getString(idIndex), cursor.getLong(expiresAtIndex), cursor.getInt(enabledIndex) != 0));
          }
          return result;
        } finally {
          // Closes the cursor and returns the query to the pool even if reading a row throws.
          cursor.close();
          statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
