/*
 * Stores and reads Picture records in a Room-managed SQLite table named Picture, which has ten
 * columns keyed in practice by the Guid column used in every delete, update and single lookup. The
 * constructor builds three entity adapters (insert, delete, update) and three reusable shared
 * statements (bulk delete and two column updates), and the public methods hand entities or
 * arguments to them inside a database transaction. Query methods instead acquire a pooled
 * RoomSQLiteQuery, bind arguments, run it through DBUtil and copy each cursor row into a new
 * Picture by column name. Every method first checks, via assertNotSuspendingTransaction, that it
 * is not running inside a suspending transaction, and releases its cursor, pooled query or shared
 * statement in a finally block.
 */
package com.telvolia.promotor.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvolia.promotor.model.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mutable state beyond the adapters and statements created once in the constructor, so
 * one instance can serve every call against the same RoomDatabase.
 */
public final class PictureDao_Impl implements PictureDao {
  /**
   * The database every adapter, statement and query in this class is bound to; it also supplies
   * the transaction calls that wrap each write.
   */
  private final RoomDatabase db;

  /**
   * Writes whole Picture rows with INSERT OR REPLACE, so inserting a Picture that conflicts with
   * an existing row on a unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Picture> __insertionAdapterOfPicture;

  /**
   * Deletes one row per Picture, matched only on its Guid; the other fields of the passed object
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Picture> __deletionAdapterOfPicture;

  /**
   * Rewrites all ten columns of the row whose Guid matches the passed Picture, aborting the
   * statement on a constraint violation.
   */
  private final EntityDeletionOrUpdateAdapter<Picture> __updateAdapterOfPicture;

  /**
   * Reusable compiled statement that empties the whole table; acquired and released around each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that moves every row from one IsUpload value to another, used by
   * update(int, int).
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reusable statement that sets RelateID on every row sharing a VisitGuid, used by update(int,
   * String).
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  /**
   * Only builds adapters and statement holders here; the SQL strings are returned lazily by
   * createQuery, so nothing touches the database until a method runs.
   */
  public PictureDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPicture = new EntityInsertionAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled by bind below in this exact column order, so adding or
        // reordering a column means changing both the SQL and every bind index together.
        return "INSERT OR REPLACE INTO `Picture` (`Guid`,`RelateType`,`RelateID`,`FillName`,`FilePath`,`IsUpload`,`Remark`,`UpError`,`VisitGuid`,`ProcessCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        // Null String fields are bound as SQL NULL rather than passed to bindString, which does
        // not take null; the same null check repeats for every String column.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        // RelateType, RelateID and IsUpload are bound as longs straight from their int getters, so
        // these three columns are never stored as NULL through this adapter.
        stmt.bindLong(2, value.getRelateType());
        stmt.bindLong(3, value.getRelateID());
        if (value.getFillName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFillName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIsUpload());
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getUpError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpError());
        }
        if (value.getVisitGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitGuid());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProcessCode());
        }
      }
    };
    this.__deletionAdapterOfPicture = new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // A Picture with a null Guid binds NULL here, and Guid = NULL is never true in SQL, so
        // such a Picture deletes nothing and adds 0 to the count.
        return "DELETE FROM `Picture` WHERE `Guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfPicture = new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // Guid appears twice: once in SET and once in WHERE, and bind gives both the same value,
        // so the matched row keeps its key; a Picture whose Guid is not in the table updates no
        // row.
        return "UPDATE OR ABORT `Picture` SET `Guid` = ?,`RelateType` = ?,`RelateID` = ?,`FillName` = ?,`FilePath` = ?,`IsUpload` = ?,`Remark` = ?,`UpError` = ?,`VisitGuid` = ?,`ProcessCode` = ? WHERE `Guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        // Indices 1 to 10 mirror the insert binding; only index 11, the WHERE key, is extra.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        stmt.bindLong(2, value.getRelateType());
        stmt.bindLong(3, value.getRelateID());
        if (value.getFillName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFillName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIsUpload());
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getUpError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpError());
        }
        if (value.getVisitGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitGuid());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProcessCode());
        }
        // Binding the same Guid again for the WHERE clause is what selects the row; a null Guid
        // here matches no row, just as in the delete adapter.
        if (value.getGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; executeUpdateDelete then reports how many
        // went.
        final String _query = "DELETE FROM Picture";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new IsUpload value and the second the old one, which is why
        // update(int, int) binds its arguments in reverse of their parameter order.
        final String _query = "UPDATE Picture SET IsUpload=? WHERE IsUpload=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on VisitGuid with =, so a null visitGuid matches no rows and the update changes
        // nothing.
        final String _query = "UPDATE Picture SET RelateID=? WHERE VisitGuid=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<Picture> models) {
    // Throws if called from inside a suspending transaction, before any transaction is opened, so
    // no half-opened transaction is left behind.
    this.db.assertNotSuspendingTransaction();
    // Wrapping the whole batch in one transaction makes it all-or-nothing: if any row fails,
    // endTransaction runs without setTransactionSuccessful and every row of this call is rolled
    // back.
    this.db.beginTransaction();
    try {
      // Returns one row id per input element, in input order; for example two Pictures give a
      // two-element array, and an empty list gives an empty array.
      long[] _result = this.__insertionAdapterOfPicture.insertAndReturnIdsArray(models);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful was reached; otherwise this rolls back, so the
      // exception from a failed insert still propagates with the table unchanged.
      this.db.endTransaction();
    }
  }

  @Override
  public long[] insert(final Picture... models) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Same as the List overload but for varargs; calling with no arguments inserts nothing and
      // returns an empty array.
      long[] _result = this.__insertionAdapterOfPicture.insertAndReturnIdsArray(models);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(final Picture... models) {
    this.db.assertNotSuspendingTransaction();
    // Accumulator starts at zero so an empty input returns 0 without touching any row.
    int _total = 0;
    this.db.beginTransaction();
    try {
      // handleMultiple runs the Guid-keyed delete once per element and sums the affected-row
      // counts; for three Pictures where one Guid is absent the result is 2.
      _total +=__deletionAdapterOfPicture.handleMultiple(models);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(final List<Picture> models) {
    this.db.assertNotSuspendingTransaction();
    int _total = 0;
    this.db.beginTransaction();
    try {
      // List form of the delete above; duplicate Pictures in the list add 1 for the first and 0
      // for the repeats, since the row is already gone.
      _total +=__deletionAdapterOfPicture.handleMultiple(models);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final Picture... models) {
    this.db.assertNotSuspendingTransaction();
    int _total = 0;
    this.db.beginTransaction();
    try {
      // Counts rows actually changed, so a Picture whose Guid has no stored row contributes 0
      // rather than failing.
      _total +=__updateAdapterOfPicture.handleMultiple(models);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the finally block
    // after it ends, so the shared compiled statement is always handed back even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // The returned count is the number of rows removed, 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int update(final int oldUpdate, final int update) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // New value goes to placeholder 1 and the old value to placeholder 2; for example update(0, 1)
    // runs SET IsUpload=1 WHERE IsUpload=0 and returns how many rows moved.
    _stmt.bindLong(_argIndex, update);
    _argIndex = 2;
    // If oldUpdate equals update, every matching row is still rewritten to the same value and
    // counted in the result.
    _stmt.bindLong(_argIndex, oldUpdate);
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public int update(final int PlanID, final String visitGuid) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    int _argIndex = 1;
    // PlanID is written into the RelateID column, so after this call every Picture of that visit
    // carries the same RelateID.
    _stmt.bindLong(_argIndex, PlanID);
    _argIndex = 2;
    // A null visitGuid is bound as NULL, and VisitGuid=NULL never matches, so the call returns 0.
    if (visitGuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitGuid);
    }
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfUpdate_1.release(_stmt);
    }
  }

  @Override
  public List<Picture> findAll() {
    // Reads every row with no ordering clause, so callers must not rely on the order of the
    // returned list.
    final String _sql = "SELECT * FROM Picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // Runs outside any explicit transaction; the false flag asks DBUtil for the cursor without
    // copying it into memory first.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each index is looked up by column name and throws if the column is missing, so a schema
      // mismatch fails before any row is converted.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      // Sized to the cursor's row count up front; an empty table yields an empty list, never null.
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      // Each row becomes a fresh Picture whose ten setters are called in column order.
      while (_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _item.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _item.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _item.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _item.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _item.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Picture find(final String Guid) {
    // Used for a single-key lookup; only the first matching row is read, so if duplicates existed
    // the rest would be ignored.
    final String _sql = "SELECT * FROM Picture WHERE Guid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Guid binds NULL, which no row can equal, so the lookup returns null.
    if (Guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Guid);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final Picture _result;
      // moveToFirst is false when no row matched, which is the only way this method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _result.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _result.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _result.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _result.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _result.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _result.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _result.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _result.setProcessCode(_tmpProcessCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> find(final String... Guids) {
    // The IN list must be built at call time because the number of placeholders equals the number
    // of Guids passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Picture WHERE Guid IN(");
    final int _inputSize = Guids.length;
    // Appends one question mark per Guid separated by commas; for three Guids the SQL ends with
    // IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders; SQLite caps how many parameters one
    // statement may bind, which limits how many Guids a single call can take.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each Guid to the next placeholder starting at 1; null entries bind NULL and so match
    // no row, and duplicate Guids still return each matching row once.
    for (String _item : Guids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      // Rows come back in whatever order SQLite scans them, not in the order the Guids were given.
      while (_cursor.moveToNext()) {
        final Picture _item_1;
        _item_1 = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item_1.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _item_1.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _item_1.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _item_1.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item_1.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item_1.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item_1.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _item_1.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _item_1.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item_1.setProcessCode(_tmpProcessCode);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> find(final int Status) {
    // Returns every Picture whose IsUpload equals Status exactly; the method gives no meaning to
    // the value itself.
    final String _sql = "SELECT * FROM Picture WHERE IsUpload=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Status);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _item.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _item.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _item.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _item.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _item.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> find(final int relatetype, final int upload, final int relateId) {
    // All three conditions must hold; for example relatetype 2, upload 0, relateId 15 returns only
    // rows with all three values.
    final String _sql = "SELECT * FROM Picture WHERE RelateType=? and IsUpload=? and RelateID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, relatetype);
    _argIndex = 2;
    _statement.bindLong(_argIndex, upload);
    _argIndex = 3;
    _statement.bindLong(_argIndex, relateId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _item.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _item.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _item.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _item.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _item.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> findUpLoadPicture() {
    // Returns rows with a positive RelateID and IsUpload exactly 0; a row with RelateID 0, or with
    // any IsUpload other than 0, is left out.
    final String _sql = "SELECT * FROM Picture WHERE  RelateID>0 and IsUpload=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _item.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _item.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _item.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _item.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _item.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUpLoadPicture() {
    // Counts a row when IsUpload is 0 and either RelateType is 1, 2 or 3 or RelateID is positive;
    // for example RelateType 2 with RelateID 0 is counted, but RelateType 5 with RelateID 0 is
    // not, so this count can exceed the size of findUpLoadPicture's list.
    final String _sql = "SELECT COUNT(*) FROM Picture WHERE (RelateType in (1,2,3) or RelateID>0) and IsUpload=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch only guards an unexpected empty cursor
      // and then reports 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNeedUploadPicCount() {
    // Uses IsUpload<>1 rather than =0, so a row with RelateID 5 and IsUpload 2 is counted here but
    // not returned by findUpLoadPicture.
    final String _sql = "SELECT (SELECT COUNT(*) FROM Picture WHERE RelateID>0 AND IsUpload<>1 )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Picture> findPicByVisitGuid(final String visitGuid) {
    // Returns every Picture recorded under one VisitGuid; no match gives an empty list.
    final String _sql = "SELECT * FROM Picture WHERE VisitGuid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null visitGuid binds NULL, and VisitGuid =NULL matches nothing, so the result is an empty
    // list rather than the rows whose VisitGuid is null.
    if (visitGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitGuid);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Picture _item;
        _item = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _item.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _item.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _item.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _item.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _item.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _item.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _item.setProcessCode(_tmpProcessCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(final String... Guids) {
    this.db.assertNotSuspendingTransaction();
    // Like find(String...), the IN list is sized from the argument count; the assertion above runs
    // before any SQL is built.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Picture WHERE Guid IN(");
    final int _inputSize = Guids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiles a new statement per call instead of using a shared one, because the SQL text
    // changes with the number of Guids.
    final SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are bound in argument order from index 1; a null Guid binds NULL and removes
    // nothing.
    for (String _item : Guids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction opens, so only the execution itself is inside it; the
    // returned count is the number of rows actually deleted, so duplicate or unknown Guids add
    // nothing.
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }
}
