/*
 * Replacement for the fancy dialog library's icon visibility, which no reachable registry serves.
 */
package com.shashank.sony.fancydialoglib;

public enum Icon {
    /**
     * Only Visible here; the library also offers Gone.
     */
    Visible
}
