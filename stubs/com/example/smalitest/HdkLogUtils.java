/* Stand-in for an outside logging helper: logs the tag and the value with android.util.Log. */
package com.example.smalitest;

import android.util.Log;

public class HdkLogUtils {
    public static void printIntLogs(String tag, int value) {
        Log.d("hdk", tag + " " + value);
    }
}
