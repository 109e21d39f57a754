/* Stand-in for the CMMusic SDK (no registry serves it): sets this device up for the stand-in. */
package com.cmsc.cmmusic.init;

import android.app.Activity;
import android.content.Context;

import com.cmsc.cmmusic.common.CMMusicStub;

import java.util.Hashtable;

public class InitCmmInterface {

    public static void initSDK(Activity activity) {
    }

    /** "0" once this device is set up. */
    public static String initCheck(Context context) {
        return CMMusicStub.isInitialised() ? "0" : "1";
    }

    public static Hashtable<String, String> initCmmEnv(Context context) {
        CMMusicStub.setInitialised();
        Hashtable<String, String> result = new Hashtable<>();
        result.put("code", "0");
        result.put("desc", "初始化成功");
        return result;
    }

    public static void exitApp(Context context) {
    }
}
