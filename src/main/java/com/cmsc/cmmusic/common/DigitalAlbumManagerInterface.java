/*
 * Static entry points for digital-album gifting, ordering and info lookup. The two-argument
 * overloads pack the music id under "MusicId" into a Bundle and open CMMusicActivity with a fixed
 * numeric mode, while the longer overloads call MiguSdkUtil.TL.init() and then delegate to
 * EnablerInterface. getDigitalAlbumInfo posts request XML and returns the response text.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;

import com.cmsc.cmmusic.common.data.OrderResult;

import java.io.IOException;

public class DigitalAlbumManagerInterface{

	
	public static void giveDigitalAlbum(Context context,String curMusicId,CMMusicCallback<OrderResult> callback)
	{
		Bundle data = new Bundle();
		data.putString("MusicId", curMusicId);
		CMMusicActivity.showActivityDefault(context, data, 25, callback);
	}

	public static void orderDigitalAlbum(Context context,String curMusicId,CMMusicCallback<OrderResult> callback)
	{
		Bundle data = new Bundle();
		data.putString("MusicId", curMusicId);
		CMMusicActivity.showActivityDefault(context, data, 24, callback);
	}

	public static String getDigitalAlbumInfo(Context context,String curMusicId) {
		String requestXml = EnablerInterface.buildGetDigitalAlbumInfoRequsetXml(curMusicId);
		String result = null;
		try {
			// Any IOException is printed and the method returns null, so callers must handle a
			// null result.
			result = HttpPostCore.httpConnectionToString(context, "http://203.0.113.10:95/sdkServer/1.0/album/orderCount", requestXml);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void giveDigitalAlbum(Context context,String albumID, String bizType,
			String channel, String singerName, String
			songName, String singerID, CMMusicCallback<OrderResult> callback) {
		MiguSdkUtil.TL.init();
		EnablerInterface.giveDigitalAlbum(context,albumID,bizType,channel,singerName,songName,singerID, callback);
	}

	public static void bugDigitalAlbum(Context context, String albumID,
			String bizCode, String salePrice, String monLevel, String bizType,
			CMMusicCallback<OrderResult> callback) {
		MiguSdkUtil.TL.init();
		// Arguments pass through unchanged and in the same order to
		// EnablerInterface.orderDigitalAlbum.
		EnablerInterface.orderDigitalAlbum(context,albumID,bizCode,salePrice,monLevel,bizType, callback);
	}

}
