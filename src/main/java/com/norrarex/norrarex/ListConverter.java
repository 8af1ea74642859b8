/*
 * Converts a list whose elements are From or its subtypes into a list of To.
 */
package com.norrarex.norrarex;

import java.util.List;

public interface ListConverter<From, To> {
    List<To> convert(List<? extends From> list);
}
