/*
 * Replacement for the fancy dialog library's animations, which no reachable registry serves: each
 * names the window animation style that the dialog uses.
 */
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP(android.R.style.Animation_Dialog);

    final int style;

    Animation(int style) {
        this.style = style;
    }
}
