package app.dao;

import com.atm.atm.shared.data.networking.models.PaymentAccount;

import d4.m_2;

import java.util.Collections;
import java.util.List;

import app.converters.BooleanIntConverter;

import z3.j_2;
import z3.k_2;
import z3.m0_2;
import z3.u0_2;

/**
 * The two adapters bind a PaymentAccount into eleven insert slots and twelve update slots;
 * deleteAll clears the table.
 */
public final class PaymentAccountDaoImpl implements PaymentAccountDao {
   private final m0_2 __db;
   private final k_2<PaymentAccount> __insertionAdapterOfPaymentAccount;
   private final j_2<PaymentAccount> __updateAdapterOfPaymentAccount;
   private final u0_2 __preparedStmtOfDeleteAll;
   /**
    * One converter instance serves both binders; Boolean flags are stored as integers through
    * booleanToInteger.
    */
   private final BooleanIntConverter converter = new BooleanIntConverter();

   public PaymentAccountDaoImpl(m0_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfPaymentAccount = new k_2<PaymentAccount>(__db) {
         @Override
         public void i(m_2 statement, PaymentAccount entity) {
            if (entity.h() == null) {
               statement.a1(1);
            } else {
               statement.C0(1, entity.h());
            }

            if (entity.i() == null) {
               statement.a1(2);
            } else {
               statement.C0(2, entity.i());
            }

            if (entity.e() == null) {
               statement.a1(3);
            } else {
               statement.C0(3, entity.e());
            }

            if (entity.m() == null) {
               statement.a1(4);
            } else {
               statement.C0(4, entity.m());
            }

            if (entity.l() == null) {
               statement.a1(5);
            } else {
               statement.M0(5, (long)entity.l());
            }

            // Each Boolean passes through the converter once, and _tmp is reused for the next
            // flag. When the converter returns null, the slot takes the null branch instead of the
            // unboxing cast.
            Integer _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.b());
            if (_tmp == null) {
               statement.a1(6);
            } else {
               statement.M0(6, (long)_tmp);
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.c());
            if (_tmp == null) {
               statement.a1(7);
            } else {
               statement.M0(7, (long)_tmp);
            }

            // gateway_withdrawal_fee has no null branch: whatever f() returns is bound directly,
            // so f() must yield a value for every account.
            statement.E(8, entity.f());
            if (entity.d() == null) {
               statement.a1(9);
            } else {
               statement.C0(9, entity.d());
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.j());
            if (_tmp == null) {
               statement.a1(10);
            } else {
               statement.M0(10, (long)_tmp);
            }

            if (entity.a() == null) {
               statement.a1(11);
            } else {
               statement.E(11, entity.a());
            }

         }

         @Override
         public String e() {
            // Slots follow this column list: id from h(), is_active from i(), and so on through
            // account_balance from a(). INSERT OR REPLACE overwrites every column of a colliding
            // row, nulls included.
            return "INSERT OR REPLACE INTO `PaymentAccount` (`id`,`is_active`,`display_account_number`,`transfer_method`,`status`,`allow_deposit`,`allow_withdrawal`,`gateway_withdrawal_fee`,`deleted_at`,`require_reauth`,`account_balance`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.__updateAdapterOfPaymentAccount = new j_2<PaymentAccount>(__db) {
         @Override
         public void i(m_2 statement, PaymentAccount entity) {
            if (entity.h() == null) {
               statement.a1(1);
            } else {
               statement.C0(1, entity.h());
            }

            if (entity.i() == null) {
               statement.a1(2);
            } else {
               statement.C0(2, entity.i());
            }

            if (entity.e() == null) {
               statement.a1(3);
            } else {
               statement.C0(3, entity.e());
            }

            if (entity.m() == null) {
               statement.a1(4);
            } else {
               statement.C0(4, entity.m());
            }

            if (entity.l() == null) {
               statement.a1(5);
            } else {
               statement.M0(5, (long)entity.l());
            }

            Integer _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.b());
            if (_tmp == null) {
               statement.a1(6);
            } else {
               statement.M0(6, (long)_tmp);
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.c());
            if (_tmp == null) {
               statement.a1(7);
            } else {
               statement.M0(7, (long)_tmp);
            }

            statement.E(8, entity.f());
            if (entity.d() == null) {
               statement.a1(9);
            } else {
               statement.C0(9, entity.d());
            }

            _tmp = PaymentAccountDaoImpl.this.converter.booleanToInteger(entity.j());
            if (_tmp == null) {
               statement.a1(10);
            } else {
               statement.M0(10, (long)_tmp);
            }

            if (entity.a() == null) {
               statement.a1(11);
            } else {
               statement.E(11, entity.a());
            }

            // Slot 12 feeds `WHERE id = ?` with h() again; a null id binds NULL, which matches no
            // row.
            if (entity.h() == null) {
               statement.a1(12);
            } else {
               statement.C0(12, entity.h());
            }

         }

         @Override
         public String e() {
            return "UPDATE OR REPLACE `PaymentAccount` SET `id` = ?,`is_active` = ?,`display_account_number` = ?,`transfer_method` = ?,`status` = ?,`allow_deposit` = ?,`allow_withdrawal` = ?,`gateway_withdrawal_fee` = ?,`deleted_at` = ?,`require_reauth` = ?,`account_balance` = ? WHERE `id` = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new u0_2(__db) {
         @Override
         public String e() {
            return "DELETE FROM PaymentAccount";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      // Same ordering as in AppSettingsDaoImpl.deleteAll: the statement is fetched before e(), and
      // i() then h() run in the finally, so the statement is handed back even if the delete
      // throws.
      this.__db.d();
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
}
