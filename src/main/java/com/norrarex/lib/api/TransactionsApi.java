/*
 * Retrofit describes a single authenticated endpoint that fetches one user's transaction by its
 * reference and returns it inside the Response wrapper.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.data.DataDetailedTransaction;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface TransactionsApi {

    @GET("/api/{version}/users/{userId}/transactions/{reference}")
    Observable<Response<DataDetailedTransaction>> getTransaction(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("reference") String reference);
}
