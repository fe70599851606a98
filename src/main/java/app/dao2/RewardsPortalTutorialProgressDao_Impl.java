/*
 * Stores and loads the rewards portal's TutorialProgress for coroutine callers. Writes go through
 * two adapters built once in the constructor, each call wrapping its adapter in an explicit
 * transaction run by CoroutinesRoom.execute; the read fetches only the first row and maps it back,
 * and the upsert runs the interface's default method within withTransaction so its calls on this
 * object share one transaction. Both write statements skip conflicting rows instead of throwing.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.tutorial.tooltip.TutorialProgress;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the rewards portal's TutorialProgressDao over the RewardsPortalTutorialProgress table,
 * which holds at most the one row with the fixed id "rp_user_tutorial_progress".
 */
public final class RewardsPortalTutorialProgressDao_Impl implements TutorialProgressDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TutorialProgress> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<TutorialProgress> updateAdapter;

  public RewardsPortalTutorialProgressDao_Impl(RoomDatabase database) {
    this.database = database;
    // OR IGNORE: inserting a progress whose id is already stored leaves the old row as it is
    // without error, so a second insert cannot overwrite the saved step; changes go through
    // update.
    this.insertionAdapter = new EntityInsertionAdapter<TutorialProgress>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RewardsPortalTutorialProgress` (`id`,`is_tutorial_completed`,`last_completed_tutorial_step_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TutorialProgress entity) {
        statement.bindString(1, entity.getId());
        // The completion flag is stored as 1 for true and 0 for false, since SQLite has no boolean
        // type.
        statement.bindLong(2, entity.isTutorialCompleted() ? 1 : 0);
        statement.bindString(3, entity.getLastCompletedTutorialStepId());
      }
    };
    // Placeholders 1 to 3 feed SET and 4 the WHERE, all from getId() for the id, so only the row
    // with that id is rewritten; if the new values would break a constraint, OR IGNORE skips the
    // row instead of failing.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TutorialProgress>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `RewardsPortalTutorialProgress` SET `id` = ?,`is_tutorial_completed` = ?,`last_completed_tutorial_step_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TutorialProgress entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.isTutorialCompleted() ? 1 : 0);
        statement.bindString(3, entity.getLastCompletedTutorialStepId());
        statement.bindString(4, entity.getId());
      }
    };
  }

  @Override
  public Object getProgress(Continuation<? super TutorialProgress> continuation) {
    // LIMIT 1 reads at most one row whatever the table holds.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM RewardsPortalTutorialProgress LIMIT 1", 0);
    final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<TutorialProgress>() {
      @Override
      public TutorialProgress call() {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          // An empty table yields null rather than an exception, so callers see null when no
          // progress row is stored.
          if (!cursor.moveToFirst()) {
            return null;
          }
          // Any non-zero stored flag reads back as true, so a stored 1 becomes true and 0 becomes
          // false.
          return new TutorialProgress(
              cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
              cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_tutorial_completed")) != 0,
              cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "last_completed_tutorial_step_id")));
        } finally {
          // The cursor is closed and the pooled query released on every path, including the early
          // null return.
          cursor.close();
          statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final TutorialProgress progress, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Committed only if setTransactionSuccessful is reached; an exception from the adapter
        // makes endTransaction roll back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(progress);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TutorialProgress progress, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          updateAdapter.handle(progress);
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
  public Object upsertTutorialProgress(final TutorialProgress progress, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, cont -> TutorialProgressDao.DefaultImpls.upsertTutorialProgress(this, progress, cont), continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
