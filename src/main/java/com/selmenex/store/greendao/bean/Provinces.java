/*
 * Plain data holder for one row of the PROVINCES table, pairing a province (code, name, initial
 * letter) with one of its cities (code, name, initial letter). ProvincesDao builds instances with
 * the seven-argument constructor, in column order, when reading a cursor row. It reads them back
 * through the getters when binding an insert or update. Any field may be null.
 */
package com.selmenex.store.greendao.bean;

/**
 * 省市表
 */
public class Provinces {
    /**
     * Boxed Long so a missing value stays null; ProvincesDao binds it only when non-null and the
     * table gives it no primary-key role, so it is not filled in after an insert.
     */
    private Long id;
    private String prov_code;//省代码
    private String prov_name;//省名称
    private String prov_alphabetic;//省首字母
    private String city_code;//城市代码
    private String city_name;//城市名称
    private String city_alphabetic;//城市首字母
    public Provinces(){}
    public Provinces(Long id, String prov_code, String prov_name, String prov_alphabetic, String city_code, String city_name, String city_alphabetic) {
        this.id = id;
        this.prov_code = prov_code;
        this.prov_name = prov_name;
        this.prov_alphabetic = prov_alphabetic;
        this.city_code = city_code;
        this.city_name = city_name;
        this.city_alphabetic = city_alphabetic;
    }

    public String getCity_alphabetic() {
        return this.city_alphabetic;
    }

    public String getCity_code() {
        return this.city_code;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public Long getId() {
        return this.id;
    }

    public String getProv_alphabetic() {
        return this.prov_alphabetic;
    }

    public String getProv_code() {
        return this.prov_code;
    }

    public String getProv_name() {
        return this.prov_name;
    }

    public void setCity_alphabetic(String city_alphabetic) {
        this.city_alphabetic = city_alphabetic;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProv_alphabetic(String prov_alphabetic) {
        this.prov_alphabetic = prov_alphabetic;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public void setProv_name(String prov_name) {
        this.prov_name = prov_name;
    }

}
