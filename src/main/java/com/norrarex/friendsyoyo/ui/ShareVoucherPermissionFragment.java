/*
 * Screen that asks for contacts access before a voucher is shared. Fields are injected in onCreate
 * and the layout is inflated in onCreateView. onViewCreated then wires three controls. The privacy
 * link opens a web page and reports any failure through displayErrorMessage. The share button asks
 * shareVoucherView to load share details. The permission button logs an event and requests
 * READ_CONTACTS. The outcome arrives in onRequestPermissionsResult, which records it in analytics
 * and then shows either the friends view or an explanatory dialog. Child views are looked up
 * through a cache keyed by view id, which onDestroyView empties.
 */
package com.norrarex.friendsyoyo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.friendsyoyo.R;
import com.norrarex.friendsyoyo.presentation.ShareFragmentPresenter;
import com.norrarex.friendsyoyo.presentation.ShareFragmentView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class ShareVoucherPermissionFragment extends BaseLifecycleFragment implements ShareFragmentView {
   @Inject
   public ShareFragmentPresenter presenter;
   @Inject
   public AnalyticsTracker analyticsService;
   @Inject
   public AnalyticsStrings analyticsStrings;
   @Inject
   public ShareVoucherView shareVoucherView;
   /**
    * Maps view id to the View found for the current hierarchy; created lazily by findCachedView
    * and cleared on view destruction so views from an old hierarchy are not returned.
    */
   private HashMap viewCache;

   /**
    * Static entry point used by the permission button listener; it only calls the private
    * requestContactsPermission.
    */
   public static final void access$askForContactsPermission(ShareVoucherPermissionFragment fragment) {
      fragment.requestContactsPermission();
   }

   private final void requestContactsPermission() {
      // Request code 430 must match the check in onRequestPermissionsResult, otherwise the result
      // goes to the superclass instead of being handled here.
      this.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 430);
   }

   @Override
   public void displayErrorMessage(Throwable error) {
      // Delegates to the shared helper on ShareFragmentView, passing this fragment as the view to
      // report on.
      ShareFragmentView.ShareFragmentViewHelper.handleError(this, error);
   }

   public final AnalyticsTracker getAnalyticsService() {
      return this.analyticsService;
   }

   public final AnalyticsStrings getAnalyticsStrings() {
      return this.analyticsStrings;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection happens before super.onCreate, so presenter, analytics and shareVoucherView are
      // set before any later lifecycle callback uses them.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_share_voucher_permission, container, false);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Only request code 430 is handled here; any other code is passed on unchanged.
      if(requestCode != 430) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      } else if(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         // On grant, the choice is logged both as an event and as a user property, then the
         // friends view is shown.
         this.analyticsService.trackContactsPermission(true);
         this.analyticsService.setContactsPermissionUserProperty(true);
         this.shareVoucherView.showFriendsView();
      } else {
         // On denial, analytics mirror the grant path, and an alert explains the denial; its OK
         // button only dismisses it.
         this.analyticsService.trackContactsPermission(false);
         this.analyticsService.setContactsPermissionUserProperty(false);
         DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
         (new AlertDialog.Builder(this.requireContextOrApp())).setTitle(R.string.app_name).setMessage(R.string.share_voucher_permission_denined).setPositiveButton(android.R.string.ok, dismissListener).show();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The privacy text is underlined in full and then made clickable to open the statement link.
      TextView privacyText = (TextView)this.findCachedView(R.id.share_permission_privacy);
      TextViewUtilsKt.underlineFullText(privacyText);
      ((TextView)this.findCachedView(R.id.share_permission_privacy)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The privacy notice press is logged against the empty-state analytics name before the
            // link is opened.
            AnalyticsTracker.Defaults.privacyNoticePressed(ShareVoucherPermissionFragment.this.getAnalyticsService(), ShareVoucherPermissionFragment.this.getAnalyticsStrings().getAnalyticsVoucherEmptyState(), false, 2, null);
            Context context = ShareVoucherPermissionFragment.this.requireContext();
            String link = ShareVoucherPermissionFragment.this.getString(R.string.register_transparency_statement_link);
            // openInBrowser returns an arrow Try; getOrElse runs DisplayErrorFunction on failure,
            // so a browser that cannot be opened shows an error instead of throwing.
            arrow.core.TryKt.getOrElse(ContextExtensionsKt.openInBrowser(context, link), new DisplayErrorFunction(ShareVoucherPermissionFragment.this));
         }
      });
      ((AppCompatButton)this.findCachedView(R.id.share_voucher_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The share button does not request the permission; it goes straight to loading share
            // details.
            ShareVoucherPermissionFragment.this.getShareVoucherView().loadShareDetails();
         }
      });
      ((AppCompatButton)this.findCachedView(R.id.share_permission_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The event is logged before the system prompt appears, so it counts every press,
            // including ones later denied.
            ShareVoucherPermissionFragment.this.getAnalyticsService().logMessageEvent(ShareVoucherPermissionFragment.this.getAnalyticsStrings().getAnalyticsTurnOnContacts());
            ShareVoucherPermissionFragment.access$askForContactsPermission(ShareVoucherPermissionFragment.this);
         }
      });
      // The screen view is logged on each view creation, using the same analytics string as the
      // permission button event.
      this.analyticsService.logScreenView(this.analyticsStrings.getAnalyticsTurnOnContacts());
   }

   public final ShareVoucherView getShareVoucherView() {
      return this.shareVoucherView;
   }

   @Override
   public void showErrorMessage(String errorMessage) {
      TextView privacyText = (TextView)this.findCachedView(R.id.share_permission_privacy);
      // Error text is shown as a snackbar anchored on the privacy text view.
      ViewExtensionsKt.snack$default(privacyText, errorMessage, 0, null, null, 14, null);
   }

   @Override
   public void clearViewCache() {
      // The cache is still null if no view was ever looked up, hence the check.
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   public View findCachedView(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(viewId));
      // A miss, including a null cached earlier for an id not in the layout, triggers a fresh
      // findViewById.
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            // There is no root view before onCreateView or after onDestroyView, so null is
            // returned and nothing is cached; the callers here dereference the result directly and
            // must only run while the view exists.
            return null;
         }

         view = root.findViewById(viewId);
         // The result is stored even when findViewById returns null.
         this.viewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after super.onDestroyView drops references to the destroyed hierarchy, so a
      // recreated view gets fresh lookups.
      this.clearViewCache();
   }
}
