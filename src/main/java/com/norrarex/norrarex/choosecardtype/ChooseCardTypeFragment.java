/*
 * Shows a screen offering a bank card or a gift card. Factory.newInstance stores a close flag and
 * a link source in the arguments bundle, and onViewCreated copies them into fields. It then hands
 * control to the injected presenter, which sets the powered-by image's visibility and calls back
 * to wire the two buttons. Views are looked up through an id-keyed cache that is emptied in
 * onDestroyView.
 */
package com.norrarex.norrarex.choosecardtype;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class ChooseCardTypeFragment extends BaseLifecycleFragment implements ChooseCardTypeView {
  /**
   * Static entry point for building the fragment with its arguments; Factory's constructor is
   * private, so this shared instance is the one used.
   */
  public static final Factory Companion = new Factory();

  /**
   * Maps a boxed view id to its View; getCachedView creates it lazily, so it stays null until the
   * first lookup.
   */
  private HashMap viewCache;

  public ChooseCardTypeFragment() {
    // Starts as an empty string so a fragment without arguments still has a non-null source.
    this.linkCardSource = "";
  }

  public final ChooseCardTypePresenter getPresenter() {
    return this.presenter;
  }

  @Inject
  public ChooseCardTypePresenter presenter;

  private boolean closeOnFinish;
  private String linkCardSource;

  /**
   * Static accessors read by the click listeners; they read the fields at click time, not when the
   * listener is made.
   */
  public static final boolean getCloseOnFinish(ChooseCardTypeFragment fragment) {
    return fragment.closeOnFinish;
  }

  public static final String getLinkCardSource(ChooseCardTypeFragment fragment) {
    return fragment.linkCardSource;
  }

  @Override
  public void showPoweredBy() {
    AppCompatImageView fragmentChooseCardPowered = (AppCompatImageView) this.getCachedView(R.id.fragment_choose_card_powered);
    ViewExtensionsKt.show(fragmentChooseCardPowered);

  }

  @Override
  public void hidePoweredBy() {
    AppCompatImageView fragmentChooseCardPowered = (AppCompatImageView) this.getCachedView(R.id.fragment_choose_card_powered);
    ViewExtensionsKt.gone(fragmentChooseCardPowered);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs first so the presenter field is set before onViewCreated calls
    // getPresenter().
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_choose_card_type, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      this.closeOnFinish = arguments.getBoolean("link_card_close_extra", false);
      // The default covers both a missing key and a stored null, so newInstance(null, null) gives
      // closeOnFinish false and source "".
      String source = arguments.getString("link_card_source", "");
      this.linkCardSource = source;
    }

    // Runs after the fields are set; the presenter sets the powered-by visibility and then calls
    // setupClickListeners.
    this.getPresenter().updateViewState();
  }

  @Override
  public void setupClickListeners() {
    ((AppCompatButton) this.getCachedView(R.id.fragment_choose_card_bank_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ChooseCardTypeFragment.this.requireContextOrApp().startActivity(ModalActivity.Companion.createLinkCardIntent(ChooseCardTypeFragment.this.requireContextOrApp(), ChooseCardTypeFragment.getLinkCardSource(ChooseCardTypeFragment.this), ChooseCardTypeFragment.getCloseOnFinish(ChooseCardTypeFragment.this)));
        // After the modal is launched, the host activity is finished only when closeOnFinish is
        // true; a null getActivity(), as when the fragment is detached, skips this.
        if (ChooseCardTypeFragment.getCloseOnFinish(ChooseCardTypeFragment.this)) {
          Activity activity = ChooseCardTypeFragment.this.getActivity();
          if (activity != null) {
            activity.finish();
          }
        }
      }
    });
    ((AppCompatButton) this.getCachedView(R.id.fragment_choose_card_gift_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ChooseCardTypeFragment.this.getPresenter().openGiftCards();
      }
    });
  }

  @Override
  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  // Looks up a view by id once and keeps it for later calls.
  public View getCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      // Returns null without caching when the fragment has no view, as before onCreateView or
      // after onDestroyView.
      View rootView = this.getView();
      if (rootView == null)
        return null;
      view = rootView.findViewById(viewId);
      // A null from findViewById is stored too, but the null check above treats it as a miss, so
      // the id is searched again next time.
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing here stops views from the destroyed hierarchy being returned after a new view is
    // created.
    this.clearViewCache();
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * A null closeOnFinish is stored as false; linkCardSource is stored as given, even when null.
     */
    public final ChooseCardTypeFragment newInstance(Boolean closeOnFinish, String linkCardSource) {
      ChooseCardTypeFragment fragment = new ChooseCardTypeFragment();
      Bundle args = new Bundle();
      args.putBoolean("link_card_close_extra", closeOnFinish != null ? closeOnFinish.booleanValue() : false);
      args.putString("link_card_source", linkCardSource);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
