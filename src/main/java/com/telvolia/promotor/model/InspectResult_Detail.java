/*
 * Holds one answered row of an inspection: the product and inspect item it belongs to, the entered
 * value with its display name, fill and display settings, a score, the Dim2Key fields, and a
 * must-fill flag. Every field has a non-null default. IsMustFill has no initializer and relies on
 * the int default of zero. InspectResult.isFillComplete reads IsMustFill, FillValue and FillName
 * from these rows to judge whether a form is complete.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class InspectResult_Detail implements Serializable {
    private int Product = 0;
    private String ProductName = "";
    private int InspectItem = 0;
    private String InspectItemName = "";
    /**
     * FillValue and FillName are checked together. A row counts as filled only when both are
     * non-empty, so setting one without the other leaves the row blank for the completeness check.
     */
    private String FillValue = "";
    private String FillName = "";
    private int FillMode = 0;
    private String Unit = "";
    private String SubTitle = "";
    private String ItemGroup = "";
    /**
     * Score is stored as given, and nothing here derives it from FillValue.
     */
    private double Score = 0;
    private String Remark = "";
    private int Dim2KeyID = 0;
    private String Dim2KeyValue = "";
    private String Dim2KeyText = "";
    /**
     * Only 1 makes InspectResult.isFillComplete treat the row as required. The default 0 and any
     * other value make it optional.
     */
    private int IsMustFill;

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getInspectItem() {
        return InspectItem;
    }

    public void setInspectItem(int inspectItem) {
        InspectItem = inspectItem;
    }

    public String getInspectItemName() {
        return InspectItemName;
    }

    public void setInspectItemName(String inspectItemName) {
        InspectItemName = inspectItemName;
    }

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

    public int getFillMode() {
        return FillMode;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getDim2KeyID() {
        return Dim2KeyID;
    }

    public void setDim2KeyID(int dim2KeyID) {
        Dim2KeyID = dim2KeyID;
    }

    public String getDim2KeyValue() {
        return Dim2KeyValue;
    }

    public void setDim2KeyValue(String dim2KeyValue) {
        Dim2KeyValue = dim2KeyValue;
    }

    public String getDim2KeyText() {
        return Dim2KeyText;
    }

    public void setDim2KeyText(String dim2KeyText) {
        Dim2KeyText = dim2KeyText;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
    }
}
