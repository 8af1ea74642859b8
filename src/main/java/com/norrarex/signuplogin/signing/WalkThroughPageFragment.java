/*
 * Shows one walkthrough page, a title string and an image, both given as resource ids in a
 * WalkThrough. Companion.newInstance stores the WalkThrough in the arguments under "walkThrough".
 * onCreate reads it back into the walkthrough field, and onViewCreated binds the two views from
 * it. Because the data travels in the arguments bundle, a fragment the system recreates gets its
 * page back without the factory being called again.
 */
package com.norrarex.signuplogin.signing;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.model.WalkThrough;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalkThroughPageFragment extends BaseLifecycleFragment {
    /**
     * Shared factory whose only job is newInstance.
     */
    public static final Companion factory = new Companion(null);
    /**
     * Unset until onCreate finds an argument; reading it while unset in onViewCreated throws an
     * UninitializedPropertyAccessException.
     */
    public WalkThrough walkthrough;
    /**
     * Maps view ids to views of the current layout; it is built on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public final WalkThroughPageFragment newInstance(WalkThrough walkThrough) {
            Intrinsics.checkNotNullParameter(walkThrough, "walkThrough");
            WalkThroughPageFragment fragment = new WalkThroughPageFragment();
            Bundle b = new Bundle();
            // The key must match the one onCreate reads.
            b.putParcelable("walkThrough", walkThrough);
            fragment.setArguments(b);
            return fragment;
        }

        /**
         * Lets the static field build the companion through the private constructor; the marker
         * argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        WalkThrough walkThrough;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            walkThrough = (WalkThrough) arguments.getParcelable("walkThrough");
        } else {
            walkThrough = null;
        }
        // A missing bundle or entry leaves any earlier value in place instead of clearing it.
        if (walkThrough != null) {
            this.walkthrough = walkThrough;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.view_item_walkthrough, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Resources resources = getResources();
        TextView walkthroughTitle = (AppCompatTextView) findCachedView(R.id.walkthrough_title);
        // Throws a NullPointerException if the layout has no walkthrough_title view or the
        // fragment has no view yet.
        Intrinsics.checkNotNullExpressionValue(walkthroughTitle, "walkthrough_title");
        WalkThrough walkThrough = this.walkthrough;
        if (walkThrough == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walkthrough");
        }
        // getTitle() is a string resource id; an id of 0 makes getString throw
        // Resources.NotFoundException.
        walkthroughTitle.setText(resources.getString(walkThrough.getTitle()));
        Context context = requireContextOrApp();
        AppCompatImageView walkthroughImage = (AppCompatImageView) findCachedView(R.id.walkthrough_image);
        WalkThrough walkThrough2 = this.walkthrough;
        if (walkThrough2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walkthrough");
        }
        // getImage() is a drawable resource id, resolved through AppCompatResources against the
        // page's context.
        walkthroughImage.setImageDrawable(AppCompatResources.getDrawable(context, walkThrough2.getImage()));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null entry counts as a miss, so an id absent from the layout is looked up again on the
        // next call.
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed layout, so the next onViewCreated binds fresh ones.
        clearViewCache();
    }
}
