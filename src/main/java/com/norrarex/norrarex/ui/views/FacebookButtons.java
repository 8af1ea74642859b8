/*
 * Styles a Facebook LoginButton for either the registration or the login screen, and exposes the
 * two permission names as static getters. resizeFacebookButton picks the label from
 * isRegistration, loads the Facebook button icon, enlarges it and sets it as the start drawable,
 * then applies small-space padding on the start, top and bottom edges.
 */
package com.norrarex.norrarex.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.facebook.login.widget.LoginButton;
import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookButtons {
    private static final String EMAIL_PERMISSION = "email";
    private static final String PUBLIC_PROFILE_PERMISSION = "public_profile";

    public static final String getEmailPermission() {
        return EMAIL_PERMISSION;
    }

    public static final String getPublicProfilePermission() {
        return PUBLIC_PROFILE_PERMISSION;
    }

    public static final void resizeFacebookButton(LoginButton loginButton, Resources resources, boolean isRegistration) {
        // A null loginButton or resources throws NullPointerException before the button is
        // touched.
        Intrinsics.checkNotNullParameter(loginButton, "$this$resizeFacebookButton");
        Intrinsics.checkNotNullParameter(resources, "resources");
        if (isRegistration) {
            loginButton.setText(resources.getString(R.string.register_facebook_button_text));
        } else {
            loginButton.setText(resources.getString(R.string.login_facebook_button_text));
        }
        // The two-argument getDrawable overload exists only from Lollipop (API 21), so older
        // versions use the single-argument form.
        Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? resources.getDrawable(R.drawable.com_facebook_button_icon, null) : resources.getDrawable(R.drawable.com_facebook_button_icon);
        Intrinsics.checkNotNullExpressionValue(drawable, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "resources.getDrawable(R.\u2026cebook_button_icon, null)" : "resources.getDrawable(R.\u2026com_facebook_button_icon)");
        // Scales the icon to 1.6 times its intrinsic size, rounded. A 24 by 24 px icon gets bounds
        // of 38 by 38 px (24 × 1.6 = 38.4). setCompoundDrawables draws at these bounds rather than
        // resetting them to the intrinsic size.
        drawable.setBounds(0, 0, Math.round(1.6f * ((float) drawable.getIntrinsicWidth())), Math.round(1.6f * ((float) drawable.getIntrinsicHeight())));
        loginButton.setCompoundDrawables(drawable, null, null, null);
        loginButton.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.space_small));
        loginButton.setPadding(resources.getDimensionPixelSize(R.dimen.space_small), resources.getDimensionPixelSize(R.dimen.space_small), 0, resources.getDimensionPixelSize(R.dimen.space_small));
    }
}
