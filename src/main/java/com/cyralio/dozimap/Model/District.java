/*
 * Holds a district's name and code, set once in the constructor and read through getters, for
 * example by DistrictAdapter to fill its cards. It is Serializable so it can be put in Intent
 * extras or a Bundle.
 */
package com.cyralio.dozimap.Model;

import java.io.Serializable;

public class District implements Serializable {
    private String districtName;
    private String districtCode;

    public District(String districtName, String districtCode) {
        this.districtName = districtName;
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Gives a debug string such as District{districtName='X', districtCode='1'}.
     */
    @Override
    public String toString() {
        return "District{" +
                "districtName='" + districtName + '\'' +
                ", districtCode='" + districtCode + '\'' +
                '}';
    }
}
