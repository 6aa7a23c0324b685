/*
 * Stores and loads Product objects in the SQLite table `Product` through Room, mapping 32 columns
 * to and from the object's getters and setters. The constructor builds one adapter or shared
 * statement for each kind of write, and every write method reuses them inside its own transaction,
 * committing only when the statement finishes without throwing. Reads bind their arguments into a
 * pooled RoomSQLiteQuery, look up column positions by name once, and then copy each row into a new
 * Product. The Atts and FreshScopes columns pass through ListConverter in both directions. The
 * find method returns a Flowable that runs its query again whenever Room reports a change to the
 * Product table.
 */
package com.telvolia.promotor.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvolia.promotor.model.Product;
import com.telvolia.promotor.room.converter.ListConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, and the methods keep no other state, so
 * coordination between calls rests on the database's transactions and its statement pools.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * Every adapter, shared statement and query runs against this database; its beginTransaction and
   * query calls also enforce Room's rule against database work on the main thread unless the
   * database was built to allow it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row per Product with INSERT OR REPLACE, so inserting an object that conflicts
   * with a stored row on a unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Deletes by the ID column alone; every other field of the passed object is ignored when
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  /**
   * Rewrites all 32 columns of the row whose ID matches the object's ID, using UPDATE OR ABORT so
   * a constraint violation throws instead of being skipped.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  /**
   * deleteAll acquires this statement and must release it afterwards, so that the next call can
   * reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * delete(int) uses this statement; its single ID argument is bound again on every call because
   * the compiled statement is shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds every write statement up front from the given database; no SQL runs here, because
   * adapters and shared statements compile their SQL only when first used.
   */
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its SQL once and caches it, so repeated insert calls reuse one prepared
    // statement and only rebind the values.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // bind below fills the 32 placeholders in exactly this column order. Adding, removing or
        // reordering a column here needs the same change in bind, in the update adapter and in the
        // three row readers further down.
        return "INSERT OR REPLACE INTO `Product` (`ID`,`FullName`,`ShortName`,`PinYinName`,`Code`,`BarCode`,`BoxBarCode`,`Brand`,`BrandName`,`ClassifyName`,`Category`,`CategoryName`,`CategorySortCode`,`Grade`,`GradeName`,`TrafficPackagingName`,`PackagingName`,`ConvertFactor`,`TDPCode`,`BuyPrice`,`SalesPrice`,`FactoryName`,`FactoryCode`,`Spec`,`Remark`,`ImageGUID`,`Atts`,`Expiry`,`FreshScopes`,`OwnerType`,`ElectricFlag`,`TraceFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per Product by the adapter, after the statement is cleared, so each object's
      // values replace those of the previous object.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Numeric fields are bound directly with no null check. String fields bind NULL when the
        // getter returns null rather than passing null to bindString.
        stmt.bindLong(1, value.getID());
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        if (value.getPinYinName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinYinName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBoxBarCode());
        }
        // Brand is bound as an integer and read back with getInt, so values outside the int range
        // would not survive the round trip.
        stmt.bindLong(8, value.getBrand());
        if (value.getBrandName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrandName());
        }
        if (value.getClassifyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClassifyName());
        }
        stmt.bindLong(11, value.getCategory());
        if (value.getCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategorySortCode());
        }
        stmt.bindLong(14, value.getGrade());
        if (value.getGradeName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGradeName());
        }
        if (value.getTrafficPackagingName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPackagingName());
        }
        stmt.bindLong(18, value.getConvertFactor());
        if (value.getTDPCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTDPCode());
        }
        // bindDouble widens the float price, and the readers narrow it back with getFloat, so a
        // price such as 12.5f returns as 12.5f, while a value like 0.1f is stored as its widened
        // double and still reads back as 0.1f.
        stmt.bindDouble(20, value.getBuyPrice());
        stmt.bindDouble(21, value.getSalesPrice());
        if (value.getFactoryName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFactoryName());
        }
        if (value.getFactoryCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFactoryCode());
        }
        if (value.getSpec() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSpec());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemark());
        }
        if (value.getImageGUID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageGUID());
        }
        final String _tmp;
        // Atts is stored as one text column: ListConverter turns the value into a String, and a
        // null result leaves the column NULL. The readers call str2Att on the same column, so the
        // two conversions must stay inverses for a product to round-trip.
        _tmp = ListConverter.att2Str(value.getAtts());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        stmt.bindLong(28, value.getExpiry());
        final String _tmp_1;
        // FreshScopes follows the same pattern through fS2Str, and str2FS undoes it on read.
        _tmp_1 = ListConverter.fS2Str(value.getFreshScopes());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        // OwnerType and Expiry are plain integer columns, so a stored row always holds a number
        // for them, never NULL.
        stmt.bindLong(30, value.getOwnerType());
        if (value.getElectricFlag() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTraceFlag());
        }
      }
    };
    // This adapter needs only the key: bind puts the object's ID into the single WHERE
    // placeholder.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Product` WHERE `ID` = ?";
      }

      // A Product whose ID has no row deletes nothing and contributes 0 to the count returned by
      // delete.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getID());
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // ID appears twice, as the first SET column and in the WHERE clause, so the row is found
        // by the object's current ID and that same ID is written back.
        return "UPDATE OR ABORT `Product` SET `ID` = ?,`FullName` = ?,`ShortName` = ?,`PinYinName` = ?,`Code` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Brand` = ?,`BrandName` = ?,`ClassifyName` = ?,`Category` = ?,`CategoryName` = ?,`CategorySortCode` = ?,`Grade` = ?,`GradeName` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`ConvertFactor` = ?,`TDPCode` = ?,`BuyPrice` = ?,`SalesPrice` = ?,`FactoryName` = ?,`FactoryCode` = ?,`Spec` = ?,`Remark` = ?,`ImageGUID` = ?,`Atts` = ?,`Expiry` = ?,`FreshScopes` = ?,`OwnerType` = ?,`ElectricFlag` = ?,`TraceFlag` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Parameters 1 to 32 follow the same order and null rules as the insert adapter; only
        // parameter 33 differs.
        stmt.bindLong(1, value.getID());
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortName());
        }
        if (value.getPinYinName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinYinName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBoxBarCode());
        }
        stmt.bindLong(8, value.getBrand());
        if (value.getBrandName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrandName());
        }
        if (value.getClassifyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClassifyName());
        }
        stmt.bindLong(11, value.getCategory());
        if (value.getCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategorySortCode());
        }
        stmt.bindLong(14, value.getGrade());
        if (value.getGradeName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGradeName());
        }
        if (value.getTrafficPackagingName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPackagingName());
        }
        stmt.bindLong(18, value.getConvertFactor());
        if (value.getTDPCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTDPCode());
        }
        stmt.bindDouble(20, value.getBuyPrice());
        stmt.bindDouble(21, value.getSalesPrice());
        if (value.getFactoryName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFactoryName());
        }
        if (value.getFactoryCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFactoryCode());
        }
        if (value.getSpec() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSpec());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemark());
        }
        if (value.getImageGUID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageGUID());
        }
        final String _tmp;
        _tmp = ListConverter.att2Str(value.getAtts());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        stmt.bindLong(28, value.getExpiry());
        final String _tmp_1;
        _tmp_1 = ListConverter.fS2Str(value.getFreshScopes());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        stmt.bindLong(30, value.getOwnerType());
        if (value.getElectricFlag() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTraceFlag());
        }
        // Parameter 33 is the WHERE key and gets the same value as parameter 1, so the updated row
        // keeps its ID. An object whose ID has no row updates nothing and counts 0.
        stmt.bindLong(33, value.getID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row, since there is no WHERE clause; executeUpdateDelete then reports how
        // many rows were removed.
        final String _query = "DELETE FROM Product";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter but takes a bare ID, so callers need not
        // build a Product just to remove one.
        final String _query = "DELETE FROM Product WHERE ID=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every product is written or, if any
   * insert throws, none are. Returns the rowid of each insert in list order; an empty list gives
   * an empty array.
   */
  @Override
  public long[] insertAll(final List<Product> objets) {
    // Room throws here if this blocking call is made from inside a transaction started by a
    // suspending coroutine block, because the call would run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, each returned id is the rowid of the newly written row, including
      // when it replaced an older one.
      long[] _result = __insertionAdapterOfProduct.insertAndReturnIdsArray(objets);
      // Marking the transaction successful is what makes endTransaction commit; if the insert
      // throws, this line is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is always closed even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of insertAll with the same transaction and return rules; calling it with no
   * arguments writes nothing and returns an empty array.
   */
  @Override
  public long[] insert(final Product... objets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfProduct.insertAndReturnIdsArray(objets);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each product by its ID in one transaction and returns the total rows removed. Products
   * with no matching row add 0, so for three products where one is not stored the result is 2.
   */
  @Override
  public int delete(final Product... objets) {
    __db.assertNotSuspendingTransaction();
    // The count starts at 0 and is returned only after the transaction has been marked successful;
    // on an exception nothing is returned and all deletions in this call are rolled back.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each object and sums the affected-row counts.
      _total +=__deletionAdapterOfProduct.handleMultiple(objets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each product's row in one transaction and returns how many rows changed. If UPDATE OR
   * ABORT throws for any object, the updates already applied to earlier objects in the same call
   * are rolled back too.
   */
  @Override
  public int update(final Product... objets) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // For two products where only the first is stored, this adds 1 from the first and 0 from the
      // second, so the method returns 1.
      _total +=__updateAdapterOfProduct.handleMultiple(objets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Product table in one transaction and returns the number of rows deleted, which is
   * 0 for an empty table.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after the
    // transaction ends, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes rows with the given ID and returns how many were removed, which is 0 when no row has
   * that ID.
   */
  @Override
  public int delete(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // ID is the only placeholder, at index 1; it is bound before beginTransaction, and binding
    // does not touch the database.
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns all products ordered by CategorySortCode ascending. Rows with a NULL CategorySortCode
   * come first because SQLite sorts NULL lowest, and rows with equal codes come in no guaranteed
   * order. The result is an empty list, not null, when the table is empty.
   */
  @Override
  public List<Product> findAll() {
    final String _sql = "SELECT * FROM Product ORDER BY CategorySortCode";
    // Takes a pooled query object sized for 0 arguments; it must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until the cursor is ready; this single SELECT opens no transaction
    // of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so per-row reads use plain
      // indexes. A missing column throws IllegalArgumentException here, before any Product is
      // built.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortName");
      final int _cursorIndexOfPinYinName = CursorUtil.getColumnIndexOrThrow(_cursor, "PinYinName");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BarCode");
      final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxBarCode");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "Brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandName");
      final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassifyName");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySortCode");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "Grade");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
      final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficPackagingName");
      final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackagingName");
      final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "ConvertFactor");
      final int _cursorIndexOfTDPCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TDPCode");
      final int _cursorIndexOfBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "BuyPrice");
      final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice");
      final int _cursorIndexOfFactoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "FactoryName");
      final int _cursorIndexOfFactoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "FactoryCode");
      final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "Spec");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfImageGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageGUID");
      final int _cursorIndexOfAtts = CursorUtil.getColumnIndexOrThrow(_cursor, "Atts");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "Expiry");
      final int _cursorIndexOfFreshScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshScopes");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerType");
      final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectricFlag");
      final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TraceFlag");
      // getCount presizes the list to the number of result rows.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      // moveToNext starts before the first row, so each result row is visited exactly once, and an
      // empty cursor skips the loop.
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final int _tmpID;
        // Numeric columns are read with getInt; if one holds NULL, Android's SQLite cursor returns
        // 0, so the Product gets 0 rather than an error.
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final String _tmpPinYinName;
        _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
        _item.setPinYinName(_tmpPinYinName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _item.setBarCode(_tmpBarCode);
        final String _tmpBoxBarCode;
        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
        _item.setBoxBarCode(_tmpBoxBarCode);
        final int _tmpBrand;
        _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpBrandName;
        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.setBrandName(_tmpBrandName);
        final String _tmpClassifyName;
        _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
        _item.setClassifyName(_tmpClassifyName);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategorySortCode;
        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
        _item.setCategorySortCode(_tmpCategorySortCode);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        _item.setGrade(_tmpGrade);
        final String _tmpGradeName;
        _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        _item.setGradeName(_tmpGradeName);
        final String _tmpTrafficPackagingName;
        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
        _item.setTrafficPackagingName(_tmpTrafficPackagingName);
        final String _tmpPackagingName;
        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
        _item.setPackagingName(_tmpPackagingName);
        final int _tmpConvertFactor;
        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
        _item.setConvertFactor(_tmpConvertFactor);
        final String _tmpTDPCode;
        _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
        _item.setTDPCode(_tmpTDPCode);
        final float _tmpBuyPrice;
        // getFloat narrows the double stored by bindDouble back to the float the setter takes.
        _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
        _item.setBuyPrice(_tmpBuyPrice);
        final float _tmpSalesPrice;
        _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
        _item.setSalesPrice(_tmpSalesPrice);
        final String _tmpFactoryName;
        _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
        _item.setFactoryName(_tmpFactoryName);
        final String _tmpFactoryCode;
        _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
        _item.setFactoryCode(_tmpFactoryCode);
        final String _tmpSpec;
        _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
        _item.setSpec(_tmpSpec);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpImageGUID;
        _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
        _item.setImageGUID(_tmpImageGUID);
        // str2Att receives the raw text, which is null when the column is NULL; what it returns
        // for null depends on ListConverter.
        _item.setAtts(ListConverter.str2Att(_cursor.getString(_cursorIndexOfAtts)));
        final int _tmpExpiry;
        _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
        _item.setExpiry(_tmpExpiry);
        // FreshScopes is decoded the same way through str2FS, from the column text written by
        // fS2Str.
        _item.setFreshScopes(ListConverter.str2FS(_cursor.getString(_cursorIndexOfFreshScopes)));
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        _item.setOwnerType(_tmpOwnerType);
        final String _tmpElectricFlag;
        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
        _item.setElectricFlag(_tmpElectricFlag);
        final String _tmpTraceFlag;
        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
        _item.setTraceFlag(_tmpTraceFlag);
        _result.add(_item);
      }
      // Each row becomes a new Product and nothing is cached, so two calls return distinct objects
      // even for the same rows.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that looks up the product with this ID when subscribed and again after each
   * change Room records for the Product table, including changes to other rows.
   */
  @Override
  public Flowable<Product> find(final int ID) {
    final String _sql = "SELECT * FROM Product WHERE ID=?";
    // The statement is bound once here and reused by every run of call below, so each emission
    // queries the same ID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    // The table list tells Room's invalidation tracker which writes trigger a new query; false
    // means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Product"}, new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        // Runs on a scheduler RxRoom builds from the database's query executor, not on the
        // subscriber's thread, once at subscription and again after each invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortName");
          final int _cursorIndexOfPinYinName = CursorUtil.getColumnIndexOrThrow(_cursor, "PinYinName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BarCode");
          final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxBarCode");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "Brand");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandName");
          final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassifyName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
          final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySortCode");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "Grade");
          final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
          final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficPackagingName");
          final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackagingName");
          final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "ConvertFactor");
          final int _cursorIndexOfTDPCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TDPCode");
          final int _cursorIndexOfBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "BuyPrice");
          final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice");
          final int _cursorIndexOfFactoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "FactoryName");
          final int _cursorIndexOfFactoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "FactoryCode");
          final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "Spec");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
          final int _cursorIndexOfImageGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageGUID");
          final int _cursorIndexOfAtts = CursorUtil.getColumnIndexOrThrow(_cursor, "Atts");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "Expiry");
          final int _cursorIndexOfFreshScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshScopes");
          final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerType");
          final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectricFlag");
          final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TraceFlag");
          final Product _result;
          // Only the first row is used. If no row has this ID the callable returns null, and
          // RxRoom treats that as an empty result, emitting nothing for that run rather than a
          // null item.
          if(_cursor.moveToFirst()) {
            _result = new Product();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _result.setID(_tmpID);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _result.setFullName(_tmpFullName);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            _result.setShortName(_tmpShortName);
            final String _tmpPinYinName;
            _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
            _result.setPinYinName(_tmpPinYinName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result.setCode(_tmpCode);
            final String _tmpBarCode;
            _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            _result.setBarCode(_tmpBarCode);
            final String _tmpBoxBarCode;
            _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
            _result.setBoxBarCode(_tmpBoxBarCode);
            final int _tmpBrand;
            _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
            _result.setBrand(_tmpBrand);
            final String _tmpBrandName;
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            _result.setBrandName(_tmpBrandName);
            final String _tmpClassifyName;
            _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
            _result.setClassifyName(_tmpClassifyName);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            _result.setCategory(_tmpCategory);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _result.setCategoryName(_tmpCategoryName);
            final String _tmpCategorySortCode;
            _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
            _result.setCategorySortCode(_tmpCategorySortCode);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            _result.setGrade(_tmpGrade);
            final String _tmpGradeName;
            _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
            _result.setGradeName(_tmpGradeName);
            final String _tmpTrafficPackagingName;
            _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
            _result.setTrafficPackagingName(_tmpTrafficPackagingName);
            final String _tmpPackagingName;
            _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
            _result.setPackagingName(_tmpPackagingName);
            final int _tmpConvertFactor;
            _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
            _result.setConvertFactor(_tmpConvertFactor);
            final String _tmpTDPCode;
            _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
            _result.setTDPCode(_tmpTDPCode);
            final float _tmpBuyPrice;
            _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
            _result.setBuyPrice(_tmpBuyPrice);
            final float _tmpSalesPrice;
            _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
            _result.setSalesPrice(_tmpSalesPrice);
            final String _tmpFactoryName;
            _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
            _result.setFactoryName(_tmpFactoryName);
            final String _tmpFactoryCode;
            _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
            _result.setFactoryCode(_tmpFactoryCode);
            final String _tmpSpec;
            _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
            _result.setSpec(_tmpSpec);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _result.setRemark(_tmpRemark);
            final String _tmpImageGUID;
            _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
            _result.setImageGUID(_tmpImageGUID);
            _result.setAtts(ListConverter.str2Att(_cursor.getString(_cursorIndexOfAtts)));
            final int _tmpExpiry;
            _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
            _result.setExpiry(_tmpExpiry);
            _result.setFreshScopes(ListConverter.str2FS(_cursor.getString(_cursorIndexOfFreshScopes)));
            final int _tmpOwnerType;
            _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
            _result.setOwnerType(_tmpOwnerType);
            final String _tmpElectricFlag;
            _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
            _result.setElectricFlag(_tmpElectricFlag);
            final String _tmpTraceFlag;
            _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
            _result.setTraceFlag(_tmpTraceFlag);
          } else {
            // Null is used here because RxJava streams cannot carry a null item; the empty result
            // is what keeps the Flowable alive until the next change.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement cannot be released in call because later runs still need it; it goes
      // back to the pool only when this callable is finalized after garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of find: returns the product with this ID, or null when none exists,
   * reading only the first row if several match.
   */
  @Override
  public Product findByID(final int ID) {
    final String _sql = "SELECT * FROM Product WHERE ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally like the other blocking reads, because no later run
    // needs it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortName");
      final int _cursorIndexOfPinYinName = CursorUtil.getColumnIndexOrThrow(_cursor, "PinYinName");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BarCode");
      final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxBarCode");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "Brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "BrandName");
      final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClassifyName");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySortCode");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "Grade");
      final int _cursorIndexOfGradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "GradeName");
      final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficPackagingName");
      final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackagingName");
      final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "ConvertFactor");
      final int _cursorIndexOfTDPCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TDPCode");
      final int _cursorIndexOfBuyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "BuyPrice");
      final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice");
      final int _cursorIndexOfFactoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "FactoryName");
      final int _cursorIndexOfFactoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "FactoryCode");
      final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "Spec");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfImageGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageGUID");
      final int _cursorIndexOfAtts = CursorUtil.getColumnIndexOrThrow(_cursor, "Atts");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "Expiry");
      final int _cursorIndexOfFreshScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshScopes");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerType");
      final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectricFlag");
      final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TraceFlag");
      final Product _result;
      if(_cursor.moveToFirst()) {
        _result = new Product();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _result.setFullName(_tmpFullName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _result.setShortName(_tmpShortName);
        final String _tmpPinYinName;
        _tmpPinYinName = _cursor.getString(_cursorIndexOfPinYinName);
        _result.setPinYinName(_tmpPinYinName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _result.setBarCode(_tmpBarCode);
        final String _tmpBoxBarCode;
        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
        _result.setBoxBarCode(_tmpBoxBarCode);
        final int _tmpBrand;
        _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
        _result.setBrand(_tmpBrand);
        final String _tmpBrandName;
        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        _result.setBrandName(_tmpBrandName);
        final String _tmpClassifyName;
        _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
        _result.setClassifyName(_tmpClassifyName);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpCategorySortCode;
        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
        _result.setCategorySortCode(_tmpCategorySortCode);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        _result.setGrade(_tmpGrade);
        final String _tmpGradeName;
        _tmpGradeName = _cursor.getString(_cursorIndexOfGradeName);
        _result.setGradeName(_tmpGradeName);
        final String _tmpTrafficPackagingName;
        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
        _result.setTrafficPackagingName(_tmpTrafficPackagingName);
        final String _tmpPackagingName;
        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
        _result.setPackagingName(_tmpPackagingName);
        final int _tmpConvertFactor;
        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
        _result.setConvertFactor(_tmpConvertFactor);
        final String _tmpTDPCode;
        _tmpTDPCode = _cursor.getString(_cursorIndexOfTDPCode);
        _result.setTDPCode(_tmpTDPCode);
        final float _tmpBuyPrice;
        _tmpBuyPrice = _cursor.getFloat(_cursorIndexOfBuyPrice);
        _result.setBuyPrice(_tmpBuyPrice);
        final float _tmpSalesPrice;
        _tmpSalesPrice = _cursor.getFloat(_cursorIndexOfSalesPrice);
        _result.setSalesPrice(_tmpSalesPrice);
        final String _tmpFactoryName;
        _tmpFactoryName = _cursor.getString(_cursorIndexOfFactoryName);
        _result.setFactoryName(_tmpFactoryName);
        final String _tmpFactoryCode;
        _tmpFactoryCode = _cursor.getString(_cursorIndexOfFactoryCode);
        _result.setFactoryCode(_tmpFactoryCode);
        final String _tmpSpec;
        _tmpSpec = _cursor.getString(_cursorIndexOfSpec);
        _result.setSpec(_tmpSpec);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpImageGUID;
        _tmpImageGUID = _cursor.getString(_cursorIndexOfImageGUID);
        _result.setImageGUID(_tmpImageGUID);
        _result.setAtts(ListConverter.str2Att(_cursor.getString(_cursorIndexOfAtts)));
        final int _tmpExpiry;
        _tmpExpiry = _cursor.getInt(_cursorIndexOfExpiry);
        _result.setExpiry(_tmpExpiry);
        _result.setFreshScopes(ListConverter.str2FS(_cursor.getString(_cursorIndexOfFreshScopes)));
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        _result.setOwnerType(_tmpOwnerType);
        final String _tmpElectricFlag;
        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
        _result.setElectricFlag(_tmpElectricFlag);
        final String _tmpTraceFlag;
        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
        _result.setTraceFlag(_tmpTraceFlag);
      } else {
        // Callers must handle null here; unlike find, nothing filters out the missing case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the distinct ClassifyName values, one per group. All NULL names collapse into a single
   * null entry, and there is no ORDER BY, so the order is whatever SQLite's grouping produces.
   */
  @Override
  public List<String> findClssifyName() {
    final String _sql = "SELECT ClassifyName  FROM Product GROUP BY ClassifyName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields an empty list rather than null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column the query selects, so no name lookup is needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the ID of the first product whose ShortName equals proName, or 0 when none matches.
   */
  @Override
  public int findIDByShortName(final String proName) {
    final String _sql = "SELECT ID  FROM Product WHERE ShortName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null proName binds NULL; since ShortName = NULL is never true in SQL, the method then
    // returns 0.
    if (proName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If several products share the ShortName, the query has no ORDER BY, so which ID comes
      // first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Callers read 0 as "no match", so a product stored with ID 0 cannot be told apart from a
        // missing one by this result.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and statement are freed on every path, including an empty result.
      _cursor.close();
      _statement.release();
    }
  }
}
