/*
 * Plays the videos of the shared Utility.dataItems list as full pages in a vertical RecyclerView.
 * A PagerSnapHelper settles each swipe on a single page, and the nested adapter binds each page's
 * title and video path. Attach and detach events start and pause each page's VideoView. The list
 * and the opening index come from static fields set by WatchVideoListActivity, so both must be
 * filled before this screen is created.
 */
package com.cyralio.dozimap.watchvideoearnmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.ModelVideo;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.Utility;

/**
 * Plays the list's videos one a page, from the tapped one; a vertical swipe flips to the next or
 * previous video.
 */
public class FilpVideoActivity extends AppCompatActivity {

    RecyclerView rcvVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filp_video);
        rcvVideos = findViewById(R.id.rcvVideos);
        rcvVideos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Without the snap helper the vertical list would scroll freely and stop between videos;
        // with it each fling lands on one item.
        new PagerSnapHelper().attachToRecyclerView(rcvVideos);
        rcvVideos.setAdapter(new VideoPageAdapter());
        // Jumps straight to the tapped index without animating, so the pages before it are not
        // bound on the way.
        rcvVideos.scrollToPosition(WatchVideoListActivity.SelectedVideo);
    }

    class VideoPageAdapter extends RecyclerView.Adapter<VideoPageAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FilpVideoActivity.this).inflate(R.layout.flip_video_item, parent, false);
            return new PageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            ModelVideo video = Utility.dataItems.get(position);
            holder.txtVideoTitle.setText(video.getTitle());
            // Only sets the source; playback starts when the holder is attached. A recycled holder
            // gets the new page's path here before it is attached again.
            holder.videoView.setVideoPath(video.getVideoUrl());
        }

        /**
         * Only the page on screen plays.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull PageHolder holder) {
            holder.videoView.start();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull PageHolder holder) {
            holder.videoView.pause();
        }

        @Override
        public int getItemCount() {
            return Utility.dataItems.size();
        }

        class PageHolder extends RecyclerView.ViewHolder {
            VideoView videoView;
            TextView txtVideoTitle;

            PageHolder(@NonNull View itemView) {
                super(itemView);
                videoView = itemView.findViewById(R.id.videoView);
                txtVideoTitle = itemView.findViewById(R.id.txtVideoTitle);
            }
        }
    }
}
