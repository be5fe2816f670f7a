/*
 * The one list screen that does not read states.json: its rows come straight from the string list
 * in the intent, shown through VillageAdapter.
 */
package com.cyralio.dozimap.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.Adapter.VillageAdapter;
import com.cyralio.dozimap.R;

import java.util.ArrayList;

/**
 * Lists the village names that SubDistrictAdapter sends in the "array" extra.
 */
public class VillageActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recycler_view);

        // The list arrives as an ArrayList extra, for example Chimbel and Goa Velha for Tiswadi,
        // and goes to the adapter as given.
        ArrayList<String> villageList = getIntent().getStringArrayListExtra("array");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VillageAdapter(this, villageList));
    }
}
