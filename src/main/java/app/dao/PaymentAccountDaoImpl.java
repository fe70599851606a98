/*
 * Writes and clears rows of the PaymentAccount table through Room. The constructor builds an
 * INSERT OR REPLACE adapter, an UPDATE OR REPLACE adapter keyed on `id`, and a shared DELETE
 * statement, all bound to one RoomDatabase. Both adapters bind eleven columns in the same order,
 * turning three Boolean fields into integers through one BooleanIntConverter instance. deleteAll
 * runs the shared DELETE inside a transaction and returns the statement to Room afterwards.
 */
package app.dao;

import com.atm.atm.shared.data.networking.models.PaymentAccount;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.converters.BooleanIntConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Holds one compiled statement per kind of write, reused across calls on the same database.
 */
public final class PaymentAccountDaoImpl implements PaymentAccountDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<PaymentAccount> __insertionAdapterOfPaymentAccount;
   private final EntityDeletionOrUpdateAdapter<PaymentAccount> __updateAdapterOfPaymentAccount;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * A single converter created with the DAO and shared by both adapters. Every Boolean field
    * passes through booleanToInteger, and a null result is bound as SQL NULL.
    */
   private final BooleanIntConverter converter = new BooleanIntConverter();

   public PaymentAccountDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Insert adapter; its bind() fills the eleven slots in the order of the column list in
      // createQuery().
      this.__insertionAdapterOfPaymentAccount = new EntityInsertionAdapter<PaymentAccount>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, PaymentAccount entity) {
            // Nullable fields follow one pattern: a null getter result is bound as SQL NULL, and
            // any other value is bound with the typed call, which avoids unboxing a null.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getDisplayAccountNumber() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDisplayAccountNumber());
            }

            if (entity.getTransferMethod() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getTransferMethod());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(5);
            } else {
               // status is unboxed from Integer and widened to long for bindLong; a status of 2 is
               // bound as 2L.
               statement.bindLong(5, (long)entity.getStatus());
            }

            // _tmp is reused for the three Boolean columns in turn, allow_deposit,
            // allow_withdrawal and require_reauth, and each converted value is checked for null
            // before binding.
            Integer _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.getAllowDeposit());
            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)_tmp);
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.getAllowWithdrawal());
            if (_tmp == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)_tmp);
            }

            // gateway_withdrawal_fee has no null branch: whatever getGatewayWithdrawlFee() returns is bound directly,
            // so getGatewayWithdrawlFee() must yield a value for every account.
            statement.bindDouble(8, entity.getGatewayWithdrawlFee());
            if (entity.getDeletedAt() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getDeletedAt());
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.getRequireReauth());
            if (_tmp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)_tmp);
            }

            // The balance is a nullable Double, unlike the fee in slot 8, so it gets a NULL
            // branch.
            if (entity.getAccountBalance() == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, entity.getAccountBalance());
            }

         }

         @Override
         public String createQuery() {
            // Slots follow this column list: id from getId(), is_active from getName(), and so on through
            // account_balance from getAccountBalance(). INSERT OR REPLACE overwrites every column of a colliding
            // row, nulls included.
            return "INSERT OR REPLACE INTO `PaymentAccount` (`id`,`is_active`,`display_account_number`,`transfer_method`,`status`,`allow_deposit`,`allow_withdrawal`,`gateway_withdrawal_fee`,`deleted_at`,`require_reauth`,`account_balance`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Update adapter; slots 1 to 11 are bound exactly as in the insert adapter, so its SET list
      // must keep the same column order.
      this.__updateAdapterOfPaymentAccount = new EntityDeletionOrUpdateAdapter<PaymentAccount>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, PaymentAccount entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getDisplayAccountNumber() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDisplayAccountNumber());
            }

            if (entity.getTransferMethod() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getTransferMethod());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)entity.getStatus());
            }

            Integer _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.getAllowDeposit());
            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)_tmp);
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.getAllowWithdrawal());
            if (_tmp == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)_tmp);
            }

            // As in the insert adapter, the fee is bound with no null check.
            statement.bindDouble(8, entity.getGatewayWithdrawlFee());
            if (entity.getDeletedAt() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getDeletedAt());
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.getRequireReauth());
            if (_tmp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)_tmp);
            }

            if (entity.getAccountBalance() == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, entity.getAccountBalance());
            }

            // Slot 12 feeds `WHERE id = ?` with getId() again; a null id binds NULL, which matches no
            // row.
            if (entity.getId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getId());
            }

         }

         @Override
         public String createQuery() {
            // Eleven SET placeholders plus one for WHERE make twelve slots, matching the twelve
            // binds above; OR REPLACE removes a conflicting row instead of failing.
            return "UPDATE OR REPLACE `PaymentAccount` SET `id` = ?,`is_active` = ?,`display_account_number` = ?,`transfer_method` = ?,`status` = ?,`allow_deposit` = ?,`allow_withdrawal` = ?,`gateway_withdrawal_fee` = ?,`deleted_at` = ?,`require_reauth` = ?,`account_balance` = ? WHERE `id` = ?";
         }
      };
      // Compiled once and reused; it takes no parameters, so nothing needs binding before it runs.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No WHERE clause, so every PaymentAccount row is removed.
            return "DELETE FROM PaymentAccount";
         }
      };
   }

   /**
    * An empty list, meaning no type converter has to be supplied to this DAO from outside.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      // Same ordering as in AppSettingsDaoImpl.deleteAll: the statement is fetched before beginTransaction(), and
      // endTransaction() then release() run in the finally, so the statement is handed back even if the delete
      // throws.
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // The number of deleted rows is returned but not used; setTransactionSuccessful() is
         // reached only if the delete returns normally.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }
}
