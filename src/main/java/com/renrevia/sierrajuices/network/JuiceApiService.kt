/*
 * Declares the HTTP endpoints the app calls. Retrofit turns each method into a request against the
 * shared base URL, and the coroutine call adapter makes each call return a Deferred that callers
 * await, as PinLogin does with CenterAsset. Gson maps each response body into a list of the model
 * type, so every endpoint must answer with a JSON array.
 */
package com.renrevia.sierrajuices.network

import com.renrevia.sierrajuices.model.CenterBalance
import com.renrevia.sierrajuices.model.FarmerCount
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.LoginJson
import com.renrevia.sierrajuices.model.OtherProducts
import com.renrevia.sierrajuices.model.PaymentUploadResponse
import com.renrevia.sierrajuices.model.PurchaseRecordsResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

//WebServices
interface JuiceApiService {

    //Balance WebService
    @GET("CenterAsset")
    fun CenterAsset(
        @Query("center_id") center_id: String
    ): Deferred<List<CenterBalance>>

    //Summary Web Service
    @GET("purchaseRecord")
    fun purchaseRecord(
        @Query("record") record: String
    ): Deferred<List<PurchaseRecordsResponse>>

    //Summary Web Service
    @GET("purchaseRecordWarehouse")
    fun purchaseRecordWarehouse(
        @Query("record") record: String
    ): Deferred<List<PurchaseRecordsResponse>>

    //WebService For Immediate Payment
    @GET("FarmerPayment")
    fun FarmerPayment(
        @Query("records") records: String
    ): Deferred<List<PaymentUploadResponse>>

    //WebService For Uploading Saved Payment
    @GET("FarmerPaymentWarehouse")
    fun FarmerPaymentWarehouse(
        @Query("records") records: String
    ): Deferred<List<PaymentUploadResponse>>

    /**
     * Gson serializes the LoginJson object into the request body instead of sending it as query
     * parameters.
     */
    @POST("login")
    fun login(
        @Body loginJson: LoginJson
    ): Deferred<List<LoginData>>

    /**
     * Takes no arguments, and the response lists the product types.
     */
    @POST("productType")
    fun productType(
    ): Deferred<List<OtherProducts>>

    /**
     * Farmers are fetched for one buying center, using the same center_id query key as
     * CenterAsset.
     */
    @GET("getFarmer")
    fun getFarmerList(
        @Query("center_id") center_id: String
    ): Deferred<List<FarmerDetails>>

    /**
     * Counts are filtered by the province query parameter.
     */
    @GET("getFarmerCount")
    fun getFarmerCount(
        @Query("province") province: String
    ): Deferred<List<FarmerCount>>

}
