/* Stand-in for the CMMusic SDK (no registry serves it): searches the stand-in's song catalog. */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.data.MusicInfo;
import com.cmsc.cmmusic.common.data.MusicListRsp;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicQueryInterface {

    /** key arrives URL-encoded; matches song or singer names; pageIndex counts from 1. */
    public static MusicListRsp getMusicsByKey(Context context, String key, String filter,
            int pageIndex, int pageSize) throws Exception {
        String word = URLDecoder.decode(key, "utf-8").trim().toLowerCase();
        List<MusicInfo> found = new ArrayList<>();
        synchronized (CMMusicStub.class) {
            for (Map.Entry<String, String[]> song : CMMusicStub.catalog.entrySet()) {
                String[] v = song.getValue();
                if (v[0].toLowerCase().contains(word) || v[1].toLowerCase().contains(word)) {
                    found.add(new MusicInfo(song.getKey(), v[0], v[1]));
                }
            }
        }
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (word.isEmpty() || from >= found.size()) {
            return new MusicListRsp("000001", "没有找到相关歌曲", null);
        }
        return new MusicListRsp("000000", "成功",
                found.subList(from, Math.min(found.size(), from + pageSize)));
    }
}
