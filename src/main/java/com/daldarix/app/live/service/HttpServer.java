/*
 * Runs an embedded HTTP server that serves a browser page for managing the app's music library.
 * Requests are routed by URI: static .js and .png assets, an upload endpoint that saves a file and
 * records it, a list endpoint, a batch-delete endpoint, and a fallback page. The JSON endpoints
 * reply with a map of code, msg and data. Uploads and deletes are also posted on the default
 * EventBus as MusicDownloadEvent so other parts of the app can react.
 */
package com.daldarix.app.live.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.daldarix.app.common.util.FileUtil;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;

import de.greenrobot.event.EventBus;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpServer extends NanoHTTPD {
  /**
   * These codes go inside the JSON body. Every response in serve uses HTTP status OK, including
   * the error replies.
   */
  private static final Integer CODE_SUCCESS = 200;
  private static final Integer CODE_ERROR = 500;

  private static final String KEY_CODE = "code";
  private static final String KEY_MSG = "msg";
  private static final String KEY_DATA = "data";

  private Context mContext;

  public HttpServer(Context context, int port) throws IOException {
    super(port);
    mContext = context;
  }

  @Override public Response serve(IHTTPSession session) {
    // The request's content type is rewritten to UTF-8 before any body parsing, so parseBody
    // decodes form fields such as file names as UTF-8.
    ContentType contentType = new ContentType(session.getHeaders().get("content-type")).tryUTF8();
    session.getHeaders().put("content-type", contentType.getContentTypeHeader());
    Map<String, Object> resultMap = new HashMap<String, Object>();
    resultMap.put(KEY_CODE, CODE_SUCCESS);
    try {
      // Static assets are streamed from the APK's wwwroot folder. A path containing a ".." segment
      // makes assetPath throw, and the outer catch turns that into a code 500 reply.
      if (session.getUri().endsWith(".js") || session.getUri().endsWith(".png")) {
        return NanoHTTPD.newChunkedResponse(Response.Status.OK, "text/html",
            mContext.getAssets().open(assetPath(session.getUri())));
      } else if (session.getUri().equals("/upload")) {
        Method method = session.getMethod();
        Map<String, String> files = new HashMap<String, String>();
        if (Method.POST.equals(method) || Method.PUT.equals(method)) {
          try {
            // parseBody fills files with the temporary path of each uploaded part, keyed by form
            // field name. The field's parameter value holds the client's file name.
            session.parseBody(files);
          } catch (IOException ioe) {
            resultMap.put(KEY_CODE, CODE_ERROR);
            resultMap.put(KEY_MSG, ioe.getMessage());
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
                JSON.toJSONString(resultMap));
          } catch (ResponseException re) {
            resultMap.put(KEY_CODE, CODE_ERROR);
            resultMap.put(KEY_MSG, re.getMessage());
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
                JSON.toJSONString(resultMap));
          }
        }
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
          String key = e.getKey();
          // Only the first parameter whose name contains music_files is handled, because the
          // branch returns. If the body was not parsed (not POST or PUT), files.get returns null,
          // and the exception from new File(null) is reported by the outer catch.
          if (key.contains("music_files")) {
            String tempFilePath = files.get(key);
            // Only the last path component of the client name is kept, so "a/b/song.mp3" becomes
            // "song.mp3".
            String musicName = baseFileName(e.getValue().get(0));
            String newFileName =
                Storage.saveMusic(new File(tempFilePath), musicName);
            Music music = new Music();
            music.setName(newFileName);
            music.setSize(FileUtil.getFileSize(Storage.DIRECTORY_DATA_MUSIC + "/" + newFileName));
            music.setDuration(
                Storage.getMusicFileDuration(Storage.DIRECTORY_DATA_MUSIC + "/" + newFileName));
            music.setCreateTime(System.currentTimeMillis());
            long musicId =
                RepositoryFactory.createMusicRepository().insertOrReplace(music);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("musicId", musicId);
            data.put("duration", music.getDuration());
            resultMap.put(KEY_DATA, data);
            // The id returned by insertOrReplace is set on the entity before posting, so event
            // subscribers see the stored row's id.
            music.setMusicId(musicId);
            EventBus.getDefault().post(new MusicDownloadEvent(music, MusicDownloadEvent.STATUS_DOWNLOND_SUCCESS));
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
                JSON.toJSONString(resultMap));
          }
        }
        // With no music_files part, the reply is code 200 with no data.
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
            JSON.toJSONString(resultMap));
      } else if (session.getUri().equals("/list")) {
        List<Music> musicList = RepositoryFactory.createMusicRepository().loadAllAvailable();
        resultMap.put(KEY_DATA, musicList);
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
            JSON.toJSONString(resultMap));
      } else if (session.getUri().equals("/deleteBatch")) {
        // The body is parsed so the form field music_ids becomes available through getParameters.
        // If that field is absent, get returns null, and the resulting exception becomes a code
        // 500 reply.
        session.parseBody(new HashMap<String, String>());
        String musicIds = session.getParameters().get("music_ids").get(0);
        if (!StringUtils.isEmpty(musicIds)) {
          // Ids are separated by "|", as in "3|7|12". An id that is not a number throws, which
          // ends the loop; ids before it stay processed, and the reply is code 500.
          String[] musicIdArray = musicIds.split("\\|");
          for (String musicId : musicIdArray) {
            Music music = RepositoryFactory.createMusicRepository().get(Long.valueOf(musicId));
            if (music != null) {
              // A song whose path lies outside the app's music directory only gets status 0 and is
              // kept. Any other song has its file in the music directory deleted and its row
              // removed.
              if (!StringUtils.isEmpty(music.getPath()) && !music.getPath()
                  .startsWith(Storage.DIRECTORY_DATA_MUSIC)) {
                music.setStatus(0);
                RepositoryFactory.createMusicRepository().insertOrReplace(music);
              } else {
                File musicFile = new File(Storage.DIRECTORY_DATA_MUSIC, music.getName());
                musicFile.delete();
                RepositoryFactory.createMusicRepository().deleteByKey(music.getMusicId());
              }
              EventBus.getDefault()
                  .post(new MusicDownloadEvent(music, MusicDownloadEvent.STATUS_DELETE_SUCCESS));
            }
          }
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
            JSON.toJSONString(resultMap));
      } else {
        // Any other URI gets the upload page, so the root path opens the web interface.
        return NanoHTTPD.newChunkedResponse(Response.Status.OK, "text/html",
            mContext.getAssets().open("wwwroot/upload.htm"));
      }
    } catch (Exception e) {
      // Any uncaught failure in a branch, such as a missing asset, becomes a JSON reply with code
      // 500 and the exception message.
      resultMap.put(KEY_CODE, CODE_ERROR);
      resultMap.put(KEY_MSG, e.getMessage());
      return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
          JSON.toJSONString(resultMap));
    }
  }

  /**
   * Rejects any URI with a ".." segment. For example, "/js/../x.js" throws, while "/js/app.js"
   * maps to "wwwroot/js/app.js".
   */
  private static String assetPath(String uri) throws FileNotFoundException {
    for (String segment : uri.split("/")) {
      if ("..".equals(segment)) {
        throw new FileNotFoundException(uri);
      }
    }
    return "wwwroot" + uri;
  }

  /**
   * Keeps the last path segment of the client-supplied name and rejects the names "." and "..".
   */
  private static String baseFileName(String name) throws FileNotFoundException {
    String baseName = new File(name).getName();
    if (".".equals(baseName) || "..".equals(baseName)) {
      throw new FileNotFoundException(name);
    }
    return baseName;
  }

  /**
   * Posted after a successful upload or delete. The status field says which of the two happened.
   */
  public static class MusicDownloadEvent {
    public static final int STATUS_DOWNLOND_SUCCESS = 1;
    public static final int STATUS_DELETE_SUCCESS = 2;
    public Music music;
    public int status;

    public MusicDownloadEvent(Music music, int status) {
      this.music = music;
      this.status = status;
    }
  }
}
