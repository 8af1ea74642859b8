/*
 * Shows a top-anchored voucher notification built from four arguments that newInstance stores in a
 * Bundle and onViewCreated reads back. bindVoucherPush sets the title from the retailer name or a
 * generic string, chooses the image and subtitle by push source, tints and plays the banner
 * animation, and wires the card tap to notify the host activity and dismiss. After binding, a
 * five-second RxJava timer closes the dialog through stopTimer, which onStop also calls; the
 * interval field carries the timer's Disposable between them. Views come from a per-instance id
 * cache that onDestroyView empties.
 */
package com.norrarex.norrarex.voucherpush;

import android.app.Dialog;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.fragments.BaseFragment;
import com.norrarex.norrarex.utils.ImageExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherPushDialog extends BaseFragment {
    @Inject
    public ExperimentService presenter;
    /**
     * Holds the pending timer from startTimer and is null until then. If stopTimer runs earlier,
     * its null check throws into its own catch, so an early onStop only dismisses.
     */
    public Disposable interval;
    /**
     * Maps a view id to its looked-up View; findCachedView creates it lazily and onDestroyView
     * empties it.
     */
    private HashMap viewCache;

    /**
     * Needs the inflated view. findCachedView returns null before the view exists, and the null
     * checks on each found view then throw.
     */
    private final void bindVoucherPush(final int _voucherId, String _voucherName, String _retailerName, String _pushFrom) {
        // Branded builds title the dialog with the retailer name; other builds show a fixed string
        // resource.
        if (CafeBrand.Companion.isRetailerBranded()) {
            TextView titleView = (TextView) findCachedView(R.id.fragment_voucher_push_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "fragment_voucher_push_title");
            titleView.setText(_retailerName);
        } else {
            TextView titleView = (TextView) findCachedView(R.id.fragment_voucher_push_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "fragment_voucher_push_title");
            titleView.setText(getResources().getString(R.string.voucher_push_flow_title));
        }
        String pushType = _pushFrom;
        // string switch on the push source, compiled to hash codes of "STAMP_CARD" and "CAMPAIGN"
        if (pushType.hashCode() != -1316082132) {
            // CAMPAIGN shows the points icon and a campaign subtitle with the voucher name
            // formatted in. Only this value and STAMP_CARD set the image and subtitle; any other
            // source keeps the layout's defaults.
            if (pushType.hashCode() == 642707728 && pushType.equals("CAMPAIGN")) {
                ImageView imageView = (ImageView) findCachedView(R.id.fragment_voucher_push_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "fragment_voucher_push_image");
                ImageExtensionsKt.setVectorDrawable(imageView, R.drawable.ic_points);
                TextView subtitleView = (TextView) findCachedView(R.id.fragment_voucher_push_subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitleView, "fragment_voucher_push_subtitle");
                subtitleView.setText(getResources().getString(R.string.voucher_push_flow_description_campaign, _voucherName));
            }
        } else if (pushType.equals("STAMP_CARD")) {
            // STAMP_CARD shows the completed stamp card icon and the stamp card subtitle with the
            // voucher name.
            ImageView imageView = (ImageView) findCachedView(R.id.fragment_voucher_push_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "fragment_voucher_push_image");
            ImageExtensionsKt.setVectorDrawable(imageView, R.drawable.ic_voucher_push_stamp_card_complete);
            TextView subtitleView = (TextView) findCachedView(R.id.fragment_voucher_push_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleView, "fragment_voucher_push_subtitle");
            subtitleView.setText(getResources().getString(R.string.voucher_push_flow_description_stampcard, _voucherName));
        }
        ((LottieAnimationView) findCachedView(R.id.voucher_push_banner_animation)).addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new com.airbnb.lottie.value.LottieValueCallback<ColorFilter>() {
            // Lottie calls this for the color-filter property of every layer matched by the "**"
            // wildcard key path. It returns a new SRC_ATOP filter in bannerAnimationColor, so the
            // whole banner is drawn in that one color.
            @Override
            public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                return new PorterDuffColorFilter(ContextCompat.getColor(VoucherPushDialog.this.getSafeContext(), R.color.bannerAnimationColor), PorterDuff.Mode.SRC_ATOP);
            }
        });
        ((LottieAnimationView) findCachedView(R.id.voucher_push_banner_animation)).playAnimation();
        ((CardView) findCachedView(R.id.fragment_voucher_push_cv)).setOnClickListener(new View.OnClickListener() {
            // Reports the voucher id, widened to long, to the host activity only when that
            // activity implements VoucherDismissListener, then dismisses. With no activity, or an
            // activity of another type, the tap only dismisses.
            @Override
            public final void onClick(View view) {
                VoucherDismissListener voucherDismissListener;
                FragmentActivity activity = VoucherPushDialog.this.getActivity();
                if (!(activity instanceof VoucherDismissListener)) {
                    activity = null;
                }
                voucherDismissListener = (VoucherDismissListener) activity;
                if (voucherDismissListener != null) {
                    voucherDismissListener.onVoucherDismissed((long) _voucherId);
                }
                Dialog dialog = VoucherPushDialog.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Thin wrapper; onViewCreated calls it with the values read from the arguments.
     */
    private final void showVoucherPush(int _voucherId, String _voucherName, String _retailerName, String _pushFrom) {
        bindVoucherPush(_voucherId, _voucherName, _retailerName, _pushFrom);
    }

    // Dismisses the dialog automatically after five seconds
    private final void startTimer() {
        // Emits one value after five seconds on the computation scheduler and delivers it on the
        // main thread, so stopTimer dismisses on the UI thread. The no-op consumers drop the value
        // and any error; only completion acts, by calling stopTimer.
        Disposable disposable = Observable.timer(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpLongConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE, new Action() {
            @Override
            public final void run() {
                VoucherPushDialog.this.stopTimer();
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "Observable.timer(5, Time…({}, {}, { stopTimer() })");
        // Kept so that stopTimer, and so onStop, can cancel a timer that has not fired yet.
        this.interval = disposable;
    }

    /**
     * Dismisses first, then disposes the timer. Every exception from either step, including the
     * throw below when interval is unset, is caught and ignored.
     */
    private final void stopTimer() {
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            Disposable disposable = this.interval;
            if (disposable != null) {
                disposable.dispose();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interval");
                throw null;
            }
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }

    /**
     * Packs the arguments under the keys that onViewCreated reads. pushFrom must be non-null or
     * this throws. A null voucherId is stored as 0, so newInstance(null, "Free coffee", "Cafe",
     * "CAMPAIGN") binds voucher id 0. The names may be null; they are read back as empty strings.
     */
    public static VoucherPushDialog newInstance(Integer voucherId, String voucherName, String retailerName, String pushFrom) {
        Intrinsics.checkNotNullParameter(pushFrom, "pushFrom");
        VoucherPushDialog voucherPushDialog = new VoucherPushDialog();
        Bundle bundle = new Bundle();
        int voucherIdValue = 0;
        if (voucherId != null) {
            voucherIdValue = voucherId.intValue();
        }
        bundle.putInt("VOUCHER_ID", voucherIdValue);
        bundle.putString("VOUCHER_NAME", voucherName);
        bundle.putString("RETAILER_NAME", retailerName);
        bundle.putString("PUSH_FROM", pushFrom);
        voucherPushDialog.setArguments(bundle);
        return voucherPushDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so the presenter field is already set during
        // base-class creation.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        setStyle(1, R.style.VoucherPushDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_dialog_voucher_push, viewGroup);
    }

    /**
     * The window exists only once the dialog is built, so it is sized here. The values -1 and -2
     * are the layout-params match-parent width and wrap-content height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -2);
            }
        }
    }

    /**
     * Leaving the started state dismisses the dialog and cancels any timer still pending.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    /**
     * Binds the content, then starts the timer. Missing string arguments become empty strings.
     * With no arguments Bundle at all nothing is bound, yet the timer still starts and closes the
     * dialog after five seconds.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Cancelable, so the dialog can close without a card tap; that path reaches no
        // VoucherDismissListener callback in this class.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Anchors the dialog window at the top of the screen.
                window.setGravity(Gravity.TOP);
            }
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            int voucherId = arguments.getInt("VOUCHER_ID");
            String voucherName = arguments.getString("VOUCHER_NAME");
            if (voucherName == null) {
                voucherName = "";
            }
            String retailerName = arguments.getString("RETAILER_NAME");
            if (retailerName == null) {
                retailerName = "";
            }
            String pushFrom = arguments.getString("PUSH_FROM");
            if (pushFrom == null) {
                pushFrom = "";
            }
            showVoucherPush(voucherId, voucherName, retailerName, pushFrom);
        }
        startTimer();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view in the root view once and then serves it from the cache. Before the view is
     * created or after it is destroyed the root is null, and this returns null. An id missing from
     * the layout caches null, so it is searched again on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing here stops views of the destroyed hierarchy from being returned once a new one
        // is created.
        super.onDestroyView();
        clearViewCache();
    }
}
