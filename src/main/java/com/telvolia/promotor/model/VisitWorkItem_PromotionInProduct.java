/*
 * Serializable record of a product id with an original price, a current price and a remark; prices
 * default to 0.0 and the remark to empty, and the setters store values without comparing or
 * checking the two prices.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class VisitWorkItem_PromotionInProduct implements Serializable {

    private int Product = 0;
    private double OriginalPrice = 0d;
    private double CurrentPrice = 0d;
    private String Remark = "";

    public int getProduct() {
        return Product;
    }

    public void setProduct(int Product) {
        this.Product = Product;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double CurrentPrice) {
        this.CurrentPrice = CurrentPrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

}
