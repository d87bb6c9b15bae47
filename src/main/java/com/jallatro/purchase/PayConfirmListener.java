/*
 * Handles the positive button of the purchase dialog. After a two-second throttle shared through
 * the owner's lastPayTime, it shows an indeterminate progress dialog, arms a ProgressTimerTask to
 * close it five seconds later, and asks FuQianMMpur for an order. Type 100 orders with argument 2,
 * and types 1000 and 1001 order with argument 1. mmOrder turns these into orderKey entries 1 and
 * 0.
 */
package com.jallatro.purchase;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import com.selbedex.FuQianMMpur;
import com.argtgames.fksaiche.R;

import java.util.Timer;

final class PayConfirmListener implements DialogInterface.OnClickListener {
   final PurchaseDialog owner;
   final int payType;

   PayConfirmListener(PurchaseDialog owner, int payType) {
      this.owner = owner;
      this.payType = payType;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // A second tap within two seconds of an accepted one does nothing. The dialog then stays
      // open, because dismiss sits inside this check.
      if (System.currentTimeMillis() - this.owner.lastPayTime >= 2000L) {
         this.owner.lastPayTime = System.currentTimeMillis();
         if (this.payType == 100) {
            Timer timer = new Timer();
            timer.schedule(new ProgressTimerTask(this.owner, timer), 5000L, 5000L);
            this.owner.progressDialog = new ProgressDialog(this.owner.activity);
            this.owner.progressDialog.setIndeterminate(true);
            View view = this.owner.activity.getLayoutInflater().inflate(R.layout.layout, null);
            this.owner.progressDialog.setView(view);
            this.owner.progressDialog.setMessage("正在支付...");
            this.owner.progressDialog.show();
            FuQianMMpur.mmOrder(2);
         } else if (this.payType == 1000 || this.payType == 1001) {
            Timer timer = new Timer();
            timer.schedule(new ProgressTimerTask(this.owner, timer), 5000L, 5000L);
            this.owner.progressDialog = new ProgressDialog(this.owner.activity);
            this.owner.progressDialog.setIndeterminate(true);
            View view = this.owner.activity.getLayoutInflater().inflate(R.layout.layout, null);
            this.owner.progressDialog.setView(view);
            this.owner.progressDialog.setMessage("正在支付...");
            this.owner.progressDialog.show();
            FuQianMMpur.mmOrder(1);
         }

         // Reached only for accepted taps. Any other type still closes the dialog, without showing
         // progress or ordering.
         dialog.dismiss();
      }
   }
}
