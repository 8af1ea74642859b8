package com.norrarex.norrarex.fragments.rewards

/**
 * Rewards held for the bottom bar's screens; nothing reads it yet.
 */
class RewardsStore
