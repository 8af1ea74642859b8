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

/**
 * Builds Google Pay API JSON requests, launches the payment sheet and turns the returned
 * PaymentData into a BodyGooglePay.
 */
public final class GooglePayHelper implements PaymentHelper {
    private final Activity activity;
    private final Map<String, String> tokenParameters;

    @Inject
    public GooglePayHelper(Activity activity2) {
        this.activity = activity2;
        this.tokenParameters = new TokenParameters();
    }

    private final JSONObject buildBaseRequest() throws JSONException {
        // Version 2.0 base shared by both the readiness request and the payment data request.
        JSONObject put = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
        return put;
    }

    public final JSONObject buildDirectTokenization() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", "DIRECT");
        // DIRECT tokenization: the map supplies protocolVersion and publicKey for the returned
        // token.
        jSONObject.put("parameters", new JSONObject(this.tokenParameters));
        return jSONObject;
    }

    private final JSONObject buildCardPaymentMethod() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", "CARD");
        JSONObject jSONObject2 = new JSONObject();
        JSONArray jSONArray = new JSONArray(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
        jSONObject2.put("allowedAuthMethods", jSONArray);
        String[] objArr = {"AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"};
        JSONArray jSONArray2 = new JSONArray(Arrays.asList(objArr));
        jSONObject2.put("allowedCardNetworks", jSONArray2);
        jSONObject2.put("billingAddressRequired", true);
        jSONObject2.put("billingAddressParameters", new JSONObject().put("format", "MIN"));
        jSONObject.put("parameters", jSONObject2);
        return jSONObject;
    }

    /**
     * Only the payment data request carries the tokenization specification; the readiness request
     * uses the bare card method.
     */
    private final JSONObject buildCardPaymentMethodWithToken() throws JSONException {
        JSONObject jSONObject = buildCardPaymentMethod();
        jSONObject.put("tokenizationSpecification", buildDirectTokenization());
        return jSONObject;
    }

    private final JSONObject buildIsReadyToPayRequest() {
        try {
            JSONObject buildBaseRequest = buildBaseRequest();
            buildBaseRequest.put("allowedPaymentMethods", new JSONArray().put(buildCardPaymentMethod()));
            return buildBaseRequest;
        } catch (Throwable thrown) {
            // JSON failures surface unchecked to requestPayment instead of being swallowed, unlike
            // buildPaymentDataRequest.
            throw rethrow(thrown);
        }
    }

    private final JSONObject buildMerchantInfo() throws JSONException {
        JSONObject put = new JSONObject().put("merchantName", "Example Merchant");
        return put;
    }

    private final JSONObject buildTransactionInfo() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // A zero total marked FINAL, so the sheet shows no amount to pay.
        jSONObject.put("totalPrice", "0.00");
        jSONObject.put("totalPriceStatus", "FINAL");
        // Country and currency follow the device default locale. A null currency code makes
        // JSONObject.put drop the key.
        Locale locale = Locale.getDefault();
        jSONObject.put("countryCode", locale.getCountry());
        NumberFormat instance = NumberFormat.getCurrencyInstance();
        Currency currency = instance.getCurrency();
        jSONObject.put("currencyCode", currency != null ? currency.getCurrencyCode() : null);
        jSONObject.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return jSONObject;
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

    private final String stripMaskPrefix(String str) {
        // Removes the four-bullet mask plus six-per-em space, so "•••• 1234" becomes "1234". Every
        // occurrence is removed; other text is untouched.
        if (str.contains("\u2022\u2022\u2022\u2022\u2006")) {
            return str.replace("\u2022\u2022\u2022\u2022\u2006", "");
        }
        return str;
    }

    @Override
    public void requestPayment() {
        // 3 selects the Google Pay test environment, 1 production
        int environment2 = Intrinsics.areEqual("production", Environment.SANDBOX.getLabel()) ? 3 : 1;
        Wallet.WalletOptions.Builder options = new Wallet.WalletOptions.Builder().setEnvironment(environment2);
        Wallet.WalletOptions build = options.build();
        Activity activity2 = this.activity;
        // Throws when no activity was injected, whereas the install checks below just return
        // false.
        Intrinsics.checkNotNull(activity2);
        final PaymentsClient paymentsClient = Wallet.getPaymentsClient(activity2, build);
        JSONObject buildPaymentDataRequest = buildPaymentDataRequest();
        final PaymentDataRequest fromJson = PaymentDataRequest.fromJson(buildPaymentDataRequest.toString());
        JSONObject buildIsReadyToPayRequest = buildIsReadyToPayRequest();
        // The payment sheet is started only after the readiness task succeeds. Its outcome arrives
        // in the activity's onActivityResult under request code 1040.
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(buildIsReadyToPayRequest.toString())).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public final void onComplete(Task<Boolean> it) {
                if (it.isSuccessful()) {
                    PaymentDataRequest request = fromJson;
                    if (request != null) {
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
            return ContextExtensionsKt.isAppInstalled(activity2, "com.samsung.android.spayfw");
        }
        return false;
    }

    @Override
    public boolean isGooglePayInstalled() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            return ContextExtensionsKt.isAppInstalled(activity2, "com.google.android.apps.walletnfcrel");
        }
        return false;
    }

    @Override
    public BodyGooglePay toGooglePayBody(PaymentData paymentData) {
        // Null PaymentData, or any missing or malformed key below, yields null rather than a
        // partial body.
        String json = paymentData != null ? paymentData.toJson() : null;
        if (json != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(json).getJSONObject("paymentMethodData");
                String string = jSONObject2.getJSONObject("tokenizationData").getString("token");
                // The token is itself a JSON string, and intermediateSigningKey inside it is
                // another JSON string, so each is parsed again.
                JSONObject jSONObject3 = new JSONObject(string);
                String string2 = jSONObject3.getString("intermediateSigningKey");
                JSONObject jSONObject = new JSONObject(string2);
                JSONArray jSONArray2 = jSONObject.getJSONArray("signatures");
                ArrayList<String> arrayList2 = new ArrayList<>();
                int length = jSONArray2.length();
                int i = 0;
                while (i < length) {
                    Object obj = jSONArray2.get(i);
                    String str5 = "";
                    // Non-string signature entries become "", keeping the list the same length as
                    // the JSON array.
                    if (!(obj instanceof String)) {
                        obj = null;
                    }
                    String str6 = (String) obj;
                    if (str6 != null) {
                        str5 = str6;
                    }
                    arrayList2.add(str5);
                    i++;
                }
                JSONObject jSONObject4 = jSONObject2.getJSONObject("info");
                JSONObject jSONObject5 = jSONObject4.getJSONObject("billingAddress");
                String string3 = jSONObject4.getString("cardNetwork");
                String string4 = jSONObject5.getString("countryCode");
                if (string4 == null) {
                    string4 = "";
                }
                String string5 = jSONObject5.getString("postalCode");
                if (string5 == null) {
                    string5 = "";
                }
                String string6 = jSONObject2.getString("description");
                if (string6 == null) {
                    string6 = "";
                }
                String stripMaskPrefix = stripMaskPrefix(string6);
                // Additional data: card network, billing country and postcode, and the description
                // without its mask.
                BodyAdditionalCardData bodyAdditionalCardData = new BodyAdditionalCardData(string3, string4, string5, stripMaskPrefix);
                String string7 = jSONObject3.getString("protocolVersion");
                String string8 = jSONObject3.getString("signature");
                String string9 = jSONObject3.getString("signedMessage");
                String string10 = jSONObject.getString("signedKey");
                BodyIntermediateSigningKey bodyIntermediateSigningKey = new BodyIntermediateSigningKey(string10, arrayList2);
                BodyEncryptedCardData bodyEncryptedCardData = new BodyEncryptedCardData(string7, string8, string9, bodyIntermediateSigningKey);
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
        throw (T) thrown;
    }
}
