/*
 * Holds a tag's id, display name and selected flag as plain mutable fields.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Models;

/**
 * One language tag of the video list's tag row.
 */
public class Tagitems {
    private int mTagId;
    private String mTagName;
    /**
     * Read by LanguageCategoryAdapter to colour the tag; it is false by default, so a new tag
     * shows in black.
     */
    private boolean selected;

    public int getmTagId() {
        return mTagId;
    }

    public void setmTagId(int mTagId) {
        this.mTagId = mTagId;
    }

    public String getmTagName() {
        return mTagName;
    }

    public void setmTagName(String mTagName) {
        this.mTagName = mTagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
