/*
 * Generates a code for a charge. It waits for the cached user, posts the charge id, the user's
 * full name and the card details to the switch payments service, and returns the response id. The
 * service is created lazily once per repository.
 */
package com.norrarex.lib.d.d.impl;

import com.norrarex.lib.api.SwitchPaymentsService;
import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.CodeService;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodySwitchPayments;
import com.norrarex.lib.io.model.yoyo.response.SwitchResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SwitchPaymentsRepository implements CodeService {
    private final Lazy serviceLazy = LazyKt.lazy(SwitchServiceProvider.INSTANCE);

    private SwitchPaymentsService getService() {
        return (SwitchPaymentsService) serviceLazy.getValue();
    }

    @Override
    public Single<String> generateCode(String chargeId, String cardNumber, int month, int year, int code) {
        // getUserOnce supplies the user, and its error or absence stops the chain before any post
        // is made.
        return AppDataCache.INSTANCE.getUserOnce()
                .flatMap(new Function<User, SingleSource<? extends SwitchResponse>>() {
                    @Override
                    public final SingleSource<? extends SwitchResponse> apply(User it) {
                        // The full name is the first name, a space, then the last name, so "Ann"
                        // and "Lee" give "Ann Lee". Java string concatenation writes a null part
                        // as "null".
                        return getService().postSwitchPayments(new BodySwitchPayments(chargeId, (it.getFirstName() + " ") + it.getLastName(), cardNumber, month, year, code));
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(SwitchIdMapper.INSTANCE);
    }
}
