/*
 * Retrofit definition of the versioned locations lookup; it sends the auth token as a Yoyo-Token
 * header and emits the wrapped DataOutlet response.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.data.DataOutlet;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationApi {

	@GET("/api/{version}/locations")
	Observable<Response<DataOutlet>> fetchLocations(@Header("Yoyo-Token") String authToken,
											 @Path("version") String version,
											 @Query("lat") double lat,
											 @Query("long") double longi,
											 @Query("user_lat") Double userLat,
											 @Query("user_long") Double userLong,
											 @Query("radius") Double radius,
											 @Query("search") String search,
											 @Query("retailer_pk") Long retailerPk);
}
