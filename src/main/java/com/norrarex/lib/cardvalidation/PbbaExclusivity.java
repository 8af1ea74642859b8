/*
 * Has one constant, whose name is used as a string value.
 */
package com.norrarex.lib.cardvalidation;

public enum PbbaExclusivity {
    pbba_exclusive
}
