/*
 * Stores and loads User objects in one table through a RoomDatabase, and gives blocking,
 * suspending and RxJava Flowable access to the same rows. The constructor prepares an
 * insert-or-replace adapter, an update-by-id adapter and a shared delete-all statement. All three
 * are bound to the one database handle, and the adapters write dates through one DateConverter
 * instance. Each read runs SELECT * inside a transaction and rebuilds every row into a new User
 * field by field, turning stored date text back into dates with that converter. Each insert,
 * update and delete method begins a transaction, runs its statement, marks success, then ends the
 * transaction in finally.
 */
package dao;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.atm.atm.shared.data.networking.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import app.converters.DateConverter;
import app.dao.UserDao;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Flowable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;

public final class UserDao_Impl implements UserDao {
    private final RoomDatabase db;
    /**
     * This field is shared by deleteAllUsers and deleteAll, and each acquire is paired with a
     * release in a finally block.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final EntityInsertionAdapter<User> insertionAdapter;
    /**
     * This adapter is used by both updateUser and updateUserSync.
     */
    private final EntityDeletionOrUpdateAdapter<User> updateAdapter;
    /**
     * One converter serves both adapters and all three readers. Every date column holds the text
     * from dateToString and is read back through stringToDate.
     */
    private final DateConverter dateConverter = new DateConverter();

    public UserDao_Impl(RoomDatabase database) {
        this.db = database;
        // Each bind position must match the column's place in the INSERT text, from id at 1 and
        // email at 2 through to gender at 12.
        this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, User user) {
                if (user.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, user.getId());
                }
                if (user.getEmail() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, user.getEmail());
                }
                if (user.getPhone() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, user.getPhone());
                }
                // The converted text, not the date itself, is checked for null. Whatever
                // dateToString returns for a given date decides between bindNull and bindString.
                String dobText = UserDao_Impl.this.dateConverter.dateToString(user.getDob());
                if (dobText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dobText);
                }
                if (user.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, user.getFirstName());
                }
                if (user.getLastName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, user.getLastName());
                }
                if (user.getToken() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, user.getToken());
                }
                String confirmationSentAtText = UserDao_Impl.this.dateConverter.dateToString(user.getConfirmationSentAt());
                if (confirmationSentAtText == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, confirmationSentAtText);
                }
                String emailConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getEmailConfirmedAt());
                if (emailConfirmedAtText == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, emailConfirmedAtText);
                }
                String phoneConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getPhoneConfirmedAt());
                if (phoneConfirmedAtText == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, phoneConfirmedAtText);
                }
                String registrationCompletedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getRegistrationCompletedAt());
                if (registrationCompletedAtText == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, registrationCompletedAtText);
                }
                if (user.getGender() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, user.getGender());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an insert whose key collides with an existing row replaces that
                // row, so insertUser and insertUserSync also overwrite.
                return "INSERT OR REPLACE INTO `User` (`id`,`email`,`phone`,`dob`,`first_name`,`last_name`,`token`,`confirmation_sent_at`,`email_confirmed_at`,`phone_confirmed_at`,`registration_completed_at`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, User user) {
                // Positions 1 to 12 take the same values as the insert adapter, and position 13
                // fills the WHERE id.
                if (user.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, user.getId());
                }
                if (user.getEmail() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, user.getEmail());
                }
                if (user.getPhone() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, user.getPhone());
                }
                String dobText = UserDao_Impl.this.dateConverter.dateToString(user.getDob());
                if (dobText == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, dobText);
                }
                if (user.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, user.getFirstName());
                }
                if (user.getLastName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, user.getLastName());
                }
                if (user.getToken() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, user.getToken());
                }
                String confirmationSentAtText = UserDao_Impl.this.dateConverter.dateToString(user.getConfirmationSentAt());
                if (confirmationSentAtText == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, confirmationSentAtText);
                }
                String emailConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getEmailConfirmedAt());
                if (emailConfirmedAtText == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, emailConfirmedAtText);
                }
                String phoneConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getPhoneConfirmedAt());
                if (phoneConfirmedAtText == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, phoneConfirmedAtText);
                }
                String registrationCompletedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getRegistrationCompletedAt());
                if (registrationCompletedAtText == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, registrationCompletedAtText);
                }
                if (user.getGender() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, user.getGender());
                }
                // The id bound here is the object's current id, which is also written at position
                // 1, so the row is located and keeps its id. A null id compares as NULL and
                // updates no row.
                if (user.getId() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, user.getId());
                }
            }

            @Override
            public String createQuery() {
                // Every column is rewritten, not only the changed ones. An object with, say, a
                // null phone therefore clears the stored phone.
                return "UPDATE OR REPLACE `User` SET `id` = ?,`email` = ?,`phone` = ?,`dob` = ?,`first_name` = ?,`last_name` = ?,`token` = ?,`confirmation_sent_at` = ?,`email_confirmed_at` = ?,`phone_confirmed_at` = ?,`registration_completed_at` = ?,`gender` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so all users are removed. deleteAllUsers and deleteAll
                // share this one statement object.
                return "DELETE FROM User";
            }
        };
    }

    @Override
    public Object deleteAllUsers(Continuation<? super Unit> continuation) {
        // This is the suspending form of deleteAll. It runs through CoroutinesRoom.execute with
        // the transaction flag set, instead of asserting on the calling thread as deleteAll does.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before this.db.beginTransaction() and handed to deleteAllStatement.release
                // only in finally, after this.db.endTransaction(), so that call happens even when the delete
                // throws.
                SupportSQLiteStatement statement = UserDao_Impl.this.deleteAllStatement.acquire();
                UserDao_Impl.this.db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.db.endTransaction();
                    UserDao_Impl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    private Object upsertDefault(User user, Continuation continuation) {
        // Forwards to the interface's default upsert body, with this DAO as the receiver argument.
        return UserDao.DefaultImpls.upsertUser(this, user, continuation);
    }

    @Override
    public Object upsertUser(final User user, Continuation<? super Unit> continuation) {
        // The lambda gets the transaction's continuation, so the default body runs inside the
        // transaction that withTransaction opens and commits.
        UserDao_Impl dao = this;
        // runs the interface's default implementation inside a database transaction
        return RoomDatabaseKt.withTransaction(this.db, transactionContinuation -> dao.upsertDefault(user, transactionContinuation), continuation);
    }

    @Override
    public List<User> getAllUsers() {
        // The query object is taken before the transaction and handed back through release in the
        // inner finally, after the cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        // This is a blocking read on the caller's thread, and the assertion rejects use inside a
        // suspending transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.db, query, false, null);
            try {
                // Indexes are looked up by column name once, before the loop, so the order of
                // SELECT * does not matter, and a missing column throws.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                int confirmationSentAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmation_sent_at");
                int emailConfirmedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_confirmed_at");
                int phoneConfirmedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_confirmed_at");
                int registrationCompletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registration_completed_at");
                int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                // The capacity comes from the row count. An empty table yields an empty list,
                // never null.
                ArrayList<User> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    User user = new User();
                    // Every nullable read checks isNull first and passes null on, instead of
                    // calling getString on a NULL cell.
                    user.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                    user.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                    user.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                    // The date text, or null, goes through stringToDate. For example, a NULL dob
                    // cell hands null to the converter, and its result is what setDob receives.
                    user.setDob(this.dateConverter.stringToDate(cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex)));
                    user.setFirstName(cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex));
                    user.setLastName(cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex));
                    user.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                    user.setConfirmationSentAt(this.dateConverter.stringToDate(cursor.isNull(confirmationSentAtIndex) ? null : cursor.getString(confirmationSentAtIndex)));
                    user.setEmailConfirmedAt(this.dateConverter.stringToDate(cursor.isNull(emailConfirmedAtIndex) ? null : cursor.getString(emailConfirmedAtIndex)));
                    user.setPhoneConfirmedAt(this.dateConverter.stringToDate(cursor.isNull(phoneConfirmedAtIndex) ? null : cursor.getString(phoneConfirmedAtIndex)));
                    user.setRegistrationCompletedAt(this.dateConverter.stringToDate(cursor.isNull(registrationCompletedAtIndex) ? null : cursor.getString(registrationCompletedAtIndex)));
                    user.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
                    arrayList.add(user);
                }
                // Success is marked only after every row is built. An exception while mapping
                // leaves it unset, so endTransaction rolls back.
                this.db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Object getUsers(Continuation<? super List<User>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The cancellation signal ties the query to the coroutine, so cancelling the caller can
        // stop it. The true flag runs the body in a transaction context.
        return CoroutinesRoom.execute(this.db, true, cancellationSignal, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                UserDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(UserDao_Impl.this.db, query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                        int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                        int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                        int confirmationSentAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmation_sent_at");
                        int emailConfirmedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_confirmed_at");
                        int phoneConfirmedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_confirmed_at");
                        int registrationCompletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registration_completed_at");
                        int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                        ArrayList<User> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The row mapping here is the same as in getAllUsers and observeUsers,
                            // so a change to one column must be made in all three readers.
                            User user = new User();
                            user.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                            user.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                            user.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                            user.setDob(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex)));
                            user.setFirstName(cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex));
                            user.setLastName(cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex));
                            user.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                            user.setConfirmationSentAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(confirmationSentAtIndex) ? null : cursor.getString(confirmationSentAtIndex)));
                            user.setEmailConfirmedAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(emailConfirmedAtIndex) ? null : cursor.getString(emailConfirmedAtIndex)));
                            user.setPhoneConfirmedAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(phoneConfirmedAtIndex) ? null : cursor.getString(phoneConfirmedAtIndex)));
                            user.setRegistrationCompletedAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(registrationCompletedAtIndex) ? null : cursor.getString(registrationCompletedAtIndex)));
                            user.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
                            arrayList.add(user);
                        }
                        UserDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        // The query is released here because each call to getUsers acquires its
                        // own query object, which runs once.
                        query.release();
                    }
                } finally {
                    UserDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        // This reports no converter classes, since DateConverter is used through the dateConverter
        // field.
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<User>> observeUsers() {
        // This query is acquired once and reused for every re-query the Flowable performs, which
        // is why call does not release it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        // The table list names User, so a write to that table invalidates the query and makes the
        // Flowable run call again and emit a fresh list. The true flag runs each run in a
        // transaction context.
        return RxRoom.createFlowable(this.db, true, new String[]{"User"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                UserDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(UserDao_Impl.this.db, query, false, null);
                    try {
                        // The indexes are looked up again on every emission, because each run
                        // opens a new cursor.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                        int dobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dob");
                        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                        int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                        int confirmationSentAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "confirmation_sent_at");
                        int emailConfirmedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_confirmed_at");
                        int phoneConfirmedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_confirmed_at");
                        int registrationCompletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registration_completed_at");
                        int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                        ArrayList<User> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            User user = new User();
                            user.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                            user.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                            user.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                            user.setDob(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(dobIndex) ? null : cursor.getString(dobIndex)));
                            user.setFirstName(cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex));
                            user.setLastName(cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex));
                            user.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
                            user.setConfirmationSentAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(confirmationSentAtIndex) ? null : cursor.getString(confirmationSentAtIndex)));
                            user.setEmailConfirmedAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(emailConfirmedAtIndex) ? null : cursor.getString(emailConfirmedAtIndex)));
                            user.setPhoneConfirmedAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(phoneConfirmedAtIndex) ? null : cursor.getString(phoneConfirmedAtIndex)));
                            user.setRegistrationCompletedAt(UserDao_Impl.this.dateConverter.stringToDate(cursor.isNull(registrationCompletedAtIndex) ? null : cursor.getString(registrationCompletedAtIndex)));
                            user.setGender(cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex));
                            arrayList.add(user);
                        }
                        UserDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // Only the cursor is closed per run, and the query stays held for the next
                        // emission.
                        cursor.close();
                    }
                } finally {
                    UserDao_Impl.this.db.endTransaction();
                }
            }

            // the query is reused on every emission, so it is released only when the flow's callable is collected
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        // This is the blocking twin of deleteAllUsers, and the assertion rejects calls from inside
        // a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release follows endTransaction inside finally, so the shared statement is returned
            // even if the delete throws, ready for deleteAllUsers to reuse.
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public void insertUserSync(User user) {
        // This blocking insert asserts there is no suspending transaction, then wraps the single
        // insert in its own transaction so that a failed bind or execute rolls back.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateUserSync(User user) {
        // handle reports how many rows changed, but the count is discarded. Updating a user whose
        // id is not stored therefore changes nothing and raises no error.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Object updateUser(final User user, Continuation<? super Unit> continuation) {
        // This is the suspending form of updateUserSync, with the same update adapter and the same
        // discarded row count.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserDao_Impl.this.db.beginTransaction();
                try {
                    UserDao_Impl.this.updateAdapter.handle(user);
                    UserDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertUser(final User user, Continuation<? super Unit> continuation) {
        // This is the suspending form of insertUserSync. Because of INSERT OR REPLACE,
        // re-inserting a user whose key is already stored replaces that row.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserDao_Impl.this.db.beginTransaction();
                try {
                    UserDao_Impl.this.insertionAdapter.insert(user);
                    UserDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
