/* Stand-in for the CMMusic SDK (no registry serves it): prelisten and paid ring downloads. */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.data.DownloadResult;
import com.cmsc.cmmusic.common.data.OrderResult;

public class VibrateRingManagerInterface {

    public static DownloadResult getRingPrelisten(Context context, String ringId) {
        if (!CMMusicStub.catalog.containsKey(ringId)) {
            return new DownloadResult(CMMusicStub.NO_RING_CODE, CMMusicStub.NO_RING_MSG, null);
        }
        return new DownloadResult("000000", "成功", CMMusicStub.audioUrl(ringId));
    }

    public static void queryVibrateRingDownloadUrl(Context context, String ringId,
            CMMusicCallback<OrderResult> callback) {
        CMMusicStub.answer(callback, CPManagerInterface.download(ringId));
    }
}
