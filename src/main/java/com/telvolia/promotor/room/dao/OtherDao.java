package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Flowable;

/**
 * Queries that belong to no single entity's DAO.
 */
@Dao
public interface OtherDao {

    /**
     * The same count as PictureDao.getNeedUploadPicCount, emitted again every time the Picture
     * table changes.
     */
    @Query("SELECT (SELECT COUNT(*) FROM Picture WHERE RelateID>0 AND IsUpload<>1 )")
    Flowable<Integer> getNeedUploadPicCount();
}
