/*
 * Callbacks for leaving the wallet, either back one step or home.
 */
package com.norrarex.wallet;

public abstract interface WalletNavigator
{
  public abstract void onNavigateBack();
  
  public abstract void onNavigateHome();
}
