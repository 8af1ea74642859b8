/*
 * Adds HTTP error handling to RxJava Completable, Observable and Single streams. Each failure is
 * printed, and an HttpException is replaced by a YoyoException holding the decoded error body,
 * message and status code. parseError does the decoding through the given Retrofit's ResponseError
 * converter. The $default variants supply RetrofitHolder's shared Retrofit, which is null until
 * RetrofitHolder.init has run.
 */
package com.norrarex.lib.api;

import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class HttpErrorParser {

	public static final Completable parseCompletableError(Completable $this$onHttpErrorParseBody) {
		// Unlike the other two methods, this takes no Retrofit argument; the mapper always decodes
		// with RetrofitHolder.getRetrofit().
		Completable completable = $this$onHttpErrorParseBody.onErrorResumeNext(HttpErrorCompletableMapper.INSTANCE);

		return completable;
	}

	public static final <T> Observable<T> parseObservableError(Observable<T> $this$onHttpErrorParseBody, Retrofit retrofit) {

		// Only the error path is changed; items and completion pass through as they are.
		return $this$onHttpErrorParseBody.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
			@Override
			public final ObservableSource<T> apply(Throwable error) {
				// Every error is printed to standard error before mapping, whatever its type.
				error.printStackTrace();
				Observable<T> result;
				if (error instanceof HttpException) {
					try {
                        ResponseError e;
                        if (((HttpException) error).response() != null) {
							Retrofit errorRetrofit = retrofit;
							Response errorResponse = ((HttpException) error).response();
							Objects.requireNonNull(errorResponse);
							e = HttpErrorParser.parseError(errorRetrofit, errorResponse);
						} else {
							e = null;
						}

						// Example: a 400 whose body converts to a ResponseError becomes
						// YoyoException(thatError, the HTTP message, 400).
						result = Observable.error(new YoyoException(e, ((HttpException) error).message(), ((HttpException) error).code()));
					} catch (IOException parseException) {
						result = Observable.error(error);
					}
				} else {
					result = Observable.error(error);
				}

				return result;
			}
		});
	}

	/**
	 * Same mapping as parseObservableError, applied to a Single.
	 */
	public static final <T> Single<T> parseSingleError(Single<T> $this$onHttpErrorParseBody, Retrofit retrofit) {

		Single<T> mapped = $this$onHttpErrorParseBody.onErrorResumeNext(new Function<Throwable, SingleSource<T>>() {
			@Override
			public final SingleSource<T> apply(Throwable error) {
				error.printStackTrace();
				Single<T> result;
				if (error instanceof HttpException) {
					try {
                        ResponseError e;
                        if (((HttpException) error).response() != null) {
							Retrofit errorRetrofit = retrofit;
							Response errorResponse = ((HttpException) error).response();
							Objects.requireNonNull(errorResponse);
							e = HttpErrorParser.parseError(errorRetrofit, errorResponse);
						} else {
							e = null;
						}

						result = Single.error(new YoyoException(e, ((HttpException) error).message(), ((HttpException) error).code()));
					} catch (IOException parseException) {
						result = Single.error(error);
					}
				} else {
					result = Single.error(error);
				}

				return result;
			}
		});

		return mapped;
	}

	// Falls back to the shared Retrofit instance when bit 1 of the mask is set.
	public static Observable parseObservableError$default(Observable source, Retrofit retrofit, int mask, Object marker) {

		if ((mask & 1) != 0) {
			retrofit = RetrofitHolder.getRetrofit();
		}

		return parseObservableError(source, retrofit);
	}

	// Falls back to the shared Retrofit instance when bit 1 of the mask is set.
	public static Single parseSingleError$default(Single source, Retrofit retrofit, int mask, Object marker) {

		if ((mask & 1) != 0) {
			retrofit = RetrofitHolder.getRetrofit();
		}

		return parseSingleError(source, retrofit);
	}

	/**
	 * Asks the Retrofit instance for its body converter for ResponseError and applies it to the
	 * response's error body; throws IOException when reading or conversion fails.
	 */
	public static final ResponseError parseError(Retrofit $this$parseError, Response<?> response) throws IOException {
		Converter converter = $this$parseError.responseBodyConverter(ResponseError.class, ResponseError.class.getAnnotations());
		Object converted = converter.convert(response.errorBody());
		// A converted value of any other type, or null, yields null rather than a cast failure.
		return (ResponseError) (converted instanceof ResponseError ? converted : null);
	}
}
