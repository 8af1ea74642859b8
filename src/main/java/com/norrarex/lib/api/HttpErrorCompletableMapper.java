/*
 * Turns a failed Completable's error into a YoyoException when it is a Retrofit HttpException,
 * decoding the error body with the shared RetrofitHolder Retrofit. Any other error passes through
 * unchanged.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

final class HttpErrorCompletableMapper<T, R> implements Function<Throwable, CompletableSource> {

	public static final HttpErrorCompletableMapper INSTANCE = new HttpErrorCompletableMapper();

	@Override
	public final CompletableSource apply(Throwable error) {
		error.printStackTrace();
		Completable result;
		if (error instanceof HttpException) {
			try {
                ResponseError responseError;
                // With no raw response, the YoyoException carries a null ResponseError but still
                // keeps the HTTP message and status code.
                if (((HttpException) error).response() != null) {
					Retrofit errorRetrofit = RetrofitHolder.getRetrofit();
					Response errorResponse = ((HttpException) error).response();
					Objects.requireNonNull(errorResponse);
					responseError = HttpErrorParser.parseError(errorRetrofit, errorResponse);
				} else {
					responseError = null;
				}

				result = Completable.error(new YoyoException(responseError, ((HttpException) error).message(), ((HttpException) error).code()));
			} catch (IOException parseException) {
				// If the error body cannot be read or converted, the original HttpException is
				// re-emitted instead.
				result = Completable.error(error);
			}
		} else {
			result = Completable.error(error);
		}

		return result;
	}
}
