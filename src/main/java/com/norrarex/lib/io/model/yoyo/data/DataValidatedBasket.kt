/*
 * Response data wrapping one ValidatedBasket under the validatedBasket field.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

data class DataValidatedBasket(@Expose val validatedBasket: ValidatedBasket) : Data
