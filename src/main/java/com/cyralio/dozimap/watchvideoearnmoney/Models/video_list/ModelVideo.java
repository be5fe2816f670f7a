/*
 * Holds one video's title and the path the player loads, as Gson fills them.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Models.video_list;

import com.google.gson.annotations.SerializedName;

/**
 * One video of the list.
 */
public class ModelVideo {
    private String title;
    /**
     * Maps the JSON key video_url onto this field.
     */
    @SerializedName("video_url")
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
