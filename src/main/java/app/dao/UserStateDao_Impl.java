/*
 * Reads and writes UserState rows for coroutine callers by running blocking Room calls as
 * Callables through CoroutinesRoom.execute. Both adapters are built once in the constructor and
 * reused by every write; insert and update each open their own transaction around an adapter call,
 * and the read borrows a pooled query and rebuilds rows from a cursor. The upsert runs the
 * interface's default method within withTransaction, so DAO calls it makes through this object
 * join one transaction.
 */
package app.dao;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.user.state.UserState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `UserState` table: `state_name` (the key) and `state`.
 */
public final class UserStateDao_Impl implements UserStateDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<UserState> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<UserState> updateAdapter;

    public UserStateDao_Impl(RoomDatabase database) {
        this.db = database;
        // Binds state_name to placeholder 1 and state to 2; with OR REPLACE an existing name is
        // replaced rather than rejected, so inserting ("theme", "a") then ("theme", "b") leaves
        // one row holding "b".
        this.insertionAdapter = new EntityInsertionAdapter<UserState>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserState userState) {
                statement.bindString(1, userState.getStateName());
                statement.bindString(2, userState.getState());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UserState` (`state_name`,`state`) VALUES (?,?)";
            }
        };
        // The key is bound twice: placeholders 1 and 2 feed SET and 3 feeds WHERE, so the row with
        // the entity's state_name gets the same name and the new state; with no such row nothing
        // changes.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserState>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserState userState) {
                statement.bindString(1, userState.getStateName());
                statement.bindString(2, userState.getState());
                statement.bindString(3, userState.getStateName());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `UserState` SET `state_name` = ?,`state` = ? WHERE `state_name` = ?";
            }
        };
    }

    @Override
    public Object insertUserState(final UserState userState, Continuation<? super Unit> continuation) {
        // true sends the callable to Room's transaction dispatcher; the explicit begin and commit
        // make the insert atomic, and a throw before setTransactionSuccessful lets endTransaction
        // roll it back.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserStateDao_Impl.this.db.beginTransaction();
                try {
                    UserStateDao_Impl.this.insertionAdapter.insert(userState);
                    UserStateDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserStateDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateUserState(final UserState userState, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserStateDao_Impl.this.db.beginTransaction();
                try {
                    // handle returns the number of rows changed, which is dropped here, so
                    // updating an unknown name finishes without error.
                    UserStateDao_Impl.this.updateAdapter.handle(userState);
                    UserStateDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserStateDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertUserState(final UserState userState, Continuation<? super Unit> continuation) {
        // runs the interface's default implementation inside a database transaction
        return RoomDatabaseKt.withTransaction(this.db, transactionContinuation -> UserStateDao.DefaultImpls.upsertUserState(this, userState, transactionContinuation), continuation);
    }

    @Override
    public Object getAllUserStates(Continuation<? super List<UserState>> continuation) {
        // No bind arguments, hence 0; the query comes from Room's shared pool and is released in
        // the finally below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserState", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false: a read outside any transaction; the cancellation signal lets cancelling the
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new Callable<List<UserState>>() {
            @Override
            public List<UserState> call() {
                Cursor cursor = DBUtil.query(UserStateDao_Impl.this.db, query, false, null);
                try {
                    // Column positions are found by name once before the loop, and a missing
                    // column throws instead of reading a wrong field; the list is sized to the row
                    // count, so an empty table gives an empty list.
                    int stateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state_name");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    List<UserState> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new UserState(cursor.getString(stateNameIndex), cursor.getString(stateIndex)));
                    }
                    return result;
                } finally {
                    // Runs even when reading a row throws, so the cursor is closed and the query
                    // returned to the pool on every path.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
