/*
 * Shows a screen where the user picks vouchers to apply to an order. onCreate injects
 * dependencies, logs the screen and reads two voucher lists from the arguments. If either key is
 * missing, the fragment removes itself. onViewCreated asks the presenter for eligible vouchers,
 * then sets up the toolbar, the text and a disabled apply button. The view-interface callbacks
 * fill the list (showEligibleVouchers) and store the current selection while enabling the button
 * (showEligibleOrderings). A click on the button hands the first stored voucher ordering to the
 * activity interface. Views are found through findViewCached, whose map is emptied in
 * onDestroyView.
 */
package com.norrarex.ordering.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.ordering.R;
import com.norrarex.ordering.menu.ApplyVouchersAdapter;
import com.norrarex.ordering.voucherapply.VoucherApplyPresenter;
import com.norrarex.ordering.voucherapply.VoucherApplyView;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.components.button.ButtonFullWidth;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyVouchersFragment extends BaseLifecycleFragment implements VoucherApplyView, VoucherListView {
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    @Inject
    public VoucherListView applyVoucherInterface;
    @Inject
    public SupportContact zendeskService;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStringService analyticsStringService;
    @Inject
    public VoucherApplyPresenter presenter;
    /**
     * Starts as the EXTRA_VOUCHERS_APPLIED list and is replaced by each showEligibleOrderings
     * call; the apply button only ever sends its element 0.
     */
    private ArrayList<VoucherOrdering> appliedVouchers;
    /**
     * Read from EXTRA_VOUCHERS_TO_APPLY; it stays null when the arguments lack either key, and
     * then onViewCreated and showVouchers skip the presenter.
     */
    private ArrayList<VoucherOrdering> vouchersToApply;
    /**
     * Maps a view id to the view found under getView(); it is created on first lookup and cleared
     * when the view is destroyed.
     */
    private HashMap viewCache;

    private final void setupToolbar() {
        final class ApplyVouchersFragmentNavigationOnClickListener implements View.OnClickListener {
            @Override
            public final void onClick(View view) {
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing.
                ComponentActivity activity = ApplyVouchersFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }

            ApplyVouchersFragmentNavigationOnClickListener() {
            }
        }


        final class ApplyVouchersFragmentOnMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                if (it.getItemId() == R.id.apply_voucher_toolbar_information_icon) {
                    ApplyVouchersFragment.this.getZendeskService().openLocalizedArticle(ApplyVouchersFragment.this.getString(R.string.apply_vouchers_article_id), ApplyVouchersFragment.this.getString(R.string.apply_vouchers_article_id_polish));
                } else {
                    // Items other than the information icon go to the fragment's normal option
                    // handling; the listener returns true either way, so the toolbar treats every
                    // item as handled.
                    ApplyVouchersFragment.super.onOptionsItemSelected(it);
                }
                return true;
            }

            ApplyVouchersFragmentOnMenuItemClickListener() {
            }
        }


        // findViewCached needs getView(), so this setup only works after onCreateView has returned
        // a layout.
        Toolbar toolbar = (Toolbar) findViewCached(R.id.apply_voucher_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new ApplyVouchersFragmentNavigationOnClickListener());

        ((Toolbar) findViewCached(R.id.apply_voucher_toolbar)).inflateMenu(R.menu.apply_vouchers_menu_information);
        ((Toolbar) findViewCached(R.id.apply_voucher_toolbar)).setOnMenuItemClickListener(new ApplyVouchersFragmentOnMenuItemClickListener());
    }

    /**
     * Builds a new adapter on each call, with fresh empty radio-button and limited-selection
     * lists; the adapter gets the injected applyVoucherInterface rather than this fragment.
     */
    private final void setupVoucherList(List<Voucher> eligibleCachedVoucherList) {
        ArrayList<RadioButton> radioButtons = new ArrayList<>();
        ArrayList<Voucher> limitedSelectionVoucher = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.apply_vouchers_list_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ApplyVouchersAdapter(eligibleCachedVoucherList, applyVoucherInterface, radioButtons, limitedSelectionVoucher));
    }

    /**
     * The button starts disabled here; within this class only showEligibleOrderings enables it.
     */
    private final void setupApplyButton() {
        ((ButtonFullWidth) findViewCached(R.id.apply_voucher_full_width_button)).disableButton();
        final class ApplyVouchersAction extends Lambda implements Function0 {
            public final void invokeApplyVouchers() {
                // The field is read at click time, so the latest selection is used; a null list,
                // an empty list or a null first element makes the click do nothing.
                ArrayList<VoucherOrdering> appliedVouchers = ApplyVouchersFragment.this.appliedVouchers;
                if (appliedVouchers != null && !appliedVouchers.isEmpty()) {
                    VoucherOrdering voucherOrdering = appliedVouchers.get(0);
                    if (voucherOrdering != null) {
                        ApplyVouchersFragment.this.getOrderingActivityInterface().onVoucherOrderingSelected(voucherOrdering);
                    }
                }
            }

            @Override
            public Object invoke() {
                invokeApplyVouchers();
                return Unit.INSTANCE;
            }

            /**
             * Arity 0 matches Function0, whose invoke takes no arguments.
             */
            ApplyVouchersAction() {
                super(0);
            }
        }

        ((ButtonFullWidth) findViewCached(R.id.apply_voucher_full_width_button)).setOnButtonClickListener(new ApplyVouchersAction());
    }

    private final void setupListItem(String headerText, String bodyText, String buttonText) {
        ((ListItem) findViewCached(R.id.apply_voucher_list_item)).setHeaderText(headerText);
        ((ListItem) findViewCached(R.id.apply_voucher_list_item)).setBodyText(bodyText);

        ((ButtonFullWidth) findViewCached(R.id.apply_voucher_full_width_button)).setButtonText(buttonText);
    }

    public final OrderingActivityInterface getOrderingActivityInterface() {
        return orderingActivityInterface;
    }

    public final SupportContact getZendeskService() {
        return zendeskService;
    }

    /**
     * Stores the same list object as appliedVouchers and enables the button. The steps below clear
     * the list only when it is already empty, so a selection of, say, two items stays intact and
     * its first item is what the button sends.
     */
    @Override
    public void showEligibleOrderings(ArrayList<VoucherOrdering> selectedVoucherOrderingList) {
        ((ButtonFullWidth) findViewCached(R.id.apply_voucher_full_width_button)).enableButton();
        this.appliedVouchers = selectedVoucherOrderingList;
        if (!selectedVoucherOrderingList.isEmpty()) {
            selectedVoucherOrderingList = null;
        }
        if (selectedVoucherOrderingList != null) {
            selectedVoucherOrderingList.clear();
        }
    }

    @Override
    public void applyVoucherById(long orderId) {
        // The id is passed to the activity interface unchanged.
        orderingActivityInterface.navigateToVoucherDetails(orderId);
    }

    @Override
    public void showVouchers(ArrayList<Voucher> limitedSelectionVouchers) {
        ArrayList<VoucherOrdering> vouchersToApply = this.vouchersToApply;
        if (vouchersToApply != null) {
            // Filtering needs the argument list, so nothing happens when vouchersToApply was never
            // read.
            presenter.filterOrderingVouchers(limitedSelectionVouchers, vouchersToApply);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first, because analytics and analyticsStringService are used a few
        // lines below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        analytics.logScreen(analyticsStringService.getApplyVouchersScreenName());
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both keys are required together. If either is missing, the fragment removes itself.
            // commitAllowingStateLoss lets that removal go through even after state has been
            // saved. With null arguments, neither branch runs and both lists stay null.
            if (arguments.containsKey("EXTRA_VOUCHERS_TO_APPLY") && arguments.containsKey("EXTRA_VOUCHERS_APPLIED")) {
                this.vouchersToApply = arguments.getParcelableArrayList("EXTRA_VOUCHERS_TO_APPLY");
                this.appliedVouchers = arguments.getParcelableArrayList("EXTRA_VOUCHERS_APPLIED");
                return;
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction removeTransaction = transaction.remove(this);
                    if (removeTransaction != null) {
                        removeTransaction.commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_apply_vouchers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<VoucherOrdering> vouchersToApply = this.vouchersToApply;
        if (vouchersToApply != null) {
            // This runs before setupApplyButton, which disables the button; an enable that arrives
            // during this call would be undone below.
            presenter.loadEligibleVouchers(vouchersToApply);
        }
        setupToolbar();

        String headerText = getString(R.string.apply_vouchers_selection_text);
        String bodyText = getString(R.string.apply_voucher_body_text);
        String buttonText = getString(R.string.apply_vouchers_text);
        setupListItem(headerText, bodyText, buttonText);
        setupApplyButton();
    }

    @Override
    public void showEligibleVouchers(List<Voucher> eligibleCachedVoucherList) {
        setupVoucherList(eligibleCachedVoucherList);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null, without caching, while there is no view. A null from findViewById is stored,
     * but a stored null reads as a miss, so the next call searches again.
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
        // Cleared after the view is destroyed, so a recreated layout never gets views from the old
        // hierarchy.
        clearViewCache();
    }
}
