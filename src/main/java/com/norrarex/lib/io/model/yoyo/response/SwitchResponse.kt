package com.norrarex.lib.io.model.yoyo.response

import com.google.gson.annotations.Expose

/**
 * The Switch payments gateway's answer to a new instrument: its id.
 */
data class SwitchResponse(@Expose val id: String)
