/*
 * Implements the advertising id clear as one precompiled DELETE that Room shares across calls:
 * deleteAll borrows the statement, runs it inside a transaction and hands it back.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * deleteAll clears the table_advertising_id table.
 */
public final class AdvertisingIdDaoImpl implements AdvertisingIdDao {
   private final RoomDatabase __db;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public AdvertisingIdDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM table_advertising_id";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      // Room's guard against this blocking call being made from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         // Ending the transaction commits only if setTransactionSuccessful ran, so a failed delete
         // rolls back; the statement is released even on failure so the shared instance can be
         // reused.
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }
}
