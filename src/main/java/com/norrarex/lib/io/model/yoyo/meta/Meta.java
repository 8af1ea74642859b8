package com.norrarex.lib.io.model.yoyo.meta;

/**
 * Marks the "meta" part of an API response.
 */
public interface Meta {
}
