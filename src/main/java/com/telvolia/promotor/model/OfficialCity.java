/*
 * Room entity for a region row, keyed by ID, that points to its parent through SuperID and carries
 * a name and level, so rows can be joined into a hierarchy.
 */
package com.telvolia.promotor.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class OfficialCity implements Serializable {

    private @PrimaryKey int ID;//ID
    private int SuperID;//父级ID
    /**
     * No initializer, so Name is null on a new object, unlike the empty-string defaults in the
     * other models.
     */
    private String Name;//名称
    private int Level;//级别

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSuperID() {
        return SuperID;
    }

    public void setSuperID(int superID) {
        SuperID = superID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }
}
