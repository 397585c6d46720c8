/*
 * Room data-access interface for the local tables: login data, locations, purchase records,
 * payments, center balances and farmer details. Every insert uses REPLACE, so a row whose key
 * already exists is overwritten. Methods marked suspend are called from coroutines. The others,
 * including the property getters, run blocking on the calling thread.
 */
package com.renrevia.sierrajuices.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renrevia.sierrajuices.model.CenterBalance
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LocationData
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.PaymentData
import com.renrevia.sierrajuices.model.PurchaseRecords

@Dao
interface CocoaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userList :LoginData)

    /**
     * Returns at most one row, the one with the highest id; the list is empty when the table is.
     */
    @Query("select * from login_data order by id DESC Limit 1")
    suspend fun getUser():List<LoginData>

    /**
     * Same query as getUser, but blocking, and it returns null instead of an empty list.
     */
    @Query("select * from login_data order by id DESC Limit 1")
    fun getLastUser():LoginData?

    @Query("delete from Login_Data")
    fun nukeTableLogin()

    @Query("select * from login_data")
    suspend fun getLoginData():List<LoginData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(locationData: LocationData)

    @Query("select * from location_data")
    suspend fun getLocationList():List<LocationData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPurchaseRecords(purchaserecords : PurchaseRecords)

    /**
     * Being a property getter, this runs the query again on every read.
     */
    @get:Query("select * from purchase_records")
    val allPurchaseRecords:List<PurchaseRecords>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaymentData(paymentdata : PaymentData)

    @get:Query("select * from payment_data")
    val allPaymentData:List<PaymentData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCenterBalance(centerBalance : CenterBalance)

    @Query("select center_id from center_balance where center_id =:center_id")
    suspend fun getBalanceAmount(center_id:String):List<CenterBalance>

    /**
     * Deletes every purchase record with this receipt_id; an unknown id deletes nothing.
     */
    @Query("delete from purchase_records where receipt_id = :receipt_id")
    fun DeleteOneRecord(receipt_id : String)

    @Query("delete from payment_data where payment_id = :payment_id")
    fun DeleteOnePaymentRecord(payment_id : String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFarmerDetails(farmerdetails: FarmerDetails)

    @Query("select * from farmer_details")
    suspend fun getFarmerDetails():List<FarmerDetails>

    @Query("select count(*) from farmer_details")
    suspend fun getFarmerListCount():Int

    /**
     * Returns null when no farmer has this farmer_id.
     */
    @Query("select * from farmer_details where farmer_id = :id")
    fun getFarmer(id : String):FarmerDetails?

    @Query("DELETE FROM purchase_records")
    fun nukeTable()
}
