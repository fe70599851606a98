package app.dao2;

import android.database.Cursor;
import android.os.CancellationSignal;

import b4.b_2;

import com.atm.sdk.surveys.data.models.Survey;

import d4.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rq.u_2;

import vq.d_2;

import z3.f_2;
import z3.j_2;
import z3.k_2;
import z3.m0_2;
import z3.n0_2;
import z3.q0_2;
import z3.u0_2;

/**
 * Implements SurveyDao over the Survey table. Rows are matched on served_impression_id, and the
 * insert, update and read paths must keep the same 10 columns in the same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDaoImpl implements SurveyDao {
  private final m0_2 __db;

  private final k_2<Survey> __insertionAdapterOfSurvey;

  private final j_2<Survey> __updateAdapterOfSurvey;

  private final u0_2 __preparedStmtOfDeleteAll;

  public SurveyDaoImpl(m0_2 __db_1) {
    this.__db = __db_1;
    this.__insertionAdapterOfSurvey = new k_2<Survey>(__db_1) {
      @Override
      public String e() {
        // INSERT OR REPLACE replaces a colliding row wholesale, is_closed included. Inserting a
        // fresh copy of a stored survey therefore overwrites whatever closed state was saved.
        return "INSERT OR REPLACE INTO `Survey` (`served_impression_id`,`survey_id`,`survey_award_amount`,`survey_length`,`foreground_resource_id`,`background_resource_id`,`survey_url`,`partner_id`,`partner_name`,`is_closed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(m_2 stmt, Survey value) {
        if (value.getServedImpressionId() == null) {
          stmt.a1(1);
        } else {
          stmt.C0(1, value.getServedImpressionId());
        }
        if (value.getSurveyId() == null) {
          stmt.a1(2);
        } else {
          stmt.C0(2, value.getSurveyId());
        }
        // Award amount and length have no null branch. They are read back as primitives, so a NULL
        // stored there reads as 0.0 or 0.
        stmt.E(3, value.getSurveyAwardAmount());
        stmt.M0(4, value.getSurveyLength());
        // Resource ids are nullable Integers. Unlike survey_length, they are null-checked here and
        // checked with isNull on read, so a null survives the round trip.
        if (value.getForegroundResourceId() == null) {
          stmt.a1(5);
        } else {
          stmt.M0(5, value.getForegroundResourceId());
        }
        if (value.getBackgroundResourceId() == null) {
          stmt.a1(6);
        } else {
          stmt.M0(6, value.getBackgroundResourceId());
        }
        if (value.getSurveyUrl() == null) {
          stmt.a1(7);
        } else {
          stmt.C0(7, value.getSurveyUrl());
        }
        if (value.getPartnerId() == null) {
          stmt.a1(8);
        } else {
          stmt.C0(8, value.getPartnerId());
        }
        if (value.getPartnerName() == null) {
          stmt.a1(9);
        } else {
          stmt.C0(9, value.getPartnerName());
        }
        // is_closed is stored as 1 or 0, and the reader treats any nonzero value as closed.
        final int _tmp = value.isClosed() ? 1 : 0;
        stmt.M0(10, _tmp);
      }
    };
    this.__updateAdapterOfSurvey = new j_2<Survey>(__db_1) {
      @Override
      public String e() {
        // Matches on the served_impression_id the survey carries and writes it back unchanged. A
        // survey with a null served_impression_id updates nothing, since = NULL is never true.
        return "UPDATE OR REPLACE `Survey` SET `served_impression_id` = ?,`survey_id` = ?,`survey_award_amount` = ?,`survey_length` = ?,`foreground_resource_id` = ?,`background_resource_id` = ?,`survey_url` = ?,`partner_id` = ?,`partner_name` = ?,`is_closed` = ? WHERE `served_impression_id` = ?";
      }

      @Override
      public void i(m_2 stmt, Survey value) {
        if (value.getServedImpressionId() == null) {
          stmt.a1(1);
        } else {
          stmt.C0(1, value.getServedImpressionId());
        }
        if (value.getSurveyId() == null) {
          stmt.a1(2);
        } else {
          stmt.C0(2, value.getSurveyId());
        }
        stmt.E(3, value.getSurveyAwardAmount());
        stmt.M0(4, value.getSurveyLength());
        if (value.getForegroundResourceId() == null) {
          stmt.a1(5);
        } else {
          stmt.M0(5, value.getForegroundResourceId());
        }
        if (value.getBackgroundResourceId() == null) {
          stmt.a1(6);
        } else {
          stmt.M0(6, value.getBackgroundResourceId());
        }
        if (value.getSurveyUrl() == null) {
          stmt.a1(7);
        } else {
          stmt.C0(7, value.getSurveyUrl());
        }
        if (value.getPartnerId() == null) {
          stmt.a1(8);
        } else {
          stmt.C0(8, value.getPartnerId());
        }
        if (value.getPartnerName() == null) {
          stmt.a1(9);
        } else {
          stmt.C0(9, value.getPartnerName());
        }
        final int _tmp = value.isClosed() ? 1 : 0;
        stmt.M0(10, _tmp);
        // Binds the WHERE `served_impression_id` = ? parameter.
        if (value.getServedImpressionId() == null) {
          stmt.a1(11);
        } else {
          stmt.C0(11, value.getServedImpressionId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new u0_2(__db_1) {
      @Override
      public String e() {
        final String _query = "DELETE FROM Survey";
        return _query;
      }
    };
  }

  // Returns every stored survey, or an empty list when the table is empty. The query has no ORDER
  // BY, so the row order is not fixed.
  @Override
  public Object getSurveys(final d_2<? super List<Survey>> $completion) {
    final String _sql = "SELECT * FROM Survey";
    final q0_2 _statement = q0_2.g(_sql, 0);
    final CancellationSignal _cancellationSignal = b_2.a();
    return f_2.a(__db, true, _cancellationSignal, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() {
        __db.e();
        try {
          final Cursor _cursor = b_2.c(__db, _statement, false, null);
          try {
            final int _cursorIndexOfServedImpressionId = b4.a_2.e(_cursor, "served_impression_id");
            final int _cursorIndexOfSurveyId = b4.a_2.e(_cursor, "survey_id");
            final int _cursorIndexOfSurveyAwardAmount = b4.a_2.e(_cursor, "survey_award_amount");
            final int _cursorIndexOfSurveyLength = b4.a_2.e(_cursor, "survey_length");
            final int _cursorIndexOfForegroundResourceId = b4.a_2.e(_cursor, "foreground_resource_id");
            final int _cursorIndexOfBackgroundResourceId = b4.a_2.e(_cursor, "background_resource_id");
            final int _cursorIndexOfSurveyUrl = b4.a_2.e(_cursor, "survey_url");
            final int _cursorIndexOfPartnerId = b4.a_2.e(_cursor, "partner_id");
            final int _cursorIndexOfPartnerName = b4.a_2.e(_cursor, "partner_name");
            final int _cursorIndexOfIsClosed = b4.a_2.e(_cursor, "is_closed");
            final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Survey _item;
              final String _tmpServedImpressionId;
              if (_cursor.isNull(_cursorIndexOfServedImpressionId)) {
                _tmpServedImpressionId = null;
              } else {
                _tmpServedImpressionId = _cursor.getString(_cursorIndexOfServedImpressionId);
              }
              final String _tmpSurveyId;
              if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                _tmpSurveyId = null;
              } else {
                _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
              }
              final double _tmpSurveyAwardAmount;
              _tmpSurveyAwardAmount = _cursor.getDouble(_cursorIndexOfSurveyAwardAmount);
              final int _tmpSurveyLength;
              _tmpSurveyLength = _cursor.getInt(_cursorIndexOfSurveyLength);
              final Integer _tmpForegroundResourceId;
              if (_cursor.isNull(_cursorIndexOfForegroundResourceId)) {
                _tmpForegroundResourceId = null;
              } else {
                _tmpForegroundResourceId = _cursor.getInt(_cursorIndexOfForegroundResourceId);
              }
              final Integer _tmpBackgroundResourceId;
              if (_cursor.isNull(_cursorIndexOfBackgroundResourceId)) {
                _tmpBackgroundResourceId = null;
              } else {
                _tmpBackgroundResourceId = _cursor.getInt(_cursorIndexOfBackgroundResourceId);
              }
              final String _tmpSurveyUrl;
              if (_cursor.isNull(_cursorIndexOfSurveyUrl)) {
                _tmpSurveyUrl = null;
              } else {
                _tmpSurveyUrl = _cursor.getString(_cursorIndexOfSurveyUrl);
              }
              final String _tmpPartnerId;
              if (_cursor.isNull(_cursorIndexOfPartnerId)) {
                _tmpPartnerId = null;
              } else {
                _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
              }
              final String _tmpPartnerName;
              if (_cursor.isNull(_cursorIndexOfPartnerName)) {
                _tmpPartnerName = null;
              } else {
                _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
              }
              final boolean _tmpIsClosed;
              final int _tmp;
              // Cursor.getInt returns 0 for NULL, so an is_closed stored as NULL reads back as
              // open.
              _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
              _tmpIsClosed = _tmp != 0;
              _item = new Survey(_tmpServedImpressionId,_tmpSurveyId,_tmpSurveyAwardAmount,_tmpSurveyLength,_tmpForegroundResourceId,_tmpBackgroundResourceId,_tmpSurveyUrl,_tmpPartnerId,_tmpPartnerName,_tmpIsClosed);
              _result.add(_item);
            }
            // Reached only after every row has been mapped. If mapping throws, only the finally
            // blocks run.
            __db.D();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  // Forwards to SurveyDaoDefaults.upsertSurvey with this DAO as its receiver, so that method's DAO
  // calls come back here.
  private Object upsertImpl(final Survey survey, final d_2 $completion) {
    return SurveyDao.SurveyDaoDefaults.upsertSurvey(SurveyDaoImpl.this, survey, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object update(final Survey survey, final d_2<? super u_2> $completion) {
    return f_2.b(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() {
        __db.e();
        try {
          __updateAdapterOfSurvey.j(survey);
          __db.D();
          return u_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object delete(final Survey survey, final d_2<? super u_2> $completion) {
    return n0_2.d(__db, (__cont) -> upsertImpl(survey, __cont), $completion);
  }

  @Override
  public Object deleteAll(final d_2<? super u_2> $completion) {
    return f_2.b(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() {
        // The statement is taken before __db.e() and handed back after __db.i() in the finally, on
        // success and on failure alike.
        final m_2 _stmt = __preparedStmtOfDeleteAll.b();
        __db.e();
        try {
          _stmt.A();
          __db.D();
          return u_2.a;
        } finally {
          __db.i();
          __preparedStmtOfDeleteAll.h(_stmt);
        }
      }
    }, $completion);
  }

  // Writes through INSERT OR REPLACE, so a survey whose key collides with a stored row overwrites
  // it instead of failing.
  @Override
  public Object insert(final Survey survey, final d_2<? super u_2> $completion) {
    return f_2.b(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() {
        __db.e();
        try {
          __insertionAdapterOfSurvey.j(survey);
          __db.D();
          return u_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }
}
