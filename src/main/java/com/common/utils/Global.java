/*
 * Holds one public static string constant, TAG, for shared use.
 */
package com.common.utils;

public class Global {
    public static final String TAG = "SDKHelper";
}
