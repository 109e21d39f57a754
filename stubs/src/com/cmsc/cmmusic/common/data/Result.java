/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class Result {
    private String resCode;
    private String resMsg;

    public Result() {
    }

    public Result(String resCode, String resMsg) {
        this.resCode = resCode;
        this.resMsg = resMsg;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [resCode=" + resCode + ", resMsg=" + resMsg + "]";
    }
}
