/*
 * Start screen with a login button and a register button, whose clicks go to the host activity
 * when that host implements SigningStartListener. onAttach captures the listener, and
 * onViewCreated wires both buttons through findCachedView. onDestroyView empties the view cache,
 * so later lookups read the new view hierarchy.
 */
package com.norrarex.signuplogin.signing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SigningStartFragment extends BaseLifecycleFragment {
    /**
     * Null when the host does not implement SigningStartListener, and clicks are then ignored.
     */
    private SigningStartListener listener;
    /**
     * Maps view ids to views found in the current layout; it is created on first lookup.
     */
    private HashMap viewCache;

    public interface SigningStartListener {
        void onLoginClicked();

        void onRegisterClicked();
    }

    /**
     * Static read of listener that the click handlers use.
     */
    public static final SigningStartListener access$getListener$p(SigningStartFragment signingStartFragment) {
        return signingStartFragment.listener;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that is not a SigningStartListener leaves listener null instead of causing a
        // ClassCastException.
        boolean hostIsListener = context instanceof SigningStartListener;
        Object host = context;
        if (!hostIsListener) {
            host = null;
        }
        this.listener = (SigningStartListener) host;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_start, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_start, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((AppCompatButton) SigningStartFragment.this.findCachedView(R.id.entry_btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read at click time, not when the handler is set, so it reflects
                // the latest onAttach.
                SigningStartListener startListener = SigningStartFragment.access$getListener$p(SigningStartFragment.this);
                if (startListener != null) {
                    startListener.onLoginClicked();
                }
            }
        });
        ((AppCompatButton) SigningStartFragment.this.findCachedView(R.id.entry_register_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SigningStartListener startListener = SigningStartFragment.access$getListener$p(SigningStartFragment.this);
                if (startListener != null) {
                    startListener.onRegisterClicked();
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or finds it under getView() and caches it. When the
     * fragment has no view yet or any more, getView() is null and this returns null. An id missing
     * from the layout is stored as null, and because a null entry counts as a miss, the next call
     * looks it up again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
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
        // Clearing here drops views of the destroyed layout, so a recreated view is not served
        // stale buttons.
        clearViewCache();
    }
}
