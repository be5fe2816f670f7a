/*
 * Shows plain village names as cards, hiding the second text view because the names have no code.
 * A tap sends the chosen name toward MapActivity. It passes the Intent and a loading dialog to
 * AdsUtils.showInterstitialAd rather than starting the activity itself. RecyclerView inflates
 * cards in onCreateViewHolder and fills them in onBindViewHolder.
 */
package com.cyralio.dozimap.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.cyralio.dozimap.Activity.MapActivity;
import com.cyralio.dozimap.Activity.VillageActivity;
import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.AdsUtils;

import java.util.ArrayList;

public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.MyViewHolder> {

    private Activity context;
    ArrayList<String> Array;
    private ProgressDialog progressDoalog;
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Keeps the caller's ArrayList by reference; its size sets the item count.
     */
    public VillageAdapter(VillageActivity villageActivity, ArrayList<String> array) {
        this.context = villageActivity;
        Array = array;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_card, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Ad is loading....");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The name is read from the list when tapped, using the position captured at bind
                // time.
                String village = Array.get(position);

                Intent intent = new Intent(context, MapActivity.class);
                // The village name is sent under the key "name" for the map screen to read.
                intent.putExtra("name", village);
                // Hands the Intent and dialog to the ad helper instead of starting MapActivity
                // here.
                AdsUtils.showInterstitialAd(context, intent, progressDoalog);

            }
        });

        holder.state_txt.setText(Array.get(position));
        // GONE removes the code view from layout, so the card holds only the name.
        holder.count_txt.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return Array.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView state_txt, count_txt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            state_txt = itemView.findViewById(R.id.txt_state_name);
            count_txt = itemView.findViewById(R.id.txt_state_code);
        }
    }
}
