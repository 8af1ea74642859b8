/*
 * Host screen for the add-loyalty-card and gift-card flow. It reads the requested step from its
 * intent, shows the matching fragment in one container, and acts as the LoyaltySummaryListener
 * those fragments call to change steps, open the camera, navigate away or log analytics.
 * showFragment alone maps a step tag to a fragment and its arguments; each swap goes on the back
 * stack and runs at once. The card number, PIN and retailer stats from the summary callbacks are
 * kept in fields and read later, when the summary fragment is built or the loyalty card is opened.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.addLoyalty.R;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.activities.CameraActivity;
import com.norrarex.norrarex.ui.views.CardCVVEditText;
import com.norrarex.norrarex.ui.views.LoyaltyCardEditText;
import com.norrarex.norrarex.utils.EditTextUtils;

import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltySummaryActivity extends BaseLifecycleActivity implements dagger.android.HasAndroidInjector, LoyaltySummaryListener {

    /**
     * Step requested by the loyalty_summary_extra intent string; onCreate reads it once to pick
     * the first fragment.
     */
    private String summaryType;
    /**
     * Card number and PIN from the last showSummary call; both stay null until one is made.
     */
    private String loyaltyCardNumber;
    private String loyaltyPinNumber;
    /**
     * Set only by showSummaryWithStats and passed to LoyaltySummaryFragment. showSummaryWithCard
     * does not reset it, so after that call it is null or still holds an earlier list.
     */
    private ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats;
    /**
     * Read from add_loyalty_from_settings with a default of false, and copied into the arguments
     * of the summary, empty-state and add-card fragments.
     */
    private boolean addFromSettings;
    private HashMap viewCache;
    /**
     * Returned by androidInjector so fragments hosted here, such as LinkGiftCardFragment, can be
     * injected through this activity.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public Navigator appNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored during it may ask
        // androidInjector for injection.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_loyalty_summary);
        ((Toolbar) this.findCachedView(R.id.loyalty_summary_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) this.findCachedView(R.id.loyalty_summary_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoyaltySummaryActivity.this.finish();
            }
        });
        Intent intent = this.getIntent();
        summaryType = intent.getStringExtra("loyalty_summary_extra");
        addFromSettings = intent.getBooleanExtra("add_loyalty_from_settings", false);
        String type = summaryType;
        // Each branch needs both the hash comparison and the exact string match. Any other value,
        // including a missing extra, falls to the last branch; for example, loyalty_extra_add
        // shows AddLoyaltyCardFragment2 through the AddLoyaltyCardFragment tag.
        if ((type != null && type.hashCode() == 128062946 && type.equals("loyalty_extra_gift_card_link"))) {
            this.showFragment("LinkGiftCardFragment");
        } else if ((type != null && type.hashCode() == -139308231 && type.equals("loyalty_extra_add"))) {
            this.showFragment("AddLoyaltyCardFragment");
        } else if ((type != null && type.hashCode() == -1501512621 && type.equals("loyalty_extra_transfer"))) {
            this.showFragment("TransferLoyaltyCardFragment");
        } else {
            // Gift card or default
            this.showFragment("AddGiftCardFragment");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super pops a stacked step or finishes; finish then runs anyway, so back always closes
        // the whole screen even when earlier steps are stacked.
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8931 pairs with startCamera. Cancelled results, or results with no data, leave the
        // fields untouched.
        if (requestCode == 8931 && resultCode == RESULT_OK && data != null) {
            String qrCode = data.getStringExtra("qr_code_result");
            // findViewById is used directly: these fields belong to whichever fragment is shown
            // now, and the activity's view cache is never cleared, so it could hold views of a
            // replaced fragment. The scanned code fills the number field, and focus moves to the
            // PIN field ready for typing.
            if (qrCode != null) {
                ((LoyaltyCardEditText) this.findViewById(R.id.add_loyalty_card_number)).setText(qrCode);
                CardCVVEditText pinField = (CardCVVEditText) this.findViewById(R.id.add_loyalty_card_pin);
                Intrinsics.checkNotNullExpressionValue(pinField, "add_loyalty_card_pin");
                EditTextUtils.prepareForInput(pinField);
                pinField.requestFocus();
            }
        }

        // super runs for every result, matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.injector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("injector");
            throw (RuntimeException) null;
        } else {
            return injector;
        }
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void openLoyaltyCard() {
        Navigator appNavigator = this.appNavigator;
        if (appNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
            throw (RuntimeException) null;
        } else {
            // String.valueOf turns a field that is still null into the text "null", so this should
            // run only after a showSummary call has stored the card.
            appNavigator.navigateToSupport(String.valueOf(this.loyaltyCardNumber), String.valueOf(this.loyaltyPinNumber));
        }

    }

    @Override
    public void openDashboard() {
        Navigator appNavigator = this.appNavigator;
        if (appNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
            throw (RuntimeException) null;
        } else {
            appNavigator.navigateBack();
        }
    }

    @Override
    public void showAddLoyaltyCard() {
        // The AddLoyaltyCardFragment tag builds AddLoyaltyCardFragment2 with the
        // add_loyalty_from_settings argument.
        this.showFragment("AddLoyaltyCardFragment");
    }

    @Override
    public void showAddGiftCard() {
        // The AddGiftCardFragment tag builds AddLoyaltyCardFragment and sets the title to the
        // link-gift-card string.
        this.showFragment("AddGiftCardFragment");
    }

    @Override
    public void showSummaryWithCard(String loyaltyCardNumber, String loyaltyPinNumber) {
        Intrinsics.checkNotNullParameter(loyaltyCardNumber, "loyaltyCardNumber");
        Intrinsics.checkNotNullParameter(loyaltyPinNumber, "loyaltyPinNumber");
        // The card is stored before the swap so the summary step and a later openLoyaltyCard see
        // it.
        this.loyaltyCardNumber = loyaltyCardNumber;
        this.loyaltyPinNumber = loyaltyPinNumber;
        this.showFragment("LoyaltySummaryFragment");
    }

    @Override
    public void showSummaryWithStats(String loyaltyCardNumber, String loyaltyPinNumber, ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats) {
        Intrinsics.checkNotNullParameter(loyaltyCardNumber, "loyaltyCardNumber");
        Intrinsics.checkNotNullParameter(loyaltyPinNumber, "loyaltyPinNumber");
        Intrinsics.checkNotNullParameter(retailerLoyaltyStats, "retailerLoyaltyStats");
        this.loyaltyCardNumber = loyaltyCardNumber;
        this.loyaltyPinNumber = loyaltyPinNumber;
        this.retailerLoyaltyStats = retailerLoyaltyStats;
        this.showFragment("LoyaltySummaryFragment");
    }

    @Override
    public void startCamera(boolean isGiftCard) {
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        // 8931 is the request code that onActivityResult matches; isGiftCard travels as the
        // loyalty_extra_gift_card extra.
        this.startActivityForResult(cameraIntent.putExtra("loyalty_extra_gift_card", isGiftCard), 8931);
    }

    @Override
    public void trackButtonClick(String button) {
        Intrinsics.checkNotNullParameter(button, "button");
        // Both analytics calls throw UninitializedPropertyAccessException if injection has not
        // run.
        AnalyticsTracker analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw (RuntimeException) null;
        } else {
            analytics.logButtonClick(button);
        }
    }

    @Override
    public void trackMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AnalyticsTracker analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw (RuntimeException) null;
        } else {
            analytics.logMessage(message);
        }
    }

    /**
     * Builds the fragment for tag, replaces the container's content with it under that tag, and
     * records the step on the back stack. executePendingTransactions makes the swap finish before
     * this returns. An unknown tag leaves frag null, and Intrinsics.checkNotNull throws before the
     * transaction is committed.
     */
    private final void showFragment(String tag) {
        Fragment frag;
        switch (tag) {
            case "LinkGiftCardFragment": {
                TextView title = (TextView) this.findCachedView(R.id.loyalty_summary_title);
                Intrinsics.checkNotNullExpressionValue(title, "loyalty_summary_title");
                // Only this tag and AddGiftCardFragment set the title; other tags keep whatever
                // title was set last.
                title.setText(this.getResources().getString(R.string.link_gift_card_title));
                frag = new LinkGiftCardFragment();
                break;
            }
            case "TransferLoyaltyCardFragment":
                frag = new TransferLoyaltyCardFragment();
                break;
            case "AddGiftCardFragment": {
                TextView title = (TextView) this.findCachedView(R.id.loyalty_summary_title);
                Intrinsics.checkNotNullExpressionValue(title, "loyalty_summary_title");
                title.setText(this.getResources().getString(R.string.link_gift_card_title));
                frag = new AddLoyaltyCardFragment();
                break;
            }
            case "LoyaltySummaryFragment": {
                Bundle b = new Bundle();
                // The stats list is null here when only showSummaryWithCard has been called.
                b.putParcelableArrayList("LOYALTY_CARD_LOYALTY_STATS", retailerLoyaltyStats);
                b.putBoolean("add_loyalty_from_settings", addFromSettings);
                frag = new LoyaltySummaryFragment();
                frag.setArguments(b);
                break;
            }
            case "LoyaltyEmptyFragment": {
                Bundle b = new Bundle();
                b.putBoolean("add_loyalty_from_settings", addFromSettings);
                frag = new LoyaltyEmptyStateFragment();
                frag.setArguments(b);
                break;
            }
            case "AddLoyaltyCardFragment": {
                Bundle b = new Bundle();
                b.putBoolean("add_loyalty_from_settings", addFromSettings);
                frag = new AddLoyaltyCardFragment2();
                frag.setArguments(b);
                break;
            }
            default:
                frag = null;
                break;
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNull(frag);
        transaction.replace(R.id.loyalty_summary_framelayout, frag, tag);
        // The tag is also the back-stack name; each call adds one entry, so steps stack up, and
        // back in this activity closes them all at once.
        transaction.addToBackStack(tag);
        transaction.commit();
        this.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Caches findViewById results for the activity's own views, such as the toolbar and title; the
     * map is never cleared.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

}
