/*
 * Response data wrapping one Season, the payload of a season answer.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Season

data class DataSeason(@Expose val season: Season) : Data
