package com.norrarex.lib.io.model.yoyo.data

import com.norrarex.lib.io.model.yoyo.meta.Meta

/**
 * The "meta" part of a user answer; nothing in it is read.
 */
class MetaUser : Meta
