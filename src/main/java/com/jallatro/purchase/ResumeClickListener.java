/*
 * Closes the showAlertDialog notice. Unless PayStatus.state is 2 or 3, it resets stateCounter to 0
 * and sets state to 1. It always sets LevelState.pendingDialog to -1 before dismissing.
 */
package com.jallatro.purchase;

import android.content.DialogInterface;

import com.yxiaoao.car3d.LevelState;
import com.yxiaoao.car3d.PayStatus;

final class ResumeClickListener implements DialogInterface.OnClickListener {
   final PurchaseDialog owner;

   ResumeClickListener(PurchaseDialog owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      if (PayStatus.state != 2 && PayStatus.state != 3) {
         PayStatus.stateCounter = 0;
         PayStatus.state = 1;
      }

      LevelState.pendingDialog = -1;
      dialog.dismiss();
   }
}
