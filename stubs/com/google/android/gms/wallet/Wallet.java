// Stand-in for Google Pay's Wallet entry point (payment gateway: no Google Pay here).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    /**
     * The options are ignored here; Play services uses the environment to choose test or
     * production payments.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public int getEnvironment() {
            return environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
