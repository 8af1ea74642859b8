/*
 * Holds two optional URL strings, url and ecommerceUrl, as a Data payload. The no-argument
 * constructor reaches the two-argument one through the mask constructor, and no value is checked.
 */
package com.norrarex.lib.io.model.yoyo.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class DataOrderAhead implements Data {
   private final String ecommerceUrl;
   private final String url;
   
   public DataOrderAhead(@Nullable String url, @Nullable String ecommerceUrl) {
      super();
      this.url = url;
      this.ecommerceUrl = ecommerceUrl;
   }
   
   @Nullable
   public final String getEcommerceUrl() {
      return this.ecommerceUrl;
   }
   
   @Nullable
   public final String getUrl() {
      return this.url;
   }
   
   // Each set bit of defaultsMask replaces the matching argument with null.
   public DataOrderAhead(String url, String ecommerceUrl, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? null : url, (defaultsMask & 2) != 0 ? null : ecommerceUrl);
   }
   
   public DataOrderAhead() {
      // Mask 3 sets bits 0x1 and 0x2, so both fields end up null.
      this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
   }
}
