/*
 * Consumes only the search key by returning true for it, so that key cannot act on the alert from
 * showAlertDialog. Other keys get default handling.
 */
package com.jallatro.purchase;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class NotifyKeyListener implements DialogInterface.OnKeyListener {
   final PurchaseDialog owner;

   NotifyKeyListener(PurchaseDialog owner) {
      this.owner = owner;
   }

   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return keyCode == KeyEvent.KEYCODE_SEARCH;
   }
}
