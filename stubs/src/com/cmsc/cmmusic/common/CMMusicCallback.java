/* Stand-in for the CMMusic SDK (no registry serves it): the callback that receives a result. */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.data.Result;

public interface CMMusicCallback<T extends Result> {
    void operationResult(T result);
}
