/*
 * Holds the state for an order prompt tied to one activity. The constructor fills fixed app fields
 * and publishes the object through the static instance. startPayment picks labels for a purchase
 * type and then, at most once every two seconds, shows an indeterminate progress dialog. The
 * dialog is stored in progressDialog so that ProgressHideTask, run by a timer, can dismiss it five
 * seconds later.
 */
package com.jallatro.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.argtgames.fksaiche.R;
import com.yxiaoao.car3d.Car3DActivity;

import java.util.Timer;

public final class OrderHelper {
    String payType;
    String appId;
    String extraKey;
    String gameName;
    String confirmText;
    String dialogTitle;
    String cancelText;

    ProgressDialog progressDialog;
    public Activity activity;
    /**
     * Set by the constructor, so it refers to the most recently built helper.
     */
    public static OrderHelper instance;
    /**
     * Zero until the first accepted call, so the first startPayment always passes the two-second
     * check.
     */
    long lastPayTime;

    public OrderHelper(Car3DActivity activity) {
        new OwnerRef(this);
        this.appId = "YOUR_APP_ID";
        this.extraKey = "";
        this.gameName = "终极狂飙3D漂移";
        this.progressDialog = null;
        this.activity = activity;
        instance = this;
    }

    private void showProgress(String message) {
        // Each call makes a fresh timer. The task cancels this timer on its first run, so each
        // dialog gets one dismissal, five seconds after it is shown.
        Timer timer = new Timer();
        timer.schedule(new ProgressHideTask(this, timer), 5000L, 5000L);
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setIndeterminate(true);
        View progressView = this.activity.getLayoutInflater().inflate(R.layout.layout, null);
        this.progressDialog.setView(progressView);
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    public final void startPayment(int type) {
        if (type == 100) {
            this.payType = "cash";
            this.dialogTitle = "购买金钱";
            this.confirmText = "购买金钱";
            this.cancelText = "继续游戏";
        } else if (type == 1000) {
            this.payType = "game_jh";
            this.dialogTitle = "关卡购买";
            this.confirmText = "直接激活";
            this.cancelText = "继续游戏";
        } else if (type == 1001) {
            this.payType = "game_jh";
            this.dialogTitle = "关卡购买";
            this.confirmText = "直接激活";
            this.cancelText = "继续游戏";
        }

        // Example: with calls at 10000 ms and 11500 ms, the second gives 1500, which is below
        // 2000, so no second dialog appears. The labels above are still overwritten, because they
        // are set before this check.
        if (System.currentTimeMillis() - this.lastPayTime >= 2000L) {
            this.lastPayTime = System.currentTimeMillis();
            if (type == 100) {
                this.showProgress("正在支付...");
            } else if (type == 1000 || type == 1001) {
                this.showProgress("正在支付...");
            }

        }
    }


}
