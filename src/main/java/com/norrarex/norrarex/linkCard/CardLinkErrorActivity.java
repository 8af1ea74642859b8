/*
 * Shows a full-screen error after a card-link attempt fails and returns a result code to the
 * caller. onCreate injects dependencies and wires the toolbar, the action button and the
 * different-card link. It then passes the ThreeDsError from the launch Intent to the presenter,
 * which calls back into the show* and finishWith* methods. The presenter and injector are set by
 * Dagger, and reading either one before injection throws. View lookups go through a per-activity
 * map, so each view that is found is searched for only once.
 */
package com.norrarex.norrarex.linkCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.TextButton;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CardLinkErrorActivity extends BaseLifecycleActivity implements CardLinkErrorView,
        dagger.android.HasAndroidInjector {

    /**
     * Holds the factory for launch Intents, so callers build them without knowing the extra key.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Maps a view id to its View. findCachedView creates it on first use.
     */
    private HashMap viewCache;

    /**
     * Set by AndroidInjection.inject in onCreate. Until then it is null, and the getter and
     * onCreate throw rather than return it.
     */
    @Inject
    public CardLinkErrorPresenter presenter;

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    public static final class Companion {
        private Companion() {}

        /**
         * Adds the extra only for a non-null error. Without the extra, onCreate reads null and the
         * presenter shows the invalid-session title and body with the retry label.
         */
        public final Intent createIntent(Context context, ThreeDsError error) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CardLinkErrorActivity.class);
            if (error != null) {
                intent.putExtra(CardLinkErrorActivity.LINK_ERROR_EXTRA, error);
            }
            return intent;
        }

        /**
         * An overload taking a DefaultConstructorMarker that builds the static companion field. It
         * only delegates to the private constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The extra key shared by createIntent and onCreate. Both must use the same key for the error
     * to arrive.
     */
    private static final String LINK_ERROR_EXTRA = "CardLinkErrorActivity.LINK_ERROR_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as dagger-android requires, so the presenter and
        // injector are set before anything else uses them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Must come before the setup calls, because they look up views by id in this layout.
        setContentView(R.layout.activity_card_link_error);
        setupToolbar();
        setupActionButton();
        setupDifferentCardLink();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null, which the presenter renders as the fallback error.
            ThreeDsError error = intent.getParcelableExtra(LINK_ERROR_EXTRA);
            CardLinkErrorPresenter injectedPresenter = presenter;
            CardLinkErrorPresenter cardLinkErrorPresenter = null;
            if (injectedPresenter == null) {
                // This call throws, so showError is never reached with a null presenter.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            } else {
                cardLinkErrorPresenter = injectedPresenter;
            }
            cardLinkErrorPresenter.showError(error);
        }
    }

    /**
     * The return null is never reached, because the call above it throws.
     */
    public final CardLinkErrorPresenter getPresenter() {
        CardLinkErrorPresenter cardLinkErrorPresenter = presenter;
        if (cardLinkErrorPresenter != null) {
            return cardLinkErrorPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.card_link_error_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_toolbar_primary);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closing from the toolbar sets result code 500 with no data Intent, unlike 501
                // and 502, which finishWithRetry and finishWithDismiss set with an empty Intent.
                CardLinkErrorActivity.this.setResult(500);
                CardLinkErrorActivity.this.finish();
            }
        });
    }

    private void setupActionButton() {
        ((AppCompatButton) findCachedView(R.id.card_link_error_action_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The presenter chooses retry or dismiss from the stored error. For an
                // unrecognised code it does nothing, so the screen stays open.
                CardLinkErrorActivity.this.getPresenter().onActionClicked();
            }
        });
    }

    private void setupDifferentCardLink() {

        // Zero-argument Kotlin lambda handed to the text button
        class DifferentCardClickHandler extends Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * Leads the presenter to finish with the dismiss result, whatever the error was.
             */
            public final void onClick2() {
                getPresenter().onDifferentCardClicked();
            }

            /**
             * Meets the Function0 contract by running the handler and returning Unit.INSTANCE, the
             * value a Kotlin () -> Unit caller expects.
             */
            @Override
            public Object invoke() {
                onClick2();
                return Unit.INSTANCE;
            }

            /**
             * The arity 0 passed to Lambda matches Function0.
             */
            DifferentCardClickHandler() {
                super(0);
            }
        }

        ((TextButton) findCachedView(R.id.card_link_error_different_card_link)).setOnButtonClickListener(new DifferentCardClickHandler());
    }

    @Override
    public void finishWithRetry() {
        // Reached through onActionClicked for a null or auth error.
        setResult(501, new Intent());
        finish();
    }

    @Override
    public void finishWithDismiss() {
        // Reached through the different-card link, or through the action button for a
        // card-not-enrolled or session-verification error.
        setResult(502, new Intent());
        finish();
    }

    /**
     * Serves HasAndroidInjector so that components attached to this activity can be injected from
     * it. It throws if read before onCreate has injected.
     */
    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = injector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("injector");
        return null;
    }

    /**
     * The value is null when the text provider does not recognise the error code. setTextOrGone
     * receives that null as it is.
     */
    @Override
    public void showTitle(String value) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.card_link_error_title);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "card_link_error_title");
        TextViewUtilsKt.setTextOrGone(appCompatTextView, value);
    }

    /**
     * Same flow as showTitle, for the body text.
     */
    @Override
    public void showBody(String value) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.card_link_error_body);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "card_link_error_body");
        TextViewUtilsKt.setTextOrGone(appCompatTextView, value);
    }

    /**
     * Same flow as showTitle, for the action button label.
     */
    @Override
    public void showActionLabel(String value) {
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.card_link_error_action_button);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "card_link_error_action_button");
        TextViewUtilsKt.setTextOrGone(appCompatButton, value);
    }

    /**
     * The presenter calls this only for an auth error, which takes away the option to link a
     * different card.
     */
    @Override
    public void hideDifferentCardLink() {
        TextButton textButton = (TextButton) findCachedView(R.id.card_link_error_different_card_link);
        Intrinsics.checkNotNullExpressionValue(textButton, "card_link_error_different_card_link");
        textButton.setVisibility(View.GONE);
    }

    /**
     * Valid only after setContentView. A null lookup result is stored too, but since get then
     * returns null, the lookup repeats on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View findViewById = (View) viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
