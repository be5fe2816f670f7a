/*
 * Waits for the languages request, stores the result in MainAppController, then opens
 * WatchVideoListActivity and closes itself.
 */
package com.cyralio.dozimap.watchvideoearnmoney.splah;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.MainAppController;
import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangData;
import com.cyralio.dozimap.watchvideoearnmoney.WatchVideoListActivity;

/**
 * Launcher of the video list: loads the languages, then opens the list of all categories.
 */
public class SplashActivity extends AppCompatActivity implements OnGetLanguage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the listener also sends the request, and the answer comes back on the main
        // thread through onGetLanguages.
        ApiGetLanguage.getInstance().setListener(this);
    }

    @Override
    public void onGetLanguages(LangData model) {
        // A failed request gives null, which leaves the stored languages unchanged; on a fresh
        // start that is an empty list.
        if (model != null) {
            MainAppController.getInstance().setLanguages(model.getData());
        }
        Intent intent = new Intent(this, WatchVideoListActivity.class);
        intent.putExtra("CategoryId", 0);
        intent.putExtra("CategoryName", getString(R.string.watch_video));
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }
}
