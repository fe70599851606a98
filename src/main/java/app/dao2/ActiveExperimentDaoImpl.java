package app.dao2;

import android.database.Cursor;

import b4.a_2;
import b4.b_2;

import d4.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rq.u_2;

import vq.d_2;

import app.experiment.ActiveExperiment;

import z3.f_2;
import z3.j_2;
import z3.k_2;
import z3.m0_2;
import z3.n0_2;
import z3.q0_2;
import z3.u0_2;

/**
 * Column names in every SQL string here must match the ActiveExperiment table.
 */
public final class ActiveExperimentDaoImpl implements ActiveExperimentDao {
  private final m0_2 database;

  private final k_2<ActiveExperiment> insertionAdapter;

  private final j_2<ActiveExperiment> updateAdapter;

  private final u0_2 deleteAdapter;

  public ActiveExperimentDaoImpl(m0_2 database) {
    this.database = database;
    this.insertionAdapter = new k_2<ActiveExperiment>(database) {
      @Override
      public String e() {
        // OR REPLACE replaces a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `ActiveExperiment` (`test_name`,`variant`) VALUES (?,?)";
      }

      @Override
      public void i(m_2 statement, ActiveExperiment entity) {
        // Indices are 1-based and follow the order of the ? marks in e(); a null field takes the
        // first branch.
        if (entity.getTestName() == null) {
          statement.a1(1);
        } else {
          statement.C0(1, entity.getTestName());
        }

        if (entity.getVariant() == null) {
          statement.a1(2);
        } else {
          statement.C0(2, entity.getVariant());
        }
      }
    };
    this.updateAdapter = new j_2<ActiveExperiment>(database) {
      @Override
      public String e() {
        // The WHERE matches the entity's own test_name, so the SET leaves that value as it was.
        return "UPDATE OR REPLACE `ActiveExperiment` SET `test_name` = ?,`variant` = ? WHERE `test_name` = ?";
      }

      @Override
      public void i(m_2 statement, ActiveExperiment entity) {
        if (entity.getTestName() == null) {
          statement.a1(1);
        } else {
          statement.C0(1, entity.getTestName());
        }

        if (entity.getVariant() == null) {
          statement.a1(2);
        } else {
          statement.C0(2, entity.getVariant());
        }

        // Index 3 binds test_name again for the WHERE. Example: ("checkout", "B") binds
        // 1=checkout, 2=B, 3=checkout.
        if (entity.getTestName() == null) {
          statement.a1(3);
        } else {
          statement.C0(3, entity.getTestName());
        }
      }
    };
    this.deleteAdapter = new u0_2(database) {
      @Override
      public String e() {
        // No WHERE clause, so this removes every row.
        return "DELETE FROM ActiveExperiment";
      }
    };
  }

  @Override
  public List<ActiveExperiment> getActiveExperiments() {
    final String _sql = "SELECT * FROM ActiveExperiment";
    final q0_2 _statement = q0_2.g(_sql, 0);
    this.database.d();
    this.database.e();
    try {
      final Cursor _cursor = b_2.c(database, _statement, false, null);
      try {
        // Columns are looked up by name because SELECT * fixes no column order here.
        final int _cursorIndexOfTestName = a_2.e(_cursor, "test_name");
        final int _cursorIndexOfVariant = a_2.e(_cursor, "variant");
        // Presized to the row count; an empty table yields an empty list, never null.
        final List<ActiveExperiment> _result = new ArrayList<ActiveExperiment>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ActiveExperiment _item;
          final String _tmpTestName;
          if (_cursor.isNull(_cursorIndexOfTestName)) {
            _tmpTestName = null;
          } else {
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
          }
          final String _tmpVariant;
          if (_cursor.isNull(_cursorIndexOfVariant)) {
            _tmpVariant = null;
          } else {
            _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
          }
          _item = new ActiveExperiment(_tmpTestName,_tmpVariant);
          _result.add(_item);
        }
        database.D();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.i();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Object upsertImpl(ActiveExperiment experiment, d_2 cont) {
    return ActiveExperimentDao.DefaultImpls.upsertActiveExperiments(this, experiment, cont);
  }

  @Override
  public Object insert(final ActiveExperiment experiment, d_2<? super u_2> p2) {
    return f_2.b(database, true, new Callable<u_2>() {
      @Override
      public u_2 call() {
        database.e();
        try {
          // If j throws, D() is skipped but i() still runs in the finally.
          insertionAdapter.j(experiment);
          database.D();
          return u_2.a;
        } finally {
          database.i();
        }
      }
    }, p2);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object delete(ActiveExperiment experiment, d_2<? super u_2> p1) {
    return n0_2.d(database, cont -> upsertImpl(experiment, cont), p1);
  }

  @Override
  public Object update(ActiveExperiment experiment, d_2<? super u_2> p1) {
    return f_2.b(database, true, new Callable<u_2>() {
      @Override
      public u_2 call() {
        database.e();
        try {
          // Same order as insert: D() only after j() returns, i() always.
          updateAdapter.j(experiment);
          database.D();
          return u_2.a;
        } finally {
          database.i();
        }
      }
    }, p1);
  }
}
