/*
 * Shows State entries as cards with the state name and code, and a tap starts DistrictActivity
 * directly. RecyclerView inflates a card in onCreateViewHolder, then onBindViewHolder fills it and
 * attaches the listener for that position. The chosen state's name is the only data passed to the
 * next screen. The list and title are stored by the constructor.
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
import com.cyralio.dozimap.Activity.StateActivity;
import com.cyralio.dozimap.Model.State;
import com.cyralio.dozimap.R;

import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.MyViewHolder> {

    private Activity context;
    private List<State> stateList;
    String Title;
    private ProgressDialog progressDoalog;
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Stores the caller's list by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public StateAdapter(StateActivity context, List<State> stateList, String Title) {
        this.context = context;
        this.stateList = stateList;
        this.Title = Title;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_card, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Ad is loading....");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DistrictActivity.class);
                // The state's name travels under the key "district", which the next screen must
                // read by that exact string.
                intent.putExtra("district", stateList.get(position).getStateName());
                // Started from the adapter's activity, so pressing back returns to this state
                // list.
                context.startActivity(intent);
            }
        });

        // Name goes in the first text view and code in the second, both from the entry at this
        // position.
        holder.state_txt.setText(stateList.get(position).getStateName());
        holder.count_txt.setText(stateList.get(position).getStateCode());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero, so no cards are drawn.
        return stateList.size();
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
