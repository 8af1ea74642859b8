package com.norrarex.norrarex.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.callbacks.ResultView;
import com.norrarex.norrarex.storage.PreferenceHelper;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Location prompt. Negative dismisses. Positive dismisses, then either asks the host to show a
 * rationale or opens app settings.
 */
public final class LocationPromptDialog extends BaseFragment {

    /**
     * Set once a location permission request has been answered; the host's result handler sets it.
     */
    public static final String LOCATION_PERMISSION_ASKED = "location_permission_asked";

    @Inject
    public ResultView presenter;

    private HashMap viewCache;

    /**
     * Supplied at construction and must be non-null. It is not kept in the arguments bundle: a
     * dialog that the fragment manager recreates takes the parent fragment that showed it.
     */
    private LocationPromptListener listener;

    public LocationPromptDialog() {
        super();
    }

    public LocationPromptDialog(LocationPromptListener locationPromptInterface) {
        super();
        Intrinsics.checkNotNullParameter(locationPromptInterface, "locationPromptInterface");
        this.listener = locationPromptInterface;
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();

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
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private final void requestLocationPermission() {
        // If a rationale should be shown, or the permission was never asked for, the listener
        // runs first and then the presenter records it. Otherwise (the user chose not to be asked
        // again) the user is sent to app settings instead of a system permission prompt.
        if (this.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                || !PreferenceHelper.getBoolean2(LOCATION_PERMISSION_ASKED, this.requireContext())) {
            this.listener.onLocationRationaleRequired();
            ResultView presenter = this.presenter;

            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }

            presenter.onResult();
        } else if (this.getContext() != null) {
            ContextExtensionsKt.openAppSettings(this.getContext());
        }
    }

    /**
     * Static entry point used by the positive button's listener.
     */
    public static final void handlePositiveClick(LocationPromptDialog locationPromptDialog) {
        locationPromptDialog.requestLocationPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (this.listener == null) {
            this.listener = (LocationPromptListener) this.getParentFragment();
        }
        // 1 is STYLE_NO_TITLE. Unlike the student dialog, this instance is not retained.
        this.setStyle(1, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();

        if (window != null) {
            // Removes the default dialog frame so only the layout's own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.location_prompt_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026dialog, container, false)");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setCancelable(true);
        ((AppCompatButton) this.findCachedView(R.id.location_prompt_negative_button)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocationPromptDialog.this.dismiss();
            }
        });
        ((AppCompatButton) this.findCachedView(R.id.location_prompt_positive_button)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismiss is called first. The permission handling that follows still uses this
                // fragment, its presenter and its context.
                LocationPromptDialog.this.dismiss();
                LocationPromptDialog.handlePositiveClick(LocationPromptDialog.this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
