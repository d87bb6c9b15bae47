/*
 * Receives callbacks from the purchase SDK for PurchaseDialog, and only billing completion has any
 * effect. On a code treated as success, it reads Paycode from the result map and reports the
 * purchase to PayResultDispatcher with code 1000. The first paycode is reported as game_jh and any
 * other as cash. Every result is printed with its text.
 */
package com.jallatro.purchase;

import android.util.Log;

import com.yxiaoao.car3d.PayResultDispatcher;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public final class PurchaseListener implements OnPurchaseListener {
   final PurchaseDialog owner;

   public PurchaseListener(PurchaseDialog owner) {
      this.owner = owner;
   }

   public void onAfterApply() {
   }

   public void onAfterDownload() {
   }

   public void onBeforeApply() {
   }

   public void onBeforeDownload() {
   }

   public void onBillingFinish(int code, HashMap data) {
      String result = "订购结果：";
      // Codes 102 and 104 both count as success. Any other code appends the SDK's reason text and
      // dispatches nothing.
      if (code != 102 && code != 104) {
         result = result + Purchase.getReason(code);
      } else {
         result = result + "订购成功";
         if (data != null) {
            String paycode = (String)data.get("Paycode");
            if (paycode != null && paycode.trim().length() != 0) {
               if (paycode.equals("YOUR_PAYCODE_1")) {
                  Log.d("hdk", "FuQianCB---JiHuo");
                  PayResultDispatcher.dispatch(1000, "game_jh");
               } else {
                  Log.d("hdk", "FuQianCB---JinQian");
                  PayResultDispatcher.dispatch(1000, "cash");
               }
            }
         }
      }

      System.out.println(result);
   }

   public void onInitFinish(int code) {
      Log.d("hdk", "onInitFinish---=");
   }

   public void onQueryFinish(int code, HashMap data) {
   }

   public void onUnsubscribeFinish(int code) {
   }
}
