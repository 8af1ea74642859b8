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
     * The argument order differs from createLoginRegisterObservable, so callers must follow this
     * order.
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

    @Override
    public final ObservableSource<? extends BodyUserRegisterLogin> apply(final String pushToken) {
      // One body is built per installation-id emission, using that id as the device id.
      return SecurePreferences.Companion.getInstance(YoyoSdk.getAppContext()).getInstallationIdObservable().map(new Function<String, BodyUserRegisterLogin>() {
        @Override
        public final BodyUserRegisterLogin apply(String devId) {
          String var3 = email;
          String var4 = password;
          String var5 = firstName;
          String var6 = lastName;
          String var7 = gender;
          // Campaign metadata is attached whenever campaignCode is non-null, even when it is
          // empty.
          BodyUserRegisterLogin var2 = new BodyUserRegisterLogin(var3, var4, var5, var6, var7, mobileNumber, countryCode, dateOfBirth, interests, middleName, campaignCode != null ? new BodyUserRegistrationLoginMetadata(campaignCode) : null, addressLine);
          var2.setDeviceId(devId);
          CharSequence var3x = pushToken;
          boolean var4x;
          // An empty token means none was obtained (no FCM provider or a fetch error), so the
          // device token stays unset rather than being sent empty. A null token would throw here.
          if (var3x.length() > 0) {
            var4x = true;
          } else {
            var4x = false;
          }

          if (var4x) {
            String var10001 = pushToken;
            var2.setDeviceToken(new DeviceToken(var10001));
          }

          // uuid and referral code are not constructor arguments, so they are set afterwards. Null
          // values are set as they are.
          var2.setUuid(uuid);
          var2.setReferralCode(referralCode);
          return var2;
        }
      });
    }
  }
