/*
 * Groups the products of one category for an expandable list, loading the children lazily on the
 * first getChilds call. DataClassify picks the source: 1 and 3 read inventory tables with raw SQL
 * and pass the rows to the DAO's insertAll; 2, 7 and 8 call DAO finds; 6 reads product IDs and
 * short names. Results are cached in PDTDetail, so later calls return the same list unless it is
 * still empty. For DataClassify 6, getCheck derives the checked state from the children.
 */
package com.telvolia.promotor.model;

import android.database.Cursor;

import com.telvolia.mcsappframework.adapter.expandablelistview.base.CommonExpandable;
import com.telvolia.mcsappframework.adapter.expandablelistview.base.ExpandableSupport;
import com.telvolia.promotor.room.AppDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类及其产品明细
 */
public class ExpandeablePDT extends ExpandableSupport<ExpandeablePDTDetail> implements Serializable, CommonExpandable<ExpandeablePDTDetail> {

    //产品分类
    private int Category = 0;
    //产品分类名称
    private String CategoryName = "";
    /**
     * Stored and returned only; loading the children does not use it.
     */
    private int PriceID = 0;
    //数据类型，决定明细的加载方式
    private int DataClassify = 0;
    /**
     * Own checked flag, used by getCheck when DataClassify is not 6 or when no child is checked.
     */
    private boolean isCheck = false;
    /**
     * Public, so other code can fill or replace the list directly, which also decides whether
     * getChilds loads anything.
     */
    public List<ExpandeablePDTDetail> PDTDetail = new ArrayList<>();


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

    public int getPriceID() {
        return PriceID;
    }

    public void setPriceID(int priceID) {
        PriceID = priceID;
    }

    public int getDataClassify() {
        return DataClassify;
    }

    public void setDataClassify(int dataClassify) {
        DataClassify = dataClassify;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<ExpandeablePDTDetail> getPDTDetail() {
        return PDTDetail;
    }

    /**
     * DataClassify为6时，任一明细选中即视为选中
     */
    public boolean getCheck() {
        // Example: DataClassify 6 with three details where only the second is checked returns true
        // even if isCheck is false. For any other DataClassify, the children are ignored.
        if (DataClassify == 6) {
            for (ExpandeablePDTDetail d : PDTDetail) {
                if (d.getisCheck()) {
                    return true;
                }
            }

        }
        // Fallback when no child is checked, or when DataClassify is not 6.
        return isCheck;
    }

    public void setPDTDetail(List<ExpandeablePDTDetail> PDTDetail) {
        this.PDTDetail = PDTDetail;
    }

    /**
     * 按DataClassify加载明细，已加载过则直接返回
     */
    @Override
    public List<ExpandeablePDTDetail> getChilds() {
        // A non-empty list is returned as is. An empty one, including an earlier load that found
        // nothing, triggers a new load on every call. PDTDetail must not be null here.
        if (PDTDetail.size() > 0) {
            return PDTDetail;
        }
        // Any DataClassify other than 1, 2, 3, 6, 7 or 8 leaves the list as it is and returns it
        // empty.
        switch (DataClassify) {

            case 3: {
                // Case 3 reads warehouse stock joined with vehicle inventory and suggestions, and
                // replaces the list with a new one.
                PDTDetail = getInventorywithwareHouse();
            }
            break;
            case 1: {
                PDTDetail = getInventoryPDTDetail();
            }
            break;
            case 7: {
                // Case 7 looks up by the numeric Category through the DAO's findIE.
                PDTDetail = AppDatabase.getInstance().expandeablePDTDetailDao().findIE(Category);
            }
            break;
            case 2: {
                // Case 2 looks up by the numeric Category through the DAO's find.
                PDTDetail = AppDatabase.getInstance().expandeablePDTDetailDao().find(Category);
            }
            break;
            case 6: {
                // Unlike the other cases, case 6 appends to the existing empty list instead of
                // assigning a new one.
                getSimpleProduct();

            }
            break;
            case 8: {
                // Case 8 uses the find overload that takes the category name instead of its ID.
                PDTDetail = AppDatabase.getInstance().expandeablePDTDetailDao().find(CategoryName);
            }
            break;
            default:
                break;
        }
        return PDTDetail;
    }

    private void getSimpleProduct() {
        // Category is an int, so the text is a plain number: Category 12 gives "...where
        // Category=12 order by ShortName".
        String sql = "select ID,ShortName from Product where Category=" + Category + " order by ShortName";
        Cursor cursor = AppDatabase.getInstance().query(sql);
        try {
            // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop
            // adds nothing.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ExpandeablePDTDetail d = new ExpandeablePDTDetail();
                d.setPDTID(cursor.getInt(0));
                d.setPDTName(cursor.getString(1));
                PDTDetail.add(d);
                cursor.moveToNext();
            }

        } catch (Exception ex) {
            // Errors are only printed. Rows read before the failure stay in PDTDetail, and the
            // cursor is still closed below.
            ex.printStackTrace();
        } finally {
            cursor.close();
        }
    }

    private List<ExpandeablePDTDetail> getInventoryPDTDetail() {
        // Inside getChilds this always holds, because getChilds returns early when the list is not
        // empty.
        if (PDTDetail == null || PDTDetail.size() == 0) {
            PDTDetail = new ArrayList<>();
            // Column order matters: the getters below read by position, 0 for ProductName up to 10
            // for CategoryName.
            String sql = "select ProductName,NormalQuantity,Price,PackingName_T,PackingName_P,ConvertFactor,Product,OwnerType,BarCode,ExpiringQuantity,CategoryName from inventory where CategoryName=? order by ProductName";

            // CategoryName is bound as a query argument rather than joined into the SQL text.
            Cursor cursor = AppDatabase.getInstance().query(sql, new Object[]{CategoryName});
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ExpandeablePDTDetail d = new ExpandeablePDTDetail();
                    d.setPDTName(cursor.getString(0));
                    d.setInQuantity(cursor.getInt(1));
                    d.setSalesPrice(cursor.getDouble(2));
                    d.setTrafficPackagingName(cursor.getString(3));
                    d.setPackagingName(cursor.getString(4));
                    d.setConvertFactor(cursor.getInt(5));
                    d.setPDTID(cursor.getInt(6));
                    d.setOwnerType(cursor.getInt(7));
                    d.setBarCode(cursor.getString(8));
                    d.setExpiringQuantity(cursor.getInt(9));
                    d.setCategoryName(cursor.getString(10));
                    PDTDetail.add(d);
                    cursor.moveToNext();
                }
                // Runs only if every row was read without error; if an exception is thrown,
                // nothing is inserted but the partial list is still returned.
                AppDatabase.getInstance().expandeablePDTDetailDao().insertAll(PDTDetail);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {

                cursor.close();
            }
        }
        return PDTDetail;
    }

    private List<ExpandeablePDTDetail> getInventorywithwareHouse() {
        if (PDTDetail == null || PDTDetail.size() == 0) {
            PDTDetail = new ArrayList<>();
            // The LEFT JOINs keep warehouse products that have no inventory or RetailerSuggest
            // row, and ifnull turns the missing values into 0. A product matched by several such
            // rows yields one detail per match.
            String sql = "select WareHouseInventory.ProductName,WareHouseInventory.NormalQuantity,ifnull(inventory.NormalQuantity,0) vinventory,WareHouseInventory.Price,WareHouseInventory.PackingName_T,WareHouseInventory.PackingName_P,WareHouseInventory.ConvertFactor,WareHouseInventory.Product,WareHouseInventory.BarCode,WareHouseInventory.OwnerType,ifnull(RetailerSuggest.AdviceNumber,0) AdviceNumber,WareHouseInventory.ExpiringQuantity,WareHouseInventory.CategoryName,ifnull(inventory.ExpiringQuantity,0) veinventory FROM WareHouseInventory LEFT JOIN inventory ON WareHouseInventory.Product=inventory.Product LEFT JOIN RetailerSuggest on RetailerSuggest.ProductID=WareHouseInventory.Product where WareHouseInventory.CategoryName=? order by WareHouseInventory.ProductName";

            Cursor cursor = AppDatabase.getInstance().query(sql, new Object[]{CategoryName});
            try {
                cursor.moveToFirst();
                ExpandeablePDTDetail d;
                while (!cursor.isAfterLast()) {
                    d = new ExpandeablePDTDetail();
                    d.setPDTName(cursor.getString(0));
                    d.setInQuantity(cursor.getInt(1));
                    d.setVInquantity(cursor.getInt(2));
                    d.setSalesPrice(cursor.getDouble(3));
                    d.setTrafficPackagingName(cursor.getString(4));
                    d.setPackagingName(cursor.getString(5));
                    d.setConvertFactor(cursor.getInt(6));
                    d.setPDTID(cursor.getInt(7));
                    d.setBarCode(cursor.getString(8));
                    d.setOwnerType(cursor.getInt(9));
                    // AdviceNumber must be set before Quantity, which takes the smaller of it and
                    // InQuantity. Advice 10 with stock 6 gives 6, advice 4 with stock 6 gives 4,
                    // and no suggestion row gives 0.
                    d.setAdviceNumber(cursor.getInt(10));
                    // 建议数量不超过库存数量
                    d.setQuantity(d.getAdviceNumber() > d.getInQuantity() ? d.getInQuantity() : d.getAdviceNumber());
                    d.setExpiringQuantity(cursor.getInt(11));
                    d.setCategoryName(cursor.getString(12));
                    d.setVEInquantity(cursor.getInt(13));
                    PDTDetail.add(d);
                    cursor.moveToNext();
                }
                // Like the inventory case, this runs only after the whole cursor was read.
                AppDatabase.getInstance().expandeablePDTDetailDao().insertAll(PDTDetail);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {

                cursor.close();
            }
        }
        return PDTDetail;
    }

    /**
     * Takes a raw List and stores it without copying or type checks. A non-empty list is then
     * returned by getChilds with no reload, and a null one makes getChilds fail.
     */
    @Override
    public void setChilds(List childs) {
        PDTDetail = childs;
    }


}
