package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for VoucherRepository. It stores the module and two providers, and resolves them
 * only when get() runs. The static method forwards to AppModule.provideAppConfigVoucherStore, and
 * checkNotNullFromProvides turns a null return into a NullPointerException.
 */
public final class ProvideAppConfigVoucherStoreFactory implements Factory<VoucherRepository> {
    private final AppModule module;
    private final Provider<AppConfigService> appConfigServiceProvider;
    private final Provider<VoucherService> voucherServiceProvider;

    public ProvideAppConfigVoucherStoreFactory(AppModule module, Provider<AppConfigService> appConfigServiceProvider,
                                               Provider<VoucherService> voucherServiceProvider) {
        this.module = module;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.voucherServiceProvider = voucherServiceProvider;
    }

    public static VoucherRepository provideAppConfigVoucherStore(AppModule module, AppConfigService appConfigService, VoucherService voucherService) {
        return Preconditions.checkNotNullFromProvides(module.provideAppConfigVoucherStore(appConfigService, voucherService));
    }

    /**
     * Both providers are queried on every call, AppConfigService first. Since nothing is cached
     * here, each call yields a new VoucherRepositoryImpl built from whatever those bindings
     * return.
     */
    public VoucherRepository get() {
        return provideAppConfigVoucherStore(module, appConfigServiceProvider.get(), voucherServiceProvider.get());
    }
}
