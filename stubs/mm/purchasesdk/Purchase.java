/*
 * Stand-in for the billing SDK (mm.purchasesdk), which no registry serves and which is not rebuilt here.
 * It initialises at once and answers every order unpaid: never with the paid codes 102 or 104.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    static final int INIT_DONE = 100;
    static final int NOT_PAID = 401;
    private static Purchase instance;

    protected Purchase() {
    }

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_DONE);
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        HashMap data = new HashMap();
        data.put("Paycode", paycode);
        listener.onBillingFinish(NOT_PAID, data);
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_DONE:
                return "初始化完成";
            case NOT_PAID:
                return "未支付：计费服务不可用";
            default:
                return "未知代码 " + code;
        }
    }
}
