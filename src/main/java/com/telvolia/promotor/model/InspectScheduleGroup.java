/*
 * Holds a named schedule group with an ID, an OrganizeCity number and four time strings. Each
 * field starts as an empty string or zero, so getters never return null unless a setter is given
 * null.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class InspectScheduleGroup implements Serializable {
    private int ID=0;
    private int OrganizeCity=0;
    private String Name="";
    /**
     * The four times are kept as raw text with no format check and no check on their order, so
     * parsing and validating them is left to callers.
     */
    private String OnTime="";
    private String OffTime="";
    private String RestOnTime="";
    private String RestOffTime="";

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getOrganizeCity() {
        return OrganizeCity;
    }

    public void setOrganizeCity(int organizeCity) {
        OrganizeCity = organizeCity;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOnTime() {
        return OnTime;
    }

    public void setOnTime(String onTime) {
        OnTime = onTime;
    }

    public String getOffTime() {
        return OffTime;
    }

    public void setOffTime(String offTime) {
        OffTime = offTime;
    }

    public String getRestOnTime() {
        return RestOnTime;
    }

    public void setRestOnTime(String restOnTime) {
        RestOnTime = restOnTime;
    }

    public String getRestOffTime() {
        return RestOffTime;
    }

    public void setRestOffTime(String restOffTime) {
        RestOffTime = restOffTime;
    }
}
