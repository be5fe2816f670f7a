/*
 * Shows SubDistrict entries as cards with name and code, and a tap opens VillageActivity with that
 * entry's villages. An Intent can carry an ArrayList<String> but not a JSONArray, so the click
 * handler copies the entry's JSON village array into a string list first. RecyclerView inflates
 * cards in onCreateViewHolder and fills them in onBindViewHolder. getItemCount follows the size of
 * the list passed in.
 */
package com.cyralio.dozimap.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.cyralio.dozimap.Activity.SubDistrictActivity;
import com.cyralio.dozimap.Activity.VillageActivity;
import com.cyralio.dozimap.Model.SubDistrict;
import com.cyralio.dozimap.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SubDistrictAdapter extends RecyclerView.Adapter<SubDistrictAdapter.MyViewHolder> {

    private Activity context;
    private List<SubDistrict> subDistrictList;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private ProgressDialog progressDoalog;


    /**
     * Keeps the caller's list by reference; entries are read again on each bind and each tap.
     */
    public SubDistrictAdapter(SubDistrictActivity subDistrictActivity, List<SubDistrict> subDistrictList) {
        this.context = subDistrictActivity;
        this.subDistrictList = subDistrictList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_card, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int pos) {

        progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Ad is loading....");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt on every tap, so it reflects the village array as it is at
                // that moment.
                ArrayList<String> vlgList = new ArrayList<String>();
                JSONArray arry = subDistrictList.get(pos).getVillageList();
                // Keeps the array's order: ["A","B"] becomes a two-element list "A", "B".
                for (int i = 0; i < arry.length(); i++) {

                    try {
                        // Each element is turned into text, so the number 12 becomes "12" and a
                        // nested object becomes its JSON text. If get throws, that element is
                        // skipped and the loop goes on, so the list can end up shorter than the
                        // array.
                        vlgList.add(arry.get(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Logs the literal text "vlgList", not the list's contents.
                Log.e("main act Array::", "vlgList");

                Intent intent = new Intent(context, VillageActivity.class);
                // The village names go under the key "array", which VillageActivity must read with
                // that same string.
                intent.putStringArrayListExtra("array", vlgList);
                context.startActivity(intent);
            }
        });

        // Name and code come from the same entry the click handler uses.
        holder.state_txt.setText(subDistrictList.get(pos).getSubDistrictName());
        holder.count_txt.setText(subDistrictList.get(pos).getSubDistrictCode());
    }

    @Override
    public int getItemCount() {
        return subDistrictList.size();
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
