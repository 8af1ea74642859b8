/*
 * Modal that checks a student verification token and switches between screens named by its string
 * resources: verifying, reverified, verified, link expired and error. Factory.newInstance stores
 * the token in the arguments bundle. onViewCreated reads it back, keeps it in verificationToken
 * and hands it to the injected presenter's verifyToken, or dismisses when it is absent. Each
 * StudentVerificationView callback rewrites the same title, description, button and progress
 * views, found through findCachedView, and sets what the button does. The error retry reuses the
 * stored token, onStop is passed on to the presenter, and onDestroyView empties the view cache.
 */
package com.norrarex.norrarex.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.presenters.base.BasePresenter;
import com.norrarex.norrarex.student2.StudentVerificationPresenter;
import com.norrarex.norrarex.student2.StudentVerificationView;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudentVerificationDialog extends BaseFragment implements StudentVerificationView {

    /**
     * Callers build the dialog with Companion.newInstance(token), so the token lives in the
     * arguments bundle and not only in a field.
     */
    public static final Factory Companion = new StudentVerificationDialog.Factory((DefaultConstructorMarker) null);

    /**
     * Filled by AndroidSupportInjection in onCreate. Any read through getPresenter, onStop or
     * onViewCreated before that throws UninitializedPropertyAccessException.
     */
    @Inject
    public StudentVerificationPresenter presenter;

    /**
     * Starts empty and is set in onViewCreated from the arguments. The retry button in
     * showGenericError sends this value back to verifyToken.
     */
    private String verificationToken;
    /**
     * Map from view id to View, created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    public StudentVerificationDialog() {
        super();
        this.verificationToken = "";
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int id) {
        // The map is created on first use, so clearViewCache must allow it to be null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A stored null reads the same as a miss, so an id that is not in the layout is looked up
        // again on every call.
        if (view == null) {
            View rootView = this.getView();

            // Before onCreateView returns, or after the view is destroyed, there is no root view
            // and the caller gets null.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        // Emptying the map on view destruction stops a recreated view hierarchy from getting Views
        // from the old one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        TextView textView = (TextView) this.findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView, "title_student_verification_modal");
        textView.setText(this.getString(R.string.student_verification_modal_already_verified_title));
        TextView textView_2 = (TextView) this.findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView_2, "description_student_verification_modal");
        // A null message falls back to the already-verified description string.
        if (message == null) {
            message = this.getString(R.string.student_verification_modal_already_verified_description);
        }

        textView_2.setText(message);
        // The button is looked up again below to attach its listener; the cache returns the same
        // instance.
        AppCompatButton appCompatButton = (AppCompatButton) this.findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "button_student_verification_modal");
        appCompatButton.setText(this.getString(R.string.student_verification_modal_verified_button));
        ((AppCompatButton) this.findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                StudentVerificationDialog.this.dismiss();
            }
        });
    }

    @Override
    public void showStudentVerified() {
        TextView textView = (TextView) this.findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView, "title_student_verification_modal");
        textView.setText(this.getString(R.string.student_verification_modal_reverified_title));
        TextView textView_2 = (TextView) this.findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView_2, "description_student_verification_modal");
        textView_2.setText(this.getString(R.string.student_verification_modal_reverified_description));
        AppCompatButton appCompatButton = (AppCompatButton) this.findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "button_student_verification_modal");
        appCompatButton.setText(this.getString(R.string.student_verification_modal_verified_button));
        ((AppCompatButton) this.findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                StudentVerificationDialog.this.dismiss();
            }
        });
    }

    @Override
    public void showNotVerified() {
        TextView textView = (TextView) this.findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView, "title_student_verification_modal");
        textView.setText(this.getString(R.string.student_verification_modal_verified_title));
        TextView textView_2 = (TextView) this.findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView_2, "description_student_verification_modal");
        textView_2.setText(this.getString(R.string.student_verification_modal_verified_description));
        AppCompatButton appCompatButton = (AppCompatButton) this.findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "button_student_verification_modal");
        appCompatButton.setText(this.getString(R.string.student_verification_modal_verified_button));
        ((AppCompatButton) this.findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                StudentVerificationDialog.this.dismiss();
            }
        });
    }

    @Override
    public void showTokenInvalid() {
        TextView textView = (TextView) this.findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView, "title_student_verification_modal");
        textView.setText(this.getString(R.string.student_verification_modal_link_expired_title));
        TextView textView_2 = (TextView) this.findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView_2, "description_student_verification_modal");
        textView_2.setText(this.getString(R.string.student_verification_modal_link_expired_description));
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        appCompatButton.setText(this.getString(R.string.student_verification_modal_error_button));
        // These text and background colours stay on the cached button for any later state, because
        // no other method in this class resets them.
        appCompatButton.setTextColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_primary));
        appCompatButton.setBackgroundColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_grey_lite));

        ((AppCompatButton) this.findCachedView(R.id.button_student_verification_modal)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                StudentVerificationDialog.this.dismiss();
            }
        });
    }

    @Override
    public void showGenericError() {
        ((ImageView) this.findCachedView(R.id.iv_student_verification_modal)).setImageDrawable(ContextExtensionsKt.getDrawableCompat2(this.getSafeContext(), R.drawable.ic_bottomsheet_error));
        TextView textView = (TextView) this.findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView, "title_student_verification_modal");
        textView.setText(this.getString(R.string.student_verification_modal_error_title));
        TextView textView_2 = (TextView) this.findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView_2, "description_student_verification_modal");
        textView_2.setText(this.getString(R.string.student_verification_modal_error_description));
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.button_student_verification_modal);
        appCompatButton.setText(this.getString(R.string.student_verification_modal_retry_button));
        appCompatButton.setTextColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_primary));
        appCompatButton.setBackgroundColor(ViewExtensionsKt.getColor(appCompatButton, R.color.alligator_grey_lite));
        appCompatButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Retries with the token saved in onViewCreated. If the view was created without a
                // token, the dialog has already dismissed itself.
                StudentVerificationDialog.this.getPresenter().verifyToken(StudentVerificationDialog.this.getVerificationToken());
            }
        });
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progress_bar_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_student_verification_modal");
        ViewExtensionsKt.gone(progressBar);
        AppCompatButton appCompatButton = (AppCompatButton) this.findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "button_student_verification_modal");
        ViewExtensionsKt.show(appCompatButton);
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * run yet.
     */
    public final StudentVerificationPresenter getPresenter() {
        StudentVerificationPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    public final String getVerificationToken() {
        return this.verificationToken;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that the presenter is set before any
        // lifecycle work that needs it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A retained instance keeps the injected presenter and the stored token when the host is
        // recreated. Its view is still rebuilt, and onViewCreated then calls verifyToken again.
        this.setRetainInstance(true);
        this.setStyle(1, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout draw its own shape without the
        // default dialog frame behind it.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the returned view is attached by the fragment, not by the
        // inflater.
        View view = inflater.inflate(R.layout.modal_student_verification, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026cation, container, false)");

        return view;
    }

    @Override
    public void onStop() {
        // The presenter gets onStop after the fragment's own stop handling and throws if it was
        // never injected.
        super.onStop();
        BasePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        presenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The user may dismiss the modal with back or an outside tap in any state, including while
        // loading.
        this.setCancelable(true);
        // The token is read on every view creation, for example "abc" from newInstance("abc"), so
        // each new view starts a fresh verification.
        Bundle arguments = this.getArguments();
        String token = arguments != null ? arguments.getString("student_verification_token") : null;
        if (token != null) {
            String it = token;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            this.verificationToken = it;
            StudentVerificationPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }

            presenter.verifyToken(it);
        } else {
            // With no arguments or no token, the dialog closes at once and the presenter is never
            // called.
            this.dismiss();
        }

    }

    @Override
    public void showLoading() {
        TextView textView = (TextView) this.findCachedView(R.id.title_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView, "title_student_verification_modal");
        textView.setText(this.getString(R.string.student_verification_modal_verifying_title));
        TextView textView_2 = (TextView) this.findCachedView(R.id.description_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(textView_2, "description_student_verification_modal");
        textView_2.setText(this.getString(R.string.student_verification_modal_verifying_description));
        AppCompatButton appCompatButton = (AppCompatButton) this.findCachedView(R.id.button_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "button_student_verification_modal");
        ViewExtensionsKt.gone(appCompatButton);
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progress_bar_student_verification_modal);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_student_verification_modal");
        ViewExtensionsKt.show(progressBar);
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super so that a view created later does not reuse Views from
        // the destroyed hierarchy.
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Builder for the dialog, reached through Companion. Its marker constructor only delegates to
     * the private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null token, then stores it in arguments under the key that onViewCreated
         * reads. Arguments survive recreation, while constructor fields would not.
         */
        public final StudentVerificationDialog newInstance(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            Bundle bundle = new Bundle();
            bundle.putString("student_verification_token", token);
            StudentVerificationDialog fragment = new StudentVerificationDialog();
            fragment.setArguments(bundle);

            return fragment;
        }

    }
}
