/*
 * Declares the app's server endpoints as a Retrofit service, so the HTTP client is generated from
 * the annotations rather than written by hand. Each method returns a Call that sends nothing until
 * the caller runs execute or enqueue, and the JSON response is converted into the named model. GET
 * methods put their arguments in the URL query string, and POST methods send them as a
 * form-encoded body. Relative paths resolve against the base URL of the Retrofit instance that
 * builds the implementation.
 */
package com.app.hireanhourprovider.rest;

import com.app.hireanhourprovider.model.BasicModel;
import com.app.hireanhourprovider.model.EarningModel;
import com.app.hireanhourprovider.model.IsOnlineOfflineModel;
import com.app.hireanhourprovider.model.NewRequestModel;
import com.app.hireanhourprovider.model.OTPModel;
import com.app.hireanhourprovider.model.OrderDetailsModel;
import com.app.hireanhourprovider.model.PackageModel;
import com.app.hireanhourprovider.model.ProfileModel;
import com.app.hireanhourprovider.model.RazorpayModel;
import com.app.hireanhourprovider.model.ReasonsModel;
import com.app.hireanhourprovider.model.ServiceRateModel;
import com.app.hireanhourprovider.model.SettingModel;
import com.app.hireanhourprovider.model.UserDetailModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("settings")
    Call<SettingModel> getSettings();

    /**
     * The two coordinates are doubles and are written into the form body as their decimal text,
     * while the device token goes as a plain string.
     */
    @FormUrlEncoded
    @POST("login/format/json")
    Call<UserDetailModel> login(@Field("email") String email,
                                @Field("password") String password,
                                @Field("latitude") double latitude,
                                @Field("longitude") double longitude,
                                @Field("gcm_token") String gcmToken);

    @GET("runningMaid/format/json")
    Call<NewRequestModel> getRunningRequest(@Query("user_id") String userId);

    @GET("bookingListMaid/format/json")
    Call<NewRequestModel> getNewRequest(@Query("user_id") String userId);

    /**
     * The online state travels as a string rather than a boolean, so callers must pass the exact
     * value the server expects.
     */
    @FormUrlEncoded
    @POST("maidOnlineOffline/format/json")
    Call<IsOnlineOfflineModel> isOfflineOnline(@Field("user_id") String user_id,
                                                @Field("online_status") String onLine_status);

    @GET("taskCompletedMaid/format/json")
    Call<NewRequestModel> getCompletedBookings(@Query("user_id") String userId);

    @GET("profileMad/format/json")
    Call<ProfileModel> getProfile(@Query("maid_id") String maidId);

    @GET("slotwisebooking")
    Call<EarningModel> getEarningData(@Query("user_id") String userId);

    @FormUrlEncoded
    @POST("maidstatus/format/json")
    Call<BasicModel> sendResponse(@Field("resstatus") String type,
                                  @Field("book_id") String bookingId,
                                  @Field("user_id") String userId,
                                  @Field("maid_id") String providerId,
                                  @Field("temp_bookid") String tempBid,
                                  @Field("cancel_resons") String reason,
                                  @Field("voice_id") String voiceId);

    @FormUrlEncoded
    @POST("partnerLogout")
    Call<BasicModel> logoutProvider(@Field("user_id") String providerId);

    @GET("getcancelreason")
    Call<ReasonsModel> getReasons();

    /**
     * Unlike the login call, this sends only the user id and position, so the server can refresh a
     * location without a new login.
     */
    @FormUrlEncoded
    @POST("updateLatLong")
    Call<BasicModel> updateLatLong(@Field("user_id") String userId,
                                   @Field("latitude") double lat,
                                   @Field("longitude") double lng);

    /**
     * The float rating is sent as its decimal text, so 4.5f goes as "4.5".
     */
    @FormUrlEncoded
    @POST("addReview/format/json")
    Call<BasicModel> sendReview(@Field("book_id") String bookingId,
                                @Field("rating") float rating,
                                @Field("type") String type);

    @GET("serviceRateList")
    Call<ServiceRateModel> getServiceRates(@Query("userId") String userId);

    @GET("payment_key/format/json")
    Call<RazorpayModel> getRazorpayDetails();

    @FormUrlEncoded
    @POST("packagelist")
    Call<PackageModel> getPackages(@Field("payslotarea") String payslotarea);

    /**
     * Every value, including amount and days, is a String, so the caller formats numbers before
     * calling and the server receives them unchanged.
     */
    @FormUrlEncoded
    @POST("purchagePackage")
    Call<OTPModel> makePayment(@Field("userid") String userid,
                               @Field("packageid") String packageid,
                               @Field("amount") String amount,
                               @Field("valid_for_days") String days,
                               @Field("payment_mode") String payment_mode,
                               @Field("pay_ref_id") String pay_ref_id);

    /**
     * The amount goes as a query parameter in the URL, not in a body.
     */
    @GET("getOrderId")
    Call<OrderDetailsModel> getOrderId(@Query("amount") String payment_amount);

    /**
     * All nine fields are strings, so dates and totals must already be in the server's format when
     * passed in.
     */
    @FormUrlEncoded
    @POST("addDateExtensionRequest")
    Call<BasicModel> requestDateExtension(
            @Field("maid_id") String maidId,
            @Field("amount") String paymentAmount,
            @Field("transaction_id") String transactionId,
            @Field("recharge_date") String rechargeDate,
            @Field("valid_upto") String validUpto,
            @Field("request_reason") String reason,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("total_days") String totalDays
    );

}
