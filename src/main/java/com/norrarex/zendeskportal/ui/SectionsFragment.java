/*
 * Shows the sections of one help-centre category, which it reads from the fragment arguments. It
 * asks the injected presenter to load them and implements the HelpCentreSectionsView callbacks
 * that show a loading dialog, an error snackbar or the section list. onCreate reads the category
 * under the CATEGORY key and removes the fragment when there is none. onViewCreated sets up the
 * toolbar and title, then starts loadSections with the category's source id. Views are found
 * through getCachedView, whose map lasts only as long as one view hierarchy: onDestroyView
 * disposes the presenter and then clears the map.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.adapter.SectionsAdapter;
import com.norrarex.zendeskportal.helpcentre2.HelpCentreSectionsPresenter;
import com.norrarex.zendeskportal.helpcentre2.HelpCentreSectionsView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import zendesk.support.Section;

public final class SectionsFragment extends BaseLifecycleFragment implements HelpCentreSectionsView {

  @Inject
  public HelpCentreSectionsPresenter presenter;

  @Inject
  public HelpCentreActivityInterface helpCentreActivityInterface;

  private Category category;
  /**
   * Maps view ids to views found under getView(). getCachedView fills it lazily and clearViewCache
   * empties it, so a recreated view hierarchy is looked up afresh.
   */
  private HashMap _$_findViewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so presenter and helpCentreActivityInterface are set
    // before the later lifecycle methods here use them.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    // A missing arguments bundle and a missing CATEGORY entry both leave category null, which
    // leads to the removal below.
    category = arguments != null ? (Category) arguments.getParcelable("CATEGORY") : null;
    if (category != null) {
      return;
    }
    // Without a category there is nothing to show, so the fragment takes itself out
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (transaction != null) {
        FragmentTransaction removeTransaction = transaction.remove(this);
        if (removeTransaction != null) {
          // Unlike commit(), commitAllowingStateLoss does not throw when the state has already
          // been saved, but the removal may then be lost on restore.
          removeTransaction.commitAllowingStateLoss();
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sections, container, false);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Pending presenter work is kept across stops and dropped in onDestroyView. The sections load
    // itself starts only from onViewCreated.
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((Toolbar) getCachedView(R.id.section_toolbar))
        .setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
    ((Toolbar) getCachedView(R.id.section_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View it) {
        // getActivity() is null once the fragment is detached, and the back press is skipped then.
        ComponentActivity activity = SectionsFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    });

    // With no category, as when the fragment is being removed, only the toolbar is set up and no
    // load starts.
    if (category == null) {
      return;
    }
    ((TextView) getCachedView(R.id.section_title_text)).setText(category.getName());
    // Loading starts only once the view exists, because the callbacks below reach their views
    // through getCachedView, which returns null while getView() is null.
    presenter.loadSections(category.getSourceId());
  }

  @Override
  public void showLoading() {
    getHelper().showDialog();
  }

  @Override
  public void hideLoading() {
    getHelper().dismissDialog();
  }

  @Override
  public void showError(String message) {
    // The snackbar is anchored on the section_content coordinator, so it needs a live view;
    // getCachedView returns null without one.
    Snackbar.make((CoordinatorLayout) getCachedView(R.id.section_content), message, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showSections(List<? extends Section> sectionList) {
    ((RecyclerView) getCachedView(R.id.section_rv)).setHasFixedSize(true);
    Context context1 = ((RecyclerView) getCachedView(R.id.section_rv)).getContext();
    // false means the list is not reversed.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false);
    ((RecyclerView) getCachedView(R.id.section_rv)).setLayoutManager(linearLayoutManager);
    Context context = ((RecyclerView) getCachedView(R.id.section_rv)).getContext();
    // Spacing between items uses the space_pico dimension along the layout manager's vertical
    // orientation.
    SpacingItemDecoration articleItemDecoration = new SpacingItemDecoration(context,
        linearLayoutManager.getOrientation(), R.dimen.space_pico);
    ((RecyclerView) getCachedView(R.id.section_rv)).addItemDecoration(articleItemDecoration);

    // A new adapter replaces any previous one and receives the section list together with
    // helpCentreActivityInterface.
    SectionsAdapter sectionsAdapter = new SectionsAdapter(sectionList,
        helpCentreActivityInterface);
    ((RecyclerView) getCachedView(R.id.section_rv)).setAdapter(sectionsAdapter);
  }

  @Override
  public void clearViewCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  /**
   * Returns the view for viewId and looks it up under getView() only on a cache miss. While the
   * fragment has no root view it returns null and caches nothing. A lookup that finds nothing
   * stores null, so the next call for that id searches again.
   */
  public View getCachedView(int viewId) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(viewId);
    View rootView;
    if (view == null) {
      rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      _$_findViewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.dispose();
    // Clearing here means views from the destroyed hierarchy are never handed out if the fragment
    // later gets a new view.
    clearViewCache();
  }
}
