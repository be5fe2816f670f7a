/*
 * Fetches one page of videos through the Retrofit ApiInterface and hands the parsed list to an
 * OnGetVideo listener. A single shared instance holds the last query: setListener stores the query
 * fields and sends the request, and start can be called again to resend the stored query. Results
 * arrive asynchronously in the Retrofit callbacks.
 */
package com.cyralio.dozimap.watchvideoearnmoney.splah;

import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.VideoListModel;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.ApiClient;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiGetVideos {
    public OnGetVideo callback;
    /**
     * Created lazily by getInstance; every caller shares the query fields, so each setListener
     * call overwrites the previous query.
     */
    static ApiGetVideos instance;
    private int category, page;
    private String type, search, language_id;

    public static ApiGetVideos getInstance() {
        if (instance == null) {
            instance = new ApiGetVideos();
        }
        return instance;
    }

    /**
     * Stores the query and sends it at once. Each response reaches the listener that asked for it.
     */
    public void setListener(OnGetVideo callback, int category, String type, String search, int page, String language_id) {
        this.callback = callback;
        this.category = category;
        this.type = type;
        this.search = search;
        this.page = page;
        this.language_id = language_id;
        start();
    }

    public void start() {
        // Copying the callback into a final local keeps a later setListener call from redirecting
        // the reply to this request.
        final OnGetVideo listener = this.callback;
        ApiClient.getClient().create(ApiInterface.class).getVideos("YOUR_API_KEY", "YOUR_APP_PACKAGE", category, page, search, type, language_id).enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {
                // Retrofit gives a null body for unsuccessful HTTP codes, so the listener receives
                // null then as well; exceptions thrown by the listener are caught and printed.
                try {
                    listener.onGetVideoList(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                // On network failure the listener gets null, as for a response without a body.
                t.printStackTrace();
                listener.onGetVideoList(null);
            }
        });


    }
}
