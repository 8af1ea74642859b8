/*
 * Declares a Retrofit endpoint that posts an alias request as XML and emits the parsed
 * AliasServiceResponse once, as a Single.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.body.BodyAliasServiceRequest;
import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AliasService {

	@Headers({"Content-Type: text/xml"})
	@POST("/upp/jsp/XML_AliasGateway.jsp")
	Single<AliasServiceResponse> postAlias(@Body BodyAliasServiceRequest body);
}
