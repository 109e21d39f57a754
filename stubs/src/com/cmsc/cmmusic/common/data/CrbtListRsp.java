/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

import java.util.List;

public class CrbtListRsp extends Result {
    private final List<ToneInfo> toneInfos;

    public CrbtListRsp(String resCode, String resMsg, List<ToneInfo> toneInfos) {
        super(resCode, resMsg);
        this.toneInfos = toneInfos;
    }

    public List<ToneInfo> getToneInfos() {
        return toneInfos;
    }
}
