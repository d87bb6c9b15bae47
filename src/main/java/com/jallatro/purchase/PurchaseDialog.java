/*
 * Central purchase UI bound to one activity. The constructor registers a PurchaseListener with
 * FuQianMMpur and publishes the object in instance. showPayDialog fills the title, message and
 * button texts for a purchase type and shows a non-cancelable dialog whose buttons go to
 * PayConfirmListener and ContinueClickListener. showAlertDialog shows a simple notice that closes
 * through ResumeClickListener. The listeners read and write activity, lastPayTime and
 * progressDialog on this object, so those fields are state shared by the dialog, its buttons and
 * the timer tasks.
 */
package com.jallatro.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.selbedex.FuQianMMpur;
import com.example.smalitest.HdkLogUtils;
import com.yxiaoao.car3d.Car3DActivity;

public final class PurchaseDialog {
    public static PurchaseDialog instance;
    public Activity activity;
    String payTitle;
    String payMessage;
    String payPositiveText;
    String payNegativeText;
    /**
     * Throttles showPayDialog. It is separate from lastPayTime, which only the confirm button
     * uses.
     */
    long lastDialogTime;
    long lastPayTime;
    ProgressDialog progressDialog = null;

    public PurchaseDialog(Car3DActivity activity) {
        this.activity = activity;
        instance = this;
        // An Exception from the SDK setup is printed rather than thrown, so construction still
        // completes.
        try {
            FuQianMMpur.mmInit(activity, new PurchaseListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAlertDialog(String title, String message, String positive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, new ResumeClickListener(this));
        builder.setOnKeyListener(new NotifyKeyListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    public final void showPayDialog(int type) {
        HdkLogUtils.printIntLogs("a(I)V-000", type);
        if (type == 100) {
            this.payTitle = "购买金钱";
            this.payMessage = ("购买50万金钱，购买金钱" + "需要2元");
            this.payPositiveText = "购买金钱";
            this.payNegativeText = "继续游戏";
        } else if (type == 1000) {
            this.payTitle = "关卡购买";
            this.payPositiveText = "直接激活";
            this.payNegativeText = "继续游戏";
            this.payMessage = ("此关卡暂未开启，请在上一关卡取得第一名成绩后方可免费开启。也可选择直接进行全部关卡激活，" + "现在激活可额外获得5000金币！");
        } else if (type == 1001) {
            this.payTitle = "关卡购买";
            this.payPositiveText = "直接激活";
            this.payNegativeText = "继续游戏";
            this.payMessage = ("恭喜您成功升级，请进行正版激活，一次激活可开通所有关卡，现在激活还可额外赠送50000金钱，" + "5000金币！" + "，感谢支持正版！有您的支持我们将开发更优秀的游戏！");
        }

        // The fields above are updated even when this check rejects the call. An unknown type
        // leaves the previous texts in place.
        if (System.currentTimeMillis() - this.lastDialogTime >= 2000L) {
            this.lastDialogTime = System.currentTimeMillis();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.payTitle);
            builder.setMessage(this.payMessage);
            builder.setPositiveButton(this.payPositiveText, new PayConfirmListener(this, type));
            builder.setNegativeButton(this.payNegativeText, new ContinueClickListener(this, type));
            builder.setOnKeyListener(new PurchaseKeyListener(this));
            builder.setCancelable(false);
            builder.create().show();
        }

    }
}
