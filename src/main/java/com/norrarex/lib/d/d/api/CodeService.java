/*
 * Declares one Single call yielding a code string from charge and card details.
 */
package com.norrarex.lib.d.d.api;

public interface CodeService {
    io.reactivex.Single<String> generateCode(String chargeId, String cardNumber, int month, int year, int code);
}
