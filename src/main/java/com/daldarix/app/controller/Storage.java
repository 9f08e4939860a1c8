/*
 * Builds cache and data paths under external storage and resource paths under the app's private
 * files directory, and most getters create their directory on every call. File names come from MD5
 * hex of a timestamp string, or from a default name with a numeric suffix added when that name is
 * taken. MP3 URLs resolve to a cached copy in the audio directory, and a background DownloadThread
 * is started when the copy is missing. The class also saves bitmaps and music files and removes
 * log files older than three days.
 */
package com.daldarix.app.controller;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;

import com.daldarix.app.MyApplication;

import de.greenrobot.common.io.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;

public class Storage {
	private static final String TAG = "Storage";

	public static final String MP3_POSTFIX = ".mp3";
	public static final String AUDIO_AMR_POSTFIX = ".amr";
	public static final String AUDIO_POSTFIX = ".aac";
	public static final String GIF_POSTFIX = ".gif";
	public static final String PNG_POSTFIX = ".png";
	public static final String JPEG_POSTFIX = ".jpg";
	public static final String VIDEO_POSTFIX = ".mp4";
	public static final String ZIP_POSTFIX = ".zip";

	public static final String DIR_CACHE_CAMERA = "/Camera";

	public static final String DIR_NAME_RESOURCE = "MahuaResource";
	/**
	 * Set once, when the class loads; the cache and data paths below are all built from it.
	 */
	public static final String CACHE_BASE_DIR = Environment.getExternalStorageDirectory().toString()+"/MaHua/Cache";
	public static final String DIRECTORY_CACHE_IMAGES = CACHE_BASE_DIR + "/Image";
	public static final String DIRECTORY_CACHE_AUDIOS = CACHE_BASE_DIR + "/Audio";
	public static final String DIRECTORY_CACHE_LOG =CACHE_BASE_DIR + "/Log";

	public static final String DATA_BASE_DIR = Environment.getExternalStorageDirectory().toString()+"/MaHua/Data";
	public static final String DIRECTORY_DATA_MUSIC = DATA_BASE_DIR + "/Music";
	public static final String DIRECTORY_DATA_RESOURCE = DATA_BASE_DIR + "/Resource";

	/**
	 * Returns 0 when the file is missing or cannot be opened; on a freshly opened stream
	 * available() gives the bytes remaining, which is the file length.
	 */
	static long getFileSize(java.io.File file) {
		long size = 0;
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				size = fis.available();
			} catch (Exception e) {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e1) {
					}
				}
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return size;
	}

	/**
	 * Hashes the current time plus the prefix: "yyyyMMdd_hhmmss" + "_" + "bitmap" becomes 32 hex
	 * characters followed by the postfix, so two calls in the same second with the same prefix
	 * give the same name.
	 */
	public static final String createMd5ImageFilename(
			@NonNull final String prefix,
			@NonNull final String postfix) {
		final Calendar calendar = Calendar.getInstance(Locale.CHINA);
		final CharSequence now = DateFormat.format("yyyyMMdd_hhmmss", calendar);
		final String md5Now = Md5(now + "_" + prefix);
		return md5Now + postfix;
	}
	/** 
	 * 返回音乐文件时长(秒)
	 * @param path 
	 */  
	public static long getMusicFileDuration(String path) {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			long duration = player.getDuration();
			if(duration <= 0) {
				duration = 0;
			}
			player.stop();
			return duration > 0 ? duration/1000 : 0 ;
		}catch (IOException e) {
			e.printStackTrace();
		} finally {
			player.release();
		}
		return 0;
	}

	/**
	 * Returns the path even if mkdirs failed; unlike the resource getters, it never returns null.
	 */
	public static final String getMusicPath() {
		String musicPath = CACHE_BASE_DIR + "/Music";
		File musicDir = new File(musicPath);
		if (!musicDir.exists()){
			musicDir.mkdirs();
		}
		return musicPath;
	}

	public static final String getAudioPath() {
		File audioDir = new File(DIRECTORY_CACHE_AUDIOS);

		if (!audioDir.exists()){
			audioDir.mkdirs();
		}
		return DIRECTORY_CACHE_AUDIOS;
	}
	
	/**
	 * The caller passes the name without an extension, since ".mp3" is added for the comparison;
	 * if the BGM directory did not exist, it is created and false is returned.
	 */
	public static boolean isFileExist(String filename) {
		File  bgmPath = new File(getBGMMusicPath());
		if (!bgmPath.exists()) {
			bgmPath.mkdirs();
			return false;
		}
		File[] files = bgmPath.listFiles();
		if (files == null) {
			return false;
		}
		for (File file : files) {
			if (file.getName().equals(filename + MP3_POSTFIX)) {
				return true;
			}
		
		}
		return false;
	}

	public static final String getCacheImageBasePath() {
		File imagePath = new File(DIRECTORY_CACHE_IMAGES);
		if (!imagePath.exists()){
			imagePath.mkdirs();
		}
		return DIRECTORY_CACHE_IMAGES;
	}

	/**
	 * mkdirs is followed by a second existence check, so null means the directory could not be
	 * created; File drops the trailing separator, so the returned path does not end with one.
	 */
	@Nullable
	public static final String getResourcePath(long id){
		File path = new File(getResourceBasePath()+ File.separator + id + File.separator);
		if (!path.exists()){
			path.mkdirs();
		}
		if (!path.exists()){
			return null;
		}else {
			return path.getPath();
		}
	}

	@Nullable
	public static final String getResourceZipPath(){
		File path = new File(getResourceBasePath() + File.separator + "zip" + File.separator);
		if (!path.exists()){
			path.mkdirs();
		}
		if (!path.exists()){
			return null;
		}else {
			return path.getPath();
		}
	}

	@Nullable
	public static final String getBGMMusicPath(){
		File path = new File(getResourceBasePath() + File.separator + "BGMMusic");
		if (!path.exists()){
			path.mkdirs();
		}
		if (!path.exists()){
			return null;
		}else {
			return path.getPath();
		}

	}

	@Nullable
	public static final String getBGMMusicFilePath(String fileName){
		File path = new File(getBGMMusicPath() + File.separator + fileName);
		if (!path.getParentFile().exists()){
			path.getParentFile().mkdirs();
		}
		if (!path.getParentFile().exists()){
			return null;
		}else {
			return path.getPath();
		}

	}

	/**
	 * Points into the app's private files directory, not external storage like CACHE_BASE_DIR and
	 * DATA_BASE_DIR.
	 */
	public static final String getResourceBasePath(){
		return MyApplication.getContext().getFilesDir().getPath() + File.separator +  DIR_NAME_RESOURCE;
	}

	/**
	 * Returns only a new name stamped with the current millis and does not create the file. Old
	 * logs are found by parsing the text between the last "_" and the first ".":
	 * "livelog_android_5_7_1000.log" gives 1000. Files older than 259,200,000 ms, three days, are
	 * deleted, and names that fail to parse are kept.
	 */
	public static final String getLogPath(long uid, long sid){
		File logDir = new File(DIRECTORY_CACHE_LOG);
		if (!logDir.exists()){
			logDir.mkdirs();
		}
		if (!logDir.exists()){
			return null;
		}
		String nextLogName =  DIRECTORY_CACHE_LOG + File.separator + String.format("livelog_android_%d_%d_%d.log", uid, sid, System.currentTimeMillis());
		File files[] = logDir.listFiles();
		for (File file:files){
			int posCut = file.getName().lastIndexOf("_");
			int posPoint = file.getName().indexOf(".");
			if (posCut != -1 && posPoint != -1 && posCut < posPoint){
				try {
					long fileTime = Long.valueOf(file.getName().substring(posCut+1, posPoint));
					if (System.currentTimeMillis() - fileTime > 3*24*3600*1000){
						file.delete();
					}
				}catch (Exception e){
				}
			}
		}
		return nextLogName;
	}


	/**
	 * Returns defaultName if it is free; otherwise tries a numeric suffix before the extension, so
	 * "song.mp3" becomes "song1.mp3", then "song2.mp3", while "readme" becomes "readme1". Past
	 * 999999 tries it falls back to an MD5 timestamp suffix.
	 */
	public static final String getTargetFileName(String path, String defaultName){
		File file = new File(path, defaultName);
		if (!file.exists()){
			return defaultName;
		}
		int lastPoint = defaultName.lastIndexOf(".");
		String fileName = defaultName;
		String postfix = "";
		if (lastPoint != -1){
			fileName = defaultName.substring(0, lastPoint);
			postfix = defaultName.substring(lastPoint);
		}
		for (int i=1;i < 1000000; ++i){
			file = new File(path, fileName + i + postfix);
			if (!file.exists()){
				return fileName + i + postfix;
			}
		}
		return fileName + Md5("nvpu_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))) + postfix;
	}


	/** 
	 * 保存音乐MP3到SD卡 
	 * @param tmpFile 要保存的文件
	 * @param fileName 音乐名称 
	 * @return 保存的文件名称
	 */  
	public static final String saveMusic(File tmpFile,String fileName){
		// The free name is chosen before the copy, and it is returned even if copyFile throws,
		// since the exception is only printed.
		fileName = getTargetFileName(DIRECTORY_DATA_MUSIC, fileName);
		File musicPath = new File(DIRECTORY_DATA_MUSIC);
		if (!musicPath.exists()){
			musicPath.mkdirs();
		}
		File file = new File(DIRECTORY_DATA_MUSIC, fileName);
		try {
			FileUtils.copyFile(tmpFile, file);
		}catch (IOException e) {
			e.printStackTrace();
		}
		return fileName;
	}  
	

	/** 
	 * 保存bitmap图片到本地 
	 * @param bitmap 
	 */  
	public static final String saveBitmap(Bitmap bitmap){
		// Returns the full path, or null on any exception; PNG is lossless, so the quality
		// argument of 100 has no effect on the output.
		String md5 =createMd5ImageFilename("bitmap", ".png");
		String path = getCacheImageBasePath() + File.separator + md5;
		try {
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			path = null;
		}
		return path;
	}

	public static final String saveBitmapAsJpeg(Bitmap bitmap){
		String md5 =createMd5ImageFilename("bitmap", ".jpg");
		String path = getCacheImageBasePath() + File.separator + md5;
		try {
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (Exception e) {
			path = null;
		}
		return path;
	}

    /**
     * Any type other than png or gif, including "image/jpeg", maps to ".jpg"; a null mimeType
     * throws NullPointerException from the string switch.
     */
    public static final String mimeType2Postfix(String mimeType) {
		switch(mimeType){
			case "image/png":
				return PNG_POSTFIX;
			case "image/gif":
				return GIF_POSTFIX;
			case "image/jpeg":
			default:
				return JPEG_POSTFIX;
		}
    }

	/**
	 * Gives DownloadThread both the ".tmp" name and the final name, then returns right after
	 * start() without waiting for the download.
	 */
	public static void downLoad(String url, final String path, final String outputFileName, final Consumer<File> onSuccess,final Consumer<Throwable> onError ){

		String tempFileName = outputFileName + ".tmp";
		new DownloadThread(url, path, tempFileName, outputFileName, onSuccess, onError).start();
	}

	public static final String getLocalCatchFilePathForMp3File(String url) {
		return getLocalCatchFilePathForMp3File(url,true);
	}

    /**
     * The file name is the last "/" segment, so "a/b/x.mp3" gives "x.mp3", and a URL with anything
     * after ".mp3" returns null. A cached copy returns its local path. Otherwise, with
     * auto_loading, a download starts with no callbacks and the remote URL itself is returned;
     * without it, null is returned.
     */
    public static final String getLocalCatchFilePathForMp3File(String httpURL,boolean auto_loading) {
		if (httpURL == null || !httpURL.endsWith(MP3_POSTFIX)) {
			return null;
		}
		String fileName = null;
		String[] str = httpURL.split("/");
		if (str.length > 0) {
			fileName = str[str.length - 1];
		}
		final File localFile = new File(
				getAudioPath(), fileName);
		
		if (localFile.exists()) {
			return localFile.getPath();
		}
		if(auto_loading){
			downLoad(httpURL, getAudioPath(), fileName, null, null);
			return httpURL;
		}
		else
			return null;
    }

	/**
	 * Callback form of the lookup: a bad URL reports FileNotFoundException to onError, and a
	 * cached file goes to onSuccess; an exception from a callback, including a
	 * NullPointerException from a null consumer, is caught and printed.
	 */
	public static final void getLocalCatchFilePathForMp3File(String httpURL, Consumer<File> onSuccess,Consumer<Throwable> onError) {
		if (httpURL == null || !httpURL.endsWith(MP3_POSTFIX)) {
			try {
				onError.accept(new FileNotFoundException());
			} catch (Exception e) {
				e.printStackTrace();
			}

			return;
		}
		String fileName = null;
		String[] str = httpURL.split("/");
		if (str.length > 0) {
			fileName = str[str.length - 1];
		}
		final File localFile = new File(
				getAudioPath(), fileName);

		if (localFile.exists()) {
			try {
				onSuccess.accept(localFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		// A cache miss hands both callbacks to the background download, so they are invoked from
		// there rather than before this method returns.
		downLoad(httpURL, getAudioPath(), fileName, onSuccess, onError);
	}

	/**
	 * Hex-encodes the digest, two characters per byte, giving 32 characters; adding 256 turns a
	 * signed byte such as -1 into 255, or "ff", and values under 16 get a leading "0", so 10
	 * becomes "0a". getBytes uses the platform default charset, and if MD5 is unavailable the
	 * input is returned unchanged.
	 */
	public static String Md5(String plainText){
		String str=plainText;
		try{
			MessageDigest messageDigest=MessageDigest.getInstance("MD5");
			messageDigest.update(plainText.getBytes());
			byte[] b=messageDigest.digest();
			int i;
			StringBuffer buffer=new StringBuffer("");
			for(int offset=0;offset<b.length;offset++){
				i=b[offset];
				if(i<0){
					i+=256;  
				}
				if(i<16){
					buffer.append("0");  
				}
				buffer.append(Integer.toHexString(i));  
			}
			str=buffer.toString();  
		}catch(NoSuchAlgorithmException nsaex){}
		return str;
	}
}
