/*
 * Initialises the music SDK environment on a worker thread and reports to the manager's handler.
 * An initCheck result of "0" counts as already done and posts what 100 with a text. Otherwise
 * initCmmEnv runs and its table decides: code "0" posts 100 with the whole table, and anything
 * else posts -1 with its desc entry. Exceptions post -1 with their message, and the progress
 * dialog is dismissed at the end.
 */
package com.b.a;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cmsc.cmmusic.init.InitCmmInterface;

import java.util.Hashtable;

class InitThread extends Thread {
    final RingManager manager;
    
    InitThread(RingManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        
        Message msg = new Message();
        Log.d("Init......", "eeeeeeeeeeeeeeee");
        try {
            String initResult = InitCmmInterface.initCheck(this.manager.context);
            // A null initResult throws here and is reported as -1 by the catch below.
            if (initResult.equals("0")) {
                Log.d("Init......", "已经初始化过");
                msg.what = 100;
                msg.obj = "已经初始";
                this.manager.handler.sendMessage(msg);
            } else {
                Hashtable retHash = InitCmmInterface.initCmmEnv(this.manager.context);
                Log.d("Init......", retHash.toString());
                if ("0".equals(retHash.get("code"))) {
                    msg.what = 100;
                    msg.obj = retHash;
                    this.manager.handler.sendMessage(msg);
                    Log.d("》》》》》》》", retHash.toString());
                } else {
                    msg.what = -1;
                    msg.obj = retHash.get("desc");
                    this.manager.handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            msg.what = -1;
            msg.obj = e.getMessage();
            this.manager.handler.sendMessage(msg);
        }
        this.manager.progressDialog.dismiss();
        Looper.myLooper().quit();
        Looper.loop();
    }
}
