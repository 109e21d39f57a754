/*
 * Front for the ring operations. Each operation dismisses the one shared LoadingDialog, usually
 * shows it again, and starts a dedicated worker thread that calls the music SDK and posts its
 * result to the handler passed in. Workers read context, handler, ringId and cpMonthProductCode
 * straight from this object and call dismissProgress when done. Results arrive only as Handler
 * messages, so callers must handle the what codes the threads post.
 */
package com.b.a;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.c.a.DebugConfig;
import com.c.a.LoadingDialog;

public class RingManager
{
        
    private String defaultCode = "000000"; 
    
    /**
     * Target of every worker's result messages; it is the handler given to the constructor.
     */
    Handler handler = null;
    
    LoadingDialog progressDialog = null;
    public String[] initMessages = new String[]{"初始化无线音乐数据完成！",
            "初始化无线音乐数据失败！",
            "加载用户信息完成","加载用户信息失败，请重试！"};
    public int resultOk = 0;
    public int resultError = -1;
    public int resultTimeout = -2;
    
    
    public int levelNormal = 1;
    public int levelPremium = 2;
    public int levelSenior = 3;
    
    private int searchType = 1;
    private int pageSize = 20;
    private int pageIndex = 0;
    private String searchKeyword = "";
    private String userCode = "";
    private String userName = "";
    private String userAddress = "";
    
    /**
     * Current ring id, written by prelistenRing and setDefaultRing. A PrelistenThread posts
     * nothing if this changes while its call runs: prelistenRing("A") followed by
     * prelistenRing("B") before A's call returns leaves only B's result posted.
     */
    String ringId = "";
    private int selectedIndex = -1;
    private String ringtoneName = "";
    
    private String artistName = "";
    private String albumName = "";
    
    
    private String coverUrl = "";
    public String[] memberLevelNames = new String[]{"非会员","普通会员","高级会员","未知"};
    String cpMonthProductCode = "600967020000006056";
    
    Context context;
    
    private DebugConfig debugConfig;
    public RingManager(Context context,Handler uiHandler){
        this.context = context;
        this.handler = uiHandler;
        this.progressDialog = LoadingDialog.createProgress(this.context);  
        
        this.progressDialog.setMessage("数据加载,请稍候......");
        
        this.debugConfig = new DebugConfig(this.context);
        
    }
    
    final void dismissProgress(){
        if ( this.progressDialog != null ){
            this.progressDialog.dismiss();
        }
    }
    
    public void initialize(){
        this.dismissProgress();
        this.progressDialog.show();
        new InitThread(this).start();
    }
    
    public void prelistenRing(String ringId){
        
        this.ringId = ringId;
        
        this.dismissProgress();
        this.progressDialog.show();
        new PrelistenThread(this).start();
    }
    
    
    public void searchMusic(String searchKey ,String searchFilter, int pageIndex,int pageSize,boolean bProgress){
        Log.d("music_search....", this.searchKeyword+"-"+this.searchType+"-"
                +pageSize);
        this.dismissProgress();
        // With bProgress false no dialog appears, though the thread still calls dismissProgress
        // when done.
        if ( bProgress ){
        this.progressDialog.show();
        }
        new SearchThread(this,searchKey,searchFilter,pageIndex,pageSize).start();
    }
    
    public void queryMyRing(){
        Log.d("query_my_ring....", "*********");
        this.dismissProgress();
        this.progressDialog.show();
        new QueryCrbtBoxThread(this).start();
    }
    
    public void setDefaultRing(String ringId){
        this.ringId = ringId;
        this.dismissProgress();
        this.progressDialog.show();
        // SetDefaultRingThread reads ringId only when its SDK call starts, so it uses whatever
        // value the field holds at that moment.
        new SetDefaultRingThread(this).start();
    }
    
    public void queryCpMonth(){
        this.dismissProgress();
        this.progressDialog.show();
        Log.d("CpMonthStatus","QUERY_CPMONTH");
        new QueryCpMonthThread(this).start();
    }
    
    public void cancelCpMonth(){
        this.dismissProgress();
        this.progressDialog.show();
        new CancelCpMonthThread(this).start();
    }
}
