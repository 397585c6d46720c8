/*
 * Stores and reads six model types in a Room SQLite database, with one table each: master_user,
 * center_balance, master_farmer, purchase_records, Payment_Data and master_locationdata. The
 * constructor builds the insertion adapters and shared delete statements once. Every write reuses
 * them inside a begin, mark-successful, end transaction, so a thrown error rolls the change back.
 * Reads take a pooled RoomSQLiteQuery, walk a Cursor, find columns by name and build each model
 * through its full constructor, then close the cursor and release the query in finally. Methods
 * that take a Continuation hand their work to CoroutinesRoom; the others block the calling thread.
 */
package com.renrevia.sierrajuices.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrevia.sierrajuices.model.CenterBalance;
import com.renrevia.sierrajuices.model.FarmerDetails;
import com.renrevia.sierrajuices.model.LocationData;
import com.renrevia.sierrajuices.model.LoginData;
import com.renrevia.sierrajuices.model.PaymentData;
import com.renrevia.sierrajuices.model.PurchaseRecords;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The annotation covers the whole class and only silences compile-time warnings about unchecked
 * and deprecated calls, so runtime behaviour is unchanged. Every field below is final and set once
 * in the constructor, so an instance keeps no per-call state of its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CocoaDao_Impl implements CocoaDao {
  // Every adapter, shared statement and query in this class runs against this one database, and
  // its beginTransaction, setTransactionSuccessful and endTransaction calls frame each write.
  private final RoomDatabase __db;

  // Writes LoginData objects into master_user. The adapter keeps one compiled insert statement and
  // rebinds it for each object, so repeated inserts skip recompiling the SQL.
  private final EntityInsertionAdapter<LoginData> __insertionAdapterOfLoginData;

  // Writes CenterBalance objects into center_balance with OR REPLACE, so a conflicting stored row
  // is overwritten rather than kept.
  private final EntityInsertionAdapter<CenterBalance> __insertionAdapterOfCenterBalance;

  // Writes FarmerDetails objects into master_farmer with OR IGNORE; an object that conflicts with
  // a stored row is dropped and the stored row is kept.
  private final EntityInsertionAdapter<FarmerDetails> __insertionAdapterOfFarmerDetails;

  // Writes PurchaseRecords objects into purchase_records with OR IGNORE; insertPurchaseRecords
  // uses it.
  private final EntityInsertionAdapter<PurchaseRecords> __insertionAdapterOfPurchaseRecords;

  // Writes PaymentData objects into Payment_Data with OR IGNORE; insertPaymentData uses it.
  private final EntityInsertionAdapter<PaymentData> __insertionAdapterOfPaymentData;

  // Writes LocationData objects into master_locationdata with OR REPLACE; insertLocation uses it.
  private final EntityInsertionAdapter<LocationData> __insertionAdapterOfLocationData;

  // Reusable statement that empties master_user; nukeTableLogin acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTableLogin;

  // Reusable statement that empties master_farmer; nukeTable acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Reusable one-parameter statement that removes purchase_records rows whose receipt_id matches a
  // LIKE pattern; DeleteOneRecord uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOneRecord;

  // Reusable one-parameter statement that removes Payment_Data rows whose payment_id equals the
  // argument; DeleteOnePaymentRecord uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOnePaymentRecord;

  // Stores the database and creates the adapter and statement objects. Each one compiles its SQL
  // only when first acquired, so building this class touches no table. Each anonymous class
  // supplies createQuery, and the adapters also supply bind, which must list values in the same
  // order as the column list in their SQL.
  public CocoaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds twelve values to placeholders 1 to 12. Position n in bind must match the n-th column
    // name in the INSERT, so adding or reordering a column means changing both together.
    this.__insertionAdapterOfLoginData = new EntityInsertionAdapter<LoginData>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a primary-key or unique constraint is dropped
        // without an error. insertUser then returns normally and the stored user row keeps its old
        // values.
        return "INSERT OR IGNORE INTO `master_user` (`category`,`center_id`,`center_name`,`emp_email`,`emp_id`,`emp_name`,`emp_phone_no`,`emp_type`,`password`,`province`,`slno`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginData value) {
        if (value.getCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory());
        }
        if (value.getCenter_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenter_id());
        }
        if (value.getCenter_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenter_name());
        }
        if (value.getEmp_email() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmp_email());
        }
        if (value.getEmp_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmp_id());
        }
        if (value.getEmp_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmp_name());
        }
        if (value.getEmp_phone_no() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmp_phone_no());
        }
        if (value.getEmp_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmp_type());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProvince());
        }
        // slno is bound as a long with no null check, so the stored value is always a number and
        // never NULL.
        stmt.bindLong(11, value.getSlno());
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
      }
    };
    // This table has two columns only. Unlike the master_user adapter, conflicts here replace: if
    // a new row holding 250.0 conflicts with a stored row holding 100.0, the old row is deleted
    // and getBalanceAmount then returns 250.0.
    this.__insertionAdapterOfCenterBalance = new EntityInsertionAdapter<CenterBalance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `center_balance` (`CenterId`,`balance_amount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CenterBalance value) {
        // A null centre id is stored as NULL. getBalanceAmount filters with CenterId = ?, so it
        // can never return such a row, because NULL equals nothing in SQL.
        if (value.getCenterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCenterId());
        }
        // The balance is a primitive double and is always written as a REAL value.
        stmt.bindDouble(2, value.getBalance_amount());
      }
    };
    // Binds twenty-two values in the exact column order of its INSERT. Strings go through null
    // checks, while due, household_size, in_bal, out_bal and slno are primitives bound directly.
    this.__insertionAdapterOfFarmerDetails = new EntityInsertionAdapter<FarmerDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `master_farmer` (`account_no`,`bank_name`,`branch`,`chiefdom`,`date_of_joining`,`dist`,`due`,`farmer_f_dob`,`farmer_f_name`,`farmer_id`,`farmer_l_name`,`farmer_name`,`gender`,`household_size`,`image`,`in_bal`,`out_bal`,`phone_no`,`province`,`slno`,`vill`,`vill_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerDetails value) {
        if (value.getAccount_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount_no());
        }
        if (value.getBank_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBank_name());
        }
        if (value.getBranch() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBranch());
        }
        if (value.getChiefdom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChiefdom());
        }
        if (value.getDate_of_joining() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate_of_joining());
        }
        if (value.getDist() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDist());
        }
        // due is bound as a double between the dist and farmer_f_dob strings; keeping it at
        // position 7 lines it up with the seventh column name.
        stmt.bindDouble(7, value.getDue());
        if (value.getFarmer_f_dob() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFarmer_f_dob());
        }
        if (value.getFarmer_f_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFarmer_f_name());
        }
        if (value.getFarmer_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFarmer_id());
        }
        if (value.getFarmer_l_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFarmer_l_name());
        }
        if (value.getFarmer_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFarmer_name());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        // household_size here and slno at position 20 are bound with bindLong and read back with
        // getInt in getFarmerDetails and getFarmer.
        stmt.bindLong(14, value.getHousehold_size());
        if (value.getImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage());
        }
        // in_bal and out_bal take positions 16 and 17 as doubles, so a zero balance is stored as
        // 0.0, not NULL.
        stmt.bindDouble(16, value.getIn_bal());
        stmt.bindDouble(17, value.getOut_bal());
        if (value.getPhone_no() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhone_no());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProvince());
        }
        stmt.bindLong(20, value.getSlno());
        if (value.getVill() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVill());
        }
        if (value.getVill_code() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVill_code());
        }
      }
    };
    // Binds twenty-two values. The numeric fields are primitive doubles bound without checks, and
    // only the text fields can end up as NULL.
    this.__insertionAdapterOfPurchaseRecords = new EntityInsertionAdapter<PurchaseRecords>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, re-inserting a purchase that conflicts with a stored one leaves the
        // stored row unchanged. The last column, purchaseDate, is the only camel-case name, and
        // the read in getAllPurchaseRecords looks it up by that exact spelling.
        return "INSERT OR IGNORE INTO `purchase_records` (`branch_name`,`branch_type`,`center_id`,`delivered_weight`,`farmer_id`,`farmer_name`,`flat`,`insect_damage`,`moisture`,`mould`,`net_weight`,`premium_per_kg`,`price_per_kg`,`product_type`,`purple_beans`,`receipt_id`,`slate`,`total_defect`,`total_price`,`user`,`weight_loss`,`purchaseDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseRecords value) {
        if (value.getBranch_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBranch_name());
        }
        if (value.getBranch_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranch_type());
        }
        if (value.getCenter_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenter_id());
        }
        // delivered_weight is the only number among the first six positions and is bound at 4 as a
        // double.
        stmt.bindDouble(4, value.getDelivered_weight());
        if (value.getFarmer_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFarmer_id());
        }
        if (value.getFarmer_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFarmer_name());
        }
        // Positions 7 to 13 are seven consecutive doubles bound with no null check, so these
        // columns always hold numbers.
        stmt.bindDouble(7, value.getFlat());
        stmt.bindDouble(8, value.getInsect_damage());
        stmt.bindDouble(9, value.getMoisture());
        stmt.bindDouble(10, value.getMould());
        stmt.bindDouble(11, value.getNet_weight());
        stmt.bindDouble(12, value.getPremium_per_kg());
        stmt.bindDouble(13, value.getPrice_per_kg());
        if (value.getProduct_type() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProduct_type());
        }
        stmt.bindDouble(15, value.getPurple_beans());
        if (value.getReceipt_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getReceipt_id());
        }
        stmt.bindDouble(17, value.getSlate());
        stmt.bindDouble(18, value.getTotal_defect());
        stmt.bindDouble(19, value.getTotal_price());
        if (value.getUser() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUser());
        }
        stmt.bindDouble(21, value.getWeight_loss());
        // purchaseDate is stored as the text given, so ordering or comparing these values in SQL
        // depends on the string format the caller supplies.
        if (value.getPurchaseDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPurchaseDate());
        }
      }
    };
    // Binds fourteen values. The column list is not alphabetical at the end: payment_id comes
    // after product_type at position 11, and bind follows that order exactly.
    this.__insertionAdapterOfPaymentData = new EntityInsertionAdapter<PaymentData>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a payment that conflicts with a stored row is skipped without an error.
        return "INSERT OR IGNORE INTO `Payment_Data` (`balance_amount`,`branch_type`,`center_id`,`center_name`,`farmer_id`,`farmer_name`,`outstanding_bal`,`paid_amount`,`payment_date`,`product_type`,`payment_id`,`receipt_id`,`total_price`,`user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentData value) {
        // balance_amount is the first column and a primitive double, so it is bound with no null
        // branch.
        stmt.bindDouble(1, value.getBalance_amount());
        if (value.getBranch_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBranch_type());
        }
        if (value.getCenter_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenter_id());
        }
        if (value.getCenter_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCenter_name());
        }
        if (value.getFarmer_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFarmer_id());
        }
        if (value.getFarmer_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFarmer_name());
        }
        // outstanding_bal and paid_amount take positions 7 and 8 as doubles.
        stmt.bindDouble(7, value.getOutstanding_bal());
        stmt.bindDouble(8, value.getPaid_amount());
        if (value.getPayment_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayment_date());
        }
        if (value.getProduct_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProduct_type());
        }
        // payment_id is the value DeleteOnePaymentRecord matches with =, so a payment stored here
        // with a null id cannot be removed through that method.
        if (value.getPayment_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayment_id());
        }
        if (value.getReceipt_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceipt_id());
        }
        stmt.bindDouble(13, value.getTotal_price());
        if (value.getUser() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser());
        }
      }
    };
    // All four values are primitives, so no null branches are needed. OR REPLACE means a location
    // that conflicts with a stored one overwrites it.
    this.__insertionAdapterOfLocationData = new EntityInsertionAdapter<LocationData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `master_locationdata` (`slno`,`latitude`,`longitude`,`timeData`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationData value) {
        stmt.bindLong(1, value.getSlno());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // timeData is bound with bindLong and read with getLong in getLocationList, so its full
        // 64-bit value round-trips. slno is also bound as a long but read with getInt.
        stmt.bindLong(4, value.getTimeData());
      }
    };
    this.__preparedStmtOfNukeTableLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of master_user, because there is no WHERE clause.
        String _query = "DELETE FROM master_user";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of master_farmer, because there is no WHERE clause.
        String _query = "DELETE FROM master_farmer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOneRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound receipt id as wildcards and, by default in SQLite,
        // ignores ASCII case. Binding R10% removes both R100 and R105, and binding r100 also
        // removes R100.
        String _query = "DELETE FROM purchase_records WHERE receipt_id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnePaymentRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain equality, so % or _ in the argument are compared as ordinary characters.
        String _query = "DELETE FROM Payment_Data WHERE payment_id = ?";
        return _query;
      }
    };
  }

  // Suspending insert of one LoginData. The Object return follows Kotlin's suspend convention: it
  // is either the finished Unit result or a marker that the coroutine has suspended, and the
  // result arrives later through the continuation.
  @Override
  public Object insertUser(final LoginData userList,
      Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom for a transaction context. The callable runs directly if
    // the database is already in a transaction; otherwise it runs on Room's transaction
    // dispatcher. An exception thrown by the callable resumes the caller with that exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction is opened on the thread that runs the callable, so the insert
        // and its commit happen together there.
        __db.beginTransaction();
        try {
          // Acquires the adapter's shared statement, binds the object, runs it and releases the
          // statement. A constraint conflict is absorbed by OR IGNORE and does not throw.
          __insertionAdapterOfLoginData.insert(userList);
          // Only this call marks the transaction for commit. If the insert throws, control skips
          // this line and endTransaction below rolls the change back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the result a Unit-returning suspend function hands back; finally
          // still runs endTransaction after this value is chosen.
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending write of one CenterBalance, with the same transaction pattern as insertUser. Here
  // the adapter's OR REPLACE makes a repeated call for a conflicting row overwrite the stored
  // balance.
  @Override
  public Object insertCenterBalance(final CenterBalance centerBalance,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCenterBalance.insert(centerBalance);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending write of one FarmerDetails. A farmer row that conflicts with a stored one is
  // ignored, so this call does not update changed details for a conflicting row.
  @Override
  public Object insertFarmerDetails(final FarmerDetails farmerDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFarmerDetails.insert(farmerDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending write of one PurchaseRecords in its own transaction; with OR IGNORE a conflicting
  // purchase leaves the stored one untouched.
  @Override
  public Object insertPurchaseRecords(final PurchaseRecords purchaseRecords,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchaseRecords.insert(purchaseRecords);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending write of one PaymentData with the same pattern; a conflicting payment is skipped.
  @Override
  public Object insertPaymentData(final PaymentData paymentData,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaymentData.insert(paymentData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending write of one LocationData; OR REPLACE lets a later point overwrite a conflicting
  // stored one.
  @Override
  public Object insertLocation(final LocationData locationData,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocationData.insert(locationData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete of all master_user rows on the calling thread. The count from
  // executeUpdateDelete is not passed back, so the method returns nothing whether or not any row
  // existed.
  @Override
  public void nukeTableLogin() {
    // Stops this blocking call from running on a coroutine context inherited from a suspending
    // transaction while off that transaction's thread. It sits before acquire, so a failure here
    // leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; if another caller already holds it, a fresh statement
    // is compiled instead, so concurrent callers do not share one statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableLogin.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows; for an empty table that is 0 and nothing else happens.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the statement goes back to its
      // owner even when the delete throws.
      __preparedStmtOfNukeTableLogin.release(_stmt);
    }
  }

  // Blocking delete of every master_farmer row, using the same guard, acquire, transaction and
  // release order as nukeTableLogin.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Blocking delete of purchase rows whose receipt_id matches id as a LIKE pattern. With no
  // wildcard in id, it removes the rows whose receipt_id equals id apart from ASCII case.
  @Override
  public void DeleteOneRecord(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOneRecord.acquire();
    // Binding happens before the transaction starts. A null id binds NULL, and receipt_id LIKE
    // NULL is never true, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOneRecord.release(_stmt);
    }
  }

  // Blocking delete of Payment_Data rows whose payment_id equals id; unlike DeleteOneRecord, no
  // wildcard matching applies.
  @Override
  public void DeleteOnePaymentRecord(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnePaymentRecord.acquire();
    // A null id binds NULL, and payment_id = NULL is never true, so the call deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOnePaymentRecord.release(_stmt);
    }
  }

  // Suspending read of every master_user row as a list, which is empty when the table is empty.
  // The query object is taken from Room's pool here and released in the callable's finally.
  @Override
  public Object getUser(Continuation<? super List<LoginData>> continuation) {
    final String _sql = "SELECT * from master_user";
    // The 0 declares a query with no placeholders. The pooled object is reused across calls, which
    // is why the release below is required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction is opened, so the read runs on Room's query dispatcher rather
    // than the transaction one.
    return CoroutinesRoom.execute(__db, false, new Callable<List<LoginData>>() {
      @Override
      public List<LoginData> call() throws Exception {
        // Runs the SELECT without copying the cursor and without a cancellation signal, so a
        // started query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, once, before the loop. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
          final int _cursorIndexOfCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_name");
          final int _cursorIndexOfEmpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_email");
          final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
          final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
          final int _cursorIndexOfEmpPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_phone_no");
          final int _cursorIndexOfEmpType = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_type");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized to the row count up front, so 40 rows give capacity 40 and no
          // regrowth while adding.
          final List<LoginData> _result = new ArrayList<LoginData>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop body sees each row once and is
          // skipped for an empty result.
          while(_cursor.moveToNext()) {
            final LoginData _item;
            final String _tmpCategory;
            // getString returns null for SQL NULL, so NULL text columns come back as null fields.
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCenter_id;
            _tmpCenter_id = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpCenter_name;
            _tmpCenter_name = _cursor.getString(_cursorIndexOfCenterName);
            final String _tmpEmp_email;
            _tmpEmp_email = _cursor.getString(_cursorIndexOfEmpEmail);
            final String _tmpEmp_id;
            _tmpEmp_id = _cursor.getString(_cursorIndexOfEmpId);
            final String _tmpEmp_name;
            _tmpEmp_name = _cursor.getString(_cursorIndexOfEmpName);
            final String _tmpEmp_phone_no;
            _tmpEmp_phone_no = _cursor.getString(_cursorIndexOfEmpPhoneNo);
            final String _tmpEmp_type;
            _tmpEmp_type = _cursor.getString(_cursorIndexOfEmpType);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            final int _tmpSlno;
            // getInt reads a NULL slno as 0, and a stored value outside the int range is narrowed
            // to int.
            _tmpSlno = _cursor.getInt(_cursorIndexOfSlno);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // Arguments go to the LoginData constructor in the same twelve-column order the insert
            // adapter binds them.
            _item = new LoginData(_tmpCategory,_tmpCenter_id,_tmpCenter_name,_tmpEmp_email,_tmpEmp_id,_tmpEmp_name,_tmpEmp_phone_no,_tmpEmp_type,_tmpPassword,_tmpProvince,_tmpSlno,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, so a failed mapping still
          // frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of the master_user row with the largest slno, or null if there is none.
  @Override
  public LoginData getLastUser() {
    // The subquery picks the highest serial number. With stored slno values 3, 7 and 5 it yields
    // 7, and the outer query returns that row. On an empty table MAX gives NULL, slno = NULL
    // matches nothing, and the method returns null.
    final String _sql = "SELECT * FROM master_user WHERE slno = (SELECT MAX(slno) FROM master_user);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
      final int _cursorIndexOfCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_name");
      final int _cursorIndexOfEmpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_email");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
      final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
      final int _cursorIndexOfEmpPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_phone_no");
      final int _cursorIndexOfEmpType = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_type");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final LoginData _result;
      // Only the first row is mapped; if several rows shared the maximum slno, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpCenter_id;
        _tmpCenter_id = _cursor.getString(_cursorIndexOfCenterId);
        final String _tmpCenter_name;
        _tmpCenter_name = _cursor.getString(_cursorIndexOfCenterName);
        final String _tmpEmp_email;
        _tmpEmp_email = _cursor.getString(_cursorIndexOfEmpEmail);
        final String _tmpEmp_id;
        _tmpEmp_id = _cursor.getString(_cursorIndexOfEmpId);
        final String _tmpEmp_name;
        _tmpEmp_name = _cursor.getString(_cursorIndexOfEmpName);
        final String _tmpEmp_phone_no;
        _tmpEmp_phone_no = _cursor.getString(_cursorIndexOfEmpPhoneNo);
        final String _tmpEmp_type;
        _tmpEmp_type = _cursor.getString(_cursorIndexOfEmpType);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final int _tmpSlno;
        _tmpSlno = _cursor.getInt(_cursorIndexOfSlno);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new LoginData(_tmpCategory,_tmpCenter_id,_tmpCenter_name,_tmpEmp_email,_tmpEmp_id,_tmpEmp_name,_tmpEmp_phone_no,_tmpEmp_type,_tmpPassword,_tmpProvince,_tmpSlno,_tmpStatus);
      } else {
        // No matching row, as on an empty table, yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SELECT and the same mapping as getUser, so for the same table contents it
  // returns an equal list.
  @Override
  public Object getLoginData(Continuation<? super List<LoginData>> continuation) {
    final String _sql = "SELECT * from master_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LoginData>>() {
      @Override
      public List<LoginData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
          final int _cursorIndexOfCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_name");
          final int _cursorIndexOfEmpEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_email");
          final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_id");
          final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_name");
          final int _cursorIndexOfEmpPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_phone_no");
          final int _cursorIndexOfEmpType = CursorUtil.getColumnIndexOrThrow(_cursor, "emp_type");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<LoginData> _result = new ArrayList<LoginData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoginData _item;
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpCenter_id;
            _tmpCenter_id = _cursor.getString(_cursorIndexOfCenterId);
            final String _tmpCenter_name;
            _tmpCenter_name = _cursor.getString(_cursorIndexOfCenterName);
            final String _tmpEmp_email;
            _tmpEmp_email = _cursor.getString(_cursorIndexOfEmpEmail);
            final String _tmpEmp_id;
            _tmpEmp_id = _cursor.getString(_cursorIndexOfEmpId);
            final String _tmpEmp_name;
            _tmpEmp_name = _cursor.getString(_cursorIndexOfEmpName);
            final String _tmpEmp_phone_no;
            _tmpEmp_phone_no = _cursor.getString(_cursorIndexOfEmpPhoneNo);
            final String _tmpEmp_type;
            _tmpEmp_type = _cursor.getString(_cursorIndexOfEmpType);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            final int _tmpSlno;
            _tmpSlno = _cursor.getInt(_cursorIndexOfSlno);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item = new LoginData(_tmpCategory,_tmpCenter_id,_tmpCenter_name,_tmpEmp_email,_tmpEmp_id,_tmpEmp_name,_tmpEmp_phone_no,_tmpEmp_type,_tmpPassword,_tmpProvince,_tmpSlno,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of the center_balance rows whose CenterId equals id. The result is a list,
  // which is empty when no row matches.
  @Override
  public Object getBalanceAmount(final String id,
      Continuation<? super List<CenterBalance>> continuation) {
    final String _sql = "SELECT * from center_balance where CenterId= ?";
    // One placeholder. The id is bound here on the caller's thread, before the work is handed to
    // the dispatcher.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and CenterId = NULL is never true, so the list comes back empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<CenterBalance>>() {
      @Override
      public List<CenterBalance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "CenterId");
          final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_amount");
          final List<CenterBalance> _result = new ArrayList<CenterBalance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CenterBalance _item;
            final String _tmpCenterId;
            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
            final double _tmpBalance_amount;
            // balance_amount is read as a double, so a NULL stored value would read as 0.0.
            _tmpBalance_amount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
            _item = new CenterBalance(_tmpCenterId,_tmpBalance_amount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of every master_farmer row, mapped field by field into FarmerDetails in the
  // adapter's column order.
  @Override
  public Object getFarmerDetails(
      Continuation<? super List<FarmerDetails>> continuation) {
    final String _sql = "SELECT * from master_farmer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<FarmerDetails>>() {
      @Override
      public List<FarmerDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "account_no");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
          final int _cursorIndexOfChiefdom = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefdom");
          final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_joining");
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
          final int _cursorIndexOfFarmerFDob = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_f_dob");
          final int _cursorIndexOfFarmerFName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_f_name");
          final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
          final int _cursorIndexOfFarmerLName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_l_name");
          final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfHouseholdSize = CursorUtil.getColumnIndexOrThrow(_cursor, "household_size");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfInBal = CursorUtil.getColumnIndexOrThrow(_cursor, "in_bal");
          final int _cursorIndexOfOutBal = CursorUtil.getColumnIndexOrThrow(_cursor, "out_bal");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
          final int _cursorIndexOfVill = CursorUtil.getColumnIndexOrThrow(_cursor, "vill");
          final int _cursorIndexOfVillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_code");
          final List<FarmerDetails> _result = new ArrayList<FarmerDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FarmerDetails _item;
            final String _tmpAccount_no;
            _tmpAccount_no = _cursor.getString(_cursorIndexOfAccountNo);
            final String _tmpBank_name;
            _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
            final String _tmpBranch;
            _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
            final String _tmpChiefdom;
            _tmpChiefdom = _cursor.getString(_cursorIndexOfChiefdom);
            final String _tmpDate_of_joining;
            _tmpDate_of_joining = _cursor.getString(_cursorIndexOfDateOfJoining);
            final String _tmpDist;
            _tmpDist = _cursor.getString(_cursorIndexOfDist);
            final double _tmpDue;
            // Numeric columns use getDouble or getInt, which read NULL as 0.0 or 0, while text
            // columns keep NULL as null.
            _tmpDue = _cursor.getDouble(_cursorIndexOfDue);
            final String _tmpFarmer_f_dob;
            _tmpFarmer_f_dob = _cursor.getString(_cursorIndexOfFarmerFDob);
            final String _tmpFarmer_f_name;
            _tmpFarmer_f_name = _cursor.getString(_cursorIndexOfFarmerFName);
            final String _tmpFarmer_id;
            _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
            final String _tmpFarmer_l_name;
            _tmpFarmer_l_name = _cursor.getString(_cursorIndexOfFarmerLName);
            final String _tmpFarmer_name;
            _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final int _tmpHousehold_size;
            _tmpHousehold_size = _cursor.getInt(_cursorIndexOfHouseholdSize);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final double _tmpIn_bal;
            _tmpIn_bal = _cursor.getDouble(_cursorIndexOfInBal);
            final double _tmpOut_bal;
            _tmpOut_bal = _cursor.getDouble(_cursorIndexOfOutBal);
            final String _tmpPhone_no;
            _tmpPhone_no = _cursor.getString(_cursorIndexOfPhoneNo);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            final int _tmpSlno;
            _tmpSlno = _cursor.getInt(_cursorIndexOfSlno);
            final String _tmpVill;
            _tmpVill = _cursor.getString(_cursorIndexOfVill);
            final String _tmpVill_code;
            _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
            // The twenty-two constructor arguments follow the order the insert adapter binds them.
            // A new column must be added to the INSERT, both bind and read code, and the
            // constructor together.
            _item = new FarmerDetails(_tmpAccount_no,_tmpBank_name,_tmpBranch,_tmpChiefdom,_tmpDate_of_joining,_tmpDist,_tmpDue,_tmpFarmer_f_dob,_tmpFarmer_f_name,_tmpFarmer_id,_tmpFarmer_l_name,_tmpFarmer_name,_tmpGender,_tmpHousehold_size,_tmpImage,_tmpIn_bal,_tmpOut_bal,_tmpPhone_no,_tmpProvince,_tmpSlno,_tmpVill,_tmpVill_code);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending count of master_farmer rows, returned as a boxed Integer.
  @Override
  public Object getFarmerListCount(Continuation<? super Integer> continuation) {
    // count(*) yields exactly one row: with 25 farmers stored, column 0 reads 25, and with none it
    // reads 0.
    final String _sql = "SELECT count(*) from master_farmer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column; a NULL there maps to null instead of the 0 that getInt
            // would give.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and pooled query are freed even when reading the count fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking lookup of one farmer by a farmer_id pattern; it returns the first match, or null when
  // nothing matches.
  @Override
  public FarmerDetails getFarmer(String farmerId) {
    // LIKE makes % and _ in farmerId wildcards and ignores ASCII case by default, so F1% can match
    // F10 or f12. LIMIT 1 keeps a single row, and with no ORDER BY, which row that is is not
    // fixed.
    final String _sql = "SELECT * FROM master_farmer WHERE farmer_id Like ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null farmerId binds NULL, which LIKE never matches, so the method returns null.
    if (farmerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "account_no");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
      final int _cursorIndexOfBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "branch");
      final int _cursorIndexOfChiefdom = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefdom");
      final int _cursorIndexOfDateOfJoining = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_joining");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
      final int _cursorIndexOfFarmerFDob = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_f_dob");
      final int _cursorIndexOfFarmerFName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_f_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfFarmerLName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_l_name");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHouseholdSize = CursorUtil.getColumnIndexOrThrow(_cursor, "household_size");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfInBal = CursorUtil.getColumnIndexOrThrow(_cursor, "in_bal");
      final int _cursorIndexOfOutBal = CursorUtil.getColumnIndexOrThrow(_cursor, "out_bal");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
      final int _cursorIndexOfVill = CursorUtil.getColumnIndexOrThrow(_cursor, "vill");
      final int _cursorIndexOfVillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_code");
      final FarmerDetails _result;
      // Reads only the row LIMIT 1 left, using the same per-column mapping as getFarmerDetails.
      if(_cursor.moveToFirst()) {
        final String _tmpAccount_no;
        _tmpAccount_no = _cursor.getString(_cursorIndexOfAccountNo);
        final String _tmpBank_name;
        _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpBranch;
        _tmpBranch = _cursor.getString(_cursorIndexOfBranch);
        final String _tmpChiefdom;
        _tmpChiefdom = _cursor.getString(_cursorIndexOfChiefdom);
        final String _tmpDate_of_joining;
        _tmpDate_of_joining = _cursor.getString(_cursorIndexOfDateOfJoining);
        final String _tmpDist;
        _tmpDist = _cursor.getString(_cursorIndexOfDist);
        final double _tmpDue;
        _tmpDue = _cursor.getDouble(_cursorIndexOfDue);
        final String _tmpFarmer_f_dob;
        _tmpFarmer_f_dob = _cursor.getString(_cursorIndexOfFarmerFDob);
        final String _tmpFarmer_f_name;
        _tmpFarmer_f_name = _cursor.getString(_cursorIndexOfFarmerFName);
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        final String _tmpFarmer_l_name;
        _tmpFarmer_l_name = _cursor.getString(_cursorIndexOfFarmerLName);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final int _tmpHousehold_size;
        _tmpHousehold_size = _cursor.getInt(_cursorIndexOfHouseholdSize);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final double _tmpIn_bal;
        _tmpIn_bal = _cursor.getDouble(_cursorIndexOfInBal);
        final double _tmpOut_bal;
        _tmpOut_bal = _cursor.getDouble(_cursorIndexOfOutBal);
        final String _tmpPhone_no;
        _tmpPhone_no = _cursor.getString(_cursorIndexOfPhoneNo);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final int _tmpSlno;
        _tmpSlno = _cursor.getInt(_cursorIndexOfSlno);
        final String _tmpVill;
        _tmpVill = _cursor.getString(_cursorIndexOfVill);
        final String _tmpVill_code;
        _tmpVill_code = _cursor.getString(_cursorIndexOfVillCode);
        _result = new FarmerDetails(_tmpAccount_no,_tmpBank_name,_tmpBranch,_tmpChiefdom,_tmpDate_of_joining,_tmpDist,_tmpDue,_tmpFarmer_f_dob,_tmpFarmer_f_name,_tmpFarmer_id,_tmpFarmer_l_name,_tmpFarmer_name,_tmpGender,_tmpHousehold_size,_tmpImage,_tmpIn_bal,_tmpOut_bal,_tmpPhone_no,_tmpProvince,_tmpSlno,_tmpVill,_tmpVill_code);
      } else {
        // No match gives null, so callers must handle a null farmer.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every purchase_records row. With no ORDER BY, the list follows whatever order
  // SQLite returns.
  @Override
  public List<PurchaseRecords> getAllPurchaseRecords() {
    final String _sql = "SELECT * FROM purchase_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs; this read then blocks the calling thread until all rows are
    // mapped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
      final int _cursorIndexOfBranchType = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_type");
      final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
      final int _cursorIndexOfDeliveredWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered_weight");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
      final int _cursorIndexOfInsectDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "insect_damage");
      final int _cursorIndexOfMoisture = CursorUtil.getColumnIndexOrThrow(_cursor, "moisture");
      final int _cursorIndexOfMould = CursorUtil.getColumnIndexOrThrow(_cursor, "mould");
      final int _cursorIndexOfNetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "net_weight");
      final int _cursorIndexOfPremiumPerKg = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_per_kg");
      final int _cursorIndexOfPricePerKg = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_kg");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfPurpleBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "purple_beans");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id");
      final int _cursorIndexOfSlate = CursorUtil.getColumnIndexOrThrow(_cursor, "slate");
      final int _cursorIndexOfTotalDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "total_defect");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfWeightLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_loss");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDate");
      // Capacity is the row count, and an empty table gives an empty list, never null.
      final List<PurchaseRecords> _result = new ArrayList<PurchaseRecords>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseRecords _item;
        final String _tmpBranch_name;
        _tmpBranch_name = _cursor.getString(_cursorIndexOfBranchName);
        final String _tmpBranch_type;
        _tmpBranch_type = _cursor.getString(_cursorIndexOfBranchType);
        final String _tmpCenter_id;
        _tmpCenter_id = _cursor.getString(_cursorIndexOfCenterId);
        final double _tmpDelivered_weight;
        _tmpDelivered_weight = _cursor.getDouble(_cursorIndexOfDeliveredWeight);
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        final double _tmpFlat;
        _tmpFlat = _cursor.getDouble(_cursorIndexOfFlat);
        final double _tmpInsect_damage;
        _tmpInsect_damage = _cursor.getDouble(_cursorIndexOfInsectDamage);
        final double _tmpMoisture;
        _tmpMoisture = _cursor.getDouble(_cursorIndexOfMoisture);
        final double _tmpMould;
        _tmpMould = _cursor.getDouble(_cursorIndexOfMould);
        final double _tmpNet_weight;
        _tmpNet_weight = _cursor.getDouble(_cursorIndexOfNetWeight);
        final double _tmpPremium_per_kg;
        _tmpPremium_per_kg = _cursor.getDouble(_cursorIndexOfPremiumPerKg);
        final double _tmpPrice_per_kg;
        _tmpPrice_per_kg = _cursor.getDouble(_cursorIndexOfPricePerKg);
        final String _tmpProduct_type;
        _tmpProduct_type = _cursor.getString(_cursorIndexOfProductType);
        final double _tmpPurple_beans;
        _tmpPurple_beans = _cursor.getDouble(_cursorIndexOfPurpleBeans);
        final String _tmpReceipt_id;
        _tmpReceipt_id = _cursor.getString(_cursorIndexOfReceiptId);
        final double _tmpSlate;
        _tmpSlate = _cursor.getDouble(_cursorIndexOfSlate);
        final double _tmpTotal_defect;
        _tmpTotal_defect = _cursor.getDouble(_cursorIndexOfTotalDefect);
        final double _tmpTotal_price;
        _tmpTotal_price = _cursor.getDouble(_cursorIndexOfTotalPrice);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final double _tmpWeight_loss;
        _tmpWeight_loss = _cursor.getDouble(_cursorIndexOfWeightLoss);
        final String _tmpPurchaseDate;
        _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
        // Constructor arguments follow the insert's column order, with purchaseDate last.
        _item = new PurchaseRecords(_tmpBranch_name,_tmpBranch_type,_tmpCenter_id,_tmpDelivered_weight,_tmpFarmer_id,_tmpFarmer_name,_tmpFlat,_tmpInsect_damage,_tmpMoisture,_tmpMould,_tmpNet_weight,_tmpPremium_per_kg,_tmpPrice_per_kg,_tmpProduct_type,_tmpPurple_beans,_tmpReceipt_id,_tmpSlate,_tmpTotal_defect,_tmpTotal_price,_tmpUser,_tmpWeight_loss,_tmpPurchaseDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned in finally, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every Payment_Data row, mapped into PaymentData objects in no set order.
  @Override
  public List<PaymentData> getAllPaymentData() {
    final String _sql = "SELECT * FROM Payment_Data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard as the other blocking methods; the query then runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_amount");
      final int _cursorIndexOfBranchType = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_type");
      final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "center_id");
      final int _cursorIndexOfCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "center_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfOutstandingBal = CursorUtil.getColumnIndexOrThrow(_cursor, "outstanding_bal");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
      final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_date");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final List<PaymentData> _result = new ArrayList<PaymentData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentData _item;
        final double _tmpBalance_amount;
        _tmpBalance_amount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        final String _tmpBranch_type;
        _tmpBranch_type = _cursor.getString(_cursorIndexOfBranchType);
        final String _tmpCenter_id;
        _tmpCenter_id = _cursor.getString(_cursorIndexOfCenterId);
        final String _tmpCenter_name;
        _tmpCenter_name = _cursor.getString(_cursorIndexOfCenterName);
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        final double _tmpOutstanding_bal;
        _tmpOutstanding_bal = _cursor.getDouble(_cursorIndexOfOutstandingBal);
        final double _tmpPaid_amount;
        _tmpPaid_amount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        final String _tmpPayment_date;
        _tmpPayment_date = _cursor.getString(_cursorIndexOfPaymentDate);
        final String _tmpProduct_type;
        _tmpProduct_type = _cursor.getString(_cursorIndexOfProductType);
        final String _tmpPayment_id;
        _tmpPayment_id = _cursor.getString(_cursorIndexOfPaymentId);
        final String _tmpReceipt_id;
        _tmpReceipt_id = _cursor.getString(_cursorIndexOfReceiptId);
        final double _tmpTotal_price;
        _tmpTotal_price = _cursor.getDouble(_cursorIndexOfTotalPrice);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        // Arguments follow the insert's column order, including payment_id at position 11 after
        // product_type.
        _item = new PaymentData(_tmpBalance_amount,_tmpBranch_type,_tmpCenter_id,_tmpCenter_name,_tmpFarmer_id,_tmpFarmer_name,_tmpOutstanding_bal,_tmpPaid_amount,_tmpPayment_date,_tmpProduct_type,_tmpPayment_id,_tmpReceipt_id,_tmpTotal_price,_tmpUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every master_locationdata row as a list, empty when the table has none.
  @Override
  public Object getLocationList(
      Continuation<? super List<LocationData>> continuation) {
    final String _sql = "SELECT * from master_locationdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LocationData>>() {
      @Override
      public List<LocationData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlno = CursorUtil.getColumnIndexOrThrow(_cursor, "slno");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimeData = CursorUtil.getColumnIndexOrThrow(_cursor, "timeData");
          final List<LocationData> _result = new ArrayList<LocationData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationData _item;
            final int _tmpSlno;
            _tmpSlno = _cursor.getInt(_cursorIndexOfSlno);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTimeData;
            // timeData is read with getLong, which keeps the full value the insert adapter bound
            // with bindLong.
            _tmpTimeData = _cursor.getLong(_cursorIndexOfTimeData);
            // Constructor order is slno, latitude, longitude, timeData, the same order the insert
            // adapter binds.
            _item = new LocationData(_tmpSlno,_tmpLatitude,_tmpLongitude,_tmpTimeData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
