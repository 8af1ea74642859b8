/*
 * Helpers for common view chores: lazily binding child views by id, showing and hiding, adjusting
 * margins and status-bar padding, reading colours and showing snackbars. The $default methods fill
 * in omitted arguments from a bit mask and then call the full method, which holds the logic.
 * Snackbar actions go through FunctionClickListener, with the shared no-op function as the
 * default.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ViewExtensionsKt {
   public static final <T extends View> Lazy<T> bind(final View view, final int id) {
      Intrinsics.checkParameterIsNotNull(view, "$this$bind");
      // The lookup runs on first access of the returned Lazy, not here, and its result is cached.
      // NONE means no locking, so use it from one thread, normally the UI thread. findViewById
      // gives null for an unknown id, and that null is what gets cached.
      return LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<T>() {
         public final T invoke() {
            return view.findViewById(id);
         }

      });
   }

   public static final void clipToStatusBar(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$clipToStatusBar");
      // Below API 21 nothing changes. Otherwise the status bar height is added to the current
      // height and also set as top padding, so content starts below the bar. For example, height
      // 56 with a 24 px bar becomes 80 with 24 top padding. Other paddings become 0, and a second
      // call adds the height again.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Context context = view.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "context");
         int statusBar = ContextExtensionsKt.getStatusBarHeight(context);
         view.getLayoutParams().height = view.getLayoutParams().height + statusBar;
         view.setPadding(0, statusBar, 0, 0);
      }

   }

   public static final int getColor(View view, int colorRes) {
      Intrinsics.checkParameterIsNotNull(view, "$this$getColor");
      return ContextCompat.getColor(view.getContext(), colorRes);
   }

   public static final void gone(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$gone");
      // Hidden and takes no layout space.
      view.setVisibility(View.GONE);
   }

   public static final void hide(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$hide");
      // Hidden but still takes its layout space.
      view.setVisibility(View.INVISIBLE);
   }

   public static final void setBottomMargin(NestedScrollView scrollView, int bottomMargin) {
      Intrinsics.checkParameterIsNotNull(scrollView, "$this$setBottomMargin");
      // Replaces the whole layout params (match-parent both ways), so earlier settings are
      // lost. The scrolling behaviour only works when the parent is a CoordinatorLayout.
      CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
      params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
      params.setMargins(0, 0, 0, bottomMargin);
      scrollView.setLayoutParams(params);
   }

   public static final void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom) {
      Intrinsics.checkParameterIsNotNull(view, "$this$setMargins");
      // Views with no params, or params that are not MarginLayoutParams, are left unchanged.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
         layoutParams = null;
      }

      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
      if (marginParams != null) {
         int leftMargin;
         int topMargin;
         int rightMargin;
         int bottomMargin;
         // A null argument keeps that side's current margin: with margins 8,8,8,8 and only top 16
         // given, the result is 8,16,8,8.
         if (left != null) {
            leftMargin = left.intValue();
         } else {
            leftMargin = marginParams.leftMargin;
         }

         if (top != null) {
            topMargin = top.intValue();
         } else {
            topMargin = marginParams.topMargin;
         }

         if (right != null) {
            rightMargin = right.intValue();
         } else {
            rightMargin = marginParams.rightMargin;
         }

         if (bottom != null) {
            bottomMargin = bottom.intValue();
         } else {
            bottomMargin = marginParams.bottomMargin;
         }

         marginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
         view.setLayoutParams(marginParams);
      }

   }

   public static void setMargins$default(View view, Integer left, Integer top, Integer right, Integer bottom, int mask, Object marker) {
      // A set mask bit marks an omitted argument (1 left, 2 top, 4 right, 8 bottom). That argument
      // becomes null, so its side keeps its margin; mask 13 leaves only top to change.
      if ((mask & 1) != 0) {
         left = null;
      }

      if ((mask & 2) != 0) {
         top = null;
      }

      if ((mask & 4) != 0) {
         right = null;
      }

      if ((mask & 8) != 0) {
         bottom = null;
      }

      setMargins(view, left, top, right, bottom);
   }

   public static final void setVisibilityState(View view, boolean visible) {
      Intrinsics.checkParameterIsNotNull(view, "$this$visibilityState");
      // False uses gone, so the view also gives up its layout space instead of only turning
      // invisible.
      if (visible) {
         show(view);
      } else {
         gone(view);
      }

   }

   public static final void show(View view) {
      Intrinsics.checkParameterIsNotNull(view, "$this$show");
      view.setVisibility(View.VISIBLE);
   }

   public static final void snack(View view, String message, int duration, String actionText, Function1<? super View, Unit> func) {
      Intrinsics.checkParameterIsNotNull(view, "$this$snack");
      Intrinsics.checkParameterIsNotNull(message, "message");
      Intrinsics.checkParameterIsNotNull(actionText, "actionText");
      Intrinsics.checkParameterIsNotNull(func, "func");
      Snackbar snackbar = Snackbar.make(view, message, duration);
      // A blank action text, such as the default empty string or only spaces, adds no action
      // button, and func is never attached.
      if (!StringsKt.isBlank(actionText)) {
         snackbar.setAction(actionText, new FunctionClickListener(func));
      }

      snackbar.show();
   }

   public static void snack$default(View view, String message, int duration, String actionText, Function1 func, int mask, Object marker) {
      // An omitted duration becomes Snackbar.LENGTH_LONG.
      if ((mask & 2) != 0) {
         duration = Snackbar.LENGTH_LONG;
      }

      // An omitted action text becomes empty, which snack treats as no action, and an omitted func
      // becomes the shared no-op. The message has no default, so bit 1 is never checked.
      if ((mask & 4) != 0) {
         actionText = "";
      }

      if ((mask & 8) != 0) {
         func = ViewExtensionsKt$NoOp.INSTANCE;
      }

      snack(view, message, duration, actionText, func);
   }
}
