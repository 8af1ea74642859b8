/*
 * Root Dagger component for the application, gathering the Android injection support, navigation,
 * analytics, messaging and feature modules into one graph.
 */
package com.norrarex.di;

import android.app.Application;

import com.norrarex.main.MainBindingModule;
import com.norrarex.navigation.NavigatorModule;
import com.norrarex.norrarex.WalletApplication;
import com.norrarex.norrarex.app.receivers.MessagingBindingsModule;
import com.norrarex.norrarex.app.receivers.MixpanelModule;
import com.norrarex.norrarex.di.component.ActivityBindingsModule;
import com.norrarex.norrarex.di.component.AppModule;
import com.norrarex.norrarex.di.component.AppProvidersModule;
import com.norrarex.norrarex.di.component.RequesterModule;
import com.norrarex.norrarex.analytics.AnalyticsModule;
import com.norrarex.norrarex.navigation.BindingsModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * Singleton scope lets singleton-annotated providers, such as the push handler in
 * NavigationModule, keep one instance for the life of this component.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, ActivityBindingsModule.class, BindingsModule.class, AppProvidersModule.class, NavigationModule.class, MixpanelModule.class, MainBindingModule.class, NavigatorModule.class, RequesterModule.class, AppModule.class, FeatureSubModules.class, AnalyticsModule.class, FeatureModules.class, MessagingBindingsModule.class})
public interface AppComponent {

    // Fills the application's injected members from this graph.
    void inject(WalletApplication app);

    @Component.Builder
    interface Builder{
        /**
         * The Application must be given to the builder before build, because it becomes a binding
         * for the whole graph.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
