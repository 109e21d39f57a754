/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class CrbtPrelistenRsp extends Result {
    private final String streamUrl;

    public CrbtPrelistenRsp(String resCode, String resMsg, String streamUrl) {
        super(resCode, resMsg);
        this.streamUrl = streamUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
