/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class OrderResult extends Result {
    private final int resultCode;
    private final String downUrl;

    public OrderResult(int resultCode, String resCode, String resMsg, String downUrl) {
        super(resCode, resMsg);
        this.resultCode = resultCode;
        this.downUrl = downUrl;
    }

    /** 1 when the order went through, 0 otherwise. */
    public int getResultCode() {
        return resultCode;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
