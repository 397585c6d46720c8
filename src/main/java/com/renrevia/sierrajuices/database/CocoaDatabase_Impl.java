/*
 * Defines the SQLite schema of six tables for a Room database, and connects it to an open helper,
 * an invalidation tracker and one lazily built DAO. When the database is opened, RoomOpenHelper
 * calls the delegate below. It either creates the tables or checks the existing ones against
 * expected column descriptions, and it runs the registered callbacks at each stage. The same six
 * table names appear in the create, drop, validate, tracker and clear code. A table change must be
 * made in every one of those lists, and must come with a new schema version and identity hash, or
 * validation fails on the next open.
 */
package com.renrevia.sierrajuices.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CocoaDatabase_Impl extends CocoaDatabase {
  // Holds the single DAO instance once getCocoaDao has built it. It is volatile so that an
  // instance written under the lock is seen fully built by threads that read it without taking the
  // lock.
  private volatile CocoaDao _cocoaDao;

  // Room calls this while the database is being set up. The returned helper's callback decides
  // whether the file needs creating, migrating or only validating.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 63, which RoomOpenHelper compares with the version
    // stored in the file to decide whether migrations run. The two strings passed after the
    // delegate are the identity hashes that RoomOpenHelper checks against the row kept in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(63) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds the table without failing.
        // Every column is NOT NULL, so a row with a null field is rejected by SQLite. The column
        // list must match the descriptions in onValidateSchema exactly, or the next open reports a
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_user` (`category` TEXT NOT NULL, `center_id` TEXT NOT NULL, `center_name` TEXT NOT NULL, `emp_email` TEXT NOT NULL, `emp_id` TEXT NOT NULL, `emp_name` TEXT NOT NULL, `emp_phone_no` TEXT NOT NULL, `emp_type` TEXT NOT NULL, `password` TEXT NOT NULL, `province` TEXT NOT NULL, `slno` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`emp_id`))");
        // slno is an INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid, so each
        // row has a distinct slno.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_locationdata` (`slno` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timeData` INTEGER NOT NULL, PRIMARY KEY(`slno`))");
        // One row per farmer_id. The balance fields due, in_bal and out_bal are stored as REAL, so
        // they hold floating-point amounts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `master_farmer` (`account_no` TEXT NOT NULL, `bank_name` TEXT NOT NULL, `branch` TEXT NOT NULL, `chiefdom` TEXT NOT NULL, `date_of_joining` TEXT NOT NULL, `dist` TEXT NOT NULL, `due` REAL NOT NULL, `farmer_f_dob` TEXT NOT NULL, `farmer_f_name` TEXT NOT NULL, `farmer_id` TEXT NOT NULL, `farmer_l_name` TEXT NOT NULL, `farmer_name` TEXT NOT NULL, `gender` TEXT NOT NULL, `household_size` INTEGER NOT NULL, `image` TEXT NOT NULL, `in_bal` REAL NOT NULL, `out_bal` REAL NOT NULL, `phone_no` TEXT NOT NULL, `province` TEXT NOT NULL, `slno` INTEGER NOT NULL, `vill` TEXT NOT NULL, `vill_code` TEXT NOT NULL, PRIMARY KEY(`farmer_id`))");
        // receipt_id is the primary key, so a second row with an existing receipt_id breaks the
        // key constraint unless the insert statement names another conflict action.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_records` (`branch_name` TEXT NOT NULL, `branch_type` TEXT NOT NULL, `center_id` TEXT NOT NULL, `delivered_weight` REAL NOT NULL, `farmer_id` TEXT NOT NULL, `farmer_name` TEXT NOT NULL, `flat` REAL NOT NULL, `insect_damage` REAL NOT NULL, `moisture` REAL NOT NULL, `mould` REAL NOT NULL, `net_weight` REAL NOT NULL, `premium_per_kg` REAL NOT NULL, `price_per_kg` REAL NOT NULL, `product_type` TEXT NOT NULL, `purple_beans` REAL NOT NULL, `receipt_id` TEXT NOT NULL, `slate` REAL NOT NULL, `total_defect` REAL NOT NULL, `total_price` REAL NOT NULL, `user` TEXT NOT NULL, `weight_loss` REAL NOT NULL, `purchaseDate` TEXT NOT NULL, PRIMARY KEY(`receipt_id`))");
        // payment_id is the key here, while receipt_id is an ordinary column. Several payment rows
        // may therefore carry the same receipt_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payment_Data` (`balance_amount` REAL NOT NULL, `branch_type` TEXT NOT NULL, `center_id` TEXT NOT NULL, `center_name` TEXT NOT NULL, `farmer_id` TEXT NOT NULL, `farmer_name` TEXT NOT NULL, `outstanding_bal` REAL NOT NULL, `paid_amount` REAL NOT NULL, `payment_date` TEXT NOT NULL, `product_type` TEXT NOT NULL, `payment_id` TEXT NOT NULL, `receipt_id` TEXT NOT NULL, `total_price` REAL NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`payment_id`))");
        // Keeps at most one balance row for each CenterId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `center_balance` (`CenterId` TEXT NOT NULL, `balance_amount` REAL NOT NULL, PRIMARY KEY(`CenterId`))");
        // Room's own bookkeeping table is created next to the entity tables so the schema hash can
        // be read back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE writes into the same fixed row each time, so calling createAllTables
        // again overwrites the stored hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab9c0eb3958b47c083567a314502ef88')");
      }

      // Used on a destructive migration: it removes the entity tables so that createAllTables can
      // rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped. room_master_table stays, and createAllTables
        // later overwrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `master_user`");
        _db.execSQL("DROP TABLE IF EXISTS `master_locationdata`");
        _db.execSQL("DROP TABLE IF EXISTS `master_farmer`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_records`");
        _db.execSQL("DROP TABLE IF EXISTS `Payment_Data`");
        _db.execSQL("DROP TABLE IF EXISTS `center_balance`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped entirely.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told about the destructive migration only after all six tables are
            // gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is newly created. RoomOpenHelper calls it after createAllTables,
      // so the callbacks find the tables already present.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection goes into the superclass field before the tracker and callbacks run,
        // so both can use the database through it.
        mDatabase = _db;
        // Sets up change tracking on this connection, so that later writes to the six tracked
        // tables can reach observers.
        internalInitInvalidationTracker(_db);
        // The callbacks run in registration order, after tracking is ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS synchronisation triggers before migrations run, so that migration steps
        // do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table as it exists in the file with the shape the entities expect, in a
      // fixed order. It stops at the first mismatch, so only one table is reported per failure.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 12 matches the twelve columns added below. The Column arguments
        // are name, SQL type, not-null flag, primary-key position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsMasterUser = new HashMap<String, TableInfo.Column>(12);
        _columnsMasterUser.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("center_id", new TableInfo.Column("center_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("center_name", new TableInfo.Column("center_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("emp_email", new TableInfo.Column("emp_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 1 marks emp_id as the first and only key column. Every other
        // column here has 0, meaning it is not part of the key.
        _columnsMasterUser.put("emp_id", new TableInfo.Column("emp_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("emp_name", new TableInfo.Column("emp_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("emp_phone_no", new TableInfo.Column("emp_phone_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("emp_type", new TableInfo.Column("emp_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("slno", new TableInfo.Column("slno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterUser.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected description declares no foreign keys and no indices for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterUser = new TableInfo("master_user", _columnsMasterUser, _foreignKeysMasterUser, _indicesMasterUser);
        // Reads the live table's columns, keys and indices from the open file.
        final TableInfo _existingMasterUser = TableInfo.read(_db, "master_user");
        // Any difference makes equals fail, such as a missing column, another type or a change in
        // nullability or key position. For example, emp_id stored as INTEGER instead of TEXT fails
        // here.
        if (!_infoMasterUser.equals(_existingMasterUser)) {
          // The message names the table and its entity class and prints both descriptions.
          // RoomOpenHelper turns this false result into an error that carries the text.
          return new RoomOpenHelper.ValidationResult(false, "master_user(com.renrevia.sierrajuices.model.LoginData).\n"
                  + " Expected:\n" + _infoMasterUser + "\n"
                  + " Found:\n" + _existingMasterUser);
        }
        // Four columns. Here slno has key position 1, unlike in master_user, where it is position
        // 0.
        final HashMap<String, TableInfo.Column> _columnsMasterLocationdata = new HashMap<String, TableInfo.Column>(4);
        _columnsMasterLocationdata.put("slno", new TableInfo.Column("slno", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterLocationdata.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterLocationdata.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterLocationdata.put("timeData", new TableInfo.Column("timeData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterLocationdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterLocationdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterLocationdata = new TableInfo("master_locationdata", _columnsMasterLocationdata, _foreignKeysMasterLocationdata, _indicesMasterLocationdata);
        final TableInfo _existingMasterLocationdata = TableInfo.read(_db, "master_locationdata");
        if (!_infoMasterLocationdata.equals(_existingMasterLocationdata)) {
          return new RoomOpenHelper.ValidationResult(false, "master_locationdata(com.renrevia.sierrajuices.model.LocationData).\n"
                  + " Expected:\n" + _infoMasterLocationdata + "\n"
                  + " Found:\n" + _existingMasterLocationdata);
        }
        // Twenty-two columns, with farmer_id alone at key position 1.
        final HashMap<String, TableInfo.Column> _columnsMasterFarmer = new HashMap<String, TableInfo.Column>(22);
        _columnsMasterFarmer.put("account_no", new TableInfo.Column("account_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("bank_name", new TableInfo.Column("bank_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("branch", new TableInfo.Column("branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("chiefdom", new TableInfo.Column("chiefdom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("date_of_joining", new TableInfo.Column("date_of_joining", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("dist", new TableInfo.Column("dist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("due", new TableInfo.Column("due", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("farmer_f_dob", new TableInfo.Column("farmer_f_dob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("farmer_f_name", new TableInfo.Column("farmer_f_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("farmer_id", new TableInfo.Column("farmer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("farmer_l_name", new TableInfo.Column("farmer_l_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("farmer_name", new TableInfo.Column("farmer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("household_size", new TableInfo.Column("household_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("in_bal", new TableInfo.Column("in_bal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("out_bal", new TableInfo.Column("out_bal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("phone_no", new TableInfo.Column("phone_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("slno", new TableInfo.Column("slno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("vill", new TableInfo.Column("vill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterFarmer.put("vill_code", new TableInfo.Column("vill_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterFarmer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterFarmer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterFarmer = new TableInfo("master_farmer", _columnsMasterFarmer, _foreignKeysMasterFarmer, _indicesMasterFarmer);
        final TableInfo _existingMasterFarmer = TableInfo.read(_db, "master_farmer");
        if (!_infoMasterFarmer.equals(_existingMasterFarmer)) {
          return new RoomOpenHelper.ValidationResult(false, "master_farmer(com.renrevia.sierrajuices.model.FarmerDetails).\n"
                  + " Expected:\n" + _infoMasterFarmer + "\n"
                  + " Found:\n" + _existingMasterFarmer);
        }
        // Twenty-two columns keyed by receipt_id. purchaseDate is camel-case, and it must be
        // spelled the same way in the create statement.
        final HashMap<String, TableInfo.Column> _columnsPurchaseRecords = new HashMap<String, TableInfo.Column>(22);
        _columnsPurchaseRecords.put("branch_name", new TableInfo.Column("branch_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("branch_type", new TableInfo.Column("branch_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("center_id", new TableInfo.Column("center_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("delivered_weight", new TableInfo.Column("delivered_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("farmer_id", new TableInfo.Column("farmer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("farmer_name", new TableInfo.Column("farmer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("flat", new TableInfo.Column("flat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("insect_damage", new TableInfo.Column("insect_damage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("moisture", new TableInfo.Column("moisture", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("mould", new TableInfo.Column("mould", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("net_weight", new TableInfo.Column("net_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("premium_per_kg", new TableInfo.Column("premium_per_kg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("price_per_kg", new TableInfo.Column("price_per_kg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("product_type", new TableInfo.Column("product_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("purple_beans", new TableInfo.Column("purple_beans", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("receipt_id", new TableInfo.Column("receipt_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("slate", new TableInfo.Column("slate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("total_defect", new TableInfo.Column("total_defect", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("weight_loss", new TableInfo.Column("weight_loss", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseRecords.put("purchaseDate", new TableInfo.Column("purchaseDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseRecords = new TableInfo("purchase_records", _columnsPurchaseRecords, _foreignKeysPurchaseRecords, _indicesPurchaseRecords);
        final TableInfo _existingPurchaseRecords = TableInfo.read(_db, "purchase_records");
        if (!_infoPurchaseRecords.equals(_existingPurchaseRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_records(com.renrevia.sierrajuices.model.PurchaseRecords).\n"
                  + " Expected:\n" + _infoPurchaseRecords + "\n"
                  + " Found:\n" + _existingPurchaseRecords);
        }
        // Fourteen columns. The table name Payment_Data keeps its mixed case, and payment_id is
        // the only key column.
        final HashMap<String, TableInfo.Column> _columnsPaymentData = new HashMap<String, TableInfo.Column>(14);
        _columnsPaymentData.put("balance_amount", new TableInfo.Column("balance_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("branch_type", new TableInfo.Column("branch_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("center_id", new TableInfo.Column("center_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("center_name", new TableInfo.Column("center_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("farmer_id", new TableInfo.Column("farmer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("farmer_name", new TableInfo.Column("farmer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("outstanding_bal", new TableInfo.Column("outstanding_bal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("paid_amount", new TableInfo.Column("paid_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("payment_date", new TableInfo.Column("payment_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("product_type", new TableInfo.Column("product_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("payment_id", new TableInfo.Column("payment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("receipt_id", new TableInfo.Column("receipt_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentData.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentData = new TableInfo("Payment_Data", _columnsPaymentData, _foreignKeysPaymentData, _indicesPaymentData);
        final TableInfo _existingPaymentData = TableInfo.read(_db, "Payment_Data");
        if (!_infoPaymentData.equals(_existingPaymentData)) {
          return new RoomOpenHelper.ValidationResult(false, "Payment_Data(com.renrevia.sierrajuices.model.PaymentData).\n"
                  + " Expected:\n" + _infoPaymentData + "\n"
                  + " Found:\n" + _existingPaymentData);
        }
        // Two columns, with CenterId as the key.
        final HashMap<String, TableInfo.Column> _columnsCenterBalance = new HashMap<String, TableInfo.Column>(2);
        _columnsCenterBalance.put("CenterId", new TableInfo.Column("CenterId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCenterBalance.put("balance_amount", new TableInfo.Column("balance_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCenterBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCenterBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCenterBalance = new TableInfo("center_balance", _columnsCenterBalance, _foreignKeysCenterBalance, _indicesCenterBalance);
        final TableInfo _existingCenterBalance = TableInfo.read(_db, "center_balance");
        if (!_infoCenterBalance.equals(_existingCenterBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "center_balance(com.renrevia.sierrajuices.model.CenterBalance).\n"
                  + " Expected:\n" + _infoCenterBalance + "\n"
                  + " Found:\n" + _existingCenterBalance);
        }
        // Reached only when all six tables matched. A true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing runs after migrations complete.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ab9c0eb3958b47c083567a314502ef88", "6c3caa355bbfdb223713287a220ea28c");
    // The helper configuration bundles the context, the database name from Room's configuration
    // and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite helper implementation is
    // used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that watches the six tables for writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views whose base tables would
    // need mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables exactly, including the case of Payment_Data.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "master_user","master_locationdata","master_farmer","purchase_records","Payment_Data","center_balance");
  }

  // Deletes every row from the six tables but keeps the tables and room_master_table, then shrinks
  // the file where it can.
  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless Room's configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so a failure part way through leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `master_user`");
      _db.execSQL("DELETE FROM `master_locationdata`");
      _db.execSQL("DELETE FROM `master_farmer`");
      _db.execSQL("DELETE FROM `purchase_records`");
      _db.execSQL("DELETE FROM `Payment_Data`");
      _db.execSQL("DELETE FROM `center_balance`");
      // The transaction is marked successful only after all six deletes have run. If any delete
      // throws, endTransaction rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If a caller still holds an outer transaction,
      // the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CocoaDao getCocoaDao() {
    // Fast path: once the DAO exists, it is returned without locking.
    if (_cocoaDao != null) {
      return _cocoaDao;
    } else {
      // Locking on the database object makes threads that race past the null check create the DAO
      // one at a time.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO while this
        // one waited. Each caller therefore gets the same instance.
        if(_cocoaDao == null) {
          _cocoaDao = new CocoaDao_Impl(this);
        }
        return _cocoaDao;
      }
    }
  }
}
