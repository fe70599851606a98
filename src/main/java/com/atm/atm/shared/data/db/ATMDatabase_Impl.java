/*
 * Room's concrete database for eight tables: it hands out one DAO implementation per interface,
 * builds schema version 19 on a fresh file, checks an existing file's tables against the expected
 * layout on open, and empties every table on request. Each DAO getter builds its implementation on
 * first call with double-checked locking over a volatile field and returns the same instance
 * afterwards. createOpenHelper wires a RoomOpenHelper delegate whose callbacks run in library
 * order: create or migrate, validate, then open, where foreign keys are switched on and the
 * invalidation tracker starts. clearAllTables reuses the open helper, so it needs the database
 * already configured and must run off the main thread.
 */
package com.atm.atm.shared.data.db;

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

import app.dao.ActiveExperimentDao;
import app.dao.ActiveExperimentDao_Impl;
import app.dao.AddressDao;
import app.dao.AddressDaoImpl;
import app.dao.AdvertisingIdDao;
import app.dao.AdvertisingIdDaoImpl;
import app.dao.UserStateDao_Impl;
import app.dao.AppSettingsDao;
import app.dao.AppSettingsDaoImpl;
import app.dao.PaymentAccountDao;
import app.dao.PaymentAccountDaoImpl;
import app.dao.TutorialProgressDao;
import dao.TutorialProgressDao_Impl;
import app.dao.UserDao;
import dao.UserDao_Impl;
import app.dao.UserStateDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ATMDatabase_Impl extends ATMDatabase {
  // Each DAO field is volatile so a thread that reads it without the lock sees a fully built
  // instance, never one still being constructed; null means not yet built.
  private volatile UserDao userDao;

  // Holds the AddressDao instance handed out by getTransactionDao.
  private volatile AddressDao paymentAccountDao;

  // Holds the AdvertisingIdDao instance handed out by getStockDao.
  private volatile AdvertisingIdDao appSettingsDao;

  // Holds the PaymentAccountDao instance handed out by getBankAccountDao.
  private volatile PaymentAccountDao userStateDao;

  // Holds the AppSettingsDao instance handed out by getAppSettingsDao.
  private volatile AppSettingsDao activeExperimentDao;

  // Holds the ActiveExperimentDao instance handed out by getWalletDao.
  private volatile ActiveExperimentDao addressDao;

  // Holds the UserStateDao instance handed out by getSessionDao.
  private volatile UserStateDao advertisingIdDao;

  private volatile TutorialProgressDao tutorialProgressDao;

  // Returns the ActiveExperimentDao kept in addressDao. The unlocked read serves every call after
  // the first; the second null check inside the lock stops two threads that both saw null from
  // building two instances.
  @Override
  public ActiveExperimentDao getWalletDao() {
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new ActiveExperimentDao_Impl(this);
        }
        return addressDao;
      }
    }
  }

  // Same lazy pattern, building AddressDaoImpl into paymentAccountDao once and returning it on
  // every later call.
  @Override
  public AddressDao getTransactionDao() {
    if (paymentAccountDao != null) {
      return paymentAccountDao;
    } else {
      synchronized(this) {
        if(paymentAccountDao == null) {
          paymentAccountDao = new AddressDaoImpl(this);
        }
        return paymentAccountDao;
      }
    }
  }

  // Same lazy pattern, building AdvertisingIdDaoImpl into appSettingsDao once.
  @Override
  public AdvertisingIdDao getStockDao() {
    if (appSettingsDao != null) {
      return appSettingsDao;
    } else {
      synchronized(this) {
        if(appSettingsDao == null) {
          appSettingsDao = new AdvertisingIdDaoImpl(this);
        }
        return appSettingsDao;
      }
    }
  }

  // Same lazy pattern, building AppSettingsDaoImpl into activeExperimentDao once.
  @Override
  public AppSettingsDao getAppSettingsDao() {
    if (activeExperimentDao != null) {
      return activeExperimentDao;
    } else {
      synchronized(this) {
        if(activeExperimentDao == null) {
          activeExperimentDao = new AppSettingsDaoImpl(this);
        }
        return activeExperimentDao;
      }
    }
  }

  // Same lazy pattern, building PaymentAccountDaoImpl into userStateDao once.
  @Override
  public PaymentAccountDao getBankAccountDao() {
    if (userStateDao != null) {
      return userStateDao;
    } else {
      synchronized(this) {
        if(userStateDao == null) {
          userStateDao = new PaymentAccountDaoImpl(this);
        }
        return userStateDao;
      }
    }
  }

  // Same lazy pattern, building TutorialProgressDao_Impl into tutorialProgressDao once.
  @Override
  public TutorialProgressDao getWithdrawDao() {
    if (tutorialProgressDao != null) {
      return tutorialProgressDao;
    } else {
      synchronized(this) {
        if(tutorialProgressDao == null) {
          tutorialProgressDao = new TutorialProgressDao_Impl(this);
        }
        return tutorialProgressDao;
      }
    }
  }

  // Same lazy pattern, building UserDao_Impl into userDao once.
  @Override
  public UserDao getPlacementDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }

  // Same lazy pattern, building UserStateDao_Impl into advertisingIdDao once.
  @Override
  public UserStateDao getSessionDao() {
    if (advertisingIdDao != null) {
      return advertisingIdDao;
    } else {
      synchronized(this) {
        if(advertisingIdDao == null) {
          advertisingIdDao = new UserStateDao_Impl(this);
        }
        return advertisingIdDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is an FTS shadow table and the schema defines no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these eight table names, which must match the CREATE TABLE names
    // below, or observers of a table would never be told it changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Address","table_advertising_id","PaymentAccount","AppSettings","ActiveExperiment","UserState","TutorialProgress");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 19 is the schema version. The two hash strings passed after the delegate are the
    // identity hash and the legacy hash, which RoomOpenHelper compares with the one stored in
    // room_master_table to decide whether the file matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no schema yet; IF NOT EXISTS keeps a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `dob` TEXT, `first_name` TEXT, `last_name` TEXT, `token` TEXT, `confirmation_sent_at` TEXT, `email_confirmed_at` TEXT, `phone_confirmed_at` TEXT, `registration_completed_at` TEXT, `gender` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `street_number` TEXT, `street_name` TEXT, `unit` TEXT, `city` TEXT, `state` TEXT, `zip_code` TEXT, `created_at` TEXT, `deleted_at` TEXT, `is_primary` INTEGER, `updated_at` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The userId index serves both the cascade and lookups by user, which would otherwise scan
        // the whole Address table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Address_userId` ON `Address` (`userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_advertising_id` (`id` TEXT NOT NULL, `advertising_id` TEXT NOT NULL, `do_not_track` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // gateway_withdrawal_fee is the only NOT NULL column here besides id, so every stored
        // account needs a fee value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentAccount` (`id` TEXT NOT NULL, `is_active` TEXT, `display_account_number` TEXT, `transfer_method` TEXT, `status` INTEGER, `allow_deposit` INTEGER, `allow_withdrawal` INTEGER, `gateway_withdrawal_fee` REAL NOT NULL, `deleted_at` TEXT, `require_reauth` INTEGER, `account_balance` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppSettings` (`id` TEXT NOT NULL, `session_inactivity_period` INTEGER, `withdrawal_max_limit` INTEGER, `withdrawal_min_balance_copy` TEXT, `withdrawal_min_limit` INTEGER, `deposit_min_limit` INTEGER, `deposit_max_limit` INTEGER, `lifetime_earnings_info_copy` TEXT, `pending_balance_info_copy` TEXT, `available_balance_info_copy` TEXT, `account_strength_incentive_copy` TEXT, `account_strength_card_header_copy` TEXT, `location_card_header_title` TEXT, `location_card_header_subtitle` TEXT, `location_payout_amount` REAL, `data_question_zero_state_category_id` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveExperiment` (`test_name` TEXT NOT NULL, `variant` TEXT, `details` TEXT, PRIMARY KEY(`test_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserState` (`state_name` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`state_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TutorialProgress` (`id` TEXT NOT NULL, `is_tutorial_completed` INTEGER NOT NULL, `last_completed_tutorial_step_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity hash that is passed to RoomOpenHelper below, so later
        // opens of this file pass the hash check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c0c428f3ce77ad358efad5386684251')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: every table is dropped so createAllTables can rebuild
        // it, and the loop below then tells each registered callback that data was lost.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Address`");
        _db.execSQL("DROP TABLE IF EXISTS `table_advertising_id`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `AppSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `ActiveExperiment`");
        _db.execSQL("DROP TABLE IF EXISTS `UserState`");
        _db.execSQL("DROP TABLE IF EXISTS `TutorialProgress`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Fires after createAllTables on a new file and only forwards the event to registered
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so callbacks and DAOs reached from them use this connection.
        mDatabase = _db;
        // SQLite turns foreign keys off for each new connection, so it is set on every open;
        // without it the Address cascade would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking for the eight tables named in createInvalidationTracker
        // before any callback can write to them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers left after a migration; none of these tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo, read the real one from
        // the file, compare them. The Column arguments are name, type affinity, not-null flag,
        // position in the primary key (1 for the sole key column, 0 otherwise), default value
        // (none here) and a source flag.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsUser.put("confirmation_sent_at", new TableInfo.Column("confirmation_sent_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("email_confirmed_at", new TableInfo.Column("email_confirmed_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone_confirmed_at", new TableInfo.Column("phone_confirmed_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("registration_completed_at", new TableInfo.Column("registration_completed_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the live table in _db. For a missing table it yields info that
        // cannot equal the expected one, so that case fails too.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // The first table that differs ends validation with a message showing the expected and
        // found layouts; the tables after it are not checked.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.atm.atm.shared.data.networking.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(12);
        _columnsAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAddress.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        _columnsAddress.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, 1));
        _columnsAddress.put("street_name", new TableInfo.Column("street_name", "TEXT", false, 0, null, 1));
        _columnsAddress.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAddress.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, 1));
        _columnsAddress.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsAddress.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, 1));
        _columnsAddress.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", false, 0, null, 1));
        _columnsAddress.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are referenced table, ON DELETE action, ON UPDATE action, local columns
        // and referenced columns, mirroring the DDL clause above; a file whose key lacks CASCADE
        // fails here.
        _foreignKeysAddress.add(new TableInfo.ForeignKey("User", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(1);
        // Expects a non-unique index named index_Address_userId on userId in ascending order,
        // exactly as the CREATE INDEX statement builds it.
        _indicesAddress.add(new TableInfo.Index("index_Address_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (! _infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "Address(com.atm.atm.features.invest.models.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsTableAdvertisingId = new HashMap<String, TableInfo.Column>(3);
        _columnsTableAdvertisingId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTableAdvertisingId.put("advertising_id", new TableInfo.Column("advertising_id", "TEXT", true, 0, null, 1));
        _columnsTableAdvertisingId.put("do_not_track", new TableInfo.Column("do_not_track", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAdvertisingId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAdvertisingId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAdvertisingId = new TableInfo("table_advertising_id", _columnsTableAdvertisingId, _foreignKeysTableAdvertisingId, _indicesTableAdvertisingId);
        final TableInfo _existingTableAdvertisingId = TableInfo.read(_db, "table_advertising_id");
        if (! _infoTableAdvertisingId.equals(_existingTableAdvertisingId)) {
          return new RoomOpenHelper.ValidationResult(false, "table_advertising_id(com.atm.atm.shared.data.networking.models.AdvertisingId).\n"
                  + " Expected:\n" + _infoTableAdvertisingId + "\n"
                  + " Found:\n" + _existingTableAdvertisingId);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentAccount = new HashMap<String, TableInfo.Column>(11);
        _columnsPaymentAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPaymentAccount.put("is_active", new TableInfo.Column("is_active", "TEXT", false, 0, null, 1));
        _columnsPaymentAccount.put("display_account_number", new TableInfo.Column("display_account_number", "TEXT", false, 0, null, 1));
        _columnsPaymentAccount.put("transfer_method", new TableInfo.Column("transfer_method", "TEXT", false, 0, null, 1));
        _columnsPaymentAccount.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsPaymentAccount.put("allow_deposit", new TableInfo.Column("allow_deposit", "INTEGER", false, 0, null, 1));
        _columnsPaymentAccount.put("allow_withdrawal", new TableInfo.Column("allow_withdrawal", "INTEGER", false, 0, null, 1));
        // Declared not-null, so an older file whose column allows NULL fails validation for
        // PaymentAccount.
        _columnsPaymentAccount.put("gateway_withdrawal_fee", new TableInfo.Column("gateway_withdrawal_fee", "REAL", true, 0, null, 1));
        _columnsPaymentAccount.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, 1));
        _columnsPaymentAccount.put("require_reauth", new TableInfo.Column("require_reauth", "INTEGER", false, 0, null, 1));
        _columnsPaymentAccount.put("account_balance", new TableInfo.Column("account_balance", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentAccount = new TableInfo("PaymentAccount", _columnsPaymentAccount, _foreignKeysPaymentAccount, _indicesPaymentAccount);
        final TableInfo _existingPaymentAccount = TableInfo.read(_db, "PaymentAccount");
        if (! _infoPaymentAccount.equals(_existingPaymentAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentAccount(com.atm.atm.shared.data.networking.models.PaymentAccount).\n"
                  + " Expected:\n" + _infoPaymentAccount + "\n"
                  + " Found:\n" + _existingPaymentAccount);
        }
        // Sixteen expected columns; only id is not-null, so a fresh settings row may hold nothing
        // but its id.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(16);
        _columnsAppSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAppSettings.put("session_inactivity_period", new TableInfo.Column("session_inactivity_period", "INTEGER", false, 0, null, 1));
        _columnsAppSettings.put("withdrawal_max_limit", new TableInfo.Column("withdrawal_max_limit", "INTEGER", false, 0, null, 1));
        _columnsAppSettings.put("withdrawal_min_balance_copy", new TableInfo.Column("withdrawal_min_balance_copy", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("withdrawal_min_limit", new TableInfo.Column("withdrawal_min_limit", "INTEGER", false, 0, null, 1));
        _columnsAppSettings.put("deposit_min_limit", new TableInfo.Column("deposit_min_limit", "INTEGER", false, 0, null, 1));
        _columnsAppSettings.put("deposit_max_limit", new TableInfo.Column("deposit_max_limit", "INTEGER", false, 0, null, 1));
        _columnsAppSettings.put("lifetime_earnings_info_copy", new TableInfo.Column("lifetime_earnings_info_copy", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("pending_balance_info_copy", new TableInfo.Column("pending_balance_info_copy", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("available_balance_info_copy", new TableInfo.Column("available_balance_info_copy", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("account_strength_incentive_copy", new TableInfo.Column("account_strength_incentive_copy", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("account_strength_card_header_copy", new TableInfo.Column("account_strength_card_header_copy", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("location_card_header_title", new TableInfo.Column("location_card_header_title", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("location_card_header_subtitle", new TableInfo.Column("location_card_header_subtitle", "TEXT", false, 0, null, 1));
        _columnsAppSettings.put("location_payout_amount", new TableInfo.Column("location_payout_amount", "REAL", false, 0, null, 1));
        _columnsAppSettings.put("data_question_zero_state_category_id", new TableInfo.Column("data_question_zero_state_category_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("AppSettings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(_db, "AppSettings");
        if (! _infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "AppSettings(com.atm.atm.shared.models.AppSettingsModel).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveExperiment = new HashMap<String, TableInfo.Column>(3);
        // test_name is the primary key, so one row per experiment name; storing a name again
        // replaces or conflicts rather than adding a row.
        _columnsActiveExperiment.put("test_name", new TableInfo.Column("test_name", "TEXT", true, 1, null, 1));
        _columnsActiveExperiment.put("variant", new TableInfo.Column("variant", "TEXT", false, 0, null, 1));
        _columnsActiveExperiment.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveExperiment = new TableInfo("ActiveExperiment", _columnsActiveExperiment, _foreignKeysActiveExperiment, _indicesActiveExperiment);
        final TableInfo _existingActiveExperiment = TableInfo.read(_db, "ActiveExperiment");
        if (! _infoActiveExperiment.equals(_existingActiveExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveExperiment(com.atm.atm.shared.data.networking.models.ActiveExperiment).\n"
                  + " Expected:\n" + _infoActiveExperiment + "\n"
                  + " Found:\n" + _existingActiveExperiment);
        }
        final HashMap<String, TableInfo.Column> _columnsUserState = new HashMap<String, TableInfo.Column>(2);
        // state_name is the key and state is not-null, so each named state holds exactly one text
        // value.
        _columnsUserState.put("state_name", new TableInfo.Column("state_name", "TEXT", true, 1, null, 1));
        _columnsUserState.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserState = new TableInfo("UserState", _columnsUserState, _foreignKeysUserState, _indicesUserState);
        final TableInfo _existingUserState = TableInfo.read(_db, "UserState");
        if (! _infoUserState.equals(_existingUserState)) {
          return new RoomOpenHelper.ValidationResult(false, "UserState(com.atm.atm.shared.data.db.models.UserState).\n"
                  + " Expected:\n" + _infoUserState + "\n"
                  + " Found:\n" + _existingUserState);
        }
        final HashMap<String, TableInfo.Column> _columnsTutorialProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsTutorialProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Both progress columns are not-null, so a row always records completion and a last step
        // id.
        _columnsTutorialProgress.put("is_tutorial_completed", new TableInfo.Column("is_tutorial_completed", "INTEGER", true, 0, null, 1));
        _columnsTutorialProgress.put("last_completed_tutorial_step_id", new TableInfo.Column("last_completed_tutorial_step_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorialProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTutorialProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorialProgress = new TableInfo("TutorialProgress", _columnsTutorialProgress, _foreignKeysTutorialProgress, _indicesTutorialProgress);
        final TableInfo _existingTutorialProgress = TableInfo.read(_db, "TutorialProgress");
        if (! _infoTutorialProgress.equals(_existingTutorialProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "TutorialProgress(com.atm.atm.features.tutorial.models.TutorialProgress).\n"
                  + " Expected:\n" + _infoTutorialProgress + "\n"
                  + " Found:\n" + _existingTutorialProgress);
        }
        // Reached only when all eight tables match, which lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c0c428f3ce77ad358efad5386684251", "496be5ed9488b975abda4a26be00d90e");
    // Only the config is built here: the database name and the RoomOpenHelper callback. The file
    // is opened later, when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The configured factory decides the concrete SQLite helper; this class only supplies the
    // configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting every row and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign keys are switched off while the tables empty, so the order of the deletes does not
    // matter.
    _db.execSQL("PRAGMA foreign_keys = FALSE");
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `table_advertising_id`");
      _db.execSQL("DELETE FROM `PaymentAccount`");
      _db.execSQL("DELETE FROM `AppSettings`");
      _db.execSQL("DELETE FROM `ActiveExperiment`");
      _db.execSQL("DELETE FROM `UserState`");
      _db.execSQL("DELETE FROM `TutorialProgress`");
      // Without this mark, endTransaction rolls back and every delete is undone.
      super.setTransactionSuccessful();
    } finally {
      // Commits the deletes, or rolls them all back if any delete threw.
      super.endTransaction();
      // Runs even when a delete fails, so the connection never stays with foreign keys off.
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      // A full checkpoint copies the write-ahead log into the main file; the returned cursor is
      // closed right away since its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so when the caller already holds an outer transaction
      // the file is left at its size and only the rows are gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, which Room
    // checks against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdvertisingIdDao.class, AdvertisingIdDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentAccountDao.class, PaymentAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActiveExperimentDao.class, ActiveExperimentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserStateDao.class, UserStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TutorialProgressDao.class, TutorialProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so version changes rely on migrations added when the
    // database is built or on destructive migration.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so no AutoMigrationSpec has to be supplied when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
