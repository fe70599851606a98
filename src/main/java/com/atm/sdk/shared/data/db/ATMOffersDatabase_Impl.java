/*
 * Builds and runs a six-table SQLite database through Room for ATMOffersDatabase. createOpenHelper
 * gives Room an open callback that creates the tables, drops them on destructive migration, checks
 * each installed table against an expected description, and on open records the database and
 * starts invalidation tracking. Each of the five DAO getters creates one implementation bound to
 * this instance and caches it in a volatile field. createInvalidationTracker, createAllTables,
 * dropAllTables, clearAllTables and onValidateSchema all name the same six tables, so a table
 * added or renamed in one of them leaves the others out of step.
 */
package com.atm.sdk.shared.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao2.ActiveExperimentDao;
import app.dao2.ActiveExperimentDaoImpl;
import app.dao2.Converters;
import app.dao2.ExperimentDatabaseImpl;
import app.dao2.OfferPortalConfigDao;
import app.dao2.OfferPortalConfigDaoImpl;
import app.dao2.RewardsPortalTutorialProgressDao_Impl;
import app.dao2.SurveyDao;
import app.dao2.SurveyDaoImpl;
import app.dao2.SurveyPortalStateDao;
import app.dao2.SurveyPortalStateDao_Impl;
import app.dao2.TutorialProgressDao;

public final class ATMOffersDatabase_Impl extends ATMOffersDatabase {
  /**
   * Holds the OfferPortalConfigDaoImpl that getOfferCacheDao creates. It is volatile so that
   * threads taking the unlocked fast path see a fully built DAO once another thread has published
   * it inside the lock.
   */
  private volatile OfferPortalConfigDao advertisingIdDao;

  /**
   * Holds the SurveyDaoImpl that getPartnerDao creates, and stays null until the first call.
   */
  private volatile SurveyDao offerPortalConfigDao;

  /**
   * Holds the SurveyPortalStateDao_Impl that getSettingsDao creates, and stays null until the
   * first call.
   */
  private volatile SurveyPortalStateDao surveyPortalStateDao;

  /**
   * Holds the ActiveExperimentDaoImpl that getOfferDao creates, and stays null until the first
   * call.
   */
  private volatile ActiveExperimentDao activeExperimentDao;

  /**
   * Holds the RewardsPortalTutorialProgressDao_Impl that getLinkDao creates, and stays null until
   * the first call.
   */
  private volatile TutorialProgressDao rewardsTutorialProgressDao;

  /**
   * Uses double-checked locking. The first null check avoids taking the lock once the DAO exists,
   * and the second check inside synchronized(this) stops two threads that both saw null from each
   * building a DAO. Every caller therefore gets the same instance.
   */
  @Override
  public ActiveExperimentDao getOfferDao() {
    if (activeExperimentDao != null) {
      return activeExperimentDao;
    } else {
      synchronized(this) {
        if(activeExperimentDao == null) {
          activeExperimentDao = new ActiveExperimentDaoImpl(this);
        }
        return activeExperimentDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern as getOfferDao and builds an OfferPortalConfigDaoImpl on
   * first use. It locks on this, which the other getters share, so first-time creation of
   * different DAOs is serialised.
   */
  @Override
  public OfferPortalConfigDao getOfferCacheDao() {
    if (advertisingIdDao != null) {
      return advertisingIdDao;
    } else {
      synchronized(this) {
        if(advertisingIdDao == null) {
          advertisingIdDao = new OfferPortalConfigDaoImpl(this);
        }
        return advertisingIdDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern and builds a SurveyDaoImpl on first use. It returns the
   * value read inside the lock, so a thread that waited sees the instance the first thread stored.
   */
  @Override
  public SurveyDao getPartnerDao() {
    if (offerPortalConfigDao != null) {
      return offerPortalConfigDao;
    } else {
      synchronized(this) {
        if(offerPortalConfigDao == null) {
          offerPortalConfigDao = new SurveyDaoImpl(this);
        }
        return offerPortalConfigDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern and builds a SurveyPortalStateDao_Impl on first use.
   */
  @Override
  public SurveyPortalStateDao getSettingsDao() {
    if (surveyPortalStateDao != null) {
      return surveyPortalStateDao;
    } else {
      synchronized(this) {
        if(surveyPortalStateDao == null) {
          surveyPortalStateDao = new SurveyPortalStateDao_Impl(this);
        }
        return surveyPortalStateDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern and builds a RewardsPortalTutorialProgressDao_Impl on
   * first use.
   */
  @Override
  public TutorialProgressDao getLinkDao() {
    if (rewardsTutorialProgressDao != null) {
      return rewardsTutorialProgressDao;
    } else {
      synchronized(this) {
        if(rewardsTutorialProgressDao == null) {
          rewardsTutorialProgressDao = new RewardsPortalTutorialProgressDao_Impl(this);
        }
        return rewardsTutorialProgressDao;
      }
    }
  }

  /**
   * The empty shadow-table and view maps mean no FTS or view tables are tracked. The six names are
   * the tables whose writes notify observers, so a table left out of this list would change
   * without notifying anyone watching it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in createAllTables exactly, because the tracker finds
    // tables by these strings once the database is open.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_advertising_id","OfferPortalConfig","Survey","SurveyPortalState","ActiveExperiment","RewardsPortalTutorialProgress");
  }

  /**
   * The 29 given to the Delegate is the schema version. Room compares it with the version stored
   * in the file to decide whether to create the tables, run migrations or open the file as it is.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The callback is built with the same identity hash that createAllTables() writes into room_master_table,
    // and the two must stay equal.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A column change must be made both here and in the matching expected description in onValidateSchema(),
        // or validation fails when the database opens. IF NOT EXISTS lets this run when some
        // tables already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_advertising_id` (`id` TEXT NOT NULL, `advertising_id` TEXT NOT NULL, `do_not_track` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfferPortalConfig` (`id` TEXT NOT NULL, `publisher_api_key` TEXT NOT NULL, `atm_offers_flavor` TEXT NOT NULL, `placement_id` TEXT NOT NULL, `show_offer_category_banner` INTEGER NOT NULL, `use_full_zero_state_screen` INTEGER NOT NULL, `use_full_search_zero_state_screen` INTEGER NOT NULL, `use_offer_detail_progress_bar` INTEGER NOT NULL, `show_offer_detail_history_item_full_details` INTEGER NOT NULL, `client_udid_header_value` TEXT, `client_ipv4_header_value` TEXT, `client_ipv6_header_value` TEXT, `authorization_header_value` TEXT, `app_integrator_package_identifier` TEXT, `app_integrator_version` TEXT, `surveys_refresh_cooldown_in_minutes` INTEGER NOT NULL, `mcid` TEXT, `mcsid` TEXT, PRIMARY KEY(`id`))");
        // Survey rows are keyed by served_impression_id, not survey_id, so the same survey_id can
        // appear in several rows as long as each has a different impression id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Survey` (`served_impression_id` TEXT NOT NULL, `survey_id` TEXT NOT NULL, `survey_award_amount` REAL NOT NULL, `survey_length` INTEGER NOT NULL, `foreground_resource_id` INTEGER, `background_resource_id` INTEGER, `survey_url` TEXT, `partner_id` TEXT, `partner_name` TEXT, `is_closed` INTEGER NOT NULL, PRIMARY KEY(`served_impression_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyPortalState` (`id` TEXT NOT NULL, `refresh_unix_timestamp` INTEGER NOT NULL, `can_track_offer_impressions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keying on test_name allows at most one row per test, and its variant may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveExperiment` (`test_name` TEXT NOT NULL, `variant` TEXT, PRIMARY KEY(`test_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsPortalTutorialProgress` (`id` TEXT NOT NULL, `is_tutorial_completed` INTEGER NOT NULL, `last_completed_tutorial_step_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that Room reads back on later opens to tell
        // whether the installed schema was created by this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running createAllTables again
        // overwrites the hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c96e47393ef3e88d8f8daa877b760353')");
      }

      // Drops the six data tables but keeps room_master_table, then tells each registered callback
      // about the destructive migration. Room then rebuilds the schema through createAllTables.
      // mCallbacks is null when no callbacks were registered, which is why it is checked first.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_advertising_id`");
        _db.execSQL("DROP TABLE IF EXISTS `OfferPortalConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Survey`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyPortalState`");
        _db.execSQL("DROP TABLE IF EXISTS `ActiveExperiment`");
        _db.execSQL("DROP TABLE IF EXISTS `RewardsPortalTutorialProgress`");
        if (ATMOffersDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so callbacks must not add or remove entries in
          // mCallbacks while it runs.
          for (int _i = 0, _size = ATMOffersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ATMOffersDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is new, after createAllTables, so each callback's onCreate finds
      // every table already in place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ATMOffersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ATMOffersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ATMOffersDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and invalidation tracking is initialised before the callbacks run, so
      // writes a callback makes in onOpen already go through tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        ATMOffersDatabase_Impl.this.mDatabase = _db;
        ATMOffersDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ATMOffersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ATMOffersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ATMOffersDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // After any migration, drops the FTS content-sync triggers that Room would have installed.
      // This schema declares no FTS tables, as the empty shadow-table map shows.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so the message names
      // only that table and the tables after it go unchecked. Each expected TableInfo is compared
      // with TableInfo.read of the live table, and its columns, foreign keys and indices all take
      // part. The text before Expected gives the table and its entity class.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is the column count and serves only as a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsTableAdvertisingId = new HashMap<String, TableInfo.Column>(3);
        // In each Column the boolean is notNull and the next int is the primary-key position: 1
        // for the single key column and 0 for every other column.
        _columnsTableAdvertisingId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTableAdvertisingId.put("advertising_id", new TableInfo.Column("advertising_id", "TEXT", true, 0, null, 1));
        _columnsTableAdvertisingId.put("do_not_track", new TableInfo.Column("do_not_track", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAdvertisingId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAdvertisingId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAdvertisingId = new TableInfo("table_advertising_id", _columnsTableAdvertisingId, _foreignKeysTableAdvertisingId, _indicesTableAdvertisingId);
        final TableInfo _existingTableAdvertisingId = TableInfo.read(_db, "table_advertising_id");
        // Example: if an installed table_advertising_id lacked do_not_track, read would return
        // only two columns, equals would fail, and opening would stop with both descriptions
        // shown.
        if (!_infoTableAdvertisingId.equals(_existingTableAdvertisingId)) {
          return new RoomOpenHelper.ValidationResult(false, "table_advertising_id(com.atm.sdk.shared.models.AdvertisingId).\n"
                  + " Expected:\n" + _infoTableAdvertisingId + "\n"
                  + " Found:\n" + _existingTableAdvertisingId);
        }
        // This table has eighteen columns. The eight marked not-null false here are exactly the
        // columns that createAllTables declares without NOT NULL, and a change to one side alone
        // fails validation.
        final HashMap<String, TableInfo.Column> _columnsOfferPortalConfig = new HashMap<String, TableInfo.Column>(18);
        _columnsOfferPortalConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOfferPortalConfig.put("publisher_api_key", new TableInfo.Column("publisher_api_key", "TEXT", true, 0, null, 1));
        _columnsOfferPortalConfig.put("atm_offers_flavor", new TableInfo.Column("atm_offers_flavor", "TEXT", true, 0, null, 1));
        _columnsOfferPortalConfig.put("placement_id", new TableInfo.Column("placement_id", "TEXT", true, 0, null, 1));
        _columnsOfferPortalConfig.put("show_offer_category_banner", new TableInfo.Column("show_offer_category_banner", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("use_full_zero_state_screen", new TableInfo.Column("use_full_zero_state_screen", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("use_full_search_zero_state_screen", new TableInfo.Column("use_full_search_zero_state_screen", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("use_offer_detail_progress_bar", new TableInfo.Column("use_offer_detail_progress_bar", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("show_offer_detail_history_item_full_details", new TableInfo.Column("show_offer_detail_history_item_full_details", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("client_udid_header_value", new TableInfo.Column("client_udid_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("client_ipv4_header_value", new TableInfo.Column("client_ipv4_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("client_ipv6_header_value", new TableInfo.Column("client_ipv6_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("authorization_header_value", new TableInfo.Column("authorization_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("app_integrator_package_identifier", new TableInfo.Column("app_integrator_package_identifier", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("app_integrator_version", new TableInfo.Column("app_integrator_version", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("surveys_refresh_cooldown_in_minutes", new TableInfo.Column("surveys_refresh_cooldown_in_minutes", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("mcid", new TableInfo.Column("mcid", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("mcsid", new TableInfo.Column("mcsid", "TEXT", false, 0, null, 1));
        // Empty sets mean this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferPortalConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferPortalConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferPortalConfig = new TableInfo("OfferPortalConfig", _columnsOfferPortalConfig, _foreignKeysOfferPortalConfig, _indicesOfferPortalConfig);
        final TableInfo _existingOfferPortalConfig = TableInfo.read(_db, "OfferPortalConfig");
        if (!_infoOfferPortalConfig.equals(_existingOfferPortalConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferPortalConfig(com.atm.sdk.shared.models.OfferPortalConfig).\n"
                  + " Expected:\n" + _infoOfferPortalConfig + "\n"
                  + " Found:\n" + _existingOfferPortalConfig);
        }
        // The type strings must match the declared SQL types exactly. survey_award_amount is REAL,
        // and the two resource id columns are nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSurvey = new HashMap<String, TableInfo.Column>(10);
        _columnsSurvey.put("served_impression_id", new TableInfo.Column("served_impression_id", "TEXT", true, 1, null, 1));
        _columnsSurvey.put("survey_id", new TableInfo.Column("survey_id", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("survey_award_amount", new TableInfo.Column("survey_award_amount", "REAL", true, 0, null, 1));
        _columnsSurvey.put("survey_length", new TableInfo.Column("survey_length", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("foreground_resource_id", new TableInfo.Column("foreground_resource_id", "INTEGER", false, 0, null, 1));
        _columnsSurvey.put("background_resource_id", new TableInfo.Column("background_resource_id", "INTEGER", false, 0, null, 1));
        _columnsSurvey.put("survey_url", new TableInfo.Column("survey_url", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("partner_id", new TableInfo.Column("partner_id", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("partner_name", new TableInfo.Column("partner_name", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("is_closed", new TableInfo.Column("is_closed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurvey = new TableInfo("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final TableInfo _existingSurvey = TableInfo.read(_db, "Survey");
        // This check is reached only if table_advertising_id and OfferPortalConfig both matched.
        if (!_infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "Survey(com.atm.sdk.surveys.data.models.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        // SurveyPortalState stores its timestamp and flag as non-null INTEGER columns, matching
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSurveyPortalState = new HashMap<String, TableInfo.Column>(3);
        _columnsSurveyPortalState.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSurveyPortalState.put("refresh_unix_timestamp", new TableInfo.Column("refresh_unix_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSurveyPortalState.put("can_track_offer_impressions", new TableInfo.Column("can_track_offer_impressions", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyPortalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyPortalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyPortalState = new TableInfo("SurveyPortalState", _columnsSurveyPortalState, _foreignKeysSurveyPortalState, _indicesSurveyPortalState);
        final TableInfo _existingSurveyPortalState = TableInfo.read(_db, "SurveyPortalState");
        if (!_infoSurveyPortalState.equals(_existingSurveyPortalState)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyPortalState(com.atm.sdk.shared.data.db.models.SurveyPortalState).\n"
                  + " Expected:\n" + _infoSurveyPortalState + "\n"
                  + " Found:\n" + _existingSurveyPortalState);
        }
        // Only test_name is non-null, because it is the primary key, and variant may be absent.
        final HashMap<String, TableInfo.Column> _columnsActiveExperiment = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveExperiment.put("test_name", new TableInfo.Column("test_name", "TEXT", true, 1, null, 1));
        _columnsActiveExperiment.put("variant", new TableInfo.Column("variant", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveExperiment = new TableInfo("ActiveExperiment", _columnsActiveExperiment, _foreignKeysActiveExperiment, _indicesActiveExperiment);
        final TableInfo _existingActiveExperiment = TableInfo.read(_db, "ActiveExperiment");
        if (!_infoActiveExperiment.equals(_existingActiveExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveExperiment(com.atm.sdk.shared.data.db.models.ActiveExperiment).\n"
                  + " Expected:\n" + _infoActiveExperiment + "\n"
                  + " Found:\n" + _existingActiveExperiment);
        }
        // All three columns are non-null, so every stored progress row must carry a last completed
        // step id.
        final HashMap<String, TableInfo.Column> _columnsRewardsPortalTutorialProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsRewardsPortalTutorialProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRewardsPortalTutorialProgress.put("is_tutorial_completed", new TableInfo.Column("is_tutorial_completed", "INTEGER", true, 0, null, 1));
        _columnsRewardsPortalTutorialProgress.put("last_completed_tutorial_step_id", new TableInfo.Column("last_completed_tutorial_step_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsPortalTutorialProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardsPortalTutorialProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardsPortalTutorialProgress = new TableInfo("RewardsPortalTutorialProgress", _columnsRewardsPortalTutorialProgress, _foreignKeysRewardsPortalTutorialProgress, _indicesRewardsPortalTutorialProgress);
        final TableInfo _existingRewardsPortalTutorialProgress = TableInfo.read(_db, "RewardsPortalTutorialProgress");
        if (!_infoRewardsPortalTutorialProgress.equals(_existingRewardsPortalTutorialProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardsPortalTutorialProgress(com.atm.sdk.offers.tutorial.models.TutorialProgress).\n"
                  + " Expected:\n" + _infoRewardsPortalTutorialProgress + "\n"
                  + " Found:\n" + _existingRewardsPortalTutorialProgress);
        }
        // Reached only when all six tables match. No message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c96e47393ef3e88d8f8daa877b760353", "135f2521fccb079117d181c5f81bf9d1");
    // Combines config.context, config.name and the open callback; config.sqliteOpenHelperFactory then creates the helper from
    // this.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // config.sqliteOpenHelperFactory picks the concrete helper class, and this method only
    // supplies the configuration it builds from.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table in one transaction but keeps the schema and room_master_table, so the
   * stored identity hash stays valid. assertNotMainThread throws when it is called on the main
   * thread unless main-thread queries were allowed when the database was built.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun and ended through the database class rather than directly on _db,
      // so Room's own transaction handling and invalidation tracking see it.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `table_advertising_id`");
      _db.execSQL("DELETE FROM `OfferPortalConfig`");
      _db.execSQL("DELETE FROM `Survey`");
      _db.execSQL("DELETE FROM `SurveyPortalState`");
      _db.execSQL("DELETE FROM `ActiveExperiment`");
      _db.execSQL("DELETE FROM `RewardsPortalTutorialProgress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves write-ahead-log pages into the main file before VACUUM rebuilds
      // that file to reclaim the space the deletes freed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables ran within an outer
      // transaction, that transaction is still open here, so VACUUM is skipped and the deletes
      // commit or roll back with the outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so version changes depend on migrations supplied when
   * the database is built or on the destructive path through dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * This is empty because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO interface to the converter classes its generated implementation needs, and Room
   * matches these against the converters supplied when the database is built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters is keyed to the list from ExperimentDatabaseImpl rather than to the list of a DAO
    // implementation.
    _typeConvertersMap.put(Converters.class, ExperimentDatabaseImpl.getRequiredConverters());
    _typeConvertersMap.put(OfferPortalConfigDao.class, OfferPortalConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyPortalStateDao.class, SurveyPortalStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveExperimentDao.class, ActiveExperimentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TutorialProgressDao.class, RewardsPortalTutorialProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
