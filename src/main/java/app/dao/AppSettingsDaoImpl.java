package app.dao;

import android.database.Cursor;

import b4.a_2;
import b4.b_2;

import com.atm.atm.shared.models.AppSettingsModel;

import d4.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rq.u_2;

import sp.c_2;

import vq.d_2;

import z3.f_2;
import z3.j_2;
import z3.k_2;
import z3.m0_2;
import z3.n0_2;
import z3.q0_2;
import z3.r0_2;
import z3.u0_2;

/**
 * Implements AppSettingsDao over the AppSettings table. Each write binds one AppSettingsModel into
 * sixteen positional slots, and each read rebuilds models column by column. The mapping of
 * accessor to column must stay the same in the insert binder, the update binder and both readers.
 */
public final class AppSettingsDaoImpl implements AppSettingsDao {
   private final m0_2 __db;
   private final k_2<AppSettingsModel> __insertionAdapterOfAppSettingsModel;
   private final j_2<AppSettingsModel> __updateAdapterOfAppSettingsModel;
   private final u0_2 __preparedStmtOfDeleteAll;

   /**
    * All three statements are built once here and kept for the life of the DAO. This file defines
    * their SQL text and their binding order.
    */
   public AppSettingsDaoImpl(m0_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfAppSettingsModel = new k_2<AppSettingsModel>(__db) {
         // Slot numbers follow the column list in e() one to one. Slot 1 is `id` from h(), slot 2
         // is `session_inactivity_period` from p(), and so on through slot 16,
         // `data_question_zero_state_category_id` from d(). Adding or reordering a column means
         // changing the SQL and this sequence together.
         @Override
         public void i(m_2 statement, AppSettingsModel entity) {
            // Each field is tested before it is bound. The Integer fields are unboxed by the
            // (long) casts in the else branches, so a null reaching a cast would throw
            // NullPointerException.
            if (entity.h() == null) {
               statement.a1(1);
            } else {
               statement.C0(1, entity.h());
            }

            if (entity.p() == null) {
               statement.a1(2);
            } else {
               // Integer values widen to long for binding; for example, 300 is bound as 300L, and
               // the readers get it back with getInt.
               statement.M0(2, (long)entity.p());
            }

            if (entity.q() == null) {
               statement.a1(3);
            } else {
               statement.M0(3, (long)entity.q());
            }

            if (entity.r() == null) {
               statement.a1(4);
            } else {
               statement.C0(4, entity.r());
            }

            if (entity.s() == null) {
               statement.a1(5);
            } else {
               statement.M0(5, (long)entity.s());
            }

            if (entity.f() == null) {
               statement.a1(6);
            } else {
               statement.M0(6, (long)entity.f());
            }

            if (entity.e() == null) {
               statement.a1(7);
            } else {
               statement.M0(7, (long)entity.e());
            }

            if (entity.i() == null) {
               statement.a1(8);
            } else {
               statement.C0(8, entity.i());
            }

            if (entity.o() == null) {
               statement.a1(9);
            } else {
               statement.C0(9, entity.o());
            }

            if (entity.c() == null) {
               statement.a1(10);
            } else {
               statement.C0(10, entity.c());
            }

            if (entity.b() == null) {
               statement.a1(11);
            } else {
               statement.C0(11, entity.b());
            }

            if (entity.a() == null) {
               statement.a1(12);
            } else {
               statement.C0(12, entity.a());
            }

            if (entity.l() == null) {
               statement.a1(13);
            } else {
               statement.C0(13, entity.l());
            }

            if (entity.j() == null) {
               statement.a1(14);
            } else {
               statement.C0(14, entity.j());
            }

            if (entity.m() == null) {
               statement.a1(15);
            } else {
               // location_payout_amount is the one column the readers fetch with getDouble, so the
               // value bound here must round-trip as a double.
               statement.E(15, entity.m());
            }

            if (entity.d() == null) {
               statement.a1(16);
            } else {
               statement.C0(16, entity.d());
            }

         }

         @Override
         public String e() {
            // With INSERT OR REPLACE, SQLite deletes a row that collides on a uniqueness
            // constraint and then writes the new one. Every column is overwritten, nulls included,
            // and nothing is merged from the old row.
            return "INSERT OR REPLACE INTO `AppSettings` (`id`,`session_inactivity_period`,`withdrawal_max_limit`,`withdrawal_min_balance_copy`,`withdrawal_min_limit`,`deposit_min_limit`,`deposit_max_limit`,`lifetime_earnings_info_copy`,`pending_balance_info_copy`,`available_balance_info_copy`,`account_strength_incentive_copy`,`account_strength_card_header_copy`,`location_card_header_title`,`location_card_header_subtitle`,`location_payout_amount`,`data_question_zero_state_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // The update binder repeats slots 1 to 16 in the same order as the insert binder and adds
      // slot 17 for the WHERE clause.
      this.__updateAdapterOfAppSettingsModel = new j_2<AppSettingsModel>(__db) {
         @Override
         public void i(m_2 statement, AppSettingsModel entity) {
            if (entity.h() == null) {
               statement.a1(1);
            } else {
               statement.C0(1, entity.h());
            }

            if (entity.p() == null) {
               statement.a1(2);
            } else {
               statement.M0(2, (long)entity.p());
            }

            if (entity.q() == null) {
               statement.a1(3);
            } else {
               statement.M0(3, (long)entity.q());
            }

            if (entity.r() == null) {
               statement.a1(4);
            } else {
               statement.C0(4, entity.r());
            }

            if (entity.s() == null) {
               statement.a1(5);
            } else {
               statement.M0(5, (long)entity.s());
            }

            if (entity.f() == null) {
               statement.a1(6);
            } else {
               statement.M0(6, (long)entity.f());
            }

            if (entity.e() == null) {
               statement.a1(7);
            } else {
               statement.M0(7, (long)entity.e());
            }

            if (entity.i() == null) {
               statement.a1(8);
            } else {
               statement.C0(8, entity.i());
            }

            if (entity.o() == null) {
               statement.a1(9);
            } else {
               statement.C0(9, entity.o());
            }

            if (entity.c() == null) {
               statement.a1(10);
            } else {
               statement.C0(10, entity.c());
            }

            if (entity.b() == null) {
               statement.a1(11);
            } else {
               statement.C0(11, entity.b());
            }

            if (entity.a() == null) {
               statement.a1(12);
            } else {
               statement.C0(12, entity.a());
            }

            if (entity.l() == null) {
               statement.a1(13);
            } else {
               statement.C0(13, entity.l());
            }

            if (entity.j() == null) {
               statement.a1(14);
            } else {
               statement.C0(14, entity.j());
            }

            if (entity.m() == null) {
               statement.a1(15);
            } else {
               statement.E(15, entity.m());
            }

            if (entity.d() == null) {
               statement.a1(16);
            } else {
               statement.C0(16, entity.d());
            }

            // Slot 17 feeds `WHERE id = ?` and uses h() again, so the row matched is the one whose
            // id equals the model's own id, and slot 1 writes that same value back. If h() is
            // null, NULL is bound here, and in SQL `id = NULL` matches no row, so nothing is
            // updated.
            if (entity.h() == null) {
               statement.a1(17);
            } else {
               statement.C0(17, entity.h());
            }

         }

         @Override
         public String e() {
            // OR REPLACE applies to conflicts caused by the new values. If they collide with
            // another row's unique key, SQLite removes that other row before applying the update.
            return "UPDATE OR REPLACE `AppSettings` SET `id` = ?,`session_inactivity_period` = ?,`withdrawal_max_limit` = ?,`withdrawal_min_balance_copy` = ?,`withdrawal_min_limit` = ?,`deposit_min_limit` = ?,`deposit_max_limit` = ?,`lifetime_earnings_info_copy` = ?,`pending_balance_info_copy` = ?,`available_balance_info_copy` = ?,`account_strength_incentive_copy` = ?,`account_strength_card_header_copy` = ?,`location_card_header_title` = ?,`location_card_header_subtitle` = ?,`location_payout_amount` = ?,`data_question_zero_state_category_id` = ? WHERE `id` = ?";
         }
      };
      // This statement has no parameters and removes every row; on an empty table it affects none.
      this.__preparedStmtOfDeleteAll = new u0_2(__db) {
         @Override
         public String e() {
            return "DELETE FROM AppSettings";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   // Calls the interface's own default implementation of insertDefault.
   private Object superInsertDefault(AppSettingsModel model, d_2 $completion) {
      return AppSettingsDao.DefaultImpls.insertDefault(this, model, $completion);
   }

   /**
    * Blocking counterpart of upsertAppSettings: the insert is done inside this call, using the
    * same INSERT OR REPLACE adapter.
    */
   @Override
   public void upsert(final AppSettingsModel entity) {
      // d() runs before e() and outside the try, so if it throws, no e()/i() pair has been
      // started.
      this.__db.d();
      this.__db.e();

      try {
         this.__insertionAdapterOfAppSettingsModel.j(entity);
         // D() is reached only when the write above returns normally; an exception skips it and
         // goes straight to i().
         this.__db.D();
      } finally {
         // i() runs on every path, so each e() is matched by exactly one i(), even when binding or
         // writing throws.
         this.__db.i();
      }

   }

   /**
    * Blocking counterpart of updateAppSettings; the row is matched by the model's own id through
    * slot 17.
    */
   @Override
   public void update(final AppSettingsModel entity) {
      this.__db.d();
      this.__db.e();

      try {
         this.__updateAdapterOfAppSettingsModel.j(entity);
         this.__db.D();
      } finally {
         this.__db.i();
      }

   }

   @Override
   public void deleteAll() {
      this.__db.d();
      // The statement is fetched before e() and handed back through h() after i() in the finally,
      // so it is returned whether the delete succeeds or throws.
      m_2 _stmt = this.__preparedStmtOfDeleteAll.b();
      this.__db.e();

      try {
         _stmt.A();
         this.__db.D();
      } finally {
         this.__db.i();
         this.__preparedStmtOfDeleteAll.h(_stmt);
      }

   }

   /**
    * Uses the same insertion adapter and the same D()/i() pairing as upsert, but the work goes to
    * f_2.b as a Callable together with the completion, with no d() call. It completes with u_2.a.
    */
   @Override
   public Object upsertAppSettings(final AppSettingsModel setting, d_2<? super u_2> $completion) {
      return f_2.b(this.__db, true, new Callable<u_2>() {
         @Override
         public u_2 call() {
            AppSettingsDaoImpl.this.__db.e();

            try {
               AppSettingsDaoImpl.this.__insertionAdapterOfAppSettingsModel.j(setting);
               AppSettingsDaoImpl.this.__db.D();
               return u_2.a;
            } finally {
               AppSettingsDaoImpl.this.__db.i();
            }
         }
      }, $completion);
   }

   /**
    * Same shape as upsertAppSettings but through the update adapter, so a model whose id matches
    * no row leaves the table unchanged.
    */
   @Override
   public Object updateAppSettings(final AppSettingsModel updateSetting, d_2<? super u_2> $completion) {
      return f_2.b(this.__db, true, new Callable<u_2>() {
         @Override
         public u_2 call() {
            AppSettingsDaoImpl.this.__db.e();

            try {
               AppSettingsDaoImpl.this.__updateAdapterOfAppSettingsModel.j(updateSetting);
               AppSettingsDaoImpl.this.__db.D();
               return u_2.a;
            } finally {
               AppSettingsDaoImpl.this.__db.i();
            }
         }
      }, $completion);
   }

   /**
    * Delegates through n0_2.d to superInsertDefault, which runs the interface's default
    * insertDefault with the given continuation.
    */
   @Override
   public Object insertDefault(final AppSettingsModel setting, d_2<? super u_2> $completion) {
      return n0_2.d(this.__db, _continuation -> superInsertDefault(setting, _continuation), $completion);
   }

   /**
    * Unlike getAll, call() here never releases _statement, so every invocation uses the same
    * statement and release is left to finalize(). The table name "AppSettings" is passed alongside
    * the query.
    */
   @Override
   public c_2<List<AppSettingsModel>> observeAll() {
      // The query has no placeholders, hence zero arguments.
      final q0_2 _statement = q0_2.g("SELECT * FROM AppSettings", 0);
      return r0_2.a(this.__db, true, new String[]{"AppSettings"}, new Callable<List<AppSettingsModel>>() {
         @Override
         public List<AppSettingsModel> call() {
            AppSettingsDaoImpl.this.__db.e();

            try {
               // Column positions are resolved below by name, so the order produced by SELECT *
               // need not match the constructor order.
               Cursor _cursor = b_2.c(AppSettingsDaoImpl.this.__db, _statement, false, null);

               try {
                  int _cursorIndexOfId = a_2.e(_cursor, "id");
                  int _cursorIndexOfSessionInactivityPeriod = a_2.e(_cursor, "session_inactivity_period");
                  int _cursorIndexOfWithdrawalMaxLimit = a_2.e(_cursor, "withdrawal_max_limit");
                  int _cursorIndexOfWithdrawalMinBalanceCopy = a_2.e(_cursor, "withdrawal_min_balance_copy");
                  int _cursorIndexOfWithdrawalMinLimit = a_2.e(_cursor, "withdrawal_min_limit");
                  int _cursorIndexOfDepositMinLimit = a_2.e(_cursor, "deposit_min_limit");
                  int _cursorIndexOfDepositMaxLimit = a_2.e(_cursor, "deposit_max_limit");
                  int _cursorIndexOfLifetimeEarningsInfoCopy = a_2.e(_cursor, "lifetime_earnings_info_copy");
                  int _cursorIndexOfPendingBalanceInfoCopy = a_2.e(_cursor, "pending_balance_info_copy");
                  int _cursorIndexOfAvailableBalanceInfoCopy = a_2.e(_cursor, "available_balance_info_copy");
                  int _cursorIndexOfCalroTraIncentiveCopy = a_2.e(_cursor, "account_strength_incentive_copy");
                  int _cursorIndexOfCalroTraCardHeaderCopy = a_2.e(_cursor, "account_strength_card_header_copy");
                  int _cursorIndexOfLocationCardHeaderTitle = a_2.e(_cursor, "location_card_header_title");
                  int _cursorIndexOfLocationCardHeaderSubtitle = a_2.e(_cursor, "location_card_header_subtitle");
                  int _cursorIndexOfLocationPayoutAmount = a_2.e(_cursor, "location_payout_amount");
                  int _cursorIndexOfDataQuestionZeroStateCategoryId = a_2.e(_cursor, "data_question_zero_state_category_id");
                  // The list is sized from getCount(); an empty table yields an empty list, never
                  // null.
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

                     // The isNull test is needed because Cursor.getInt returns 0 for a NULL
                     // column. Without it, a missing value would come back as 0 instead of null.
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

                     // Argument order must match AppSettingsModel's constructor. Swapping two
                     // Integer or two String positions would still compile but put values in the
                     // wrong fields.
                     AppSettingsModel _item = new AppSettingsModel(_tmpId, _tmpSessionInactivityPeriod, _tmpWithdrawalMaxLimit, _tmpWithdrawalMinBalanceCopy, _tmpWithdrawalMinLimit, _tmpDepositMinLimit, _tmpDepositMaxLimit, _tmpLifetimeEarningsInfoCopy, _tmpPendingBalanceInfoCopy, _tmpAvailableBalanceInfoCopy, _tmpCalroTraIncentiveCopy, _tmpCalroTraCardHeaderCopy, _tmpLocationCardHeaderTitle, _tmpLocationCardHeaderSubtitle, _tmpLocationPayoutAmount, _tmpDataQuestionZeroStateCategoryId);
                     _result.add(_item);
                  }

                  // D() runs only after every row has been converted; a failure while reading
                  // skips it, leaving just the i() in the outer finally.
                  AppSettingsDaoImpl.this.__db.D();
                  return _result;
               } finally {
                  // The cursor closes before i() runs, because this finally is nested inside the
                  // outer one.
                  _cursor.close();
               }
            } finally {
               AppSettingsDaoImpl.this.__db.i();
            }
         }

         // Release of the shared statement is tied to garbage collection of this Callable, because
         // call() keeps using it.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * One-shot read of all rows, with the same column mapping as observeAll, handed to f_2.a along
    * with b_2.a() and the completion.
    */
   @Override
   public Object getAll(d_2<? super List<AppSettingsModel>> $completion) {
      final q0_2 _statement = q0_2.g("SELECT * FROM AppSettings", 0);
      return f_2.a(this.__db, true, b_2.a(), new Callable<List<AppSettingsModel>>() {
         @Override
         public List<AppSettingsModel> call() {
            AppSettingsDaoImpl.this.__db.e();

            try {
               Cursor _cursor = b_2.c(AppSettingsDaoImpl.this.__db, _statement, false, null);

               try {
                  int _cursorIndexOfId = a_2.e(_cursor, "id");
                  int _cursorIndexOfSessionInactivityPeriod = a_2.e(_cursor, "session_inactivity_period");
                  int _cursorIndexOfWithdrawalMaxLimit = a_2.e(_cursor, "withdrawal_max_limit");
                  int _cursorIndexOfWithdrawalMinBalanceCopy = a_2.e(_cursor, "withdrawal_min_balance_copy");
                  int _cursorIndexOfWithdrawalMinLimit = a_2.e(_cursor, "withdrawal_min_limit");
                  int _cursorIndexOfDepositMinLimit = a_2.e(_cursor, "deposit_min_limit");
                  int _cursorIndexOfDepositMaxLimit = a_2.e(_cursor, "deposit_max_limit");
                  int _cursorIndexOfLifetimeEarningsInfoCopy = a_2.e(_cursor, "lifetime_earnings_info_copy");
                  int _cursorIndexOfPendingBalanceInfoCopy = a_2.e(_cursor, "pending_balance_info_copy");
                  int _cursorIndexOfAvailableBalanceInfoCopy = a_2.e(_cursor, "available_balance_info_copy");
                  int _cursorIndexOfCalroTraIncentiveCopy = a_2.e(_cursor, "account_strength_incentive_copy");
                  int _cursorIndexOfCalroTraCardHeaderCopy = a_2.e(_cursor, "account_strength_card_header_copy");
                  int _cursorIndexOfLocationCardHeaderTitle = a_2.e(_cursor, "location_card_header_title");
                  int _cursorIndexOfLocationCardHeaderSubtitle = a_2.e(_cursor, "location_card_header_subtitle");
                  int _cursorIndexOfLocationPayoutAmount = a_2.e(_cursor, "location_payout_amount");
                  int _cursorIndexOfDataQuestionZeroStateCategoryId = a_2.e(_cursor, "data_question_zero_state_category_id");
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

                  AppSettingsDaoImpl.this.__db.D();
                  return _result;
               } finally {
                  _cursor.close();
                  // The statement is released after this single call, so the Callable cannot be
                  // run a second time with it.
                  _statement.release();
               }
            } finally {
               AppSettingsDaoImpl.this.__db.i();
            }
         }
      }, $completion);
   }
}
