/*
 * Reads the folder path and name from the launching intent. onCreate loads that folder's videos on
 * the main thread through ServiceUtils.getFolderVideos and shows them in a one-column grid through
 * VideoListAdapter. The adapter reports picks back to this activity as its VideoSelectListener,
 * and a pick starts ActivityVideoPlayer with the whole list and the chosen index.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.ServiceUtils;
import app.videoplayer.VideoListAdapter;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;

import f.h_2;

import java.util.ArrayList;

import model.VideoModel;

import util.VideoSelectListener;

/**
 * One folder's videos (extras "FolderPath", "FolderName"); a pick plays the list from there.
 */
public class VideoListAct extends h_2 implements VideoSelectListener {
    public ArrayList<VideoModel> videos;
    public VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ((TextView) findViewById(R.id.tvFolderTitle)).setText(getIntent().getStringExtra("FolderName"));
        // A missing "FolderPath" extra passes null, which makes getFolderVideos throw on its
        // equals check.
        videos = ServiceUtils.getFolderVideos(this, getIntent().getStringExtra("FolderPath"));
        // -1: no row is highlighted until one is picked.
        adapter = new VideoListAdapter(this, videos, -1, this);
        RecyclerView recyclerView = findViewById(R.id.rcvFolderVideos);
        // A single column makes the grid a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onVideoSelected(ArrayList<VideoModel> videoList, VideoModel video, int position) {
        Bundle bundle = new Bundle();
        // The list goes inside a Bundle that travels as the "Bundle" extra, so the player must
        // read it back through that same nesting.
        bundle.putSerializable("videos", videoList);
        startActivity(new Intent(this, ActivityVideoPlayer.class).putExtra("position", position).putExtra("Bundle", bundle));
    }

    @Override
    public void onVideoLongClick(ArrayList<VideoModel> videoList, VideoModel video, int position) {
    }
}
