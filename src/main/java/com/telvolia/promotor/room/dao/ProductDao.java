/*
 * Declares the Room queries over the Product table: inserts that replace conflicting rows, deletes
 * and updates. It also declares reads of all products ordered by CategorySortCode, of a single
 * product by ID, or of distinct ClassifyName values.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvolia.promotor.model.Product;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insertAll(List<Product> objets);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(Product... objets);

    @Delete
    public int delete(Product... objets);

    @Update
    public int update(Product... objets);

    @Query("DELETE FROM Product")
    public int deleteAll();

    @Query("DELETE FROM Product WHERE ID=:ID")
    public int delete(int ID);

    @Query("SELECT * FROM Product ORDER BY CategorySortCode")
    public List<Product> findAll();

    /**
     * The Flowable emits again every time the Product table changes.
     */
    @Query("SELECT * FROM Product WHERE ID=:ID")
    public Flowable<Product> find(int ID);

    /**
     * One-shot read with the same query as find(int), returning a single result instead of a
     * stream.
     */
    @Query("SELECT * FROM Product WHERE ID=:ID")
    public Product findByID(int ID);

    /**
     * GROUP BY returns each distinct ClassifyName once.
     */
    @Query("SELECT ClassifyName  FROM Product GROUP BY ClassifyName")
    public List<String> findClssifyName();

    /**
     * Selects only the ID of the product whose ShortName equals proName.
     */
    @Query("SELECT ID  FROM Product WHERE ShortName = :proName")
    public int findIDByShortName(String proName);
}
