/*
 * Turns one Throwable into something shown to the user. The error and two optional listeners come
 * in through the constructor, and onCreate injects an ErrorHandler and the activity interface.
 * onViewCreated dismisses this fragment's own dialog, then passes the error to
 * ErrorHandler.onError. The ErrorView methods here choose how to show it: local AlertDialogs for
 * menu and server errors, and activity-level dialogs for other messages and invalid baskets.
 * Session expiry and connection errors become navigation calls. Whether each listener is null
 * decides what the retry buttons do.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.norrarex.ordering.error.ErrorHandler;
import com.norrarex.ordering.error.ErrorView;
import com.norrarex.norrarex.bottomsheetoffers.PbbaOffersCallback;
import com.norrarex.norrarex.fragments.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class PaymentErrorDialogFragment extends BaseFragment implements ErrorView {

    /**
     * May be null. Only the server-error dialog's Retry button uses it; when it is null that
     * button just closes the dialog.
     */
    private final PbbaOffersCallback retryListener;
    /**
     * May be null. When set, showErrorMessage uses the local dialog with back-to-menu and Retry
     * buttons; when null, it uses the activity's dialog.
     */
    private final MenuSelectionView menuListener;
    /**
     * Checked non-null in the constructor and handed to the presenter in onViewCreated.
     */
    private final Throwable error;
    @Inject
    public ErrorHandler presenter;
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    private HashMap viewCache;

    /**
     * Static accessors that let the anonymous click listeners below read the private listener
     * fields.
     */
    public static final MenuSelectionView access$getMenuListener$p(PaymentErrorDialogFragment $this) {
        return $this.menuListener;
    }

    public static final PbbaOffersCallback access$getRetryListener$p(PaymentErrorDialogFragment $this) {
        return $this.retryListener;
    }

    /**
     * The positive button leaves through the activity's back handling and the negative button asks
     * menuListener to retry. setCancelable(false) means the back key or a tap outside won't close
     * it, so the user must pick a button.
     */
    private final void showErrorDialog(String title, String error) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getSafeContext());
        builder.setTitle(title);
        builder.setMessage(error);
        builder.setPositiveButton(getString(R.string.basket_back_to_menu), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PaymentErrorDialogFragment.this.getOrderingActivityInterface().onBackPressed();
            }
        });
        builder.setNegativeButton(getString(R.string.basket_retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Read again at click time; showErrorMessage only calls showErrorDialog when this
                // listener is non-null.
                MenuSelectionView listener = access$getMenuListener$p(PaymentErrorDialogFragment.this);
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Throws if create() returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(safe\u2026  }\n            .create()");
        dialog.show();
        // AlertDialog makes its buttons only once it is shown, so getButton is called after
        // show(); before that it returns null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getSafeContext(), R.color.alligator_accent_2));
    }

    /**
     * Shows the message through the activity's dialog with the menu_error title and a got_it
     * button. The null, true and 88 arguments pass to displayDialogWithButton$default unchanged.
     */
    private final void showActivityErrorDialog(String error) {
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        if (orderingActivityInterface != null) {
            String title = getString(R.string.menu_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_error)");
            String buttonText = getString(R.string.got_it);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.got_it)");
            OrderingActivityInterface.OrderingActivityInterfaceDefaults.displayDialogWithButton$default(orderingActivityInterface, title, error, buttonText, null, null, true, null, 88, null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        throw null;
    }

    /**
     * Retry calls retryListener if it is set, and the other button dismisses this fragment. The
     * same not-cancelable and colour-after-show rules apply as in showErrorDialog.
     */
    private final void showPaymentErrorDialog(String title, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getSafeContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.basket_retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PbbaOffersCallback listener = access$getRetryListener$p(PaymentErrorDialogFragment.this);
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.error_menu_switch), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Dismisses the whole fragment; the AlertDialog button closes itself anyway.
                PaymentErrorDialogFragment.this.dismiss();
            }
        });
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(safe\u2026  }\n            .create()");
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getSafeContext(), R.color.alligator_accent_2));
    }

    @Override
    public void showErrorMessage(String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        if (this.menuListener != null) {
            String title = getString(R.string.menu_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_error)");
            showErrorDialog(title, error);
            return;
        }
        showActivityErrorDialog(error);
    }

    @Override
    public void showSessionExpired() {
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        if (orderingActivityInterface != null) {
            orderingActivityInterface.showVoucherSelection();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
            throw null;
        }
    }

    @Override
    public void showInvalidBasketItems(String finalDescription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalDescription, "finalDescription");
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        if (orderingActivityInterface != null) {
            String title = getString(R.string.basket_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.basket_error)");
            // finalDescription is formatted into basket_error_message, so that string needs a
            // matching placeholder.
            String message = getString(R.string.basket_error_message, finalDescription);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.baske…essage, finalDescription)");
            String buttonText = getString(R.string.basket_edit);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.basket_edit)");
            OrderingActivityInterface.OrderingActivityInterfaceDefaults.displayDialogWithButton$default(orderingActivityInterface, title, message, buttonText, null, null, true, null, 88, null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        throw null;
    }

    @Override
    public void showConnectionError() {
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        if (orderingActivityInterface != null) {
            orderingActivityInterface.finishOrdering();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
            throw null;
        }
    }

    @Override
    public void showNoInternetError() {
        // Goes through showErrorMessage, so the same menuListener choice applies.
        String message = getString(R.string.connectivity_error);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.connectivity_error)");
        showErrorMessage(message);
    }

    @Override
    public void showServerError() {
        // Server errors always use the payment dialog, so retryListener alone decides what Retry
        // does.
        String title = getString(R.string.ordering_payment_dialog_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.ordering_payment_dialog_title)");
        String message = getString(R.string.ordering_payment_dialog_description);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.order…yment_dialog_description)");
        showPaymentErrorDialog(title, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so presenter and orderingActivityInterface are set before
        // onViewCreated uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Removes the title area from the dialog window.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_dialog_ordering_payment, container, false);
        // getDialog() and getWindow() can each be null, so the background is set only when both
        // exist.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent colour, so the dialog window adds no background of its own.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Makes the fragment cancelable and dismisses its own dialog at once, before the error is
        // handed on.
        setCancelable(true);
        dismiss();
        ErrorHandler errorHandler = this.presenter;
        if (errorHandler != null) {
            // Runs on each view creation, so a recreated view reports the same error again.
            errorHandler.onError(this.error);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Throws Kotlin's uninitialized-property exception if injection has not run; the back-to-menu
     * button reads the interface through here.
     */
    public final OrderingActivityInterface getOrderingActivityInterface() {
        OrderingActivityInterface orderingActivityInterface = this.orderingActivityInterface;
        if (orderingActivityInterface != null) {
            return orderingActivityInterface;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        throw null;
    }

    @Override // com.norrarex.norrarex.fragments.BaseFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Either listener may be null; only error is checked.
     */
    public PaymentErrorDialogFragment(PbbaOffersCallback retryListener, MenuSelectionView menuListener, Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.retryListener = retryListener;
        this.menuListener = menuListener;
        this.error = error;
    }
}
