package com.norrarex.lib.io.model.yoyo.data;

/**
 * Marks the payload ("data") of an API response.
 */
public interface Data {
}
