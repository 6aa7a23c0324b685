/*
 * Holds a code and name pair with an optional remark. The remark stays empty until it is set.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class InspectItemOption implements Serializable {
    private String Code = "";
    private String Name = "";
    private String Remark = "";

    /**
     * There is no no-argument constructor, so every instance must be created with a code and a
     * name.
     */
    public InspectItemOption(String code ,String name) {
        setCode(code);
        setName(name);
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
