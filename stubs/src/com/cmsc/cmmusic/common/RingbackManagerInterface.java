/* Stand-in for the CMMusic SDK (no registry serves it): the user's ringback service and box. */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.common.data.ToneInfo;

import java.util.ArrayList;
import java.util.List;

public class RingbackManagerInterface {
    private static final String CLOSED_CODE = "301001";
    private static final String CLOSED_MSG = "您还没有开通彩铃功能";

    public static CrbtListRsp getCrbtBox(Context context) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.ringbackOpen) {
                return new CrbtListRsp(CLOSED_CODE, CLOSED_MSG, null);
            }
            List<ToneInfo> tones = new ArrayList<>();
            for (String id : CMMusicStub.box) {
                String[] song = CMMusicStub.catalog.get(id);
                tones.add(new ToneInfo(id, song[0], song[1],
                        id.equals(CMMusicStub.defaultTone) ? "默认" : "", "2027-12-31"));
            }
            return new CrbtListRsp("000000", "成功", tones);
        }
    }

    public static Result setDefaultCrbt(Context context, String toneId, String phone) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.box.contains(toneId)) {
                return new Result(CMMusicStub.NO_RING_CODE, CMMusicStub.NO_RING_MSG);
            }
            CMMusicStub.defaultTone = toneId;
            return new Result("000000", "设置成功");
        }
    }

    public static Result deletePersonRing(Context context, String toneId) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.box.remove(toneId)) {
                return new Result(CMMusicStub.NO_RING_CODE, CMMusicStub.NO_RING_MSG);
            }
            return new Result("000000", "删除成功");
        }
    }

    public static void buyRingBack(Context context, String toneId, CMMusicCallback<OrderResult> callback) {
        CMMusicStub.answer(callback, order(toneId, false));
    }

    public static void giveRingBack(Context context, String toneId, CMMusicCallback<OrderResult> callback) {
        CMMusicStub.answer(callback, order(toneId, true));
    }

    public static void openRingback(Context context, CMMusicCallback<OrderResult> callback) {
        OrderResult result;
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.paid) {
                result = new OrderResult(0, CMMusicStub.UNPAID_CODE, CMMusicStub.UNPAID_MSG, null);
            } else {
                CMMusicStub.ringbackOpen = true;
                result = new OrderResult(1, "000000", "彩铃功能开通成功", null);
            }
        }
        CMMusicStub.answer(callback, result);
    }

    private static OrderResult order(String toneId, boolean gift) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.paid) {
                return new OrderResult(0, CMMusicStub.UNPAID_CODE, CMMusicStub.UNPAID_MSG, null);
            }
            if (!CMMusicStub.catalog.containsKey(toneId)) {
                return new OrderResult(0, CMMusicStub.NO_RING_CODE, CMMusicStub.NO_RING_MSG, null);
            }
            if (!CMMusicStub.ringbackOpen) {
                return new OrderResult(0, CLOSED_CODE, CLOSED_MSG, null);
            }
            if (!gift && !CMMusicStub.box.contains(toneId)) {
                CMMusicStub.box.add(toneId);
            }
            return new OrderResult(1, "000000", gift ? "赠送成功" : "订购成功", null);
        }
    }
}
