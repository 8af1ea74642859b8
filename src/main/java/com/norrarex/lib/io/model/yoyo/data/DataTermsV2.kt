/*
 * Response data wrapping a list of Term entries under terms.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Term

data class DataTermsV2(@Expose val terms: List<Term>) : Data
