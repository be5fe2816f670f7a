/*
 * Binds ModelVideo titles to video_item rows and reports taps by position through OnItemClicked.
 * Reaching the end of the list becomes a paging signal that a subclass handles in Load(). The
 * adapter keeps the very list object it was given, so videos the subclass appends to that list
 * show once the adapter is notified.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.ModelVideo;

import java.util.ArrayList;

/**
 * The video rows; binding the last row calls Load(), which asks for the next page.
 */
public abstract class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

    private ArrayList<ModelVideo> dataItems;
    private Context context;
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        void onClick(int position);
    }

    public VideoListAdapter(ArrayList<ModelVideo> dataItems, Context context) {
        this.dataItems = dataItems;
        this.context = context;
    }

    /**
     * Called from inside onBindViewHolder, so it runs during layout on the main thread, and it
     * runs on every bind of the final row rather than once per page.
     */
    public abstract void Load();

    public void setOnItemClickListener(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txtTitle.setText(dataItems.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicked != null) {
                    onItemClicked.onClick(position);
                }
            }
        });
        // With 20 items the call fires when position 19 is bound. An empty list gives size - 1 =
        // -1, which no position equals, so Load never runs for it.
        if (position == dataItems.size() - 1) {
            Load();
        }
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
