package com.norrarex.ordering.di;

/**
 * Marks the hand-kept provider classes of this package by the type their static create method returns.
 */
public interface Factory<T> {
}
