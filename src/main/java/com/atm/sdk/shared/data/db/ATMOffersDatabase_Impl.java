package com.atm.sdk.shared.data.db;

import d4.j_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ActiveExperimentDao;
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

import z3.p0_2;

/**
 * Builds the six tables, checks their on-disk layout against the expected layout when the database
 * opens, and hands out one lazily created DAO of each type.
 */
public final class ATMOffersDatabase_Impl extends ATMOffersDatabase {
  /**
   * These fields are volatile so that the unlocked first read in each getter sees a fully
   * constructed DAO. Each getter returns the field that matches its return type.
   */
  private volatile OfferPortalConfigDao advertisingIdDao;

  private volatile SurveyDao offerPortalConfigDao;

  private volatile SurveyPortalStateDao surveyPortalStateDao;

  private volatile ActiveExperimentDao activeExperimentDao;

  private volatile TutorialProgressDao rewardsTutorialProgressDao;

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

  @Override
  protected z3.q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new z3.q_2(this, _shadowTablesMap, _viewTables, "table_advertising_id","OfferPortalConfig","Survey","SurveyPortalState","ActiveExperiment","RewardsPortalTutorialProgress");
  }

  @Override
  protected j_2 h(z3.h_2 config) {
    // The callback is built with the same identity hash that a() writes into room_master_table,
    // and the two must stay equal.
    final p0_2 _openCallback = new p0_2(config, new p0_2.b_2(29) {
      @Override
      public void a(d4.i_2 _db) {
        // A column change must be made both here and in the matching expected description in g(),
        // or validation fails when the database opens. IF NOT EXISTS lets this run when some
        // tables already exist.
        _db.u("CREATE TABLE IF NOT EXISTS `table_advertising_id` (`id` TEXT NOT NULL, `advertising_id` TEXT NOT NULL, `do_not_track` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `OfferPortalConfig` (`id` TEXT NOT NULL, `publisher_api_key` TEXT NOT NULL, `atm_offers_flavor` TEXT NOT NULL, `placement_id` TEXT NOT NULL, `show_offer_category_banner` INTEGER NOT NULL, `use_full_zero_state_screen` INTEGER NOT NULL, `use_full_search_zero_state_screen` INTEGER NOT NULL, `use_offer_detail_progress_bar` INTEGER NOT NULL, `show_offer_detail_history_item_full_details` INTEGER NOT NULL, `client_udid_header_value` TEXT, `client_ipv4_header_value` TEXT, `client_ipv6_header_value` TEXT, `authorization_header_value` TEXT, `app_integrator_package_identifier` TEXT, `app_integrator_version` TEXT, `surveys_refresh_cooldown_in_minutes` INTEGER NOT NULL, `mcid` TEXT, `mcsid` TEXT, PRIMARY KEY(`id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `Survey` (`served_impression_id` TEXT NOT NULL, `survey_id` TEXT NOT NULL, `survey_award_amount` REAL NOT NULL, `survey_length` INTEGER NOT NULL, `foreground_resource_id` INTEGER, `background_resource_id` INTEGER, `survey_url` TEXT, `partner_id` TEXT, `partner_name` TEXT, `is_closed` INTEGER NOT NULL, PRIMARY KEY(`served_impression_id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `SurveyPortalState` (`id` TEXT NOT NULL, `refresh_unix_timestamp` INTEGER NOT NULL, `can_track_offer_impressions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `ActiveExperiment` (`test_name` TEXT NOT NULL, `variant` TEXT, PRIMARY KEY(`test_name`))");
        _db.u("CREATE TABLE IF NOT EXISTS `RewardsPortalTutorialProgress` (`id` TEXT NOT NULL, `is_tutorial_completed` INTEGER NOT NULL, `last_completed_tutorial_step_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Only one row, with id 42, is kept; INSERT OR REPLACE overwrites it on each run.
        _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c96e47393ef3e88d8f8daa877b760353')");
      }

      @Override
      public void b(d4.i_2 _db) {
        _db.u("DROP TABLE IF EXISTS `table_advertising_id`");
        _db.u("DROP TABLE IF EXISTS `OfferPortalConfig`");
        _db.u("DROP TABLE IF EXISTS `Survey`");
        _db.u("DROP TABLE IF EXISTS `SurveyPortalState`");
        _db.u("DROP TABLE IF EXISTS `ActiveExperiment`");
        _db.u("DROP TABLE IF EXISTS `RewardsPortalTutorialProgress`");
        if (ATMOffersDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ATMOffersDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ATMOffersDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(d4.i_2 _db) {
        if (ATMOffersDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ATMOffersDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ATMOffersDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d4.i_2 _db) {
        ATMOffersDatabase_Impl.this.a = _db;
        ATMOffersDatabase_Impl.this.x(_db);
        if (ATMOffersDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ATMOffersDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ATMOffersDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(d4.i_2 _db) {
      }

      @Override
      public void f(d4.i_2 _db) {
        b4.b_2.b(_db);
      }

      @Override
      public p0_2.c_2 g(d4.i_2 _db) {
        // Each map's capacity equals its table's column count: 3, 18, 10, 3, 2 and 3. In each
        // entry the boolean mirrors NOT NULL, and the fourth argument is 1 only for the PRIMARY
        // KEY column.
        final HashMap<String, b4.e_2.a_2> _columnsTableAdvertisingId = new HashMap<String, b4.e_2.a_2>(3);
        _columnsTableAdvertisingId.put("id", new b4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTableAdvertisingId.put("advertising_id", new b4.e_2.a_2("advertising_id", "TEXT", true, 0, null, 1));
        _columnsTableAdvertisingId.put("do_not_track", new b4.e_2.a_2("do_not_track", "INTEGER", true, 0, null, 1));
        // No table declares foreign keys or indices, so these sets stay empty. Adding one to a
        // CREATE statement needs a matching entry here.
        final HashSet<b4.e_2.c_2> _foreignKeysTableAdvertisingId = new HashSet<b4.e_2.c_2>(0);
        final HashSet<b4.e_2.e_3> _indicesTableAdvertisingId = new HashSet<b4.e_2.e_3>(0);
        final b4.e_2 _infoTableAdvertisingId = new b4.e_2("table_advertising_id", _columnsTableAdvertisingId, _foreignKeysTableAdvertisingId, _indicesTableAdvertisingId);
        final b4.e_2 _existingTableAdvertisingId = b4.e_2.a(_db, "table_advertising_id");
        if (!_infoTableAdvertisingId.equals(_existingTableAdvertisingId)) {
          // The message names the table and its model class, so keep it in step with renames.
          return new p0_2.c_2(false, "table_advertising_id(com.atm.sdk.shared.models.AdvertisingId).\n"
                  + " Expected:\n" + _infoTableAdvertisingId + "\n"
                  + " Found:\n" + _existingTableAdvertisingId);
        }
        final HashMap<String, b4.e_2.a_2> _columnsOfferPortalConfig = new HashMap<String, b4.e_2.a_2>(18);
        _columnsOfferPortalConfig.put("id", new b4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsOfferPortalConfig.put("publisher_api_key", new b4.e_2.a_2("publisher_api_key", "TEXT", true, 0, null, 1));
        _columnsOfferPortalConfig.put("atm_offers_flavor", new b4.e_2.a_2("atm_offers_flavor", "TEXT", true, 0, null, 1));
        _columnsOfferPortalConfig.put("placement_id", new b4.e_2.a_2("placement_id", "TEXT", true, 0, null, 1));
        _columnsOfferPortalConfig.put("show_offer_category_banner", new b4.e_2.a_2("show_offer_category_banner", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("use_full_zero_state_screen", new b4.e_2.a_2("use_full_zero_state_screen", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("use_full_search_zero_state_screen", new b4.e_2.a_2("use_full_search_zero_state_screen", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("use_offer_detail_progress_bar", new b4.e_2.a_2("use_offer_detail_progress_bar", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("show_offer_detail_history_item_full_details", new b4.e_2.a_2("show_offer_detail_history_item_full_details", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("client_udid_header_value", new b4.e_2.a_2("client_udid_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("client_ipv4_header_value", new b4.e_2.a_2("client_ipv4_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("client_ipv6_header_value", new b4.e_2.a_2("client_ipv6_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("authorization_header_value", new b4.e_2.a_2("authorization_header_value", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("app_integrator_package_identifier", new b4.e_2.a_2("app_integrator_package_identifier", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("app_integrator_version", new b4.e_2.a_2("app_integrator_version", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("surveys_refresh_cooldown_in_minutes", new b4.e_2.a_2("surveys_refresh_cooldown_in_minutes", "INTEGER", true, 0, null, 1));
        _columnsOfferPortalConfig.put("mcid", new b4.e_2.a_2("mcid", "TEXT", false, 0, null, 1));
        _columnsOfferPortalConfig.put("mcsid", new b4.e_2.a_2("mcsid", "TEXT", false, 0, null, 1));
        final HashSet<b4.e_2.c_2> _foreignKeysOfferPortalConfig = new HashSet<b4.e_2.c_2>(0);
        final HashSet<b4.e_2.e_3> _indicesOfferPortalConfig = new HashSet<b4.e_2.e_3>(0);
        final b4.e_2 _infoOfferPortalConfig = new b4.e_2("OfferPortalConfig", _columnsOfferPortalConfig, _foreignKeysOfferPortalConfig, _indicesOfferPortalConfig);
        final b4.e_2 _existingOfferPortalConfig = b4.e_2.a(_db, "OfferPortalConfig");
        if (!_infoOfferPortalConfig.equals(_existingOfferPortalConfig)) {
          return new p0_2.c_2(false, "OfferPortalConfig(com.atm.sdk.shared.models.OfferPortalConfig).\n"
                  + " Expected:\n" + _infoOfferPortalConfig + "\n"
                  + " Found:\n" + _existingOfferPortalConfig);
        }
        final HashMap<String, b4.e_2.a_2> _columnsSurvey = new HashMap<String, b4.e_2.a_2>(10);
        _columnsSurvey.put("served_impression_id", new b4.e_2.a_2("served_impression_id", "TEXT", true, 1, null, 1));
        _columnsSurvey.put("survey_id", new b4.e_2.a_2("survey_id", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("survey_award_amount", new b4.e_2.a_2("survey_award_amount", "REAL", true, 0, null, 1));
        _columnsSurvey.put("survey_length", new b4.e_2.a_2("survey_length", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("foreground_resource_id", new b4.e_2.a_2("foreground_resource_id", "INTEGER", false, 0, null, 1));
        _columnsSurvey.put("background_resource_id", new b4.e_2.a_2("background_resource_id", "INTEGER", false, 0, null, 1));
        _columnsSurvey.put("survey_url", new b4.e_2.a_2("survey_url", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("partner_id", new b4.e_2.a_2("partner_id", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("partner_name", new b4.e_2.a_2("partner_name", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("is_closed", new b4.e_2.a_2("is_closed", "INTEGER", true, 0, null, 1));
        final HashSet<b4.e_2.c_2> _foreignKeysSurvey = new HashSet<b4.e_2.c_2>(0);
        final HashSet<b4.e_2.e_3> _indicesSurvey = new HashSet<b4.e_2.e_3>(0);
        final b4.e_2 _infoSurvey = new b4.e_2("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final b4.e_2 _existingSurvey = b4.e_2.a(_db, "Survey");
        if (!_infoSurvey.equals(_existingSurvey)) {
          return new p0_2.c_2(false, "Survey(com.atm.sdk.surveys.data.models.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        final HashMap<String, b4.e_2.a_2> _columnsSurveyPortalState = new HashMap<String, b4.e_2.a_2>(3);
        _columnsSurveyPortalState.put("id", new b4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsSurveyPortalState.put("refresh_unix_timestamp", new b4.e_2.a_2("refresh_unix_timestamp", "INTEGER", true, 0, null, 1));
        _columnsSurveyPortalState.put("can_track_offer_impressions", new b4.e_2.a_2("can_track_offer_impressions", "INTEGER", true, 0, null, 1));
        final HashSet<b4.e_2.c_2> _foreignKeysSurveyPortalState = new HashSet<b4.e_2.c_2>(0);
        final HashSet<b4.e_2.e_3> _indicesSurveyPortalState = new HashSet<b4.e_2.e_3>(0);
        final b4.e_2 _infoSurveyPortalState = new b4.e_2("SurveyPortalState", _columnsSurveyPortalState, _foreignKeysSurveyPortalState, _indicesSurveyPortalState);
        final b4.e_2 _existingSurveyPortalState = b4.e_2.a(_db, "SurveyPortalState");
        if (!_infoSurveyPortalState.equals(_existingSurveyPortalState)) {
          return new p0_2.c_2(false, "SurveyPortalState(com.atm.sdk.shared.data.db.models.SurveyPortalState).\n"
                  + " Expected:\n" + _infoSurveyPortalState + "\n"
                  + " Found:\n" + _existingSurveyPortalState);
        }
        final HashMap<String, b4.e_2.a_2> _columnsActiveExperiment = new HashMap<String, b4.e_2.a_2>(2);
        _columnsActiveExperiment.put("test_name", new b4.e_2.a_2("test_name", "TEXT", true, 1, null, 1));
        _columnsActiveExperiment.put("variant", new b4.e_2.a_2("variant", "TEXT", false, 0, null, 1));
        final HashSet<b4.e_2.c_2> _foreignKeysActiveExperiment = new HashSet<b4.e_2.c_2>(0);
        final HashSet<b4.e_2.e_3> _indicesActiveExperiment = new HashSet<b4.e_2.e_3>(0);
        final b4.e_2 _infoActiveExperiment = new b4.e_2("ActiveExperiment", _columnsActiveExperiment, _foreignKeysActiveExperiment, _indicesActiveExperiment);
        final b4.e_2 _existingActiveExperiment = b4.e_2.a(_db, "ActiveExperiment");
        if (!_infoActiveExperiment.equals(_existingActiveExperiment)) {
          return new p0_2.c_2(false, "ActiveExperiment(com.atm.sdk.shared.data.db.models.ActiveExperiment).\n"
                  + " Expected:\n" + _infoActiveExperiment + "\n"
                  + " Found:\n" + _existingActiveExperiment);
        }
        final HashMap<String, b4.e_2.a_2> _columnsRewardsPortalTutorialProgress = new HashMap<String, b4.e_2.a_2>(3);
        _columnsRewardsPortalTutorialProgress.put("id", new b4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRewardsPortalTutorialProgress.put("is_tutorial_completed", new b4.e_2.a_2("is_tutorial_completed", "INTEGER", true, 0, null, 1));
        _columnsRewardsPortalTutorialProgress.put("last_completed_tutorial_step_id", new b4.e_2.a_2("last_completed_tutorial_step_id", "TEXT", true, 0, null, 1));
        final HashSet<b4.e_2.c_2> _foreignKeysRewardsPortalTutorialProgress = new HashSet<b4.e_2.c_2>(0);
        final HashSet<b4.e_2.e_3> _indicesRewardsPortalTutorialProgress = new HashSet<b4.e_2.e_3>(0);
        final b4.e_2 _infoRewardsPortalTutorialProgress = new b4.e_2("RewardsPortalTutorialProgress", _columnsRewardsPortalTutorialProgress, _foreignKeysRewardsPortalTutorialProgress, _indicesRewardsPortalTutorialProgress);
        final b4.e_2 _existingRewardsPortalTutorialProgress = b4.e_2.a(_db, "RewardsPortalTutorialProgress");
        if (!_infoRewardsPortalTutorialProgress.equals(_existingRewardsPortalTutorialProgress)) {
          return new p0_2.c_2(false, "RewardsPortalTutorialProgress(com.atm.sdk.offers.tutorial.models.TutorialProgress).\n"
                  + " Expected:\n" + _infoRewardsPortalTutorialProgress + "\n"
                  + " Found:\n" + _existingRewardsPortalTutorialProgress);
        }
        return new p0_2.c_2(true, null);
      }
    }, "c96e47393ef3e88d8f8daa877b760353", "135f2521fccb079117d181c5f81bf9d1");
    // Combines config.a, config.b and the open callback; config.c then creates the helper from
    // this.
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<a4.a_2> j(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // Always empty: no automatic migrations, whatever autoMigrationSpecs holds.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> p() {
    return new HashSet<Class<Object>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    // Converters and each DAO type map to the converter list their implementation reports. A new
    // DAO needs an entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Converters.class, ExperimentDatabaseImpl.getRequiredConverters());
    _typeConvertersMap.put(OfferPortalConfigDao.class, OfferPortalConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyPortalStateDao.class, SurveyPortalStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveExperimentDao.class, ActiveExperimentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TutorialProgressDao.class, RewardsPortalTutorialProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
