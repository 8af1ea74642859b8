/*
 * Shows one retailer's loyalty card: the counts of points, vouchers and stamps it holds, plus a
 * card image and a logo. Companion.newInstance stores the RetailerLoyaltyStats in the arguments
 * under retailerLoyaltyStats, and onCreate reads it back into a field. onViewCreated then decides
 * which of the three count layouts to show, writes their numbers and loads both images. Views are
 * found through getCachedView, whose id-to-view map is cleared in onDestroyView.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.addLoyalty.R;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltySummaryItemFragment extends BaseLifecycleFragment {

    /**
     * Single holder of the factory, built through the marker constructor because Companion's
     * no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Maps view ids to views; created on the first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Set only in onCreate from the arguments. It stays null if the arguments lack the parcelable,
     * and onViewCreated then throws UninitializedPropertyAccessException.
     */
    private RetailerLoyaltyStats retailerLoyaltyStats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created with arguments,
        // as newInstance does, and this key must match the one newInstance writes. Only a non-null
        // value is stored.
        RetailerLoyaltyStats stats = (RetailerLoyaltyStats) this.getArguments().getParcelable("retailerLoyaltyStats");
        if (stats != null) {
            this.retailerLoyaltyStats = stats;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_item_loyalty_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fails before any view is touched when onCreate found no stats.
        if (this.retailerLoyaltyStats == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retailerLoyaltyStats");
            throw null;
        }
        // Points must be non-null: checkNotNull throws otherwise, and the later cases read them
        // again.
        Integer points = this.retailerLoyaltyStats.getPoints();
        Intrinsics.checkNotNull(points);
        Integer stamps;
        Integer vouchers;
        // Shows the count layouts that match the combination of points, vouchers and stamps
        counts:
        {
            // Points-only case: points above zero with vouchers and stamps both exactly zero. Null
            // vouchers or stamps make this test false instead of throwing. Example: points 50,
            // vouchers 0, stamps 0 writes 50 into the points count and passes the voucher and
            // stamp layouts to gone.
            if (points > 0
                    && (vouchers = this.retailerLoyaltyStats.getVouchers()) != null && vouchers == 0
                    && (stamps = this.retailerLoyaltyStats.getStamps()) != null && stamps == 0) {
                TextView textView = (TextView) this.getCachedView(R.id.loyalty_points_count);
                Intrinsics.checkNotNullExpressionValue(textView, "loyalty_points_count");
                textView.setText(String.valueOf(this.retailerLoyaltyStats.getPoints()));
                ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                ViewExtensionsKt.show(pointsLayout);
                ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                ViewExtensionsKt.gone(voucherLayout);
                ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                ViewExtensionsKt.gone(stampsLayout);
            } else {
                // Each later case re-reads the counts and ends with break counts once it has set
                // the layouts, so only the first matching case runs.
                points = this.retailerLoyaltyStats.getPoints();
                Intrinsics.checkNotNull(points);
                // Points-and-vouchers case: points and vouchers above zero, stamps exactly zero.
                // Vouchers are checked non-null here, so points above zero with null vouchers
                // throws. Example: points 120, vouchers 2, stamps 0 writes 120 and 2, shows both
                // of those layouts and passes only the stamps layout to gone.
                if (points > 0) {
                    vouchers = this.retailerLoyaltyStats.getVouchers();
                    Intrinsics.checkNotNull(vouchers);
                    if (vouchers > 0 && (stamps = this.retailerLoyaltyStats.getStamps()) != null && stamps == 0) {
                        TextView pointsCount = (TextView) this.getCachedView(R.id.loyalty_points_count);
                        Intrinsics.checkNotNullExpressionValue(pointsCount, "loyalty_points_count");
                        pointsCount.setText(String.valueOf(this.retailerLoyaltyStats.getPoints()));
                        TextView voucherCount = (TextView) this.getCachedView(R.id.loyalty_voucher_count);
                        Intrinsics.checkNotNullExpressionValue(voucherCount, "loyalty_voucher_count");
                        voucherCount.setText(String.valueOf(this.retailerLoyaltyStats.getVouchers()));
                        ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                        Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                        ViewExtensionsKt.show(pointsLayout);
                        ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                        Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                        ViewExtensionsKt.show(voucherLayout);
                        ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                        Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                        ViewExtensionsKt.gone(stampsLayout);
                        break counts;
                    }
                }

                // Vouchers-only case: points exactly zero, vouchers above zero, stamps exactly
                // zero.
                points = this.retailerLoyaltyStats.getPoints();
                if (points != null && points == 0) {
                    vouchers = this.retailerLoyaltyStats.getVouchers();
                    Intrinsics.checkNotNull(vouchers);
                    if (vouchers > 0 && (stamps = this.retailerLoyaltyStats.getStamps()) != null && stamps == 0) {
                        TextView voucherCount = (TextView) this.getCachedView(R.id.loyalty_voucher_count);
                        Intrinsics.checkNotNullExpressionValue(voucherCount, "loyalty_voucher_count");
                        voucherCount.setText(String.valueOf(this.retailerLoyaltyStats.getVouchers()));
                        ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                        Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                        ViewExtensionsKt.gone(pointsLayout);
                        ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                        Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                        ViewExtensionsKt.show(voucherLayout);
                        ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                        Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                        ViewExtensionsKt.gone(stampsLayout);
                        break counts;
                    }
                }

                // Vouchers-and-stamps case: points zero, vouchers and stamps above zero; stamps
                // are checked non-null only once vouchers pass. Example: 0, 3, 4 writes 3 and 4
                // and passes the points layout to gone.
                points = this.retailerLoyaltyStats.getPoints();
                if (points != null && points == 0) {
                    vouchers = this.retailerLoyaltyStats.getVouchers();
                    Intrinsics.checkNotNull(vouchers);
                    if (vouchers > 0) {
                        stamps = this.retailerLoyaltyStats.getStamps();
                        Intrinsics.checkNotNull(stamps);
                        if (stamps > 0) {
                            TextView voucherCount = (TextView) this.getCachedView(R.id.loyalty_voucher_count);
                            Intrinsics.checkNotNullExpressionValue(voucherCount, "loyalty_voucher_count");
                            voucherCount.setText(String.valueOf(this.retailerLoyaltyStats.getVouchers()));
                            TextView stampsCount = (TextView) this.getCachedView(R.id.loyalty_stamps_count);
                            Intrinsics.checkNotNullExpressionValue(stampsCount, "loyalty_stamps_count");
                            stampsCount.setText(String.valueOf(this.retailerLoyaltyStats.getStamps()));
                            ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                            Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                            ViewExtensionsKt.gone(pointsLayout);
                            ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                            Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                            ViewExtensionsKt.show(voucherLayout);
                            ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                            Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                            ViewExtensionsKt.show(stampsLayout);
                            break counts;
                        }
                    }
                }

                // Stamps-only case: points and vouchers exactly zero, stamps above zero.
                points = this.retailerLoyaltyStats.getPoints();
                if (points != null && points == 0) {
                    vouchers = this.retailerLoyaltyStats.getVouchers();
                    if (vouchers != null && vouchers == 0) {
                        stamps = this.retailerLoyaltyStats.getStamps();
                        Intrinsics.checkNotNull(stamps);
                        if (stamps > 0) {
                            TextView stampsCount = (TextView) this.getCachedView(R.id.loyalty_stamps_count);
                            Intrinsics.checkNotNullExpressionValue(stampsCount, "loyalty_stamps_count");
                            stampsCount.setText(String.valueOf(this.retailerLoyaltyStats.getStamps()));
                            ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                            Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                            ViewExtensionsKt.gone(pointsLayout);
                            ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                            Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                            ViewExtensionsKt.gone(voucherLayout);
                            ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                            Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                            ViewExtensionsKt.show(stampsLayout);
                            break counts;
                        }
                    }
                }

                // Points-and-stamps case: points above zero, vouchers exactly zero, stamps above
                // zero.
                points = this.retailerLoyaltyStats.getPoints();
                Intrinsics.checkNotNull(points);
                if (points > 0) {
                    vouchers = this.retailerLoyaltyStats.getVouchers();
                    if (vouchers != null && vouchers == 0) {
                        stamps = this.retailerLoyaltyStats.getStamps();
                        Intrinsics.checkNotNull(stamps);
                        if (stamps > 0) {
                            TextView pointsCount = (TextView) this.getCachedView(R.id.loyalty_points_count);
                            Intrinsics.checkNotNullExpressionValue(pointsCount, "loyalty_points_count");
                            pointsCount.setText(String.valueOf(this.retailerLoyaltyStats.getPoints()));
                            TextView stampsCount = (TextView) this.getCachedView(R.id.loyalty_stamps_count);
                            Intrinsics.checkNotNullExpressionValue(stampsCount, "loyalty_stamps_count");
                            stampsCount.setText(String.valueOf(this.retailerLoyaltyStats.getStamps()));
                            ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                            Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                            ViewExtensionsKt.show(pointsLayout);
                            ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                            Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                            ViewExtensionsKt.gone(voucherLayout);
                            ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                            Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                            ViewExtensionsKt.show(stampsLayout);
                            break counts;
                        }
                    }
                }

                // All-three case: every count is written and every layout shown; it is last, so it
                // needs no break. The seven tests cover each mix of zero and positive counts
                // except all zero. When none matches, as with 0, 0, 0 or a negative count, no text
                // is written and each layout keeps the visibility it was inflated with.
                points = this.retailerLoyaltyStats.getPoints();
                Intrinsics.checkNotNull(points);
                if (points > 0) {
                    vouchers = this.retailerLoyaltyStats.getVouchers();
                    Intrinsics.checkNotNull(vouchers);
                    if (vouchers > 0) {
                        stamps = this.retailerLoyaltyStats.getStamps();
                        Intrinsics.checkNotNull(stamps);
                        if (stamps > 0) {
                            TextView pointsCount = (TextView) this.getCachedView(R.id.loyalty_points_count);
                            Intrinsics.checkNotNullExpressionValue(pointsCount, "loyalty_points_count");
                            pointsCount.setText(String.valueOf(this.retailerLoyaltyStats.getPoints()));
                            TextView voucherCount = (TextView) this.getCachedView(R.id.loyalty_voucher_count);
                            Intrinsics.checkNotNullExpressionValue(voucherCount, "loyalty_voucher_count");
                            voucherCount.setText(String.valueOf(this.retailerLoyaltyStats.getVouchers()));
                            TextView stampsCount = (TextView) this.getCachedView(R.id.loyalty_stamps_count);
                            Intrinsics.checkNotNullExpressionValue(stampsCount, "loyalty_stamps_count");
                            stampsCount.setText(String.valueOf(this.retailerLoyaltyStats.getStamps()));
                            ConstraintLayout pointsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_points_layout);
                            Intrinsics.checkNotNullExpressionValue(pointsLayout, "loyalty_points_layout");
                            ViewExtensionsKt.show(pointsLayout);
                            ConstraintLayout voucherLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_voucher_layout);
                            Intrinsics.checkNotNullExpressionValue(voucherLayout, "loyalty_voucher_layout");
                            ViewExtensionsKt.show(voucherLayout);
                            ConstraintLayout stampsLayout = (ConstraintLayout) this.getCachedView(R.id.loyalty_stamps_layout);
                            Intrinsics.checkNotNullExpressionValue(stampsLayout, "loyalty_stamps_layout");
                            ViewExtensionsKt.show(stampsLayout);
                        }
                    }
                }
            }
        }

        // Prefer the card-to-mobile image and fall back to the background image
        String imageUrl;
        // getRetailerSpace is read again at each use below rather than kept from one read to the
        // next.
        RetailerSpace retailerSpace;
        // The card-to-mobile URL is used only when the retailer space exists and the URL is
        // non-null and non-empty. An empty string falls back to the background image, and a
        // missing retailer space gives a null URL.
        if (this.retailerLoyaltyStats.getRetailerSpace() != null
                && (imageUrl = this.retailerLoyaltyStats.getRetailerSpace().getCardToMobileImage()) != null
                && imageUrl.length() != 0) {
            retailerSpace = this.retailerLoyaltyStats.getRetailerSpace();
            // Repeats the null check from the condition on a fresh read of the retailer space,
            // leaving the URL null if that read returns null.
            if (retailerSpace != null) {
                imageUrl = retailerSpace.getCardToMobileImage();
            } else {
                imageUrl = null;
            }
        } else {
            retailerSpace = this.retailerLoyaltyStats.getRetailerSpace();
            if (retailerSpace != null) {
                imageUrl = retailerSpace.getBackgroundImage();
            } else {
                imageUrl = null;
            }
        }

        ImageView imageView = (ImageView) this.getCachedView(R.id.loyalty_background_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "loyalty_background_image");
        // The chosen card image is loaded with the img_placeholder drawable as its placeholder.
        ImageExtensionsKt.loadImageWithPlaceholder(imageView, imageUrl, AppCompatResources.getDrawable(this.requireContext(), R.drawable.img_placeholder));
        imageView = (ImageView) this.getCachedView(R.id.loyalty_logo);
        Intrinsics.checkNotNullExpressionValue(imageView, "loyalty_logo");
        // The logo comes from the extra logo image, or null when there is no retailer space, and
        // is loaded with no placeholder.
        retailerSpace = this.retailerLoyaltyStats.getRetailerSpace();
        if (retailerSpace != null) {
            imageUrl = retailerSpace.getExtraLogoImage();
        } else {
            imageUrl = null;
        }

        ImageExtensionsKt.loadImageWithPlaceholder(imageView, imageUrl, null);
    }

    @Override
    public void clearViewCache() {
        // Does nothing when no view has been looked up yet, because the map is only created on the
        // first lookup.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view cache is cleared
    public View getCachedView(int partId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null counts as a miss, so an id not found in the view is searched again on the
        // next call.
        View view = (View) this.viewCache.get(partId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(partId);
                this.viewCache.put(partId, view);
            } else {
                // Before onCreateView or after onDestroyView there is no view, so null is returned
                // and nothing is cached.
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views of the destroyed hierarchy so a recreated view is searched
        // afresh.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment with a bundle holding the stats under retailerLoyaltyStats, the key
         * onCreate reads. A null stats argument is stored as is, leaves the field unset and makes
         * onViewCreated throw.
         */
        public final LoyaltySummaryItemFragment newInstance(RetailerLoyaltyStats retailerLoyaltyStats) {
            LoyaltySummaryItemFragment fragment = new LoyaltySummaryItemFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("retailerLoyaltyStats", retailerLoyaltyStats);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The marker parameter is unused; this constructor only lets the static field build the
         * companion through the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
