package com.norrarex.norrarex;

/**
 * The application type the component injects; NorraRexApplication extends it.
 */
public abstract class WalletApplication extends YoyoApplication {
}
