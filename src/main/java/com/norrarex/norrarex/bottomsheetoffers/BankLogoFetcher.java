/*
 * Source for an RxJava Single that downloads a fixed JSON document of bank entries, parses it with
 * Gson into PBBALogo objects and emits them as a list. The download blocks the subscribing thread
 * until it finishes. Any exception from URL building, I/O or parsing goes to onError instead of
 * onSuccess.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.PBBALogo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.net.URL;
import java.nio.charset.Charset;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

final class BankLogoFetcher<T> implements SingleOnSubscribe {
    public static final BankLogoFetcher INSTANCE = new BankLogoFetcher();

    @Override
    public final void subscribe(SingleEmitter subscriber) {
        try {
            URL url = new URL("https://paybybankappcdn.mastercard.co.uk/static/ml/pbba_mr-89c8e9372d52a80ed4f7244038c65904/merchant-lib/banks.json");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = TextStreamsKt.readBytes(url);
            // Decodes the bytes as UTF-8, whatever encoding the server declares.
            String json = new String(bytes, charset);
            PBBALogo[] pbbaLogoList = new Gson().fromJson(json, PBBALogo[].class);
            subscriber.onSuccess(kotlin.collections.ArraysKt.asList(pbbaLogoList));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
