/*
 * Shows a non-cancelable modal dialog whose two dismiss controls close it and whose primary button
 * opens the cards container activity. onCreateView makes the dialog window transparent, then
 * onViewCreated locks cancelation and binds the listeners. Binding needs the view to exist,
 * because each listener's target is looked up through findCachedView. One map holds the looked-up
 * views, and onDestroyView empties it so cached views do not outlive their hierarchy.
 */
package com.norrarex.norrarex.cardExpiry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.fragments.BaseFragment;

import java.util.HashMap;

public final class CardExpiryModalFragment extends BaseFragment {
  /**
   * Maps Integer view ids to found views; it is created lazily on the first lookup and later
   * emptied, not discarded.
   */
  private HashMap cachedViews;

  private final void bindClickListeners() {
    ((AppCompatButton) findCachedView(R.id.card_expiry_modal_secondary_button))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            dismiss();
          }
        });
    ((AppCompatImageView) findCachedView(R.id.card_expiry_modal_close_icon))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            dismiss();
          }
        });
    ((AppCompatButton) findCachedView(R.id.card_expiry_modal_primary_button))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Only starts the activity; the dialog stays open behind it because dismiss is not
            // called here.
            Intent intent = new Intent(getSafeContext(), CardsContainerActivity.class);
            startActivity(intent);
          }
        });
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A theme of 0 keeps the default theme for the normal style.
    setStyle(STYLE_NORMAL, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_card_expiry_modal, container, false);
    Dialog dialog = getDialog();
    Window window = null;
    if (dialog != null) {
      window = dialog.getWindow();
    }
    if (window != null) {
      // A ColorDrawable of 0 is fully transparent, so the window paints no background of its own
      // around the inflated layout.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Back presses and outside touches no longer close the dialog; only the close icon and the
    // secondary button do.
    setCancelable(false);
    bindClickListeners();
  }

  @Override
  public void clearViewCache() {
    HashMap hashMap = cachedViews;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  // Looks views up by id once and keeps them until the view is destroyed.
  public View findCachedView(int viewId) {
    if (cachedViews == null)
      cachedViews = new HashMap<Object, Object>();
    View view = (View) cachedViews.get(Integer.valueOf(viewId));
    if (view == null) {
      View rootView = getView();
      // Before the view exists or after it is destroyed there is no root, so null is returned and
      // nothing is cached.
      if (rootView == null)
        return null;
      view = rootView.findViewById(viewId);
      // A missing id stores null, so a later call looks the id up again instead of reusing a
      // result.
      cachedViews.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
}
