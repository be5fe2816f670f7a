/*
 * Shows District entries as cards with the district name and code, and on a tap sends the district
 * name on toward SubDistrictActivity. RecyclerView calls onCreateViewHolder to inflate a card and
 * onBindViewHolder to fill it and attach its click listener. getItemCount sets how many positions
 * it asks for. The click path builds an Intent carrying the name and passes it, with a loading
 * dialog, to AdsUtils.showInterstitialAd.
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
import com.cyralio.dozimap.Activity.DistrictActivity;
import com.cyralio.dozimap.Activity.SubDistrictActivity;
import com.cyralio.dozimap.Model.District;
import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.AdsUtils;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.MyViewHolder> {

    private Activity context;
    private List<District> districtList;
    ProgressDialog progressdialog;
    private com.facebook.ads.InterstitialAd interstitialAd;
    ProgressDialog progressDoalog;

    /**
     * Keeps a reference to the caller's list, not a copy, so later edits to that list appear once
     * the adapter is notified.
     */
    public DistrictAdapter(DistrictActivity districtActivity, List<District> districtList) {
        this.context = districtActivity;
        this.districtList = districtList;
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

        // Builds the loading dialog that the click handler passes to the ad helper, with its
        // message already set before any tap.
        progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Ad is loading....");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubDistrictActivity.class);
                // The name goes under the key "sub_district", and the receiving screen has to read
                // that exact string to get it.
                intent.putExtra("sub_district", districtList.get(position).getDistrictName());
                // The intent goes to AdsUtils.showInterstitialAd together with the dialog instead of
                // being started here.
                AdsUtils.showInterstitialAd(context, intent, progressDoalog);
            }
        });

        // Both text views read the same list entry as the click handler, so the card shows the
        // district a tap will open.
        holder.state_txt.setText(districtList.get(position).getDistrictName());
        holder.count_txt.setText(districtList.get(position).getDistrictCode());

    }

    @Override
    public int getItemCount() {
        return districtList.size();
    }

    /**
     * Finds the two text views of country_card once per holder, so each bind only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView state_txt, count_txt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            state_txt = itemView.findViewById(R.id.txt_state_name);
            count_txt = itemView.findViewById(R.id.txt_state_code);
        }
    }
}
