/*
 * Holds a template name and an integer FillMode, defaulting to an empty string and 0. The class is
 * serializable and changed only through its four accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class EventBusRadioButton implements Serializable {
    private String InspectTemplateName = "";
    private int FillMode = 0;//模板类型

    public String getInspectTemplateName() {
        return InspectTemplateName;
    }

    public void setInspectTemplateName(String inspectTemplateName) {
        InspectTemplateName = inspectTemplateName;
    }

    public int getFillMode() {
        return FillMode;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
    }
}
