/*
 * Serializable holder for a province, city and county, each with an id and a name. The name
 * getters never return null, while the id getters return the stored value as it is.
 */
package com.selmenex.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    /**
     * A fixed value keeps serialized instances readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 5951276020101568563L;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String provincesId;
    private String provincesName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        // TextUtils.isEmpty treats null and "" alike, so both give "" and callers can show or join
        // names without null checks.
        return TextUtils.isEmpty(cityName) ? "" : cityName;
    }

    public String getCountyId() {
        // Unlike the name getters, this can return null.
        return countyId;
    }

    public String getCountyName() {
        return TextUtils.isEmpty(countyName) ? "" : countyName;
    }

    public String getProvincesId() {
        return provincesId;
    }

    public String getProvincesName() {
        return TextUtils.isEmpty(provincesName) ? "" : provincesName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setProvincesId(String provincesId) {
        this.provincesId = provincesId;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }
}
