package com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage;

import java.util.ArrayList;

/**
 * Body of the languages API answer.
 */
public class LangData {
    private ArrayList<LangItem> data;

    public ArrayList<LangItem> getData() {
        return data;
    }
}
