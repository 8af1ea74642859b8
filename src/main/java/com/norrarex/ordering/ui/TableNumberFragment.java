/*
 * Collects a table number and passes it to the ordering activity. onViewCreated starts the
 * checkout presenter, and the CheckoutView methods below wire the screen when called.
 * showBasketSummary sets back navigation, and showDeliveryDetails and showPaymentOptions attach
 * submit handlers to the button and to the keyboard done action. showTermsAndConditions watches
 * the text, and showTotals disables the button. A submit sends the stored text and then confirms
 * it, but only while the button is enabled, which the text watcher ties to the text being
 * non-empty.
 */
package com.norrarex.ordering.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.norrarex.ordering.R;
import com.norrarex.ordering.checkout.CheckoutPresenter;
import com.norrarex.ordering.checkout.CheckoutView;
import com.norrarex.norrarex.components.button.ButtonFullWidth;
import com.norrarex.norrarex.mvp.TextChangeBinder;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.EditTextUtils;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TableNumberFragment extends BaseLifecycleFragment implements CheckoutView {
    public static final Companion Companion = new Companion(null);
    @Inject
    public OrderingActivityInterface activityInterface;
    @Inject
    public CheckoutPresenter presenter;
    /**
     * Holds the last non-empty text. It stays null until the first character is typed and keeps
     * its old value when the field is cleared.
     */
    private String tableNumber;
    /**
     * Maps a view id to the view found under getView(); it is cleared in onDestroyView.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The fragment takes no arguments bundle.
         */
        public static TableNumberFragment newInstance() {
            return new TableNumberFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only enables the button; within this class it is the sole place that does so, reached when
     * the text becomes non-empty.
     */
    private final void stopTableNumberButtonLoading() {
        ((ButtonFullWidth) findViewCached(R.id.table_number_button)).enableButton();
    }

    private final void confirmTableNumber() {
        activityInterface.onTableNumberConfirmed();
    }

    /**
     * Sends the field value, which may be stale if the text was later cleared; the enabled check
     * in the callers blocks that case.
     */
    private final void sendTableNumber() {
        activityInterface.submitTableNumber(tableNumber);
    }

    /**
     * Besides the presenter, the text watcher calls this when the field becomes empty.
     */
    @Override
    public void showTotals() {
        ((ButtonFullWidth) findViewCached(R.id.table_number_button)).disableButton();
    }

    @Override
    public void showBasketSummary() {
        Toolbar toolbar = (Toolbar) findViewCached(R.id.table_number_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TableNumberFragment.this.getActivityInterface().onBackPressed();
            }
        });
    }

    @Override
    public void showDeliveryDetails() {
        ((ButtonFullWidth) findViewCached(R.id.table_number_button)).setOnButtonClickListener(new Function0() {
            @Override
            public Object invoke() {
                invokeNextAction();
                return Unit.INSTANCE;
            }

            public final void invokeNextAction() {
                // The enabled check guards both calls, and submit must come before confirm so the
                // host has the number when confirmation runs.
                if (((ButtonFullWidth) TableNumberFragment.this.findViewCached(R.id.table_number_button)).isButtonEnabled()) {
                    TableNumberFragment.this.sendTableNumber();
                    TableNumberFragment.this.confirmTableNumber();
                }
            }
        });
    }

    public final OrderingActivityInterface getActivityInterface() {
        return activityInterface;
    }

    @Override
    public void showPaymentOptions() {
        AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.table_number_edit_text);
        EditTextUtils.setOnEditorDoneListener(appCompatEditText, new Function0() {
            @Override
            public Object invoke() {
                invokeSubmitAction();
                return Unit.INSTANCE;
            }

            public final void invokeSubmitAction() {
                // Same guard as the button, so pressing done on an empty field does nothing.
                if (((ButtonFullWidth) TableNumberFragment.this.findViewCached(R.id.table_number_button)).isButtonEnabled()) {
                    TableNumberFragment.this.sendTableNumber();
                    TableNumberFragment.this.confirmTableNumber();
                }
            }
        });
    }

    @Override
    public void showTermsAndConditions() {
        AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.table_number_edit_text);
        TextChangeBinder.afterTextChanged(appCompatEditText, new Function1() {
            @Override
            public Object invoke(Object text) {
                onTableNumberTextChanged((String) text);
                return Unit.INSTANCE;
            }

            public final void onTableNumberTextChanged(String text) {
                ButtonFullWidth buttonFullWidth = (ButtonFullWidth) TableNumberFragment.this.findViewCached(R.id.table_number_button);
                // The text is not trimmed, so a single space counts as a number. For example,
                // typing "12" stores "12" and enables the button, and deleting it disables the
                // button while tableNumber keeps "12".
                if (text.length() > 0) {
                    TableNumberFragment.this.tableNumber = text;
                    TableNumberFragment.this.stopTableNumberButtonLoading();
                    return;
                }
                TableNumberFragment.this.showTotals();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checkout starts only after the view exists, because the callbacks above look up views
        // through findViewCached.
        presenter.startCheckout();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null, without caching, while there is no view. A stored null reads as a miss and is
     * looked up again.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a new layout never gets views from the old one.
        clearViewCache();
    }
}
