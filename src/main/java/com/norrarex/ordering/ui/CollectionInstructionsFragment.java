/*
 * Shows a screen with a toolbar and a block of collection-instructions text. A caller builds it
 * with Companion.newInstance, which stores the text in the argument bundle. onCreate injects
 * dependencies and copies that text into the instructions field. onViewCreated wires the back
 * arrow and puts the text into the TextView. Views are found through findViewCached, which keeps
 * findViewById results in viewCache; onDestroyView empties that map so a later view never gets
 * views from the old hierarchy.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class CollectionInstructionsFragment extends BaseLifecycleFragment {

  /**
   * The one shared Companion that holds the factory method; the null argument selects the marker
   * constructor.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Set during AndroidSupportInjection.inject in onCreate and read through
   * getOrderingActivityInterface, which throws if it is still null.
   */
  @Inject
  public OrderingActivityInterface orderingActivityInterface;

  /**
   * Starts empty, so showInstructions shows blank text when no argument replaced it.
   */
  private String instructions = "";
  /**
   * Maps a view id, boxed as Integer, to the View found for it; created on the first
   * findViewCached call.
   */
  private HashMap viewCache;

  public static final class Companion {

    private Companion() {
    }

    /**
     * checkNotNullParameter throws on null text, so the bundle always gets a non-null string here.
     */
    public static CollectionInstructionsFragment newInstance(String collectionInstructions) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collectionInstructions, "collectionInstructions");
      CollectionInstructionsFragment fragment = new CollectionInstructionsFragment();
      Bundle args = new Bundle();
      // onCreate reads back this same key, so the two must change together.
      args.putString("EXTRA_TO_COLLECTION_INSTRUCTIONS", collectionInstructions);
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * The marker is ignored; this only delegates to the private constructor so the Companion field
     * can be built.
     */
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * The back arrow forwards to the activity interface and does not pop the fragment itself.
   */
  private final void setupToolbar() {
    // findViewCached returns null when there is no root view, which would throw at
    // setNavigationIcon, so this must run only once the view exists, as it does from
    // onViewCreated.
    Toolbar toolbar = (Toolbar) findViewCached(R.id.fragment_collection_instructions_toolbar);
    toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        getOrderingActivityInterface().onBackPressed();
      }
    });
  }

  private final void showInstructions() {
    TextView collectionInstructionsText = (TextView) findViewCached(R.id.fragment_collection_instructions_text);
    // Throws if the layout has no view with this id.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collectionInstructionsText, "fragment_collection_instructions_text");
    collectionInstructionsText.setText(this.instructions);
  }

  /**
   * Throws Kotlin's uninitialized-property exception if injection has not run yet.
   */
  public final OrderingActivityInterface getOrderingActivityInterface() {
    OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
    if (orderingActivityInterface != null) {
      return orderingActivityInterface;
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
      throw null;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate and before the argument check, because the fallback
    // branch below uses orderingActivityInterface.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      Bundle bundle2 = getArguments();
      // With the key holding "Gate 3", instructions becomes "Gate 3" and the method returns. With
      // a bundle that lacks the key, the method falls through to onBackPressed. With no arguments
      // at all, nothing happens and instructions stays "".
      if ((bundle2 != null ? bundle2.getString("EXTRA_TO_COLLECTION_INSTRUCTIONS") : null) != null) {
        String text = bundle.getString("EXTRA_TO_COLLECTION_INSTRUCTIONS");
        // Keeps instructions non-null even if getString yields null.
        if (text == null) {
          text = "";
        }
        this.instructions = text;
        return;
      }
      // Arguments exist but carry no instructions, so the screen leaves through the activity's
      // back handling.
      OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
      if (orderingActivityInterface != null) {
        orderingActivityInterface.onBackPressed();
      } else {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        throw null;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_collection_instructions, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Both steps look views up through getView, which is set by the time onViewCreated runs.
    setupToolbar();
    showInstructions();
  }

  @Override // com.norrarex.norrarex.fragments.BaseLifecycleFragment
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns null if there is no root view and nothing is cached. A miss on an id the layout lacks
   * stores null, so that lookup is repeated on every call.
   */
  public View findViewCached(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    HashMap hashMap = this.viewCache;
    View view = (View) hashMap.get(Integer.valueOf(viewId));
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(viewId);
      hashMap.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the map after super so a recreated view never gets views cached from the destroyed
    // one.
    clearViewCache();
  }
}
