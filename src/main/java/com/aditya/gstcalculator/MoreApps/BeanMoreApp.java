/*
 * Plain holder for one listed app: name, logo URL, package name and status, plus an id that the
 * constructor leaves null. Fields are public, so callers may use them directly or through the
 * accessors.
 */
package com.aditya.gstcalculator.MoreApps;

public class BeanMoreApp {
    public String Name;
    public String LogoUrl;
    public String App_Package;
    public String id;

    public String getStatus() {
        return status;
    }

    public String status;

    /**
     * Takes the package name in the third position; id is not set here and stays null until setId.
     */
    public BeanMoreApp(String name, String logoUrl, String app_Package,String status) {
        this.LogoUrl = logoUrl;
        this.App_Package = app_Package;
        this.Name =  name;
        this.status=  status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getApp_Package() {
        return App_Package;
    }

    public String getId() {
        return id;
    }

    public void setApp_Package(String App_Package) {
        this.App_Package = App_Package;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


}
