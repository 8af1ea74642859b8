/*
 * Drives the screen shown after a payment card is linked, acting as the view half of an
 * AddCardPresenter that calls back into the AddCardView methods here. Dagger fills the presenter,
 * the activity listener and the Google Pay helper in onAttach. onViewCreated then passes the card
 * from the fragment arguments to the presenter. The show and hide methods rewrite the title,
 * description, footer, button and image, and button clicks go back to the presenter. Views are
 * found through an id-keyed cache that onDestroyView empties, so a new view hierarchy never
 * receives views from an old one.
 */
package com.norrarex.norrarex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.wallet.PaymentData;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.paymentcards.AddCardPresenter;
import com.norrarex.norrarex.paymentcards.AddCardView;
import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.TextExtensionsKt;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The presenter, the activity listener and the payment helper are dereferenced without null
 * checks, so every callback expects injection to have run first.
 */
public final class CardLinkedFragment extends BaseLifecycleFragment implements AddCardView {
    // Builds the description text and highlights the card type and last digits in it
    private final void showDescription(int stringRes, String cardType, String last4Digits) {
        String cardLinkedLabel = getResources().getString(R.string.card_linked_collect_loyalty);
        String descriptionLabel = getResources().getString(stringRes, getResources().getString(R.string.app_name));
        // The highlight starts just past the label and the space after it. For example, with a
        // 10-character label, type "Visa" and digits "1234", the start is 11 and the end is 10 + 4
        // + 4 + 3 = 21.
        int startPosition = cardLinkedLabel.length() + 1;
        int endPosition = cardLinkedLabel.length() + cardType.length() + last4Digits.length() + 3;
        // The order in which this string is joined must match the offsets computed above, or the
        // colour lands on the wrong characters.
        String description = cardLinkedLabel + ' ' + cardType + ' ' + last4Digits + ' ' + descriptionLabel;
        SpannableString descriptionSpannable = new SpannableString(description);
        TextExtensionsKt.setColor(descriptionSpannable, requireContextOrApp(), startPosition, endPosition, R.color.alligator_primary);
        AppCompatTextView cardLinkedFragmentDescription = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        cardLinkedFragmentDescription.setText(descriptionSpannable);
    }

    /**
     * Swaps the footer for an underlined skip link whose click asks the presenter to move on,
     * leaving the rest of the screen as it was.
     */
    private final void showSkipOption() {
        AppCompatTextView cardLinkedFragmentFooter = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_footer);
        ViewExtensionsKt.hide(cardLinkedFragmentFooter);
        AppCompatTextView skipForNowText = (AppCompatTextView) findViewCached(R.id.card_linked_skip_for_now);
        ViewExtensionsKt.show(skipForNowText);
        TextViewUtilsKt.underlineFullText(skipForNowText);
        skipForNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().navigateNext();
            }
        });
    }

    @Override
    public void showCardAdded(String cardType, String last4Digits) {
        showDescription(R.string.card_linked_regular_cll_description_multiple, cardType, last4Digits);
    }

    @Override
    public void showCardsPrompt() {
        // With a network connection the presenter continues through onCardAdded; without one it
        // takes the onRetry path instead.
        AddCardPresenter addCardPresenter = presenter;
        if (ContextExtensionsKt.isNetworkAvailable(requireContextOrApp())) {
            addCardPresenter.onCardAdded();
        } else {
            addCardPresenter.onRetry();
        }
    }

    @Override
    public void retry() {
        // Retrying is left to the host activity: this fragment just asks it to close.
        ActivityView activityView = activityInteractionListener;
        activityView.close();
    }

    @Override
    public void hideErrorBanner() {
        AppCompatTextView cardLinkedFragmentTitle = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        cardLinkedFragmentTitle.setText(getResources().getString(R.string.card_linked_regular_title));
    }

    @Override
    public void showError(Throwable error) {
        // Uses the interface's default error handling instead of anything specific to this screen.
        AddCardView.DefaultImpls.showError(this, error);
    }

    @Override
    public void showCardUnavailable() {
        AppCompatTextView cardLinkedFragmentDescription = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        cardLinkedFragmentDescription.setText(getResources().getString(R.string.card_linked_regular_description));
    }

    @Override
    public void showDuplicateCardError() {
        // The skip link comes first, then the title, description, button and image are all
        // switched to the Google Pay variants.
        showSkipOption();
        AppCompatTextView cardLinkedFragmentTitle = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        cardLinkedFragmentTitle.setText(getResources().getString(R.string.card_linked_google_pay_link_title));
        AppCompatTextView cardLinkedFragmentDescription = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        cardLinkedFragmentDescription.setText(getResources().getString(R.string.card_linked_google_pay_link_description));
        AppCompatButton cardLinkedFragmentButton = (AppCompatButton) findViewCached(R.id.card_linked_fragment_button);
        cardLinkedFragmentButton.setText(cardLinkedFragmentButton.getResources().getString(R.string.card_linked_google_pay_link_button));
        // This replaces any listener set earlier, such as the validate-card one from
        // showCardDetail, so the button now starts Google Pay.
        cardLinkedFragmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().startGooglePay();
            }
        });
        AppCompatImageView cardLinkedFragmentIv = (AppCompatImageView) findViewCached(R.id.card_linked_fragment_iv);
        cardLinkedFragmentIv.setImageResource(R.drawable.ic_card_linked_google_pay);
    }

    @Override
    public void showGooglePayCardAdded(String cardType, String last4Digits) {
        showDescription(R.string.card_linked_regular_cll_description_single, cardType, last4Digits);
    }

    @Override
    public void showGooglePayCardNotice(String cardType, String last4Digits) {
        showDescription(R.string.card_linked_google_pay_description_single, cardType, last4Digits);
    }

    @Override
    public void showCardsUpdated() {
        ActivityView activityView = activityInteractionListener;
        // Once the cards are updated, the host activity shows its empty state; nothing on this
        // fragment's own views changes.
        activityView.showEmptyState();
    }

    @Override
    public void showCardNotice(String cardType, String last4Digits) {
        showDescription(R.string.card_linked_google_pay_description_multiple, cardType, last4Digits);
    }

    @Override
    public void hideLoading() {
        getHelper().hide();
    }

    @Override
    public void hideSpinner() {
        AppCompatTextView cardLinkedFragmentFooter = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_footer);
        cardLinkedFragmentFooter.setText(getResources().getString(R.string.card_linked_regular_footer));
    }

    /**
     * Set by the members injector during onAttach.
     */
    @Inject
    public AddCardPresenter presenter;

    public final AddCardPresenter getPresenter() {
        return presenter;
    }

    /**
     * Host activity callbacks used to close the screen or show its empty state.
     */
    @Inject
    public ActivityView activityInteractionListener;

    @Override
    public void hideCardsLoading() {
        AppCompatTextView cardLinkedFragmentFooter = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_footer);
        cardLinkedFragmentFooter.setText(getResources().getString(R.string.card_linked_google_pay_footer));
    }

    @Override
    public void hideCardsMessage() {
        AppCompatTextView cardLinkedFragmentTitle = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        cardLinkedFragmentTitle.setText(getResources().getString(R.string.card_linked_google_pay_title));
    }

    /**
     * A null result intent is ignored, so the presenter is not called. Otherwise the payment data
     * is turned into a request body by the helper and handed to the presenter to add the card.
     */
    public final void handlePaymentResult(Intent data) {
        if (data != null) {
            PaymentData paymentData = PaymentData.getFromIntent(data);
            PaymentHelper paymentHelper = googlePayService;
            BodyGooglePay bodyGooglePay = paymentHelper.toGooglePayBody(paymentData);
            AddCardPresenter addCardPresenter = presenter;
            addCardPresenter.addGooglePayCard(bodyGooglePay);
        }
    }

    /**
     * Converts Google Pay payment data into the request body used by handlePaymentResult.
     */
    @Inject
    public PaymentHelper googlePayService;

    @Override
    public void showCardDetail(final PaymentCard card) {
        ((AppCompatButton) findViewCached(R.id.card_linked_fragment_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().validateCard(card);
            }
        });
    }

    @Override
    public void showDuplicateCardNotice() {
        // Same layout swap as the duplicate-card error, but with the physical-card texts and
        // image; the button only reports a screen view to the presenter.
        showSkipOption();
        AppCompatTextView cardLinkedFragmentTitle = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        cardLinkedFragmentTitle.setText(getResources().getString(R.string.card_linked_physical_card_link_title));
        AppCompatTextView cardLinkedFragmentDescription = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        cardLinkedFragmentDescription.setText(getResources().getString(R.string.card_linked_physical_card_link_description));
        AppCompatButton cardLinkedFragmentButton = (AppCompatButton) findViewCached(R.id.card_linked_fragment_button);
        cardLinkedFragmentButton.setText(cardLinkedFragmentButton.getResources().getString(R.string.card_linked_physical_card_link_button));
        cardLinkedFragmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().trackScreenView();
            }
        });
        AppCompatImageView cardLinkedFragmentIv = (AppCompatImageView) findViewCached(R.id.card_linked_fragment_iv);
        cardLinkedFragmentIv.setImageResource(R.drawable.ic_card_linked);
    }

    @Override
    public void showLoading() {
        getHelper().show();
    }

    @Override
    public void showAnalyticsScreen(String source) {
        // Opens the link-card flow in a modal activity for the given source, passing false as the
        // flag argument.
        startActivity(ModalActivity.Companion.createLinkCardIntent(requireContextOrApp(), source, false));
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        AppCompatTextView cardLinkedFragmentTitle = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        // The message appears as a snackbar anchored to the title view.
        ViewExtensionsKt.snack$default(cardLinkedFragmentTitle, errorMessage, 0, null, null, 14, null);
    }

    @Override
    public void showMissingGooglePayData() {
        String gPayError = getString(R.string.card_link_error_google_pay);
        showErrorMessage(gPayError);
    }

    // Looks views up by id once and keeps them until the view is destroyed
    public View findViewCached(int viewId) {
        // The map is created lazily on first lookup, and it is created again after clearViewCache
        // has only emptied it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            // A missing id stores null, so the next call looks it up again.
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private HashMap viewCache;

    /**
     * The arguments written here under "card_linked_extra" are read back by onViewCreated with the
     * same key.
     */
    public static final class Factory {
        private Factory() {
        }

        public final CardLinkedFragment newInstance(PaymentCard card) {
            CardLinkedFragment fragment = new CardLinkedFragment();
            Bundle extras = new Bundle();
            extras.putParcelable("card_linked_extra", card);
            fragment.setArguments(extras);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is inflated and null is returned, so findViewCached
        // will find no views.
        return container != null ? ViewGroupExtensionsKt.inflate(container, R.layout.fragment_card_linked) : null;
    }

    @Override
    public void onStop() {
        super.onStop();
        AddCardPresenter addCardPresenter = presenter;
        // The presenter is stopped after the fragment's own onStop has run.
        addCardPresenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AddCardPresenter addCardPresenter = presenter;
        Bundle arguments = getArguments();
        // When the fragment has no arguments, the presenter receives null instead of a card.
        addCardPresenter.onCardSelected(arguments != null ? (PaymentCard) arguments.getParcelable("card_linked_extra") : null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to views of the destroyed hierarchy, so a
        // recreated view is looked up fresh.
        this.clearViewCache();
    }

    public static final Factory factory = new Factory();
}
