/*
 * Builds a BaseModel by reflection from a fully qualified class name, so a caller can choose the
 * model class at run time.
 */
package com.selmenex.loancommon.mvpdemo;

public class DataModel {
    public static BaseModel createModel(String modelClassName) {
        BaseModel model = null;
        try {
            Class<? extends BaseModel> modelClazz = (Class<? extends BaseModel>) Class.forName(modelClassName);
            // Needs an accessible no-argument constructor; any failure is printed and the method
            // returns null.
            model = modelClazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
