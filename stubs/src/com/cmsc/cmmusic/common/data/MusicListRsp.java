/* Stand-in for the CMMusic SDK (no registry serves it): a data class with the members the app reads. */
package com.cmsc.cmmusic.common.data;

import java.util.List;

public class MusicListRsp extends Result {
    private final List<MusicInfo> musics;

    public MusicListRsp(String resCode, String resMsg, List<MusicInfo> musics) {
        super(resCode, resMsg);
        this.musics = musics;
    }

    public List<MusicInfo> getMusics() {
        return musics;
    }
}
