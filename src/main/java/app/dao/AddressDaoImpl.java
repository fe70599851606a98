/*
 * Stores and reads Address rows through Room. Dates are turned into text and the primary flag into
 * an integer on the way in, and turned back on the way out. One binder serves both insert and
 * update, and one reader turns a cursor into a list for both the observed query and the one-shot
 * query. The suspending writes give CoroutinesRoom the same private transaction helpers that the
 * blocking writes call directly, so both paths run the same statements. The observed query runs
 * again whenever the Address table changes.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atm.atm.features.invest.models.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.converters.BooleanIntConverter;
import app.converters.DateConverter;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `Address` table. The three dates are stored as text through DateConverter,
 * and is_primary as 1, 0 or NULL through BooleanIntConverter.
 */
public final class AddressDaoImpl implements AddressDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<Address> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Address> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * The converters are plain objects created here and used directly by the binder and the
     * reader, which is why getRequiredConverters lists none.
     */
    private final DateConverter dateConverter = new DateConverter();
    private final BooleanIntConverter booleanConverter = new BooleanIntConverter();

    public AddressDaoImpl(RoomDatabase database) {
        this.db = database;
        // The twelve placeholders follow the column order bound in bindColumns. A row with an
        // existing id is replaced whole.
        this.insertionAdapter = new EntityInsertionAdapter<Address>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Address address) {
                bindColumns(statement, address);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Address` (`id`,`userId`,`street_number`,`street_name`,`unit`,`city`,`state`,`zip_code`,`created_at`,`deleted_at`,`is_primary`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Address>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Address address) {
                bindColumns(statement, address);
                // Parameter 13 is the id in the WHERE clause, taken from the same address, so the
                // update targets the row with that id.
                statement.bindString(13, address.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Address` SET `id` = ?,`userId` = ?,`street_number` = ?,`street_name` = ?,`unit` = ?,`city` = ?,`state` = ?,`zip_code` = ?,`created_at` = ?,`deleted_at` = ?,`is_primary` = ?,`updated_at` = ? WHERE `id` = ?";
            }
        };
        // One compiled DELETE, shared across calls, which deleteAll acquires and releases.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Address";
            }
        };
    }

    private void bindColumns(SupportSQLiteStatement statement, Address address) {
        // id and userId are bound with no null check. Every other text column goes through
        // bindText, so a null becomes SQL NULL.
        statement.bindString(1, address.getId());
        statement.bindString(2, address.getUserId());
        bindText(statement, 3, address.getStreetNumber());
        bindText(statement, 4, address.getStreetName());
        bindText(statement, 5, address.getUnit());
        bindText(statement, 6, address.getCity());
        bindText(statement, 7, address.getState());
        bindText(statement, 8, address.getZipCode());
        // A null date converts to null and binds NULL; any other date binds the converter's UTC
        // text.
        bindText(statement, 9, this.dateConverter.dateToString(address.getCreatedAt()));
        bindText(statement, 10, this.dateConverter.dateToString(address.getDeletedAt()));
        // The primary flag's integer form comes from BooleanIntConverter. A null result binds
        // NULL; otherwise the value is bound as a long.
        Integer isPrimary = this.booleanConverter.booleanToInteger(address.isPrimary());
        if (isPrimary == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, (long) isPrimary);
        }
        bindText(statement, 12, this.dateConverter.dateToString(address.getUpdatedAt()));
    }

    /**
     * Binds the string, or SQL NULL for null, so optional text columns round-trip as null.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Both SELECT paths use this reader. The caller owns the cursor and closes it.
     */
    private List<Address> readAddresses(Cursor cursor) {
        // Each index is looked up by column name, so reading does not depend on the column order
        // that SELECT * returns.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        int streetNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street_number");
        int streetNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street_name");
        int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
        int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
        int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        int zipCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip_code");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
        int isPrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_primary");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        List<Address> result = new ArrayList<>(cursor.getCount());
        // Nullable columns are checked with isNull first, so a NULL is passed on as null. Dates
        // are parsed back by the same converter that wrote them.
        while (cursor.moveToNext()) {
            result.add(new Address(
                    cursor.getString(idIndex),
                    cursor.getString(userIdIndex),
                    cursor.isNull(streetNumberIndex) ? null : cursor.getString(streetNumberIndex),
                    cursor.isNull(streetNameIndex) ? null : cursor.getString(streetNameIndex),
                    cursor.isNull(unitIndex) ? null : cursor.getString(unitIndex),
                    cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex),
                    cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex),
                    cursor.isNull(zipCodeIndex) ? null : cursor.getString(zipCodeIndex),
                    this.dateConverter.stringToDate(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)),
                    this.dateConverter.stringToDate(cursor.isNull(deletedAtIndex) ? null : cursor.getString(deletedAtIndex)),
                    this.booleanConverter.integerToBoolean(cursor.isNull(isPrimaryIndex) ? null : cursor.getInt(isPrimaryIndex)),
                    this.dateConverter.stringToDate(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex))));
        }
        return result;
    }

    @Override
    public Flowable<List<Address>> observeAddressesByUserId(String userId) {
        // The query is bound once here and reused for every emission of the Flowable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Address WHERE userId = ?", 1);
        query.bindString(1, userId);
        // Room runs the callable again whenever the Address table is invalidated, so any write to
        // an address emits a fresh list for this user.
        return RxRoom.createFlowable(this.db, false, new String[]{"Address"}, new Callable<List<Address>>() {
            @Override
            public List<Address> call() {
                // The cursor is closed after each run, but the query stays acquired for the next
                // emission.
                Cursor cursor = DBUtil.query(AddressDaoImpl.this.db, query, false, null);
                try {
                    return readAddresses(cursor);
                } finally {
                    cursor.close();
                }
            }

            // the query is reused on every emission, so it is released only when the callable is collected
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object getAddressesByEmail(String userId, Continuation<? super List<Address>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Address WHERE userId = ?", 1);
        query.bindString(1, userId);
        // The cancellation signal lets the query stop if the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new Callable<List<Address>>() {
            @Override
            public List<Address> call() {
                Cursor cursor = DBUtil.query(AddressDaoImpl.this.db, query, false, null);
                try {
                    return readAddresses(cursor);
                } finally {
                    cursor.close();
                    // This is a one-shot query, so it is released as soon as its single read is
                    // done.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAddress(final Address address, Continuation<? super Unit> continuation) {
        // A suspending update. CoroutinesRoom runs the same transaction helper that replaceAddress
        // calls directly.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                replaceAddressInTransaction(address);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object insertAddress(final Address address, Continuation<? super Unit> continuation) {
        // A suspending insert that shares insertAddressInTransaction with insertAddressSync.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                insertAddressInTransaction(address);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * The interface's default runs with this DAO as its receiver, so the inserts and updates it
     * makes join the surrounding transaction.
     */
    @Override
    public Object upsertAddress(final Address address, Continuation<? super Unit> continuation) {
        // runs the interface's default implementation inside a database transaction
        return RoomDatabaseKt.withTransaction(this.db, transactionContinuation -> AddressDao.DefaultImpls.upsertAddress(this, address, transactionContinuation), continuation);
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it is freed
        // whether or not the delete succeeds.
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
    public void replaceAddress(Address address) {
        // The blocking form throws if called inside a suspending transaction, then runs the same
        // update as updateAddress.
        this.db.assertNotSuspendingTransaction();
        replaceAddressInTransaction(address);
    }

    @Override
    public void insertAddressSync(Address address) {
        this.db.assertNotSuspendingTransaction();
        insertAddressInTransaction(address);
    }

    /**
     * The insert commits only if it returns. An exception skips setTransactionSuccessful, and
     * endTransaction then rolls back.
     */
    private void insertAddressInTransaction(Address address) {
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(address);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    private void replaceAddressInTransaction(Address address) {
        this.db.beginTransaction();
        try {
            // handle runs the UPDATE for this address's id. If no row has that id, nothing
            // changes.
            this.updateAdapter.handle(address);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The list is empty because the DateConverter and BooleanIntConverter used here are built
     * directly, not supplied by Room.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
