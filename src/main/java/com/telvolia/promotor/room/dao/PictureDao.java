/*
 * Declares the Room queries over the Picture table: inserts that replace conflicting rows, deletes
 * by entity or by Guid, and bulk updates of the IsUpload status or RelateID. It also declares
 * reads and counts filtered by Guid, status, relation fields or VisitGuid.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telvolia.promotor.model.Picture;

import java.util.List;

/**
 * Picture rows. IsUpload is 0 while a picture waits for upload and 9 after its upload failed
 * (see UploadManager).
 */
@Dao
public interface PictureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(List<Picture> models);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(Picture... models);

    @Delete
    public int delete(Picture... models);

    @Delete
    public int delete(List<Picture> models);

    @Update
    public int update(Picture... models);

    @Query("DELETE FROM Picture")
    public int deleteAll();

    /**
     * Moves every row with status oldUpdate to update; for example, update(9, 0) puts all failed
     * pictures back in the upload queue.
     */
    @Query("UPDATE Picture SET IsUpload=:update WHERE IsUpload=:oldUpdate")
    public int update(int oldUpdate, int update);

    /**
     * Sets RelateID to PlanID on every picture of the given visit.
     */
    @Query("UPDATE Picture SET RelateID=:PlanID WHERE VisitGuid=:visitGuid")
    public int update(int PlanID, String visitGuid);

    @Query("SELECT * FROM Picture")
    public List<Picture> findAll();

    @Query("SELECT * FROM Picture WHERE Guid=:Guid")
    public Picture find(String Guid);

    @Query("SELECT * FROM Picture WHERE Guid IN(:Guids)")
    public List<Picture> find(String... Guids);

    @Query("SELECT * FROM Picture WHERE IsUpload=:Status")
    public List<Picture> find(int Status);

    @Query("SELECT * FROM Picture WHERE RelateType=:relatetype and IsUpload=:upload and RelateID=:relateId")
    public List<Picture> find(int relatetype, int upload, int relateId);

    @Query("SELECT * FROM Picture WHERE  RelateID>0 and IsUpload=0")
    public List<Picture> findUpLoadPicture();

    /**
     * Unlike findUpLoadPicture, this also counts waiting pictures whose RelateType is 1, 2 or 3
     * even when RelateID is not above 0.
     */
    @Query("SELECT COUNT(*) FROM Picture WHERE (RelateType in (1,2,3) or RelateID>0) and IsUpload=0")
    public int countUpLoadPicture();

    /**
     * IsUpload<>1 counts both waiting (0) and failed (9) pictures.
     */
    @Query("SELECT (SELECT COUNT(*) FROM Picture WHERE RelateID>0 AND IsUpload<>1 )")
    public int getNeedUploadPicCount();

    @Query("SELECT * FROM Picture WHERE VisitGuid =:visitGuid")
    public List<Picture> findPicByVisitGuid(String visitGuid);

    @Query("DELETE FROM Picture WHERE Guid IN(:Guids)")
    public int delete(String... Guids);
}
