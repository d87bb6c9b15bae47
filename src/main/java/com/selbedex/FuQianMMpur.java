/*
 * Static wrapper over the purchase SDK. mmInit stores the context and listener, sets the app info
 * and initialises the shared Purchase instance. mmOrder then places an order with that same
 * context and listener, so mmInit must run first.
 */
package com.selbedex;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class FuQianMMpur {
	public static Context mContext;
	
	private static String[] orderKey ={"YOUR_PAYCODE_1","YOUR_PAYCODE_2"};
	//paycode 解锁：orderKey[0]  金币计费点：orderKey[1]
	public static OnPurchaseListener cmListener;
	public static Purchase cmPurchase; 
	
	public static void mmInit(Context context, OnPurchaseListener onPurchaseListener) {             
		mContext = context;
		cmListener = onPurchaseListener;
		cmPurchase = Purchase.getInstance();  
		try {  
		    cmPurchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");   
		} catch (Exception e) {  
		    e.printStackTrace();  
		}
		try {       
		    cmPurchase.init(mContext, cmListener);    
		} catch (Exception e) {
		    e.printStackTrace();
		}    
	}      
   
	      
	public static void mmOrder(int paycode) {
		try {     
			// paycode is 1-based: 1 maps to orderKey[0] and 2 to orderKey[1]. Other values throw
			// an out-of-bounds exception, which the catch prints, as it also does for a null
			// cmPurchase before mmInit.
			cmPurchase.order(mContext, orderKey[paycode-1], cmListener);     
		} catch (Exception e) {         
			e.printStackTrace();      
		}
	}
	     
	public static void addmoney(){}
	      
	public static void addguanka(){}  
}
