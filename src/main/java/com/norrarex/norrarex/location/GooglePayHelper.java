/*
 * Drives Google Pay through the Wallet API. It builds version 2 JSON requests, first checking
 * readiness with a plain card method and then launching the payment sheet with a request that adds
 * direct tokenization from TokenParameters. It also turns the returned PaymentData JSON into a
 * BodyGooglePay body. Install checks look up wallet apps by package name on the held Activity.
 */
package com.norrarex.norrarex.location;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.norrarex.lib.io.model.yoyo.body.BodyAdditionalCardData;
import com.norrarex.lib.io.model.yoyo.body.BodyEncryptedCardData;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.body.BodyIntermediateSigningKey;
import com.norrarex.norrarex.brand.SecretKeys.Environment;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayHelper implements PaymentHelper {
    private final Activity activity;
    /**
     * Holds protocolVersion and publicKey; buildDirectTokenization serializes it as the DIRECT
     * tokenization parameters.
     */
    private final Map<String, String> tokenParameters;

    @Inject
    public GooglePayHelper(Activity activity) {
        this.activity = activity;
        this.tokenParameters = new TokenParameters();
    }

    private final JSONObject buildBaseRequest() throws JSONException {
        // Base shared by the readiness and payment data requests, which differ only in the fields
        // added afterwards.
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    public final JSONObject buildDirectTokenization() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", "DIRECT");
        jSONObject.put("parameters", new JSONObject(this.tokenParameters));
        return jSONObject;
    }

    private final JSONObject buildCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        JSONObject cardParameters = new JSONObject();
        // Accepts both plain card numbers and device tokens. Requiring a minimal billing address
        // is what lets toGooglePayBody read billingAddress countryCode and postalCode later.
        JSONArray allowedAuthMethods = new JSONArray(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
        cardParameters.put("allowedAuthMethods", allowedAuthMethods);
        String[] cardNetworks = {"AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"};
        JSONArray allowedCardNetworks = new JSONArray(Arrays.asList(cardNetworks));
        cardParameters.put("allowedCardNetworks", allowedCardNetworks);
        cardParameters.put("billingAddressRequired", true);
        cardParameters.put("billingAddressParameters", new JSONObject().put("format", "MIN"));
        cardPaymentMethod.put("parameters", cardParameters);
        return cardPaymentMethod;
    }

    /**
     * Only the payment data request carries the tokenization spec; the readiness request uses the
     * bare card method.
     */
    private final JSONObject buildCardPaymentMethodWithToken() throws JSONException {
        JSONObject cardPaymentMethod = buildCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", buildDirectTokenization());
        return cardPaymentMethod;
    }

    private final JSONObject buildIsReadyToPayRequest() {
        try {
            JSONObject buildBaseRequest = buildBaseRequest();
            buildBaseRequest.put("allowedPaymentMethods", new JSONArray().put(buildCardPaymentMethod()));
            return buildBaseRequest;
        } catch (Throwable thrown) {
            // Rethrows any JSONException unchanged as an undeclared exception, so this method
            // needs no throws clause.
            throw rethrow(thrown);
        }
    }

    private final JSONObject buildMerchantInfo() throws JSONException {
        return new JSONObject().put("merchantName", "Example Merchant");
    }

    private final JSONObject buildTransactionInfo() throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        // The price is fixed at 0.00 with FINAL status, so the sheet shows no amount to pay.
        transactionInfo.put("totalPrice", "0.00");
        transactionInfo.put("totalPriceStatus", "FINAL");
        Locale locale = Locale.getDefault();
        // Country and currency come from the device default locale. For example, a UK locale gives
        // "GB" and "GBP". With org.json, putting a null currency removes the key rather than
        // writing null.
        transactionInfo.put("countryCode", locale.getCountry());
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
        Currency currency = currencyFormat.getCurrency();
        transactionInfo.put("currencyCode", currency != null ? currency.getCurrencyCode() : null);
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return transactionInfo;
    }

    private final JSONObject buildPaymentDataRequest() {
        try {
            JSONObject buildBaseRequest = buildBaseRequest();
            buildBaseRequest.put("allowedPaymentMethods", new JSONArray().put(buildCardPaymentMethodWithToken()));
            buildBaseRequest.put("transactionInfo", buildTransactionInfo());
            buildBaseRequest.put("merchantInfo", buildMerchantInfo());
            return buildBaseRequest;
        } catch (Exception unused) {
            return new JSONObject();
        }
    }

    private final String stripMaskPrefix(String description) {
        if (description.contains("\u2022\u2022\u2022\u2022\u2006")) {
            return description.replace("\u2022\u2022\u2022\u2022\u2006", "");
        }
        return description;
    }

    @Override
    public void requestPayment() {
        // 3 selects the Google Pay test environment, 1 production
        int environment2 = Intrinsics.areEqual("production", Environment.SANDBOX.getLabel()) ? 3 : 1;
        Wallet.WalletOptions.Builder options = new Wallet.WalletOptions.Builder().setEnvironment(environment2);
        Wallet.WalletOptions build = options.build();
        Activity activity2 = this.activity;
        // Throws if no Activity was injected, whereas the install checks return false in that
        // case.
        Intrinsics.checkNotNull(activity2);
        final PaymentsClient paymentsClient = Wallet.getPaymentsClient(activity2, build);
        JSONObject buildPaymentDataRequest = buildPaymentDataRequest();
        final PaymentDataRequest fromJson = PaymentDataRequest.fromJson(buildPaymentDataRequest.toString());
        JSONObject buildIsReadyToPayRequest = buildIsReadyToPayRequest();
        // The payment sheet is requested only after the readiness task finishes. The launch
        // depends on the task succeeding; the Boolean it carries is not read here.
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(buildIsReadyToPayRequest.toString())).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> it) {
                if (it.isSuccessful()) {
                    PaymentDataRequest request = fromJson;
                    if (request != null) {
                        // AutoResolveHelper shows the sheet and delivers the outcome to the
                        // activity's onActivityResult under request code 1040.
                        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), getActivity(), 1040);
                    }
                }
            }
        });
    }

    @Override
    public boolean isSamsungPayInstalled() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            // Checks the fixed Samsung Pay package name on the device.
            return ContextExtensionsKt.isAppInstalled(activity2, "com.samsung.android.spayfw");
        }
        return false;
    }

    @Override
    public boolean isGooglePayInstalled() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            // Checks the fixed Google Wallet package name on the device.
            return ContextExtensionsKt.isAppInstalled(activity2, "com.google.android.apps.walletnfcrel");
        }
        return false;
    }

    @Override
    public BodyGooglePay toGooglePayBody(PaymentData paymentData) {
        // A null PaymentData, or one with no JSON, gives a null body.
        String json = paymentData != null ? paymentData.toJson() : null;
        if (json != null) {
            try {
                JSONObject paymentMethodData = new JSONObject(json).getJSONObject("paymentMethodData");
                // The token is itself a JSON string, and inside it intermediateSigningKey is
                // another JSON string, so each level is parsed separately.
                String token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
                JSONObject tokenJson = new JSONObject(token);
                String intermediateSigningKeyJson = tokenJson.getString("intermediateSigningKey");
                JSONObject intermediateSigningKey = new JSONObject(intermediateSigningKeyJson);
                JSONArray signatureArray = intermediateSigningKey.getJSONArray("signatures");
                ArrayList<String> signatures = new ArrayList<>();
                int length = signatureArray.length();
                int i = 0;
                // Non-string signature entries are stored as "", so the list keeps the array's
                // length and order.
                while (i < length) {
                    Object signatureEntry = signatureArray.get(i);
                    String signature = "";
                    if (!(signatureEntry instanceof String)) {
                        signatureEntry = null;
                    }
                    String signatureString = (String) signatureEntry;
                    if (signatureString != null) {
                        signature = signatureString;
                    }
                    signatures.add(signature);
                    i++;
                }
                // org.json getters throw JSONException on a missing key. Any absent field here or
                // below ends in the catch and gives null, never a partial body.
                JSONObject info = paymentMethodData.getJSONObject("info");
                JSONObject billingAddress = info.getJSONObject("billingAddress");
                String cardNetwork = info.getString("cardNetwork");
                String countryCode = billingAddress.getString("countryCode");
                if (countryCode == null) {
                    countryCode = "";
                }
                String postalCode = billingAddress.getString("postalCode");
                if (postalCode == null) {
                    postalCode = "";
                }
                String maskedDescription = paymentMethodData.getString("description");
                if (maskedDescription == null) {
                    maskedDescription = "";
                }
                // Masking bullets are stripped before the description is sent as card data.
                String cardDescription = stripMaskPrefix(maskedDescription);
                BodyAdditionalCardData bodyAdditionalCardData = new BodyAdditionalCardData(cardNetwork, countryCode, postalCode, cardDescription);
                String protocolVersion = tokenJson.getString("protocolVersion");
                String tokenSignature = tokenJson.getString("signature");
                String signedMessage = tokenJson.getString("signedMessage");
                String signedKey = intermediateSigningKey.getString("signedKey");
                BodyIntermediateSigningKey bodyIntermediateSigningKey = new BodyIntermediateSigningKey(signedKey, signatures);
                BodyEncryptedCardData bodyEncryptedCardData = new BodyEncryptedCardData(protocolVersion, tokenSignature, signedMessage, bodyIntermediateSigningKey);
                return new BodyGooglePay(bodyEncryptedCardData, bodyAdditionalCardData);
            } catch (JSONException unused) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable pass without a throws clause. The return type
        // is never produced; it lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
