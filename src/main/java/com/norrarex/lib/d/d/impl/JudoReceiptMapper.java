/*
 * Sends a built Judo save-card request. It configures a Judo client from the environment
 * properties and returns the saveCard Single, subscribed on the io scheduler, so each request gets
 * its own freshly built client.
 */
package com.norrarex.lib.d.d.impl;

import com.judopay.Judo;
import com.judopay.model.Receipt;
import com.judopay.model.SaveCardRequest;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

final class JudoReceiptMapper implements Function<SaveCardRequest, SingleSource<? extends Receipt>> {
    final EnvironmentProperties propertyManager;

    @Override
    public final SingleSource<? extends Receipt> apply(SaveCardRequest it) {
        // 1 when the build environment is "sandbox", else 0
        Judo judo = new Judo.Builder()
                .setJudoId(propertyManager.getJudoId())
                .setApiToken(propertyManager.getJudoToken())
                .setApiSecret(propertyManager.getJudoSecret())
                .setEnvironment("production".equals("sandbox") ? 1 : 0)
                .build();

        // The app context comes from YoyoSdk, so the SDK must be initialized before this runs.
        // subscribeOn keeps the network save off the caller's thread.
        return judo.getApiService(YoyoSdk.getAppContext())
                .saveCard(it)
                .subscribeOn(Schedulers.io());
    }

    JudoReceiptMapper(EnvironmentProperties propertyManager) {
        this.propertyManager = propertyManager;
    }
}
