/*
 * A screen implementing PreferencesView that is driven by an injected presenter. onCreate injects
 * the fields, onCreateView inflates the layout, and onViewCreated wires the group list and three
 * buttons before asking the presenter to dismiss and then load. The presenter answers through the
 * view methods here, for example showPreferenceGroups, which hands the groups to
 * PreferenceGroupAdapter, whose rows in turn build nested PreferenceAdapter lists. Views are
 * fetched through findCachedView, whose cache is emptied in onDestroyView, while onStop and
 * onDestroy forward lifecycle events to the presenter.
 */
package com.norrarex.norrarex.userpreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.components.button.TextButton;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.mvp.base.BasePresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.preferences.PreferencesPresenter;
import com.norrarex.norrarex.preferences.PreferencesView;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserPreferencesFragment extends BaseLifecycleFragment implements PreferencesView {
  /**
   * Raw map from view id to found View, created lazily in findCachedView and emptied in
   * clearViewCache.
   */
  private HashMap viewCache;
  @Inject
  public PreferencesPresenter presenter;
  @Inject
  public AnalyticsTracker analytics;
  @Inject
  public AnalyticsStrings loader;

  @Override
  public void showLoading() {
    getHelper().show();
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    // Anchored on the privacy button, so it needs the view to still exist; findCachedView returns
    // null once the view is gone.
    Snackbar.make(findCachedView(R.id.user_preferences_privacy), errorMessage, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showNextScreen() {
    ContextExtensionsKt.goToPlayStore(requireContextOrApp());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache here stops a later view creation from getting views of the destroyed
    // layout.
    clearViewCache();
  }

  @Override
  public void onPreferencesLoaded() {
    TextButton textButton = (TextButton) findCachedView(R.id.user_preferences_privacy);
    ViewExtensionsKt.show(textButton);
  }

  @Override
  public void showMaintenanceMessage() {
    TextButton textButton = (TextButton) findCachedView(R.id.user_preferences_retailer_privacy);
    ViewExtensionsKt.show(textButton);
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Every setup step looks views up through findCachedView, so they can only run once the view
    // exists, as it does here.
    setupGroupList();
    setupSaveButton();
    setupPrivacyLink();
    setupPrivacyButton();
    PreferencesPresenter preferencesPresenter = this.presenter;
    // onDismiss is always called before onLoadPreferences each time the view is created.
    preferencesPresenter.onDismiss();
    preferencesPresenter = this.presenter;
    preferencesPresenter.onLoadPreferences();
  }

  @Override
  public void close() {
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      // With no back-stack entries the manager is dropped, so close then does nothing instead of
      // popping.
      boolean hasBackStack = fragmentManager.getBackStackEntryCount() > 0;
      if (!hasBackStack) {
        fragmentManager = null;
      }
      if (fragmentManager != null) {
        fragmentManager.popBackStack();
      }
    }
  }

  @Override
  public void onDestroy() {
    PreferencesPresenter preferencesPresenter = this.presenter;
    // The presenter's preferences are cleared before the fragment's own teardown runs.
    preferencesPresenter.clearPreferences();
    super.onDestroy();
  }

  private final void setupGroupList() {
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.user_preferences_group_rv);
    // Orientation 1 is LinearLayoutManager.VERTICAL and the layout is not reversed; the adapter is
    // set later by showPreferenceGroups.
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContextOrApp(), 1, false));
  }

  @Override
  public void openUrl(String url) {
    Function1<Throwable, Unit> errorHandler = error -> {
      displayErrorMessage(error);
      return Unit.INSTANCE;
    };
    // openInBrowser returns an arrow Try; on failure getOrElse runs the handler, which shows the
    // error, and the returned value is discarded.
    arrow.core.TryKt.getOrElse(ContextExtensionsKt.openInBrowser(requireContextOrApp(), url), errorHandler);
  }

  @Override
  public void showContent() {
    AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.user_preferences_save);
    ViewExtensionsKt.show(appCompatButton);
  }

  @Override
  public void onStop() {
    super.onStop();
    BasePresenter preferencesPresenter = this.presenter;
    preferencesPresenter.onStop();
  }

  @Override
  public void clearPreferenceGroups() {
    NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(R.id.user_preferences_update);
    // Hides the same update panel that showApiVersionError makes visible.
    ViewExtensionsKt.gone(nestedScrollView);
  }

  @Override
  public void hideLoading() {
    getHelper().hide();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_user_preferences, container, false);
  }

  private final void setupPrivacyButton() {
    TextButton textButton = (TextButton) findCachedView(R.id.user_preferences_retailer_privacy);
    // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
    textButton.setOnButtonClickListener(() -> {
      getPresenter().onRejectPreferences();
      return Unit.INSTANCE;
    });
  }

  // Looks views up by id once and caches them until the view is destroyed.
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cached = (View) this.viewCache.get(id);
    // A missing entry, or a null stored because the id was not found, leads to a fresh lookup on
    // every call.
    if (cached == null) {
      View root = this.getView();
      // Before the view exists or after it is destroyed this returns null without caching; callers
      // here cast and use the result directly, so they must run while the view exists.
      if (root == null) {
        return null;
      }
      cached = root.findViewById(id);
      this.viewCache.put(id, cached);
    }
    return cached;
  }

  @Override
  public void displayErrorMessage(Throwable error) {
    // Delegates to the default body that PreferencesView provides through its DefaultImpls class.
    PreferencesView.DefaultImpls.displayErrorMessage(this, error);
  }

  public final PreferencesPresenter getPresenter() {
    return this.presenter;
  }

  private final void setupSaveButton() {
    AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.user_preferences_save);
    appCompatButton.setOnClickListener(view -> getPresenter().onSavePreferences());
  }

  private final void setupPrivacyLink() {
    TextButton textButton = (TextButton) findCachedView(R.id.user_preferences_privacy);
    textButton.setOnClickListener(view -> getPresenter().onAcceptPreferences());
  }

  @Override
  public void showApiVersionError() {
    NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(R.id.user_preferences_update);
    ViewExtensionsKt.show(nestedScrollView);
    ((AppCompatButton) findCachedView(R.id.user_preferences_update_btn))
        .setOnClickListener(view -> getPresenter().onPreferenceInfo());
  }

  public void dismissScreen() {
    YoyoApplication.Companion.closeFragment(this);
  }

  @Override
  public void showPreferenceGroups(List<UserPreferenceGroup> preferenceGroups) {
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.user_preferences_group_rv);
    // Each call installs a new adapter over the list, replacing the previous groups; the layout
    // manager comes from setupGroupList.
    recyclerView.setAdapter(new PreferenceGroupAdapter(preferenceGroups));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the presenter and the other fields are set before
    // any later callback reads them.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }
}
