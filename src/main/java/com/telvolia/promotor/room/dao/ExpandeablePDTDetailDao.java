/*
 * Room DAO over the ExpandeablePDTDetail table. Most queries filter by category or by quantity
 * columns and sort by CategorySortCode then product name, and they return plain lists
 * synchronously. Only findAll returns a Flowable, which Room re-emits whenever the table changes.
 * The writes insert with replace, update or delete entities by primary key, or clear the table.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvolia.promotor.model.ExpandeablePDTDetail;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ExpandeablePDTDetailDao {

    /**
     * Emits the whole table again after every change to it, so subscribers must dispose to stop
     * receiving.
     */
    @Query("SELECT * FROM ExpandeablePDTDetail")
    Flowable<List<ExpandeablePDTDetail>> findAll();


    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Category=:category ORDER BY CategorySortCode,PDTName")
    public List<ExpandeablePDTDetail> find(int category);

    /**
     * Room expands the varargs into the IN list, so find(2, "7", "9") matches only those two
     * PDTIDs within category 2.
     */
    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Category=:category AND PDTID IN(:pDTID) ORDER BY CategorySortCode,PDTName")
    public List<ExpandeablePDTDetail> find(int category,String... pDTID);

    /**
     * Uses the sum, so a row with InQuantity 0 and ExpiringQuantity 2 is still returned.
     */
    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Category=:category and InQuantity+ExpiringQuantity>0 ORDER BY CategorySortCode,PDTName")
    public List<ExpandeablePDTDetail> findIE(int category);

    /**
     * Same sum filter as findQG, restricted to rows whose TraceFlag is exactly 'Y'.
     */
    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Quantity+GiftQuantity>0 and TraceFlag='Y' ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findQGT();

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Quantity+GiftQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findQG();

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Quantity>0 and OwnerType=:ownerType ORDER BY CategorySortCode,PDTName")
    public List<ExpandeablePDTDetail> findByOwnerTypeQ(int ownerType);

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE InQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findIQ();

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE ExpiringQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findEQ();

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Quantity>0 ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findQ();


    /**
     * Returns null when no row has this PDTID.
     */
    @Query("SELECT * FROM ExpandeablePDTDetail WHERE PDTID=:pDTID")
    public ExpandeablePDTDetail findByPDTID(int pDTID);

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE CategoryName=:categoryName ORDER BY CategorySortCode,PDTName")
    public List<ExpandeablePDTDetail> find(String categoryName);

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE InQuantity>0 AND CategoryName=:categoryName ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findIQ(String categoryName);

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE ExpiringQuantity>0 AND CategoryName=:categoryName ORDER BY CategorySortCode,CategoryName,PDTName")
    public List<ExpandeablePDTDetail> findEQ(String categoryName);

    /**
     * REPLACE deletes and rewrites a row with a clashing key; the result holds one row id per
     * inserted entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(ExpandeablePDTDetail... docs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insertAll(List<ExpandeablePDTDetail> docs);

    /**
     * Rows are matched by primary key, and the result counts how many were changed, so 0 means no
     * match.
     */
    @Update
    public int update(ExpandeablePDTDetail... docs);

    @Delete
    public int delete(ExpandeablePDTDetail... docs);

    @Query("DELETE FROM ExpandeablePDTDetail")
    int deleteAll();
}
