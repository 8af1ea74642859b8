/*
 * Navigation target carrying a campaign link, with value semantics: two instances are equal, and
 * hash alike, when their links are equal.
 */
package com.norrarex.norrarex.nav.destination;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GamifiedCampaignDestination extends NavDestination {

  @NotNull private final String link;

  @NotNull
  public final String getLink() {
    return this.link;
  }

  public GamifiedCampaignDestination(@NotNull String link) {
    super(null);
    this.link = link;
  }

  @Override
  @NotNull
  public String toString() {
    return "GamifiedCampaign(link=" + this.link + ")";
  }

  @Override
  public int hashCode() {
    String link = this.link;
    // A null link hashes to 0, so hashCode does not throw even if a null arrives despite the
    // annotation.
    return link != null ? link.hashCode() : 0;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Identity returns true first; otherwise only another GamifiedCampaignDestination whose link
    // compares equal, null-safely, matches.
    if (this != other) {
      if (other instanceof GamifiedCampaignDestination) {
        GamifiedCampaignDestination destination = (GamifiedCampaignDestination) other;
        if (Intrinsics.areEqual(this.link, destination.link)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
