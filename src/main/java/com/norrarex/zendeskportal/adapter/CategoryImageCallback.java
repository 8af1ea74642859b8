/*
 * Tints a category row's circular logo with a theme color once Picasso has loaded it; a failed
 * load does nothing beyond a null check on the exception.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;

import com.squareup.picasso.Callback;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.zendeskportal.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryImageCallback implements Callback {
    final View view;

    CategoryImageCallback(final View view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        CircularImageView help_centre_category_image = view
                .findViewById(R.id.help_centre_category_image);
        // The tint goes onto the drawable Picasso has just set, so it only ever runs after a
        // successful load.
        DrawableCompat.setTint(help_centre_category_image.getDrawable(),
                ContextCompat.getColor(view.getContext(), R.color.alligator_primary_lite));
    }

    @Override
    public void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
    }
}
