/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class ChartListRsp extends Result {
}
