/*
 * Callback for one fetched page of videos; ApiGetVideos passes null on failure.
 */
package com.cyralio.dozimap.watchvideoearnmoney.splah;

import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.VideoListModel;

public interface OnGetVideo {
    void onGetVideoList(VideoListModel model);
}
