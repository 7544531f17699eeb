/*
 * Serializable value object holding one car brand's short name, brand code and full spelling,
 * filled either through the three-argument constructor or field by field via setters; CarBrandDao
 * reads and writes it as one row of the CAR_BRAND table.
 */
package com.selmenex.store.greendao.bean;

import java.io.Serializable;

/**
 * 车品牌
 */
public class CarBrand implements Serializable {
    private static final long serialVersionUID = 1L;
    public String brand;//品牌简称
    public String code;// 品牌代码
    public String spell;//品牌全拼
    public CarBrand(){}

    public CarBrand(String brand, String code, String spell) {
        this.brand = brand;
        this.code = code;
        this.spell = spell;
    }


    public String getBrand() {
        return brand;
    }

    public String getCode() {
        return code;
    }

    public String getSpell() {
        return spell;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

}
