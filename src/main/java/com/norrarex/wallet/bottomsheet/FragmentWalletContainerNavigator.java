/*
 * Switches the screen shown inside the wallet container, with one method per target screen. Each
 * call replaces whatever fragment sits in wallet_container_content with a newly built one. Each
 * method opens its own transaction on the injected FragmentManager and commits it at once. No
 * back-stack entry is added, so Back does not return to the previous wallet screen.
 */
package com.norrarex.wallet.bottomsheet;

import androidx.fragment.app.FragmentManager;

import com.norrarex.wallet.R;
import com.norrarex.wallet.linkcard.LinkCardFragment;
import com.norrarex.wallet.verification.PhoneVerificationFragment;
import com.norrarex.wallet.walletLoyalty.LoyaltyFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentWalletContainerNavigator implements WalletContainerNavigator {
    private final FragmentManager fragmentManager;

    public FragmentWalletContainerNavigator(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void showWalletHome() {
        androidx.fragment.app.FragmentTransaction fragment = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragment, "beginTransaction()");
        // The home route puts the phone verification screen into the container.
        fragment.replace(R.id.wallet_container_content, new PhoneVerificationFragment());
        // commit() runs asynchronously, and under the fragment library's rules it throws if called
        // after the host has saved its state.
        fragment.commit();
    }

    @Override
    public void showCardNotLinked(Boolean shouldAddCardAction) {
        androidx.fragment.app.FragmentTransaction fragment = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragment, "beginTransaction()");
        // The flag is passed through unchanged, null included, to the link-card screen's factory.
        fragment.replace(R.id.wallet_container_content, LinkCardFragment.FACTORY.newInstance(shouldAddCardAction));
        fragment.commit();
    }

    @Override
    public void showPaymentCardWallet() {
        androidx.fragment.app.FragmentTransaction fragment = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragment, "beginTransaction()");
        fragment.replace(R.id.wallet_container_content, new WalletYoyoFragment());
        fragment.commit();
    }

    @Override
    public void showLoyaltyWallet() {
        androidx.fragment.app.FragmentTransaction fragment = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragment, "beginTransaction()");
        fragment.replace(R.id.wallet_container_content, new LoyaltyFragment());
        fragment.commit();
    }

}
