/*
 * Room DAO for OfficialCity rows, the place records that are seeded from basedata.json and linked
 * to their parent through SuperID. Its methods look rows up by ID, by parent or by name pattern,
 * and insert, update or delete them synchronously.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvolia.promotor.model.OfficialCity;

import java.util.List;

@Dao
public interface OfficialCityDao {

    @Query("SELECT * FROM OfficialCity")
    public List<OfficialCity> findAll();

    @Query("SELECT * FROM OfficialCity WHERE ID=:id")
    public OfficialCity find(int id);

    /**
     * Returns the direct children of one parent ID, not deeper levels.
     */
    @Query("SELECT * FROM OfficialCity WHERE SuperID=:superID")
    public List<OfficialCity> findBySuperID(int superID);

    /**
     * The caller supplies the wildcards, as in "%ang%", and ordering by name length puts the
     * shortest and usually closest match first.
     */
    @Query("SELECT * FROM OfficialCity WHERE Level=:level AND Name LIKE :nameLike ORDER BY LENGTH(Name)")
    public List<OfficialCity> find(int level, String... nameLike);

    @Query("SELECT * FROM OfficialCity WHERE Name LIKE :nameLike")
    public List<OfficialCity> find(String... nameLike);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(OfficialCity... docs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insertAll(List<OfficialCity> docs);

    @Update
    public int update(OfficialCity... docs);

    @Delete
    public int delete(OfficialCity... docs);

    /**
     * Returns the number of rows removed, 0 when the ID is absent.
     */
    @Query("DELETE FROM OfficialCity WHERE ID=:id")
    public int delete(int id);

    @Query("DELETE FROM OfficialCity")
    public int deleteAll();
}
