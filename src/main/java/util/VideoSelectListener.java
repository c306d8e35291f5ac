package util;

import java.util.ArrayList;

import model.VideoModel;

/**
 * Told when a row of a video list is picked.
 */
public interface VideoSelectListener {
    void onVideoSelected(ArrayList<VideoModel> videoList, VideoModel video, int position);

    void onVideoLongClick(ArrayList<VideoModel> videoList, VideoModel video, int position);
}
