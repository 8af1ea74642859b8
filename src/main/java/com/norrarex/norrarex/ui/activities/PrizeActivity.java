/*
 * Shows one prize's details on a collapsing-toolbar screen and offers support content about it.
 * onCreate sets up the full-screen window and toolbar, reads the prize from the intent and, when
 * one is present, calls bindPrize with a flag taken from the competition-type extra. bindPrize
 * fills in the title and image, then hands the description and contact row to one of two branches:
 * showContactPrize opens a localized article through SupportContact, and showDescription opens
 * HelpCenterActivity. Through HasAndroidInjector, the injected DispatchingAndroidInjector serves
 * injection for components hosted by this activity.
 */
package com.norrarex.norrarex.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrarex.lib.io.model.yoyo.PrizeThirdParty;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterUiConfig;

public final class PrizeActivity extends BaseLifecycleActivity implements HasAndroidInjector {

    private HashMap viewCache;

    /**
     * Returned from androidInjector, so Dagger can use it to inject children hosted by this
     * activity.
     */
    @Inject public DispatchingAndroidInjector<Object> injector;

    @Inject public SupportContact zendeskService;

    @Override
    protected void onCreate(Bundle bundle) {
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_prize);
        Window window = getWindow();
        WindowUtilsKt.enterFullscreen(window, false);
        setSupportActionBar((Toolbar) getViewById(R.id.activity_prize_toolbar));

        Toolbar toolbar = (Toolbar) getViewById(R.id.activity_prize_toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.all_rba_arrow_back_white_24dp));
        ((Toolbar) getViewById(R.id.activity_prize_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrizeActivity.this.finish();
            }
        });

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden. The collapsing layout carries the prize name
            // instead, and the next line makes its expanded title transparent, so the name shows
            // there only once the header collapses.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((CollapsingToolbarLayout) getViewById(R.id.activity_prize_collapse_title)).setExpandedTitleColor(Color.TRANSPARENT);
        Toolbar toolbar2 = (Toolbar) getViewById(R.id.activity_prize_toolbar);
        ViewExtensionsKt.clipToStatusBar(toolbar2);
        // When the prize extra is missing, nothing is bound and the layout keeps its default
        // content.
        PrizeThirdParty prize = getIntent().getParcelableExtra("Prize Activity Extra");
        if (prize != null) {
            // Objects.equals copes with a missing competition-type extra: null compares false, and
            // the prize then takes the description branch.
            bindPrize(prize, Objects.equals(getIntent().getStringExtra("Competition Type Extra"), CompetitionType.DevCleverCompetition.INSTANCE.getName()));
        }
    }

    private final void bindPrize(PrizeThirdParty prize, boolean isThirdPartyCompetition ) {
        ((CollapsingToolbarLayout) getViewById(R.id.activity_prize_collapse_title)).setTitle(prize.getName());
        TextView textView = (TextView)   getViewById(R.id.activity_prize_title);
        textView.setText(prize.getName());
        ImageView imageView = (ImageView) getViewById(R.id.activity_prize_detail_image);
        ImageExtensionsKt.loadImage(imageView, prize.getImageUrl(), null, R.dimen.announcement_tile_width, false, false);
        // Both branches write activity_prize_description and set the click listener on
        // activity_prize_contact, so exactly one of the two behaviours is attached to that row.
        if (isThirdPartyCompetition) {
            showContactPrize(prize);
        } else {
            showDescription(prize);
        }
    }

    private final void showContactPrize(final PrizeThirdParty prize) {
        TextView description = (TextView) getViewById(R.id.activity_prize_email);
        // gone removes the email row from the layout rather than just hiding it, so it takes no
        // space in this branch.
        ViewExtensionsKt.gone(description);

        TextView description2 = (TextView) getViewById(R.id.activity_prize_description);
        description2.setText(getResources().getString(R.string.third_party_devclever_description, prize.getName()));

        TextView contactewd = (TextView) getViewById(R.id.activity_prize_contact);
        contactewd.setText(getResources().getString(R.string.third_party_devclever_contact_link));
        ((TextView) getViewById(R.id.activity_prize_contact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupportContact zendeskService = PrizeActivity.this.getZendeskService();
                // The article ids are read from resources when the row is tapped, so they follow
                // the configuration in effect at that moment. Both are handed to
                // openLocalizedArticle together.
                String string = PrizeActivity.this.getResources().getString(R.string.devclever_yoyo_article_id);
                String string2 = PrizeActivity.this.getResources().getString(R.string.devclever_yoyo_article_id_polish);
                zendeskService.openLocalizedArticle(string, string2);
            }
        });
    }

    private final void showDescription(PrizeThirdParty thirdParty) {
        final String source = getResources().getString(R.string.prize_description, thirdParty.getName());
        SpannableString descriptionString = new SpannableString(source);
        // Applies StyleSpan style 1 from position 8 to 8 plus the name length of the formatted
        // text; for a 6-character name that is positions 8 to 14. The span matches the name only
        // if the formatted string puts it at offset 8, and setSpan throws if the end goes past the
        // text length.
        descriptionString.setSpan(new StyleSpan(1), 8, thirdParty.getName().length() + 8, 33);
        ((TextView) getViewById(R.id.activity_prize_description)).setText(descriptionString);
        ((TextView) getViewById(R.id.activity_prize_contact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpCenterUiConfig.Builder builder = HelpCenterActivity.builder();
                // The help centre opens with its contact-us button hidden and its categories
                // collapsed, and a one-entry label array is passed to withLabelNames.
                builder.withContactUsButtonVisible(false);
                builder.withCategoriesCollapsed(true);
                String[] labelNames = new String[1];
                labelNames[0] = null;
                builder.withLabelNames(labelNames);
                builder.show(PrizeActivity.this);
            }
        });
    }

    public final SupportContact getZendeskService() {
        return zendeskService;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public View getViewById(int id) {
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Same memoisation as elsewhere: a lookup that found nothing is stored as null, but get
        // then returns null, so the next call looks the view up again.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
