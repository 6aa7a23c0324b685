/*
 * Holds one client record that Room stores as a table row, with most fields starting at an empty
 * string, zero or a fixed placeholder rather than null. Fields marked @Ignore get no column and
 * exist only on the object; transient fields are skipped by Java serialization. Callers read and
 * change every field through plain getters and setters, and nothing in the class checks or links
 * values. clone() makes a shallow copy, so the ID card, attachment list and supplier list objects
 * are shared between a client and its copy.
 */
package com.telvolia.promotor.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

@Entity
public class ClientOrganize implements Serializable, Cloneable {
    @NonNull
    @PrimaryKey
    private int ID = 0;
    //厂商ID
    @Ignore
    private int Manufacturer;
    //客户经理
    private int ClientManager = 0;
    //手机号、
    private String ClientManagerMobile;
    /*
    * 客户经理姓名
    * */
    public String ClientManagerName = "";
    //图片
    private String ImageGUID = "00000000-0000-0000-0000-000000000000";
    //编号
    private String Code = "";
    //全名
    private String FullName = "";
    //简称
    private String ShortName = "";
    //拼音
    private String PinYinName = "";
    //城市Key
    private int OfficialCity = 0;
    //城市Name
    private String OfficialCityName = "";
    //地址
    private String Address = "";
    //联系人名称
    private String LinkManName = "";
    //开票单位
    private String BillContent = "";
    //电话
    private String TeleNum = "";
    //手机
    private String Mobile = "";
    //客户类型
    private int ClientType = 0;
    //供应商ID
    private int Supplier = 0;
    //供应商
    private String SupplierName = "";
    //供应商处的客户编号
    private String CodeBySupplier = "";
    //标准价格ID
    private int StandardPrice = 0;
    //标准价格
    private String StandardPriceName = "";
    //TDP渠道
    private int TDPChannel = 0;
    /**
     * Display text for TDPChannel. Nothing here keeps the ID and its name in step, so callers set
     * both.
     */
    private String TDPChannelName = "";
    //TDP销售区域
    private int TDPSalesArea = 0;
    /**
     * Display text for TDPSalesArea. Like the other ID/name pairs, it is set on its own.
     */
    private String TDPSalesAreaName = "";
    //业务员ID
    private int Salesman = 0;
    //业务员
    private String SalesmanName = "";
    //经销商客户编号
    private String CodeByManufaturer = "";
    //纬度
    private double Latitude = 0;
    //经度
    private double Longitude = 0;
    /*
    * 距离，计算字段
    * */
    @Ignore
    private int Distance = 0;
    /*
    * 余额，计算字段
    * */
    @Ignore
    private float ARBalance = 0f;
    //渠道
    private int ChannelByManufaturer = 0;
    //渠道
    private String ChannelByManufaturerName = "";
    //行政区域代码ID
    private String GeoCode = "";
    //行政区域代码
    private String GeoCodeName = "";
    //IDCardCode
    private String IDCardCode = "";
    //备注
    private String Remark = "";
    //证件备注
    private String IDCardRemark = "";
    //客户分类
    private int ClientClassify = 0;
    /**
     * Display text for ClientClassify. It is stored and returned as given.
     */
    private String ClientClassifyName = "";
    //是否有客户费用的管控的字段IsFeeClient
    private String IsFeeClient = "N";
    //是否是E/Q客户
    private String IsEQClient = "N";
    //是否上传
    private transient int IsUpload = 1;
    /*
    * 是否已拜访，初始值-1
    * */
    public transient int isVisit = -1;
    //营业执照编号
    private String BusinessLicenseCode = "";
    //证件
    private ClientIDCard ClientIDCard = new ClientIDCard();
    //客户附件
    private ArrayList<Attachment> Atts = new ArrayList<>();
    /**
     * Starts as an empty string rather than null, and is only read or written through its
     * accessors.
     */
    private String BillsMID = "";
    /**
     * Same rules as BillsMID: empty by default, with no format check on set.
     */
    private String BillsTID = "";
    //客户等级
    private int ClientLevel = 0;
    //客户等级名称
    private String ClientLevelName = "";
    /**
     * Stored and returned unchanged. Nothing in this class limits its sign or range.
     */
    private double MaxWipeAmount = 0;
    /*
     * 最末次的拜访日期
     * */
    private String LastVisitDate = "1900-01-01";
    //客户的供应商信息
    private ArrayList<DicDataItem> Suppliers = new ArrayList<>();
    /*
    * 线路信息
    * */
    private String ROUTE3 = "";
    /*
    * 客户经营类型名称
    * */
    private String ManageKindName = "";
    /*
    * 我的最末次拜访日期
    * */
    private String MyLastVisitDate = "1900-01-01";

    /**
     * Relies on Object.clone, which copies each field value. Reference fields such as
     * ClientIDCard, Atts and Suppliers end up pointing at the same objects in both copies, so
     * changing the copy's list also changes the original's.
     */
    @Override
    public ClientOrganize clone() {
        // Declared outside the try so the catch branch can still hand back a value.
        ClientOrganize client = null;
        try {
            // Object.clone copies primitives and references one by one; it does not call a
            // constructor, so field initialisers do not run for the copy.
            client = (ClientOrganize) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so super.clone() does not throw here. If it did,
            // the fallback would return the same instance, not a copy.
            client = this;
        }
        // The result is never null: either the copy or this.
        return client;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(int manufacturer) {
        Manufacturer = manufacturer;
    }

    public int getClientManager() {
        return ClientManager;
    }

    public void setClientManager(int clientManager) {
        ClientManager = clientManager;
    }

    /**
     * ClientManagerMobile has no initialiser, so this returns null until a value is set, unlike
     * the empty-string defaults on the other text fields.
     */
    public String getClientManagerMobile() {
        return ClientManagerMobile;


    }

    public void setClientManagerMobile(String clientManagermobile) {
        ClientManagerMobile = clientManagermobile;


    }

    /**
     * The backing field is also public, so code can change it without going through this setter.
     */
    public String getClientManagerName() {
        return ClientManagerName;
    }

    public void setClientManagerName(String clientManagerName) {
        ClientManagerName = clientManagerName;
    }


    /**
     * Defaults to an all-zero GUID string rather than empty text. Callers comparing against an
     * empty string will not treat the default as empty.
     */
    public String getImageGUID() {
        return ImageGUID;
    }

    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    public int getOfficialCity() {
        return OfficialCity;
    }

    public void setOfficialCity(int officialCity) {
        OfficialCity = officialCity;
    }

    public String getOfficialCityName() {
        return OfficialCityName;
    }

    public void setOfficialCityName(String officialCityName) {
        OfficialCityName = officialCityName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLinkManName() {
        return LinkManName;
    }

    public void setLinkManName(String linkManName) {
        LinkManName = linkManName;
    }

    public String getBillContent() {
        return BillContent;
    }

    public void setBillContent(String billContent) {
        BillContent = billContent;
    }

    public String getTeleNum() {
        return TeleNum;
    }

    public void setTeleNum(String teleNum) {
        TeleNum = teleNum;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public int getSupplier() {
        return Supplier;
    }

    public void setSupplier(int supplier) {
        Supplier = supplier;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getCodeBySupplier() {
        return CodeBySupplier;
    }

    public void setCodeBySupplier(String codeBySupplier) {
        CodeBySupplier = codeBySupplier;
    }

    public int getStandardPrice() {
        return StandardPrice;
    }

    public void setStandardPrice(int standardPrice) {
        StandardPrice = standardPrice;
    }

    public String getStandardPriceName() {
        return StandardPriceName;
    }

    public void setStandardPriceName(String standardPriceName) {
        StandardPriceName = standardPriceName;
    }

    public int getTDPChannel() {
        return TDPChannel;
    }

    public void setTDPChannel(int TDPChannel) {
        this.TDPChannel = TDPChannel;
    }

    public String getTDPChannelName() {
        return TDPChannelName;
    }

    public void setTDPChannelName(String TDPChannelName) {
        this.TDPChannelName = TDPChannelName;
    }

    public int getTDPSalesArea() {
        return TDPSalesArea;
    }

    public void setTDPSalesArea(int TDPSalesArea) {
        this.TDPSalesArea = TDPSalesArea;
    }

    public String getTDPSalesAreaName() {
        return TDPSalesAreaName;
    }

    public void setTDPSalesAreaName(String TDPSalesAreaName) {
        this.TDPSalesAreaName = TDPSalesAreaName;
    }

    public int getSalesman() {
        return Salesman;
    }

    public void setSalesman(int salesman) {
        Salesman = salesman;
    }

    public String getSalesmanName() {
        return SalesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        SalesmanName = salesmanName;
    }

    public String getCodeByManufaturer() {
        return CodeByManufaturer;
    }

    public void setCodeByManufaturer(String codeByManufaturer) {
        CodeByManufaturer = codeByManufaturer;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public float getARBalance() {
        return ARBalance;
    }

    public void setARBalance(float ARBalance) {
        this.ARBalance = ARBalance;
    }

    public int getChannelByManufaturer() {
        return ChannelByManufaturer;
    }

    public void setChannelByManufaturer(int channelByManufaturer) {
        ChannelByManufaturer = channelByManufaturer;
    }

    public String getChannelByManufaturerName() {
        return ChannelByManufaturerName;
    }

    public void setChannelByManufaturerName(String channelByManufaturerName) {
        ChannelByManufaturerName = channelByManufaturerName;
    }

    public String getGeoCode() {
        return GeoCode;
    }

    public void setGeoCode(String geoCode) {
        GeoCode = geoCode;
    }

    public String getGeoCodeName() {
        return GeoCodeName;
    }

    public void setGeoCodeName(String geoCodeName) {
        GeoCodeName = geoCodeName;
    }

    public String getIDCardCode() {
        return IDCardCode;
    }

    public void setIDCardCode(String IDCardCode) {
        this.IDCardCode = IDCardCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIDCardRemark() {
        return IDCardRemark;
    }

    public void setIDCardRemark(String IDCardRemark) {
        this.IDCardRemark = IDCardRemark;
    }

    public int getClientClassify() {
        return ClientClassify;
    }

    public void setClientClassify(int clientClassify) {
        ClientClassify = clientClassify;
    }

    public String getClientClassifyName() {
        return ClientClassifyName;
    }

    public void setClientClassifyName(String clientClassifyName) {
        ClientClassifyName = clientClassifyName;
    }

    /**
     * A text flag defaulting to "N". The setter accepts any string, and nothing here limits it to
     * Y/N.
     */
    public String getIsFeeClient() {
        return IsFeeClient;
    }

    public void setIsFeeClient(String isFeeClient) {
        IsFeeClient = isFeeClient;
    }

    public String getIsEQClient() {
        return IsEQClient;
    }

    public void setIsEQClient(String isEQClient) {
        IsEQClient = isEQClient;
    }

    /**
     * IsUpload is transient and starts at 1. After Java deserialization, field initialisers do not
     * run for this Serializable class, so it comes back as 0.
     */
    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int isUpload) {
        IsUpload = isUpload;
    }


    /**
     * Starts at -1, but the field is transient: a client rebuilt by Java deserialization reads 0,
     * not -1, so code cannot tell "never set" from 0 after a round trip.
     */
    public int getIsVisit() {
        return isVisit;
    }

    public void setIsVisit(int isVisit) {
        this.isVisit = isVisit;
    }

    public String getBusinessLicenseCode() {
        return BusinessLicenseCode;
    }

    public void setBusinessLicenseCode(String businessLicenseCode) {
        BusinessLicenseCode = businessLicenseCode;
    }

    /**
     * Returns the held ClientIDCard itself, not a copy. A new client starts with its own empty
     * instance, and a clone shares the same one.
     */
    public ClientIDCard getClientIDCard() {
        return ClientIDCard;
    }

    /**
     * Replaces the card reference as given; null is accepted and later returned by the getter.
     */
    public void setClientIDCard(ClientIDCard clientIDCard) {
        ClientIDCard = clientIDCard;
    }

    /**
     * Returns the live list. Items added through it change this client and any clone made from it.
     */
    public ArrayList<Attachment> getAtts() {
        return Atts;
    }

    /**
     * Stores the passed list itself; a null argument makes the getter return null.
     */
    public void setAtts(ArrayList<Attachment> atts) {
        Atts = atts;
    }

    public String getBillsMID() {
        return BillsMID;
    }

    public void setBillsMID(String billsMID) {
        BillsMID = billsMID;
    }

    public String getBillsTID() {
        return BillsTID;
    }

    public void setBillsTID(String billsTID) {
        BillsTID = billsTID;
    }

    public int getClientLevel() {
        return ClientLevel;
    }

    public void setClientLevel(int clientLevel) {
        ClientLevel = clientLevel;
    }

    public String getClientLevelName() {
        return ClientLevelName;
    }

    public void setClientLevelName(String clientLevelName) {
        ClientLevelName = clientLevelName;
    }

    public double getMaxWipeAmount() {
        return MaxWipeAmount;
    }

    public void setMaxWipeAmount(double maxWipeAmount) {
        MaxWipeAmount = maxWipeAmount;
    }

    /**
     * Returns the live supplier list, which is shared with clones just like Atts.
     */
    public ArrayList<DicDataItem> getSuppliers() {
        return Suppliers;
    }

    public void setSuppliers(ArrayList<DicDataItem> suppliers) {
        Suppliers = suppliers;
    }

    /**
     * The date is kept as text, with "1900-01-01" as the default. No parsing or format check
     * happens on set or get.
     */
    public String getLastVisitDate() {
        return LastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        LastVisitDate = lastVisitDate;
    }

    public String getROUTE3() {
        return ROUTE3;
    }

    public void setROUTE3(String ROUTE3) {
        this.ROUTE3 = ROUTE3;
    }

    public String getManageKindName() {
        return ManageKindName;
    }

    public void setManageKindName(String manageKindName) {
        ManageKindName = manageKindName;
    }

    /**
     * Same text form and "1900-01-01" default as LastVisitDate, but held in a separate field that
     * is set on its own.
     */
    public String getMyLastVisitDate() {
        return MyLastVisitDate;
    }

    public void setMyLastVisitDate(String myLastVisitDate) {
        MyLastVisitDate = myLastVisitDate;
    }
}
