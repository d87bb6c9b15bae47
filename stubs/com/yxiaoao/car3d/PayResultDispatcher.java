/*
 * Stand-in for the game's side that its 3D engine reads; the engine is not part of this project.
 * It logs the result code and the item it is handed.
 */
package com.yxiaoao.car3d;

import android.util.Log;

public class PayResultDispatcher {
    public static void dispatch(int code, String item) {
        Log.d("PayResultDispatcher", code + " " + item);
    }
}
