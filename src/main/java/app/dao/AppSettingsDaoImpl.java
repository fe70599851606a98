/*
 * Stores and reads rows of the AppSettings table through Room. The constructor builds three
 * reusable statements on one RoomDatabase: an INSERT OR REPLACE adapter, an UPDATE OR REPLACE
 * adapter keyed on `id`, and a shared DELETE. The blocking methods and the suspending methods all
 * run these statements, each inside a begin, setTransactionSuccessful and endTransaction sequence.
 * Reads run `SELECT * FROM AppSettings` in a transaction and turn each row into an
 * AppSettingsModel by looking up columns by name. observeSettings repeats that read as a Flowable
 * whenever the table changes, and getAllSettings runs it once as a coroutine.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.atm.atm.shared.models.AppSettingsModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;

/**
 * All writes and reads go through the single __db passed to the constructor, so every transaction
 * opened here belongs to that database.
 */
public final class AppSettingsDaoImpl implements AppSettingsDao {
   /**
    * The database every adapter and method here binds to; begin, setTransactionSuccessful and
    * endTransaction calls in different methods all act on this one object.
    */
   private final RoomDatabase __db;
   /**
    * Built once in the constructor and reused by saveSettings and insertSettings; insert(entity)
    * calls the bind() below and then executes the INSERT OR REPLACE.
    */
   private final EntityInsertionAdapter<AppSettingsModel> __insertionAdapterOfAppSettingsModel;
   /**
    * Built once and shared by replaceSettings and updateSettings; handle(entity) binds all 17
    * slots and runs the UPDATE, returning a row count that both callers drop.
    */
   private final EntityDeletionOrUpdateAdapter<AppSettingsModel> __updateAdapterOfAppSettingsModel;
   /**
    * A SharedSQLiteStatement hands out its compiled DELETE through acquire(), and every acquire()
    * must be paired with release(), as deleteAll does in its finally.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   /**
    * Only wires up the three statement objects. The SQL text comes from each createQuery()
    * override, and no row is touched until one of the methods below runs.
    */
   public AppSettingsDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Used for inserts; a model whose row already conflicts is replaced rather than rejected,
      // because of the OR REPLACE clause in createQuery().
      this.__insertionAdapterOfAppSettingsModel = new EntityInsertionAdapter<AppSettingsModel>(__db) {
         // Slot numbers follow the column list in createQuery() one to one. Slot 1 is `id` from getId(), slot 2
         // is `session_inactivity_period` from getSessionInactivityPeriod(), and so on through slot 16,
         // `data_question_zero_state_category_id` from getDataQuestionZeroStateCategoryId(). Adding or reordering a column means
         // changing the SQL and this sequence together.
         @Override
         public void bind(SupportSQLiteStatement statement, AppSettingsModel entity) {
            // Each field repeats one pattern: a null getter result becomes SQL NULL, and any other
            // value is bound with the typed call. Checking first keeps a boxed null from being
            // unboxed, which would throw a NullPointerException.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSessionInactivityPeriod() == null) {
               statement.bindNull(2);
            } else {
               // The cast unboxes the Integer and widens it to long, so no value is lost; a
               // session_inactivity_period of 300 is bound as 300L.
               statement.bindLong(2, (long)entity.getSessionInactivityPeriod());
            }

            if (entity.getWithdrawalMaxLimit() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)entity.getWithdrawalMaxLimit());
            }

            if (entity.getWithdrawalMinBalanceCopy() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getWithdrawalMinBalanceCopy());
            }

            if (entity.getWithdrawalMinLimit() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)entity.getWithdrawalMinLimit());
            }

            if (entity.getDepositMinLimit() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)entity.getDepositMinLimit());
            }

            if (entity.getDepositMaxLimit() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)entity.getDepositMaxLimit());
            }

            if (entity.getLifetimeEarningsInfoCopy() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLifetimeEarningsInfoCopy());
            }

            if (entity.getPendingBalanceInfoCopy() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getPendingBalanceInfoCopy());
            }

            if (entity.getAvailableBalanceInfoCopy() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getAvailableBalanceInfoCopy());
            }

            // Binding is by position only, so this getter feeds the eleventh column in
            // createQuery(), `account_strength_incentive_copy`, whatever its name says.
            if (entity.getCalroTraIncentiveCopy() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getCalroTraIncentiveCopy());
            }

            if (entity.getCalroTraCardHeaderCopy() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getCalroTraCardHeaderCopy());
            }

            if (entity.getLocationCardHeaderTitle() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getLocationCardHeaderTitle());
            }

            if (entity.getLocationCardHeaderSubtitle() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getLocationCardHeaderSubtitle());
            }

            if (entity.getLocationPayoutAmount() == null) {
               statement.bindNull(15);
            } else {
               // location_payout_amount is the only real-valued column; the Double is unboxed and
               // bound as an SQLite REAL.
               statement.bindDouble(15, entity.getLocationPayoutAmount());
            }

            if (entity.getDataQuestionZeroStateCategoryId() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getDataQuestionZeroStateCategoryId());
            }

         }

         @Override
         public String createQuery() {
            // Sixteen placeholders for sixteen columns. With OR REPLACE, SQLite deletes any
            // existing row that would violate a uniqueness constraint before inserting, so saving
            // a model whose id matches a stored row overwrites all sixteen columns, nulls
            // included.
            return "INSERT OR REPLACE INTO `AppSettings` (`id`,`session_inactivity_period`,`withdrawal_max_limit`,`withdrawal_min_balance_copy`,`withdrawal_min_limit`,`deposit_min_limit`,`deposit_max_limit`,`lifetime_earnings_info_copy`,`pending_balance_info_copy`,`available_balance_info_copy`,`account_strength_incentive_copy`,`account_strength_card_header_copy`,`location_card_header_title`,`location_card_header_subtitle`,`location_payout_amount`,`data_question_zero_state_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Used for updates; its bind() repeats the insert's sixteen slots and adds a seventeenth for
      // the WHERE clause.
      this.__updateAdapterOfAppSettingsModel = new EntityDeletionOrUpdateAdapter<AppSettingsModel>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, AppSettingsModel entity) {
            // Slots 1 to 16 are bound exactly as in the insertion adapter, so the SET list in
            // createQuery() must keep the same column order.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSessionInactivityPeriod() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, (long)entity.getSessionInactivityPeriod());
            }

            if (entity.getWithdrawalMaxLimit() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)entity.getWithdrawalMaxLimit());
            }

            if (entity.getWithdrawalMinBalanceCopy() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getWithdrawalMinBalanceCopy());
            }

            if (entity.getWithdrawalMinLimit() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)entity.getWithdrawalMinLimit());
            }

            if (entity.getDepositMinLimit() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)entity.getDepositMinLimit());
            }

            if (entity.getDepositMaxLimit() == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)entity.getDepositMaxLimit());
            }

            if (entity.getLifetimeEarningsInfoCopy() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLifetimeEarningsInfoCopy());
            }

            if (entity.getPendingBalanceInfoCopy() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getPendingBalanceInfoCopy());
            }

            if (entity.getAvailableBalanceInfoCopy() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getAvailableBalanceInfoCopy());
            }

            if (entity.getCalroTraIncentiveCopy() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getCalroTraIncentiveCopy());
            }

            if (entity.getCalroTraCardHeaderCopy() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getCalroTraCardHeaderCopy());
            }

            if (entity.getLocationCardHeaderTitle() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getLocationCardHeaderTitle());
            }

            if (entity.getLocationCardHeaderSubtitle() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getLocationCardHeaderSubtitle());
            }

            if (entity.getLocationPayoutAmount() == null) {
               statement.bindNull(15);
            } else {
               statement.bindDouble(15, entity.getLocationPayoutAmount());
            }

            if (entity.getDataQuestionZeroStateCategoryId() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getDataQuestionZeroStateCategoryId());
            }

            // Slot 17 feeds `WHERE id = ?` and uses getId() again, so the row matched is the one whose
            // id equals the model's own id, and slot 1 writes that same value back. If getId() is
            // null, NULL is bound here, and in SQL `id = NULL` matches no row, so nothing is
            // updated.
            if (entity.getId() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getId());
            }

         }

         @Override
         public String createQuery() {
            // Writes all sixteen columns of the row whose id equals slot 17. OR REPLACE lets
            // SQLite drop a conflicting row instead of failing if the new values clash with a
            // uniqueness constraint.
            return "UPDATE OR REPLACE `AppSettings` SET `id` = ?,`session_inactivity_period` = ?,`withdrawal_max_limit` = ?,`withdrawal_min_balance_copy` = ?,`withdrawal_min_limit` = ?,`deposit_min_limit` = ?,`deposit_max_limit` = ?,`lifetime_earnings_info_copy` = ?,`pending_balance_info_copy` = ?,`available_balance_info_copy` = ?,`account_strength_incentive_copy` = ?,`account_strength_card_header_copy` = ?,`location_card_header_title` = ?,`location_card_header_subtitle` = ?,`location_payout_amount` = ?,`data_question_zero_state_category_id` = ? WHERE `id` = ?";
         }
      };
      // The DELETE takes no parameters, so the same compiled statement can be executed again
      // without binding anything.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Has no WHERE clause, so every row in AppSettings is removed.
            return "DELETE FROM AppSettings";
         }
      };
   }

   /**
    * An empty list, meaning no type converter has to be supplied for this DAO.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   // Calls the interface's own default implementation of insertDefault.
   private Object superInsertDefault(AppSettingsModel model, Continuation $completion) {
      // Runs the interface's default body of upsertAppSettings with this DAO as the receiver, so
      // any DAO calls that body makes come back into this class. upsertAppSettings reaches it only
      // through withTransaction, so it runs inside a transaction.
      return AppSettingsDao.DefaultImpls.upsertAppSettings(this, model, $completion);
   }

   /**
    * A blocking insert-or-replace of one model on the calling thread, inside a transaction.
    */
   @Override
   public void saveSettings(final AppSettingsModel entity) {
      // assertNotSuspendingTransaction() runs before beginTransaction() and outside the try, so if it throws, no beginTransaction()/endTransaction() pair has been
      // started.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // insert() fills the sixteen slots through the adapter's bind() and runs the INSERT OR
         // REPLACE once.
         this.__insertionAdapterOfAppSettingsModel.insert(entity);
         // setTransactionSuccessful() is reached only when the write above returns normally; an exception skips it and
         // goes straight to endTransaction().
         this.__db.setTransactionSuccessful();
      } finally {
         // endTransaction() runs on every path, so each beginTransaction() is matched by exactly one endTransaction(), even when binding or
         // writing throws.
         this.__db.endTransaction();
      }

   }

   @Override
   public void replaceSettings(final AppSettingsModel entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle() returns the number of rows changed; that count is ignored here, so a caller
         // cannot tell whether a row matched.
         this.__updateAdapterOfAppSettingsModel.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      // Like the other blocking methods, this refuses to run on a thread where a suspending
      // transaction is active.
      this.__db.assertNotSuspendingTransaction();
      // The statement is fetched before beginTransaction() and handed back through release() after endTransaction() in the finally,
      // so it is returned whether the delete succeeds or throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         // Removes all rows; the affected-row count it returns is not used.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   /**
    * Uses the same insertion adapter and the same setTransactionSuccessful()/endTransaction() pairing as upsert, but the work goes to
    * CoroutinesRoom.execute as a Callable together with the completion, with no assertNotSuspendingTransaction() call. It completes with Unit.INSTANCE.
    */
   @Override
   public Object insertSettings(final AppSettingsModel setting, Continuation<? super Unit> $completion) {
      // The true argument tells Room this work needs a transaction, so the callable is dispatched
      // to Room's transaction context. The callable still opens and closes its own transaction on
      // __db.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Opened inside the callable, so it is begun and ended on the same thread that runs
            // the insert.
            AppSettingsDaoImpl.this.__db.beginTransaction();

            try {
               AppSettingsDaoImpl.this.__insertionAdapterOfAppSettingsModel.insert(setting);
               AppSettingsDaoImpl.this.__db.setTransactionSuccessful();
               // The return value is computed first and endTransaction() then runs in the finally,
               // so the commit finishes before the coroutine resumes with Unit.
               return Unit.INSTANCE;
            } finally {
               AppSettingsDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object updateSettings(final AppSettingsModel updateSetting, Continuation<? super Unit> $completion) {
      // The suspending counterpart of replaceSettings. It uses the UPDATE adapter inside the same
      // transaction wrapper as insertSettings and completes with Unit.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            AppSettingsDaoImpl.this.__db.beginTransaction();

            try {
               // A model whose id matches no stored row updates nothing, and the coroutine still
               // completes normally.
               AppSettingsDaoImpl.this.__updateAdapterOfAppSettingsModel.handle(updateSetting);
               AppSettingsDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               AppSettingsDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Delegates through RoomDatabaseKt.withTransaction to superInsertDefault, which runs the interface's default
    * insertDefault with the given continuation.
    */
   @Override
   public Object upsertAppSettings(final AppSettingsModel setting, Continuation<? super Unit> $completion) {
      // withTransaction suspends until a transaction on __db is available and then runs the lambda
      // inside it. The lambda receives the continuation Room supplies, not the caller's
      // $completion, so the default body runs within that transaction.
      return RoomDatabaseKt.withTransaction(this.__db, _continuation -> superInsertDefault(setting, _continuation), $completion);
   }

   @Override
   public Flowable<List<AppSettingsModel>> observeSettings() {
      // The query is taken from Room's pool with zero bind arguments, and the same object is
      // reused for every emission of the Flowable below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AppSettings", 0);
      // RxRoom.createFlowable watches the table named in the array. It runs call() when the
      // Flowable is subscribed to and again each time Room marks AppSettings as changed, emitting
      // a new list each time.
      return RxRoom.createFlowable(this.__db, true, new String[]{"AppSettings"}, new Callable<List<AppSettingsModel>>() {
         @Override
         public List<AppSettingsModel> call() {
            // Wrapping the read in a transaction makes the column lookups and the whole row loop
            // see one consistent state of the table.
            AppSettingsDaoImpl.this.__db.beginTransaction();

            try {
               // Runs the SELECT with no cursor copying and no cancellation signal.
               Cursor _cursor = DBUtil.query(AppSettingsDaoImpl.this.__db, _statement, false, null);

               try {
                  // Column positions are resolved by name once per query rather than assumed from
                  // SELECT *, so a change in column order in the table does not break mapping. If
                  // any of the sixteen names is missing, getColumnIndexOrThrow throws and nothing
                  // is emitted.
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfSessionInactivityPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "session_inactivity_period");
                  int _cursorIndexOfWithdrawalMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_max_limit");
                  int _cursorIndexOfWithdrawalMinBalanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_min_balance_copy");
                  int _cursorIndexOfWithdrawalMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_min_limit");
                  int _cursorIndexOfDepositMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_min_limit");
                  int _cursorIndexOfDepositMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_max_limit");
                  int _cursorIndexOfLifetimeEarningsInfoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "lifetime_earnings_info_copy");
                  int _cursorIndexOfPendingBalanceInfoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_balance_info_copy");
                  int _cursorIndexOfAvailableBalanceInfoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "available_balance_info_copy");
                  int _cursorIndexOfCalroTraIncentiveCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "account_strength_incentive_copy");
                  int _cursorIndexOfCalroTraCardHeaderCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "account_strength_card_header_copy");
                  int _cursorIndexOfLocationCardHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_card_header_title");
                  int _cursorIndexOfLocationCardHeaderSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_card_header_subtitle");
                  int _cursorIndexOfLocationPayoutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_payout_amount");
                  int _cursorIndexOfDataQuestionZeroStateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_question_zero_state_category_id");
                  // Sized from the row count. An empty table produces an empty list rather than
                  // null.
                  List<AppSettingsModel> _result = new ArrayList<>(_cursor.getCount());

                  // The cursor starts before the first row, so the first moveToNext() lands on row
                  // one, and the loop ends when it returns false.
                  while (_cursor.moveToNext()) {
                     String _tmpId;
                     Integer _tmpSessionInactivityPeriod;
                     Integer _tmpWithdrawalMaxLimit;
                     String _tmpWithdrawalMinBalanceCopy;
                     Integer _tmpWithdrawalMinLimit;
                     Integer _tmpDepositMinLimit;
                     Integer _tmpDepositMaxLimit;
                     String _tmpLifetimeEarningsInfoCopy;
                     String _tmpPendingBalanceInfoCopy;
                     String _tmpAvailableBalanceInfoCopy;
                     String _tmpCalroTraIncentiveCopy;
                     String _tmpCalroTraCardHeaderCopy;
                     String _tmpLocationCardHeaderTitle;
                     String _tmpLocationCardHeaderSubtitle;
                     Double _tmpLocationPayoutAmount;
                     String _tmpDataQuestionZeroStateCategoryId;

                     // Each column is tested with isNull() before it is read, because getInt and
                     // getDouble would otherwise return 0 or 0.0 for a NULL and the model could
                     // not tell a stored zero from a missing value.
                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                     } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                     }

                     if (_cursor.isNull(_cursorIndexOfSessionInactivityPeriod)) {
                        _tmpSessionInactivityPeriod = null;
                     } else {
                        // Integer columns are read with getInt into boxed Integer locals, matching
                        // the nullable Integer parameters the model constructor takes.
                        _tmpSessionInactivityPeriod = _cursor.getInt(_cursorIndexOfSessionInactivityPeriod);
                     }

                     if (_cursor.isNull(_cursorIndexOfWithdrawalMaxLimit)) {
                        _tmpWithdrawalMaxLimit = null;
                     } else {
                        _tmpWithdrawalMaxLimit = _cursor.getInt(_cursorIndexOfWithdrawalMaxLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfWithdrawalMinBalanceCopy)) {
                        _tmpWithdrawalMinBalanceCopy = null;
                     } else {
                        _tmpWithdrawalMinBalanceCopy = _cursor.getString(_cursorIndexOfWithdrawalMinBalanceCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfWithdrawalMinLimit)) {
                        _tmpWithdrawalMinLimit = null;
                     } else {
                        _tmpWithdrawalMinLimit = _cursor.getInt(_cursorIndexOfWithdrawalMinLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfDepositMinLimit)) {
                        _tmpDepositMinLimit = null;
                     } else {
                        _tmpDepositMinLimit = _cursor.getInt(_cursorIndexOfDepositMinLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfDepositMaxLimit)) {
                        _tmpDepositMaxLimit = null;
                     } else {
                        _tmpDepositMaxLimit = _cursor.getInt(_cursorIndexOfDepositMaxLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfLifetimeEarningsInfoCopy)) {
                        _tmpLifetimeEarningsInfoCopy = null;
                     } else {
                        _tmpLifetimeEarningsInfoCopy = _cursor.getString(_cursorIndexOfLifetimeEarningsInfoCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfPendingBalanceInfoCopy)) {
                        _tmpPendingBalanceInfoCopy = null;
                     } else {
                        _tmpPendingBalanceInfoCopy = _cursor.getString(_cursorIndexOfPendingBalanceInfoCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfAvailableBalanceInfoCopy)) {
                        _tmpAvailableBalanceInfoCopy = null;
                     } else {
                        _tmpAvailableBalanceInfoCopy = _cursor.getString(_cursorIndexOfAvailableBalanceInfoCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfCalroTraIncentiveCopy)) {
                        _tmpCalroTraIncentiveCopy = null;
                     } else {
                        _tmpCalroTraIncentiveCopy = _cursor.getString(_cursorIndexOfCalroTraIncentiveCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfCalroTraCardHeaderCopy)) {
                        _tmpCalroTraCardHeaderCopy = null;
                     } else {
                        _tmpCalroTraCardHeaderCopy = _cursor.getString(_cursorIndexOfCalroTraCardHeaderCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfLocationCardHeaderTitle)) {
                        _tmpLocationCardHeaderTitle = null;
                     } else {
                        _tmpLocationCardHeaderTitle = _cursor.getString(_cursorIndexOfLocationCardHeaderTitle);
                     }

                     if (_cursor.isNull(_cursorIndexOfLocationCardHeaderSubtitle)) {
                        _tmpLocationCardHeaderSubtitle = null;
                     } else {
                        _tmpLocationCardHeaderSubtitle = _cursor.getString(_cursorIndexOfLocationCardHeaderSubtitle);
                     }

                     if (_cursor.isNull(_cursorIndexOfLocationPayoutAmount)) {
                        _tmpLocationPayoutAmount = null;
                     } else {
                        // The one REAL column is read with getDouble, matching how bind() wrote it
                        // with bindDouble.
                        _tmpLocationPayoutAmount = _cursor.getDouble(_cursorIndexOfLocationPayoutAmount);
                     }

                     if (_cursor.isNull(_cursorIndexOfDataQuestionZeroStateCategoryId)) {
                        _tmpDataQuestionZeroStateCategoryId = null;
                     } else {
                        _tmpDataQuestionZeroStateCategoryId = _cursor.getString(_cursorIndexOfDataQuestionZeroStateCategoryId);
                     }

                     // Arguments are passed by position, so this order must match the
                     // AppSettingsModel constructor parameters exactly; swapping two String
                     // arguments would compile and silently mix up the columns.
                     AppSettingsModel _item = new AppSettingsModel(_tmpId, _tmpSessionInactivityPeriod, _tmpWithdrawalMaxLimit, _tmpWithdrawalMinBalanceCopy, _tmpWithdrawalMinLimit, _tmpDepositMinLimit, _tmpDepositMaxLimit, _tmpLifetimeEarningsInfoCopy, _tmpPendingBalanceInfoCopy, _tmpAvailableBalanceInfoCopy, _tmpCalroTraIncentiveCopy, _tmpCalroTraCardHeaderCopy, _tmpLocationCardHeaderTitle, _tmpLocationCardHeaderSubtitle, _tmpLocationPayoutAmount, _tmpDataQuestionZeroStateCategoryId);
                     _result.add(_item);
                  }

                  // setTransactionSuccessful() runs only after every row has been converted; a failure while reading
                  // skips it, leaving just the endTransaction() in the outer finally.
                  AppSettingsDaoImpl.this.__db.setTransactionSuccessful();
                  // The list returned here is what the Flowable emits for this run of the query.
                  return _result;
               } finally {
                  // The cursor closes before endTransaction() runs, because this finally is nested inside the
                  // outer one.
                  _cursor.close();
               }
            } finally {
               AppSettingsDaoImpl.this.__db.endTransaction();
            }
         }

         @Override
         protected void finalize() {
            // The pooled query cannot be released inside call(), because every later emission
            // reuses it; it is handed back only when this Callable is finalized.
            _statement.release();
         }
      });
   }

   /**
    * One-shot read of all rows, with the same column mapping as observeAll, handed to CoroutinesRoom.execute along
    * with DBUtil.createCancellationSignal() and the completion.
    */
   @Override
   public Object getAllSettings(Continuation<? super List<AppSettingsModel>> $completion) {
      // A separate pooled query object, used only for this single read.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AppSettings", 0);
      // CoroutinesRoom.execute with a CancellationSignal runs the callable in Room's query context
      // and cancels the signal if the calling coroutine is cancelled. The row mapping inside is
      // identical to observeSettings.
      return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<List<AppSettingsModel>>() {
         @Override
         public List<AppSettingsModel> call() {
            AppSettingsDaoImpl.this.__db.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(AppSettingsDaoImpl.this.__db, _statement, false, null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfSessionInactivityPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "session_inactivity_period");
                  int _cursorIndexOfWithdrawalMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_max_limit");
                  int _cursorIndexOfWithdrawalMinBalanceCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_min_balance_copy");
                  int _cursorIndexOfWithdrawalMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_min_limit");
                  int _cursorIndexOfDepositMinLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_min_limit");
                  int _cursorIndexOfDepositMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_max_limit");
                  int _cursorIndexOfLifetimeEarningsInfoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "lifetime_earnings_info_copy");
                  int _cursorIndexOfPendingBalanceInfoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_balance_info_copy");
                  int _cursorIndexOfAvailableBalanceInfoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "available_balance_info_copy");
                  int _cursorIndexOfCalroTraIncentiveCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "account_strength_incentive_copy");
                  int _cursorIndexOfCalroTraCardHeaderCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "account_strength_card_header_copy");
                  int _cursorIndexOfLocationCardHeaderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_card_header_title");
                  int _cursorIndexOfLocationCardHeaderSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_card_header_subtitle");
                  int _cursorIndexOfLocationPayoutAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "location_payout_amount");
                  int _cursorIndexOfDataQuestionZeroStateCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_question_zero_state_category_id");
                  List<AppSettingsModel> _result = new ArrayList<>(_cursor.getCount());

                  while (_cursor.moveToNext()) {
                     String _tmpId;
                     Integer _tmpSessionInactivityPeriod;
                     Integer _tmpWithdrawalMaxLimit;
                     String _tmpWithdrawalMinBalanceCopy;
                     Integer _tmpWithdrawalMinLimit;
                     Integer _tmpDepositMinLimit;
                     Integer _tmpDepositMaxLimit;
                     String _tmpLifetimeEarningsInfoCopy;
                     String _tmpPendingBalanceInfoCopy;
                     String _tmpAvailableBalanceInfoCopy;
                     String _tmpCalroTraIncentiveCopy;
                     String _tmpCalroTraCardHeaderCopy;
                     String _tmpLocationCardHeaderTitle;
                     String _tmpLocationCardHeaderSubtitle;
                     Double _tmpLocationPayoutAmount;
                     String _tmpDataQuestionZeroStateCategoryId;

                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                     } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                     }

                     if (_cursor.isNull(_cursorIndexOfSessionInactivityPeriod)) {
                        _tmpSessionInactivityPeriod = null;
                     } else {
                        _tmpSessionInactivityPeriod = _cursor.getInt(_cursorIndexOfSessionInactivityPeriod);
                     }

                     if (_cursor.isNull(_cursorIndexOfWithdrawalMaxLimit)) {
                        _tmpWithdrawalMaxLimit = null;
                     } else {
                        _tmpWithdrawalMaxLimit = _cursor.getInt(_cursorIndexOfWithdrawalMaxLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfWithdrawalMinBalanceCopy)) {
                        _tmpWithdrawalMinBalanceCopy = null;
                     } else {
                        _tmpWithdrawalMinBalanceCopy = _cursor.getString(_cursorIndexOfWithdrawalMinBalanceCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfWithdrawalMinLimit)) {
                        _tmpWithdrawalMinLimit = null;
                     } else {
                        _tmpWithdrawalMinLimit = _cursor.getInt(_cursorIndexOfWithdrawalMinLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfDepositMinLimit)) {
                        _tmpDepositMinLimit = null;
                     } else {
                        _tmpDepositMinLimit = _cursor.getInt(_cursorIndexOfDepositMinLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfDepositMaxLimit)) {
                        _tmpDepositMaxLimit = null;
                     } else {
                        _tmpDepositMaxLimit = _cursor.getInt(_cursorIndexOfDepositMaxLimit);
                     }

                     if (_cursor.isNull(_cursorIndexOfLifetimeEarningsInfoCopy)) {
                        _tmpLifetimeEarningsInfoCopy = null;
                     } else {
                        _tmpLifetimeEarningsInfoCopy = _cursor.getString(_cursorIndexOfLifetimeEarningsInfoCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfPendingBalanceInfoCopy)) {
                        _tmpPendingBalanceInfoCopy = null;
                     } else {
                        _tmpPendingBalanceInfoCopy = _cursor.getString(_cursorIndexOfPendingBalanceInfoCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfAvailableBalanceInfoCopy)) {
                        _tmpAvailableBalanceInfoCopy = null;
                     } else {
                        _tmpAvailableBalanceInfoCopy = _cursor.getString(_cursorIndexOfAvailableBalanceInfoCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfCalroTraIncentiveCopy)) {
                        _tmpCalroTraIncentiveCopy = null;
                     } else {
                        _tmpCalroTraIncentiveCopy = _cursor.getString(_cursorIndexOfCalroTraIncentiveCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfCalroTraCardHeaderCopy)) {
                        _tmpCalroTraCardHeaderCopy = null;
                     } else {
                        _tmpCalroTraCardHeaderCopy = _cursor.getString(_cursorIndexOfCalroTraCardHeaderCopy);
                     }

                     if (_cursor.isNull(_cursorIndexOfLocationCardHeaderTitle)) {
                        _tmpLocationCardHeaderTitle = null;
                     } else {
                        _tmpLocationCardHeaderTitle = _cursor.getString(_cursorIndexOfLocationCardHeaderTitle);
                     }

                     if (_cursor.isNull(_cursorIndexOfLocationCardHeaderSubtitle)) {
                        _tmpLocationCardHeaderSubtitle = null;
                     } else {
                        _tmpLocationCardHeaderSubtitle = _cursor.getString(_cursorIndexOfLocationCardHeaderSubtitle);
                     }

                     if (_cursor.isNull(_cursorIndexOfLocationPayoutAmount)) {
                        _tmpLocationPayoutAmount = null;
                     } else {
                        _tmpLocationPayoutAmount = _cursor.getDouble(_cursorIndexOfLocationPayoutAmount);
                     }

                     if (_cursor.isNull(_cursorIndexOfDataQuestionZeroStateCategoryId)) {
                        _tmpDataQuestionZeroStateCategoryId = null;
                     } else {
                        _tmpDataQuestionZeroStateCategoryId = _cursor.getString(_cursorIndexOfDataQuestionZeroStateCategoryId);
                     }

                     AppSettingsModel _item = new AppSettingsModel(_tmpId, _tmpSessionInactivityPeriod, _tmpWithdrawalMaxLimit, _tmpWithdrawalMinBalanceCopy, _tmpWithdrawalMinLimit, _tmpDepositMinLimit, _tmpDepositMaxLimit, _tmpLifetimeEarningsInfoCopy, _tmpPendingBalanceInfoCopy, _tmpAvailableBalanceInfoCopy, _tmpCalroTraIncentiveCopy, _tmpCalroTraCardHeaderCopy, _tmpLocationCardHeaderTitle, _tmpLocationCardHeaderSubtitle, _tmpLocationPayoutAmount, _tmpDataQuestionZeroStateCategoryId);
                     _result.add(_item);
                  }

                  AppSettingsDaoImpl.this.__db.setTransactionSuccessful();
                  return _result;
               } finally {
                  _cursor.close();
                  // Because the read happens only once, the pooled query is released here, right
                  // after the cursor closes, whether the mapping succeeds or throws.
                  _statement.release();
               }
            } finally {
               // Runs last, after the cursor is closed and the query released, so the transaction
               // ends on every path.
               AppSettingsDaoImpl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }
}
