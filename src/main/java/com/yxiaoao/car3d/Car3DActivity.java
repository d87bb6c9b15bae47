/*
 * Builds a PurchaseDialog and then an OrderHelper on this activity at creation; the tests reach
 * both through their static instance fields.
 */
package com.yxiaoao.car3d;

import android.app.Activity;
import android.os.Bundle;

import com.jallatro.order.OrderHelper;
import com.jallatro.purchase.PurchaseDialog;

public class Car3DActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PurchaseDialog(this);
        new OrderHelper(this);
    }
}
