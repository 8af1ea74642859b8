/*
 * Fills and runs the consent-withdrawal modal. onViewCreated asks the injected presenter to load
 * loyalty data and wires the controls; the presenter answers through showLoyaltyDetails or
 * showNoLoyaltyDetails, which write the description text. The primary button passes consentId to
 * the listener's openTermDetail, while the secondary button, the close icon and any dismissal
 * report onSkipped. consentId and listener come from the two-argument constructor, or are restored
 * in onCreate when that constructor was not used.
 */
package com.norrarex.norrarex.withdrawconsent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.privacy.TermsNavigation;
import com.norrarex.norrarex.fragments.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the user about a consent withdrawal and shows the loyalty they hold. Outcomes go to the
 * TermsNavigation listener given at construction; a dialog the system recreates takes the consent
 * id from its arguments and that listener as its target fragment.
 */
public final class WithdrawConsentDialog extends BaseFragment implements WithdrawConsentView {
    /**
     * Injected in onCreate; onViewCreated throws if it is still unset.
     */
    @Inject
    public WithdrawConsentPresenter presenter;
    /**
     * Cache from view id to View, built lazily by findCachedView and cleared in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Passed to openTermDetail by the primary button; after recreation it is restored from the
     * "consent_id" argument.
     */
    private int consentId;
    /**
     * Null after the no-argument constructor until onCreate fills it from the target fragment;
     * every control handler dereferences it.
     */
    private TermsNavigation listener;

    /** The constructor the system recreates the dialog with, after a configuration change or process restore. */
    public WithdrawConsentDialog() {
    }

    /**
     * Stores the id and listener directly and also saves them as the argument and the target
     * fragment (request code 0) that onCreate reads back after recreation. termsNavigation must be
     * a Fragment or the cast throws ClassCastException; a null value throws as well.
     */
    public WithdrawConsentDialog(int consentId, TermsNavigation termsNavigation) {
        Intrinsics.checkNotNullParameter(termsNavigation, "withdrawTermsInterface");
        this.consentId = consentId;
        this.listener = termsNavigation;
        Bundle arguments = new Bundle();
        arguments.putInt("consent_id", consentId);
        setArguments(arguments);
        setTargetFragment((Fragment) termsNavigation, 0);
    }

    /**
     * Needs the inflated view, because findCachedView returns null before it exists. The secondary
     * button and close icon report onSkipped, the primary button opens the term detail, and each
     * of them then dismisses the dialog.
     */
    private final void bindButtons() {
        ((AppCompatButton) findCachedView(R.id.withdraw_consent_modal_secondary_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WithdrawConsentDialog.this.listener.onSkipped();
                Dialog dialog = WithdrawConsentDialog.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        ((AppCompatButton) findCachedView(R.id.withdraw_consent_modal_primary_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WithdrawConsentDialog.this.listener.openTermDetail(WithdrawConsentDialog.this.consentId);
                Dialog dialog = WithdrawConsentDialog.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Any dismissal, including those the handlers above trigger, also calls onSkipped. This
        // listener is set only if a dialog exists at this point.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    WithdrawConsentDialog.this.listener.onSkipped();
                }
            });
        }
        ((AppCompatImageView) findCachedView(R.id.withdraw_consent_modal_close_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WithdrawConsentDialog.this.listener.onSkipped();
                Dialog dialog = WithdrawConsentDialog.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a comma-separated list of the positive counts in the order vouchers, stamps, points,
     * taking each phrase from its plurals resource, and formats the list into the description. For
     * points 120, stamps 0 and vouchers 2, the result is the vouchers phrase for 2, then ", ",
     * then the points phrase for 120; the stamps part is skipped. If no count is positive, the
     * list is empty.
     */
    @Override
    public void showLoyaltyDetails(int points, int stamps, int vouchers) {
        // Joins the non-zero loyalty counts with commas
        String summary = "";
        boolean hasPrevious = false;
        if (vouchers > 0) {
            summary = summary + getResources().getQuantityString(R.plurals.terms_withdraw_consent_vouchers, vouchers, new Object[]{Integer.valueOf(vouchers)});
            hasPrevious = true;
        }
        if (stamps > 0) {
            // A separator is added only when an earlier part exists; when stamps is the first part
            // added, it sets hasPrevious instead.
            if (hasPrevious) {
                summary = summary + ", ";
            } else {
                hasPrevious = true;
            }
            summary = summary + getResources().getQuantityString(R.plurals.terms_withdraw_consent_stamps, stamps, new Object[]{Integer.valueOf(stamps)});
        }
        if (points > 0) {
            if (hasPrevious) {
                summary = summary + ", ";
            }
            summary = summary + getResources().getQuantityString(R.plurals.terms_withdraw_consent_points, points, new Object[]{Integer.valueOf(points)});
        }
        // Throws if the description view is not found, as happens when this is called before the
        // view exists or after it is destroyed.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.withdraw_consent_modal_description);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "withdraw_consent_modal_description");
        appCompatTextView.setText(getResources().getString(R.string.terms_withdraw_consent_description_with_loyalty, new Object[]{summary}));
    }

    /**
     * The presenter calls this when no points, stamps or vouchers are held, and when loading
     * fails.
     */
    @Override
    public void showNoLoyaltyDetails() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.withdraw_consent_modal_description);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "withdraw_consent_modal_description");
        appCompatTextView.setText(getResources().getString(R.string.terms_withdraw_consent_description_no_loyalty));
    }

    /**
     * Injects before super.onCreate. A null listener means the no-argument constructor was used,
     * so the id and listener are read from the arguments and target fragment saved by the other
     * constructor; requireArguments throws if none were set.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        if (this.listener == null) {
            this.consentId = requireArguments().getInt("consent_id");
            this.listener = (TermsNavigation) getTargetFragment();
        }
        setStyle(0, 0);
    }

    /**
     * Inflates without attaching to the container. The window background is set to color 0, which
     * is fully transparent.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.modal_withdraw_consent, viewGroup, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return inflate;
    }

    /**
     * Not cancelable, so closing goes through the bound controls. Loading starts before the
     * controls are bound, and its results arrive later through the presenter's subscription.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setCancelable(false);
        WithdrawConsentPresenter withdrawConsentPresenter = this.presenter;
        if (withdrawConsentPresenter != null) {
            withdrawConsentPresenter.loadLoyaltyData();
            bindButtons();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view in the root view once and then serves it from the cache. Before the view
     * exists or after it is destroyed, this returns null. An id missing from the layout caches
     * null, so it is searched again on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing here stops views of the destroyed hierarchy from being returned after the view
        // is recreated.
        super.onDestroyView();
        clearViewCache();
    }
}
