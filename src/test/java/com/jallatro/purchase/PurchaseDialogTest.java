/*
 * Tests PurchaseDialog end to end after building Car3DActivity, with the billing SDK from the
 * stubs folder. Each test reads PurchaseDialog.instance and the static FuQianMMpur fields. A shown
 * dialog's button is clicked, the main looper is run, and the effect is checked. Dispatched
 * results are read back from the log lines that PayResultDispatcher writes under its own tag.
 * Tests that need a paid answer put PaidPurchase into FuQianMMpur.cmPurchase; the others get the
 * stub Purchase, which never answers paid.
 */
package com.jallatro.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.jallatro.order.OrderHelper;
import com.selbedex.FuQianMMpur;
import com.yxiaoao.car3d.Car3DActivity;
import com.yxiaoao.car3d.LevelState;
import com.yxiaoao.car3d.PayStatus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {
    /** Records each paycode ordered and answers paid, as the real SDK would after a payment. */
    static class PaidPurchase extends Purchase {
        /**
         * Paycodes in the order they were requested, so a test can check which paycode each type
         * ordered and how many orders went out.
         */
        final List<String> ordered = new ArrayList<>();

        @Override
        public void order(Context context, String paycode, OnPurchaseListener listener) {
            ordered.add(paycode);
            // 102 is one of the paid codes, so each order comes back paid to the same listener,
            // with a map holding only the "Paycode" key.
            listener.onBillingFinish(102, paycode(paycode));
        }
    }

    PurchaseDialog purchase;

    /**
     * Building a fresh activity before each test runs onCreate again, which creates the
     * PurchaseDialog and OrderHelper that the tests read through their instance fields.
     */
    @Before
    public void startGame() {
        Robolectric.buildActivity(Car3DActivity.class).setup();
        purchase = PurchaseDialog.instance;
    }

    /**
     * A raw HashMap, to match the listener's onBillingFinish signature; the billing result is
     * looked up by its "Paycode" entry.
     */
    static HashMap paycode(String paycode) {
        HashMap data = new HashMap();
        data.put("Paycode", paycode);
        return data;
    }

    /**
     * Each message reads "code item", as logged by PayResultDispatcher.dispatch. For example,
     * "1000 cash" is code 1000 with item cash.
     */
    static List<String> dispatched() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayResultDispatcher")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Idling the main looper runs the work the click posted, so the dialog state and dispatches
     * can be checked right after.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Zeroing lastDialogTime clears showPayDialog's time guard so the dialog opens; the newest
     * shown dialog is taken as the one just offered.
     */
    AlertDialog offer(int type) {
        purchase.lastDialogTime = 0;
        purchase.showPayDialog(type);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startCreatesPurchaseDialogAndOrderHelperAndInitialisesBilling() {
        assertTrue(purchase != null && OrderHelper.instance != null);
        assertTrue(FuQianMMpur.cmListener instanceof PurchaseListener);
        // The stub's init calls onInitFinish at once during activity setup, so this is the first
        // line logged under the "hdk" tag.
        assertEquals("onInitFinish---=", ShadowLog.getLogsForTag("hdk").get(0).msg);
    }

    @Test
    public void payDialogShowsEachTypeOnceWithinTwoSecondsAndSwallowsSearch() {
        // Each row gives the type, the expected title and the start of the expected message.
        String[][] expected = {{"100", "购买金钱", "购买50万金钱"}, {"1000", "关卡购买", "此关卡暂未开启"},
                {"1001", "关卡购买", "恭喜您成功升级"}};
        for (String[] row : expected) {
            AlertDialog dialog = offer(Integer.parseInt(row[0]));
            assertEquals(row[1], shadowOf(dialog).getTitle());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith(row[2]));
            assertEquals("继续游戏", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
            assertFalse(shadowOf(dialog).isCancelable());
            // A true return means the dialog consumed the search key instead of passing it on.
            assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        }
        // No lastDialogTime reset, so this call falls inside the guard and adds no fourth dialog.
        purchase.showPayDialog(100);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void confirmShowsProgressAndOrdersThePaycodeOfEachType() {
        PaidPurchase sdk = new PaidPurchase();
        FuQianMMpur.cmPurchase = sdk;
        for (int type : new int[] {100, 1000, 1001}) {
            AlertDialog dialog = offer(type);
            // Zeroing lastPayTime as well lets each confirm reach the order; without it, the
            // confirms after the first would fall inside the payment guard.
            purchase.lastPayTime = 0;
            click(dialog, AlertDialog.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
            assertTrue(purchase.progressDialog.isShowing());
            assertEquals("正在支付...", shadowOf(purchase.progressDialog).getMessage());
        }
        // Type 100 orders YOUR_PAYCODE_2, while types 1000 and 1001 both order YOUR_PAYCODE_1.
        assertEquals(List.of("YOUR_PAYCODE_2", "YOUR_PAYCODE_1", "YOUR_PAYCODE_1"), sdk.ordered);
        // Each paid answer dispatches code 1000, with cash for YOUR_PAYCODE_2 and game_jh for
        // YOUR_PAYCODE_1.
        assertEquals(List.of("1000 cash", "1000 game_jh", "1000 game_jh"), dispatched());
    }

    @Test
    public void secondConfirmWithinTwoSecondsDoesNothing() {
        PaidPurchase sdk = new PaidPurchase();
        FuQianMMpur.cmPurchase = sdk;
        click(offer(100), AlertDialog.BUTTON_POSITIVE);
        // offer resets only lastDialogTime, so this second confirm still falls inside the payment
        // guard and orders nothing.
        click(offer(100), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, sdk.ordered.size());
    }

    @Test
    public void progressClosesAfterFiveSeconds() throws InterruptedException {
        click(offer(1000), AlertDialog.BUTTON_POSITIVE);
        ProgressDialog progress = purchase.progressDialog;
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void billingResultDispatchesByPaycodeOnlyWhenPaid() {
        // The listener registered at init, called directly so that each result code and data map
        // can be tried without an order.
        OnPurchaseListener listener = FuQianMMpur.cmListener;
        listener.onBillingFinish(102, paycode("YOUR_PAYCODE_1"));
        listener.onBillingFinish(104, paycode("YOUR_PAYCODE_2"));
        listener.onBillingFinish(102, null);
        // Only the first two calls dispatch, since 102 and 104 both count as paid. The same 104
        // with an unknown paycode, or 102 with null data, dispatches nothing and throws nothing.
        listener.onBillingFinish(104, paycode(" "));
        assertEquals(List.of("1000 game_jh", "1000 cash"), dispatched());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // mmOrder reports its result on System.out, so output is captured here and the stream is
        // restored in finally even if the call throws.
        System.setOut(new PrintStream(printed, true));
        try {
            FuQianMMpur.mmOrder(2);
        } finally {
            System.setOut(out);
        }
        String result = printed.toString().trim();
        // With the stub's unpaid answer, the printed line has the result prefix but no success
        // text, and a reason that is not null.
        assertTrue(result, result.startsWith("订购结果：") && !result.contains("订购成功") && !result.endsWith("null"));
        // The unpaid order dispatches nothing, so only the two dispatches above remain.
        assertEquals(2, dispatched().size());
    }

    @Test
    public void declineDispatchesPerTypeAndCloses() {
        for (int type : new int[] {100, 1000, 1001}) {
            AlertDialog dialog = offer(type);
            click(dialog, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
        }
        // Three declines give only two dispatches, both with code 1001, so one of the types
        // dispatches nothing when declined.
        assertEquals(List.of("1001 cash", "1001 game_jh"), dispatched());
    }

    @Test
    public void noticeResumesTheGameUnlessStateIsTwoOrThree() {
        for (int state : new int[] {0, 2, 3}) {
            PayStatus.state = state;
            PayStatus.stateCounter = 7;
            LevelState.pendingDialog = 5;
            purchase.showAlertDialog("提示", "网络错误", "确定");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("网络错误", shadowOf(dialog).getMessage());
            assertFalse(shadowOf(dialog).isCancelable());
            assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
            click(dialog, AlertDialog.BUTTON_POSITIVE);
            assertFalse(dialog.isShowing());
            // Only state 0 is changed, to 1, and its counter is reset to 0; states 2 and 3 keep
            // both values. pendingDialog becomes -1 in every case.
            assertEquals(state == 0 ? 1 : state, PayStatus.state);
            assertEquals(state == 0 ? 0 : 7, PayStatus.stateCounter);
            assertEquals(-1, LevelState.pendingDialog);
        }
    }
}
