/*
 * Declares the two GET calls that Retrofit turns into requests against ApiClient's base address,
 * with each query parameter becoming part of the URL.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangData;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.VideoListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The calls of the video API.
 */
public interface ApiInterface {
    /**
     * Retrofit leaves out any query whose value is null, so a null search or languageId drops that
     * parameter from the URL; page picks the page of results.
     */
    @GET("videos")
    Call<VideoListModel> getVideos(@Query("api_key") String apiKey, @Query("package_name") String packageName,
                                   @Query("category") int category, @Query("page") int page,
                                   @Query("search") String search, @Query("type") String type,
                                   @Query("language_id") String languageId);

    @GET("languages")
    Call<LangData> getLanguages(@Query("api_key") String apiKey, @Query("package_name") String packageName);
}
