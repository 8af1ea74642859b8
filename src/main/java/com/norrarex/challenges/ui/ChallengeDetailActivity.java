/*
 * Full-screen detail view of one challenge, filled from intent extras. onCreate requires the title
 * and description extras and finishes at once if either is missing. It reads an optional expiry
 * timestamp, then sets up the toolbar, writes both texts, and either shows the remaining time or
 * hides the time view. Views are found through findCachedView, which keeps findViewById results in
 * a map created lazily. The action button and the toolbar back arrow both just finish the
 * activity.
 */
package com.norrarex.challenges.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import java.util.Date;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeDetailActivity extends BaseLifecycleActivity {
   /**
    * Set in onCreate before any binding; later reads throw if they are still null.
    */
   public String description;
   public String title;
   /**
    * Stays null when the expiry extra is missing or 0.
    */
   private Date expiryDate;
   /**
    * View id to View, created on the first lookup.
    */
   private HashMap viewCache;

   private final void bindContent(String titleText, String descriptionText) {
      TextView textView = (TextView)this.findCachedView(R.id.detail_screen_challenge_title);
      Intrinsics.checkNotNullExpressionValue(textView, "detail_screen_challenge_title");
      textView.setText(titleText);
      textView = (TextView)this.findCachedView(R.id.detail_screen_challenge_description);
      Intrinsics.checkNotNullExpressionValue(textView, "detail_screen_challenge_description");
      textView.setText(descriptionText);
      ((AppCompatButton)this.findCachedView(R.id.detail_screen_challenge_action_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ChallengeDetailActivity.this.finish();
         }
      });
   }

   private final void bindExpiry(Date date) {
      // With a date, the text is the time left from now until that date; without one, the view is
      // removed from the layout.
      if(date != null) {
         DaysAndTimesTextViewAlligator daysTimeView = (DaysAndTimesTextViewAlligator)this.findCachedView(R.id.detail_screen_challenge_item_days_time);
         Intrinsics.checkNotNullExpressionValue(daysTimeView, "detail_screen_challenge_item_days_time");
         daysTimeView.setText(DateUtilsKt.getRemainingTimeText(new Date(), this, date, true));
      } else {
         DaysAndTimesTextViewAlligator daysTimeView = (DaysAndTimesTextViewAlligator)this.findCachedView(R.id.detail_screen_challenge_item_days_time);
         Intrinsics.checkNotNullExpressionValue(daysTimeView, "detail_screen_challenge_item_days_time");
         ViewExtensionsKt.gone(daysTimeView);
      }

   }

   private final void setupToolbar() {
      int toolbarId = R.id.detail_screen_challenge_toolbar;
      Toolbar toolbar = (Toolbar)this.findCachedView(toolbarId);
      // The toolbar is reached through the view cache, so the later lookup returns this same
      // instance.
      toolbar.setTitle(toolbar.getResources().getString(R.string.challenge_detail_title));
      this.setSupportActionBar(toolbar);
      toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ChallengeDetailActivity.this.finish();
         }
      });
      // The action bar exists only after setSupportActionBar; the null check covers its nullable
      // getter.
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setDisplayShowTitleEnabled(false);
      }

      toolbar = (Toolbar)this.findCachedView(toolbarId);
      Intrinsics.checkNotNullExpressionValue(toolbar, "detail_screen_challenge_toolbar");
      ViewExtensionsKt.clipToStatusBar(toolbar);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_detail_challenges);
      // Both extras are required. Without them the activity finishes and returns so nothing is
      // bound.
      if(this.getIntent().getStringExtra("challenge_title_extra") != null && this.getIntent().getStringExtra("challenge_description_extra") != null) {
         String extra = this.getIntent().getStringExtra("challenge_title_extra");
         String value;
         if(extra != null) {
            value = extra;
         } else {
            value = "";
         }

         this.title = value;
         extra = this.getIntent().getStringExtra("challenge_description_extra");
         if(extra != null) {
            value = extra;
         } else {
            value = "";
         }

         this.description = value;
         // The key, spelling included, must match the one SeasonChallengesFragment puts. 0 is what
         // the sender passes for no date, so 0 leaves expiryDate null.
         long expiry = this.getIntent().getLongExtra("challenge_expiry_exttra", 0L);
         if(expiry != 0L) {
            this.expiryDate = new Date(expiry);
         }
      } else {
         this.finish();
         return;
      }

      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "window");
      // Passing 1 as the mask to the $default helper makes the function use its own default for
      // the boolean argument.
      WindowUtilsKt.enterFullscreen$default(window, false, 1, null);
      this.setupToolbar();
      String titleText = this.title;
      // Cannot fire after the checks above, because the else branch already returned.
      if(titleText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("title");
         throw null;
      }

      String descriptionText = this.description;
      if(descriptionText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("description");
         throw null;
      }

      this.bindContent(titleText, descriptionText);
      // May be null, which hides the time view.
      this.bindExpiry(this.expiryDate);
   }

   /**
    * Returns the cached view or looks it up once and stores it. A null result is stored but still
    * reads as a miss, so a missing id is looked up again on every call.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
