/*
 * Shows a bottom sheet where the user changes the quantity of one selected menu item, acting as
 * the passive view for the quantity presenter. onViewCreated reads back the arguments packed by
 * Factory.newInstance and passes them to presenter.initialize. That call pushes the quantity into
 * the stepper card and basket button and has the fragment wire their taps back to increment,
 * decrement, confirm and cancel. updateItem and navigateBack forward to the injected ordering
 * activity interface. View lookups are memoised in viewCache, which is emptied when the view is
 * destroyed.
 */
package com.norrarex.ordering.editquantity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.components.StepperCard;
import com.norrarex.norrarex.components.button.ButtonBasket;
import com.norrarex.norrarex.fragments.BaseBottomSheetFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditQuantityFragment extends BaseBottomSheetFragment implements EditQuantityView {

    /**
     * Both fields are set by AndroidSupportInjection in onCreate and stay null before that call.
     */
    @Inject
    public EditQuantityPresenter presenter;
    @Inject
    public OrderingActivityInterface orderingActivityInterface;

    /**
     * Shared instance through which the Factory's bundle getters, which are instance methods, are
     * called; newInstance itself is static.
     */
    public static final EditQuantityFragment.Factory Factory = new EditQuantityFragment.Factory();

    private HashMap<Integer, View> viewCache;

    public final EditQuantityPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getTheme() {
        return com.norrarex.norrarex.R.style.BottomSheetDialogTheme;
    }

    @Override
    public void showQuantity(String quantity) {
        ((StepperCard) this.findCachedView(R.id.edit_quantity_stepper_card)).setQuantityText(quantity);
    }

    @Override
    public void setStepperQuantity(int quantity) {
        ((StepperCard) this.findCachedView(R.id.edit_quantity_stepper_card)).updateControlsForState(quantity);
    }

    @Override
    public void setBasketQuantity(int quantity) {
        ButtonBasket basket = (ButtonBasket) this.findCachedView(R.id.edit_quantity_button);
        basket.setQuantity(quantity);
        // The order-total tap is the only path to presenter.confirm, and it is bound only when the
        // presenter pushes the basket quantity.
        basket.setOnOrderTotalClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().confirm();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void navigateBack() {
        // Reached from presenter.cancel, which closes the sheet right after this asks the activity
        // to show its progress indicator.
        this.orderingActivityInterface.showProgress();
    }

    @Override
    public void updateItem(SelectedMenuItem selectedMenuItem) {
        this.orderingActivityInterface.removeMenuItem(selectedMenuItem);
    }

    @Override
    public void close() {
        this.dismiss();
    }

    @Override
    public void bindStepperListeners() {
        // Stepper taps go straight to the presenter, which keeps decrement from going below one.
        StepperCard stepperCard = (StepperCard) this.findCachedView(R.id.edit_quantity_stepper_card);
        stepperCard.setMinusIconOnClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().decrement();
                return Unit.INSTANCE;
            }
        });
        stepperCard.setPlusIconOnClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().increment();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void bindConfirmButton() {
        StepperCard stepperCard = (StepperCard) this.findCachedView(R.id.edit_quantity_stepper_card);
        // The stepper card's bottom button calls presenter.cancel; confirming is bound separately,
        // to the basket button in setBasketQuantity.
        stepperCard.setBottomButtonOnClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().cancel();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter and activity interface are set
        // before onViewCreated uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_quantity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle intentBundle = this.getArguments();
        // initialize runs only when the arguments, the selected item and the menu title are all
        // present, and the retailer name may be null. If any of them is missing, nothing is shown,
        // no listener is bound and the presenter keeps a null item.
        if (intentBundle != null) {
            SelectedMenuItem selectedMenuItem = Factory.getSelectedItem(intentBundle);
            if (selectedMenuItem != null) {
                String menuTitle = Factory.getMenuTitle(intentBundle);
                if (menuTitle != null) {
                    this.presenter.initialize(selectedMenuItem, menuTitle, Factory.getRetailerName(intentBundle));
                }
            }
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so that a recreated view hierarchy is searched
        // afresh instead of returning views from the old one.
        this.clearViewCache();
    }

    /**
     * On a cache miss, searches the fragment's root view and stores the result. Returns null
     * without caching when the fragment has no view. An id that is not found stores null, which
     * only forces another search next time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * The three keys written in newInstance must match the ones each getter reads.
     */
    public static final class Factory {
        private Factory() {
        }

        public static EditQuantityFragment newInstance(SelectedMenuItem selectedMenuItem, String menuTitle, String retailerName) {
            EditQuantityFragment fragment = new EditQuantityFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("EXTRA_SELECTED_ITEM", selectedMenuItem);
            arguments.putString("EXTRA_MENU_TITLE", menuTitle);
            arguments.putString("EXTRA_RETAILER_NAME", retailerName);
            fragment.setArguments(arguments);
            return fragment;
        }

        public final SelectedMenuItem getSelectedItem(Bundle bundle) {
            // Each getter returns null for a null bundle, and also for a missing key.
            return bundle != null ? (SelectedMenuItem) bundle.getParcelable("EXTRA_SELECTED_ITEM") : null;
        }

        public final String getMenuTitle(Bundle bundle) {
            return bundle != null ? bundle.getString("EXTRA_MENU_TITLE") : null;
        }

        public final String getRetailerName(Bundle bundle) {
            return bundle != null ? bundle.getString("EXTRA_RETAILER_NAME") : null;
        }
    }
}
