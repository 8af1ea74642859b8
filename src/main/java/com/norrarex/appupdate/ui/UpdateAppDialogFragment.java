/*
 * Shows a cancelable update prompt as a dialog. Companion.newInstance copies an AppUpdateError's
 * title and text into the arguments, and onViewCreated puts them into the dialog's views. The
 * primary button logs two analytics events, opens the store page and dismisses. The secondary
 * button only dismisses. Injection in onCreate must come before the view callbacks, because the
 * getters throw while the analytics fields are null.
 */
package com.norrarex.appupdate.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.appupdate.R;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.norrarex.fragments.BaseFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.UninitializedPropertyAccessException;

public final class UpdateAppDialogFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    @Inject
    public AnalyticsStrings analyticsStrings;

    @Inject
    public AnalyticsTracker analyticsService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_update_dialog, container, false);

        // getDialog() is null when the fragment is shown embedded rather than as a dialog, and the
        // window change is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window wind = dialog.getWindow();
            if (wind != null) {
                // A transparent window lets the layout's own background show instead of the
                // default dialog frame.
                wind.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back can close the dialog without any button handler or analytics running.
        setCancelable(true);
        TextView title = (TextView) findCachedViewById(R.id.update_dialog_title);
        Bundle args = this.getArguments();
        // No arguments or no key gives setText a null, which the view shows as empty text.
        title.setText(args != null ? args.getString("update_dialog_title") : null);
        TextView desc = (TextView) findCachedViewById(R.id.update_dialog_description);
        desc.setText(args != null ? args.getString("update_dialog_description") : null);

        AppCompatButton button1 = (AppCompatButton) findCachedViewById(R.id.update_dialog_primary_button);
        button1.setOnClickListener(v -> {
            // Same events as the activity's button, but with the soft-prompt screen name instead
            // of the hard one.
            getAnalyticsService().logSourceOnly(getAnalyticsStrings().getAnalyticsUpdateSoftPromptScreen());
            getAnalyticsService().logUrlOpened(getAnalyticsStrings().getPlayStoreUrl());
            ContextExtensionsKt.goToPlayStore(getSafeContext());
            dismiss();
        });

        AppCompatButton button2 = (AppCompatButton) findCachedViewById(R.id.update_dialog_secondary_button);
        button2.setOnClickListener(v -> {
            // Closes without logging anything.
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views keeps a later view from being matched against the destroyed
        // hierarchy.
        clearViewCache();
    }

    /**
     * Throws rather than returning null, so a use before injection fails at once.
     */
    public final AnalyticsStrings getAnalyticsStrings() {

        if (analyticsStrings == null) {
            throw new UninitializedPropertyAccessException("analyticsStringValue");
        } else {
            return this.analyticsStrings;
        }

    }

    public final AnalyticsTracker getAnalyticsService() {

        if (analyticsService == null) {
            throw new UninitializedPropertyAccessException("analyticsService");
        } else {
            return this.analyticsService;
        }

    }

    /**
     * View id to View, created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    // Looks up views by id once and keeps them until the view is destroyed
    public View findCachedViewById(int viewId) {

        if (this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View) viewCache.get(viewId);

        if (view == null) {
            View viewFindViewById = getView();
            // Without a root view, null is returned and nothing is cached.
            if (viewFindViewById == null) {
                return null;
            } else {
                view = viewFindViewById.findViewById(viewId);

                // A null result is stored too, but a later get yields null, so the next call
                // searches again.
                viewCache.put(viewId, view);

            }
        }
        return view;

    }


    /**
     * One shared instance, the static Companion field, with a private constructor so no other can
     * be made.
     */
    public static final class Companion {

        /**
         * A null appUpdateError throws a NullPointerException at once. A null title or text is
         * stored as is and later shows as empty text.
         */
        public final UpdateAppDialogFragment newInstance(AppUpdateError appUpdateError) {
            final Bundle bundle = new Bundle();
            bundle.putString("update_dialog_title", appUpdateError.getTitle());
            bundle.putString("update_dialog_description", appUpdateError.getText());

            UpdateAppDialogFragment fragment = new UpdateAppDialogFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        private Companion() {
        }
    }
}
