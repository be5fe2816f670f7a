/*
 * Shows the top level of the place browser and owns the parsing of states.json that the district
 * and sub-district screens reuse. onCreate turns each state object into a State of name and code
 * and hands the list to StateAdapter together with the screen title. loadStates reads the asset
 * again on every call, so each list screen parses the whole file anew.
 */
package com.cyralio.dozimap.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.Adapter.StateAdapter;
import com.cyralio.dozimap.Model.State;
import com.cyralio.dozimap.R;
import com.cyralio.dozimap.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher of the place browser: lists the states of states.json.
 */
public class StateActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<State> stateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recycler_view);

        JSONArray states = loadStates(this);
        for (int i = 0; i < states.length(); i++) {
            JSONObject state = states.optJSONObject(i);
            // Rows keep the order of states.json: for the test asset, Goa with code 30 and then
            // Sikkim with 11.
            stateList.add(new State(state.optString("name"), state.optString("code")));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StateAdapter(this, stateList, getTitle().toString()));
    }

    /**
     * The states of states.json; an unreadable asset gives an empty array, so the list is empty.
     */
    public static JSONArray loadStates(Activity activity) {
        String json = Utils.loadJSONFromAsset(activity, "states.json");
        if (json == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }
}
