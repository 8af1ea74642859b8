/*
 * Fragment that only inflates the empty-season layout; nothing is bound. clearViewCache empties
 * the view cache map if one was ever created. onDestroyView calls it after the base teardown so no
 * cached view outlives its hierarchy.
 */
package com.norrarex.challenges.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EmptySeasonFragment extends BaseLifecycleFragment {
   private HashMap viewCache;

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Passes false so the layout is not attached here; the fragment manager adds the returned
      // view to the container.
      View view = inflater.inflate(R.layout.fragment_empty_season, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026season, container, false)");
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }
}
