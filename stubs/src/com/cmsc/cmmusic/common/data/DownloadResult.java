/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class DownloadResult extends Result {
    private final String downUrl;

    public DownloadResult(String resCode, String resMsg, String downUrl) {
        super(resCode, resMsg);
        this.downUrl = downUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
