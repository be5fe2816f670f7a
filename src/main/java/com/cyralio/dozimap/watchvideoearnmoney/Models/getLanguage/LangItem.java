package com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage;

/**
 * One language; id 0 is "All", no language filter.
 */
public class LangItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
