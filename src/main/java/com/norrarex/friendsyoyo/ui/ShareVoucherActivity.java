/*
 * Hosts the voucher-sharing flow: it reads a Voucher from the launching intent, chooses a
 * permission screen or a friends screen based on the contacts permission, and swaps the matching
 * fragment into a container. Child screens call back through ShareVoucherView to move to the
 * friends screen or to start a link share, which logs an analytics event and asks the presenter to
 * share the voucher. The presenter then calls the view methods here to show loading, errors, an
 * offline alert or the system share sheet. The presenter is disposed on every onStop, and the
 * toolbar offers back navigation and a help item that opens a localized support article.
 */
package com.norrarex.friendsyoyo.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.friendsyoyo.R;
import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenter;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ShareUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class ShareVoucherActivity
  extends BaseLifecycleActivity
  implements HasAndroidInjector, ShareVoucherView, com.norrarex.friendsyoyo.presentation.ShareVoucherView
{
  /**
   * Created on first use by _$_findCachedViewById and maps a view id to the view found for it.
   */
  private HashMap _$_findViewCache;
  @Inject
  public AnalyticsTracker analyticsService;
  @Inject
  public AnalyticsStrings analyticsStrings;
  @Inject
  public Navigator appConfig;
  @Inject
  public DispatchingAndroidInjector<Object> injector;
  @Inject
  public ShareVoucherPresenter presenter;
  /**
   * Screen currently shown; it starts as PERMISSION_VIEW and is reassigned in onCreate and
   * showFriendsView.
   */
  private ShareVoucherScreen screenState;
  /**
   * Assigned in onCreate from the intent extra; when the extra is missing, onCreate finishes the
   * activity before going any further.
   */
  public Voucher voucher;
  @Inject
  public SupportContact zendeskService;
  
  public ShareVoucherActivity()
  {
    this.screenState = ShareVoucherScreen.PERMISSION_VIEW;
  }
  
  /**
   * Static bridge that lets the anonymous menu listener reach the superclass onOptionsItemSelected
   * through superOnOptionsItemSelected.
   */
  public static final boolean callSuperOnOptionsItemSelected(ShareVoucherActivity activity, MenuItem item)
  {
    return activity.superOnOptionsItemSelected(item);
  }
  
  private final void setupToolbar()
  {
    int toolbarId = R.id.share_voucher_toolbar;
    ((Toolbar)_$_findCachedViewById(toolbarId)).inflateMenu(R.menu.menu_friends_yoyo);
    ((Toolbar)_$_findCachedViewById(toolbarId)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
    {
      @Override
      public final boolean onMenuItemClick(MenuItem item)
      {
        // The help item passes two article ids from string resources, a default one and a Polish
        // one, and openLocalizedArticle decides which to open.
        if (item.getItemId() == R.id.help_icon)
        {
          SupportContact supportContact = ShareVoucherActivity.this.getZendeskService();
          String articleId = ShareVoucherActivity.this.getResources().getString(R.string.friends_yoyo_article_id);
          String polishArticleId = ShareVoucherActivity.this.getResources().getString(R.string.friends_yoyo_article_id_polish);
          supportContact.openLocalizedArticle(articleId, polishArticleId);
        }
        else
        {
          // The superclass result is ignored, and every click is reported as handled by the return
          // true below.
          ShareVoucherActivity.callSuperOnOptionsItemSelected(ShareVoucherActivity.this, item);
        }
        return true;
      }
    });
  }
  
  private final void showScreen(ShareVoucherScreen screen)
  {
    // The fragment chosen here is replaced into the container and added to the back stack, tagged
    // with the enum name, for example "FRIENDS_VIEW".
    BaseLifecycleFragment fragment = null;
    switch (screen)
    {
    case PERMISSION_VIEW: 
      fragment = new ShareVoucherPermissionFragment();
      break;
    case FRIENDS_VIEW: 
      {
        ShareVoucherFriendsFragment.Companion factory = ShareVoucherFriendsFragment.Companion;
        // The friends fragment receives the current voucher through its factory, while the
        // permission fragment is built without arguments.
        fragment = factory.newInstance(this.voucher);
        break;
      }
    default: 
      break;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.share_voucher_container, fragment, screen.name());
    transaction.addToBackStack(screen.name());
    // commit schedules the transaction on the main thread rather than running it immediately.
    transaction.commit();
  }
  
  /**
   * Looks up a view once by id and caches it; a null lookup result is stored too but reads back as
   * null, so that id is searched again on the next call.
   */
  public View _$_findCachedViewById(int viewId)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
    if (view == null)
    {
      view = findViewById(viewId);
      this._$_findViewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
  
  public final SupportContact getZendeskService()
  {
    return this.zendeskService;
  }
  
  @Override
  public void showError(Throwable error)
  {
    // Hands the error to the default implementation declared on the presentation ShareVoucherView.
    com.norrarex.friendsyoyo.presentation.ShareVoucherView.DefaultImpls.showError(this, error);
  }
  
  @Override
  public AndroidInjector<Object> androidInjector()
  {
    return this.injector;
  }
  
  @Override
  public void showVoucherShare(String subject, String message, String link)
  {
    ShareUtils.share(this, subject, message, link);
  }
  
  @Override
  public void showErrorDialog()
  {
    YoyoApplication.Companion.showOfflineAlert$default(YoyoApplication.Companion, this, false, 2, null);
  }
  
  @Override
  public void loadShareDetails()
  {
    // The share-via-link event is logged before the presenter is asked to share the voucher that
    // onCreate stored.
    this.analyticsService.logMessageEvent(this.analyticsStrings.getAnalyticsShareViaLink());
    this.presenter.shareVoucher(this.voucher);
  }
  
  @Override
  public void hideLoading()
  {
    getWindowHelper().hideLoader();
  }
  
  @Override
  public void onBackPressed()
  {
    // Both screens finish the activity without calling super, so Back never pops from the friends
    // screen to the permission screen.
    switch (this.screenState)
    {
    case PERMISSION_VIEW: 
    case FRIENDS_VIEW: 
      finish();
      break;
    default: 
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Injection runs before super.onCreate, as dagger-android requires for activities, so the
    // fields are set before the superclass or any fragment can use them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_voucher);
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    Voucher extraVoucher;
    // getExtras is null when the intent carries no extras; that case and a missing "extra_voucher"
    // both lead to finish below.
    if (extras != null) {
      extraVoucher = (Voucher)extras.getParcelable("extra_voucher");
    } else {
      extraVoucher = null;
    }
    if (extraVoucher != null)
    {
      this.voucher = extraVoucher;
    }
    else
    {
      finish();
      // Returning stops the remaining setup from running on a finishing activity that has no
      // voucher.
      return;
    }
    int toolbarId = R.id.share_voucher_toolbar;
    ((Toolbar)_$_findCachedViewById(toolbarId)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
    ((Toolbar)_$_findCachedViewById(toolbarId)).setNavigationOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The toolbar's navigation arrow closes the whole activity, the same as Back.
        ShareVoucherActivity.this.finish();
      }
    });
    ShareVoucherScreen screen;
    // Before API 23, permissions are granted at install time, so the contacts screen is shown
    // directly.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED)) {
      // Example: on API 26 with READ_CONTACTS not granted the result is PERMISSION_VIEW; the same
      // device after granting, or an API 21 device, gets FRIENDS_VIEW.
      screen = ShareVoucherScreen.PERMISSION_VIEW;
    } else {
      screen = ShareVoucherScreen.FRIENDS_VIEW;
    }
    // The chosen screen is recorded, its fragment is committed, and the toolbar menu is set up
    // last.
    this.screenState = screen;
    showScreen(screen);
    setupToolbar();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    BasePresenter2 basePresenter = this.presenter;
    // dispose is called on every stop, not only when the activity is destroyed.
    basePresenter.dispose();
  }
  
  @Override
  public void showFriendsView()
  {
    // When called from the permission screen, this adds a second back-stack entry above it.
    this.screenState = ShareVoucherScreen.FRIENDS_VIEW;
    showScreen(this.screenState);
  }
  
  @Override
  public void showLoading()
  {
    getWindowHelper().showLoader();
  }
  
  @Override
  public void showErrorMessage(String errorMessage)
  {
    Toolbar toolbar = (Toolbar)_$_findCachedViewById(R.id.share_voucher_toolbar);
    // Shows errorMessage in a snackbar anchored to the toolbar, with every other argument left at
    // its default.
    ViewExtensionsKt.snack$default(toolbar, errorMessage, 0, null, null, 14, null);
  }
  
  private boolean superOnOptionsItemSelected(MenuItem item)
  {
    return super.onOptionsItemSelected(item);
  }
}
