package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import b4.b_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rq.u_2;

import z3.f_2;
import z3.j_2;
import z3.k_2;
import z3.m0_2;
import z3.n0_2;
import z3.q0_2;
import z3.u0_2;

import tutorial.TutorialProgress;

/**
 * Data access for the `TutorialProgress` table, which has three columns: `id`,
 * `is_tutorial_completed` and `last_completed_tutorial_step_id`.
 */
public final class TutorialProgressDao_Impl implements TutorialProgressDao {
    private final m0_2 db;
    private final u0_2 deleteAdapter;
    private final k_2<TutorialProgress> insertionAdapter;
    private final j_2<TutorialProgress> updateAdapter;

    public TutorialProgressDao_Impl(m0_2 database) {
        this.db = database;
        // Positions 1 to 3 follow the column order in the INSERT text returned by e(). If a column
        // is added or moved there, every position here must change with it.
        this.insertionAdapter = new k_2<TutorialProgress>(database) {
            @Override
            public void i(d4.m_2 supportSQLiteStatement, TutorialProgress tutorialProgress) {
                // Nullable fields branch on null, so the string call only ever receives non-null
                // text.
                if (tutorialProgress.getId() == null) {
                    supportSQLiteStatement.a1(1);
                } else {
                    supportSQLiteStatement.C0(1, tutorialProgress.getId());
                }
                // The flag is written as 1 or 0. getTutorialProgress reads any nonzero value back
                // as true.
                supportSQLiteStatement.M0(2, tutorialProgress.isTutorialCompleted() ? 1L : 0L);
                if (tutorialProgress.getLastCompletedTutorialStepId() == null) {
                    supportSQLiteStatement.a1(3);
                } else {
                    supportSQLiteStatement.C0(3, tutorialProgress.getLastCompletedTutorialStepId());
                }
            }

            @Override
            public String e() {
                // With OR REPLACE, a row that collides on a unique or primary key column is
                // replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `TutorialProgress` (`id`,`is_tutorial_completed`,`last_completed_tutorial_step_id`) VALUES (?,?,?)";
            }
        };
        // This adapter uses four positions: the three SET columns, then the id again for the WHERE
        // clause.
        this.updateAdapter = new j_2<TutorialProgress>(database) {
            @Override
            public void i(d4.m_2 supportSQLiteStatement, TutorialProgress tutorialProgress) {
                if (tutorialProgress.getId() == null) {
                    supportSQLiteStatement.a1(1);
                } else {
                    supportSQLiteStatement.C0(1, tutorialProgress.getId());
                }
                supportSQLiteStatement.M0(2, tutorialProgress.isTutorialCompleted() ? 1L : 0L);
                if (tutorialProgress.getLastCompletedTutorialStepId() == null) {
                    supportSQLiteStatement.a1(3);
                } else {
                    supportSQLiteStatement.C0(3, tutorialProgress.getLastCompletedTutorialStepId());
                }
                // Position 4 repeats the id, so `SET id = ?` writes back the same value it matched
                // on. A null id gives `WHERE id = NULL`, which matches no row in SQL, so nothing
                // is updated.
                if (tutorialProgress.getId() == null) {
                    supportSQLiteStatement.a1(4);
                } else {
                    supportSQLiteStatement.C0(4, tutorialProgress.getId());
                }
            }

            @Override
            public String e() {
                // If the new values collide with another row's unique key, OR REPLACE removes that
                // other row instead of failing the update.
                return "UPDATE OR REPLACE `TutorialProgress` SET `id` = ?,`is_tutorial_completed` = ?,`last_completed_tutorial_step_id` = ? WHERE `id` = ?";
            }
        };
        this.deleteAdapter = new u0_2(database) {
            @Override
            public String e() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM TutorialProgress";
            }
        };
    }

    @Override
    public Object getTutorialProgress(vq.d_2<? super TutorialProgress> continuation) {
        final q0_2 query = q0_2.g("SELECT * FROM TutorialProgress", 0);
        CancellationSignal cancellationSignal = b_2.a();
        return f_2.a(this.db, true, cancellationSignal, new Callable<TutorialProgress>() {
            @Override
            public TutorialProgress call() {
                TutorialProgressDao_Impl.this.db.e();
                try {
                    TutorialProgress tutorialProgress = null;
                    Cursor cursor = b_2.c(TutorialProgressDao_Impl.this.db, query, false, null);
                    try {
                        int idIndex = b4.a_2.e(cursor, "id");
                        int completedIndex = b4.a_2.e(cursor, "is_tutorial_completed");
                        int lastStepIndex = b4.a_2.e(cursor, "last_completed_tutorial_step_id");
                        // Only the first row is read. An empty table leaves tutorialProgress as
                        // null, and that null is what the caller gets.
                        if (cursor.moveToFirst()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            boolean tutorialCompleted = cursor.getInt(completedIndex) != 0;
                            String lastStepId = cursor.isNull(lastStepIndex) ? null : cursor.getString(lastStepIndex);
                            tutorialProgress = new TutorialProgress(id, tutorialCompleted, lastStepId);
                        }
                        TutorialProgressDao_Impl.this.db.D();
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return tutorialProgress;
                } finally {
                    TutorialProgressDao_Impl.this.db.i();
                }
            }
        }, continuation);
    }

    @Override
    public void clearTutorialProgress() {
        // This runs on the calling thread, unlike the continuation-based methods.
        this.db.d();
        d4.m_2 statement = this.deleteAdapter.b();
        this.db.e();
        try {
            statement.A();
            this.db.D();
        } finally {
            this.db.i();
            this.deleteAdapter.h(statement);
        }
    }

    @Override
    public Object deleteTutorialProgress(final TutorialProgress tutorialProgress, vq.d_2<? super u_2> continuation) {
        return f_2.b(this.db, true, new Callable<u_2>() {
            @Override
            public u_2 call() {
                TutorialProgressDao_Impl.this.db.e();
                try {
                    TutorialProgressDao_Impl.this.insertionAdapter.j(tutorialProgress);
                    TutorialProgressDao_Impl.this.db.D();
                    return u_2.a;
                } finally {
                    TutorialProgressDao_Impl.this.db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTutorialProgress(final TutorialProgress tutorialProgress, vq.d_2<? super u_2> continuation) {
        return f_2.b(this.db, true, new Callable<u_2>() {
            @Override
            public u_2 call() {
                TutorialProgressDao_Impl.this.db.e();
                try {
                    TutorialProgressDao_Impl.this.updateAdapter.j(tutorialProgress);
                    TutorialProgressDao_Impl.this.db.D();
                    return u_2.a;
                } finally {
                    TutorialProgressDao_Impl.this.db.i();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private Object upsertDefault(TutorialProgress tutorialProgress, vq.d_2 continuation) {
        return TutorialProgressDao.DefaultImpls.upsertTutorialProgress(this, tutorialProgress, continuation);
    }

    @Override
    public Object updateTutorialProgress(final TutorialProgress tutorialProgress, vq.d_2<? super u_2> continuation) {
        TutorialProgressDao_Impl dao = this;
        // runs the interface's default implementation inside a database transaction
        return n0_2.d(this.db, transactionContinuation -> dao.upsertDefault(tutorialProgress, transactionContinuation), continuation);
    }
}
