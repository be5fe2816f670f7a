/*
 * Shows a paged, filterable list of videos for the category named in the launching Intent.
 * onCreate builds a horizontal language strip from the app controller's languages, a one-column
 * video list, and asks ApiGetVideos for page 1 with this activity as listener. Results arrive in
 * onGetVideoList, which appends to dataItems and decides whether another page exists. A language
 * chip, the latest/popular/random buttons and pull-to-refresh each reset page to 1, clear the list
 * and reload, and they are ignored while the loader layout is visible, so that layout serves as
 * the in-flight guard. Tapping a video hands the list and the position over through static fields,
 * then opens the player behind an interstitial ad.
 */
package com.cyralio.dozimap.watchvideoearnmoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Adapter.LanguageCategoryAdapter;
import com.cyralio.dozimap.watchvideoearnmoney.Adapter.VideoListAdapter;
import com.cyralio.dozimap.watchvideoearnmoney.Models.Tagitems;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.ModelVideo;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.VideoListModel;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.AdsUtils;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.Utility;
import com.cyralio.dozimap.watchvideoearnmoney.splah.ApiGetVideos;
import com.cyralio.dozimap.watchvideoearnmoney.splah.OnGetVideo;

import java.util.ArrayList;

public class WatchVideoListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnGetVideo {
    VideoListAdapter adapter;
    ArrayList<ModelVideo> dataItems;
    String default_lang, default_type;
    /**
     * Static, so the index chosen in the click handler stays reachable without an Intent extra; it
     * is always set together with Utility.dataItems.
     */
    public static int SelectedVideo = 0;
    LinearLayout loaderLayout;
    RecyclerView rcvList;
    SwipeRefreshLayout refreshLayout;
    RecyclerView trendingTags;
    TextView txtLatest;
    TextView txtMessage;
    TextView txtPopular;
    TextView txtRandom;
    ImageView imgBack;

    /**
     * Set only by onGetVideoList from the size of the last response; the adapter's Load hook reads
     * it to decide whether to fetch another page.
     */
    public boolean isLastPage = false;
    /**
     * The three sort flags mark which of latest, popular or random is active; onViewClicked keeps
     * exactly one of them true, and latest starts true to match default_type.
     */
    public boolean isPopular = false;
    public boolean isRandom = false;
    public boolean islatest = true;
    /**
     * Language id applied by the last chip tap, compared against the tapped chip so that picking
     * the same language again does not reload.
     */
    String last_lang;
    /**
     * 1-based page number sent with every request; Load increments it, and every filter change or
     * refresh sets it back to 1.
     */
    public int page;
    int categoryId;
    String categoryName;
    TextView tvToolBarName;
    ArrayList<Tagitems> tagitems;
    LanguageCategoryAdapter languageCategoryAdapter;

    /**
     * Starts on page 1 with an empty list, sort type "latest" and an empty language string, which
     * means no language filter is sent.
     */
    public WatchVideoListActivity() {
        this.page = 1;
        this.dataItems = new ArrayList<>();
        this.default_lang = "";
        this.default_type = "latest";
        this.last_lang = "";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestFeature must come before setContentView below, otherwise the window rejects it at
        // run time.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Fade(Fade.OUT));
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        setContentView(R.layout.activity_watch_video_list);

        // categoryId falls back to 0 when the extra is missing; it is sent unchanged with every
        // page request.
        categoryId = getIntent().getIntExtra("CategoryId", 0);
        categoryName = getIntent().getStringExtra("CategoryName");
        tvToolBarName = findViewById(R.id.tvToolBarName);
        tvToolBarName.setText(categoryName);
        tagitems = new ArrayList<>();
        loaderLayout = findViewById(R.id.loader_layout);
        rcvList = findViewById(R.id.rcvList);
        refreshLayout = findViewById(R.id.refresh_layout);
        trendingTags = findViewById(R.id.trending_tags);
        txtLatest = findViewById(R.id.txtLatest);
        txtMessage = findViewById(R.id.txtMessage);
        txtPopular = findViewById(R.id.txtPopular);
        txtRandom = findViewById(R.id.txtRandom);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> onBackPressed());
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.colorPrimaryDark));
        refreshLayout.setOnRefreshListener(this);
        // setAdapter must run before the first load, because the refresh, chip and button handlers
        // all call adapter.notifyDataSetChanged and onGetVideoList reuses the existing adapter.
        setLanguage();
        setLayoutManager();
        setAdapter();
        getVideoList(this.default_type);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once, and the loader layout shows progress instead.
        // When offline, or while a load is showing, the current list is kept and nothing is
        // requested.
        refreshLayout.setRefreshing(false);
        if (isNetworkAvailable(this) && loaderLayout.getVisibility() != View.VISIBLE) {
            this.page = 1;
            this.dataItems.clear();
            this.adapter.notifyDataSetChanged();
            getVideoList(this.default_type);
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Static and null-tolerant: a null context yields false instead of failing on
     * getSystemService.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void setLanguage() {
        if (tagitems != null && tagitems.size() > 0) {
            tagitems.clear();
        }
        // One chip per language held by the app controller, in its order, with only the first one
        // marked selected.
        for (int i = 0; i < MainAppController.getInstance().getLanguages().size(); i++) {
            Tagitems tagItem = new Tagitems();
            tagItem.setSelected(i == 0);
            tagItem.setmTagId(MainAppController.getInstance().getLanguages().get(i).getId());
            tagItem.setmTagName(MainAppController.getInstance().getLanguages().get(i).getName());
            tagitems.add(tagItem);
        }
        Log.d("tag", "size :: " + tagitems.size());
        this.languageCategoryAdapter = new LanguageCategoryAdapter(this.tagitems, this);
        trendingTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        trendingTags.setAdapter(this.languageCategoryAdapter);
        setAdapterClick();
    }

    public void setAdapterClick() {
        this.languageCategoryAdapter.setOnItemClickListener(new LanguageCategoryAdapter.SetOnItemClickListener() {
            public void OnItemClick(View view, int position) {
                // Reloads only when no load is showing, when the tap is not on position 0 while no
                // language filter is active, and when the tapped id differs from last_lang; for
                // example, with last_lang "3", tapping the chip with id 3 does nothing.
                if ((WatchVideoListActivity.this.loaderLayout == null || WatchVideoListActivity.this.loaderLayout.getVisibility() != View.VISIBLE) && ((!WatchVideoListActivity.this.default_lang.equals("") || position != 0) && !WatchVideoListActivity.this.last_lang.equals(String.valueOf(WatchVideoListActivity.this.tagitems.get(position).getmTagId())))) {
                    // Moves the selection to the tapped chip alone, then pushes the updated list
                    // to the strip's adapter.
                    for (int j = 0; j < WatchVideoListActivity.this.tagitems.size(); j++) {
                        if (j == position) {
                            WatchVideoListActivity.this.tagitems.get(j).setSelected(true);
                        } else {
                            WatchVideoListActivity.this.tagitems.get(j).setSelected(false);
                        }
                    }
                    WatchVideoListActivity.this.languageCategoryAdapter.refreshData(WatchVideoListActivity.this.tagitems);
                    // Id 0 is mapped to an empty string, so the request is then sent without a
                    // language filter.
                    if (WatchVideoListActivity.this.tagitems.get(position).getmTagId() == 0) {
                        WatchVideoListActivity.this.default_lang = "";
                    } else {
                        WatchVideoListActivity.this.default_lang = String.valueOf(WatchVideoListActivity.this.tagitems.get(position).getmTagId());
                    }
                    WatchVideoListActivity.this.last_lang = WatchVideoListActivity.this.default_lang;
                    // The old results belong to the previous language, so paging restarts and the
                    // list is emptied before the new request.
                    WatchVideoListActivity.this.page = 1;
                    WatchVideoListActivity.this.dataItems.clear();
                    WatchVideoListActivity.this.adapter.notifyDataSetChanged();
                    WatchVideoListActivity.this.getVideoList(WatchVideoListActivity.this.default_type);
                }
            }
        });
    }

    /**
     * Making the loader visible before the request also blocks the chip, button and refresh
     * handlers until onGetVideoList hides it again; when offline, nothing is requested and the
     * alert is shown instead.
     */
    public void getVideoList(String type) {
        if (isInternetOn()) {
            txtMessage.setVisibility(View.GONE);
            loaderLayout.setVisibility(View.VISIBLE);
            // Sends the current page and default_lang along with the sort type; the response comes
            // back through onGetVideoList.
            ApiGetVideos.getInstance().setListener(WatchVideoListActivity.this, categoryId, type, "", page, default_lang);
            return;
        }
        showNetworkAlert();
    }

    public boolean isInternetOn() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The OK button closes this activity, because without a connection the list cannot load. A
     * dialog built once the window is gone can throw, and that exception is only logged.
     */
    public void showNetworkAlert() {
        try {
            new AlertDialog.Builder(this).setMessage(R.string.check_internet).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    WatchVideoListActivity.this.finish();
                    dialog.dismiss();
                }
            }).show();
        } catch (Exception e) {
            Log.d("BadTokenException:::", e.getMessage() + "");
        }
    }

    /**
     * Creates the adapter once and binds it to rcvList; any later call only refreshes the existing
     * adapter. The click listener is registered again on each call.
     */
    public void setAdapter() {
        if (this.adapter == null) {
            this.adapter = new VideoListAdapter(this.dataItems, WatchVideoListActivity.this){
                // Called by the adapter to get more items: it fetches the next page unless the
                // last response ended the list, and shows the toast only when past page 1, so a
                // short first page stays quiet.
                public void Load() {
                    Log.d("tag", "isLastpage : " + WatchVideoListActivity.this.isLastPage);
                    if (!WatchVideoListActivity.this.isLastPage) {
                        WatchVideoListActivity.this.page++;
                        WatchVideoListActivity.this.getVideoList(WatchVideoListActivity.this.default_type);
                    } else if (WatchVideoListActivity.this.page > 1) {
                        WatchVideoListActivity.this.showToast("No More Videos !!");
                    }
                }
            };
            rcvList.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
        this.adapter.setOnItemClickListener(new VideoListAdapter.OnItemClicked() {
            public void onClick(int position) {
                // Shares this same list object through a static field, together with
                // SelectedVideo, so the player can read the tapped position without Intent extras.
                Utility.dataItems = WatchVideoListActivity.this.dataItems;
                SelectedVideo = position;
                ProgressDialog dialog = new ProgressDialog(WatchVideoListActivity.this, R.style.AppCompatAlertDialogStyle);
                dialog.setMessage("Loading Advertisement....");
                // AdsUtils receives the player Intent and the progress dialog; the slide
                // transition is applied right after that call returns.
                AdsUtils.showInterstitialAd(WatchVideoListActivity.this, new Intent(WatchVideoListActivity.this, FilpVideoActivity.class), dialog);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void setLayoutManager() {
        // A single-span grid behaves like a plain vertical list, and every row keeps the same
        // span.
        rcvList.setHasFixedSize(true);
        rcvList.setDrawingCacheEnabled(true);
        rcvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rcvList.setLayoutManager(new GridLayoutManager(this, 1));
    }

    /**
     * Each sort button acts only when no load is showing and its sort is not already active; it
     * then switches the flags, resets paging, clears the list, reloads and highlights its own
     * label in the accent colour.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLatest:
                if (this.loaderLayout == null || this.loaderLayout.getVisibility() != View.VISIBLE) {
                    if (!this.islatest) {
                        this.islatest = true;
                        this.isPopular = false;
                        this.isRandom = false;
                        this.page = 1;
                        this.default_type = "latest";
                        this.dataItems.clear();
                        this.adapter.notifyDataSetChanged();
                        getVideoList(this.default_type);
                        txtLatest.setTextColor(getResources().getColor(R.color.colorAccent));
                        txtPopular.setTextColor(getResources().getColor(R.color.black));
                        txtRandom.setTextColor(getResources().getColor(R.color.black));
                        return;
                    }
                    return;
                }
                return;
            case R.id.btnPopular:
                if (this.loaderLayout == null || this.loaderLayout.getVisibility() != View.VISIBLE) {
                    if (!this.isPopular) {
                        this.isPopular = true;
                        this.islatest = false;
                        this.isRandom = false;
                        this.page = 1;
                        this.default_type = "popular";
                        this.dataItems.clear();
                        this.adapter.notifyDataSetChanged();
                        getVideoList(this.default_type);
                        txtPopular.setTextColor(getResources().getColor(R.color.colorAccent));
                        txtLatest.setTextColor(getResources().getColor(R.color.black));
                        txtRandom.setTextColor(getResources().getColor(R.color.black));
                        return;
                    }
                    return;
                }
                return;
            case R.id.btnRandom:
                if (this.loaderLayout == null || this.loaderLayout.getVisibility() != View.VISIBLE) {
                    if (!this.isRandom) {
                        this.isRandom = true;
                        this.islatest = false;
                        this.isPopular = false;
                        this.page = 1;
                        this.default_type = "random";
                        this.dataItems.clear();
                        this.adapter.notifyDataSetChanged();
                        getVideoList(this.default_type);
                        txtRandom.setTextColor(getResources().getColor(R.color.colorAccent));
                        txtPopular.setTextColor(getResources().getColor(R.color.black));
                        txtLatest.setTextColor(getResources().getColor(R.color.black));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // The finish() call that follows also closes the activity even when the superclass handled
        // the back press in some other way.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onGetVideoList(VideoListModel videoListModel) {
        // Hides the loader first, which releases the busy guard for the filter and refresh
        // handlers.
        if (this.loaderLayout != null && this.loaderLayout.getVisibility() == View.VISIBLE) {
            this.loaderLayout.setVisibility(View.GONE);
        }
        // Items are appended, so a page after page 1 adds to the rows already shown; on page 1 the
        // list was cleared before the request.
        if (videoListModel != null && videoListModel.getData() != null) {
            this.dataItems.addAll(videoListModel.getData());
        }
        // A page holding fewer than 15 items is taken as the end: 15 items leave isLastPage false
        // so Load can ask for page+1, while 9 items, an empty page or a null response set it true.
        if (videoListModel == null || videoListModel.getData() == null || videoListModel.getData().size() <= 0) {
            this.isLastPage = true;
        } else if (videoListModel.getData().size() < 15) {
            this.isLastPage = true;
        } else {
            this.isLastPage = false;
        }
        setAdapter();
        // The empty message is only considered for page 1; a short later page just ends the list
        // and keeps the rows already shown.
        if (this.page != 1) {
            return;
        }
        if (this.dataItems != null && this.dataItems.size() <= 0) {
            this.txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText("No Video Found !!");
        } else if (this.dataItems == null) {
            this.txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText("No Video Found !!");
        }
    }
}
