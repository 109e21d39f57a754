/*
 * Reads the app's manifest meta-data flag debug_sw into debugMode when constructed, and returns
 * the installed versionName on request. Both use the PackageManager entry for this context's own
 * package.
 */
package com.c.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class DebugConfig {
    
    private Context context;
    
    /**
     * value of the "debug_sw" meta-data entry, 0 if unavailable
     */
    private int debugMode = 0;
    
    public DebugConfig(Context context) {
        this.context = context;
        
        this.readDebugFlag();
    }
    
    private void readDebugFlag() {
        
        try {
            // GET_META_DATA is needed, or metaData comes back null.
            ApplicationInfo appInfo = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt yields 0 when debug_sw is absent or not an integer, so all three
            // fallbacks give 0.
            if (appInfo != null && appInfo.metaData != null) {
                this.debugMode = appInfo.metaData.getInt("debug_sw");
            } else {
                this.debugMode = 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            this.debugMode = 0;
            
            e.printStackTrace();
        }
    }
    
    public String getVersionName() {
        // Returned unchanged as the empty string when the package lookup throws.
        String retVersion = "";
        PackageManager manager = this.context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.context.getPackageName(), 0);
            Log.i("VersionName", info.versionName);
            retVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.i("VersionName", e.getMessage());
        }
        
        return retVersion;
    }
    
}
