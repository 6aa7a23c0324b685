/*
 * Links one inspection item definition to a template with its sort position, a must-fill flag held
 * as an int, a group code and a remark. Two locally cached fill values hold what the user entered.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 助销/巡检管理--场景项目
 */
public class InspectTemplate_Item implements Serializable {
    private InspectItem Item = new InspectItem(); //助销/巡检管理项目字典
    private int SortID = 0;
    /**
     * Kept as an int rather than a boolean; the accessors pass it through unchanged.
     */
    private int IsMustFill = 0; //是否必填
    private String ItemGroup = "";//项目分组码
    private String Remark = "";


    /**
     * FillValue and FillName are declared below these accessors, which Java allows; their
     * initializers still run at construction, so both read as empty on a new object.
     */
    public String getFillValue() {
        return FillValue;
    }

    public void setFillValue(String fillValue) {
        FillValue = fillValue;
    }

    public String getFillName() {
        return FillName;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    //本地数据缓存
    private String FillValue = "";//填入的文本内容，或者选项ID
    private String FillName = "";//填入的名称

    public InspectItem getItem() {
        return Item;
    }

    public void setItem(InspectItem item) {
        Item = item;
    }

    public int getSortID() {
        return SortID;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
