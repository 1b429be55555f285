/*
 * Replacement for the fancy dialog library's button listener, which no reachable registry serves.
 */
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {

    void OnClick();
}
