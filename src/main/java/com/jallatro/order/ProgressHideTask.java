/*
 * Timer task that closes the OrderHelper's current progress dialog, if there is one, then cancels
 * its own timer so it runs only once.
 */
package com.jallatro.order;

import java.util.Timer;
import java.util.TimerTask;

final class ProgressHideTask extends TimerTask {
   final OrderHelper owner;
   final Timer timer;

   ProgressHideTask(OrderHelper owner, Timer timer) {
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
