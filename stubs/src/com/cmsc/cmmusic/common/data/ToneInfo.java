/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class ToneInfo {
    private final String toneID;
    private final String toneName;
    private final String singerName;
    private final String info;
    private final String toneValidDay;

    public ToneInfo(String toneID, String toneName, String singerName, String info, String toneValidDay) {
        this.toneID = toneID;
        this.toneName = toneName;
        this.singerName = singerName;
        this.info = info;
        this.toneValidDay = toneValidDay;
    }

    public String getToneID() {
        return toneID;
    }

    public String getToneName() {
        return toneName;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getInfo() {
        return info;
    }

    public String getToneValidDay() {
        return toneValidDay;
    }

    @Override
    public String toString() {
        return "ToneInfo [" + toneID + ", " + toneName + ", " + singerName + "]";
    }
}
