/* Stand-in for the CMMusic SDK (no registry serves it): the monthly membership and its downloads. */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.QueryResult;
import com.cmsc.cmmusic.common.data.Result;

public class CPManagerInterface {
    private static final String NOT_MEMBER_CODE = "300002";
    private static final String NOT_MEMBER_MSG = "您还不是会员";

    public static QueryResult queryCPMonth(Context context, String productCode) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.member) {
                return new QueryResult(NOT_MEMBER_CODE, NOT_MEMBER_MSG, null);
            }
            return new QueryResult("000000", "会员", CMMusicStub.MOBILE);
        }
    }

    public static Result cancelCPMonth(Context context, String productCode) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.member) {
                return new Result(NOT_MEMBER_CODE, NOT_MEMBER_MSG);
            }
            CMMusicStub.member = false;
            return new Result("000000", "会员已退订");
        }
    }

    public static void openCPMonth(Context context, String productCode, String customInfo,
            CMMusicCallback<OrderResult> callback) {
        OrderResult result;
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.paid) {
                result = new OrderResult(0, CMMusicStub.UNPAID_CODE, CMMusicStub.UNPAID_MSG, null);
            } else {
                CMMusicStub.member = true;
                result = new OrderResult(1, "000000", "会员开通成功", null);
            }
        }
        CMMusicStub.answer(callback, result);
    }

    /** Member-only download; answers from a worker thread, as its caller expects. */
    public static void queryCPVibrateRingDownloadUrl(Context context, String productCode,
            final String ringId, String type, final CMMusicCallback<OrderResult> callback) {
        final OrderResult result;
        synchronized (CMMusicStub.class) {
            result = CMMusicStub.member ? download(ringId)
                    : new OrderResult(0, NOT_MEMBER_CODE, NOT_MEMBER_MSG, null);
        }
        new Thread(() -> callback.operationResult(result)).start();
    }

    /** A paid download URL for a known ring. */
    static OrderResult download(String ringId) {
        synchronized (CMMusicStub.class) {
            if (!CMMusicStub.paid) {
                return new OrderResult(0, CMMusicStub.UNPAID_CODE, CMMusicStub.UNPAID_MSG, null);
            }
            if (!CMMusicStub.catalog.containsKey(ringId)) {
                return new OrderResult(0, CMMusicStub.NO_RING_CODE, CMMusicStub.NO_RING_MSG, null);
            }
            return new OrderResult(1, "000000", "成功", CMMusicStub.audioUrl(ringId));
        }
    }
}
