/*
 * Reads the media store's external video table through the content resolver. getFolders reads only
 * the DATA column, sorted by path, and groups rows by their directory part, counting videos per
 * folder. getFolderVideos reads every column, sorted by display name, and keeps rows whose
 * directory part equals the given folder path exactly, copying columns into VideoModel through
 * string. loadThumbnail decodes a frame on an AsyncTask, and isServiceRunning matches the
 * running-services list by class name.
 */
package app.video;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.folder.FolderInfo;

import callback.ThumbnailCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.VideoModel;

/**
 * The device's videos from the media store, their thumbnails, and running services.
 */
public class ServiceUtils {

    /**
     * One FolderInfo per folder holding videos, in the order of the videos' paths. A folder's path
     * ends with '/'.
     */
    public static ArrayList<FolderInfo> getFolders(Context context) {
        // LinkedHashMap merges repeated folders while keeping first-seen order, which under the
        // DATA sort is path order.
        LinkedHashMap<String, FolderInfo> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATA);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                // Keeps everything up to and including the last slash: "/sdcard/Movies/a.mp4"
                // gives "/sdcard/Movies/"; a path with no slash gives "", since lastIndexOf
                // returns -1.
                String folderPath = path.substring(0, path.lastIndexOf('/') + 1);
                FolderInfo folder = folders.get(folderPath);
                if (folder == null) {
                    folder = new FolderInfo();
                    folder.path = folderPath;
                    // File ignores the trailing slash, so "/sdcard/Movies/" is named "Movies".
                    folder.name = new File(folderPath).getName();
                    folders.put(folderPath, folder);
                }
                folder.videoCount++;
            }
            cursor.close();
        }
        return new ArrayList<>(folders.values());
    }

    /**
     * The videos directly inside the folder (path with trailing '/'), by display name.
     */
    public static ArrayList<VideoModel> getFolderVideos(Context context, String folderPath) {
        ArrayList<VideoModel> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Video.Media.DISPLAY_NAME);
        if (cursor != null) {
            // Orientation is a column only from Android 10 on; older stores leave it 0.
            int orientationColumn = cursor.getColumnIndex(MediaStore.Video.Media.ORIENTATION);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // An exact match on the directory part, so videos in subfolders of folderPath are
                // skipped; a null folderPath throws NullPointerException here.
                if (path == null || !folderPath.equals(path.substring(0, path.lastIndexOf('/') + 1))) continue;
                VideoModel video = new VideoModel();
                video.videoId = string(cursor, MediaStore.Video.Media._ID);
                video.folderName = string(cursor, MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                video.displayName = string(cursor, MediaStore.Video.Media.DISPLAY_NAME);
                video.size = string(cursor, MediaStore.Video.Media.SIZE);
                video.duration = string(cursor, MediaStore.Video.Media.DURATION);
                video.dateModified = string(cursor, MediaStore.Video.Media.DATE_MODIFIED);
                video.title = string(cursor, MediaStore.Video.Media.TITLE);
                // Both fields hold the same file path from the DATA column.
                video.thumbPath = path;
                video.uri = path;
                video.resolution = string(cursor, MediaStore.Video.Media.RESOLUTION);
                video.orientation = orientationColumn < 0 ? 0 : cursor.getInt(orientationColumn);
                videos.add(video);
            }
            cursor.close();
        }
        return videos;
    }

    /**
     * Reads the named column of the current row; getColumnIndexOrThrow throws
     * IllegalArgumentException when the cursor lacks that column.
     */
    public static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Reads a frame of the video off the main thread and hands it to the callback on the main
     * thread; null when no frame could be read.
     */
    public static void loadThumbnail(final Context context, final Uri uri, final ThumbnailCallback callback) {
        // Each call makes a new AsyncTask; execute runs tasks on AsyncTask's shared serial
        // executor, so several thumbnails load one after another.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    return retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    // An unreadable uri makes setDataSource or the frame read throw; the callback
                    // then gets null instead of a crash.
                    return null;
                } finally {
                    try {
                        // Released in finally so the retriever is freed on both paths; an
                        // exception from release is swallowed so it cannot replace the result.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Runs on the main thread after doInBackground, so the callback may update views.
                callback.onThumbnailLoaded(bitmap);
            }
        }.execute();
    }

    /**
     * Whether a service of this class runs in this app.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On Android 8 and later this list holds only the calling app's own services; the match is
        // by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
