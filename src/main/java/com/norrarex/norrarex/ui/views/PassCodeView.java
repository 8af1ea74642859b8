/*
 * Builds a four-box passcode entry from the view_passcode layout and checks it against the stored
 * passcode. Text watchers on boxes 1 to 3 move focus to the next box once a box holds text. The
 * watcher on box 4 assembles the code through getPassCode and decides the outcome. In normal mode,
 * with a stored passcode, a full code is checked by PasscodeManager, and the boxes are underlined
 * blue or red before the listener hears onPassCodeEntered or onPassCodeRetry. In change mode, or
 * with nothing stored, a full code goes straight to onPassCodeFailed. Child views are found
 * through findCachedView, and setFocusable applies to the four boxes rather than the container.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.storage.PasscodeManager;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Objects;

public final class PassCodeView extends LinearLayout {
    /**
     * When true, a full code is not checked but is handed to onPassCodeFailed. It is read from the
     * changePassCode XML attribute, defaults to false, and can be changed later through
     * setChangePassCode.
     */
    private boolean changePassCode;

    /**
     * Raw map from view id, boxed as an Integer, to its child view; findCachedView creates it on
     * first use.
     */
    private HashMap viewCache;
    /**
     * Receives the outcome callbacks. It stays null until setUpListener is called, and every
     * callback site checks for null, so events before then are dropped.
     */
    private PassCodeListener listener;

    public PassCodeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout with this view as the parent, so the four boxes and the hidden field
        // exist before any lookup below.
        inflate(getContext(), R.layout.view_passcode, this);

        TypedArray attributeSet = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PassCodeView, 0, 0);
        try {
            changePassCode = attributeSet.getBoolean(R.styleable.PassCodeView_changePassCode, false);
        } finally {
            // The TypedArray is recycled in the finally block, so it is released even if reading
            // the attribute throws.
            attributeSet.recycle();
        }
        ((PassCodeEditText) findCachedView(R.id.etPassCode1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Only a non-empty box moves focus on. Clearing a box leaves focus where it is, so
                // this watcher never steps back to an earlier box.
                if (s.length() > 0) {
                    ((PassCodeEditText) findCachedView(R.id.etPassCode2)).requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });

        ((PassCodeEditText) findCachedView(R.id.etPassCode2)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Same rule as box 1, moving focus from box 2 to box 3.
                if (s.length() > 0) {
                    ((PassCodeEditText) findCachedView(R.id.etPassCode3)).requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });

        ((PassCodeEditText) findCachedView(R.id.etPassCode3)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Same rule again, moving focus from box 3 to box 4.
                if (s.length() > 0) {
                    ((PassCodeEditText) findCachedView(R.id.etPassCode4)).requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });

        ((PassCodeEditText) findCachedView(R.id.etPassCode4)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Checking needs three things: normal mode, a stored passcode, and all four boxes
                // filled, since getPassCode is blank otherwise. For example, typing the fourth
                // digit of 1234 with a stored code and change mode off takes this branch. A new
                // PasscodeManager is built on each edit, so the current storage state is read
                // every time.
                if (!isChangePassCode() && new PasscodeManager(context).hasStoredPasscode()
                        && !kotlin.text.StringsKt.isBlank(getPassCode())) {
                    // A match paints the underlines blue and passes the code on. A mismatch paints
                    // them red and asks for a retry. This method does not clear the boxes;
                    // clearInputs does that when it is called.
                    if (isPassCodeValid()) {
                        setActiveState();
                        if (listener != null) {
                            listener.onPassCodeEntered(getPassCode());
                        }
                    } else {
                        setErrorState();
                        if (listener != null) {
                            listener.onPassCodeRetry();
                        }
                    }
                } else {
                    // Reached in change mode, when no passcode is stored, or while a box is still
                    // empty. Only a complete code is reported, through onPassCodeFailed, and the
                    // underlines are not changed.
                    String passCode = getPassCode();
                    if (!kotlin.text.StringsKt.isBlank(passCode)) {
                        if (listener != null) {
                            listener.onPassCodeFailed(passCode);
                        }
                    }
                }

                // Once box 4 holds text, focus moves off it to the hidden field, which is made
                // visible so it can take focus and is then set to gone again.
                if (s.length() > 0) {
                    PassCodeEditText passCodeHiddenText = (PassCodeEditText) findCachedView(R.id.pass_code_hidden_text);
                    ViewExtensionsKt.show(passCodeHiddenText);
                    PassCodeEditText passCodeHiddenText2 = (PassCodeEditText) findCachedView(R.id.pass_code_hidden_text);
                    passCodeHiddenText2.requestFocus();
                    PassCodeEditText passCodeHiddenText3 = (PassCodeEditText) findCachedView(R.id.pass_code_hidden_text);
                    ViewExtensionsKt.gone(passCodeHiddenText3);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });
    }

    @NotNull
    private String getPassCode() {
        // Stays empty unless every box has text, which is how callers test for a complete code
        // with isBlank.
        String passCode = "";
        AppCompatEditText etPassCode1 = (PassCodeEditText) findCachedView(R.id.etPassCode1);
        Editable etPassCode1Text = etPassCode1.getText();
        // If any box returns a null Editable, this throws NullPointerException rather than
        // treating the box as empty.
        Objects.requireNonNull(etPassCode1Text);
        if ((etPassCode1Text.length() > 0)) {
            AppCompatEditText etPassCode2 = (PassCodeEditText) findCachedView(R.id.etPassCode2);
            Editable etPassCode2Text = etPassCode2.getText();
            Objects.requireNonNull(etPassCode2Text);
            if ((etPassCode2Text.length() > 0)) {
                AppCompatEditText etPassCode3 = (PassCodeEditText) findCachedView(R.id.etPassCode3);
                Editable etPassCode3Text = etPassCode3.getText();
                Objects.requireNonNull(etPassCode3Text);
                if ((etPassCode3Text.length() > 0)) {
                    AppCompatEditText etPassCode4 = (PassCodeEditText) findCachedView(R.id.etPassCode4);
                    Editable etPassCode4Text = etPassCode4.getText();
                    Objects.requireNonNull(etPassCode4Text);
                    if ((etPassCode4Text.length() > 0)) {
                        String firstDigit = String.valueOf(((PassCodeEditText) findCachedView(R.id.etPassCode1)).getText());
                        String secondDigit = String.valueOf(((PassCodeEditText) findCachedView(R.id.etPassCode2)).getText());
                        String thirdDigit = String.valueOf(((PassCodeEditText) findCachedView(R.id.etPassCode3)).getText());

                        // Joins the boxes in order, so boxes holding 1, 2, 3 and 4 give "1234".
                        // Each part is the whole text of its box.
                        passCode = firstDigit + secondDigit + thirdDigit + ((PassCodeEditText) findCachedView(R.id.etPassCode4)).getText();
                    }
                }
            }
        }

        return passCode;
    }

    /**
     * Takes effect at the next edit of box 4, which reads the flag through isChangePassCode.
     */
    public final void setChangePassCode(final boolean changePassCode) {
        this.changePassCode = changePassCode;
    }

    public final boolean isChangePassCode() {
        return this.changePassCode;
    }

    /**
     * Blank, that is incomplete, input returns false without touching storage. Otherwise the
     * result is whatever PasscodeManager.verifyPasscode returns for the joined code.
     */
    public final boolean isPassCodeValid() {
        final String passCode = getPassCode();
        if (!kotlin.text.StringsKt.isBlank(passCode)) {
            final PasscodeManager passcodeManager = new PasscodeManager(this.getContext());
            return passcodeManager.verifyPasscode(passCode);
        } else {
            return false;
        }
    }

    /**
     * Empties all four boxes, skipping any whose Editable is null, then puts focus back on box 1
     * so entry restarts at the first digit. Clearing fires the watchers, but an empty box neither
     * moves focus nor forms a complete code, so no callback runs.
     */
    public final void clearInputs() {
        AppCompatEditText etPassCode1 = (PassCodeEditText) findCachedView(R.id.etPassCode1);

        Editable etPassCode1Text = etPassCode1.getText();
        if (etPassCode1Text != null) {
            etPassCode1Text.clear();
        }

        AppCompatEditText etPassCode2 = (PassCodeEditText) findCachedView(R.id.etPassCode2);

        Editable etPassCode2Text = etPassCode2.getText();
        if (etPassCode2Text != null) {
            etPassCode2Text.clear();
        }

        AppCompatEditText etPassCode3 = (PassCodeEditText) findCachedView(R.id.etPassCode3);

        Editable etPassCode3Text = etPassCode3.getText();
        if (etPassCode3Text != null) {
            etPassCode3Text.clear();
        }

        AppCompatEditText etPassCode4 = (PassCodeEditText) findCachedView(R.id.etPassCode4);

        Editable etPassCode4Text = etPassCode4.getText();
        if (etPassCode4Text != null) {
            etPassCode4Text.clear();
        }

        ((PassCodeEditText) findCachedView(R.id.etPassCode1)).requestFocus();
    }

    /**
     * Sets underline_red as the bottom compound drawable of each box, with no left, top or right
     * drawable. It also makes the boxes focusable again through the overridden setFocusable.
     */
    public final void setErrorState() {
        this.setFocusable(true);
        // From Lollipop on, the drawable is resolved against the context theme; older versions use
        // the getDrawable overload that takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EditText editText = (PassCodeEditText) findCachedView(R.id.etPassCode1);
            Resources resources = this.getResources();

            int drawableId = R.drawable.underline_red;
            Context context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));

            editText = (PassCodeEditText) findCachedView(R.id.etPassCode2);
            resources = this.getResources();

            context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));

            editText = (PassCodeEditText) findCachedView(R.id.etPassCode3);
            resources = this.getResources();

            context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));

            editText = (PassCodeEditText) findCachedView(R.id.etPassCode4);
            resources = this.getResources();

            context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));
        } else {
            ((PassCodeEditText) findCachedView(R.id.etPassCode1)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_red));
            ((PassCodeEditText) findCachedView(R.id.etPassCode2)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_red));
            ((PassCodeEditText) findCachedView(R.id.etPassCode3)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_red));
            ((PassCodeEditText) findCachedView(R.id.etPassCode4)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_red));
        }

    }

    /**
     * Same as setErrorState but with underline_blue; the box 4 watcher calls it after a code is
     * verified.
     */
    public final void setActiveState() {
        this.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EditText editText = (PassCodeEditText) findCachedView(R.id.etPassCode1);
            Resources resources = this.getResources();

            int drawableId = R.drawable.underline_blue;
            Context context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));

            editText = (PassCodeEditText) findCachedView(R.id.etPassCode2);
            resources = this.getResources();

            context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));

            editText = (PassCodeEditText) findCachedView(R.id.etPassCode3);
            resources = this.getResources();

            context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));

            editText = (PassCodeEditText) findCachedView(R.id.etPassCode4);
            resources = this.getResources();

            context = this.getContext();
            editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, resources.getDrawable(drawableId, context.getTheme()));
        } else {
            ((PassCodeEditText) findCachedView(R.id.etPassCode1)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_blue));
            ((PassCodeEditText) findCachedView(R.id.etPassCode2)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_blue));
            ((PassCodeEditText) findCachedView(R.id.etPassCode3)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_blue));
            ((PassCodeEditText) findCachedView(R.id.etPassCode4)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, this.getResources().getDrawable(R.drawable.underline_blue));
        }

    }

    @Override
    protected void onFinishInflate() {
        // Runs once XML inflation of this view finishes, so box 1 exists and can be handed to
        // showKeyboard straight away.
        super.onFinishInflate();
        Context context = this.getContext();
        PassCodeEditText etPassCode1 = (PassCodeEditText) findCachedView(R.id.etPassCode1);
        ContextExtensionsKt.showKeyboard(context, etPassCode1);
    }

    /**
     * Applies the flag to the four boxes only. Super is not called, so the container's own
     * focusable flag stays as it was.
     */
    @Override
    public void setFocusable(final boolean focusable) {
        AppCompatEditText etPassCode1 = (PassCodeEditText) findCachedView(R.id.etPassCode1);
        etPassCode1.setFocusable(focusable);

        AppCompatEditText etPassCode2 = (PassCodeEditText) findCachedView(R.id.etPassCode2);
        etPassCode2.setFocusable(focusable);

        AppCompatEditText etPassCode3 = (PassCodeEditText) findCachedView(R.id.etPassCode3);
        etPassCode3.setFocusable(focusable);

        AppCompatEditText etPassCode4 = (PassCodeEditText) findCachedView(R.id.etPassCode4);
        etPassCode4.setFocusable(focusable);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public final void setUpListener(@NotNull PassCodeListener listener) {
        this.listener = listener;
    }

    // Looks a child view up by id once and caches it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A miss, including a cached null for an id that is not in the layout, falls back to
        // findViewById and stores the result.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Outcome callbacks sent from the box 4 watcher: onPassCodeEntered for a verified code,
     * onPassCodeRetry for a mismatch, and onPassCodeFailed for a complete code that was not
     * checked.
     */
    public interface PassCodeListener {
        void onPassCodeFailed(@NotNull String passCode);

        void onPassCodeRetry();

        void onPassCodeEntered(@NotNull String passCode);
    }

}
