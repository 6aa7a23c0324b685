/*
 * Holds one product line as a Room entity that is also Java-serializable: identity and barcodes,
 * three price tiers with their ranges and level lists, several stock counts, and the quantities
 * sold, given and returned. Every count is kept in smallest units, and ConvertFactor splits it
 * into a box part (count / ConvertFactor) and a loose part (count % ConvertFactor), which the
 * string getters render with TrafficPackagingName and PackagingName. Sale and gift quantities are
 * edited through string setters that parse text and check a combined total against a limit. The
 * limit is stock (InQuantity, or ExpiringQuantity when priceType is 7) or
 * oldQuantity/oldGiftQuantity, and each setter then rebuilds its total through setQuantity or
 * setGiftQuantity. Set ConvertFactor before quantities, because the split uses the factor in force
 * at that moment.
 */
package com.telvolia.promotor.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telvolia.mcsappframework.utils.Tools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class ExpandeablePDTDetail implements Serializable {

    //商品ID
    @PrimaryKey
    private int PDTID = 0;
    //商品名称
    private String PDTName = "";
    /**
     * Plain identifier with no behaviour here. It is only stored and returned by its accessors.
     */
    private int DetailID = 0;
    /**
     * 赠品对应的活动商品ID
     */
    private int giftDetailID = 0;
    //分类ID
    private int Category = 0;
    //分类名称
    private String CategoryName = "";
    //序号
    private String CategorySortCode = "";
    //换算系数
    private int ConvertFactor = 1;
    //单品码
    private String BarCode = "";
    //箱码
    private String BoxBarCode = "";
    //商品编码
    private String Code = "";
    //箱出货价
    private double SalesPrice = 0;
    //批发价
    private double SalesPrice7 = 0;
    //零售价
    private double SalesPrice1 = 0;
    //成本价
    private double CostPrice = 0;
    //最小售价
    private double MinPrice = 0;
    //最大售价
    private double MaxPrice = 0;
    //批发最小售价
    private double MinPrice7 = 0;
    //批发最大售价
    private double MaxPrice7 = 0;
    //零售最小售价
    private double MinPrice1 = 0;
    //零售最大售价
    private double MaxPrice1 = 0;
    //库存
    private int InQuantity;
    //有效期内库存量
    private int ExpiringQuantity = 0;
    //自营库存
    private int VInquantity = 0;
    //自营有效期库存
    private int VEInquantity = 0;
    //促销品库存
    private int SPQuantity = 0;
    //封箱工员库存
    private  int SP2Quantity = 0;
    //封箱工员赠送库存
    private  int SP2GiftQuantity = 0;
    //销售数量（箱）
    private int QUantityT = 0;
    //促销数量
    private int SalesPromotion = 0;
    //销售数量（最小包装）
    private int QUantityP = 0;
    //运输码包装名描述
    private String TrafficPackagingName = "箱";
    //最小包装名描述
    private String PackagingName = "";
    //是否赠品
    @Ignore
    private boolean IsGift = false;
    //LackQuantity 缺货数量
    private int lackQuantity = 0;
    //销售方式
    private int SalesMode;
    //销售数量
    private int Quantity;
    //	赠送数量
    private int GiftQuantity = 0;
    /**
     * Box and loose parts of GiftQuantity. Being transient, they are recomputed from GiftQuantity
     * when the item is read back by Java deserialization. The string getters
     * getGiftQuantityT/P derive their values from GiftQuantity, not from these fields.
     */
    private transient int GiftQuantityT = 0;
    private transient int GiftQuantityP = 0;

    //是否收空瓶
    private boolean isEmptyBack = false;
    //退货数量
    private int VerfiyQuantity = 0;

    /**
     * AdviceNumber is a count in smallest units, rendered by getAdviceNumberStr. oldQuantity and
     * oldGiftQuantity are the caps used by the setModify* setters in place of stock.
     */
    private int AdviceNumber = 0;
    private int oldQuantity = 0;
    private int oldGiftQuantity = 0;
    //扫码列表
    private List<TraceCode> codeLibs = new ArrayList<>();

    //零售级别价
    private int PriceID7 = 0;
    //是否为电子码商品
    private String ElectricFlag = "N";
    //是否需要追溯
    private String TraceFlag = "N";
    @Ignore
    private boolean isCheck = false;//是否勾选

    /**
     * Both flags are public, not persisted by Room, and transient, so a deserialized item always
     * comes back with them false.
     */
    @Ignore
    public transient boolean isMustSale = false;//用于标识必售商品
    @Ignore
    public transient boolean isRetailer = false;  //用于标识商品不在经销商列表中
    //所属方 1=大区 2=零售 3=经销 4=联营及其他
    private int OwnerType = 3;

    /**
     * One tier flag per price: FitMode for the box price, FitMode7 for wholesale and FitMode1 for
     * retail. The class stores them without reading them.
     */
    private int FitMode = 1;
    private int FitMode7 = 1;
    private int FitMode1 = 1;

    //箱价分销等级及对应的价格集合
    private ArrayList<LevelPrice> LevelPricelist = new ArrayList<>();
    //批发价分销等级及对应的价格集合
    private ArrayList<LevelPrice> LevelPricelist7 = new ArrayList<>();

    //零售价分销等级及对应的价格集合
    private ArrayList<LevelPrice> LevelPricelist1 = new ArrayList<>();


    public int getDetailID() {
        return DetailID;
    }

    public void setDetailID(int detailID) {
        DetailID = detailID;
    }

    /**
     * 赠品对应的活动商品ID
     *
     * @return 如果是普通商品，则为0
     */
    public int getGiftDetailID() {
        return giftDetailID;
    }

    /**
     * 赠品对应的活动商品ID
     *
     * @param giftDetailID 如果是普通商品，请填充0
     */
    public void setGiftDetailID(int giftDetailID) {
        this.giftDetailID = giftDetailID;
    }

    /**
     * 商品ID
     *
     * @return
     */
    public int getPDTID() {
        return PDTID;
    }

    /**
     * 商品ID
     *
     * @param value
     */
    public void setPDTID(int value) {
        this.PDTID = value;
    }

    /**
     * 商品名称
     *
     * @return
     */
    public String getPDTName() {
        return PDTName;
    }

    /**
     * 商品名称
     *
     * @param value
     */
    public void setPDTName(String value) {
        this.PDTName = value;
    }

    /**
     * 分类ID
     *
     * @return
     */
    public int getCategory() {
        return Category;
    }

    /**
     * 分类ID
     *
     * @param value
     */
    public void setCategory(int value) {
        this.Category = value;
    }

    /**
     * 分类名称
     *
     * @return
     */
    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * 分类名称
     *
     * @param value
     */
    public void setCategoryName(String value) {
        this.CategoryName = value;
    }

    /**
     * 序号
     *
     * @return
     */
    public String getCategorySortCode() {
        return CategorySortCode;
    }

    /**
     * 序号
     *
     * @param value
     */
    public void setCategorySortCode(String value) {
        this.CategorySortCode = value;
    }

    /**
     * 换算系数
     *
     * @return
     */
    public int getConvertFactor() {
        return ConvertFactor;
    }

    /**
     * 换算系数
     *
     * @param value
     */
    public void setConvertFactor(int value) {
        this.ConvertFactor = value;
    }

    /**
     * 单品码
     *
     * @return
     */
    public String getBarCode() {
        return BarCode;
    }

    /**
     * 单品码
     *
     * @param value
     */
    public void setBarCode(String value) {
        this.BarCode = value;
    }

    /**
     * 箱码
     *
     * @return
     */
    public String getBoxBarCode() {
        return BoxBarCode;
    }

    /**
     * 箱码
     *
     * @param value
     */
    public void setBoxBarCode(String value) {
        this.BoxBarCode = value;
    }

    /**
     * 商品编码
     *
     * @return
     */
    public String getCode() {
        return Code;
    }

    /**
     * 商品编码
     *
     * @param value
     */
    public void setCode(String value) {
        this.Code = value;
    }

    /**
     * 箱出货价
     *
     * @return
     */
    public double getSalesPrice() {
        return SalesPrice;
    }

    /**
     * 箱出货价
     *
     * @param value
     */
    public void setSalesPrice(double value) {
        this.SalesPrice = value;
    }

    /**
     * 批发价
     *
     * @return
     */
    public double getSalesPrice7() {
        return SalesPrice7;
    }

    /**
     * 批发价
     *
     * @param value
     */
    public void setSalesPrice7(double value) {
        this.SalesPrice7 = value;
    }

    /**
     * 零售价
     *
     * @return
     */
    public double getSalesPrice1() {
        return SalesPrice1;
    }

    /**
     * 零售价
     *
     * @param value
     */
    public void setSalesPrice1(double value) {
        this.SalesPrice1 = value;
    }

    /**
     * 成本价
     *
     * @return
     */
    public double getCostPrice() {
        return CostPrice;
    }

    /**
     * 成本价
     *
     * @param value
     */
    public void setCostPrice(double value) {
        this.CostPrice = value;
    }

    /**
     * 最小售价
     *
     * @return
     */
    public double getMinPrice() {
        return MinPrice;
    }

    /**
     * 最小售价
     *
     * @param value
     */
    public void setMinPrice(double value) {
        this.MinPrice = value;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double value) {
        this.MaxPrice = value;
    }

    public double getMinPrice7() {
        return MinPrice7;
    }

    public void setMinPrice7(double value) {
        this.MinPrice7 = value;
    }

    public double getMaxPrice7() {
        return MaxPrice7;
    }

    public void setMaxPrice7(double value) {
        this.MaxPrice7 = value;
    }

    public double getMinPrice1() {
        return MinPrice1;
    }

    public void setMinPrice1(double value) {
        this.MinPrice1 = value;
    }

    public double getMaxPrice1() {
        return MaxPrice1;
    }

    public void setMaxPrice1(double value) {
        this.MaxPrice1 = value;
    }

    /**
     * 数量
     *
     * @return
     */
    public int getQuantity() {
        // Total sale quantity in smallest units. setQuantity keeps QUantityT and QUantityP in step
        // with it.
        return Quantity;
    }

    /**
     * 库存量
     *
     * @return
     */
    public int getInQuantity() {
        return InQuantity;
    }

    /**
     * 库存量
     *
     * @param value
     */
    public void setInQuantity(int value) {
        this.InQuantity = value;
    }

    /**
     * 有效期内库存量
     *
     * @return
     */
    public int getExpiringQuantity() {
        return ExpiringQuantity;
    }

    /**
     * 有效期内库存量
     *
     * @param value
     */
    public void setExpiringQuantity(int value) {
        this.ExpiringQuantity = value;
    }

    /**
     * 自营库存量
     *
     * @return
     */
    public int getVInquantity() {
        return VInquantity;
    }

    /**
     * 自营库存量
     *
     * @param value
     */
    public void setVInquantity(int value) {
        this.VInquantity = value;
    }

    /**
     * 自营有效期库存
     *
     * @return
     */
    public int getVEInquantity() {
        return VEInquantity;
    }

    /**
     * 自营有效期库存
     *
     * @param value
     */
    public void setVEInquantity(int value) {
        this.VEInquantity = value;
    }

    /**
     * 促销品库存
     *
     * @return
     */
    public int getSPQuantity() {
        return SPQuantity;
    }

    /**
     * 促销品库存
     *
     * @param value
     */
    public void setSPQuantity(int value) {
        this.SPQuantity = value;
    }

    public int getSP2Quantity() {
        return SP2Quantity;
    }

    public void setSP2Quantity(int SP2Quantity) {
        this.SP2Quantity = SP2Quantity;
    }

    public int getSP2GiftQuantity() {
        return SP2GiftQuantity;
    }

    public void setSP2GiftQuantity(int SP2GiftQuantity) {
        this.SP2GiftQuantity = SP2GiftQuantity;
    }

    /**
     * 销售数量（箱）
     *
     * @return
     */
    public int getQUantityT() {
        return QUantityT;
    }

    /**
     * 销售数量（箱）
     *
     * @param value
     */
    public void setQUantityT(int value) {
        this.QUantityT = value;
    }

    /**
     * 促销数量
     *
     * @return
     */
    public int getSalesPromotion() {
        return SalesPromotion;
    }

    /**
     * 促销数量
     *
     * @param value
     */
    public void setSalesPromotion(int value) {
        this.SalesPromotion = value;
    }

    /**
     * 销售数量（最小包装）
     *
     * @return
     */
    public int getQUantityP() {
        return QUantityP;
    }

    /**
     * 销售数量（最小包装）
     *
     * @param value
     */
    public void setQUantityP(int value) {
        this.QUantityP = value;
    }

    /**
     * 运输码包装名描述
     *
     * @return
     */
    public String getTrafficPackagingName() {
        return TrafficPackagingName;
    }

    /**
     * 运输码包装名描述
     *
     * @param value
     */
    public void setTrafficPackagingName(String value) {
        this.TrafficPackagingName = value;
    }

    /**
     * 最小包装名描述
     *
     * @return
     */
    public String getPackagingName() {
        return PackagingName;
    }

    /**
     * 最小包装名描述
     *
     * @param value
     */
    public void setPackagingName(String value) {
        this.PackagingName = value;
    }

    /**
     * 是否赠品
     *
     * @return
     */
    public boolean getIsGift() {
        return IsGift;
    }

    /**
     * 是否赠品
     *
     * @param value
     */
    public void setIsGift(boolean value) {
        this.IsGift = value;
    }

    /**
     * 缺货数量
     *
     * @return
     */
    public int getLackQuantity() {
        return lackQuantity;
    }

    /**
     * 缺货数量
     *
     * @param lackQuantity
     */
    public void setLackQuantity(int lackQuantity) {
        this.lackQuantity = lackQuantity;
    }

    /**
     * 销售方式
     *
     * @return
     */
    public int getSalesMode() {
        return SalesMode;
    }

    /**
     * 销售方式
     *
     * @param salesMode
     */
    public void setSalesMode(int salesMode) {
        this.SalesMode = salesMode;
    }

    /**
     * 赠送数量
     *
     * @return
     */
    public int getGiftQuantity() {
        return GiftQuantity;
    }

    /**
     * Sets only the transient box part of the gift and leaves GiftQuantity alone. The string
     * setter setGiftQuantityT(String, ...) later combines this part with GiftQuantityP, but
     * getGiftQuantityT() ignores it and reads GiftQuantity.
     */
    public void setGiftQuantityT(int value) {
        this.GiftQuantityT = value;
    }

    public void setGiftQuantityP(int value) {
        this.GiftQuantityP = value;
    }

    public boolean isEmptyBack() {
        return isEmptyBack;
    }

    public void setEmptyBack(boolean emptyBack) {
        isEmptyBack = emptyBack;
    }

    /**
     * 退货数量
     *
     * @return
     */
    public int getVerfiyQuantity() {
        return VerfiyQuantity;
    }

    /**
     * 退货数量
     *
     * @param value
     */
    public void setVerfiyQuantity(int value) {
        this.VerfiyQuantity = value;
    }

    public int getAdviceNumber() {
        return AdviceNumber;
    }

    public void setAdviceNumber(int adviceNumber) {
        AdviceNumber = adviceNumber;
    }

    public int getOldQuantity() {
        return oldQuantity;
    }

    public void setOldQuantity(int oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public int getOldGiftQuantity() {
        return oldGiftQuantity;
    }

    public void setOldGiftQuantity(int oldGiftQuantity) {
        this.oldGiftQuantity = oldGiftQuantity;
    }

    /**
     * Returns the stored list itself, so adding codes through it changes this item. After
     * setCodeLibs(null) this getter returns null.
     */
    public List<TraceCode> getCodeLibs() {
        return codeLibs;
    }

    public void setCodeLibs(List<TraceCode> codeLibs) {
        this.codeLibs = codeLibs;
    }

    public int getPriceID7() {
        return PriceID7;
    }

    public void setPriceID7(int value) {
        this.PriceID7 = value;
    }

    public String getElectricFlag() {
        return ElectricFlag;
    }

    public void setElectricFlag(String value) {
        this.ElectricFlag = value;
    }

    public String getTraceFlag() {
        return TraceFlag;
    }

    public void setTraceFlag(String value) {
        this.TraceFlag = value;
    }

    public boolean getisCheck() {
        return isCheck;
    }

    public void setisCheck(boolean check) {
        this.isCheck = check;
    }

    /**
     * 所属方 1=大区 2=零售 3=经销 4=联营及其他
     */
    public int getOwnerType() {
        return OwnerType;
    }

    public void setOwnerType(int ownerType) {
        this.OwnerType = ownerType;
    }

    /**
     * 箱价容量分级标识
     *
     * @return
     */
    public int getFitMode() {
        return FitMode;
    }

    /**
     * 箱价容量分级标识
     *
     * @param value
     */
    public void setFitMode(int value) {
        this.FitMode = value;
    }

    /**
     * 批发价容量分级标识
     * 1: 发投现 2：月结 3：返点   4：凭条延销7天
     *
     * @return
     */
    public int getFitMode7() {
        return FitMode7;
    }

    /**
     * 批发价容量分级标识
     * 1: 发投现 2：月结 3：返点   4：凭条延销7天
     *
     * @param value
     */
    public void setFitMode7(int value) {
        this.FitMode7 = value;
    }

    /**
     * 零售价容量分级标识
     * 1: 发投现 2：月结 3：返点   4：凭条延销7天
     *
     * @return
     */
    public int getFitMode1() {
        return FitMode1;
    }

    /**
     * 零售价容量分级标识
     * 1: 发投现 2：月结 3：返点   4：凭条延销7天
     *
     * @param value
     */
    public void setFitMode1(int value) {
        this.FitMode1 = value;
    }


    /**
     * 箱价分销等级及对应的价格集合
     *
     * @return
     */
    public ArrayList<LevelPrice> getLevelPricelist() {
        // Returns the live list that setLevelPrice appends to, not a copy.
        return LevelPricelist;
    }

    /**
     * 箱价分销等级及对应的价格集合
     *
     * @param value
     */
    public void setLevelPricelist(ArrayList<LevelPrice> value) {
        this.LevelPricelist = value;
    }

    /**
     * 批发价分销等级及对应的价格集合
     *
     * @return
     */
    public ArrayList<LevelPrice> getLevelPricelist7() {
        return LevelPricelist7;
    }

    /**
     * 批发价分销等级及对应的价格集合
     *
     * @param value
     */
    public void setLevelPricelist7(ArrayList<LevelPrice> value) {
        this.LevelPricelist7 = value;
    }

    /**
     * 零售价分销等级及对应的价格集合
     *
     * @return
     */

    public ArrayList<LevelPrice> getLevelPricelist1() {
        return LevelPricelist1;
    }

    /**
     * 零售价分销等级及对应的价格集合
     *
     * @param value
     */
    public void setLevelPricelist1(ArrayList<LevelPrice> value) {
        this.LevelPricelist1 = value;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing item. That is why
     * setLevelPrice and setLevelPrice7 can create one with a bare new. Serializing an entry also
     * serializes that enclosing item.
     */
    public class LevelPrice implements Serializable {
        double Price = 0;
        String PriceT = "";


        /**
         * 价格
         *
         * @return
         */
        public double getPrice() {
            return Price;
        }

        ;

        /**
         * 价格
         *
         * @param
         */
        public void setPrice(double price) {
            this.Price = price;
        }

        ;

        /**
         * 价格描述（元/箱/级别名称）
         *
         * @return
         */
        public String getPriceT() {
            return PriceT;
        }

        ;

        /**
         * 价格描述（元/箱/级别名称）
         *
         * @param
         */
        public void setPriceT(String value) {
            this.PriceT = value;
        }

        ;

    }


    /**
     * Rounds the box cost to cents: CostPrice 2.5 with ConvertFactor 12 gives round(3000)/100 =
     * 30.0, producing "30.0元/" plus TrafficPackagingName. The double cast is needed, because long
     * division by 100 would drop the cents.
     */
    public String getStrTCostPrice() {
        return (double) Math.round(CostPrice * 100 * ConvertFactor) / 100 + "元/" + TrafficPackagingName;
    }

    public Spanned getStrSalesPrice() {
        // Builds styled text with the box price first, then the unit price in parentheses inside a
        // blue font tag, each followed by its packaging name. With SalesPrice 2.5 and
        // ConvertFactor 12, the values handed to Tools.getFormatString are 30.0 and 2.5.
        return Html.fromHtml(Tools.getFormatString(Math.round(SalesPrice * 100 * ConvertFactor) / 100.0) + "元/" + TrafficPackagingName
                + "<font " + " color=\"#006FC9\">" +
                "(" + Tools.getFormatString(Math.round(SalesPrice * 100) / 100.0) + "元/" + PackagingName + ")</font>");
    }

    /**
     * Same rounding as getStrTCostPrice, applied to SalesPrice and returned as plain text.
     */
    public String getStrTSalesPrice() {
        return (double) Math.round(SalesPrice * 100 * ConvertFactor) / 100 + "元/" + TrafficPackagingName;
    }

    /**
     * Splits the total into box and loose parts. With ConvertFactor 12, a quantity of 27 gives
     * QUantityT 2 and QUantityP 3. The string setters call this last to normalise an oversized
     * loose part into whole boxes. A ConvertFactor of 0 makes the division throw
     * ArithmeticException.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
        QUantityT = Quantity / ConvertFactor;
        QUantityP = Quantity % ConvertFactor;
    }

    /**
     * Renders Quantity as a box part then a loose part, dropping any part that is not positive.
     * With ConvertFactor 12, 27 gives "2" + TrafficPackagingName + "3" + PackagingName, while 0 or
     * a negative count gives "无". The other "无"-returning formatters below follow the same pattern
     * for their own fields.
     */
    public String getStrQuantity() {
        String strQuantity = "";
        if (Quantity / ConvertFactor > 0)
            strQuantity += Quantity / ConvertFactor + TrafficPackagingName;
        if (Quantity % ConvertFactor > 0)
            strQuantity += Quantity % ConvertFactor + PackagingName;

        return TextUtils.isEmpty(strQuantity) ? "无" : strQuantity;
    }

    /**
     * Same box/loose rendering as getStrQuantity, applied to the returned quantity.
     */
    public String getStrVerfiyQuantity() {
        String strQuantity = "";
        if (VerfiyQuantity / ConvertFactor > 0)
            strQuantity += VerfiyQuantity / ConvertFactor + TrafficPackagingName;
        if (VerfiyQuantity % ConvertFactor > 0)
            strQuantity += VerfiyQuantity % ConvertFactor + PackagingName;

        return TextUtils.isEmpty(strQuantity) ? "无" : strQuantity;
    }

    /**
     * Gift counterpart of setQuantity. It keeps the transient GiftQuantityT/GiftQuantityP in step
     * with GiftQuantity, and readObject calls it again after deserialization.
     */
    public void setGiftQuantity(int giftQuantity) {
        GiftQuantity = giftQuantity;
        GiftQuantityT = GiftQuantity / ConvertFactor;
        GiftQuantityP = GiftQuantity % ConvertFactor;
    }

    /**
     * Renders general stock, InQuantity, which is the default limit in the string setters.
     */
    public String getInventory() {
        String ret = "";
        if (InQuantity / ConvertFactor > 0)
            ret += InQuantity / ConvertFactor + TrafficPackagingName;
        if (InQuantity % ConvertFactor > 0)
            ret += InQuantity % ConvertFactor + PackagingName;

        return TextUtils.isEmpty(ret) ? "无" : ret;
    }

    /**
     * Renders ExpiringQuantity, which becomes the limit when a string setter is called with
     * priceType 7.
     */
    public String getExpiringInventory() {
        String ret = "";
        if (ExpiringQuantity / ConvertFactor > 0)
            ret += ExpiringQuantity / ConvertFactor + TrafficPackagingName;
        if (ExpiringQuantity % ConvertFactor > 0)
            ret += ExpiringQuantity % ConvertFactor + PackagingName;

        return TextUtils.isEmpty(ret) ? "无" : ret;
    }

    public String getvInquantity() {
        String ret = "";
        if (VInquantity / ConvertFactor > 0)
            ret += VInquantity / ConvertFactor + TrafficPackagingName;
        if (VInquantity % ConvertFactor > 0)
            ret += VInquantity % ConvertFactor + PackagingName;
        return TextUtils.isEmpty(ret) ? "无" : ret;
    }

    public String getvEInquantity() {
        String ret = "";
        if (VEInquantity / ConvertFactor > 0)
            ret += VEInquantity / ConvertFactor + TrafficPackagingName;
        if (VEInquantity % ConvertFactor > 0)
            ret += VEInquantity % ConvertFactor + PackagingName;
        return TextUtils.isEmpty(ret) ? "无" : ret;
    }

    /**
     * Unlike the other formatters, these three return an empty string instead of "无" when the
     * count has no positive part, so the caller can leave the field blank.
     */
    public String getSPQuantityStr() {
        StringBuffer ret = new StringBuffer();
        if (SPQuantity / ConvertFactor > 0)
            ret.append(SPQuantity / ConvertFactor + TrafficPackagingName);
        if (SPQuantity % ConvertFactor > 0)
            ret.append(SPQuantity % ConvertFactor + PackagingName);
        return ret.length() == 0 ? "" : ret.toString();
    }

    public String getSP2QuantityStr() {
        StringBuffer ret = new StringBuffer();
        if (SP2Quantity / ConvertFactor > 0)
            ret.append(SP2Quantity / ConvertFactor + TrafficPackagingName);
        if (SP2Quantity % ConvertFactor > 0)
            ret.append(SP2Quantity % ConvertFactor + PackagingName);
        return ret.length() == 0 ? "" : ret.toString();
    }

    public String getSP2GiftQuantityStr() {
        StringBuffer ret = new StringBuffer();
        if (SP2GiftQuantity / ConvertFactor > 0)
            ret.append(SP2GiftQuantity / ConvertFactor + TrafficPackagingName);
        if (SP2GiftQuantity % ConvertFactor > 0)
            ret.append(SP2GiftQuantity % ConvertFactor + PackagingName);
        return ret.length() == 0 ? "" : ret.toString();
    }

    /**
     * Sums the promotional stock and both SP2 counts before splitting. With ConvertFactor 12,
     * counts of 10, 5 and 0 give 15, rendered as 1 box and 3 loose units.
     */
    public String getCheckInventoryStr() {
        int totalSPQuantity = SPQuantity + SP2Quantity + SP2GiftQuantity;
        StringBuffer ret = new StringBuffer();
        if (totalSPQuantity / ConvertFactor > 0)
            ret.append(totalSPQuantity / ConvertFactor + TrafficPackagingName);
        if (totalSPQuantity % ConvertFactor > 0)
            ret.append(totalSPQuantity % ConvertFactor + PackagingName);
        return ret.length() == 0 ? "" : ret.toString();
    }

    /**
     * Returns an empty string unless lackQuantity is positive. Otherwise it returns the label
     * wrapped around the box/loose rendering, e.g. 14 with ConvertFactor 12 gives "   缺货(1" +
     * TrafficPackagingName + "2" + PackagingName + ")".
     */
    public String getlackQuantity() {
        String ret = "";
        if (lackQuantity > 0) {
            ret += "";
            ret += "   缺货(";
            if (lackQuantity / ConvertFactor > 0)
                ret += lackQuantity / ConvertFactor + TrafficPackagingName;
            if (lackQuantity % ConvertFactor > 0)
                ret += lackQuantity % ConvertFactor + PackagingName;
            ret += ")";
        }

        return ret;
    }

    /**
     * Returns a blank string instead of "0", so an input field shows nothing when there is no box
     * or loose part. The gift versions below read GiftQuantity, not the transient split fields.
     */
    public String getQuantityT() {
        return Quantity / ConvertFactor > 0 ? String.valueOf(Quantity / ConvertFactor) : "";
    }

    public String getQuantityP() {
        return Quantity % ConvertFactor > 0 ? String.valueOf(Quantity % ConvertFactor) : "";
    }

    public String getGiftQuantityT() {
        return GiftQuantity / ConvertFactor > 0 ? String.valueOf(GiftQuantity / ConvertFactor) : "";
    }

    public String getGiftQuantityP() {
        return GiftQuantity % ConvertFactor > 0 ? String.valueOf(GiftQuantity % ConvertFactor) : "";
    }


    /**
     * The two-argument overloads pass priceType 1, so they always check against InQuantity.
     */
    public boolean setQuantityT(String QuantityT, boolean ischeck) {
        return setQuantityT(QuantityT, ischeck, 1);
    }

    /**
     * Text that fails to parse, including an empty string, counts as 0, so clearing the field
     * zeroes the box part. With ischeck, the limit covers boxes, loose units, gifts and all three
     * SP counts. Example with ConvertFactor 12, QUantityP 3, GiftQuantity 4 and limit 60: input
     * "5" gives 60 + 3 + 4 = 67 > 60, so the box part is reset to 0, Quantity becomes 3, and false
     * is returned without calling setQuantity.
     */
    public boolean setQuantityT(String QuantityT, boolean ischeck, int priceType) {
        int inQuantity = InQuantity;
        if (priceType == 7)
            inQuantity = ExpiringQuantity;
        int t = 0;
        try {
            t = Integer.parseInt(QuantityT);
        } catch (Exception e) {
        }
        QUantityT = t;
        if (ischeck) {
            if (QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity + SP2Quantity + SP2GiftQuantity > inQuantity) {
                QUantityT = 0;
                Quantity = QUantityP;
                return false;
            }
        }
        // Rebuilds the total, then re-splits it. With ConvertFactor 12, QUantityT 1 and QUantityP
        // 15, the total is 27 and the split is normalised to 2 boxes and 3 loose units.
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }


    /**
     * Rechecks the current box and loose split against the chosen stock, using the same sum as the
     * string setters. On overflow it clears both the sale and the gift quantities, including the
     * transient gift split, and returns false. Quantity itself is not part of the sum; QUantityT
     * and QUantityP are used instead.
     */
    public boolean checkQuantity(int priceType) {
        int inQuantity = InQuantity;
        if (priceType == 7)
            inQuantity = ExpiringQuantity;
        if (QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity + SP2Quantity + SP2GiftQuantity > inQuantity) {
            Quantity = 0;//调赠品时把商品的库存减掉
            GiftQuantity = 0;//防止到数量页面时显示赠品的值
            QUantityT = 0;
            QUantityP = 0;
            GiftQuantityP = 0;
            GiftQuantityT = 0;
            return false;
        }
        return true;
    }

    public boolean setQuantityP(String QuantityP, boolean ischeck) {
        return setQuantityP(QuantityP, ischeck, 1);
    }

    /**
     * Loose-unit counterpart of setQuantityT. An unparsable input counts as 0. On overflow, only
     * the loose part is dropped, so Quantity keeps the box part alone, e.g. QUantityT 2 with
     * ConvertFactor 12 leaves Quantity 24.
     */
    public boolean setQuantityP(String QuantityP, boolean ischeck, int priceType) {
        int inQuantity = InQuantity;
        if (priceType == 7)
            inQuantity = ExpiringQuantity;
        int t = 0;
        try {
            t = Integer.parseInt(QuantityP);
        } catch (Exception e) {
        }
        QUantityP = t;
        if (ischeck) {
            if (QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity + SP2Quantity + SP2GiftQuantity > inQuantity) {
                QUantityP = 0;
                Quantity = QUantityT * ConvertFactor;
                return false;
            }
        }
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }


    public boolean setGiftQuantityT(String GiftQuantityT, boolean ischeck) {
        return setGiftQuantityT(GiftQuantityT, ischeck, 1);
    }

    /**
     * The check adds the sale total Quantity to the new gift box count and the SP counts. On
     * overflow, only GiftQuantityT is zeroed and GiftQuantity is left unchanged. Example with
     * ConvertFactor 12, Quantity 40 and limit 60: input "2" gives 24 + 40 = 64 > 60, so false is
     * returned.
     */
    public boolean setGiftQuantityT(String GiftQuantityT, boolean ischeck, int priceType) {
        int inQuantity = InQuantity;

        if (priceType == 7)
            inQuantity = ExpiringQuantity;

        int t = 0;
        try {
            t = Integer.parseInt(GiftQuantityT);
        } catch (Exception e) {
        }
        if (ischeck) {
            if (t * ConvertFactor + GiftQuantityP + Quantity + SPQuantity + SP2Quantity + SP2GiftQuantity > inQuantity) {
                this.GiftQuantityT = 0;
                return false;
            }

        }
        // The parsed value is stored only after the check passes. setGiftQuantity then re-splits
        // the total, so an oversized loose part rolls over into boxes.
        this.GiftQuantityT = t;
        GiftQuantity = this.GiftQuantityT * ConvertFactor + GiftQuantityP;
        setGiftQuantity(GiftQuantity);
        return true;
    }


    public boolean setGiftQuantityP(String GiftQuantityP, boolean ischeck) {
        return setGiftQuantityP(GiftQuantityP, ischeck, 1);
    }

    /**
     * Loose-unit counterpart of setGiftQuantityT. It relies on the transient GiftQuantityT being
     * current, which setGiftQuantity and readObject ensure.
     */
    public boolean setGiftQuantityP(String GiftQuantityP, boolean ischeck, int priceType) {
        int inQuantity = InQuantity;
        if (priceType == 7)
            inQuantity = ExpiringQuantity;

        int t = 0;
        try {
            t = Integer.parseInt(GiftQuantityP);
        } catch (Exception e) {
        }
        if (ischeck) {
            if (GiftQuantityT * ConvertFactor + t + Quantity + SPQuantity + SP2Quantity + SP2GiftQuantity > inQuantity) {
                this.GiftQuantityP = 0;
                return false;
            }

        }
        this.GiftQuantityP = t;
        GiftQuantity = GiftQuantityT * ConvertFactor + this.GiftQuantityP;
        setGiftQuantity(GiftQuantity);
        return true;
    }

    //箱价分销等级及对应的价格集合
    public void setLevelPrice(double Price, String PriceT) {

        // Entries are deduplicated by exact price via Double.compare. A repeated price keeps its
        // first PriceT, and the new label is ignored.
        for (LevelPrice lp : LevelPricelist) {
            if (Double.compare(lp.getPrice(), Price) == 0)
                return;
        }
        LevelPrice lp = new LevelPrice();
        lp.setPrice(Price);
        lp.setPriceT(PriceT);
        LevelPricelist.add(lp);
    }

    /**
     * The cap is oldQuantity instead of stock, and gifts are left out of the sum. Example with
     * oldQuantity 30, ConvertFactor 12 and QUantityP 0: input "3" gives 36 > 30, so the box part
     * falls back to 30/12 = 2, Quantity becomes 24, and false is returned.
     */
    public boolean setModifyQuantityT(String quantityT) {
        int t = 0;
        try {
            t = Integer.parseInt(quantityT);
        } catch (Exception e) {

        }
        this.QUantityT = t;
        if (this.QUantityT * ConvertFactor + this.QUantityP + this.SPQuantity + this.SP2Quantity + this.SP2GiftQuantity > this.oldQuantity) {
            this.QUantityT = oldQuantity / ConvertFactor;  //重置过大的数量
            this.Quantity = this.QUantityT * ConvertFactor + QUantityP;
            return false;
        }
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }

    /**
     * On overflow, the loose part falls back to oldQuantity % ConvertFactor. With oldQuantity 30,
     * QUantityT 2 and input "8", the sum is 32 > 30, so QUantityP becomes 6 and Quantity becomes
     * 30.
     */
    public boolean setModifyQuantityP(String quantityP) {
        int t = 0;
        try {
            t = Integer.parseInt(quantityP);
        } catch (Exception e) {

        }
        this.QUantityP = t;
        if (this.QUantityT * ConvertFactor + this.QUantityP + this.SPQuantity + this.SP2Quantity + this.SP2GiftQuantity > this.oldQuantity) {
            this.QUantityP = oldQuantity % ConvertFactor;  //重置过大的数量
            this.Quantity = QUantityT * ConvertFactor + this.QUantityP;
            return false;
        }
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }

    /**
     * The cap is oldGiftQuantity. The sum includes the three SP counts but not the sale quantity.
     * On overflow, the gift box part falls back to oldGiftQuantity / ConvertFactor, and
     * GiftQuantity is rebuilt from that value and the current loose part.
     */
    public boolean setModifyGiftQuantityT(String GiftQuantityT) {
        int t = 0;
        try {
            t = Integer.parseInt(GiftQuantityT);

        } catch (Exception e) {

        }
        if (t * ConvertFactor + GiftQuantityP + this.SPQuantity + this.SP2Quantity + this.SP2GiftQuantity > this.oldGiftQuantity) {
            this.GiftQuantityT = oldGiftQuantity / ConvertFactor;
            this.GiftQuantity = this.GiftQuantityT * ConvertFactor + GiftQuantityP;
            return false;
        }
        this.GiftQuantityT = t;
        GiftQuantity = this.GiftQuantityT * ConvertFactor + GiftQuantityP;
        this.setGiftQuantity(GiftQuantity);
        return true;
    }

    /**
     * On overflow, the gift loose part falls back to oldGiftQuantity % ConvertFactor, and the
     * total is rebuilt without re-splitting.
     */
    public boolean setModifyGiftQuantityP(String GiftQuantityP) {
        int t = 0;
        try {
            t = Integer.parseInt(GiftQuantityP);
        } catch (Exception e) {

        }
        if (this.GiftQuantityT * ConvertFactor + t + this.SPQuantity + this.SP2Quantity + this.SP2GiftQuantity > this.oldGiftQuantity) {
            this.GiftQuantityP = oldGiftQuantity % ConvertFactor;
            this.GiftQuantity = this.GiftQuantityT * ConvertFactor + this.GiftQuantityP;
            return false;
        }
        this.GiftQuantityP = t;
        this.GiftQuantity = this.GiftQuantityT * ConvertFactor + this.GiftQuantityP;
        this.setGiftQuantity(GiftQuantity);
        return true;
    }


    //批发价分销等级及对应的价格集合
    public void setLevelPrice7(double Price, String PriceT) {
        // Wholesale counterpart of setLevelPrice, with the same exact-price deduplication, applied
        // to LevelPricelist7.
        for (LevelPrice lp : LevelPricelist7) {
            if (Double.compare(lp.getPrice(), Price) == 0)
                return;
        }
        LevelPrice lp = new LevelPrice();
        lp.setPrice(Price);
        lp.setPriceT(PriceT);
        LevelPricelist7.add(lp);
    }

    /**
     * defaultReadObject restores every non-transient field, including GiftQuantity and
     * ConvertFactor. setGiftQuantity then recomputes the transient gift split. Without this step,
     * GiftQuantityT and GiftQuantityP would read 0, and the gift string setters would rebuild
     * GiftQuantity from a wrong box or loose part.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setGiftQuantity(GiftQuantity);
    }

    /**
     * Renders AdviceNumber as box and loose parts, or "无" when neither part is positive.
     */
    public String getAdviceNumberStr() {
        String ret = "";
        if (AdviceNumber / ConvertFactor > 0)
            ret += AdviceNumber / ConvertFactor + TrafficPackagingName;
        if (AdviceNumber % ConvertFactor > 0)
            ret += AdviceNumber % ConvertFactor + PackagingName;

        return TextUtils.isEmpty(ret) ? "无" : ret;

    }

}
