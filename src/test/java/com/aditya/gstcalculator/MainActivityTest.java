/*
 * Drives MainActivity under Robolectric as a user would: tests click calculator buttons by id, or
 * send keys to the display, and read the display and GST label back as text. tap clicks each id
 * and then drains the main looper once, so posted work has run before any read. enter turns a
 * number into digit and point taps. start builds a fresh, resumed activity before every test, so
 * no entry or total carries over.
 */
package com.aditya.gstcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Indexed by digit value, so DIGITS[c - '0'] is the button for c; keep the order zero to nine.
     */
    private static final int[] DIGITS = {R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour,
            R.id.btnFive, R.id.btnSix, R.id.btnSeven, R.id.btnEight, R.id.btnNine};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enter(String number) {
        for (char c : number.toCharArray()) {
            // Only digits and '.' are allowed; any other character indexes outside DIGITS and
            // throws, e.g. '-' gives -3.
            tap(c == '.' ? R.id.btnDecimal : DIGITS[c - '0']);
        }
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void entryTakesDigitsOnePointDeleteSignAndClear() {
        enter("12.5.");
        assertEquals("12.5", shown(R.id.txtCalc));
        tap(R.id.btnPM);
        assertEquals("-12.5", shown(R.id.txtCalc));
        // The first tap restores 12.5; four deletes then empty the entry, which shows 0 rather
        // than a blank.
        tap(R.id.btnPM, R.id.Delete, R.id.Delete, R.id.Delete, R.id.Delete);
        assertEquals("0", shown(R.id.txtCalc));
        tap(R.id.btnPM);
        assertEquals("0", shown(R.id.txtCalc));
        enter("7");
        tap(R.id.btnC);
        assertEquals("0", shown(R.id.txtCalc));
        enter("5");
        tap(R.id.btnPM, R.id.Delete, R.id.btnPlus);
        assertEquals("0", shown(R.id.txtCalc));
    }

    @Test
    public void operatorsChainAndShowTwoDecimals() {
        enter("5");
        tap(R.id.btnPlus);
        enter("3");
        tap(R.id.btnEquals);
        assertEquals("8", shown(R.id.txtCalc));
        // A digit after equals starts a new number; appending it to 8 would give 82 and a
        // different result below.
        enter("2");
        tap(R.id.btnMultiply);
        enter("5");
        tap(R.id.btnMinus);
        enter("3");
        tap(R.id.btnDivide);
        enter("6");
        // Each operator applies the one before it, left to right: 2 × 5 = 10, − 3 = 7, ÷ 6 =
        // 1.1666…, rounded to two decimals as 1.17; with precedence it would be 9.5.
        tap(R.id.btnEquals);
        assertEquals("1.17", shown(R.id.txtCalc));
    }

    @Test
    @Config(qualifiers = "de")
    public void resultsReadBackInACommaLocaleAndAfterDivisionByZero() {
        enter("1");
        tap(R.id.btnDivide);
        enter("4");
        // 1 ÷ 4 = 0.25, and 12% GST gives 0.25 × 1.12 = 0.28; the de locale writes decimals with a
        // comma, yet the display must show a point.
        tap(R.id.btnEquals, R.id.gstp12);
        assertEquals("0.28", shown(R.id.txtCalc));
        enter("5");
        tap(R.id.btnDivide);
        enter("0");
        // 5 ÷ 0 gives Infinity, not an error, and a grand total that includes it is Infinity too.
        tap(R.id.btnEquals, R.id.GT);
        assertEquals("Infinity", shown(R.id.txtCalc));
    }

    @Test
    public void gstAddPutsEachRateOnTheAmount() {
        int[] buttons = {R.id.gstp3, R.id.gstp5, R.id.gstp12, R.id.gstp18, R.id.gstp28};
        int[] rates = {3, 5, 12, 18, 28};
        for (int i = 0; i < rates.length; i++) {
            tap(R.id.btnC);
            enter("100");
            tap(buttons[i]);
            assertEquals(String.valueOf(100 + rates[i]), shown(R.id.txtCalc));
            assertEquals(String.valueOf(rates[i]), shown(R.id.gst_view));
        }
        tap(R.id.btnC);
        enter("100");
        tap(R.id.btnPlus);
        enter("50");
        // GST applies to the current entry: 50 × 1.18 = 59, then equals adds the pending 100 for
        // 159; taxing the sum would give 177.
        tap(R.id.gstp18, R.id.btnEquals);
        assertEquals("159", shown(R.id.txtCalc));
    }

    @Test
    public void gstRemoveTakesEachIncludedRateOut() {
        int[] buttons = {R.id.gsts3, R.id.gsts5, R.id.gsts12, R.id.gsts18, R.id.gsts28};
        int[] rates = {3, 5, 12, 18, 28};
        for (int i = 0; i < rates.length; i++) {
            tap(R.id.btnC);
            // Enters 100 plus the rate, e.g. 118, so removing 18% divides by 1.18 back to 100; the
            // label then shows -18.
            enter(String.valueOf(100 + rates[i]));
            tap(buttons[i]);
            assertEquals("100", shown(R.id.txtCalc));
            assertEquals("-" + rates[i], shown(R.id.gst_view));
        }
    }

    @Test
    public void grandTotalSumsTheEqualsResultsUntilClear() {
        enter("5");
        tap(R.id.btnPlus);
        enter("3");
        tap(R.id.btnEquals);
        enter("2");
        tap(R.id.btnMultiply);
        enter("2");
        // GT sums the equals results, 8 and 4, to 12; the C below resets that total to 0.
        tap(R.id.btnEquals, R.id.GT);
        assertEquals("12", shown(R.id.txtCalc));
        tap(R.id.btnC, R.id.GT);
        assertEquals("0", shown(R.id.txtCalc));
    }

    @Test
    public void percentScalesOrDividesTheRunningValue() {
        enter("200");
        tap(R.id.btnPlus);
        enter("10");
        // With 200 pending under plus, 10% is 20 and keeps its .0, unlike equals results; equals
        // then gives 220.
        tap(R.id.btnPerc);
        assertEquals("20.0", shown(R.id.txtCalc));
        tap(R.id.btnEquals);
        assertEquals("220", shown(R.id.txtCalc));
        tap(R.id.btnC);
        enter("200");
        tap(R.id.btnDivide);
        enter("10");
        // Under divide, 200 ÷ 10% = 200 ÷ 0.1 = 2000.
        tap(R.id.btnPerc);
        assertEquals("2000", shown(R.id.txtCalc));
    }

    @Test
    public void squareRootKeepsAllDigitsAndNegativeIsNaN() {
        enter("2");
        // The root shows every digit of the double, not two decimals like equals results.
        tap(R.id.btnSqrRoot);
        assertEquals("1.4142135623730951", shown(R.id.txtCalc));
        tap(R.id.btnC);
        enter("4");
        tap(R.id.btnPM, R.id.btnSqrRoot);
        assertEquals("NaN", shown(R.id.txtCalc));
    }

    /**
     * Sends only ACTION_DOWN events straight to the display, with no looper idle, so the key
     * handling must change the text at once.
     */
    private void key(int... codes) {
        for (int code : codes) {
            activity.findViewById(R.id.txtCalc).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
    }

    @Test
    public void keysOnTheDisplayActAsTheirButtons() {
        key(KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_SLASH, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_EQUALS);
        assertEquals("4", shown(R.id.txtCalc));
        key(KeyEvent.KEYCODE_C);
        assertEquals("0", shown(R.id.txtCalc));
        // 1.5 − 5 = −3.5: the period key enters the point and the minus key the operator.
        key(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_MINUS,
                KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_EQUALS);
        assertEquals("-3.5", shown(R.id.txtCalc));
    }

    private Button dialogButton(int which, String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Button button = dialog.getButton(which);
        assertEquals(label, button.getText().toString());
        return button;
    }

    @Test
    public void exitDialogFinishesOnYesOnly() {
        // Back opens the exit dialog rather than finishing; No keeps the activity running.
        activity.onBackPressed();
        dialogButton(DialogInterface.BUTTON_NEGATIVE, "No").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // No dismissed the dialog, so dialogButton's showing check passes only if this key reopens
        // the exit dialog.
        key(KeyEvent.KEYCODE_DPAD_UP);
        dialogButton(DialogInterface.BUTTON_POSITIVE, "Yes").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialIsReloadedOnTheFirstTick() throws InterruptedException {
        InterstitialAd first = MainActivity.getInterstitialAd(activity);
        assertNotNull(first);
        // Up to 15 s of real sleeps with looper drains: the scheduler runs on its own threads, so
        // advancing the looper's clock alone would not reach its first tick.
        long end = System.currentTimeMillis() + 15000;
        while (MainActivity.getInterstitialAd(activity) == first && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(first, MainActivity.getInterstitialAd(activity));
        // Destroying the activity must shut the scheduler down.
        controller.destroy();
        assertTrue(activity.scheduler.isShutdown());
    }

    @Test
    @Config(qualifiers = "w240dp-h320dp-mdpi")
    public void smallScreenSetsEveryLabelTo18sp() {
        // At mdpi with the default font scale one sp is one pixel, so getTextSize, in pixels, must
        // read 18 for every listed label.
        for (int id : new int[] {R.id.txtCalc, R.id.btnZero, R.id.gstp28, R.id.gsts3, R.id.GT, R.id.Delete, R.id.gst_view}) {
            assertEquals(18f, ((TextView) activity.findViewById(id)).getTextSize(), 0.01f);
        }
    }
}
