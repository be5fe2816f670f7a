package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.ModelVideo;

import java.util.ArrayList;

/**
 * Hands the video list from WatchVideoListActivity to FilpVideoActivity.
 */
public class Utility {
    public static ArrayList<ModelVideo> dataItems;
}
