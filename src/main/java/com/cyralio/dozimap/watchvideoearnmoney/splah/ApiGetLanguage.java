package com.cyralio.dozimap.watchvideoearnmoney.splah;

import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangData;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.ApiClient;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance for the whole process, asking for the languages for one listener at a time.
 */
public class ApiGetLanguage {
    public OnGetLanguage callback;
    static ApiGetLanguage instance;

    public static ApiGetLanguage getInstance() {
        if (instance == null) {
            instance = new ApiGetLanguage();
        }
        return instance;
    }

    public void setListener(OnGetLanguage callback) {
        this.callback = callback;
        start();
    }

    public void start() {
        final OnGetLanguage listener = this.callback;
        ApiClient.getClient().create(ApiInterface.class).getLanguages("YOUR_API_KEY", "YOUR_APP_PACKAGE").enqueue(new Callback<LangData>() {
            @Override
            public void onResponse(Call<LangData> call, Response<LangData> response) {
                listener.onGetLanguages(response.body());
            }

            @Override
            public void onFailure(Call<LangData> call, Throwable t) {
                // The listener gets null, so the splash goes on without languages.
                t.printStackTrace();
                listener.onGetLanguages(null);
            }
        });
    }
}
