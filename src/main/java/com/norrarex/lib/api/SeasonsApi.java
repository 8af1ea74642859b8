/*
 * Retrofit describes the season endpoints for a user at one retailer: listing seasons, fetching
 * one, and claiming a reward. Each call takes the Yoyo-Token header and {version}, and shopperId
 * fills {retailer_pk}. Both reads decode into the same DataSeason type.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.lib.io.model.yoyo.data.DataSeason;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SeasonsApi {

    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/seasons/")
    Observable<Response<DataSeason>> listSeasons(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("retailer_pk") int shopperId);

    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/seasons/{id}")
    Observable<Response<DataSeason>> getSeason(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("retailer_pk") int shopperId,
            @Path("id") String seasonId);

    /**
     * The claim is a POST with no body, so the fixed Content-Length 0 and JSON Content-Type are
     * the only entity headers. Both ids go into the path as strings.
     */
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    @POST("/api/{version}/users/{userId}/retailers/{retailer_pk}/seasons/{id}/claim/{reward_pk}")
    Observable<Response<DataClaimSeasonReward>> claimSeasonReward(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("retailer_pk") int shopperId,
            @Path("id") String seasonId,
            @Path("reward_pk") String rewardId);
}
