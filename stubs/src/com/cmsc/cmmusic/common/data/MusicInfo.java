/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

public class MusicInfo {
    private final String musicId;
    private final String songName;
    private final String singerName;

    public MusicInfo(String musicId, String songName, String singerName) {
        this.musicId = musicId;
        this.songName = songName;
        this.singerName = singerName;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getSongName() {
        return songName;
    }

    public String getSingerName() {
        return singerName;
    }
}
