/*
 * RecyclerView adapter that shows each video as a row with a thumbnail and a formatted duration.
 * The row at selectedIndex gets colorPrimary, and every other row gets blackTransParent80.
 * onCreateViewHolder inflates item_video_list into a VideoViewHolder, and onBindViewHolder fills
 * that holder and attaches a VideoItemClickListener for the row. The listener sets selectedIndex
 * and calls notifyDataSetChanged, so every row is rebound with the new highlight.
 */
package app.videoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import imaging.ImageLoader;

import settings.AppSettings;

import util.TimeFormatter;
import util.VideoSelectListener;

import model.VideoModel;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
  public Context context;
  public ArrayList<VideoModel> videos = new ArrayList<>();
  public VideoSelectListener listener;
  /**
   * Each bound position is compared with this value; if it is outside 0 to size minus 1, no row is
   * highlighted.
   */
  public int selectedIndex = 0;

  public VideoListAdapter(Context context, ArrayList<VideoModel> videos, int selectedIndex,VideoSelectListener listener) {
    this.context = context;
    this.videos = videos;
    this.listener = listener;
    this.selectedIndex = selectedIndex;
    new AppSettings(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // With attachToRoot false, the parent only supplies layout params, because RecyclerView adds
    // the row itself.
    return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list,parent,false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
    VideoViewHolder videoViewHolder = (VideoViewHolder)holder;
    final VideoModel video = videos.get(position);

    // Both branches set a color because a recycled holder otherwise keeps the background from the
    // row it showed before.
    if (selectedIndex==position) videoViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
    else videoViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.blackTransParent80));


    ImageLoader.with(context).load(video.thumbPath)
            .placeholder(R.drawable.place_holder_video).applyDefaults().into(videoViewHolder.thumbnail);

    // The duration is parsed from a string, and Long.parseLong throws NumberFormatException if it
    // is not a plain decimal number, which aborts this bind.
    videoViewHolder.durationText.setText(TimeFormatter.formatDuration(Long.parseLong(video.duration)));
    // A new listener is created on each bind so that it captures the position this holder is
    // showing now.
    videoViewHolder.container.setOnClickListener(new VideoItemClickListener(this,video,position));
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  public class VideoViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView durationText;
    public ImageView thumbnail;


    public VideoViewHolder(View itemView) {
      super(itemView);
      container = (RelativeLayout)itemView.findViewById(R.id.rlMain);
      thumbnail =(ImageView)itemView.findViewById(R.id.ivVideoThumb);
      durationText = (TextView)itemView.findViewById(R.id.tvVideoDuration);
    }
  }

}
