/*
 * Maps a schema string to a router path and records whether login is needed.
 */
package com.selmenex.model.bean;

public class SchemaInfo{
    public String schema;
    public String routerPath;
    public boolean isneedlogin;

    public SchemaInfo(String schema, String routerPath, boolean isneedlogin) {
        this.schema = schema;
        this.routerPath = routerPath;
        this.isneedlogin = isneedlogin;
    }
}
