/*
 * Turns a push token into a complete login or registration request body. The user's details are
 * fixed at construction, and apply runs as a flatMap step on the push-token stream. For each token
 * it subscribes to the stored installation id and builds a body from the captured fields, that id
 * and the token. The stream it returns emits one body for each installation id it emits.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.io.model.yoyo.DeviceToken;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegisterLogin;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegistrationLoginMetadata;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;

// Builds the login/register body once the push token and the installation id are known.
final class LoginBodyBuilder<T, R> implements Function<String, ObservableSource<? extends BodyUserRegisterLogin>> {
    /**
     * Captured once per login or registration call and reused unchanged for every body built, so
     * each body carries identical user details.
     */
    final String email;
    final String password;
    final String firstName;
    final String lastName;
    final String gender;
    final String mobileNumber;
    final String countryCode;
    final Date dateOfBirth;
    final String[] interests;
    final String middleName;
    final String campaignCode;
    final String addressLine;
    final String uuid;
    final String referralCode;

    /**
     * The parameter order differs from UserRepository.createLoginRegisterObservable's parameter
     * order, so a new field must be added in the same place in both lists and in the call between
     * them.
     */
    LoginBodyBuilder(String email, String password, String firstName, String lastName, String gender, String mobileNumber, String countryCode, Date dateOfBirth, String[] interests, String middleName, String campaignCode, String addressLine, String uuid, String referralCode) {
      this.email = email;
      this.password = password;
      this.firstName = firstName;
      this.lastName = lastName;
      this.gender = gender;
      this.mobileNumber = mobileNumber;
      this.countryCode = countryCode;
      this.dateOfBirth = dateOfBirth;
      this.interests = interests;
      this.middleName = middleName;
      this.campaignCode = campaignCode;
      this.addressLine = addressLine;
      this.uuid = uuid;
      this.referralCode = referralCode;
    }

    /**
     * Returns an inner stream rather than a body, which is why the caller uses flatMap: the body
     * can only be built once the installation id arrives from SecurePreferences.
     */
    @Override
    public final ObservableSource<? extends BodyUserRegisterLogin> apply(final String pushToken) {
      return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext()).getInstallationIdObservable().map(new Function<String, BodyUserRegisterLogin>() {
        @Override
        public final BodyUserRegisterLogin apply(String devId) {
          // Campaign metadata is wrapped only when a campaign code was given, so a plain login
          // sends null metadata rather than an empty wrapper.
          BodyUserRegisterLogin body = new BodyUserRegisterLogin(email, password, firstName, lastName, gender, mobileNumber, countryCode, dateOfBirth, interests, middleName, campaignCode != null ? new BodyUserRegistrationLoginMetadata(campaignCode) : null, addressLine);
          body.setDeviceId(devId);
          // An empty token, which UserRepository.getPushToken produces when there is no FCM token,
          // leaves the device token unset.
          if (pushToken.length() > 0) {
            body.setDeviceToken(new DeviceToken(pushToken));
          }

          body.setUuid(uuid);
          body.setReferralCode(referralCode);
          return body;
        }
      });
    }
  }
