/*
 * Static helpers used across the app: an emptiness check for strings, a test for an active
 * network, reading an asset file into a string, and building a path inside an "images" folder.
 * None of them keep state.
 */
package com.cyralio.dozimap.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * Both null and "" give true, while " " gives false because it is not empty.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)   context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and false is returned in that case.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // True only when there is an active network and it reports being connected.
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    public static String loadJSONFromAsset(Activity context, String filename) {
        String json = null;
        try {
            Log.e("open file::",filename);
            InputStream is = context.getAssets().open(filename);
            // The buffer is sized from available() and filled with one read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers get null on any IOException and must check for it before parsing.
            return null;
        }
        return json;
    }

    public static File getFile(File mediaFile, String filename) {
        // A mediaFile of /x with filename a.png gives /x/images/a.png.
        File directory = new File(mediaFile, "images");
        if (!directory.exists()) {
            // mkdirs also creates missing parent folders. Only the folder is created here, never
            // the file, which is returned as a path.
            directory.mkdirs();
        }
        return new File(directory, filename);
    }
}
