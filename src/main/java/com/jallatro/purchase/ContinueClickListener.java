/*
 * Handles the negative button of the purchase dialog: it reports the type to PayResultDispatcher
 * with code 1001 and closes the dialog.
 */
package com.jallatro.purchase;

import android.content.DialogInterface;

import com.yxiaoao.car3d.PayResultDispatcher;

final class ContinueClickListener implements DialogInterface.OnClickListener {
   final PurchaseDialog owner;
   final int payType;

   ContinueClickListener(PurchaseDialog owner, int payType) {
      this.owner = owner;
      this.payType = payType;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // Type 1001 matches neither branch, so for that type the dialog only closes and nothing is
      // dispatched.
      if (this.payType == 100) {
         PayResultDispatcher.dispatch(1001, "cash");
      } else if (this.payType == 1000) {
         PayResultDispatcher.dispatch(1001, "game_jh");
      }

      dialog.dismiss();
   }
}
