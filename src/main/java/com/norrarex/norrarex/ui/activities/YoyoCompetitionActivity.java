/*
 * Shows the result of one competition entry and fills in the header, the win or no-win texts, the
 * animation asset name and the share action according to the CompetitionType. When there are
 * several entries, the button reopens this same activity with the first entry removed and finishes
 * the current one, so the entries are walked through one screen at a time. Views are fetched
 * through findCachedView, which remembers findViewById results by id. Leaving by back or by the
 * toolbar logs a dismissal under the first entry's competition name before finishing.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storage.ViewImageCapturer;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class YoyoCompetitionActivity extends CompetitionActivity {
    /**
     * Maps view ids to views and is created on first lookup. Nothing here removes entries, so a
     * cached view stays for the life of the activity.
     */
    private HashMap viewCache;

    private final ArrayList<CompetitionEntry> getRemainingEntries(List<CompetitionEntry> list) {
        // Drops the first entry: takeLast(size - 1) on [a, b, c] gives [b, c]. An empty list would
        // make the count -1, which takeLast rejects, so callers need at least one entry. The copy
        // into an ArrayList is what putParcelableArrayListExtra requires.
        return new ArrayList<>(kotlin.collections.CollectionsKt.takeLast(list, list.size() - 1));
    }

    private final void trackCompetitionExit() {
        String name;
        CompetitionEntry competitionEntry = (CompetitionEntry) kotlin.collections.CollectionsKt.firstOrNull(getCompetitionEntries());
        // Logs only when the first entry has a competition with a non-null name. With no entries,
        // no competition or no name, the exit is not tracked at all.
        if (competitionEntry != null) {
            Competition competition = competitionEntry.getCompetition();
            if (competition != null && (name = competition.getName()) != null) {
                getAnalytics().logCompetitionButton(getAnalyticsStringValue().getAnalyticsDismissedCompetition(), name);
                return;
            }
        }
    }

    @Override
    public void setupHeader(CompetitionType competitionType, String retailerName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionType, "competitionType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailerName, "retailerName");
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.activity_competition_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatButton, "activity_competition_button");
        // The button label always comes from the type; only the subtitle differs between the
        // branches below.
        appCompatButton.setText(getString(competitionType.getOpenButtonRes()));
        String name = competitionType.getName();
        // Types are matched by name, not by identity. Cracker, Spin and DevClever subtitles take
        // the retailer name as a format argument, and every other type uses its subtitle string
        // without arguments.
        if (kotlin.jvm.internal.Intrinsics.areEqual(name, CompetitionType.CrackerCompetition.INSTANCE.getName()) || kotlin.jvm.internal.Intrinsics.areEqual(name, CompetitionType.SpinCompetition.INSTANCE.getName()) || kotlin.jvm.internal.Intrinsics.areEqual(name, CompetitionType.DevCleverCompetition.INSTANCE.getName())) {
            TextView textView = (TextView) findCachedView(R.id.activity_competition_subtitle);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "activity_competition_subtitle");
            textView.setText(getString(competitionType.getSubtitleRes(), retailerName));
            return;
        }
        TextView textView2 = (TextView) findCachedView(R.id.activity_competition_subtitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "activity_competition_subtitle");
        textView2.setText(getString(competitionType.getSubtitleRes()));
    }

    @Override
    public void showMultipleEntries() {
        // Shows the button first, then replaces its click action with the step to the next entry.
        showNextButton();
        ((AppCompatButton) findCachedView(R.id.activity_competition_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reopens this screen with the remaining entries
                Intent intent = new Intent(YoyoCompetitionActivity.this, YoyoCompetitionActivity.class)
                        .putParcelableArrayListExtra("competition_entry_extra", getRemainingEntries(getCompetitionEntries()))
                        .putExtra("competition_entry_source", competitionEntrySource);
                // This intent has no options extra, so the base class launches it with null
                // options. Finishing right after keeps one screen of this kind on the back stack
                // instead of stacking one per entry.
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void shareResult(boolean wonPrize, CompetitionType competitionType, String appName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionType, "competitionType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "appName");
        File externalFilesDir = getExternalFilesDir(appName);
        // getExternalFilesDir returns null when shared storage is not available; in that case
        // nothing is captured, shared or tracked.
        if (externalFilesDir != null) {
            ViewImageCapturer viewImageCapturer = new ViewImageCapturer();
            // A win captures the prize image and a loss captures the animation.
            // LottieAnimationView extends ImageView, so one variable can hold either view.
            ImageView view = wonPrize ? (ImageView) findCachedView(R.id.activity_competition_prize) : (LottieAnimationView) findCachedView(R.id.activity_competition_animation);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "if (wonPrize) activity_c\u2026ity_competition_animation");
            // The background bitmap also follows the result, with a winning or losing yoyo
            // background, and is handed to the capturer together with the view.
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), wonPrize ? R.drawable.ic_competition_winning_background_yoyo : R.drawable.ic_competition_losing_background_yoyo);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decodeResource, "BitmapFactory.decodeReso\u2026nd_yoyo\n                )");
            // Scale 1: the result view is drawn at its own size over the prize background.
            Uri captureViewAsUri = viewImageCapturer.captureViewAsUri(view, decodeResource, externalFilesDir, 1.0d);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", captureViewAsUri);
            // The share text is the prize message on a win and the joke message on a loss, both
            // taken from the competition type.
            intent.putExtra("android.intent.extra.TEXT", getResources().getString(wonPrize ? competitionType.getSharePrizeRes() : competitionType.getSharePrizeJokeRes()));
            intent.setType("image/png");
            // Without this flag the receiving app cannot open the captured image URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick the target app. Its title uses the generic prize
            // string or the generic no-win string.
            startActivity(Intent.createChooser(intent, getResources().getString(wonPrize ? R.string.competition_share_prize_social_generic : R.string.compeition_share_no_win_social_generic)));
            // The event is recorded as soon as the chooser is opened, whether or not the user goes
            // on to share.
            getAnalytics().trackEvent(wonPrize ? "Prize Draw Shout Out Won" : "Prize Draw Shout Out Loss");
        }
    }

    @Override
    public void showExpiredState(CompetitionType competitionType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionType, "competitionType");
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.activity_competition_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatButton, "activity_competition_button");
        // An expired competition offers no further action, so the main button is hidden for every
        // type.
        ViewExtensionsKt.gone(appCompatButton);
        if (kotlin.jvm.internal.Intrinsics.areEqual(competitionType.getName(), CompetitionType.CrackerCompetition.INSTANCE.getName())) {
            String[] stringArray = getResources().getStringArray(CompetitionType.CrackerCompetition.INSTANCE.getTitleNoWinRes());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026Cracker.openedTitleNoWin)");
            TextView textView = (TextView) findCachedView(R.id.activity_competition_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "activity_competition_title");
            // nextInt(length) yields an index from 0 to length - 1; for example, a four-title
            // array gives 0 to 3. The array must not be empty.
            textView.setText(stringArray[new Random().nextInt(stringArray.length)]);
            String[] stringArray2 = getResources().getStringArray(R.array.competition_christmas_jokes_question_array);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray\u2026mas_jokes_question_array)");
            String[] stringArray3 = getResources().getStringArray(R.array.competition_christmas_jokes_answer_array);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray\u2026stmas_jokes_answer_array)");
            // A single index is used for both arrays so the answer matches its question. The
            // answer array therefore needs at least as many items as the question array.
            int nextInt = new Random().nextInt(stringArray2.length);
            TextView textView2 = (TextView) findCachedView(R.id.activity_competition_non_win_message_1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "activity_competition_non_win_message_1");
            textView2.setText(stringArray2[nextInt]);
            TextView textView3 = (TextView) findCachedView(R.id.activity_competition_non_win_message_2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "activity_competition_non_win_message_2");
            textView3.setText(stringArray3[nextInt]);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.activity_competition_animation);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "activity_competition_animation");
            // For Cracker, the animation is replaced by the joke panel, which scales in after an
            // offset read from the type's integer resource.
            ViewExtensionsKt.gone(lottieAnimationView);
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.activity_competition_non_win_message);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "activity_competition_non_win_message");
            ViewExtensionsKt.show(constraintLayout);
            ((ConstraintLayout) findCachedView(R.id.activity_competition_non_win_message)).startAnimation(createScaleAnimation(getResources().getInteger(competitionType.getPrizeAnimOffsetRes())));
        } else {
            TextView textView4 = (TextView) findCachedView(R.id.activity_competition_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "activity_competition_title");
            // Every type other than Cracker takes its no-win title from CokeCompetition, whatever
            // the passed type is.
            textView4.setText(getString(CompetitionType.CokeCompetition.INSTANCE.getTitleNoWinRes()));
        }
        TextView textView5 = (TextView) findCachedView(R.id.activity_competition_subtitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "activity_competition_subtitle");
        textView5.setText(getString(competitionType.getSubtitleNoWinRes()));
        // Passes false, so the share button offers the no-win variant.
        setupShareButton(false, competitionType);
    }

    @Override
    public void showPrizeDetails(CompetitionType competitionType, CompetitionEntry competitionEntry) {
        String retailerName;
        Retailer retailer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionType, "competitionType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionEntry, "competitionEntry");
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.activity_competition_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatButton, "activity_competition_button");
        // Once a prize is shown, the main button is hidden just as in the expired state.
        ViewExtensionsKt.gone(appCompatButton);
        // Cracker picks a random title from an array, Coke uses a single fixed title, and any
        // other type leaves the title as it was.
        if (kotlin.jvm.internal.Intrinsics.areEqual(competitionType.getName(), CompetitionType.CrackerCompetition.INSTANCE.getName())) {
            String[] stringArray = getResources().getStringArray(competitionType.getTitleWinRes());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026itionType.openedTitleWin)");
            new Random().nextInt(stringArray.length);
            TextView textView = (TextView) findCachedView(R.id.activity_competition_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "activity_competition_title");
            textView.setText(stringArray[new Random().nextInt(stringArray.length)]);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(competitionType.getName(), CompetitionType.CokeCompetition.INSTANCE.getName())) {
            TextView textView2 = (TextView) findCachedView(R.id.activity_competition_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "activity_competition_title");
            textView2.setText(getString(competitionType.getTitleWinRes()));
        }
        TextView textView3 = (TextView) findCachedView(R.id.activity_competition_subtitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "activity_competition_subtitle");
        int subtitleWinRes = competitionType.getSubtitleWinRes();
        // The format arguments are the prize name followed by the retailer name. If the
        // competition, its retailer or the retailer's name is missing, an empty string is used
        // instead.
        Object[] objArr = new Object[2];
        Prize prize = competitionEntry.getPrize();
        objArr[0] = prize != null ? prize.getName() : null;
        Competition competition = competitionEntry.getCompetition();
        if (competition == null || (retailer = competition.getRetailer()) == null || (retailerName = retailer.getName()) == null) {
            retailerName = "";
        }
        objArr[1] = retailerName;
        textView3.setText(getString(subtitleWinRes, objArr));
        // Passes true, so the share button offers the prize variant.
        setupShareButton(true, competitionType);
    }

    /**
     * Returns an animation asset file name. Cracker always gets the same file. Coke, Spin and
     * Easter get their winning file only when the entry has a prize with a non-null name, and
     * their losing file otherwise. Any other type gets "". For Easter, this method also resizes
     * the animation view as a side effect.
     */
    @Override
    public String getAnimationUrl(CompetitionEntry competitionEntry, CompetitionType competitionType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(competitionType, "competitionType");
        if (kotlin.jvm.internal.Intrinsics.areEqual(competitionType, CompetitionType.CrackerCompetition.INSTANCE)) {
            return "cracker_animation_core.json";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(competitionType, CompetitionType.CokeCompetition.INSTANCE)) {
            if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
                Prize prize = competitionEntry.getPrize();
                if ((prize != null ? prize.getName() : null) != null) {
                    return "coke_winning.json";
                }
            }
            return "coke_losing.json";
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(competitionType, CompetitionType.SpinCompetition.INSTANCE)) {
            if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
                Prize prize2 = competitionEntry.getPrize();
                if ((prize2 != null ? prize2.getName() : null) != null) {
                    return "spin_winning.json";
                }
            }
            return "spin_losing.json";
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(competitionType, CompetitionType.EasterCompetition.INSTANCE)) {
            return "";
        } else {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.activity_competition_animation);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "activity_competition_animation");
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT. The params object is changed in place, so
            // requestLayout below is what makes the new width take effect.
            lottieAnimationView.getLayoutParams().width = -1;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findCachedView(R.id.activity_competition_animation);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "activity_competition_animation");
            lottieAnimationView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((LottieAnimationView) findCachedView(R.id.activity_competition_animation)).requestLayout();
            if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
                Prize prize3 = competitionEntry.getPrize();
                if ((prize3 != null ? prize3.getName() : null) != null) {
                    return "easter_winning.json";
                }
            }
            return "easter_losing.json";
        }
    }

    @Override
    public void onBackPressed() {
        // Tracks the exit and finishes without calling super, so back always closes this screen
        // through the same path as the toolbar.
        trackCompetitionExit();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so that injected fields are set before any state
        // restored by the superclass is used.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(bundle);
        // The toolbar lookup relies on the content view already being in place once super.onCreate
        // returns.
        setSupportActionBar((Toolbar) findCachedView(R.id.activity_competition_toolbar));
        ((Toolbar) findCachedView(R.id.activity_competition_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                trackCompetitionExit();
                finish();
            }
        });
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The screen's own title and subtitle views carry the text, so the action bar title is
            // turned off.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Remembers findViewById results by id. A null result is stored too, but because get then
     * returns null the lookup is simply repeated on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }
}
