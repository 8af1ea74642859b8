/*
 * A shared stateless click listener that passes the clicked view to ViewExtensionsKt.hide;
 * SigningActivity attaches it as its snackbar's dismiss action.
 */
package com.norrarex.signuplogin.signing;

import android.view.View;

import com.norrarex.norrarex.utils.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

final class DismissSnackbarClickListener implements View.OnClickListener {
	/**
	 * The listener keeps no state, so one shared instance serves every snackbar.
	 */
	public static final DismissSnackbarClickListener INSTANCE = new DismissSnackbarClickListener();

	DismissSnackbarClickListener() {
	}

	@Override
	public final void onClick(View it) {
		Intrinsics.checkNotNullExpressionValue(it, "it");
		ViewExtensionsKt.hide(it);
	}
}
