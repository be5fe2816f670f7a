/*
 * Binds a list of Tagitems to tag_item rows, painting each tag's name in colorAccent or black from
 * its selected flag, and reports taps through SetOnItemClickListener with the row's position. The
 * adapter never changes a selected flag itself. For the highlight to move, whoever handles the tap
 * updates the Tagitems and calls refreshData, which swaps in the list and rebinds every row.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Models.Tagitems;

import java.util.ArrayList;

/**
 * The language tag row; the selected tag shows in colorAccent.
 */
public class LanguageCategoryAdapter extends RecyclerView.Adapter<LanguageCategoryAdapter.MyViewHolder> {

    private ArrayList<Tagitems> tagitems;
    private Context context;
    private SetOnItemClickListener onItemClickListener;

    public interface SetOnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public LanguageCategoryAdapter(ArrayList<Tagitems> tagitems, Context context) {
        this.tagitems = tagitems;
        this.context = context;
    }

    /**
     * Can be set at any time, because the click handler reads the field when the tap happens; a
     * tap with no listener does nothing.
     */
    public void setOnItemClickListener(SetOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refreshData(ArrayList<Tagitems> tagitems) {
        this.tagitems = tagitems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while the colour lookup in onBindViewHolder uses the
        // context given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Tagitems tagitem = tagitems.get(position);
        holder.txtTag.setText(tagitem.getmTagName());
        holder.txtTag.setTextColor(ContextCompat.getColor(context, tagitem.isSelected() ? R.color.colorAccent : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagitems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTag;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTag = itemView.findViewById(R.id.txtTag);
        }
    }
}
