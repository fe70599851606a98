/*
 * Maps a single-table store of tutorial progress rows to and from TutorialProgress objects on one
 * RoomDatabase handle. The constructor builds three reusable statements that all share that
 * handle: an insert-or-replace, an update matched by id and a delete of every row. Each method
 * opens a transaction on the handle, runs one statement or query, marks success and ends the
 * transaction in a finally block. The suspending methods pass their work to
 * CoroutinesRoom.execute, while deleteAll runs on the caller's thread. A read builds at most one
 * object, taken from the first row returned.
 */
package dao;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import tutorial.TutorialProgress;
import app.dao.TutorialProgressDao;

public final class TutorialProgressDao_Impl implements TutorialProgressDao {
    private final RoomDatabase db;
    /**
     * One statement object is reused across deleteAll calls, so every acquire must be matched by a
     * release.
     */
    private final SharedSQLiteStatement deleteAdapter;
    private final EntityInsertionAdapter<TutorialProgress> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<TutorialProgress> updateAdapter;

    public TutorialProgressDao_Impl(RoomDatabase database) {
        this.db = database;
        // Positions 1 to 3 follow the column order in the INSERT text returned by createQuery(). If a column
        // is added or moved there, every position here must change with it.
        this.insertionAdapter = new EntityInsertionAdapter<TutorialProgress>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TutorialProgress tutorialProgress) {
                // A null id is bound as SQL NULL instead of being passed to bindString, and the
                // same check guards position 3.
                if (tutorialProgress.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, tutorialProgress.getId());
                }
                // The boolean is stored as 1 or 0. getTutorialProgress reads any nonzero value
                // back as true, so a stored 2 would also load as completed.
                supportSQLiteStatement.bindLong(2, tutorialProgress.isTutorialCompleted() ? 1L : 0L);
                if (tutorialProgress.getLastCompletedTutorialStepId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, tutorialProgress.getLastCompletedTutorialStepId());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an insert that collides with an existing row on a unique
                // constraint replaces that row instead of failing, so insertTutorialProgress can
                // also overwrite.
                return "INSERT OR REPLACE INTO `TutorialProgress` (`id`,`is_tutorial_completed`,`last_completed_tutorial_step_id`) VALUES (?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TutorialProgress>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TutorialProgress tutorialProgress) {
                if (tutorialProgress.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, tutorialProgress.getId());
                }
                supportSQLiteStatement.bindLong(2, tutorialProgress.isTutorialCompleted() ? 1L : 0L);
                if (tutorialProgress.getLastCompletedTutorialStepId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, tutorialProgress.getLastCompletedTutorialStepId());
                }
                // Position 4 feeds the WHERE clause and takes the same id as position 1. The row
                // is therefore found by its id and keeps it. With a null id the comparison id =
                // NULL matches nothing, and no row changes.
                if (tutorialProgress.getId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, tutorialProgress.getId());
                }
            }

            @Override
            public String createQuery() {
                // If the new values collide with another row on a unique constraint, that row is
                // replaced instead of the update failing.
                return "UPDATE OR REPLACE `TutorialProgress` SET `id` = ?,`is_tutorial_completed` = ?,`last_completed_tutorial_step_id` = ? WHERE `id` = ?";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the table is removed.
                return "DELETE FROM TutorialProgress";
            }
        };
    }

    @Override
    public Object getTutorialProgress(Continuation<? super TutorialProgress> continuation) {
        // The query has zero bind arguments. The query object is released in the inner finally
        // once the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TutorialProgress", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The true flag asks CoroutinesRoom.execute to run the callable in a transaction context.
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.db, true, cancellationSignal, new Callable<TutorialProgress>() {
            @Override
            public TutorialProgress call() {
                TutorialProgressDao_Impl.this.db.beginTransaction();
                try {
                    TutorialProgress tutorialProgress = null;
                    Cursor cursor = DBUtil.query(TutorialProgressDao_Impl.this.db, query, false, null);
                    try {
                        // Columns are found by name, so the column order of SELECT * does not
                        // matter, and a missing column throws.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_tutorial_completed");
                        int lastStepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_completed_tutorial_step_id");
                        // Only the first row is read. On an empty table the method resumes with
                        // null, and any further rows are ignored.
                        if (cursor.moveToFirst()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            boolean tutorialCompleted = cursor.getInt(completedIndex) != 0;
                            String lastStepId = cursor.isNull(lastStepIndex) ? null : cursor.getString(lastStepIndex);
                            tutorialProgress = new TutorialProgress(id, tutorialCompleted, lastStepId);
                        }
                        // This is marked before the finally block so that endTransaction commits.
                        // If reading throws, the mark is never set and the transaction is rolled
                        // back.
                        TutorialProgressDao_Impl.this.db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return tutorialProgress;
                } finally {
                    TutorialProgressDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        // This is the blocking variant: it asserts that the caller is not inside a suspending
        // transaction before it starts its own.
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release comes after endTransaction and sits in finally, so the shared statement goes
            // back even when the delete throws.
            this.deleteAdapter.release(statement);
        }
    }

    @Override
    public Object insertTutorialProgress(final TutorialProgress tutorialProgress, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TutorialProgressDao_Impl.this.db.beginTransaction();
                try {
                    // insert binds the object through the bind method above and executes the
                    // INSERT OR REPLACE text.
                    TutorialProgressDao_Impl.this.insertionAdapter.insert(tutorialProgress);
                    TutorialProgressDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TutorialProgressDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateTutorialProgress(final TutorialProgress tutorialProgress, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TutorialProgressDao_Impl.this.db.beginTransaction();
                try {
                    // handle runs the UPDATE bound by updateAdapter. Its count of changed rows is
                    // dropped, so an update that matches no row completes silently.
                    TutorialProgressDao_Impl.this.updateAdapter.handle(tutorialProgress);
                    TutorialProgressDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TutorialProgressDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        // The TutorialProgress columns are strings and a boolean, all bound directly, so no
        // converter classes are listed.
        return Collections.emptyList();
    }

    private Object upsertDefault(TutorialProgress tutorialProgress, Continuation continuation) {
        // Forwards to the interface's default body, passing this DAO as the receiver argument
        // together with the continuation it was given.
        return TutorialProgressDao.DefaultImpls.upsertTutorialProgress(this, tutorialProgress, continuation);
    }

    @Override
    public Object upsertTutorialProgress(final TutorialProgress tutorialProgress, Continuation<? super Unit> continuation) {
        // The lambda receives the transaction's own continuation, so upsertDefault resumes inside
        // the transaction that withTransaction opens rather than on the outer continuation.
        TutorialProgressDao_Impl dao = this;
        // runs the interface's default implementation inside a database transaction
        return RoomDatabaseKt.withTransaction(this.db, transactionContinuation -> dao.upsertDefault(tutorialProgress, transactionContinuation), continuation);
    }
}
