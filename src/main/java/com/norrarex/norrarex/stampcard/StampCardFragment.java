/*
 * Shows one stamp card that is handed in through the fragment's arguments. onCreate injects the
 * presenter, config and navigator, and onViewCreated then picks the card kind, installs an adapter
 * with no card and passes the argument card to the presenter. The presenter fills the screen
 * through the StampCardScreen methods here. Every view lookup goes through findCachedView, which
 * caches by id until onDestroyView clears the cache. Companion.newInstance is how callers build
 * the fragment with its card argument.
 */
package com.norrarex.norrarex.stampcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.navigation.NavDestination;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.navigation.StampCardDestination;
import com.norrarex.norrarex.ui.views.stampCard.vertical.StampCardAdapter;
import com.norrarex.norrarex.ui.views.stampCard.StampCardKind;
import com.norrarex.norrarex.ui.views.stampCard.StampCardView;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.NoWhenBranchMatchedException;

public final class StampCardFragment extends BaseLifecycleFragment implements StampCardScreen {

    /**
     * Companion's constructor is private, so this field holds its only instance.
     */
    public static final Companion companion = new Companion();

    @Inject public StampCardPresenter presenter;
    @Inject public AppConfigService config;
    @Inject public Navigator navigator;

    /**
     * Set by resolveCardType in onViewCreated. Both setupCardAdapter and showStampCard pass it to
     * the adapter, so it must be set before either runs.
     */
    private StampCardKind stampCardType;

    // views looked up by id, cleared when the view is destroyed
    private HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected fields are filled before onViewCreated and
        // onStop use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_stamp_card_nca, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before setupCardAdapter, which reads stampCardType.
        resolveCardType();
        setupCardAdapter();

        // Only a Some result reaches the presenter. A None result leaves the empty adapter from
        // setupCardAdapter in place, and any other kind throws.
        arrow.core.Option maybeCard = arrow.core.OptionKt.toOption(getArguments() != null ? (StampCard) getArguments().getParcelable(Companion.EXTRA_STAMP_CARD) : null);

        // A missing arguments bundle and a bundle without the extra both give null, which toOption
        // turns into None, so this block is skipped.
        if(!(maybeCard instanceof arrow.core.None)) {
            if(!(maybeCard instanceof arrow.core.Some)) {
                throw new NoWhenBranchMatchedException();
            }
            StampCard stampCard = (StampCard) ((arrow.core.Some) maybeCard).getT();
            presenter.loadStampCard(stampCard);
        }
    }

    private void setupCardAdapter(){
        StampCardView adapter = (StampCardView) findCachedView(R.id.stamp_card_nca_card);
        // The adapter is built with a null card so the card view has an adapter before any card is
        // known. showStampCard later swaps in one that holds the real card.
        adapter.setAdapter(new StampCardAdapter(null, stampCardType));
    }

    private void resolveCardType(){
        // The checks run in order and the first true one wins, so a config that is both Nero and
        // HH gets NERO. ESS is used only when none of the three match.
        if(config.isNero()){
            stampCardType = StampCardKind.NERO;
        }else if(config.isHh()){
            stampCardType = StampCardKind.HH;
        }else if(config.isC1()){
            stampCardType = StampCardKind.C1;
        }else{
            stampCardType = StampCardKind.ESS;
        }
    }

    @Override
    public void setDarkTextColors() {
        // Title and description use the primary color, and the subtitle uses its lighter variant.
        View title = findCachedView(R.id.stamp_card_nca_title);
        ((AppCompatTextView)title).setTextColor(ContextExtensionsKt.getColorCompat(requireContextOrApp(),R.color.alligator_primary));
        AppCompatTextView description = (AppCompatTextView) findCachedView(R.id.stamp_card_nca_description);
        description.setTextColor(ContextExtensionsKt.getColorCompat(requireContextOrApp(),R.color.alligator_primary));
        AppCompatTextView subtitle = (AppCompatTextView) findCachedView(R.id.stamp_card_nca_subtitle);
        subtitle.setTextColor(ContextExtensionsKt.getColorCompat(requireContextOrApp(), R.color.alligator_primary_lite));
    }

    @Override
    public void showStampCard(final StampCard stampCard) {
        StampCardView view = (StampCardView) findCachedView(R.id.stamp_card_nca_card);
        // This replaces the adapter installed by setupCardAdapter with one that holds the given
        // card and the kind picked in onViewCreated.
        view.setAdapter(new StampCardAdapter(stampCard, stampCardType));

        // Tapping the background opens a StampCardDestination for this card. When the wrapped card
        // is a None, nothing is opened.
        findCachedView(R.id.stamp_card_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stampCard is the card captured when showStampCard ran. A null card becomes None,
                // so option stays None and the navigation below is skipped.
                arrow.core.Option option = arrow.core.OptionKt.toOption(stampCard);
                if (!(option instanceof arrow.core.None)) {
                    if (!(option instanceof arrow.core.Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    StampCard card = (StampCard) ((arrow.core.Some) option).getT();
                    option = new arrow.core.Some<>(new StampCardDestination(card));
                }
                // The injected navigator is read at tap time, not when the listener is set.
                Navigator navigator = getNavigator();
                if (!(option instanceof arrow.core.None)) {
                    if (!(option instanceof arrow.core.Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    navigator.navigateTo((NavDestination) ((arrow.core.Some) option).getT());
                }
            }
        });
    }

    @Override
    public void showDefaultTitle() {
        TextView title = (TextView) findCachedView(R.id.stamp_card_nca_title);
        title.setText(getResources().getString(R.string.stamp_card_title));
    }

    @Override
    public void showSubtitle(String subtitle) {
        // Calls show first so a subtitle hidden earlier by hideSubtitle becomes visible again.
        AppCompatTextView view = (AppCompatTextView) findCachedView(R.id.stamp_card_nca_subtitle);
        ViewExtensionsKt.show(view);
        view.setText(subtitle);
        TextView title = (TextView) findCachedView(R.id.stamp_card_nca_title);
        // only the top margin is set, the others keep their defaults
        ViewExtensionsKt.setMargins$default(title, null, getResources().getDimensionPixelOffset(R.dimen.space_micro), null, null, 13, null);
    }

    @Override
    public void showBackgroundImage(String url) {
        AppCompatImageView view = (AppCompatImageView) findCachedView(R.id.stamp_card_background);
        // A grey color drawable is passed as the placeholder for the url load.
        ImageExtensionsKt.loadImageWithPlaceholder(view, url, ContextExtensionsKt.getDrawableCompat(requireContextOrApp(),R.color.alligator_grey));
    }

    @Override
    public void showDefaultBackground() {
        AppCompatImageView view = (AppCompatImageView) findCachedView(R.id.stamp_card_background);
        view.setImageDrawable(ContextExtensionsKt.getDrawableCompat(requireContextOrApp(), R.drawable.home_stamp_card_background));
    }

    @Override
    public void showDescription(String description) {
        TextView view = (TextView) findCachedView(R.id.stamp_card_nca_description);
        view.setText(description);
    }

    @Override
    public void hideSubtitle() {
        AppCompatTextView subtitle = (AppCompatTextView) findCachedView(R.id.stamp_card_nca_subtitle);
        // The subtitle is set to gone, so it takes no layout space until showSubtitle shows it
        // again.
        ViewExtensionsKt.gone(subtitle);
    }

    @Override
    public void setTitle(String title) {
        TextView view = (TextView) findCachedView(R.id.stamp_card_nca_title);
        view.setText(title);
    }

    /**
     * The click listener in showStampCard reads the navigator through this getter.
     */
    public final Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void clearViewCache() {
        // The cache is created only on the first findCachedView call, so it may still be null
        // here.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * On a miss it finds the id under the fragment's root view and caches the result. It returns
     * null when the fragment has no view. A null from findViewById is cached too, but get then
     * returns null again, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the next onCreateView from reusing views that belong to the
        // destroyed layout.
        clearViewCache();
    }

    public static final class Companion {

        /**
         * Key used both by newInstance to store the card and by onViewCreated to read it back.
         */
        public static final String EXTRA_STAMP_CARD = "extra_stamp_card";

        private Companion() {
        }

        /**
         * The card travels in the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        public StampCardFragment newInstance(StampCard stampCard) {
            StampCardFragment fragment = new StampCardFragment();

            Bundle args = new Bundle();

            args.putParcelable(Companion.EXTRA_STAMP_CARD, stampCard);

            fragment.setArguments(args);
            return fragment;
        }

    }
}
