package com.norrarex.norrarex.utils;

/**
 * Names three entry points (Organic, SettingsMenu and RetailerSpace) and carries no further data.
 */
public enum EntryPoint {
    Organic,
    SettingsMenu,
    RetailerSpace;
}
