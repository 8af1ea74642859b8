/*
 * Shows a screen for editing a free-text note, with a counter out of 170 characters. The note
 * arrives through the fragment arguments and is kept in the notes field as the user types.
 * onCreate injects dependencies, logs the screen and reads the note. onViewCreated then wires the
 * toolbar and the editor, whose text handler keeps notes, the counter and the clear icon in step.
 * The back arrow passes notes to the presenter, which as PromoCodeView may call showEmptyCodeError
 * (go back) or navigateToNextStep (confirm first), while Save logs an event, hands notes to the
 * activity interface and goes back.
 */
package com.norrarex.ordering.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.norrarex.ordering.R;
import com.norrarex.ordering.promocode.PromoCodePresenter;
import com.norrarex.ordering.promocode.PromoCodeView;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.mvp.TextChangeBinder;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddNotesFragment extends BaseLifecycleFragment implements PromoCodeView {

    /**
     * Shared factory; callers build the fragment through Companion.newInstance so the note lands
     * in the arguments bundle that onCreate reads.
     */
    public static final Factory Companion = new Factory();

    /**
     * The four injected fields are set by AndroidSupportInjection in onCreate or by the static
     * setters in AddNotesFragment_MembersInjector; each has a getter that throws while the field
     * is still null.
     */
    @Inject
    public PromoCodePresenter presenter;
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStringService analyticsStringService;

    /**
     * Current note text, or null when there is none; starts from the arguments, then follows the
     * editor, where empty or whitespace-only text sets it back to null.
     */
    private String notes;

    /**
     * Maps view ids to views found under the fragment's root view; created on the first lookup and
     * emptied when the view hierarchy is destroyed.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so that getAnalytics() and getAnalyticsStringService() just below
        // find their fields set rather than throwing.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        getAnalytics().logScreenX(getAnalyticsStringService().addNotesScreenName());

        Bundle arguments = getArguments();

        // Missing arguments or a missing key both leave notes null, which the editor then counts
        // as zero characters used.
        notes = (arguments != null)
                ? arguments.getString("EXTRA_TO_BASKET_NOTES") : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_notes, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both steps look views up through findViewCached, which needs getView() to be non-null,
        // so they can only run once the layout has been inflated.
        setupToolbar();
        initNotesEditor();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewCached(R.id.add_notes_toolbar);

        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        // The back arrow does not pop the screen itself; it hands the current note to the
        // presenter, whose answer comes back through showEmptyCodeError or navigateToNextStep.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {

                getPresenter().applyPromoCode(notes);
            }
        });

        ((Toolbar) findViewCached(R.id.add_notes_toolbar)).inflateMenu(R.menu.add_notes_menu_save);
        ((Toolbar) findViewCached(R.id.add_notes_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                // The order matters: the event is logged and notes handed to the activity
                // interface before onBackPressed leaves this screen.
                if ((it.getItemId() == R.id.add_notes_toolbar_save)) {
                    getAnalytics().logMessageEvent(getAnalyticsStringService().notesSavedEventName());

                    getOrderingActivityInterface().displayErrorMessage(notes);
                    getOrderingActivityInterface().onBackPressed();
                } else {
                    // Other items go to the default handler, but the listener still returns true
                    // below, so every menu click counts as handled.
                    AddNotesFragment.super.onOptionsItemSelected(it);
                }

                return true;
            }
        });
    }

    private void initNotesEditor() {
        TextView charactersLeftText = (TextView) findViewCached(R.id.add_notes_characters_left_text);

        // Remaining characters out of the 170 allowed for a note.
        Resources resources = getResources();
        int pluralsId = R.plurals.fragment_add_notes_number_of_characters;
        String currentNotes = notes;
        // For example, a note of "Hi" gives 170 - 2 = 168, and a null note gives 170; the count
        // picks the plural form and the same number fills the format argument.
        int charactersLeft = 170 - ((currentNotes != null) ? currentNotes.length() : 0);

        Object[] formatArgs = new Object[1];
        currentNotes = notes;
        formatArgs[0] = 170 - ((currentNotes != null) ? currentNotes.length() : 0);
        charactersLeftText.setText(resources.getQuantityString(pluralsId, charactersLeft, formatArgs));

        ((YoyoEditText) findViewCached(R.id.add_notes_edit_text)).setText(notes);
        final Drawable clearDrawable = ContextExtensionsKt.getDrawableCompat2(requireContext(), R.drawable.ic_clear_edit_text);

        YoyoEditText notesEditText = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);

        String initialNotes = notes;

        // The clear icon shows only when there is starting text; a null or empty note gets no end
        // drawable.
        TextChangeBinder.setEndDrawable(notesEditText, (initialNotes == null || initialNotes.length() == 0) ? null : clearDrawable);

        YoyoEditText watchedEditText = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);

        // Keeps the notes, the remaining-characters counter and the clear icon in sync with the input.
        TextChangeBinder.addTextChangedHandler(watchedEditText, new Function1<String, Unit>() {

            public final void handleTextChanged(@NotNull String it) {
                // Recomputed from the whole new text on each change, e.g. 20 typed characters give
                // 150.
                int charsLeft = 170 - it.length();

                // Whitespace-only text counts as no note, so Save or the back arrow pass null
                // rather than the spaces.
                notes = !StringsKt.isBlank(it) ? it : null;

                TextView counterText = (TextView) findViewCached(R.id.add_notes_characters_left_text);

                counterText.setText(getResources()
                        .getQuantityString(R.plurals.fragment_add_notes_number_of_characters, charsLeft, charsLeft));

                YoyoEditText editText = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);

                // This test uses the raw length, so whitespace-only text still shows the clear
                // icon even though notes is null.
                TextChangeBinder.setEndDrawable(editText, (it.length() == 0) ? null : clearDrawable);

                TextView enabledCounterText = (TextView) findViewCached(R.id.add_notes_characters_left_text);

                // The counter is disabled exactly when zero characters remain, e.g. at 170 typed
                // characters.
                enabledCounterText.setEnabled(charsLeft != 0);
            }

            @Override
            public Unit invoke(String text) {
                this.handleTextChanged(text);
                return Unit.INSTANCE;
            }
        });

        YoyoEditText clearableEditText = (YoyoEditText) findViewCached(R.id.add_notes_edit_text);

        // The shared ClearTextAction, which empties the Editable it is given, becomes the editor's
        // end click action.
        TextChangeBinder.setEndClickAction(clearableEditText, ClearTextAction.INSTANCE);
    }

    /**
     * Each of the four getters reads its injected field and throws
     * UninitializedPropertyAccessException naming that field while it is null, e.g. when called
     * before onCreate has injected.
     */
    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker tracker = analytics;

        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        return tracker;
    }

    public final AnalyticsStringService getAnalyticsStringService() {
        AnalyticsStringService stringService = analyticsStringService;

        if (stringService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStringService");
        }

        return stringService;
    }

    public final OrderingActivityInterface getOrderingActivityInterface() {
        OrderingActivityInterface activityInterface = orderingActivityInterface;

        if (activityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        }

        return activityInterface;
    }

    public final PromoCodePresenter getPresenter() {
        PromoCodePresenter promoCodePresenter = presenter;

        if (promoCodePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return promoCodePresenter;
    }

    @Override
    public void showEmptyCodeError() {
        // Goes back instead of showing an error; it is reached from the presenter and from the
        // positive button of the dialog in navigateToNextStep.
        OrderingActivityInterface activityInterface = orderingActivityInterface;

        if (activityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        }

        activityInterface.onBackPressed();
    }

    @Override
    public void navigateToNextStep() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.requireContextOrApp());

        alertBuilder.setTitle(R.string.fragment_basket_notes_alert_title);
        alertBuilder.setMessage(R.string.fragment_basket_notes_alert_text);
        alertBuilder.setPositiveButton(getString(R.string.fragment_basket_notes_alert_yes), new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                showEmptyCodeError();
            }
        });
        alertBuilder.setNegativeButton(getString(R.string.fragment_basket_notes_alert_no), AlertDismissListener.INSTANCE);
        // Not cancelable, so the user must press a button: yes dismisses and goes back through
        // showEmptyCodeError, no only dismisses through the shared AlertDismissListener.
        alertBuilder.setCancelable(false);
        Dialog dialog = alertBuilder.create();

        dialog.show();
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view; a found view is cached, so later lookups skip
     * findViewById until clearViewCache runs.
     */
    public View findViewCached(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View cachedView = (View) _$_findViewCache.get(viewId);

        // A cached null entry also lands here, so an id that was not found before is searched for
        // again.
        if (cachedView == null) {
            View rootView = this.getView();

            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Emptying the cache keeps later lookups from returning views of the destroyed hierarchy;
        // the next hierarchy is searched afresh.
        this.clearViewCache();
    }

    public AddNotesFragment() {
    }

    public static final class Factory {

        @NotNull
        public final AddNotesFragment newInstance(@Nullable String notes) {
            // A null note is stored as is and read back as null in onCreate.
            AddNotesFragment fragment = new AddNotesFragment();
            Bundle args = new Bundle();

            args.putString("EXTRA_TO_BASKET_NOTES", notes);
            fragment.setArguments(args);

            return fragment;
        }

        private Factory() {
        }
    }

}
