/*
 * Presenter contract for BasicView, adding nothing beyond the generic BasePresenter2 contract.
 */
package com.norrarex.norrarex.account.basic;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface BasicPresenter extends BasePresenter2<BasicView> {
}
