package com.telvolia.promotor.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import java.lang.Integer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of OtherDao, in the same generated form as ProductDao_Impl.find(int).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OtherDao_Impl implements OtherDao {
  private final RoomDatabase __db;

  public OtherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flowable<Integer> getNeedUploadPicCount() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM Picture WHERE RelateID>0 AND IsUpload<>1 )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs once on subscribe and again after every write that touches the Picture
    // table. The pooled statement is released only when the callable is collected, because the
    // stream reruns it for as long as it lives.
    return RxRoom.createFlowable(__db, false, new String[]{"Picture"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
