/*
 * Builds the sub-district list for one district name, taken from the "sub_district" extra, which
 * also becomes the title. It parses states.json through StateActivity.loadStates and scans the
 * districts of every state. For each match it turns each sub-district object into a SubDistrict
 * that carries its name, its code and its raw villages array, which later reaches the village
 * screen.
 */
package com.cyralio.dozimap.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.Adapter.SubDistrictAdapter;
import com.cyralio.dozimap.Model.SubDistrict;
import com.cyralio.dozimap.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sub-districts of the district named in the "sub_district" extra, in whichever state
 * holds it.
 */
public class SubDistrictActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<SubDistrict> subDistrictList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recycler_view);

        String districtName = getIntent().getStringExtra("sub_district");
        setTitle(districtName);
        JSONArray states = StateActivity.loadStates(this);
        // No state filter applies here, so a district name that occurs in two states merges both
        // sub-district lists. For "North Goa" the rows are Pernem 05520, Bardez 05521 and Tiswadi
        // 05522.
        for (int i = 0; i < states.length(); i++) {
            JSONArray districts = states.optJSONObject(i).optJSONArray("districts");
            for (int j = 0; j < districts.length(); j++) {
                JSONObject district = districts.optJSONObject(j);
                if (district.optString("name").equals(districtName)) {
                    JSONArray subDistricts = district.optJSONArray("sub_districts");
                    for (int k = 0; k < subDistricts.length(); k++) {
                        JSONObject subDistrict = subDistricts.optJSONObject(k);
                        subDistrictList.add(new SubDistrict(subDistrict.optString("name"),
                                subDistrict.optString("code"), subDistrict.optJSONArray("villages")));
                    }
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SubDistrictAdapter(this, subDistrictList));
    }
}
