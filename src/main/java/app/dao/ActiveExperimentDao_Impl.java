/*
 * Reads and writes experiments in the ActiveExperiment table through Room. The constructor builds
 * the statement adapters once, and insert and update share one column binder, so both write the
 * same three columns in the same order. The suspending methods hand their work to CoroutinesRoom
 * or a Room transaction. The blocking methods first assert that they are not inside a suspending
 * transaction. Each write runs in its own transaction and commits only if its statement finishes
 * without throwing.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.userdata.ActiveExperiment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `ActiveExperiment` table: `test_name` (the key), `variant` and `details`,
 * the experiment's details object stored as JSON text.
 */
public final class ActiveExperimentDao_Impl implements ActiveExperimentDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<ActiveExperiment> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ActiveExperiment> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<ActiveExperiment> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public ActiveExperimentDao_Impl(RoomDatabase database) {
        this.db = database;
        // INSERT OR REPLACE means a row whose test_name already exists is replaced whole, so
        // inserting the same experiment twice updates it instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<ActiveExperiment>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ActiveExperiment experiment) {
                bindColumns(statement, experiment);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ActiveExperiment` (`test_name`,`variant`,`details`) VALUES (?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ActiveExperiment>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ActiveExperiment experiment) {
                bindColumns(statement, experiment);
                // Parameter 4 is the test_name in the WHERE clause. It comes from the same
                // experiment, so the row is matched by its own name.
                statement.bindString(4, experiment.getTestName());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `ActiveExperiment` SET `test_name` = ?,`variant` = ?,`details` = ? WHERE `test_name` = ?";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ActiveExperiment>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ActiveExperiment experiment) {
                // Deletion binds only the key, so the experiment's other fields play no part.
                statement.bindString(1, experiment.getTestName());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ActiveExperiment` WHERE `test_name` = ?";
            }
        };
        // One compiled DELETE statement, shared between calls; deleteAll acquires it and hands it
        // back.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ActiveExperiment";
            }
        };
    }

    /**
     * Binds parameters 1 to 3 in the column order of both the insert and the update query.
     * test_name is bound with no null check; variant and details may be null and then bind SQL
     * NULL.
     */
    private static void bindColumns(SupportSQLiteStatement statement, ActiveExperiment experiment) {
        statement.bindString(1, experiment.getTestName());
        if (experiment.getVariant() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, experiment.getVariant());
        }
        if (experiment.getDetails() == null) {
            statement.bindNull(3);
        } else {
            // details is stored as the JSON object's text, and getActiveExperiments reads it back
            // with JsonParser.
            statement.bindString(3, experiment.getDetails().toString());
        }
    }

    @Override
    public List<ActiveExperiment> getActiveExperiments() {
        // The query has no arguments, so it is acquired with zero slots; it returns every row, in
        // no set order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ActiveExperiment", 0);
        // Throws if this blocking query is called inside a suspending Room transaction.
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Each column index is looked up once by name, so a missing column throws before any
            // row is read.
            int testNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_name");
            int variantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variant");
            int detailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "details");
            List<ActiveExperiment> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL details column gives a null object. Any other text must parse as a JSON
                // object, or getAsJsonObject throws.
                JsonObject details = cursor.isNull(detailsIndex) ? null : JsonParser.parseString(cursor.getString(detailsIndex)).getAsJsonObject();
                result.add(new ActiveExperiment(cursor.getString(testNameIndex), cursor.isNull(variantIndex) ? null : cursor.getString(variantIndex), details));
            }
            return result;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object insertExperiment(final ActiveExperiment experiment, Continuation<? super Unit> continuation) {
        // Passing true runs the work on Room's transaction executor. The insert commits only if
        // setTransactionSuccessful runs before endTransaction.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ActiveExperimentDao_Impl.this.db.beginTransaction();
                try {
                    ActiveExperimentDao_Impl.this.insertionAdapter.insert(experiment);
                    ActiveExperimentDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ActiveExperimentDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateExperiment(final ActiveExperiment experiment, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ActiveExperimentDao_Impl.this.db.beginTransaction();
                try {
                    // handle runs the UPDATE for this experiment. If no row has its test_name,
                    // nothing changes.
                    ActiveExperimentDao_Impl.this.updateAdapter.handle(experiment);
                    ActiveExperimentDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ActiveExperimentDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Passing this DAO into the interface's default lets the calls made there join the same
     * transaction.
     */
    @Override
    public Object upsertActiveExperiments(final ActiveExperiment experiment, Continuation<? super Unit> continuation) {
        // runs the interface's default implementation inside a database transaction
        return RoomDatabaseKt.withTransaction(this.db, transactionContinuation -> ActiveExperimentDao.DefaultImpls.upsertActiveExperiments(this, experiment, transactionContinuation), continuation);
    }

    @Override
    public void deleteExperiment(ActiveExperiment experiment) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(experiment);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it goes
        // back to the shared slot even when the delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public void insertOrUpdateExperiment(ActiveExperiment experiment) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the same INSERT OR REPLACE as insertExperiment, but blocking: a new test_name
            // is inserted and an existing one has its row replaced.
            this.insertionAdapter.insert(experiment);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The list is empty because details is converted to and from text inside this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
