/*
 * Lists the four stamp card kinds; no constant carries any data.
 */
package com.norrarex.norrarex.ui.views.stampCard;

public enum StampCardKind
{
    NERO,
    HH,
    C1,
    ESS
}
