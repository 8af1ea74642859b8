/*
 * Selects which activities a filtered feed keeps: all of them, basket transactions only, or
 * everything else.
 */
package com.norrarex.norrarex.feed.filter;

public enum FilterType
{
  ALL,  TRANSACTIONS_ONLY,  MESSAGES_ONLY;
}
