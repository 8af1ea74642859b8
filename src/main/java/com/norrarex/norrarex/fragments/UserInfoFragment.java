/*
 * Profile-editing screen for first name, last name and birth date. onViewCreated asks the
 * presenter to load the user and wires focus, text, editor and click listeners. Dates picked in a
 * Holo date picker pass through setSelectedDate, which keeps selectedDate, pickerCalendar and the
 * date field's text in step; showProfile fills the fields the same way. Pressing Done or a submit
 * key runs validateAndSubmit, which marks invalid name fields and, only when both names pass,
 * calls presenter.updateProfile with the date or null; onProfileUpdated then restarts at the home
 * screen. Views are fetched through a per-id cache that is emptied in onDestroyView.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.mvp.ErrorView;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.mvp.base.BasePresenter;
import com.norrarex.norrarex.profile.ProfilePresenter;
import com.norrarex.norrarex.profile.ProfileView;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.views.NameEditText;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.FixedHoloDatePickerDialog;

import dagger.android.support.AndroidSupportInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.inject.Inject;

public final class UserInfoFragment extends BaseLifecycleFragment implements ProfileView {
    /**
     * Filled by AndroidSupportInjection in onCreate and used from onViewCreated onward.
     */
    @Inject
    public ProfilePresenter presenter;
    /**
     * Starts at the current moment and is the date the picker opens on; setSelectedDate and
     * showProfile move it.
     */
    private Calendar pickerCalendar = Calendar.getInstance();
    private HashMap viewCache;
    /**
     * Also starts at now, which is after the five-year cutoff, so the date fails isDateValid until
     * an older one is picked or loaded.
     */
    private Date selectedDate = new Date();
    /**
     * The picker reports a zero-based month, which is passed on unchanged.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            UserInfoFragment.handleDateSet(UserInfoFragment.this, datePicker, year, month, dayOfMonth);
        }
    };
    /**
     * Set only by the name checks in validateAndSubmit; the date check never sets it.
     */
    private boolean hasValidationErrors;

    private static void handleDateSet(UserInfoFragment userInfoFragment, DatePicker datePicker, int year, int month, int dayOfMonth) {
        userInfoFragment.setSelectedDate(year, month, dayOfMonth);
    }

    // The date must be valid and lie at least five years in the past
    private final boolean isDateValid(EditText editText) {
        Calendar calendar = Calendar.getInstance();
        // Moves the cutoff five years back from now; a selected date equal to the cutoff still
        // passes.
        calendar.add(Calendar.YEAR, -5);
        // The passed field is looked up by its own id, which finds the field itself. Example: if
        // now is noon on 10 March of year Y, the cutoff is noon on 10 March of Y-5. A birth date
        // picked as that day is stored at midnight, is earlier than the cutoff, and passes; 11
        // March of Y-5 fails.
        return ((YoyoEditText) editText.findViewById(R.id.txtDate)).isValid() && selectedDate.getTime() <= calendar.getTime().getTime();
    }

    private static void handleFirstNameFocusChange(UserInfoFragment userInfoFragment, View view, boolean hasFocus) {
        // Acts only on gaining focus, and clears any error left by the last submit.
        if (view.hasFocus()) {
            TextInputLayout textInputLayout = (TextInputLayout) userInfoFragment._$_findCachedViewById(R.id.firstNameWrapper);
            textInputLayout.setErrorEnabled(false);
        }
    }

    private static void handleLastNameFocusChange(UserInfoFragment userInfoFragment, View view, boolean hasFocus) {
        if (view.hasFocus()) {
            TextInputLayout textInputLayout = (TextInputLayout) userInfoFragment._$_findCachedViewById(R.id.lastNameWrapper);
            textInputLayout.setErrorEnabled(false);
        }
    }

    private static void handleDateFocusChange(UserInfoFragment userInfoFragment, View view, boolean hasFocus) {
        if (view.hasFocus()) {
            TextInputLayout textInputLayout = (TextInputLayout) userInfoFragment._$_findCachedViewById(R.id.dateWrapper);
            textInputLayout.setErrorEnabled(false);
            // Wraps the activity in the Holo light dialog theme for the picker.
            ContextThemeWrapper themedContext = new ContextThemeWrapper(userInfoFragment.getActivity(), android.R.style.Theme_Holo_Light_Dialog);
            ThemedDatePickerDialog themedDatePickerDialog = userInfoFragment.new ThemedDatePickerDialog(themedContext);
            // Sets the picker again to pickerCalendar's date, the same date the constructor
            // received.
            themedDatePickerDialog.getDatePicker().updateDate(userInfoFragment.pickerCalendar.get(Calendar.YEAR), userInfoFragment.pickerCalendar.get(Calendar.MONTH), userInfoFragment.pickerCalendar.get(Calendar.DAY_OF_MONTH));
            // The listener is already passed through the constructor; on API 24 and later it is
            // also set directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                themedDatePickerDialog.setOnDateSetListener(userInfoFragment.dateSetListener);
            }
            themedDatePickerDialog.setCancelable(true);
            themedDatePickerDialog.show();
        }
    }

    // Submits on the IME actions go, send and done
    private static boolean handleDateEditorAction(UserInfoFragment userInfoFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the action; other actions, such as next, fall through to default
        // handling.
        if (actionId == 2 || actionId == 4 || actionId == 6) {
            userInfoFragment.validateAndSubmit();
            return true;
        }
        return false;
    }

    private static void handleDoneClick(UserInfoFragment userInfoFragment, View view) {
        userInfoFragment.validateAndSubmit();
    }

    private final void setSelectedDate(int year, int month, int dayOfMonth) {
        // The pattern uses the default locale; for example, setSelectedDate(Y, 0, 5) shows "5 Jan
        // Y" in an English locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy");
        // GregorianCalendar months are zero-based like the picker's, and the time is local
        // midnight, which isDateValid compares against the cutoff.
        Date time = new GregorianCalendar(year, month, dayOfMonth, 0, 0, 0).getTime();
        this.selectedDate = time;
        // Keeps the calendar in step so the next picker opens on this date; its time of day is
        // left as it was.
        this.pickerCalendar.set(year, month, dayOfMonth);
        ((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).setText(simpleDateFormat.format(this.selectedDate));
        ((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).setSelection(((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).getText().length());
    }

    private final void validateAndSubmit() {
        // Cleared first so errors from an earlier attempt do not block this one.
        this.hasValidationErrors = false;
        if (!((NameEditText) _$_findCachedViewById(R.id.txtFirstName)).isValid()) {
            TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.firstNameWrapper);
            textInputLayout.setErrorEnabled(true);
            ((TextInputLayout) _$_findCachedViewById(R.id.firstNameWrapper)).setError(getResources().getString(R.string.account_info_first_name_error_text));
            this.hasValidationErrors = true;
        }
        if (!((NameEditText) _$_findCachedViewById(R.id.txtLastName)).isValid()) {
            TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.lastNameWrapper);
            textInputLayout2.setErrorEnabled(true);
            ((TextInputLayout) _$_findCachedViewById(R.id.lastNameWrapper)).setError(getResources().getString(R.string.account_info_last_name_error_text));
            this.hasValidationErrors = true;
        }
        YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.txtDate);
        // A failed date check only drops focus and composing text; it neither shows an error nor
        // stops submission.
        if (!isDateValid(yoyoEditText)) {
            ((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).clearFocus();
            ((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).clearComposingText();
        }
        // Any name error stops here, leaving the wrapper errors visible.
        if (this.hasValidationErrors) {
            return;
        }
        ProfilePresenter profilePresenter = this.presenter;
        NameEditText nameEditText = (NameEditText) _$_findCachedViewById(R.id.txtFirstName);
        String firstName = nameEditText.getText().toString();
        NameEditText nameEditText2 = (NameEditText) _$_findCachedViewById(R.id.txtLastName);
        String lastName = nameEditText2.getText().toString();
        YoyoEditText yoyoEditText2 = (YoyoEditText) _$_findCachedViewById(R.id.txtDate);
        // The date is sent only if it passes the five-year rule; otherwise null goes out, as for a
        // birth date three years back.
        profilePresenter.updateProfile(firstName, lastName, isDateValid(yoyoEditText2) ? this.selectedDate : null);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks views up once and keeps them by id
    public View _$_findCachedViewById(int id) {
        // Created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            // Before onCreateView or after the view is gone there is nothing to search, and
            // nothing is cached.
            if (rootView == null) {
                return null;
            }
            View findViewById = rootView.findViewById(id);
            // A null result is stored too, but get then returns null, so the lookup is simply
            // repeated next time.
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void hideLoading() {
        // Hides the dialog that showLoading shows; both go through the base class's helper.
        getHelper().dismissDialog();
    }

    @Override
    public void onError(Throwable error) {
        ErrorView.DefaultImpls.showError(this, error);
    }

    // Opens the home screen on a cleared task and closes this one
    @Override
    public void onProfileUpdated() {
        // NEW_TASK with CLEAR_TASK starts home as the only activity of a fresh task; the current
        // activity is also finished below when still attached.
        startActivity(new Intent(getActivity(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injected before super.onCreate so presenter is set before any base creation code runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_user_info, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stale views from the old hierarchy must not be served to a re-created view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells the presenter to stop after the fragment itself has stopped.
        BasePresenter basePresenter = this.presenter;
        basePresenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ProfilePresenter profilePresenter = this.presenter;
        // Asks the presenter for the current user before the listeners below are attached.
        profilePresenter.loadUser();
        ((NameEditText) _$_findCachedViewById(R.id.txtFirstName)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                UserInfoFragment.handleFirstNameFocusChange(UserInfoFragment.this, view, hasFocus);
            }
        });
        ((NameEditText) _$_findCachedViewById(R.id.txtLastName)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                UserInfoFragment.handleLastNameFocusChange(UserInfoFragment.this, view, hasFocus);
            }
        });
        ((NameEditText) _$_findCachedViewById(R.id.txtFirstName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the error as soon as the text turns valid; errors reappear only on
                // submit.
                if (((NameEditText) UserInfoFragment.this._$_findCachedViewById(R.id.txtFirstName)).isValid()) {
                    TextInputLayout textInputLayout = (TextInputLayout) UserInfoFragment.this._$_findCachedViewById(R.id.firstNameWrapper);
                    textInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ((NameEditText) _$_findCachedViewById(R.id.txtLastName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (((NameEditText) UserInfoFragment.this._$_findCachedViewById(R.id.txtLastName)).isValid()) {
                    TextInputLayout textInputLayout = (TextInputLayout) UserInfoFragment.this._$_findCachedViewById(R.id.lastNameWrapper);
                    textInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                UserInfoFragment.handleDateFocusChange(UserInfoFragment.this, view, hasFocus);
            }
        });
        ((YoyoEditText) _$_findCachedViewById(R.id.txtDate)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return UserInfoFragment.handleDateEditorAction(UserInfoFragment.this, textView, actionId, keyEvent);
            }
        });
        ((AppCompatButton) _$_findCachedViewById(R.id.btnDone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserInfoFragment.handleDoneClick(UserInfoFragment.this, view);
            }
        });
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Anchored to the Done button, so the view must exist; the lookup returns null otherwise.
        Snackbar.make(_$_findCachedViewById(R.id.btnDone), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        getHelper().showDialog();
    }

    @Override
    public void showProfile(String firstName, String lastName, Date date) {
        ((NameEditText) _$_findCachedViewById(R.id.txtFirstName)).setText(firstName);
        ((NameEditText) _$_findCachedViewById(R.id.txtLastName)).setText(lastName);
        Calendar calendar = this.pickerCalendar;
        // A null date keeps the current selection; otherwise the selection moves to the given day.
        // In both cases pickerCalendar ends set to that date's exact time, overriding the day-only
        // update made by setSelectedDate.
        if (date == null) {
            date = this.selectedDate;
        } else {
            calendar.setTime(date);
            setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        calendar.setTime(date);
    }

    /**
     * Date picker opened from the date field; it is seeded from pickerCalendar and reports to
     * dateSetListener.
     */
    public final class ThemedDatePickerDialog extends FixedHoloDatePickerDialog {
        public ThemedDatePickerDialog(ContextThemeWrapper themedContext) {
            super(themedContext, R.style.CustomDatePickerDialogTheme, UserInfoFragment.this.dateSetListener, UserInfoFragment.this.pickerCalendar.get(Calendar.YEAR), UserInfoFragment.this.pickerCalendar.get(Calendar.MONTH), UserInfoFragment.this.pickerCalendar.get(Calendar.DAY_OF_MONTH));
        }

        // No dates in the future, transparent window background
        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            DatePicker datePicker = getDatePicker();
            Calendar calendar = Calendar.getInstance();
            datePicker.setMaxDate(calendar.getTimeInMillis());
            Window window = getWindow();
            if (window == null) {
                // Without a window, the background stays as the theme sets it.
                return;
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
