/*
 * Retrofit endpoint that posts a switch payments body as JSON to the instruments path and emits
 * one SwitchResponse as a Single.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.body.BodySwitchPayments;
import com.norrarex.lib.io.model.yoyo.response.SwitchResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SwitchPaymentsService {

	@Headers({"Content-Type:application/json"})
	@POST("/v2/instruments")
	Single<SwitchResponse> postSwitchPayments(@Body BodySwitchPayments bodySwitchPayments);
}
