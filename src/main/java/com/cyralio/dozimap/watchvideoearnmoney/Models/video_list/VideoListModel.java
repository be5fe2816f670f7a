package com.cyralio.dozimap.watchvideoearnmoney.Models.video_list;

import java.util.ArrayList;

/**
 * Body of the videos API answer: one page of videos.
 */
public class VideoListModel {
    private ArrayList<ModelVideo> data;

    public ArrayList<ModelVideo> getData() {
        return data;
    }
}
