/*
 * Helpers on ViewGroup for theme-based ripple backgrounds, listing direct children, reading
 * dimension sizes and inflating layouts with the group as parent.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ViewGroupExtensionsKt {
   public static final void addSelectableRippleBackground(ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "$this$addSelectableRippleBackground");
      TypedValue value = new TypedValue();
      Context context = viewGroup.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      Resources.Theme theme = context.getTheme();
      // Resolves the theme's selectableItemBackground, following references down to a final
      // resource id, and replaces any existing background with it.
      theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true);
      viewGroup.setBackgroundResource(value.resourceId);
   }

   public static final List<View> getAllChildren(ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "$this$getAllChildren");
      // Indexes 0 up to childCount minus one, so only direct children are listed, in index order,
      // and an empty group yields an empty list. The list is a new snapshot and does not follow
      // later child changes.
      Iterable range = (Iterable)RangesKt.until(0, viewGroup.getChildCount());
      Collection children = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10)));
      Iterator iterator = range.iterator();

      while(iterator.hasNext()) {
         children.add(viewGroup.getChildAt(((IntIterator)iterator).nextInt()));
      }

      return (List)children;
   }

   public static final int getDimensionPixelSize(ViewGroup viewGroup, int dimenRes) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "$this$getDimensionPixelSize");
      Resources resources = viewGroup.getResources();
      return resources.getDimensionPixelSize(dimenRes);
   }

   public static final View inflate(ViewGroup viewGroup, int layoutRes) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
      // Passing the group with attachToRoot false applies the group's layout params to the new
      // view without adding it, so the caller must add it.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026e(layoutRes, this, false)");
      return view;
   }
}
