/*
 * Retrofit describes the account and session endpoints. Registration, login, loyalty stats,
 * password reset and the Facebook account check send no Yoyo-Token. Session refresh and logout
 * need one. Session calls return a ResponseWithMeta pairing DataCreateSession with a MetaDate,
 * while logout and the reset request are Completables that carry no payload.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyTimestamp;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFacebook;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegisterLogin;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.io.model.yoyo.data.DataFacebookAccountExists;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Registration and login post the same BodyUserRegisterLogin type to different paths and
     * decode the same session result.
     */
    @POST("/api/{version}/users")
    Observable<ResponseWithMeta<DataCreateSession, MetaDate>> registerUser(
            @Path("version") String version,
            @Body BodyUserRegisterLogin registerUserRequest);

    @POST("/api/{version}/users/sessions")
    Observable<ResponseWithMeta<DataCreateSession, MetaDate>> loginUser(
            @Path("version") String version,
            @Body BodyUserRegisterLogin loginUserRequest);

    /**
     * The current session is refreshed by a PUT on sessions/current, authenticated by the header
     * token, with a BodyTimestamp body.
     */
    @PUT("/api/{version}/users/sessions/current")
    Observable<ResponseWithMeta<DataCreateSession, MetaDate>> refreshSession(
            @Header("Yoyo-Token") String token,
            @Path("version") String version,
            @Body BodyTimestamp body);

    /**
     * The token that authenticates the call and the session being deleted are separate arguments.
     * As a Completable, it only signals success or an error.
     */
    @DELETE("/api/{version}/users/sessions/{sessionToken}")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    io.reactivex.Completable logoutUser(
            @Header("Yoyo-Token") String token,
            @Path("version") String version,
            @Path("sessionToken") String sessionToken);

    /**
     * The card barcode and verification code are query parameters on a GET, so they appear in the
     * request URL.
     */
    @GET("/api/{version}/loyalty/barcode-user-stats")
    Observable<Response<DataRetailerLoyaltyStats>> getLoyaltyStats(
            @Path("version") String version,
            @Query("card_barcode") String cardBarcode,
            @Query("card_verification_code") String cardVerificationString);

    /**
     * The Completable completes once the server accepts the email body, and it yields nothing
     * else.
     */
    @POST("/api/{version}/users/password-reset-request")
    io.reactivex.Completable requestPasswordReset(
            @Path("version") String version,
            @Body BodyEmail resetPasswordRequest);

    @POST("/api/{version}/users/facebook/check-account-exists")
    Observable<ResponseWithMeta<DataFacebookAccountExists, MetaDate>> checkFacebookAccount(
            @Path("version") String version,
            @Body BodyUserFacebook facebookAccountExistsRequest);
}
