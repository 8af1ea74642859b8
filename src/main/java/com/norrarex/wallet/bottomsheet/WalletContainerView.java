/*
 * View contract for the container, combining loading and error display; the presenter calls
 * showError.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface WalletContainerView extends LoadingView2, ErrorView {
}
