package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.BodyPassword;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.body.BodyAddPaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyCode;
import com.norrarex.lib.io.model.yoyo.body.BodyDeviceToken;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyEmailVerification;
import com.norrarex.lib.io.model.yoyo.body.BodyEnabled;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.body.BodyIAPPbba;
import com.norrarex.lib.io.model.yoyo.body.BodyInAppPurchase;
import com.norrarex.lib.io.model.yoyo.body.BodyLoyaltyCard;
import com.norrarex.lib.io.model.yoyo.body.BodyNickname;
import com.norrarex.lib.io.model.yoyo.body.BodyProvider;
import com.norrarex.lib.io.model.yoyo.body.BodyRetailerSpace;
import com.norrarex.lib.io.model.yoyo.body.BodySetPhone;
import com.norrarex.lib.io.model.yoyo.body.BodyShareVoucher;
import com.norrarex.lib.io.model.yoyo.body.BodyTerms;
import com.norrarex.lib.io.model.yoyo.body.BodyTermsV2;
import com.norrarex.lib.io.model.yoyo.body.BodyTokens;
import com.norrarex.lib.io.model.yoyo.body.BodyUserAddReferral;
import com.norrarex.lib.io.model.yoyo.body.BodyUserChangePassword;
import com.norrarex.lib.io.model.yoyo.body.BodyUserDetails;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataActivity;
import com.norrarex.lib.io.model.yoyo.data.DataAnnouncement;
import com.norrarex.lib.io.model.yoyo.data.DataAppDetails;
import com.norrarex.lib.io.model.yoyo.data.DataBalances;
import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.data.DataCategory;
import com.norrarex.lib.io.model.yoyo.data.DataContentFlags;
import com.norrarex.lib.io.model.yoyo.data.DataDiscounts;
import com.norrarex.lib.io.model.yoyo.data.DataEntry;
import com.norrarex.lib.io.model.yoyo.data.DataInAppPurchases;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.DataMemberships;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentProviders;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.data.DataPoints;
import com.norrarex.lib.io.model.yoyo.data.DataPopularArticles;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.lib.io.model.yoyo.data.DataReferralCampaigns;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerSpace;
import com.norrarex.lib.io.model.yoyo.data.DataStampCards;
import com.norrarex.lib.io.model.yoyo.data.DataSwitchCharge;
import com.norrarex.lib.io.model.yoyo.data.DataTags;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.model.yoyo.data.DataTokens;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.data.DataUserFeedback;
import com.norrarex.lib.io.model.yoyo.data.DataUserPreferences;
import com.norrarex.lib.io.model.yoyo.data.DataUserWithPromo;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.meta.MetaApiVersion;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponsePhoneMaybe;
import com.norrarex.lib.io.model.yoyo.response.ResponseVoucher;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YoyoApi
{
    /**
     * Sent without a Yoyo-Token header, and getPaymentProviders likewise takes no token. The
     * request carries no body, which the fixed Content-Length of 0 states.
     */
    @GET("/api/{version}/api_client")
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataAppDetails>> getAppDetails(@Path("version") String version);

    @POST("/api/{version}/users/{userId}/phones")
    io.reactivex.Observable<ResponseWithMeta<PhoneAuth, MetaDate>> setPhoneNumber(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodySetPhone body);

    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/phones/enter-code")
    io.reactivex.Observable<ResponseWithMeta<PhoneAuth, MetaDate>> enterPhoneCode(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyCode body);

    @GET("/api/{version}/users/{userId}/phones")
    io.reactivex.Observable<ResponseWithMeta<ResponsePhoneMaybe<PhoneAuth>, MetaDate>> getPhones(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    /**
     * threedsEnabled is a primitive, so it is always sent, as either threedsEnabled=true or
     * threedsEnabled=false.
     */
    @POST("/api/{version}/users/{userId}/payments/cards/")
    io.reactivex.Observable<ResponseWithMeta<DataPaymentSources, MetaDate>> addPaymentCard(@Header("Yoyo-Token") String authHeader,
            @Path("version") String version,
            @Path("userId") String id, @Body BodyAddPaymentCard body, @Query("threedsEnabled") boolean threedsEnabled);

    /**
     * Addresses the card by the stripe_token path segment, while updatePaymentCard addresses it by
     * cardId.
     */
    @DELETE("/api/{version}/users/{userId}/payments/cards/{stripe_token}")
    @Headers({
            "Content-Type:text/plain",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataPaymentSources>> deletePaymentCard(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Path("stripe_token") String stripeToken);

    @PUT("/api/{version}/users/{userId}/payments/cards/{cardId}")
    io.reactivex.Observable<Response<DataPaymentSources>> updatePaymentCard(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id,
            @Path("cardId") String cardId, @Body BodyNickname body);

    /**
     * voucherId is a long and is written into the path in decimal.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/vouchers/{voucherId}/start-redemption-timer/")
    io.reactivex.Observable<ResponseVoucher<Voucher>> startRedemptionTimer(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Path("voucherId") long voucherId);

    @GET("/api/{version}/users/{userId}/vouchers/?timezoneNaive=true")
    io.reactivex.Observable<Response<DataVouchers>> getVouchers(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Query("trigger") String trigger, @Query("includeInactive") String outdated,
            @Query("retailer_pk") Long retailerPk, @Query("features") String features);

    @POST("/api/{version}/users/{userId}/in-app-purchase-items/{iapId}/purchase")
    io.reactivex.Observable<Response<DataVouchers>> purchaseInAppPurchaseItem(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Path("iapId") String iapId, @Body BodyInAppPurchase body);

    /**
     * The tags list is sent as one repeated parameter per element, so ["a","b"] gives
     * tags=a&tags=b. A null or empty list adds nothing to the query.
     */
    @GET("/api/{version}/users/{userId}/in-app-purchase-items")
    io.reactivex.Observable<Response<DataInAppPurchases>> getInAppPurchaseItems(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Query("trigger") String trigger, @Query("retailer_pk") Long retailerPk,
            @Query("tags") List<String> tags);

    @GET("/api/{version}/users/{userId}/competition-entries")
    io.reactivex.Observable<Response<DataEntry>> getCompetitionEntries(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @Headers({
            "Content-Type:text/plain",
            "Content-Length:0"
    })
    @POST("/api/{version}/users/{userId}/competition-entries/{entry_pk}/open/")
    io.reactivex.Observable<Response<DataOpenEntry>> openCompetitionEntry(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Path("entry_pk") int competitionEntryPk);

    @GET("/api/{version}/users/{userId}/announcements")
    io.reactivex.Observable<Response<DataAnnouncement>> getAnnouncements(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @GET("/api/{version}/users/{userId}/stamp-cards")
    io.reactivex.Observable<Response<DataStampCards>> getStampCards(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Query("trigger") String trigger, @Query("retailer_pk") Long retailerPk);

    /**
     * The query keys are lat and long, not the parameter names. A null coordinate is left out of
     * the query.
     */
    @GET("/api/{version}/retailer-spaces/")
    io.reactivex.Observable<Response<DataRetailerSpace>> getNearbyRetailerSpaces(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Query("lat") Double lat, @Query("long") Double lng);

    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    @POST("/api/{version}/users/{userId}/friends_on_yoyo")
    io.reactivex.Observable<Response<DataTokens>> findFriendsOnYoyo(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyTokens body);

    @GET("/api/{version}/users/{userId}/retailer-spaces/")
    io.reactivex.Observable<Response<DataRetailerSpace>> getUserRetailerSpaces(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @POST("/api/{version}/users/{userId}/retailer-spaces/bulk-add/")
    io.reactivex.Observable<Response<DataRetailerSpace>> addRetailerSpaces(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyRetailerSpace body);

    @HTTP(method = "DELETE", path = "/api/{version}/users/{userId}/retailer-spaces/bulk-delete/", hasBody = true)
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataRetailerSpace>> bulkDeleteRetailerSpaces(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyRetailerSpace body);

    @GET("/api/{version}/users/{userId}/memberships")
    io.reactivex.Observable<Response<DataMemberships>> getMemberships(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    /**
     * retailerPk is a String here, while getVouchers and getStampCards take a Long and
     * getDiscounts an Integer. Each is omitted when null.
     */
    @GET("/api/{version}/users/{userId}/points")
    io.reactivex.Observable<Response<DataPoints>> getPoints(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id,
            @Query("trigger") String trigger, @Query("retailer_pk") String retailerPk);

    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    @PUT("/api/{version}/users/{userId}/retailer-groups/{pk}")
    io.reactivex.Observable<Response<DataRetailerGroup>> updateRetailerGroup(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Path("pk") int pk);

    @GET("/api/{version}/retailer-groups/")
    io.reactivex.Observable<Response<DataRetailerGroup>> getRetailerGroups(
            @Header("Yoyo-Token") String authHeader, @Path("version") String version, @Query("type") String types);

    /**
     * updateUserDetails, updateUserEmail, changeUserPassword and updateDeviceToken all PUT to the
     * same user path, and only the body type differs between them. This one alone reads the reply
     * as DataUserWithPromo rather than DataUser.
     */
    @PUT("/api/{version}/users/{userId}")
    io.reactivex.Observable<Response<DataUserWithPromo>> updateUserDetails(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyUserDetails bodyUserDetails);

    @PUT("/api/{version}/users/{userId}")
    io.reactivex.Observable<Response<DataUser>> updateUserEmail(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyEmail body);

    @PUT("/api/{version}/users/{userId}")
    io.reactivex.Observable<Response<DataUser>> changeUserPassword(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyUserChangePassword body);

    @GET("/api/{version}/users/{userId}")
    io.reactivex.Observable<Response<DataUser>> getUser(@Header("Yoyo-Token") String authHeader, @Path("version") String version, @Path("userId") String id,
            @Query("trigger") String trigger);

    @GET("/api/{version}/android-pay/generate")
    io.reactivex.Observable<String> generateAndroidPayToken(@Header("Yoyo-Token") String authHeader, @Path("version") String version);

    @GET("/api/{version}/users/{userId}/payments/methods/")
    io.reactivex.Observable<Response<DataPaymentSources>> getPaymentSources(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id,
            @Query("trigger") String trigger, @Query("features") String features);

    @GET("/api/{version}/payments/providers/")
    io.reactivex.Observable<Response<DataPaymentProviders>> getPaymentProviders(@Path("version") String version);

    /**
     * Same PUT path as updateUserDetails, but this call also sends trigger as a query parameter,
     * which is dropped when null.
     */
    @PUT("/api/{version}/users/{userId}")
    io.reactivex.Observable<Response<DataUser>> updateDeviceToken(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Query("trigger") String trigger, @Body BodyDeviceToken deviceToken);

    @GET("/api/{version}/users/{userId}/balances")
    io.reactivex.Observable<Response<DataBalances>> getBalances(@Header("Yoyo-Token") String authHeader, @Path("version") String version, @Path("userId") String id,
            @Query("trigger") String trigger);

    @GET("/api/{version}/users/{userId}/discounts")
    io.reactivex.Observable<Response<DataDiscounts>> getDiscounts(@Header("Yoyo-Token") String authHeader, @Path("version") String version, @Path("userId") String id,
            @Query("trigger") String trigger, @Query("retailer_pk") Integer retailerId);

    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/payments/cards/google-pay/")
    io.reactivex.Observable<ResponseWithMeta<DataPaymentSources, MetaDate>> addGooglePayCard(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyGooglePay body);


    @POST("/api/{version}/users/{userId}/preferences/bulk-update/")
    io.reactivex.Completable updateUserPreferences(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyUserPreference body);

    @GET("/api/{version}/users/{userId}/referral-campaigns")
    io.reactivex.Observable<Response<DataReferralCampaigns>> getReferralCampaigns(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @Headers("Content-Type:application/json")
    @PUT("/api/{version}/users/{userId}/refer/{campaignId}")
    io.reactivex.Observable<Response<DataReferralBranch>> joinReferralCampaign(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Path("campaignId") int campaignId);

    @POST("/api/{version}/users/{userId}/referral/")
    io.reactivex.Observable<Response<DataUser>> addReferral(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyUserAddReferral body);

    @Headers("Content-Type:application/json")
    @PUT("/api/{version}/users/{userId}/preferences/opt-in-marketing")
    io.reactivex.Observable<Response<DataMarketingOptIn>> optInMarketing(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @GET("/api/{version}/users/{userId}/preferences/status/")
    io.reactivex.Observable<Response<DataMarketingOptIn>> getMarketingOptInStatus(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @GET("/api/{version}/users/{userId}/content-flags")
    io.reactivex.Observable<Response<DataContentFlags>> getContentFlags(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @DELETE("/api/{version}/users/{userId}/content-flags/{contentFlagId}/")
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataContentFlags>> deleteContentFlag(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Path("contentFlagId") String contentFlagId);

    /**
     * This path carries no userId, so the transaction is looked up by voucherId alone.
     */
    @GET("/api/{version}/integrations/pbba/transactions/{voucherId}")
    io.reactivex.Observable<Response<DataPbbaPaymentStatus>> getPbbaPaymentStatus(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("voucherId") long voucherId);

    @GET("/api/{version}/customer_support/categories")
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataCategory>> getSupportCategories(@Header("Yoyo-Token") String authHeader, @Path("version") String version);

    @GET("/api/{version}/customer_support/tags")
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataTags>> getSupportTags(@Header("Yoyo-Token") String authHeader, @Path("version") String version);

    @GET("/api/{version}/customer_support/popular_articles")
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Observable<Response<DataPopularArticles>> getPopularArticles(@Header("Yoyo-Token") String authHeader, @Path("version") String version);

    /**
     * The pending and accept calls use DataTerms and BodyTerms. The calls on the bare
     * terms-and-conditions path use the V2 types, and the two sets are not interchangeable.
     */
    @GET("/api/{version}/users/{userId}/terms-and-conditions/pending")
    io.reactivex.Observable<ResponseWithMeta<DataTerms, MetaDate>> getPendingTerms(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId);

    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/terms-and-conditions/accept")
    io.reactivex.Observable<ResponseWithMeta<DataTerms, MetaDate>> acceptTerms(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Body BodyTerms body);

    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    @POST("/api/{version}/users/{userId}/loyalty-cards/merge")
    io.reactivex.Observable<Response<DataRetailerLoyaltyStats>> mergeLoyaltyCards(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Body BodyLoyaltyCard
                                                                         body);

    @GET("/api/{version}/users/{userId}/feedback/")
    io.reactivex.Observable<Response<DataUserFeedback>> getUserFeedback(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    @Headers("Content-Type:application/json")
    @PUT("/api/{version}/users/{userId}/feedback/{feedbackId}")
    io.reactivex.Completable updateUserFeedback(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Path("feedbackId") int feedbackId, @Body BodyUserFeedback bodyUserFeedback);

    @DELETE("/api/{version}/users/{userId}/feedback/{feedbackId}")
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    io.reactivex.Completable deleteUserFeedback(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Path("feedbackId") int feedbackId);

    @GET("/api/{version}/users/{userId}/activity-feed")
    io.reactivex.Observable<Response<DataActivity>> getActivityFeed(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id);

    /**
     * Shares its path and POST method with sendVoucherShare. This call sends no body and reads a
     * DataBranchUrl, while sendVoucherShare sends a BodyShareVoucher.
     */
    @Headers({
            "Content-Type:text/plain",
            "Content-Length:0"
    })
    @POST("/api/{version}/users/{userId}/vouchers/{voucherId}/share/")
    io.reactivex.Observable<Response<DataBranchUrl>> createVoucherShareUrl(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Path("voucherId") long voucherId);

    @Headers({
            "Content-Type:application/json",
            "Content-Length:0"
    })
    @POST("/api/{version}/users/{userId}/vouchers/{voucherId}/share/")
    io.reactivex.Completable sendVoucherShare(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Path("voucherId") long voucherId, @Body BodyShareVoucher body);

    /**
     * This path has no {version} segment, so no version argument is taken; validateThreeDsSession
     * is the other call built this way. Accept is fixed to JSON for this call only.
     */
    @Headers({
            "Content-Type:application/json",
            "Content-Length:0",
            "Accept:application/json"
    })
    @POST("/api/web/activate/{token_id}")
    io.reactivex.Completable activateWebToken(@Header("Yoyo-Token") String authHeader, @Path("token_id") String tokenId);

    @POST("/api/{version}/users/{userId}/verify-password/")
    io.reactivex.Completable verifyPassword(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyPassword password);

    @POST("/api/{version}/users/{userId}/points/{rewardId}/redeem")
    io.reactivex.Observable<Response<DataVouchers>> redeemPointsReward(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String userId, @Path("rewardId") String rewardId, @Body BodyEnabled bodyEnabled);

    /**
     * Unlike the other ResponseWithMeta calls, the meta type here is MetaApiVersion rather than
     * MetaDate.
     */
    @GET("/api/{version}/users/{userId}/preferences")
    io.reactivex.Observable<ResponseWithMeta<DataUserPreferences, MetaApiVersion>> getUserPreferences(@Header("Yoyo-Token") String authHeader,
            @Path("version") String version, @Path("userId") String userId);

    @GET("/api/{version}/users/{userId}/terms-and-conditions")
    io.reactivex.Observable<ResponseWithMeta<DataTermsV2, MetaDate>> getTermsAndConditions(@Header("Yoyo-Token") String authHeader,
            @Path("version") String version, @Path("userId") String userId);

    /**
     * Posts to the bare terms-and-conditions path with BodyTermsV2. acceptTerms uses the separate
     * accept path with BodyTerms.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/terms-and-conditions")
    io.reactivex.Observable<ResponseWithMeta<DataTermsV2, MetaDate>> postTermsAndConditions(@Header("Yoyo-Token") String authHeader,
            @Path("version") String version, @Path("userId") String userId, @Body BodyTermsV2 body);

    @Headers("Content-Type:application/json")
    @POST("/api/{version}/integrations/pbba/payments")
    io.reactivex.Observable<Response<DataPbbaPayment>> createPbbaPayment(@Header("Yoyo-Token") String authHeader,
            @Path("version") String version, @Body BodyIAPPbba body);

    /**
     * The reply is read as a bare DataSwitchCharge, not wrapped in Response like most calls here.
     */
    @POST("/api/{version}/payments/init-card-create")
    io.reactivex.Single<DataSwitchCharge> initCardCreate(@Header("Yoyo-Token") String authHeader, @Path("version") String version, @Body BodyProvider provider);

    /**
     * The path parameter name contains hyphens and must match the placeholder exactly. outlet_id
     * is dropped when null.
     */
    @GET("/api/integrations/checkout/validate-threeds-session/{validate-threeds-session}")
    io.reactivex.Single<Response<DataPaymentSources>> validateThreeDsSession(@Header("Yoyo-Token") String authHeader,
            @Path("validate-threeds-session") String validateSessionThreeDs, @Query("outlet_id") String outletId);

    @POST("/api/{version}/users/{userId}/verificationemail/")
    io.reactivex.Completable sendEmailVerification(@Header("Yoyo-Token") String authHeader, @Path("version") String version,
            @Path("userId") String id, @Body BodyEmailVerification emailstring);

    final class RedeemDefaults
    {
        /**
         * Static helper that fills in the default for bodyEnabled and then calls the interface
         * method. The mask marks which arguments the caller left out, but only the bodyEnabled bit
         * has any effect.
         */
        public static io.reactivex.Observable redeemPointsReward(YoyoApi yoyoApi, String authHeader, String version, String userId, String rewardId, BodyEnabled bodyEnabled,
                int mask, Object handler)
        {
            // A non-null handler is never accepted, so such a call fails before any request is
            // built.
            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in " +
                        "this target, function: redeemPointsReward");
            else
            {
                // Bit 0x10 is bit 4. Counting authHeader as bit 0, that bit belongs to the fifth
                // argument, bodyEnabled. When it is set, the passed body is dropped and
                // BodyEnabled(true) is sent instead; no other bit is read. Example: mask 0x10 with
                // a null body sends BodyEnabled(true), while mask 0 sends whatever body was
                // passed, null included.
                if ((mask & 0x10) != 0)
                    bodyEnabled = new BodyEnabled(true);
                return yoyoApi.redeemPointsReward(authHeader, version, userId, rewardId, bodyEnabled);

            }
        }
    }
}
