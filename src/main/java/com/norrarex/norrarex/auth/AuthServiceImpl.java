/*
 * Implements authentication by forwarding each call to the SessionService given at construction,
 * and keeps no results of its own. Sign-up first assembles a RegisterUser from the loose arguments
 * and only then submits it. A Facebook callback manager is held lazily next to the session
 * service.
 */
package com.norrarex.norrarex.auth;

import com.facebook.CallbackManager;
import com.norrarex.lib.app.model.RegisterUser;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AuthServiceImpl implements AuthService {

    private final SessionService sessionRequester;
    /**
     * The factory below runs only when the value is first requested. Kotlin's default lazy mode
     * synchronizes that first creation, so later reads reuse one instance.
     */
    private final Lazy<CallbackManager> callbackManager;

    public AuthServiceImpl(SessionService yoyoSessionRequester) {
        // Throws at once, naming the parameter, when it is null, before either field is set.
        Intrinsics.checkParameterIsNotNull(yoyoSessionRequester, "yoyoSessionRequester");

        callbackManager = LazyKt.lazy(new Function0<CallbackManager>() {
            @Override
            public final CallbackManager invoke() {
                return CallbackManager.Factory.create();
            }
        });
        this.sessionRequester = yoyoSessionRequester;
    }

    @Override
    public Observable<Boolean> validateToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Delegates to the session service's Facebook account check and adds nothing of its own.
        return this.sessionRequester.checkFacebookAccount(token);
    }

    @Override
    public Observable<User> loginWithFacebook(String facebookToken) {
        Intrinsics.checkParameterIsNotNull(facebookToken, "facebookToken");
        // Only the Facebook token is supplied, in the fourth argument position; the first three
        // arguments are null.
        return SessionService.LoginDefaults.login$default(this.sessionRequester,
                null,
                null,
                null,
                facebookToken,
                7,
                null);
    }

    @Override
    public Observable<User> signUp(String email,
                               String password,
                               Date dateOfBirth,
                               String title,
                               String referralCode,
                               String gender,
                               String mobileNumber,
                               String countryCode,
                               String firstName,
                               String lastName,
                               String middleName,
                               String[] registrationSources,
                               String campaignCode,
                               String addressLine) {
        // Only these three parameters are rejected when null; every other argument may be null and
        // is passed on as it is.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        Intrinsics.checkParameterIsNotNull(registrationSources, "registrationSources");
        final SessionService requester = this.sessionRequester;
        // String.valueOf turns a null first or last name into the text "null". A null password
        // yields a null password object rather than an empty one.
        RegisterUser registerUser = new RegisterUser(new YoyoName(String.valueOf(firstName), String.valueOf(lastName)),
                new YoyoEmail(email),
                password != null ? new YoyoPassword(password) : null,
                dateOfBirth);
        registerUser.setMobileNumber(mobileNumber);
        registerUser.setCountryCode(countryCode);
        registerUser.setGender(gender);
        registerUser.setReferralCode(referralCode);
        registerUser.setMiddleName(middleName);
        registerUser.setTitle(title);
        // The registration sources array is stored through the interests setter.
        registerUser.setInterests(registrationSources);
        registerUser.setCampaignCode(campaignCode);
        registerUser.setAddressLine(addressLine);
        Unit unit = Unit.INSTANCE;
        // All optional fields are set before this call because the assembled user is what the
        // session service receives.
        return requester.loginWithAccount(registerUser);
    }

}
