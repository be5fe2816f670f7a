/*
 * Keeps the running Application in a static field at onCreate, so any code can reach it and its
 * context. It also stores the language list that SplashActivity fills from the languages API.
 */
package com.cyralio.dozimap.watchvideoearnmoney;

import android.app.Application;
import android.content.Context;

import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangItem;

import java.util.ArrayList;

/**
 * The app's Application: holds the languages that the splash loaded for the video list.
 */
public class MainAppController extends Application {
    private static MainAppController instance;
    private ArrayList<LangItem> languages = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MainAppController getInstance() {
        // Null until Application.onCreate has run; getContext throws a NullPointerException before
        // then.
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public ArrayList<LangItem> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<LangItem> languages) {
        this.languages = languages;
    }
}
