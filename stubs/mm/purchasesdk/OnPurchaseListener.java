/*
 * Stand-in for the billing SDK's listener (mm.purchasesdk), which no registry serves:
 * only the callbacks that the stand-in Purchase makes.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap data);
}
