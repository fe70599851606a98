/*
 * Stores OfferPortalConfig objects in the `OfferPortalConfig` SQLite table through Room and maps
 * its rows back into objects. The constructor builds three reusable writers on the shared
 * RoomDatabase: an insert binder that replaces colliding rows, an update binder matched on `id`,
 * and a whole-table delete. The update, insert, delete and suspending read methods each wrap their
 * work in a Callable for CoroutinesRoom.execute, which begins a transaction, marks it successful
 * only after the work finishes, and ends it in a finally. Both readers decode columns by name,
 * pass the flavor text through ATMOffersFlavorConverter, and turn stored 0/1 integers back into
 * booleans. deleteAndUpsertOfferPortalConfig instead runs the interface's default logic inside
 * withTransaction.
 */
package app.dao2;

import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import com.atm.sdk.shared.constants.ATMOffersFlavor;
import com.atm.sdk.shared.models.OfferPortalConfig;

import converters.ATMOffersFlavorConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Implements OfferPortalConfigDao over one RoomDatabase. Every statement wrapper is created once
 * in the constructor and reused for the life of the instance, so methods hold no per-call state
 * beyond the query objects they acquire and release themselves.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferPortalConfigDaoImpl implements OfferPortalConfigDao {
  // Shared database handle. Every method begins and ends its transactions on it, and the adapters
  // below compile their statements against it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement, compiled once and rebound for each insert call.
  private final EntityInsertionAdapter<OfferPortalConfig> __insertionAdapterOfOfferPortalConfig;

  // One converter instance serves both binders and both readers. It is created here and not
  // supplied from outside, and getRequiredConverters lists none.
  private final ATMOffersFlavorConverter __aTMOffersFlavorConverter = new ATMOffersFlavorConverter();

  // Holds the UPDATE OR REPLACE statement keyed on `id`, used only by update.
  private final EntityDeletionOrUpdateAdapter<OfferPortalConfig> __updateAdapterOfOfferPortalConfig;

  // Reusable whole-table DELETE. deleteAll acquires it and releases it around each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the wrappers. Each SQL text from createQuery is compiled when its statement is
  // first acquired, not here.
  public OfferPortalConfigDaoImpl(RoomDatabase __db_1) {
    this.__db = __db_1;
    this.__insertionAdapterOfOfferPortalConfig = new EntityInsertionAdapter<OfferPortalConfig>(__db_1) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 18 in bind below, so adding or
        // moving a column means renumbering every bind index. OR REPLACE means a row that collides
        // on a unique key, such as an existing id, is deleted and the new row is written in its
        // place.
        return "INSERT OR REPLACE INTO `OfferPortalConfig` (`id`,`publisher_api_key`,`atm_offers_flavor`,`placement_id`,`show_offer_category_banner`,`use_full_zero_state_screen`,`use_full_search_zero_state_screen`,`use_offer_detail_progress_bar`,`show_offer_detail_history_item_full_details`,`client_udid_header_value`,`client_ipv4_header_value`,`client_ipv6_header_value`,`authorization_header_value`,`app_integrator_package_identifier`,`app_integrator_version`,`surveys_refresh_cooldown_in_minutes`,`mcid`,`mcsid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferPortalConfig value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPublisherApiKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublisherApiKey());
        }
        final ATMOffersFlavor _tmp = value.getAtmOffersFlavor();
        // The flavor is stored as the converter's text form. Whenever the converter returns null,
        // column 3 gets NULL.
        final String _tmp_1 = __aTMOffersFlavorConverter.fromFlavor(_tmp);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getPlacementId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlacementId());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers reverse this
        // with != 0.
        final int _tmp_2 = value.getShowOfferCategoryBanner() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getUseFullZeroStateScreen() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4 = value.getUseFullSearchZeroStateScreen() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5 = value.getUseOfferDetailProgressBar() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6 = value.getShowOfferDetailHistoryItemFullDetails() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        if (value.getClientUDIDHeaderValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientUDIDHeaderValue());
        }
        if (value.getClientIPV4HeaderValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientIPV4HeaderValue());
        }
        if (value.getClientIPV6HeaderValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClientIPV6HeaderValue());
        }
        if (value.getAuthorizationHeaderValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizationHeaderValue());
        }
        if (value.getAppIntegratorPackageIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppIntegratorPackageIdentifier());
        }
        if (value.getAppIntegratorVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppIntegratorVersion());
        }
        // The cooldown is a primitive int, so it needs no null check and is widened to long. For
        // example, 15 is stored as 15.
        stmt.bindLong(16, value.getSurveysRefreshCooldownInMinutes());
        if (value.getMcid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMcid());
        }
        if (value.getMcsid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMcsid());
        }
      }
    };
    this.__updateAdapterOfOfferPortalConfig = new EntityDeletionOrUpdateAdapter<OfferPortalConfig>(__db_1) {
      @Override
      public String createQuery() {
        // Sets all 18 columns, `id` included, then matches the row through placeholder 19. Both id
        // placeholders come from the same getter, so this never changes a row's id. OR REPLACE
        // lets the write remove another row it would collide with on a unique key instead of
        // failing.
        return "UPDATE OR REPLACE `OfferPortalConfig` SET `id` = ?,`publisher_api_key` = ?,`atm_offers_flavor` = ?,`placement_id` = ?,`show_offer_category_banner` = ?,`use_full_zero_state_screen` = ?,`use_full_search_zero_state_screen` = ?,`use_offer_detail_progress_bar` = ?,`show_offer_detail_history_item_full_details` = ?,`client_udid_header_value` = ?,`client_ipv4_header_value` = ?,`client_ipv6_header_value` = ?,`authorization_header_value` = ?,`app_integrator_package_identifier` = ?,`app_integrator_version` = ?,`surveys_refresh_cooldown_in_minutes` = ?,`mcid` = ?,`mcsid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferPortalConfig value) {
        // Positions 1 to 18 mirror the insert binder exactly. Any column change must be repeated
        // in both bind methods.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPublisherApiKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublisherApiKey());
        }
        final ATMOffersFlavor _tmp = value.getAtmOffersFlavor();
        final String _tmp_1 = __aTMOffersFlavorConverter.fromFlavor(_tmp);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getPlacementId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlacementId());
        }
        final int _tmp_2 = value.getShowOfferCategoryBanner() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getUseFullZeroStateScreen() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4 = value.getUseFullSearchZeroStateScreen() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5 = value.getUseOfferDetailProgressBar() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6 = value.getShowOfferDetailHistoryItemFullDetails() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        if (value.getClientUDIDHeaderValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientUDIDHeaderValue());
        }
        if (value.getClientIPV4HeaderValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientIPV4HeaderValue());
        }
        if (value.getClientIPV6HeaderValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClientIPV6HeaderValue());
        }
        if (value.getAuthorizationHeaderValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizationHeaderValue());
        }
        if (value.getAppIntegratorPackageIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppIntegratorPackageIdentifier());
        }
        if (value.getAppIntegratorVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppIntegratorVersion());
        }
        stmt.bindLong(16, value.getSurveysRefreshCooldownInMinutes());
        if (value.getMcid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMcid());
        }
        if (value.getMcsid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMcsid());
        }
        // Binds the WHERE `id` = ? parameter.
        if (value.getId() == null) {
          // A null id binds NULL here. In SQL, `id` = NULL is never true, so such an update
          // changes no row.
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // The statement has no placeholders, so nothing is bound before each run.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db_1) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfferPortalConfig";
        return _query;
      }
    };
  }

  @Override
  public List<OfferPortalConfig> getConfigs() {
    final String _sql = "SELECT * FROM OfferPortalConfig";
    // Takes a pooled query object with zero arguments. It must be released, which the inner
    // finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the call is made from inside a coroutine transaction, such as the one
    // deleteAndUpsertOfferPortalConfig opens. Blocking a thread there could wait on the
    // transaction's own thread.
    __db.assertNotSuspendingTransaction();
    // Reading inside a transaction means all rows come from one consistent state of the table.
    __db.beginTransaction();
    try {
      // false asks for no cursor copy, and null passes no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indices are looked up by name once, before the loop. A missing column throws here before
        // any object is built, and the SELECT * column order does not matter.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPublisherApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_api_key");
        final int _cursorIndexOfAtmOffersFlavor = CursorUtil.getColumnIndexOrThrow(_cursor, "atm_offers_flavor");
        final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_id");
        final int _cursorIndexOfShowOfferCategoryBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "show_offer_category_banner");
        final int _cursorIndexOfUseFullZeroStateScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "use_full_zero_state_screen");
        final int _cursorIndexOfUseFullSearchZeroStateScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "use_full_search_zero_state_screen");
        final int _cursorIndexOfUseOfferDetailProgressBar = CursorUtil.getColumnIndexOrThrow(_cursor, "use_offer_detail_progress_bar");
        final int _cursorIndexOfShowOfferDetailHistoryItemFullDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "show_offer_detail_history_item_full_details");
        final int _cursorIndexOfClientUDIDHeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "client_udid_header_value");
        final int _cursorIndexOfClientIPV4HeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "client_ipv4_header_value");
        final int _cursorIndexOfClientIPV6HeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "client_ipv6_header_value");
        final int _cursorIndexOfAuthorizationHeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "authorization_header_value");
        final int _cursorIndexOfAppIntegratorPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "app_integrator_package_identifier");
        final int _cursorIndexOfAppIntegratorVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_integrator_version");
        final int _cursorIndexOfSurveysRefreshCooldownInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "surveys_refresh_cooldown_in_minutes");
        final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mcid");
        final int _cursorIndexOfMcsid = CursorUtil.getColumnIndexOrThrow(_cursor, "mcsid");
        // The list is sized to the row count up front. An empty table yields an empty list, not
        // null.
        final List<OfferPortalConfig> _result = new ArrayList<OfferPortalConfig>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final OfferPortalConfig _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpPublisherApiKey;
          if (_cursor.isNull(_cursorIndexOfPublisherApiKey)) {
            _tmpPublisherApiKey = null;
          } else {
            _tmpPublisherApiKey = _cursor.getString(_cursorIndexOfPublisherApiKey);
          }
          final ATMOffersFlavor _tmpAtmOffersFlavor;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAtmOffersFlavor)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAtmOffersFlavor);
          }
          // A NULL column reaches toFlavor as null. Which flavor, if any, that yields is decided
          // by the converter.
          _tmpAtmOffersFlavor = __aTMOffersFlavorConverter.toFlavor(_tmp);
          final String _tmpPlacementId;
          if (_cursor.isNull(_cursorIndexOfPlacementId)) {
            _tmpPlacementId = null;
          } else {
            _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
          }
          final boolean _tmpShowOfferCategoryBanner;
          final int _tmp_1;
          // Any nonzero stored value reads as true, so 2 becomes true and only 0 becomes false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowOfferCategoryBanner);
          _tmpShowOfferCategoryBanner = _tmp_1 != 0;
          final boolean _tmpUseFullZeroStateScreen;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfUseFullZeroStateScreen);
          _tmpUseFullZeroStateScreen = _tmp_2 != 0;
          final boolean _tmpUseFullSearchZeroStateScreen;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfUseFullSearchZeroStateScreen);
          _tmpUseFullSearchZeroStateScreen = _tmp_3 != 0;
          final boolean _tmpUseOfferDetailProgressBar;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfUseOfferDetailProgressBar);
          _tmpUseOfferDetailProgressBar = _tmp_4 != 0;
          final boolean _tmpShowOfferDetailHistoryItemFullDetails;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfShowOfferDetailHistoryItemFullDetails);
          _tmpShowOfferDetailHistoryItemFullDetails = _tmp_5 != 0;
          final String _tmpClientUDIDHeaderValue;
          if (_cursor.isNull(_cursorIndexOfClientUDIDHeaderValue)) {
            _tmpClientUDIDHeaderValue = null;
          } else {
            _tmpClientUDIDHeaderValue = _cursor.getString(_cursorIndexOfClientUDIDHeaderValue);
          }
          final String _tmpClientIPV4HeaderValue;
          if (_cursor.isNull(_cursorIndexOfClientIPV4HeaderValue)) {
            _tmpClientIPV4HeaderValue = null;
          } else {
            _tmpClientIPV4HeaderValue = _cursor.getString(_cursorIndexOfClientIPV4HeaderValue);
          }
          final String _tmpClientIPV6HeaderValue;
          if (_cursor.isNull(_cursorIndexOfClientIPV6HeaderValue)) {
            _tmpClientIPV6HeaderValue = null;
          } else {
            _tmpClientIPV6HeaderValue = _cursor.getString(_cursorIndexOfClientIPV6HeaderValue);
          }
          final String _tmpAuthorizationHeaderValue;
          if (_cursor.isNull(_cursorIndexOfAuthorizationHeaderValue)) {
            _tmpAuthorizationHeaderValue = null;
          } else {
            _tmpAuthorizationHeaderValue = _cursor.getString(_cursorIndexOfAuthorizationHeaderValue);
          }
          final String _tmpAppIntegratorPackageIdentifier;
          if (_cursor.isNull(_cursorIndexOfAppIntegratorPackageIdentifier)) {
            _tmpAppIntegratorPackageIdentifier = null;
          } else {
            _tmpAppIntegratorPackageIdentifier = _cursor.getString(_cursorIndexOfAppIntegratorPackageIdentifier);
          }
          final String _tmpAppIntegratorVersion;
          if (_cursor.isNull(_cursorIndexOfAppIntegratorVersion)) {
            _tmpAppIntegratorVersion = null;
          } else {
            _tmpAppIntegratorVersion = _cursor.getString(_cursorIndexOfAppIntegratorVersion);
          }
          final int _tmpSurveysRefreshCooldownInMinutes;
          // Read without an isNull check because the field is a primitive int.
          _tmpSurveysRefreshCooldownInMinutes = _cursor.getInt(_cursorIndexOfSurveysRefreshCooldownInMinutes);
          final String _tmpMcid;
          if (_cursor.isNull(_cursorIndexOfMcid)) {
            _tmpMcid = null;
          } else {
            _tmpMcid = _cursor.getString(_cursorIndexOfMcid);
          }
          final String _tmpMcsid;
          if (_cursor.isNull(_cursorIndexOfMcsid)) {
            _tmpMcsid = null;
          } else {
            _tmpMcsid = _cursor.getString(_cursorIndexOfMcsid);
          }
          // Arguments follow the entity constructor's parameter order, not the cursor index order.
          // A reordered constructor must be matched here and in the copy inside loadConfigs.
          _item = new OfferPortalConfig(_tmpId,_tmpPublisherApiKey,_tmpAtmOffersFlavor,_tmpPlacementId,_tmpShowOfferCategoryBanner,_tmpUseFullZeroStateScreen,_tmpUseFullSearchZeroStateScreen,_tmpUseOfferDetailProgressBar,_tmpShowOfferDetailHistoryItemFullDetails,_tmpClientUDIDHeaderValue,_tmpClientIPV4HeaderValue,_tmpClientIPV6HeaderValue,_tmpAuthorizationHeaderValue,_tmpAppIntegratorPackageIdentifier,_tmpAppIntegratorVersion,_tmpSurveysRefreshCooldownInMinutes,_tmpMcid,_tmpMcsid);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. If mapping throws, this is skipped and
        // endTransaction rolls back, which changes nothing for a read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally closes the cursor and releases the statement before the outer finally
        // calls __db.endTransaction(). Both steps happen whether or not reading succeeded.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always ends the transaction, after the inner finally has already closed the cursor.
      __db.endTransaction();
    }
  }

  // Runs the same query and row mapping as getConfigs, but inside a Callable handed to CoroutinesRoom.execute with
  // a CancellationSignal. It returns Object and takes $completion instead of returning the list
  // directly.
  @Override
  public Object loadConfigs(final Continuation<? super List<OfferPortalConfig>> $completion) {
    final String _sql = "SELECT * FROM OfferPortalConfig";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable on Room's transaction executor. The callable still opens its own
    // transaction through beginTransaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<OfferPortalConfig>>() {
      @Override
      public List<OfferPortalConfig> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublisherApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_api_key");
            final int _cursorIndexOfAtmOffersFlavor = CursorUtil.getColumnIndexOrThrow(_cursor, "atm_offers_flavor");
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_id");
            final int _cursorIndexOfShowOfferCategoryBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "show_offer_category_banner");
            final int _cursorIndexOfUseFullZeroStateScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "use_full_zero_state_screen");
            final int _cursorIndexOfUseFullSearchZeroStateScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "use_full_search_zero_state_screen");
            final int _cursorIndexOfUseOfferDetailProgressBar = CursorUtil.getColumnIndexOrThrow(_cursor, "use_offer_detail_progress_bar");
            final int _cursorIndexOfShowOfferDetailHistoryItemFullDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "show_offer_detail_history_item_full_details");
            final int _cursorIndexOfClientUDIDHeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "client_udid_header_value");
            final int _cursorIndexOfClientIPV4HeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "client_ipv4_header_value");
            final int _cursorIndexOfClientIPV6HeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "client_ipv6_header_value");
            final int _cursorIndexOfAuthorizationHeaderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "authorization_header_value");
            final int _cursorIndexOfAppIntegratorPackageIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "app_integrator_package_identifier");
            final int _cursorIndexOfAppIntegratorVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_integrator_version");
            final int _cursorIndexOfSurveysRefreshCooldownInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "surveys_refresh_cooldown_in_minutes");
            final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mcid");
            final int _cursorIndexOfMcsid = CursorUtil.getColumnIndexOrThrow(_cursor, "mcsid");
            // The mapping below duplicates getConfigs. A column change must be made in both loops,
            // or the two readers will disagree.
            final List<OfferPortalConfig> _result = new ArrayList<OfferPortalConfig>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OfferPortalConfig _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpPublisherApiKey;
              if (_cursor.isNull(_cursorIndexOfPublisherApiKey)) {
                _tmpPublisherApiKey = null;
              } else {
                _tmpPublisherApiKey = _cursor.getString(_cursorIndexOfPublisherApiKey);
              }
              final ATMOffersFlavor _tmpAtmOffersFlavor;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAtmOffersFlavor)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAtmOffersFlavor);
              }
              _tmpAtmOffersFlavor = __aTMOffersFlavorConverter.toFlavor(_tmp);
              final String _tmpPlacementId;
              if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                _tmpPlacementId = null;
              } else {
                _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
              }
              final boolean _tmpShowOfferCategoryBanner;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowOfferCategoryBanner);
              _tmpShowOfferCategoryBanner = _tmp_1 != 0;
              final boolean _tmpUseFullZeroStateScreen;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfUseFullZeroStateScreen);
              _tmpUseFullZeroStateScreen = _tmp_2 != 0;
              final boolean _tmpUseFullSearchZeroStateScreen;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUseFullSearchZeroStateScreen);
              _tmpUseFullSearchZeroStateScreen = _tmp_3 != 0;
              final boolean _tmpUseOfferDetailProgressBar;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfUseOfferDetailProgressBar);
              _tmpUseOfferDetailProgressBar = _tmp_4 != 0;
              final boolean _tmpShowOfferDetailHistoryItemFullDetails;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfShowOfferDetailHistoryItemFullDetails);
              _tmpShowOfferDetailHistoryItemFullDetails = _tmp_5 != 0;
              final String _tmpClientUDIDHeaderValue;
              if (_cursor.isNull(_cursorIndexOfClientUDIDHeaderValue)) {
                _tmpClientUDIDHeaderValue = null;
              } else {
                _tmpClientUDIDHeaderValue = _cursor.getString(_cursorIndexOfClientUDIDHeaderValue);
              }
              final String _tmpClientIPV4HeaderValue;
              if (_cursor.isNull(_cursorIndexOfClientIPV4HeaderValue)) {
                _tmpClientIPV4HeaderValue = null;
              } else {
                _tmpClientIPV4HeaderValue = _cursor.getString(_cursorIndexOfClientIPV4HeaderValue);
              }
              final String _tmpClientIPV6HeaderValue;
              if (_cursor.isNull(_cursorIndexOfClientIPV6HeaderValue)) {
                _tmpClientIPV6HeaderValue = null;
              } else {
                _tmpClientIPV6HeaderValue = _cursor.getString(_cursorIndexOfClientIPV6HeaderValue);
              }
              final String _tmpAuthorizationHeaderValue;
              if (_cursor.isNull(_cursorIndexOfAuthorizationHeaderValue)) {
                _tmpAuthorizationHeaderValue = null;
              } else {
                _tmpAuthorizationHeaderValue = _cursor.getString(_cursorIndexOfAuthorizationHeaderValue);
              }
              final String _tmpAppIntegratorPackageIdentifier;
              if (_cursor.isNull(_cursorIndexOfAppIntegratorPackageIdentifier)) {
                _tmpAppIntegratorPackageIdentifier = null;
              } else {
                _tmpAppIntegratorPackageIdentifier = _cursor.getString(_cursorIndexOfAppIntegratorPackageIdentifier);
              }
              final String _tmpAppIntegratorVersion;
              if (_cursor.isNull(_cursorIndexOfAppIntegratorVersion)) {
                _tmpAppIntegratorVersion = null;
              } else {
                _tmpAppIntegratorVersion = _cursor.getString(_cursorIndexOfAppIntegratorVersion);
              }
              final int _tmpSurveysRefreshCooldownInMinutes;
              _tmpSurveysRefreshCooldownInMinutes = _cursor.getInt(_cursorIndexOfSurveysRefreshCooldownInMinutes);
              final String _tmpMcid;
              if (_cursor.isNull(_cursorIndexOfMcid)) {
                _tmpMcid = null;
              } else {
                _tmpMcid = _cursor.getString(_cursorIndexOfMcid);
              }
              final String _tmpMcsid;
              if (_cursor.isNull(_cursorIndexOfMcsid)) {
                _tmpMcsid = null;
              } else {
                _tmpMcsid = _cursor.getString(_cursorIndexOfMcsid);
              }
              _item = new OfferPortalConfig(_tmpId,_tmpPublisherApiKey,_tmpAtmOffersFlavor,_tmpPlacementId,_tmpShowOfferCategoryBanner,_tmpUseFullZeroStateScreen,_tmpUseFullSearchZeroStateScreen,_tmpUseOfferDetailProgressBar,_tmpShowOfferDetailHistoryItemFullDetails,_tmpClientUDIDHeaderValue,_tmpClientIPV4HeaderValue,_tmpClientIPV6HeaderValue,_tmpAuthorizationHeaderValue,_tmpAppIntegratorPackageIdentifier,_tmpAppIntegratorVersion,_tmpSurveysRefreshCooldownInMinutes,_tmpMcid,_tmpMcsid);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // _statement was acquired outside the callable and is released here, once the rows are
            // read.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Passes this instance to the interface's default body, so any DAO methods that body calls land
  // on the implementations in this class. Only deleteAndUpsertOfferPortalConfig calls it, and
  // always inside withTransaction.
  private Object upsertImpl(final OfferPortalConfig offerPortalConfig, final Continuation $completion) {
    return OfferPortalConfigDao.DefaultImpls.deleteAndUpsertOfferPortalConfig(OfferPortalConfigDaoImpl.this, offerPortalConfig, $completion);
  }

  // Returns an empty list because no converter needs to be supplied from outside; the flavor
  // converter is created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the update binder. __db.setTransactionSuccessful() is reached only if the write did not throw, while __db.endTransaction()
  // always runs in the finally.
  @Override
  public Object update(final OfferPortalConfig offerPortalConfig,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle reports how many rows changed, but the count is discarded. An update whose id
          // matches no row completes without error.
          __updateAdapterOfOfferPortalConfig.handle(offerPortalConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object deleteAndUpsertOfferPortalConfig(final OfferPortalConfig offerPortalConfig,
      final Continuation<? super Unit> $completion) {
    // withTransaction keeps one transaction open across the suspending default body, so everything
    // it writes commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> upsertImpl(offerPortalConfig, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is taken before __db.beginTransaction() and handed back in the finally after __db.endTransaction(). It
        // therefore returns even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row. The count of deleted rows is not passed back to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final OfferPortalConfig offerPortalConfig,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // A config whose id already exists replaces the stored row because the statement is
          // INSERT OR REPLACE.
          __insertionAdapterOfOfferPortalConfig.insert(offerPortalConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
