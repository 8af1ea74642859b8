package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * A phrase of a term's description that links to a document.
 */
data class TermsLink(@Expose val text: String, @Expose val url: String)
