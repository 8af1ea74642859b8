/*
 * Registers, for each of nine activity classes, the factory of the subcomponent that injects it,
 * as an entry in a map keyed by the activity's Class. When an activity is injected, dagger.android
 * looks up its class in this map and calls that factory's create with the activity to get its
 * injector. Every factory type bound below belongs to a subcomponent named on the module
 * annotation, because Dagger builds factories only for subcomponents declared as children of the
 * module.
 */
package com.norrarex.norrarex.di.component;

import dagger.Module;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.di.DetailedOfferAlligatorSubcomponent;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {DetailedOfferAlligatorSubcomponent.class, CardsContainerSubcomponent.class, EnterPassCodeSubcomponent.class, CardLinkedSubcomponent.class, ManagePasscodeSubcomponent.class, SetPassCodeSubcomponent.class, YoyoLabsSubcomponent.class, PasswordSubcomponent.class, ModalSubcomponent.class})
public abstract class ActivityBindingsModule {

    // Each @Binds method has no body because Dagger treats it as an alias, so the map value stored
    // under the class key is the subcomponent factory itself.
    @Binds
    @IntoMap
    @ClassKey(DetailedOfferAlligatorActivity.class)
    abstract AndroidInjector.Factory<?> bindDetailedOfferAlligatorActivityInjectorFactory(DetailedOfferAlligatorSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CardsContainerActivity.class)
    abstract AndroidInjector.Factory<?> bindCardsContainerActivityInjectorFactory(CardsContainerSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(EnterPassCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindEnterPassCodeActivityInjectorFactory(EnterPassCodeSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CardLinkedActivity.class)
    abstract AndroidInjector.Factory<?> bindCardLinkedActivityInjectorFactory(CardLinkedSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ManagePasscodeActivity.class)
    abstract AndroidInjector.Factory<?> bindManagePasscodeActivityInjectorFactory(ManagePasscodeSubcomponent.Factory factory);

    // The SetPassCode and YoyoLabs subcomponents name their nested factory interfaces differently
    // from the others, and the parameter type here must match that nested name exactly.
    @Binds
    @IntoMap
    @ClassKey(SetPassCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindSetPassCodeActivityInjectorFactory(SetPassCodeSubcomponent.SetPassCodeSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(YoyoLabsActivity.class)
    abstract AndroidInjector.Factory<?> bindYoyoLabsActivityInjectorFactory(YoyoLabsSubcomponent.YoyoLabsSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(PasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindPasswordActivityInjectorFactory(PasswordSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ModalActivity.class)
    abstract AndroidInjector.Factory<?> bindModalActivityInjectorFactory(ModalSubcomponent.Factory factory);
}
