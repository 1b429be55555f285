/*
 * Runs a calculator screen with keys that add or remove GST at fixed rates, a grand total of past
 * results, and ads around it. onCreate binds the views, gives each button a click handler and
 * styles the layout; the handlers change the shown text through the static helpers appendDigit,
 * appendDecimal, backspace, toggleSign, applyOperator and setDisplay. Those helpers share state:
 * storedValue holds the running result, pendingOperator the operator still to apply, inputPending
 * whether the display holds an entry not yet folded in, and replaceInput whether the next digit
 * starts a new entry. Numbers are read back from the display text with Double.parseDouble, so each
 * writer must leave text in a form it accepts. An interstitial ad is shown on a fixed schedule, on
 * the back key and on key presses, next to an exit dialog.
 */
package com.aditya.gstcalculator;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    public AdView adView;
    /**
     * Replaced by a new object on each loadInterstitial call; callers read the field each time, so
     * they use whichever instance was created last.
     */
    public InterstitialAd interstitialAd;

    // SET ALL VARIABLES
    public EditText display = null;
    public Button zeroButton = null;
    public Button oneButton = null;
    public Button twoButton = null;
    public Button threeButton = null;
    public Button fourButton = null;
    public Button fiveButton = null;
    public Button sixButton = null;
    public Button sevenButton = null;
    public Button eightButton = null;
    public Button nineButton = null;
    public Button plusButton = null;
    public Button minusButton = null;
    public Button multiplyButton = null;
    public Button divideButton = null;
    public Button equalsButton = null;
    public Button clearButton = null;
    public Button decimalButton = null;
    public Button deleteButton = null;
    public Button percentButton = null;
    public Button sqrtButton = null;
    public Button plusMinusButton = null;
    public Button gstPlus3Button = null;
    public Button gstPlus5Button = null;
    public Button gstPlus12Button = null;
    public Button gstPlus18Button = null;
    public Button gstPlus28Button = null;
    public Button gstMinus3Button = null;
    public Button gstMinus5Button = null;
    public Button gstMinus12Button = null;
    public Button gstMinus18Button = null;
    public Button gstMinus28Button = null;
    public Button gstTotalButton = null;

    public TextView gstView;
    public TextView iconsView;

    /**
     * Running result that each operator folds the next entry into. It keeps full double precision
     * while the display shows it rounded to two decimals, so 10 / 3 = shows 3.33, but a following
     * x 3 = shows 10.
     */
    public double storedValue = 0;
    /**
     * Last number a GST key read from the display; only the GST handlers write and read it, to
     * derive the tax shown in gstView.
     */
    public double operand = 0;
    /**
     * Operator still to be applied: 1 add, 2 subtract, 3 multiply, 4 divide, as the operator keys
     * pass them, and 0 after =. Starting at 1 makes the first entry get added to a storedValue of
     * 0. While it is 0, the next digit, decimal point or setDisplay call resets the calculator
     * first.
     */
    public int pendingOperator = 1;
    /**
     * Set after an operator shows a result, so the next digit or point replaces the shown text
     * instead of extending it; backspace and toggleSign do nothing while it is set.
     */
    public boolean replaceInput = false;
    /**
     * True while the display holds an entry not yet combined with storedValue. applyOperator folds
     * the display in only when it is set, so two operator presses in a row just swap the pending
     * operator.
     */
    public boolean inputPending = false;

    /**
     * Result text shown after each = button press, kept as strings and parsed back by the GT key.
     * Only the clear button empties it.
     */
    public ArrayList savedValues = new ArrayList();
    /**
     * Set to 1 by the divide button and back to 0 only by the percent key, which uses it to choose
     * its formula; the keyboard slash key leaves it unchanged.
     */
    public int divideMode = 0;
    /**
     * Runs the interstitial ticks; shut down in onDestroy.
     */
    public ScheduledExecutorService scheduler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main);
        setTheme(android.R.style.Theme_Black);
        setTitle(" ");

        // CONNECTING BUTTONS AND TEXTVIEW
        display = (EditText) findViewById(R.id.txtCalc);
        zeroButton = (Button) findViewById(R.id.btnZero);
        oneButton = (Button) findViewById(R.id.btnOne);
        twoButton = (Button) findViewById(R.id.btnTwo);
        threeButton = (Button) findViewById(R.id.btnThree);
        fourButton = (Button) findViewById(R.id.btnFour);
        fiveButton = (Button) findViewById(R.id.btnFive);
        sixButton = (Button) findViewById(R.id.btnSix);
        sevenButton = (Button) findViewById(R.id.btnSeven);
        eightButton = (Button) findViewById(R.id.btnEight);
        nineButton = (Button) findViewById(R.id.btnNine);
        plusButton = (Button) findViewById(R.id.btnPlus);
        minusButton = (Button) findViewById(R.id.btnMinus);
        multiplyButton = (Button) findViewById(R.id.btnMultiply);
        divideButton = (Button) findViewById(R.id.btnDivide);
        equalsButton = (Button) findViewById(R.id.btnEquals);
        clearButton = (Button) findViewById(R.id.btnC);
        decimalButton = (Button) findViewById(R.id.btnDecimal);
        deleteButton = (Button) findViewById(R.id.Delete);
        percentButton = (Button) findViewById(R.id.btnPerc);
        sqrtButton = (Button) findViewById(R.id.btnSqrRoot);
        plusMinusButton = (Button) findViewById(R.id.btnPM);
        gstPlus3Button = (Button) findViewById(R.id.gstp3);
        gstPlus5Button = (Button) findViewById(R.id.gstp5);
        gstPlus12Button = (Button) findViewById(R.id.gstp12);
        gstPlus18Button = (Button) findViewById(R.id.gstp18);
        gstPlus28Button = (Button) findViewById(R.id.gstp28);
        gstMinus3Button = (Button) findViewById(R.id.gsts3);
        gstMinus5Button = (Button) findViewById(R.id.gsts5);
        gstMinus12Button = (Button) findViewById(R.id.gsts12);
        gstMinus18Button = (Button) findViewById(R.id.gsts18);
        gstMinus28Button = (Button) findViewById(R.id.gsts28);
        gstTotalButton = (Button) findViewById(R.id.GT);
        gstView = (TextView) findViewById(R.id.gst_view);
        iconsView = (TextView) findViewById(R.id.icons);


        // DECALRATION OF VIBRATION
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // DECLARATION OF PATTERN
        final DecimalFormat format = newDisplayFormat();

        // SET font family to Digital font
        Typeface tv = Typeface.createFromAsset(getAssets(), "digital.ttf");
        display.setTypeface(tv);


// CODE FOR GST 3 % BUTTON
        gstPlus3Button.setOnClickListener(new View.OnClickListener() {
            // The display must hold a number that parseDouble accepts. Only storedValue, operand
            // and the two shown texts change; inputPending and replaceInput keep their values.
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // Adds 3% of the base: 100 gives 103 and gstView shows 3; 33.33 gives 34.3299,
                // shown as 34.33.
                amount = amount + (amount * 3 / 100);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                // A typed entry stays the entry that the pending operator applies to; only a
                // shown result becomes the new running value.
                if (!inputPending) {
                    storedValue = amount;
                }

                // Moves the cursor after the new text, as the other display writers do.
                display.setSelection(display.length());
            }
        });


// CODE FOR GST 5 % BUTTON
        gstPlus5Button.setOnClickListener(new View.OnClickListener() {
            // Same steps as the 3% key with a 5% rate.
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 200 gives 210 and a tax of 10.
                amount = amount + (amount * 5 / 100);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 12 % BUTTON
        gstPlus12Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 50 gives 56 and a tax of 6.
                amount = amount + (amount * 12 / 100);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 18 % BUTTON
        gstPlus18Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 100 gives 118 and a tax of 18.
                amount = amount + (amount * 18 / 100);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 28 % BUTTON
        gstPlus28Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 250 gives 320 and a tax of 70.
                amount = amount + (amount * 28 / 100);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 3 % MINUS BUTTON
        gstMinus3Button.setOnClickListener(new View.OnClickListener() {
            // Reverse of the add keys: treats the shown amount as already including the tax and
            // shows the amount before it.
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // Divides by 1.03: 103 gives 100. The tax shown is result minus base, so it comes
                // out negative, here -3; 100 gives 97.0873..., shown as 97.09 with a tax of -2.91.
                amount = amount * 100 / (100 + 3);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 5 % MINUS
        gstMinus5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 105 gives 100 and a tax of -5.
                amount = amount * 100 / (100 + 5);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 12 % MINUS
        gstMinus12Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 112 gives 100 and a tax of -12.
                amount = amount * 100 / (100 + 12);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 18 % MINUS
        gstMinus18Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 118 gives 100 and a tax of -18.
                amount = amount * 100 / (100 + 18);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// CODE FOR GST 28 % MINUS
        gstMinus28Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // FOR VIBRATION. AFTER CLICKING
                vibrator.vibrate(30L);

                operand = Double.parseDouble(display.getText().toString());
                double amount = operand;

                // 320 gives 250 and a tax of -70.
                amount = amount * 100 / (100 + 28);
                display.setText(format.format(amount).toString());
                Double gst = amount - operand;
                gstView.setText(format.format(gst).toString());
                if (!inputPending) {
                    storedValue = amount;
                }

                display.setSelection(display.length());
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        zeroButton.setOnClickListener(new View.OnClickListener() {
            // Each digit key passes its own value to appendDigit; the keyboard digit keys below
            // call the same method.
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 0);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        oneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 1);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        twoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 2);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        threeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 3);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        fourButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 4);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        fiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 5);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        sixButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 6);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        sevenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 7);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        eightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 8);
            }
        });


// ADDITION OF DIGIT TO DISPLAY ON CLICK
        nineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                appendDigit(MainActivity.this, 9);
            }
        });


// ADDITION OF + OPERATOR TO DISPLAY ON CLICK
        plusButton.setOnClickListener(new View.OnClickListener() {
            // Folds any pending entry into storedValue with the previous operator, then records
            // code 1 for the next entry; iconsView only shows which key was pressed.
            public void onClick(View view) {

                // CALLING METHOD
                applyOperator(MainActivity.this, 1);

                // SETTING TEXT
                iconsView.setText("+");
            }
        });


// ADDITION OF - OPERATOR TO DISPLAY ON CLICK
        minusButton.setOnClickListener(new View.OnClickListener() {
            // Same as the plus key with code 2.
            public void onClick(View view) {

                // CALLING METHOD
                applyOperator(MainActivity.this, 2);

                // SETTING TEXT
                iconsView.setText("-");
            }
        });


// ADDITION OF X OPERATOR TO DISPLAY ON CLICK
        multiplyButton.setOnClickListener(new View.OnClickListener() {
            // Same as the plus key with code 3.
            public void onClick(View view) {

                // CALLING METHOD
                applyOperator(MainActivity.this, 3);

                // SETTING TEXT
                iconsView.setText("x");
            }
        });


// ADDITION OF / OPERATOR TO DISPLAY ON CLICK
        divideButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // CALLING METHOD
                applyOperator(MainActivity.this, 4);
                // Switches the percent key to its division formula; the flag stays set until a
                // percent press clears it.
                divideMode = 1;

                // SETTING TEXT
                iconsView.setText("/");
            }
        });


// ADDITION OF GT OPERATOR TO DISPLAY ON CLICK
        gstTotalButton.setOnClickListener(new View.OnClickListener() {
            // Adds up the saved = results and shows the sum, or 0 when none are saved. The strings
            // were formatted to two decimals, so a 10 / 3 = result counts as 3.33; saved 8 and
            // 12.5 show 20.5.
            public void onClick(View view) {

                double valueSum = 0;
                for (int i = 0; i < savedValues.size(); i++) {
                    valueSum = valueSum + Double.parseDouble(savedValues.get(i).toString());
                }

                // storedValue and the flags keep their values, so the next operator folds the
                // shown sum in only if inputPending was already true.
                display.setText(format.format(valueSum).toString());

                // SETTING TEXT
                iconsView.setText("GT");
            }
        });


// FOR CALCULATING TOTAL AMOUNT OF MATH OPERATIONS ON CLICK
        equalsButton.setOnClickListener(new View.OnClickListener() {
            // Code 0 finishes the calculation and makes the next entry start a fresh one.
            public void onClick(View view) {

                // CALLING METHOD
                applyOperator(MainActivity.this, 0);

                // Read after applyOperator so the saved text is the new result. Each press adds
                // one entry, including a press with nothing newly typed.
                String str = display.getText().toString();
                savedValues.add(str);

                // SETTING TEXT
                iconsView.setText("=");
            }
        });


// FOR CLEARING DISPLAY
        clearButton.setOnClickListener(new View.OnClickListener() {
            // Empties the saved results that GT sums and blanks the operator indicator, then
            // resets the calculator state.
            public void onClick(View view) {

                iconsView.setText(" ");
                savedValues.clear();
                clearAll(MainActivity.this);
            }
        });


// FOR . IF PRESSED
        decimalButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                appendDecimal(MainActivity.this);
            }
        });


// FOR +/-, IF PRESSED
        plusMinusButton.setOnClickListener(new View.OnClickListener() {
            // Works only on an entry being typed; a shown result is left as it is, since
            // toggleSign returns while replaceInput is set.
            public void onClick(View view) {

                // CALLING METHOD
                toggleSign(MainActivity.this);

                // SETTING TEXT
                iconsView.setText("-/+");
            }
        });


// FOR DELETING TEXT ONE BY ONE ON CLICK
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                backspace(MainActivity.this);
            }
        });


// FOR SQUARE ROOT
        sqrtButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The value is read and the root computed before setDisplay runs, so a reset
                // inside setDisplay after = cannot change the input.
                double sqrtASvalue = (Double.parseDouble(display.getText().toString()));
                // Shown with Double.toString, not the two-decimal format, so the root of 2 shows
                // 1.4142135623730951. After 9 =, setDisplay zeroes storedValue and shows 3.0 as a
                // new entry, so + 1 = then gives 4.
                setDisplay(MainActivity.this, Double.toString(Math.sqrt(sqrtASvalue)));
            }
        });


// FOR % BUTTON
        percentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // a is the running value and the shown text is the entry x.
                double a = storedValue;

                // After a divide press this shows a as a percentage of x; the steps reduce to 100
                // * a / x. For 50 / 200 %: b = 250, c = 4 then 0.04, b = 1250 then 25, so 25 is
                // shown.
                if (divideMode == 1) {
                    a = storedValue;
                    double b = (Double.parseDouble(display.getText().toString()) + a);
                    double c = (b - a) / a;
                    c = c / 100;
                    b = a / c;
                    b = b / a;

                    // Written straight to the display, so pendingOperator and the flags keep their
                    // values.
                    display.setText(format.format(b).toString());
                } else {
                    a = storedValue;
                    // Otherwise shows x percent of a: 200 + 10 % shows 20.0, and = then gives 220.
                    // The argument is computed before setDisplay, so a reset after = does not
                    // change it.
                    setDisplay(MainActivity.this, Double.toString((Double.parseDouble(display.getText().toString())) * 0.01 * a));
                }

                // Clears the division flag whichever branch ran.
                divideMode = 0;

                // SETTING TEXT
                iconsView.setText("%");
            }
        });

// FOR KEYBOARD COMMANDS
        display.setOnKeyListener(new View.OnKeyListener() {
            // Only key-down events do anything. Each one first shows the interstitial if it has
            // loaded, requests another ad on the same object and builds the exit dialog, then maps
            // the key. There is no mapping for plus or multiply.
            public boolean onKey(View original, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = keyEvent.getKeyCode();

                    //EXIT POPUP

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    // Same settings as the dialog in onBackPressed: Yes shows the interstitial if
                    // loaded and then finishes the activity, No leaves it open.
                    new FancyAlertDialog.Builder(MainActivity.this)
                            .setTitle("GST Calculator app")
                            .setBackgroundColor(Color.parseColor("#F79231"))
                            .setMessage("Are you sure you want to exit ?")
                            .setNegativeBtnText("No")
                            .setPositiveBtnBackground(Color.parseColor("#F79231"))
                            .setPositiveBtnText("Yes")
                            .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                            .setAnimation(com.shashank.sony.fancydialoglib.Animation.POP)
                            .isCancellable(false)
                            .setIcon(R.drawable.logo, Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {

                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                    finish();
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                }
                            })
                            .build();

                    switch (keyCode) {
                        // DPAD_DOWN returns false so the event passes on; each other event, key-up
                        // included, is reported as handled.
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return false;
                        // Runs the same step as the = button but saves nothing for GT.
                        case KeyEvent.KEYCODE_EQUALS:
                            applyOperator(MainActivity.this, 0);
                            break;
                        case KeyEvent.KEYCODE_0:
                            appendDigit(MainActivity.this, 0);
                            break;
                        case KeyEvent.KEYCODE_1:
                            appendDigit(MainActivity.this, 1);
                            break;
                        case KeyEvent.KEYCODE_2:
                            appendDigit(MainActivity.this, 2);
                            break;
                        case KeyEvent.KEYCODE_3:
                            appendDigit(MainActivity.this, 3);
                            break;
                        case KeyEvent.KEYCODE_4:
                            appendDigit(MainActivity.this, 4);
                            break;
                        case KeyEvent.KEYCODE_5:
                            appendDigit(MainActivity.this, 5);
                            break;
                        case KeyEvent.KEYCODE_6:
                            appendDigit(MainActivity.this, 6);
                            break;
                        case KeyEvent.KEYCODE_7:
                            appendDigit(MainActivity.this, 7);
                            break;
                        case KeyEvent.KEYCODE_8:
                            appendDigit(MainActivity.this, 8);
                            break;
                        case KeyEvent.KEYCODE_9:
                            appendDigit(MainActivity.this, 9);
                            break;
                        // Adds a point as the decimal button does.
                        case KeyEvent.KEYCODE_PERIOD:
                            appendDecimal(MainActivity.this);
                            break;
                        // Subtract, code 2, as the minus button passes.
                        case KeyEvent.KEYCODE_MINUS:
                            applyOperator(MainActivity.this, 2);
                            break;
                        // Applies division without setting divideMode, unlike the divide button.
                        case KeyEvent.KEYCODE_SLASH:
                            applyOperator(MainActivity.this, 4);
                            break;
                        // Calls clearAll only, so the saved GT results and the indicator text
                        // stay.
                        case KeyEvent.KEYCODE_C:
                            clearAll(MainActivity.this);
                            break;
                        // Unmapped keys are still reported as handled.
                        default:
                            return true;
                    }
                }
                return true;
            }
        });

// FOR APPLYING SCREEN SIZE DEVICES AND FONT SIZE
        final DisplayMetrics metrics = new DisplayMetrics();
        // Sizes are in physical pixels of the default display.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int mobileHeightPixel = metrics.heightPixels;
        int mobileWidthPixel = metrics.widthPixels;

        // A short or narrow screen shrinks the display text to 20. A screen under 300 pixels wide
        // then sets it to 18 below, so a 280-pixel-wide screen ends at 18.
        if (mobileHeightPixel < 400 || mobileWidthPixel < 300) {
            display.setTextSize(20);
        }

        // On narrow screens every button, gstView and the display drop to 18.
        if (mobileWidthPixel < 300) {
            deleteButton.setTextSize(18);
            divideButton.setTextSize(18);
            plusButton.setTextSize(18);
            minusButton.setTextSize(18);
            multiplyButton.setTextSize(18);
            equalsButton.setTextSize(18);
            plusMinusButton.setTextSize(18);
            percentButton.setTextSize(18);
            clearButton.setTextSize(18);
            sqrtButton.setTextSize(18);
            nineButton.setTextSize(18);
            eightButton.setTextSize(18);
            sevenButton.setTextSize(18);
            sixButton.setTextSize(18);
            fiveButton.setTextSize(18);
            fourButton.setTextSize(18);
            threeButton.setTextSize(18);
            twoButton.setTextSize(18);
            oneButton.setTextSize(18);
            zeroButton.setTextSize(18);
            decimalButton.setTextSize(18);
            gstPlus3Button.setTextSize(18);
            gstPlus5Button.setTextSize(18);
            gstPlus12Button.setTextSize(18);
            gstPlus18Button.setTextSize(18);
            gstPlus28Button.setTextSize(18);
            gstMinus3Button.setTextSize(18);
            gstMinus5Button.setTextSize(18);
            gstMinus12Button.setTextSize(18);
            gstMinus18Button.setTextSize(18);
            gstMinus28Button.setTextSize(18);
            gstTotalButton.setTextSize(18);
            gstView.setTextSize(18);
            display.setTextSize(18);
        }

// FONT COLOR CHANGES HERE FROM HERE
        //set background color white
        display.setTextColor(Color.BLACK);
        display.setBackgroundColor(Color.WHITE);
        // With no key listener the field does not edit its own text from key input, so the text
        // changes only through the handlers in this class.
        display.setKeyListener(null);

        zeroButton.setTextColor(Color.BLACK);
        oneButton.setTextColor(Color.BLACK);
        twoButton.setTextColor(Color.BLACK);
        threeButton.setTextColor(Color.BLACK);
        fourButton.setTextColor(Color.BLACK);
        fiveButton.setTextColor(Color.BLACK);
        sixButton.setTextColor(Color.BLACK);
        sevenButton.setTextColor(Color.BLACK);
        eightButton.setTextColor(Color.BLACK);
        nineButton.setTextColor(Color.BLACK);
        plusMinusButton.setTextColor(Color.BLACK);
        decimalButton.setTextColor(Color.BLACK);
        deleteButton.setTextColor(Color.BLACK);
        clearButton.setTextColor(Color.WHITE);
        percentButton.setTextColor(Color.BLACK);
        sqrtButton.setTextColor(Color.BLACK);
        divideButton.setTextColor(Color.BLACK);
        plusButton.setTextColor(Color.BLACK);
        minusButton.setTextColor(Color.BLACK);
        multiplyButton.setTextColor(Color.BLACK);
        equalsButton.setTextColor(Color.WHITE);

        gstPlus3Button.setTextColor(Color.BLACK);
        gstPlus5Button.setTextColor(Color.BLACK);
        gstPlus12Button.setTextColor(Color.BLACK);
        gstPlus18Button.setTextColor(Color.BLACK);
        gstPlus28Button.setTextColor(Color.BLACK);

        gstMinus3Button.setTextColor(Color.BLACK);
        gstMinus5Button.setTextColor(Color.BLACK);
        gstMinus12Button.setTextColor(Color.BLACK);
        gstMinus18Button.setTextColor(Color.BLACK);
        gstMinus28Button.setTextColor(Color.BLACK);
        gstTotalButton.setTextColor(Color.BLACK);

        gstView.setTextColor(Color.BLUE);
        iconsView.setTextColor(Color.BLACK);
//FONT COLOR CHANGES END HERE

        // RESET THE CALCULATOR
        resetCalculator();

        // LOCK THE ORIENTATION
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

// BANNER AD CODE

        adView = (AdView) findViewById(R.id.adView);
        // Banner ad requested once, with a default request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
// BANNER AD CODE ENDS


// FOR INTERSTITIAL ADVERT CALLING ADDS

        loadInterstitial();
        // First tick after 10 seconds, then every 180 seconds. Ad calls are posted to the UI
        // thread with runOnUiThread.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the current interstitial if it has loaded, then replaces it with a
                        // fresh object that starts loading, so one not loaded by now is replaced
                        // without being shown.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        reloadAd(MainActivity.this);
                    }
                });
            }
        }, 10, 180, TimeUnit.SECONDS);

    } //ONCREATE ENDS HERE

    @Override
    protected void onDestroy() {
        // Stops the scheduled ticks so none run after the activity is destroyed; shutdownNow also
        // cancels ticks still waiting. scheduler is created in onCreate.
        scheduler.shutdownNow();
        super.onDestroy();
    }

    /**
     * Creates a new ad object on each call, sets its unit id from resources and starts loading it;
     * the previous instance is simply replaced in the field. onCreate calls it once, and each
     * scheduled tick calls it through reloadAd.
     */
    public final void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a computed value as a new entry; the square root key and the non-division percent key
     * use it. After = it resets first, so the value is added to a zeroed storedValue. inputPending
     * is set so the next operator folds the value in.
     */
    public static void setDisplay(MainActivity activity, String str) {

        if (activity.pendingOperator == 0) {
            activity.resetCalculator();
        }

        // With replaceInput cleared, a digit typed next is appended to this text: after a 3.0
        // result, typing 5 shows 3.05.
        if (activity.replaceInput) {
            activity.replaceInput = false;
        }

        // Set display text and move cursor
        activity.display.setText(str);
        activity.display.setSelection(str.length());
        activity.inputPending = true;


    }

    /**
     * "#.##" with a "." point and "Infinity" in every locale, so Double.parseDouble reads back
     * each value shown.
     */
    public static DecimalFormat newDisplayFormat() {
        // "#.##" shows at most two decimals with no grouping and drops trailing zeros and the
        // leading zero: 2.0 shows 2, 0.5 shows .5, and 1234.567 shows 1234.57. Rounding is
        // half-even, so 0.125 shows 0.12.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        symbols.setInfinity("Infinity");
        return new DecimalFormat("#.##", symbols);
    }

    /**
     * Static accessor that returns whichever instance loadInterstitial created last.
     */
    public static InterstitialAd getInterstitialAd(MainActivity mainActivity) {
        return mainActivity.interstitialAd;
    }

    /**
     * Static entry used by the scheduled tick; replaces the interstitial through loadInterstitial.
     */
    public static void reloadAd(MainActivity mainActivity) {
        mainActivity.loadInterstitial();
    }

    /**
     * Folds the shown entry into storedValue with the pending operator, shows the result, then
     * stores op as the next operator. Trace of 5 + 3 =: + turns 0 + 5 into 5, typing 3 replaces
     * the shown 5, and = gives 8 and leaves code 0. With nothing pending only the operator
     * changes, so 5 + x 2 = gives 10.
     */
    public static void applyOperator(MainActivity activity, int op) {

        // Execute the unevaluated operation
        if (activity.inputPending) {
            switch (activity.pendingOperator) {
                case 1:
                    activity.storedValue += Double.parseDouble(activity.display.getText().toString());
                    break;
                case 2:
                    activity.storedValue -= Double.parseDouble(activity.display.getText().toString());
                    break;
                case 3:
                    activity.storedValue *= Double.parseDouble(activity.display.getText().toString());
                    break;
                case 4:
                    activity.storedValue /= Double.parseDouble(activity.display.getText().toString());
                    break;
            }

            // Set display text and move cursor
            String outVal = newDisplayFormat().format(activity.storedValue);
            // Formatted with a new instance from the same factory that onCreate uses for the
            // shared format.
            activity.display.setText(outVal);
            activity.display.setSelection(outVal.length());

            // The next digit now starts a new entry instead of extending the shown result.
            activity.replaceInput = true;
            activity.inputPending = false;
        }

        activity.pendingOperator = op;
    }

    public static void backspace(MainActivity activity) {

        // Only an entry being typed is edited; a shown result is left as it is. inputPending keeps
        // its value.
        if (!activity.replaceInput) {
            String str = activity.display.getText().toString();

            // An empty display is skipped, so substring never gets a negative end.
            if (str.length() > 0) {

                // Remove last character and show 0 if empty
                str = str.substring(0, str.length() - 1);
                // Deleting the last digit shows "0" and never an empty field, a lone minus sign or
                // part of NaN or Infinity.
                if (!str.matches(".*[0-9.]")) {
                    // Examples: 12 becomes 1, 3.5 becomes 3., and a single 7 becomes 0.
                    str = "0";
                }

                activity.display.setText(str);
                activity.display.setSelection(str.length());
            }
        }

    }

    public static void appendDigit(MainActivity activity, int digit) {

        // Initialize display if necessary
        if (activity.pendingOperator == 0) {
            // After =, this starts a fresh calculation so the new entry is added to a zeroed
            // storedValue.
            activity.resetCalculator();
        }

        String origStr = activity.display.getText().toString();

        // Clear field if replacement is indicated
        if (activity.replaceInput) {
            activity.replaceInput = false;
            // A shown result or a lone 0 is replaced rather than extended, so 0 then 7 gives 7,
            // not 07, while 0.5 then 7 gives 0.57. The entry has no length limit.
            origStr = "";
        } else if (origStr.equals("0")) {
            origStr = "";
        }

        // Add digit to end of string, update field, and move cursor
        origStr = origStr + digit;
        activity.display.setText(origStr);
        // Clears the operator indicator once typing starts.
        activity.iconsView.setText(" ");

        activity.display.setKeyListener(null);

        activity.display.setSelection(origStr.length());
        activity.inputPending = true;


    }

    public static void appendDecimal(MainActivity activity) {

        // Initialize display if necessary
        if (activity.pendingOperator == 0) {
            // After =, this starts a fresh calculation the same way appendDigit does.
            activity.resetCalculator();
        }

        // Start a new "0." entry if replacement is indicated
        if (activity.replaceInput) {
            // A shown result is replaced by 0. with the cursor after the point.
            activity.display.setText("0.");
            activity.display.setSelection(2);
            activity.replaceInput = false;
        } else {

            // Add decimal point to end of string, update field, and move cursor
            String strNum = activity.display.getText().toString();

            // A second point is ignored, and the early return leaves inputPending unchanged;
            // otherwise 12 becomes 12. and a lone 0 becomes 0.
            if (strNum.contains(".")) {
                return;
            }
            activity.display.append(".");
        }

        activity.inputPending = true;


    }

    /**
     * Adds or strips one leading minus on the entry being typed, so 12 becomes -12 and back. A
     * shown result is left as it is, and inputPending keeps its value.
     */
    public static void toggleSign(MainActivity activity) {

        if (!activity.replaceInput) {
            String str = activity.display.getText().toString();

            // Pressing it on 0 does not show -0.
            if (str.equals("0")) {
                return;
            } else {
                String origStr = str;

                if (origStr.charAt(0) == '-') {
                    origStr = origStr.substring(1, activity.display.length());
                } else {
                    origStr = "-" + origStr;
                }

                activity.display.setText(origStr);
                activity.display.setSelection(origStr.length());
            }
        }


    }

    /**
     * Zeroes storedValue, shows 0 and GST, and sets pendingOperator to 1 so the next entry is
     * added to 0. replaceInput, inputPending and savedValues keep their values. It writes to
     * display and gstView, so it must run after the views are bound.
     */
    public final void resetCalculator() {
        storedValue = 0;
        gstView.setText("GST");
        display.setText("0");
        display.setSelection(1);
        pendingOperator = 1;
    }

    /**
     * Static wrapper used by the clear button and the keyboard C key.
     */
    public static void clearAll(MainActivity activity) {
        activity.resetCalculator();
    }

    /**
     * Replaces the default back behavior, so back alone does not finish the activity. It shows the
     * interstitial if loaded, starts another load on the same object and builds the exit dialog;
     * only its Yes button finishes the activity, after showing the interstitial if one has loaded.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
        new FancyAlertDialog.Builder(this)
                .setTitle("GST Calculator app")
                .setBackgroundColor(Color.parseColor("#F79231"))
                .setMessage("Are you sure you want to exit ?")
                .setNegativeBtnText("No")
                .setPositiveBtnBackground(Color.parseColor("#F79231"))
                .setPositiveBtnText("Yes")
                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))
                .setAnimation(com.shashank.sony.fancydialoglib.Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.logo, Icon.Visible)
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        finish();
                    }
                })
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }

} // MainActivity class ends here
