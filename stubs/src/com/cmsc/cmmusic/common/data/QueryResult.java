/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class QueryResult extends Result {
    private final String mobile;

    public QueryResult(String resCode, String resMsg, String mobile) {
        super(resCode, resMsg);
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
