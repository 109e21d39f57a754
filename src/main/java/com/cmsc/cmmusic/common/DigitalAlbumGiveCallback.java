/*
 * Passes each order result it receives straight to the activity of the DigitalAlbumGiveView it was
 * built with, which closes that activity.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.data.OrderResult;

class DigitalAlbumGiveCallback
  implements CMMusicCallback<OrderResult>
{
  final DigitalAlbumGiveView outer;

  DigitalAlbumGiveCallback(DigitalAlbumGiveView view)
  {
    outer = view;
  }

  public void operationResult(OrderResult result)
  {

    outer.mCurActivity.closeActivity(result);

  }
}
