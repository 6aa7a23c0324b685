/*
 * Room entity for a base product record: names, codes and barcodes, brand, category and grade,
 * packaging and conversion factor, buy and sale prices, factory, shelf life, image key, attachment
 * and freshness-scope lists, owner type and two Y/N flags. It also serves as an expandable-list
 * element by reporting its category name as its group. Some fields are for in-memory use only. The
 * price range and the must-sale and retailer flags are transient, and the @Ignore fields are left
 * out of the Room table.
 */
package com.telvolia.promotor.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telvolia.mcsappframework.adapter.expandablelistview.base.GroupExpandable;
import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品表
 * table comments:基础产品资料
 */
@Entity
public class Product implements Serializable, GroupExpandable {

    /**
     * The Room primary key defaults to 0, so every product whose ID was never set carries the same
     * key value.
     */
    private @PrimaryKey
    int ID = 0; //ID
    private String FullName = ""; // 全称
    private String ShortName = ""; // 简称
    private String PinYinName = ""; // 助记码
    private String Code = ""; // 编码
    private String BarCode = ""; // 条码
    private String BoxBarCode = ""; // 箱码
    private int Brand = 0; // 所属品牌ID
    private String BrandName = ""; // 所属品牌名称
    private String ClassifyName = ""; // 分类名称
    private int Category = 0; // 类别ID
    private String CategoryName = ""; // 类别名称
    private String CategorySortCode = ""; // 类别排序编码
    private int Grade = 0;  // 等级ID
    private String GradeName = ""; // 等级名称
    private String TrafficPackagingName = ""; // 运输包装名称
    private String PackagingName = ""; // 销售包装名称
    /**
     * Starts at 1 rather than 0, so a product with no factor set converts one to one; the setter
     * stores any int as given.
     */
    private int ConvertFactor = 1; // 转换系数
    private String TDPCode = ""; //TDPCode
    /**
     * Prices are float while MinPrice and MaxPrice are double, so assigning a double back into
     * these fields needs a cast and may lose precision.
     */
    private float BuyPrice = 0; //  采购价
    private float SalesPrice = 0; //  销售价
    private String FactoryName = ""; // 厂家名称
    private String FactoryCode = ""; // 厂家编码
    private String Spec = "";//规格

    private String Remark = ""; // 备注

    /**
     * Starts as a fixed GUID string, as Picture.Guid does, so it is non-null unless a caller sets
     * null.
     */
    private String ImageGUID = "00000000-0000-0000-0000-000000000000"; // 产品图片编号
    /**
     * Both lists start empty, and their setters store the caller's list itself rather than a copy.
     */
    private List<Attachment> Atts = new ArrayList<Attachment>();//产品资料附件明细列表

    /**
     * Public and transient: Java serialization skips them, so a product read back from a
     * serialized stream has both at 0 again.
     */
    public transient double MinPrice = 0;//产品售价的最小值
    public transient double MaxPrice = 0; //产品售价的最大值

    /**
     * An int with no unit stated in this class.
     */
    private int Expiry = 0; //保质期
    private List<FreshScope> FreshScopes = new ArrayList<FreshScope>();//产品保鲜范围明细列表
    /**
     * Defaults to 3, which the field comment marks as all owners.
     */
    private int OwnerType = 3; //所有者类型（1：公司 2：商家 3：全部）
    /**
     * Both flags are "Y"/"N" strings defaulting to "N", so checks must compare with equals, not
     * ==.
     */
    private String ElectricFlag = "N"; //Y/N 专供电商
    private String TraceFlag = "N"; //Y/N 无追溯码商品

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public @Ignore
    transient boolean isMustSale = false;//true是必销品，false是主推品
    public @Ignore
    transient boolean isRetailer = false;//true是专供零售商

    private @Ignore
    int MinInventoryQty = 0; // 最小库存数量
    private @Ignore
    int Quantity = 0; // 本次传输的数据条数

    /**
     * Returns CategoryName, so any grouping done through this interface keys on the name rather
     * than the Category ID or CategorySortCode.
     */
    @Override
    public String getGroupName() {
        return CategoryName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getPinYinName() {
        return PinYinName;
    }

    public void setPinYinName(String pinYinName) {
        PinYinName = pinYinName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBoxBarCode() {
        return BoxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        BoxBarCode = boxBarCode;
    }

    public int getBrand() {
        return Brand;
    }

    public void setBrand(int brand) {
        Brand = brand;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategorySortCode() {
        return CategorySortCode;
    }

    public void setCategorySortCode(String categorySortCode) {
        CategorySortCode = categorySortCode;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getTrafficPackagingName() {
        return TrafficPackagingName;
    }

    public void setTrafficPackagingName(String trafficPackagingName) {
        TrafficPackagingName = trafficPackagingName;
    }

    public String getPackagingName() {
        return PackagingName;
    }

    public void setPackagingName(String packagingName) {
        PackagingName = packagingName;
    }

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
    }

    public String getTDPCode() {
        return TDPCode;
    }

    public void setTDPCode(String TDPCode) {
        this.TDPCode = TDPCode;
    }

    public float getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(float buyPrice) {
        BuyPrice = buyPrice;
    }

    public float getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(float salesPrice) {
        SalesPrice = salesPrice;
    }

    public String getFactoryName() {
        return FactoryName;
    }

    public void setFactoryName(String factoryName) {
        FactoryName = factoryName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getImageGUID() {
        return ImageGUID;
    }

    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    public List<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }

    /**
     * These accessors read the transient price fields, so their values exist only on the in-memory
     * object they were set on.
     */
    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public int getExpiry() {
        return Expiry;
    }

    public void setExpiry(int expiry) {
        Expiry = expiry;
    }

    public List<FreshScope> getFreshScopes() {
        return FreshScopes;
    }

    public void setFreshScopes(List<FreshScope> freshScopes) {
        FreshScopes = freshScopes;
    }

    public int getOwnerType() {
        return OwnerType;
    }

    public void setOwnerType(int ownerType) {
        OwnerType = ownerType;
    }

    public String getElectricFlag() {
        return ElectricFlag;
    }

    public void setElectricFlag(String electricFlag) {
        ElectricFlag = electricFlag;
    }

    public String getTraceFlag() {
        return TraceFlag;
    }

    public void setTraceFlag(String traceFlag) {
        TraceFlag = traceFlag;
    }

    /**
     * isMustSale and isRetailer are public fields, so they can also be changed without these
     * accessors.
     */
    public boolean isMustSale() {
        return isMustSale;
    }

    public void setMustSale(boolean mustSale) {
        isMustSale = mustSale;
    }

    public boolean isRetailer() {
        return isRetailer;
    }

    public void setRetailer(boolean retailer) {
        isRetailer = retailer;
    }

    public int getMinInventoryQty() {
        return MinInventoryQty;
    }

    public void setMinInventoryQty(int minInventoryQty) {
        MinInventoryQty = minInventoryQty;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
