/*
 * Wraps the app's private SharedPreferences and a few UI helpers behind static methods. The
 * getters open the "UserData" file through sharedPreferences(), which also stores that handle in
 * the static field _sharedPreferences. editor, editorClear, getLong and putLong then act on
 * whichever file was opened last, so sharedPreferences() must run before them. Stored user values
 * are strings with a default for each key, mostly "0". The other helpers play a sound, check
 * connectivity, show and hide one shared progress dialog, and start click animations.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.MainAppController;

public class PrefMethods {
    /**
     * The activity argument is not used; every member is static, so callers need no instance.
     */
    public PrefMethods(Activity activity) {
    }

    /**
     * Holds only the most recently shown dialog; progressDialogClose dismisses that one, so a
     * second progressDialogShow call replaces the reference kept here.
     */
    static ProgressDialog progressDialog;
    /**
     * Set as a side effect of every sharedPreferences call and null until the first one; the
     * editor, clear and long methods read it directly.
     */
    public static SharedPreferences _sharedPreferences;
//Preference for users data

    public static SharedPreferences sharedPreferences(String prefName) {
        return _sharedPreferences = MainAppController.getContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Writes one string synchronously with commit, so the value is stored when this returns; the
     * returned editor has already been committed.
     */
    public static SharedPreferences.Editor editor(String key, String valueMap) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putString(key, valueMap);
        editor.commit();
        return editor;

    }

    /**
     * Converts density-independent pixels with the display density, without rounding; for example
     * 16 dip on a density-2.0 screen gives 32.0 px.
     */
    public static float dipToPx(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return dipValue * density;
    }

    /**
     * Removes every key from the last opened file, which is not necessarily UserData, and commits
     * at once.
     */
    public static SharedPreferences.Editor editorClear() {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.clear();
        editor.commit();
        return editor;
    }

    public static long getLong(String key, long defValue) {
        return _sharedPreferences.getLong(key, defValue);
    }

    /**
     * Uses apply, so unlike editor() the write reaches storage asynchronously, though getLong sees
     * the new value right away.
     */
    public static void putLong(String key, long value) {
        _sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * Reads any UserData string by key with default "0"; the overload without arguments below
     * reads the "point" key.
     */
    public static String getPoints(String type) {
        return PrefMethods.sharedPreferences("UserData").getString(type, "0");
    }

    public static String getPoints() {
        return PrefMethods.sharedPreferences("UserData").getString("point", "0");
    }

    public static String getSpin() {
        return PrefMethods.sharedPreferences("UserData").getString("spin", "0");
    }

    /**
     * Unlike the other counters, slot defaults to "5" when nothing has been stored.
     */
    public static String getSlot() {
        return PrefMethods.sharedPreferences("UserData").getString("slot", "5");
    }

    public static String getbirthDate() {
        return PrefMethods.sharedPreferences("UserData").getString("birthDate", "0");
    }

    public static String getRateUs() {
        return PrefMethods.sharedPreferences("UserData").getString("rateus", "0");
    }

    public static String getSpinCount() {
        return PrefMethods.sharedPreferences("UserData").getString("spinCount", "0");
    }

    public static String getVideoCount() {
        return PrefMethods.sharedPreferences("UserData").getString("videoCount", "0");
    }

    public static String getNumber() {
        return PrefMethods.sharedPreferences("UserData").getString("mobile", "0");
    }

    /**
     * Email and refCode default to an empty string rather than "0".
     */
    public static String getEmail() {
        return PrefMethods.sharedPreferences("UserData").getString("email", "");
    }

    public static String getRefCode() {
        return PrefMethods.sharedPreferences("UserData").getString("refCode", "");
    }

    public static String getName() {
        return PrefMethods.sharedPreferences("UserData").getString("name", "0");
    }

    /**
     * Returns null when no photo is stored; otherwise the stored text is read again,
     * Base64-decoded and turned into a Bitmap, which BitmapFactory returns as null if the bytes
     * are no valid image.
     */
    public static Bitmap getPhoto() {
        if (PrefMethods.sharedPreferences("UserData").getString("photo", "").equalsIgnoreCase("")) {
            return null;
        } else {
            byte[] decodedString = Base64.decode(PrefMethods.sharedPreferences("UserData").getString("photo", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        }
    }

    public static String getScratch() {
        return PrefMethods.sharedPreferences("UserData").getString("scratch", "0");
    }

    public static String getScratchCount() {
        return PrefMethods.sharedPreferences("UserData").getString("scratchCount", "0");
    }

    public static String getScratchBySpin() {
        return PrefMethods.sharedPreferences("UserData").getString("scratchBySpin", "0");
    }

    public static String getSlotCount() {
        return PrefMethods.sharedPreferences("UserData").getString("slotCount", "0");
    }

    /**
     * Day flags are booleans under keys the caller chooses, committed synchronously to UserData;
     * getDay gives false for unknown or removed keys.
     */
    public static void setDay(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences("UserData").edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getDay(String key) {
        return PrefMethods.sharedPreferences("UserData").getBoolean(key, false);
    }
    public static void removeDay(String key) {
        SharedPreferences.Editor editor = sharedPreferences("UserData").edit();
        editor.remove(key);
        editor.commit();
    }

    public static String getCheckInDate() {
        return PrefMethods.sharedPreferences("UserData").getString("checkInDate", "0");
    }

    public static String getTempPoint() {
        return PrefMethods.sharedPreferences("UserData").getString("tempPoint", "0");
    }

    /**
     * Each call creates its own player for the given raw resource id; the completion listener
     * stops and releases it, so each player is freed only once playback ends.
     */
    public static void musicPlayer(int id) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(MainAppController.getContext(), id);
        mediaPlayer.setLooping(false);
        mediaPlayer.setVolume(100, 100);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }

        });

    }

    /**
     * Returns true as soon as any network reported by the connectivity service is CONNECTED, and
     * false if the service is missing or none is connected.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {
            NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }

        }
        return false;


    }

    /**
     * The dialog can be dismissed neither by back nor by touches outside, so progressDialogClose
     * must be called to remove it; any exception while creating or showing it is printed and
     * swallowed.
     */
    public static void progressDialogShow(Activity context) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions, such as the NullPointerException when no dialog was ever shown, are printed and
     * ignored.
     */
    public static void progressDialogClose() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the bounce_click_continue animation as the resource defines it, without changing its
     * interpolator.
     */
    public static void bounceContinue(View view) {
        Animation animBounce = AnimationUtils.loadAnimation(MainAppController.getContext(), R.anim.bounce_click_continue);
        view.startAnimation(animBounce);
    }

    public static void bounceClick(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(MainAppController.getContext(), R.anim.bounce_click);
        // This interpolator replaces the one from the resource, so it shapes the timing of the
        // bounce_click animation.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

}
