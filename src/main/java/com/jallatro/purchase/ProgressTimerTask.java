/*
 * One-shot timer task for PurchaseDialog: it dismisses the owner's current progress dialog if one
 * is set, then cancels the timer that ran it.
 */
package com.jallatro.purchase;

import java.util.Timer;
import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
   final PurchaseDialog owner;
   final Timer timer;

   ProgressTimerTask(PurchaseDialog owner, Timer timer) {
      this.owner = owner;
      this.timer = timer;
   }

   public final void run() {
      if (this.owner.progressDialog != null) {
         this.owner.progressDialog.dismiss();
      }

      this.timer.cancel();
   }
}
