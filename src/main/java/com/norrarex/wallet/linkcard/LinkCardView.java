/*
 * The screen contract the presenter receives; it adds nothing to ErrorView.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.mvp.ErrorView;

public interface LinkCardView extends ErrorView {

}
