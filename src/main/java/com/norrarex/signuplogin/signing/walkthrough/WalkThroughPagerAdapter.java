/*
 * Pager adapter that builds the walkthrough pages once, in the constructor, and gives each
 * position a new WalkThroughPageFragment for its WalkThrough. Pages are numbered from 1, and each
 * page's image and title are found by resource name. Adding a page therefore means adding both
 * resources and changing the count. setPrimaryItem reports the slideshow as completed the first
 * time the last page is shown.
 */
package com.norrarex.signuplogin.signing.walkthrough;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.signing.WalkThroughPageFragment;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.model.WalkThrough;
import com.norrarex.norrarex.utils.MixpanelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class WalkThroughPagerAdapter extends FragmentStatePagerAdapter {
  private List walkThroughs;
  
  /**
   * Set once the completion event has been sent; it belongs to this adapter, so a new adapter
   * reports again.
   */
  private boolean completed;
  
  private final Context context;

  public WalkThroughPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    Intrinsics.checkNotNullParameter(fm, "fm");
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.walkThroughs = CollectionsKt.emptyList();
    // these brands show three walkthrough pages, all others four
    IntRange concat = new IntRange(1, !CafeBrand.Companion.isFlagshipBrand() && !CafeBrand.Companion.isSisterBrand() && !CafeBrand.Companion.isNewFlagshipBrand() && !CafeBrand.Companion.isNewSisterBrand() && !CafeBrand.Companion.isPartnerBrand() && !CafeBrand.Companion.isOwnBrand() ? 4 : 3);
    // Sizes the list to the range, so 3 or 4 slots.
    Collection<WalkThrough> items = new ArrayList<WalkThrough>(CollectionsKt.collectionSizeOrDefault(concat, 10));
    Iterator<Integer> iterator = concat.iterator();
    while (iterator.hasNext()) {
      int it = ((IntIterator)iterator).nextInt();
      // For page 2 this looks up drawable "onboarding_image_2" and string "walkthrough_text_2"; a
      // missing resource yields id 0 instead of an exception.
      int image = this.context.getResources().getIdentifier("onboarding_image_" + it, "drawable", this.context.getPackageName());
      int title = this.context.getResources().getIdentifier("walkthrough_text_" + it, "string", this.context.getPackageName());
      items.add(new WalkThrough(image, title, 0, R.drawable.bg_walkthrough, false));
    } 
    updateWalkThroughs(CollectionsKt.toList((Iterable)items));
  }
  
  /**
   * notifyDataSetChanged makes the pager ask getCount and getItemPosition again.
   */
  private final void updateWalkThroughs(List walkThroughs) {
    this.walkThroughs = walkThroughs;
    notifyDataSetChanged();
  }
  
  @Override
  public Fragment getItem(int position) {
    return WalkThroughPageFragment.factory.newInstance((WalkThrough)this.walkThroughs.get(position));
  }
  
  @Override
  public int getItemPosition(Object object) {
    Intrinsics.checkNotNullParameter(object, "object");
    // -2 is PagerAdapter.POSITION_NONE, so after a data change every page fragment is dropped and
    // rebuilt from the new list instead of being kept in place.
    return -2;
  }
  
  @Override
  public int getCount() {
    return this.walkThroughs.size();
  }

  /** Index of the last page, one less than the page count. */
  public final int getLastPageIndex() {
    return CollectionsKt.getLastIndex(this.walkThroughs);
  }
  
  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object obj) {
    Intrinsics.checkNotNullParameter(container, "container");
    Intrinsics.checkNotNullParameter(obj, "obj");
    // Tracks when the last page becomes the shown one, and completed keeps it to a single event.
    if (this.completed || position != this.walkThroughs.size() - 1)
      return; 
    this.completed = true;
    MixpanelUtils.Companion.trackSlideshowCompleted();
  }
}
