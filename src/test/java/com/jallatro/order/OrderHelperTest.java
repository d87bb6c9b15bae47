/*
 * Tests OrderHelper's payment progress dialog after the activity is set up. startPayment should
 * show a progress dialog with the message "正在支付..." for each of types 100, 1000 and 1001. A second
 * call right after the last one should show nothing new. The open dialog should then close by
 * itself once more than five seconds have passed.
 */
package com.jallatro.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.yxiaoao.car3d.Car3DActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderHelperTest {
    @Test
    public void startPaymentShowsProgressOnceWithinTwoSecondsAndClosesItAfterFive() throws InterruptedException {
        Robolectric.buildActivity(Car3DActivity.class).setup();
        OrderHelper helper = OrderHelper.instance;
        for (int type : new int[] {100, 1000, 1001}) {
            // Zeroing lastPayTime before each call clears the time guard, so each type opens its
            // own dialog instead of being skipped as too soon after the previous one.
            helper.lastPayTime = 0;
            helper.startPayment(type);
            assertTrue(helper.progressDialog.isShowing());
            assertEquals("正在支付...", shadowOf(helper.progressDialog).getMessage());
        }
        ProgressDialog progress = helper.progressDialog;
        // No reset before this call, so it falls inside the guard: the count below stays at the
        // three dialogs from the loop.
        helper.startPayment(1000);
        assertEquals(3, ShadowDialog.getShownDialogs().size());

        // Waiting 5.5 seconds and then idling the main looper lets the pending close run before
        // progress is checked; progress keeps the dialog from the last shown call.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }
}
