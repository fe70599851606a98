package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.atm.atm.shared.data.networking.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import b4.b_2;

import app.converters.DateConverter;

import rq.u_2;

import sp.c_2;

import z3.f_2;
import z3.j_2;
import z3.k_2;
import z3.m0_2;
import z3.n0_2;
import z3.q0_2;
import z3.r0_2;
import z3.u0_2;

/**
 * Data access for the `User` table, which has twelve text columns. Five of them are dates stored
 * as text through DateConverter: `dob`, `confirmation_sent_at`, `email_confirmed_at`,
 * `phone_confirmed_at` and `registration_completed_at`.
 */
public final class UserDao_Impl implements UserDao {
    private final m0_2 db;
    private final u0_2 deleteAllStatement;
    private final k_2<User> insertionAdapter;
    private final j_2<User> updateAdapter;
    /**
     * One converter instance serves every adapter and reader in this class. Writes go through
     * dateToString and reads through stringToDate, so the two must agree on the stored text form.
     */
    private final DateConverter dateConverter = new DateConverter();

    public UserDao_Impl(m0_2 database) {
        this.db = database;
        // Positions 1 to 12 follow the column list of the INSERT text below. Adding a column means
        // adding a new `?` there, a new position here and a new index in each of the three
        // readers.
        this.insertionAdapter = new k_2<User>(database) {
            @Override
            public void i(d4.m_2 supportSQLiteStatement, User user) {
                if (user.getUserId() == null) {
                    supportSQLiteStatement.a1(1);
                } else {
                    supportSQLiteStatement.C0(1, user.getUserId());
                }
                if (user.getEmail() == null) {
                    supportSQLiteStatement.a1(2);
                } else {
                    supportSQLiteStatement.C0(2, user.getEmail());
                }
                if (user.getPhone() == null) {
                    supportSQLiteStatement.a1(3);
                } else {
                    supportSQLiteStatement.C0(3, user.getPhone());
                }
                // The null check applies to the converted string, not to the Date itself.
                String dobText = UserDao_Impl.this.dateConverter.dateToString(user.getDob());
                if (dobText == null) {
                    supportSQLiteStatement.a1(4);
                } else {
                    supportSQLiteStatement.C0(4, dobText);
                }
                if (user.getFirstName() == null) {
                    supportSQLiteStatement.a1(5);
                } else {
                    supportSQLiteStatement.C0(5, user.getFirstName());
                }
                if (user.getLastName() == null) {
                    supportSQLiteStatement.a1(6);
                } else {
                    supportSQLiteStatement.C0(6, user.getLastName());
                }
                if (user.getToken() == null) {
                    supportSQLiteStatement.a1(7);
                } else {
                    supportSQLiteStatement.C0(7, user.getToken());
                }
                String confirmationSentAtText = UserDao_Impl.this.dateConverter.dateToString(user.getConfirmationSentAt());
                if (confirmationSentAtText == null) {
                    supportSQLiteStatement.a1(8);
                } else {
                    supportSQLiteStatement.C0(8, confirmationSentAtText);
                }
                String emailConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getEmailConfirmedAt());
                if (emailConfirmedAtText == null) {
                    supportSQLiteStatement.a1(9);
                } else {
                    supportSQLiteStatement.C0(9, emailConfirmedAtText);
                }
                String phoneConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getPhoneConfirmedAt());
                if (phoneConfirmedAtText == null) {
                    supportSQLiteStatement.a1(10);
                } else {
                    supportSQLiteStatement.C0(10, phoneConfirmedAtText);
                }
                String registrationCompletedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getRegistrationCompletedAt());
                if (registrationCompletedAtText == null) {
                    supportSQLiteStatement.a1(11);
                } else {
                    supportSQLiteStatement.C0(11, registrationCompletedAtText);
                }
                if (user.getGender() == null) {
                    supportSQLiteStatement.a1(12);
                } else {
                    supportSQLiteStatement.C0(12, user.getGender());
                }
            }

            @Override
            public String e() {
                // With OR REPLACE, a row that collides on a unique or primary key column is
                // replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `User` (`id`,`email`,`phone`,`dob`,`first_name`,`last_name`,`token`,`confirmation_sent_at`,`email_confirmed_at`,`phone_confirmed_at`,`registration_completed_at`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // This adapter has thirteen positions: the twelve SET columns in the same order as the
        // insert, then the id for the WHERE clause.
        this.updateAdapter = new j_2<User>(database) {
            @Override
            public void i(d4.m_2 supportSQLiteStatement, User user) {
                if (user.getUserId() == null) {
                    supportSQLiteStatement.a1(1);
                } else {
                    supportSQLiteStatement.C0(1, user.getUserId());
                }
                if (user.getEmail() == null) {
                    supportSQLiteStatement.a1(2);
                } else {
                    supportSQLiteStatement.C0(2, user.getEmail());
                }
                if (user.getPhone() == null) {
                    supportSQLiteStatement.a1(3);
                } else {
                    supportSQLiteStatement.C0(3, user.getPhone());
                }
                String dobText = UserDao_Impl.this.dateConverter.dateToString(user.getDob());
                if (dobText == null) {
                    supportSQLiteStatement.a1(4);
                } else {
                    supportSQLiteStatement.C0(4, dobText);
                }
                if (user.getFirstName() == null) {
                    supportSQLiteStatement.a1(5);
                } else {
                    supportSQLiteStatement.C0(5, user.getFirstName());
                }
                if (user.getLastName() == null) {
                    supportSQLiteStatement.a1(6);
                } else {
                    supportSQLiteStatement.C0(6, user.getLastName());
                }
                if (user.getToken() == null) {
                    supportSQLiteStatement.a1(7);
                } else {
                    supportSQLiteStatement.C0(7, user.getToken());
                }
                String confirmationSentAtText = UserDao_Impl.this.dateConverter.dateToString(user.getConfirmationSentAt());
                if (confirmationSentAtText == null) {
                    supportSQLiteStatement.a1(8);
                } else {
                    supportSQLiteStatement.C0(8, confirmationSentAtText);
                }
                String emailConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getEmailConfirmedAt());
                if (emailConfirmedAtText == null) {
                    supportSQLiteStatement.a1(9);
                } else {
                    supportSQLiteStatement.C0(9, emailConfirmedAtText);
                }
                String phoneConfirmedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getPhoneConfirmedAt());
                if (phoneConfirmedAtText == null) {
                    supportSQLiteStatement.a1(10);
                } else {
                    supportSQLiteStatement.C0(10, phoneConfirmedAtText);
                }
                String registrationCompletedAtText = UserDao_Impl.this.dateConverter.dateToString(user.getRegistrationCompletedAt());
                if (registrationCompletedAtText == null) {
                    supportSQLiteStatement.a1(11);
                } else {
                    supportSQLiteStatement.C0(11, registrationCompletedAtText);
                }
                if (user.getGender() == null) {
                    supportSQLiteStatement.a1(12);
                } else {
                    supportSQLiteStatement.C0(12, user.getGender());
                }
                // userId is bound a second time for `WHERE id = ?`. A null userId gives `WHERE id
                // = NULL`, which matches no row, so nothing changes.
                if (user.getUserId() == null) {
                    supportSQLiteStatement.a1(13);
                } else {
                    supportSQLiteStatement.C0(13, user.getUserId());
                }
            }

            @Override
            public String e() {
                // If the new values collide with another row's unique key, OR REPLACE removes that
                // other row instead of failing the update.
                return "UPDATE OR REPLACE `User` SET `id` = ?,`email` = ?,`phone` = ?,`dob` = ?,`first_name` = ?,`last_name` = ?,`token` = ?,`confirmation_sent_at` = ?,`email_confirmed_at` = ?,`phone_confirmed_at` = ?,`registration_completed_at` = ?,`gender` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new u0_2(database) {
            @Override
            public String e() {
                // There is no WHERE clause, so every user row is removed.
                return "DELETE FROM User";
            }
        };
    }

    @Override
    public Object deleteAllUsers(vq.d_2<? super u_2> continuation) {
        return f_2.b(this.db, true, new Callable<u_2>() {
            @Override
            public u_2 call() {
                // The statement is taken before this.db.e() and handed to deleteAllStatement.h
                // only in finally, after this.db.i(), so that call happens even when the delete
                // throws.
                d4.m_2 statement = UserDao_Impl.this.deleteAllStatement.b();
                UserDao_Impl.this.db.e();
                try {
                    statement.A();
                    UserDao_Impl.this.db.D();
                    return u_2.a;
                } finally {
                    UserDao_Impl.this.db.i();
                    UserDao_Impl.this.deleteAllStatement.h(statement);
                }
            }
        }, continuation);
    }

    private Object upsertDefault(User user, vq.d_2 continuation) {
        return UserDao.DefaultImpls.upsertUser(this, user, continuation);
    }

    @Override
    public Object deleteUser(final User user, vq.d_2<? super u_2> continuation) {
        UserDao_Impl dao = this;
        // runs the interface's default implementation inside a database transaction
        return n0_2.d(this.db, transactionContinuation -> dao.upsertDefault(user, transactionContinuation), continuation);
    }

    @Override
    public List<User> getAllUsers() {
        q0_2 query = q0_2.g("SELECT * FROM User", 0);
        // This runs on the calling thread and returns the list directly, unlike getUsers, which
        // takes a continuation.
        this.db.d();
        this.db.e();
        try {
            Cursor cursor = b_2.c(this.db, query, false, null);
            try {
                int idIndex = b4.a_2.e(cursor, "id");
                int emailIndex = b4.a_2.e(cursor, "email");
                int phoneIndex = b4.a_2.e(cursor, "phone");
                int dobIndex = b4.a_2.e(cursor, "dob");
                int firstNameIndex = b4.a_2.e(cursor, "first_name");
                int lastNameIndex = b4.a_2.e(cursor, "last_name");
                int tokenIndex = b4.a_2.e(cursor, "token");
                int confirmationSentAtIndex = b4.a_2.e(cursor, "confirmation_sent_at");
                int emailConfirmedAtIndex = b4.a_2.e(cursor, "email_confirmed_at");
                int phoneConfirmedAtIndex = b4.a_2.e(cursor, "phone_confirmed_at");
                int registrationCompletedAtIndex = b4.a_2.e(cursor, "registration_completed_at");
                int genderIndex = b4.a_2.e(cursor, "gender");
                // The list is sized to the row count, so it never grows while filling. An empty
                // table yields an empty list, never null.
                ArrayList<User> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    User user = new User();
                    user.setUserId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                    user.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                    user.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                    // A NULL date column reaches stringToDate as null; the reader makes no
                    // separate check.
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
                this.db.D();
                return arrayList;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.db.i();
        }
    }

    @Override
    public Object getUsers(vq.d_2<? super List<User>> continuation) {
        final q0_2 query = q0_2.g("SELECT * FROM User", 0);
        CancellationSignal cancellationSignal = b_2.a();
        return f_2.a(this.db, true, cancellationSignal, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                UserDao_Impl.this.db.e();
                try {
                    Cursor cursor = b_2.c(UserDao_Impl.this.db, query, false, null);
                    try {
                        int idIndex = b4.a_2.e(cursor, "id");
                        int emailIndex = b4.a_2.e(cursor, "email");
                        int phoneIndex = b4.a_2.e(cursor, "phone");
                        int dobIndex = b4.a_2.e(cursor, "dob");
                        int firstNameIndex = b4.a_2.e(cursor, "first_name");
                        int lastNameIndex = b4.a_2.e(cursor, "last_name");
                        int tokenIndex = b4.a_2.e(cursor, "token");
                        int confirmationSentAtIndex = b4.a_2.e(cursor, "confirmation_sent_at");
                        int emailConfirmedAtIndex = b4.a_2.e(cursor, "email_confirmed_at");
                        int phoneConfirmedAtIndex = b4.a_2.e(cursor, "phone_confirmed_at");
                        int registrationCompletedAtIndex = b4.a_2.e(cursor, "registration_completed_at");
                        int genderIndex = b4.a_2.e(cursor, "gender");
                        ArrayList<User> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            User user = new User();
                            user.setUserId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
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
                        UserDao_Impl.this.db.D();
                        return arrayList;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    UserDao_Impl.this.db.i();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public c_2<List<User>> observeUsers() {
        // The query is built once, outside the callable, and every call of the callable below
        // reads through this same object.
        final q0_2 query = q0_2.g("SELECT * FROM User", 0);
        return r0_2.a(this.db, true, new String[]{"User"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                UserDao_Impl.this.db.e();
                try {
                    Cursor cursor = b_2.c(UserDao_Impl.this.db, query, false, null);
                    try {
                        int idIndex = b4.a_2.e(cursor, "id");
                        int emailIndex = b4.a_2.e(cursor, "email");
                        int phoneIndex = b4.a_2.e(cursor, "phone");
                        int dobIndex = b4.a_2.e(cursor, "dob");
                        int firstNameIndex = b4.a_2.e(cursor, "first_name");
                        int lastNameIndex = b4.a_2.e(cursor, "last_name");
                        int tokenIndex = b4.a_2.e(cursor, "token");
                        int confirmationSentAtIndex = b4.a_2.e(cursor, "confirmation_sent_at");
                        int emailConfirmedAtIndex = b4.a_2.e(cursor, "email_confirmed_at");
                        int phoneConfirmedAtIndex = b4.a_2.e(cursor, "phone_confirmed_at");
                        int registrationCompletedAtIndex = b4.a_2.e(cursor, "registration_completed_at");
                        int genderIndex = b4.a_2.e(cursor, "gender");
                        ArrayList<User> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            User user = new User();
                            user.setUserId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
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
                        UserDao_Impl.this.db.D();
                        return arrayList;
                    } finally {
                        // Only the cursor is closed here. The query stays available for later
                        // calls and is released in finalize.
                        cursor.close();
                    }
                } finally {
                    UserDao_Impl.this.db.i();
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
    public void clearUsers() {
        // This runs the same DELETE as deleteAllUsers, but on the calling thread.
        this.db.d();
        d4.m_2 statement = this.deleteAllStatement.b();
        this.db.e();
        try {
            statement.A();
            this.db.D();
        } finally {
            this.db.i();
            this.deleteAllStatement.h(statement);
        }
    }

    @Override
    public void insertUserSync(User user) {
        // This goes through insertionAdapter, so an existing user with the same key is replaced.
        // It runs on the calling thread.
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.j(user);
            this.db.D();
        } finally {
            this.db.i();
        }
    }

    @Override
    public void updateUserSync(User user) {
        // This goes through the UPDATE OR REPLACE statement. A user whose id matches no row leaves
        // the table unchanged and adds nothing.
        this.db.d();
        this.db.e();
        try {
            this.updateAdapter.j(user);
            this.db.D();
        } finally {
            this.db.i();
        }
    }

    @Override
    public Object insertUser(final User user, vq.d_2<? super u_2> continuation) {
        return f_2.b(this.db, true, new Callable<u_2>() {
            @Override
            public u_2 call() {
                UserDao_Impl.this.db.e();
                try {
                    UserDao_Impl.this.updateAdapter.j(user);
                    UserDao_Impl.this.db.D();
                    return u_2.a;
                } finally {
                    UserDao_Impl.this.db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateUser(final User user, vq.d_2<? super u_2> continuation) {
        return f_2.b(this.db, true, new Callable<u_2>() {
            @Override
            public u_2 call() {
                UserDao_Impl.this.db.e();
                try {
                    UserDao_Impl.this.insertionAdapter.j(user);
                    UserDao_Impl.this.db.D();
                    return u_2.a;
                } finally {
                    UserDao_Impl.this.db.i();
                }
            }
        }, continuation);
    }
}
