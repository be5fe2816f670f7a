/*
 * Holds a subdistrict's name and code plus a JSONArray of its villages. SubDistrictAdapter shows
 * the name and code and turns the array into strings when the entry is tapped. The array is the
 * only field that can be replaced after construction.
 */
package com.cyralio.dozimap.Model;

import java.io.Serializable;

import org.json.JSONArray;

public class SubDistrict implements Serializable {
    private String subDistrictName;
    private String subDistrictCode;
    private JSONArray villageList;

    /**
     * The array is stored as given, not copied.
     */
    public SubDistrict(String subDistrictName, String subDistrictCode, JSONArray vlgList) {
        this.subDistrictName = subDistrictName;
        this.subDistrictCode = subDistrictCode;
        this.villageList = vlgList;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

    public String getSubDistrictCode() {
        return subDistrictCode;
    }

    public JSONArray getVillageList() {
        return villageList;
    }

    /**
     * The adapter reads the array at tap time, so an array swapped in before a tap is what gets
     * sent.
     */
    public void setVillageList(JSONArray villageList) {
        this.villageList = villageList;
    }

    /**
     * Includes the JSON text of the village array after the name and code.
     */
    @Override
    public String toString() {
        return "SubDistrict{" +
                "subDistrictName='" + subDistrictName + '\'' +
                ", subDistrictCode='" + subDistrictCode + '\'' +
                ", villageList=" + villageList +
                '}';
    }
}
