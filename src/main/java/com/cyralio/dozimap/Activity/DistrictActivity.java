/*
 * Builds the district list for one state. It reads the state's name from the "district" extra and
 * uses it as the title, then parses states.json through StateActivity.loadStates. It copies the
 * districts of the matching state into District rows and shows them in a vertical RecyclerView
 * through DistrictAdapter.
 */
package com.cyralio.dozimap.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.Adapter.DistrictAdapter;
import com.cyralio.dozimap.Model.District;
import com.cyralio.dozimap.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the districts of the state named in the "district" extra.
 */
public class DistrictActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<District> districtList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recycler_view);

        String stateName = getIntent().getStringExtra("district");
        setTitle(stateName);
        JSONArray states = StateActivity.loadStates(this);
        for (int i = 0; i < states.length(); i++) {
            JSONObject state = states.optJSONObject(i);
            // Matching is by exact name, and the loop does not stop at the first hit, so every
            // state with this name adds its districts. An unknown name such as "Atlantis" leaves
            // the list empty.
            if (state.optString("name").equals(stateName)) {
                JSONArray districts = state.optJSONArray("districts");
                for (int j = 0; j < districts.length(); j++) {
                    JSONObject district = districts.optJSONObject(j);
                    districtList.add(new District(district.optString("name"), district.optString("code")));
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DistrictAdapter(this, districtList));
    }
}
