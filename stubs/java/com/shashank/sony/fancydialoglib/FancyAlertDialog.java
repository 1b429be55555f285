/*
 * Replacement for the fancy dialog library, which no reachable registry serves: a small builder
 * that shows a real AlertDialog with the given title, message, icon, colours and two buttons.
 */
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

public class FancyAlertDialog {

    public static class Builder {

        private final Activity activity;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private int backgroundColor;
        private int positiveColor;
        private int negativeColor;
        private int icon;
        private Animation animation;
        private boolean cancelable;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setPositiveBtnText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveBtnBackground(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Builder setNegativeBtnText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeBtnBackground(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCancellable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The visibility argument is ignored here; the library hides the icon for Icon.Gone.
         */
        public Builder setIcon(int icon, Icon visibility) {
            this.icon = icon;
            return this;
        }

        /**
         * What runs on the positive button.
         */
        public Builder OnPositiveClicked(FancyAlertDialogListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * What runs on the negative button.
         */
        public Builder OnNegativeClicked(FancyAlertDialogListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public void build() {
            AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                    .setTitle(title)
                    .setMessage(message)
                    .setIcon(icon)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            positiveListener.OnClick();
                        }
                    })
                    .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            negativeListener.OnClick();
                        }
                    })
                    .create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            dialog.getWindow().setWindowAnimations(animation.style);
            dialog.show();
            colour(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor);
            colour(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeColor);
        }

        private static void colour(Button button, int color) {
            button.setBackgroundColor(color);
            button.setTextColor(Color.BLACK);
        }
    }
}
