/*
 * Hosts the screen shown after a card is linked and carries out the navigation its view callbacks
 * ask for. onCreate builds a CardLinkedFragment from the PaymentCard in "card_linked_extra". It
 * adds the fragment on first creation, or takes over the restored one after recreation.
 * showLoading replaces it with the post-link notifications fragment. showEmptyState leaves for
 * either passcode setup or home, and close just finishes. Google Pay results under request code
 * 1040 are forwarded to the current fragment.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public final class CardLinkedActivity extends BaseLifecycleActivity implements HasAndroidInjector, ActivityView {
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    public CardLinkedFragment cardLinkedFragment;

    /**
     * Opens passcode setup in a new, cleared task, so back cannot return to this screen or
     * anything before it; the extras ask it to set a passcode.
     */
    private final void launchSetPassCode() {
        final Intent getPassCodeIntent = new Intent(this, SetPassCodeActivity.class)
                .putExtra("action", "set")
                .putExtra("fragment", 11)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(getPassCodeIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    /**
     * Starts home as the root of a cleared new task, dropping this activity and its back stack.
     */
    private final void launchHome() {
        final Intent homeIntent = new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        finish();
    }

    /**
     * Replace is used, so the card-linked fragment in the container is swapped out rather than
     * stacked under the notifications.
     */
    private final void addPostCardLinkNotifications() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.card_linked_fragment_container, PostCardLinkNotificationsFragment.Companion.newInstance(), "PostCardLinkNotifications");
        transaction.commit();
    }

    /**
     * The loading callback is used to move on to the notifications step, not to show a spinner.
     */
    @Override
    public void showLoading() {
        addPostCardLinkNotifications();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Passcode setup is chosen only when the toggle extra is true and the passcode extra is false;
     * for example TOGGLE_CHECKED true and HAS_PASSCODE false sets a passcode, while TOGGLE_CHECKED
     * true and HAS_PASSCODE true goes home. No extras also goes home.
     */
    @Override
    public void showEmptyState() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null
                || !intent.getBooleanExtra("TOGGLE_CHECKED", false)
                || intent.getBooleanExtra("HAS_PASSCODE", false)) {
            launchHome();
        } else {
            launchSetPassCode();
        }

    }

    /**
     * Results for other request codes, and other result codes under 1040, are ignored here apart
     * from the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1040 is the request code of the Google Pay flow
        if (requestCode == 1040 && resultCode == RESULT_OK) {
            cardLinkedFragment.handlePaymentResult(data);
        } else if (requestCode == 1040 && resultCode == RESULT_CANCELED) {
            final String string = getString(R.string.card_link_error_google_pay);
            cardLinkedFragment.showErrorMessage(string);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected members are ready before the
        // fragments are restored.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_linked);
        final CardLinkedFragment.Factory factory = CardLinkedFragment.factory;
        Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // A fresh fragment is built every time, even when one will be restored; a missing card
        // extra gives the factory null.
        this.cardLinkedFragment = factory.newInstance(extras != null ? (PaymentCard) extras.getParcelable("card_linked_extra") : null);
        // After recreation the fragment manager has already restored the fragment, so adding again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int card_linked_fragment_container = R.id.card_linked_fragment_container;
            transaction.add(card_linked_fragment_container, cardLinkedFragment, "CardLinked");
            transaction.commit();
        } else {
            final CardLinkedFragment restored = (CardLinkedFragment) getSupportFragmentManager().findFragmentByTag("CardLinked");
            // If no fragment is found under the tag, the freshly built one is kept, although it is
            // not attached.
            if (restored != null) {
                this.cardLinkedFragment = restored;
            }
        }
    }
}
