/*
 * Click listener for one VideoListAdapter row: it reports the list, the row's video and its
 * position to the adapter's listener, then marks that position as selected.
 */
package app.videoplayer;

import android.view.View;

import model.VideoModel;

public class VideoItemClickListener implements View.OnClickListener {

  public final VideoListAdapter adapter;
  public final VideoModel video;
  public final int position;

  public VideoItemClickListener(VideoListAdapter adapter, VideoModel video, int position) {
    this.adapter = adapter;
    this.video = video;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.listener.onVideoSelected(adapter.videos, video, position);
    adapter.selectedIndex = position;
    // A full refresh rebinds both the previously selected row and the new one, so each picks up
    // its background color in onBindViewHolder.
    adapter.notifyDataSetChanged();
  }
}
