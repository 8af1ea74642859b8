/*
 * Empty view contract paired with BasicPresenter; it declares no methods.
 */
package com.norrarex.norrarex.account.basic;

public interface BasicView {
}
