/*
 * Stores, changes, removes and reads ExpandeablePDTDetail rows through Room. The constructor
 * builds three entity adapters and one shared statement. Each write method wraps its adapter or
 * statement in a transaction, so a batch either commits whole or rolls back whole. Read methods
 * bind their arguments into a pooled query and run it on the calling thread; findAll instead
 * returns a Flowable. Each read turns cursor rows into entities, and the list fields pass through
 * ListConverter as strings on the way in and out.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.room.converter.ListConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ExpandeablePDTDetailDao over the 53 columns of the ExpandeablePDTDetail
 * table, written in the same generated form as PictureDao_Impl and ProductDao_Impl. Every query
 * selects whole rows, so all of them map rows through one cursor converter. Each write runs in its
 * own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpandeablePDTDetailDao_Impl implements ExpandeablePDTDetailDao {
  // Database handle that every adapter, shared statement and query in this class runs against; it
  // also supplies the begin, success and end transaction calls the write methods wrap around their
  // work.
  private final RoomDatabase __db;

  // Insert adapter. Because its SQL uses OR REPLACE, a row that would break a uniqueness
  // constraint is deleted and the new row written in its place, so inserting an entity that
  // already exists acts as an overwrite rather than an error.
  private final EntityInsertionAdapter<ExpandeablePDTDetail> __insertionAdapterOfExpandeablePDTDetail;

  // Delete adapter; it matches rows by PDTID alone, so every other field of the passed entity is
  // ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail> __deletionAdapterOfExpandeablePDTDetail;

  // Update adapter; it rewrites all 53 columns of the row whose PDTID equals the entity's PDTID.
  private final EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail> __updateAdapterOfExpandeablePDTDetail;

  // Reusable DELETE statement for deleteAll, taken with acquire and handed back with release on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and the shared statement; no SQL runs until one of the methods below
  // is called.
  public ExpandeablePDTDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpandeablePDTDetail = new EntityInsertionAdapter<ExpandeablePDTDetail>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: the nth column receives
        // parameter n. Adding or moving a column means changing this list, both bind methods and
        // the update SQL together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `ExpandeablePDTDetail` (`PDTID`,`PDTName`,`DetailID`,`giftDetailID`,`Category`,`CategoryName`,`CategorySortCode`,`ConvertFactor`,`BarCode`,`BoxBarCode`,`Code`,`SalesPrice`,`SalesPrice7`,`SalesPrice1`,`CostPrice`,`MinPrice`,`MaxPrice`,`MinPrice7`,`MaxPrice7`,`MinPrice1`,`MaxPrice1`,`InQuantity`,`ExpiringQuantity`,`VInquantity`,`VEInquantity`,`SPQuantity`,`SP2Quantity`,`SP2GiftQuantity`,`QUantityT`,`SalesPromotion`,`QUantityP`,`TrafficPackagingName`,`PackagingName`,`lackQuantity`,`SalesMode`,`Quantity`,`GiftQuantity`,`isEmptyBack`,`VerfiyQuantity`,`AdviceNumber`,`oldQuantity`,`oldGiftQuantity`,`codeLibs`,`PriceID7`,`ElectricFlag`,`TraceFlag`,`OwnerType`,`FitMode`,`FitMode7`,`FitMode1`,`LevelPricelist`,`LevelPricelist7`,`LevelPricelist1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        // Primitive fields are bound directly with bindLong or bindDouble. Object fields are
        // checked for null first and bound with bindNull, because bindString on Android's SQLite
        // statements rejects a null value.
        stmt.bindLong(1, value.getPDTID());
        if (value.getPDTName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPDTName());
        }
        stmt.bindLong(3, value.getDetailID());
        stmt.bindLong(4, value.getGiftDetailID());
        stmt.bindLong(5, value.getCategory());
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySortCode());
        }
        stmt.bindLong(8, value.getConvertFactor());
        if (value.getBarCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBoxBarCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        // Parameters 12 to 21 are the ten price fields, bound as doubles in the same order as
        // their columns.
        stmt.bindDouble(12, value.getSalesPrice());
        stmt.bindDouble(13, value.getSalesPrice7());
        stmt.bindDouble(14, value.getSalesPrice1());
        stmt.bindDouble(15, value.getCostPrice());
        stmt.bindDouble(16, value.getMinPrice());
        stmt.bindDouble(17, value.getMaxPrice());
        stmt.bindDouble(18, value.getMinPrice7());
        stmt.bindDouble(19, value.getMaxPrice7());
        stmt.bindDouble(20, value.getMinPrice1());
        stmt.bindDouble(21, value.getMaxPrice1());
        stmt.bindLong(22, value.getInQuantity());
        stmt.bindLong(23, value.getExpiringQuantity());
        stmt.bindLong(24, value.getVInquantity());
        stmt.bindLong(25, value.getVEInquantity());
        stmt.bindLong(26, value.getSPQuantity());
        stmt.bindLong(27, value.getSP2Quantity());
        stmt.bindLong(28, value.getSP2GiftQuantity());
        stmt.bindLong(29, value.getQUantityT());
        stmt.bindLong(30, value.getSalesPromotion());
        stmt.bindLong(31, value.getQUantityP());
        if (value.getTrafficPackagingName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPackagingName());
        }
        stmt.bindLong(34, value.getLackQuantity());
        stmt.bindLong(35, value.getSalesMode());
        stmt.bindLong(36, value.getQuantity());
        stmt.bindLong(37, value.getGiftQuantity());
        // SQLite has no boolean type, so isEmptyBack is stored as 1 or 0; the cursor converter
        // turns any nonzero value back into true.
        final int _tmpisEmptyBack = value.isEmptyBack() ? 1 : 0;
        stmt.bindLong(38, _tmpisEmptyBack);
        stmt.bindLong(39, value.getVerfiyQuantity());
        stmt.bindLong(40, value.getAdviceNumber());
        stmt.bindLong(41, value.getOldQuantity());
        stmt.bindLong(42, value.getOldGiftQuantity());
        final String _tmpcodeLibs;
        // The codeLibs list is written as one string made by ListConverter.tC2Str; if that yields
        // null, the column is set to NULL.
        _tmpcodeLibs = ListConverter.tC2Str(value.getCodeLibs());
        if (_tmpcodeLibs == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmpcodeLibs);
        }
        stmt.bindLong(44, value.getPriceID7());
        if (value.getElectricFlag() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTraceFlag());
        }
        stmt.bindLong(47, value.getOwnerType());
        stmt.bindLong(48, value.getFitMode());
        stmt.bindLong(49, value.getFitMode7());
        stmt.bindLong(50, value.getFitMode1());
        final String _tmpLevelPricelist;
        // Each of the three level price lists is turned into a string by ListConverter.lP2Str and
        // fills columns 51, 52 and 53 in turn; a null result becomes NULL.
        _tmpLevelPricelist = ListConverter.lP2Str(value.getLevelPricelist());
        if (_tmpLevelPricelist == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmpLevelPricelist);
        }
        final String _tmpLevelPricelist7;
        _tmpLevelPricelist7 = ListConverter.lP2Str(value.getLevelPricelist7());
        if (_tmpLevelPricelist7 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmpLevelPricelist7);
        }
        final String _tmpLevelPricelist1;
        _tmpLevelPricelist1 = ListConverter.lP2Str(value.getLevelPricelist1());
        if (_tmpLevelPricelist1 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmpLevelPricelist1);
        }
      }
    };
    // Delete adapter used by delete; it reports how many rows each entity removed.
    this.__deletionAdapterOfExpandeablePDTDetail = new EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ExpandeablePDTDetail` WHERE `PDTID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        // Parameter 1 is the WHERE key, so only getPDTID is read from the entity.
        stmt.bindLong(1, value.getPDTID());
      }
    };
    // Update adapter used by update; its first 53 bindings are the same as the insert adapter's.
    this.__updateAdapterOfExpandeablePDTDetail = new EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its own changes, so
        // the failure reaches the caller as an exception instead of changing other rows. The 54th
        // placeholder is the WHERE key.
        return "UPDATE OR ABORT `ExpandeablePDTDetail` SET `PDTID` = ?,`PDTName` = ?,`DetailID` = ?,`giftDetailID` = ?,`Category` = ?,`CategoryName` = ?,`CategorySortCode` = ?,`ConvertFactor` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Code` = ?,`SalesPrice` = ?,`SalesPrice7` = ?,`SalesPrice1` = ?,`CostPrice` = ?,`MinPrice` = ?,`MaxPrice` = ?,`MinPrice7` = ?,`MaxPrice7` = ?,`MinPrice1` = ?,`MaxPrice1` = ?,`InQuantity` = ?,`ExpiringQuantity` = ?,`VInquantity` = ?,`VEInquantity` = ?,`SPQuantity` = ?,`SP2Quantity` = ?,`SP2GiftQuantity` = ?,`QUantityT` = ?,`SalesPromotion` = ?,`QUantityP` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`lackQuantity` = ?,`SalesMode` = ?,`Quantity` = ?,`GiftQuantity` = ?,`isEmptyBack` = ?,`VerfiyQuantity` = ?,`AdviceNumber` = ?,`oldQuantity` = ?,`oldGiftQuantity` = ?,`codeLibs` = ?,`PriceID7` = ?,`ElectricFlag` = ?,`TraceFlag` = ?,`OwnerType` = ?,`FitMode` = ?,`FitMode7` = ?,`FitMode1` = ?,`LevelPricelist` = ?,`LevelPricelist7` = ?,`LevelPricelist1` = ? WHERE `PDTID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        // Parameters 1 to 53 follow the SET list and match the insert bindings index for index.
        stmt.bindLong(1, value.getPDTID());
        if (value.getPDTName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPDTName());
        }
        stmt.bindLong(3, value.getDetailID());
        stmt.bindLong(4, value.getGiftDetailID());
        stmt.bindLong(5, value.getCategory());
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySortCode());
        }
        stmt.bindLong(8, value.getConvertFactor());
        if (value.getBarCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBoxBarCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        stmt.bindDouble(12, value.getSalesPrice());
        stmt.bindDouble(13, value.getSalesPrice7());
        stmt.bindDouble(14, value.getSalesPrice1());
        stmt.bindDouble(15, value.getCostPrice());
        stmt.bindDouble(16, value.getMinPrice());
        stmt.bindDouble(17, value.getMaxPrice());
        stmt.bindDouble(18, value.getMinPrice7());
        stmt.bindDouble(19, value.getMaxPrice7());
        stmt.bindDouble(20, value.getMinPrice1());
        stmt.bindDouble(21, value.getMaxPrice1());
        stmt.bindLong(22, value.getInQuantity());
        stmt.bindLong(23, value.getExpiringQuantity());
        stmt.bindLong(24, value.getVInquantity());
        stmt.bindLong(25, value.getVEInquantity());
        stmt.bindLong(26, value.getSPQuantity());
        stmt.bindLong(27, value.getSP2Quantity());
        stmt.bindLong(28, value.getSP2GiftQuantity());
        stmt.bindLong(29, value.getQUantityT());
        stmt.bindLong(30, value.getSalesPromotion());
        stmt.bindLong(31, value.getQUantityP());
        if (value.getTrafficPackagingName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPackagingName());
        }
        stmt.bindLong(34, value.getLackQuantity());
        stmt.bindLong(35, value.getSalesMode());
        stmt.bindLong(36, value.getQuantity());
        stmt.bindLong(37, value.getGiftQuantity());
        final int _tmpisEmptyBack = value.isEmptyBack() ? 1 : 0;
        stmt.bindLong(38, _tmpisEmptyBack);
        stmt.bindLong(39, value.getVerfiyQuantity());
        stmt.bindLong(40, value.getAdviceNumber());
        stmt.bindLong(41, value.getOldQuantity());
        stmt.bindLong(42, value.getOldGiftQuantity());
        final String _tmpcodeLibs;
        _tmpcodeLibs = ListConverter.tC2Str(value.getCodeLibs());
        if (_tmpcodeLibs == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmpcodeLibs);
        }
        stmt.bindLong(44, value.getPriceID7());
        if (value.getElectricFlag() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTraceFlag());
        }
        stmt.bindLong(47, value.getOwnerType());
        stmt.bindLong(48, value.getFitMode());
        stmt.bindLong(49, value.getFitMode7());
        stmt.bindLong(50, value.getFitMode1());
        final String _tmpLevelPricelist;
        _tmpLevelPricelist = ListConverter.lP2Str(value.getLevelPricelist());
        if (_tmpLevelPricelist == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmpLevelPricelist);
        }
        final String _tmpLevelPricelist7;
        _tmpLevelPricelist7 = ListConverter.lP2Str(value.getLevelPricelist7());
        if (_tmpLevelPricelist7 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmpLevelPricelist7);
        }
        final String _tmpLevelPricelist1;
        _tmpLevelPricelist1 = ListConverter.lP2Str(value.getLevelPricelist1());
        if (_tmpLevelPricelist1 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmpLevelPricelist1);
        }
        // Parameter 54 feeds the WHERE clause and comes from the same getter as parameter 1, so an
        // update never moves a row to another PDTID. An entity whose PDTID has no row changes
        // nothing and counts as 0.
        stmt.bindLong(54, value.getPDTID());
      }
    };
    // Statement for deleteAll. Holding it in a SharedSQLiteStatement lets repeated calls reuse one
    // compiled statement while it is free.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed.
        final String _query = "DELETE FROM ExpandeablePDTDetail";
        return _query;
      }
    };
  }

  // Inserts the given entities in one transaction and returns their row ids in argument order. For
  // example, three entities give an array of three ids, and an empty call gives an empty array. If
  // any row fails, none of the batch is kept.
  @Override
  public long[] insert(final ExpandeablePDTDetail... docs) {
    // Room's guard against running this blocking method while a suspending transaction holds the
    // connection; it throws instead of letting the call block on that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfExpandeablePDTDetail.insertAndReturnIdsArray(docs);
      // Marking success before returning lets endTransaction commit. If insertAndReturnIdsArray
      // throws, this line is skipped and the finally block rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insert, with the same ids, atomicity and empty-input result.
  @Override
  public long[] insertAll(final List<ExpandeablePDTDetail> docs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The transaction groups every insert of the list, so a failure partway leaves the table as it
    // was before the call.
    try {
      long[] _result = __insertionAdapterOfExpandeablePDTDetail.insertAndReturnIdsArray(docs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update adapter to each entity in one transaction and returns the total rows
  // changed. For example, with three entities of which two PDTIDs exist, the result is 2.
  @Override
  public int update(final ExpandeablePDTDetail... docs) {
    __db.assertNotSuspendingTransaction();
    // The total starts at zero and receives the single sum from handleMultiple, which already adds
    // up the changes of every entity.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfExpandeablePDTDetail.handleMultiple(docs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity by PDTID in one transaction and returns the number of rows removed;
  // entities whose PDTID is not in the table add 0.
  @Override
  public int delete(final ExpandeablePDTDetail... docs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and returns the summed row counts.
      _total +=__deletionAdapterOfExpandeablePDTDetail.handleMultiple(docs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction and returns how many rows were removed, 0 when it was
  // already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and released in the finally block after
    // it ends, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which is what the
      // method returns after commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a stream of the whole table. Each emission is a fresh list built by the callable below
  // on Room's query path.
  @Override
  public Flowable<List<ExpandeablePDTDetail>> findAll() {
    // No ORDER BY, so rows come back in whatever order SQLite scans them, not sorted by category
    // or name.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail";
    // Zero bind arguments; the same pooled query object is reused on every rerun of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in ProductDao_Impl.find(int): the callable reruns after every write to the table, and
    // the pooled statement is released only when the callable is collected.
    return RxRoom.createFlowable(__db, false, new String[]{"ExpandeablePDTDetail"}, new Callable<List<ExpandeablePDTDetail>>() {
      @Override
      public List<ExpandeablePDTDetail> call() throws Exception {
        // Each rerun opens a new cursor, which is closed in the finally block whether or not
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count so adding rows does not grow it.
          final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comTelvoliaPromotorModelExpandeablePDTDetail(_cursor));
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

  // Rows of one category, ordered by CategorySortCode and then PDTName; rows equal on both keys
  // come back in no fixed order.
  @Override
  public List<ExpandeablePDTDetail> find(final int category) {
    // The single placeholder is the category, bound as a long at index 1.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Category=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    // __query runs the statement, maps every row and releases the statement, so it must not be
    // used after this call.
    return __query(_statement);
  }

  // Rows of one category whose PDTID is in the given list. The IN list gets one placeholder per
  // id, so the SQL text changes with the list length.
  @Override
  public List<ExpandeablePDTDetail> find(final int category, final String... pDTID) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ExpandeablePDTDetail WHERE Category=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND PDTID IN(");
    final int _inputSize = pDTID.length;
    // For two ids this builds "... WHERE Category=? AND PDTID IN(?,?) ORDER BY ...". With no ids
    // it builds "IN()", which SQLite accepts as an empty list that matches no row, giving an empty
    // result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY CategorySortCode,PDTName");
    final String _sql = _stringBuilder.toString();
    // One slot for the category plus one per id. For example, category 5 with ids "10" and "11"
    // needs 3 arguments: 5 at index 1, "10" at 2 and "11" at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    // Index 1 already holds the category, so the ids start at index 2 in array order.
    _argIndex = 2;
    for (String _item : pDTID) {
      // A null id is bound as NULL. A comparison with NULL is never true in SQL, so that entry
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __query(_statement);
  }

  // Rows of one category whose InQuantity plus ExpiringQuantity is above zero. For example, In 0
  // and Expiring 3 is included, while In -2 and Expiring 1 sums to -1 and is left out.
  @Override
  public List<ExpandeablePDTDetail> findIE(final int category) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Category=? and InQuantity+ExpiringQuantity>0 ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return __query(_statement);
  }

  // Rows with a positive Quantity plus GiftQuantity whose TraceFlag is exactly 'Y'. SQLite's
  // default comparison is case sensitive, so 'y' or NULL does not match. The rows are ordered by
  // sort code, category name and product name.
  @Override
  public List<ExpandeablePDTDetail> findQGT() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity+GiftQuantity>0 and TraceFlag='Y' ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  // Same as findQGT without the TraceFlag test: any row where Quantity plus GiftQuantity is above
  // zero, in the same three-key order.
  @Override
  public List<ExpandeablePDTDetail> findQG() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity+GiftQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  // Rows of the given OwnerType whose Quantity is positive; GiftQuantity is not counted here, so a
  // row with only gift units is left out.
  @Override
  public List<ExpandeablePDTDetail> findByOwnerTypeQ(final int ownerType) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity>0 and OwnerType=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerType);
    return __query(_statement);
  }

  // Rows with a positive InQuantity across all categories, ordered by sort code, then category
  // name, then product name.
  @Override
  public List<ExpandeablePDTDetail> findIQ() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE InQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  // Rows with a positive ExpiringQuantity across all categories, in the same three-key order as
  // findIQ.
  @Override
  public List<ExpandeablePDTDetail> findEQ() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE ExpiringQuantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  // Rows with a positive Quantity across all categories, in the same three-key order.
  @Override
  public List<ExpandeablePDTDetail> findQ() {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Quantity>0 ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  // Looks up one row by PDTID and returns it, or null when no row matches. If several rows ever
  // matched, only the first one the cursor yields is mapped.
  @Override
  public ExpandeablePDTDetail findByPDTID(final int pDTID) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE PDTID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pDTID);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread; no list is built because at most one row is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ExpandeablePDTDetail _result;
      // moveToFirst returns false on an empty result, which is what turns a missing PDTID into a
      // null return.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTelvoliaPromotorModelExpandeablePDTDetail(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Rows whose CategoryName equals the argument, ordered by sort code and name. A null argument
  // binds NULL, and CategoryName=NULL is never true, so it returns an empty list rather than the
  // rows with no name.
  @Override
  public List<ExpandeablePDTDetail> find(final String categoryName) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE CategoryName=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    return __query(_statement);
  }

  // Rows of a named category with a positive InQuantity. As in find(String), a null name matches
  // nothing.
  @Override
  public List<ExpandeablePDTDetail> findIQ(final String categoryName) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE InQuantity>0 AND CategoryName=? ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    return __query(_statement);
  }

  // Rows of a named category with a positive ExpiringQuantity. A null name matches nothing here
  // either.
  @Override
  public List<ExpandeablePDTDetail> findEQ(final String categoryName) {
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE ExpiringQuantity>0 AND CategoryName=? ORDER BY CategorySortCode,CategoryName,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    return __query(_statement);
  }

  /**
   * Runs a whole-row query on the calling thread and releases the cursor and the pooled query.
   */
  private List<ExpandeablePDTDetail> __query(final RoomSQLiteQuery _statement) {
    // Read methods call this once with a statement they have just acquired and bound; ownership
    // passes here and ends with the release below.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and is read directly while it is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and an empty result
      // yields an empty list, never null.
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTelvoliaPromotorModelExpandeablePDTDetail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; the caller's reference must not be used
      // afterwards.
      _statement.release();
    }
  }

  /**
   * Builds one entity from the cursor's current row. Columns are looked up by name, and a column
   * the query did not return leaves that field at its default. Setters run in column order, so
   * setQuantity runs after ConvertFactor, QUantityT and QUantityP are read and derives the last two
   * again from Quantity.
   */
  private ExpandeablePDTDetail __entityCursorConverter_comTelvoliaPromotorModelExpandeablePDTDetail(Cursor cursor) {
    final ExpandeablePDTDetail _entity;
    // getColumnIndex gives -1 for a column the cursor lacks. The 53 lookups run again for each
    // row, because every call to this method starts over from the cursor.
    final int _cursorIndexOfPDTID = CursorUtil.getColumnIndex(cursor, "PDTID");
    final int _cursorIndexOfPDTName = CursorUtil.getColumnIndex(cursor, "PDTName");
    final int _cursorIndexOfDetailID = CursorUtil.getColumnIndex(cursor, "DetailID");
    final int _cursorIndexOfgiftDetailID = CursorUtil.getColumnIndex(cursor, "giftDetailID");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "Category");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "CategoryName");
    final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndex(cursor, "CategorySortCode");
    final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndex(cursor, "ConvertFactor");
    final int _cursorIndexOfBarCode = CursorUtil.getColumnIndex(cursor, "BarCode");
    final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndex(cursor, "BoxBarCode");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "Code");
    final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndex(cursor, "SalesPrice");
    final int _cursorIndexOfSalesPrice7 = CursorUtil.getColumnIndex(cursor, "SalesPrice7");
    final int _cursorIndexOfSalesPrice1 = CursorUtil.getColumnIndex(cursor, "SalesPrice1");
    final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndex(cursor, "CostPrice");
    final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndex(cursor, "MinPrice");
    final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndex(cursor, "MaxPrice");
    final int _cursorIndexOfMinPrice7 = CursorUtil.getColumnIndex(cursor, "MinPrice7");
    final int _cursorIndexOfMaxPrice7 = CursorUtil.getColumnIndex(cursor, "MaxPrice7");
    final int _cursorIndexOfMinPrice1 = CursorUtil.getColumnIndex(cursor, "MinPrice1");
    final int _cursorIndexOfMaxPrice1 = CursorUtil.getColumnIndex(cursor, "MaxPrice1");
    final int _cursorIndexOfInQuantity = CursorUtil.getColumnIndex(cursor, "InQuantity");
    final int _cursorIndexOfExpiringQuantity = CursorUtil.getColumnIndex(cursor, "ExpiringQuantity");
    final int _cursorIndexOfVInquantity = CursorUtil.getColumnIndex(cursor, "VInquantity");
    final int _cursorIndexOfVEInquantity = CursorUtil.getColumnIndex(cursor, "VEInquantity");
    final int _cursorIndexOfSPQuantity = CursorUtil.getColumnIndex(cursor, "SPQuantity");
    final int _cursorIndexOfSP2Quantity = CursorUtil.getColumnIndex(cursor, "SP2Quantity");
    final int _cursorIndexOfSP2GiftQuantity = CursorUtil.getColumnIndex(cursor, "SP2GiftQuantity");
    final int _cursorIndexOfQUantityT = CursorUtil.getColumnIndex(cursor, "QUantityT");
    final int _cursorIndexOfSalesPromotion = CursorUtil.getColumnIndex(cursor, "SalesPromotion");
    final int _cursorIndexOfQUantityP = CursorUtil.getColumnIndex(cursor, "QUantityP");
    final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndex(cursor, "TrafficPackagingName");
    final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndex(cursor, "PackagingName");
    final int _cursorIndexOflackQuantity = CursorUtil.getColumnIndex(cursor, "lackQuantity");
    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndex(cursor, "SalesMode");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "Quantity");
    final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndex(cursor, "GiftQuantity");
    final int _cursorIndexOfisEmptyBack = CursorUtil.getColumnIndex(cursor, "isEmptyBack");
    final int _cursorIndexOfVerfiyQuantity = CursorUtil.getColumnIndex(cursor, "VerfiyQuantity");
    final int _cursorIndexOfAdviceNumber = CursorUtil.getColumnIndex(cursor, "AdviceNumber");
    final int _cursorIndexOfoldQuantity = CursorUtil.getColumnIndex(cursor, "oldQuantity");
    final int _cursorIndexOfoldGiftQuantity = CursorUtil.getColumnIndex(cursor, "oldGiftQuantity");
    final int _cursorIndexOfcodeLibs = CursorUtil.getColumnIndex(cursor, "codeLibs");
    final int _cursorIndexOfPriceID7 = CursorUtil.getColumnIndex(cursor, "PriceID7");
    final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndex(cursor, "ElectricFlag");
    final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndex(cursor, "TraceFlag");
    final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndex(cursor, "OwnerType");
    final int _cursorIndexOfFitMode = CursorUtil.getColumnIndex(cursor, "FitMode");
    final int _cursorIndexOfFitMode7 = CursorUtil.getColumnIndex(cursor, "FitMode7");
    final int _cursorIndexOfFitMode1 = CursorUtil.getColumnIndex(cursor, "FitMode1");
    final int _cursorIndexOfLevelPricelist = CursorUtil.getColumnIndex(cursor, "LevelPricelist");
    final int _cursorIndexOfLevelPricelist7 = CursorUtil.getColumnIndex(cursor, "LevelPricelist7");
    final int _cursorIndexOfLevelPricelist1 = CursorUtil.getColumnIndex(cursor, "LevelPricelist1");
    // A fresh entity per row; fields whose column is missing keep whatever the no-argument
    // constructor set.
    _entity = new ExpandeablePDTDetail();
    // Each block runs only when its column is present, so a narrower projection fills only the
    // fields it selected.
    if (_cursorIndexOfPDTID != -1) {
      final int _tmpPDTID;
      // Android's SQLite cursor returns 0 from getInt for a NULL value, so NULL integer columns
      // read back as 0 rather than failing.
      _tmpPDTID = cursor.getInt(_cursorIndexOfPDTID);
      _entity.setPDTID(_tmpPDTID);
    }
    if (_cursorIndexOfPDTName != -1) {
      final String _tmpPDTName;
      // getString returns null for a NULL column, so string fields bound as NULL on write come
      // back as null.
      _tmpPDTName = cursor.getString(_cursorIndexOfPDTName);
      _entity.setPDTName(_tmpPDTName);
    }
    if (_cursorIndexOfDetailID != -1) {
      final int _tmpDetailID;
      _tmpDetailID = cursor.getInt(_cursorIndexOfDetailID);
      _entity.setDetailID(_tmpDetailID);
    }
    if (_cursorIndexOfgiftDetailID != -1) {
      final int _tmpgiftDetailID;
      _tmpgiftDetailID = cursor.getInt(_cursorIndexOfgiftDetailID);
      _entity.setGiftDetailID(_tmpgiftDetailID);
    }
    if (_cursorIndexOfCategory != -1) {
      final int _tmpCategory;
      _tmpCategory = cursor.getInt(_cursorIndexOfCategory);
      _entity.setCategory(_tmpCategory);
    }
    if (_cursorIndexOfCategoryName != -1) {
      final String _tmpCategoryName;
      _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
      _entity.setCategoryName(_tmpCategoryName);
    }
    if (_cursorIndexOfCategorySortCode != -1) {
      final String _tmpCategorySortCode;
      _tmpCategorySortCode = cursor.getString(_cursorIndexOfCategorySortCode);
      _entity.setCategorySortCode(_tmpCategorySortCode);
    }
    if (_cursorIndexOfConvertFactor != -1) {
      final int _tmpConvertFactor;
      _tmpConvertFactor = cursor.getInt(_cursorIndexOfConvertFactor);
      _entity.setConvertFactor(_tmpConvertFactor);
    }
    if (_cursorIndexOfBarCode != -1) {
      final String _tmpBarCode;
      _tmpBarCode = cursor.getString(_cursorIndexOfBarCode);
      _entity.setBarCode(_tmpBarCode);
    }
    if (_cursorIndexOfBoxBarCode != -1) {
      final String _tmpBoxBarCode;
      _tmpBoxBarCode = cursor.getString(_cursorIndexOfBoxBarCode);
      _entity.setBoxBarCode(_tmpBoxBarCode);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_cursorIndexOfCode);
      _entity.setCode(_tmpCode);
    }
    if (_cursorIndexOfSalesPrice != -1) {
      final double _tmpSalesPrice;
      // The price columns are read as doubles, matching the bindDouble calls in the two adapters.
      _tmpSalesPrice = cursor.getDouble(_cursorIndexOfSalesPrice);
      _entity.setSalesPrice(_tmpSalesPrice);
    }
    if (_cursorIndexOfSalesPrice7 != -1) {
      final double _tmpSalesPrice7;
      _tmpSalesPrice7 = cursor.getDouble(_cursorIndexOfSalesPrice7);
      _entity.setSalesPrice7(_tmpSalesPrice7);
    }
    if (_cursorIndexOfSalesPrice1 != -1) {
      final double _tmpSalesPrice1;
      _tmpSalesPrice1 = cursor.getDouble(_cursorIndexOfSalesPrice1);
      _entity.setSalesPrice1(_tmpSalesPrice1);
    }
    if (_cursorIndexOfCostPrice != -1) {
      final double _tmpCostPrice;
      _tmpCostPrice = cursor.getDouble(_cursorIndexOfCostPrice);
      _entity.setCostPrice(_tmpCostPrice);
    }
    if (_cursorIndexOfMinPrice != -1) {
      final double _tmpMinPrice;
      _tmpMinPrice = cursor.getDouble(_cursorIndexOfMinPrice);
      _entity.setMinPrice(_tmpMinPrice);
    }
    if (_cursorIndexOfMaxPrice != -1) {
      final double _tmpMaxPrice;
      _tmpMaxPrice = cursor.getDouble(_cursorIndexOfMaxPrice);
      _entity.setMaxPrice(_tmpMaxPrice);
    }
    if (_cursorIndexOfMinPrice7 != -1) {
      final double _tmpMinPrice7;
      _tmpMinPrice7 = cursor.getDouble(_cursorIndexOfMinPrice7);
      _entity.setMinPrice7(_tmpMinPrice7);
    }
    if (_cursorIndexOfMaxPrice7 != -1) {
      final double _tmpMaxPrice7;
      _tmpMaxPrice7 = cursor.getDouble(_cursorIndexOfMaxPrice7);
      _entity.setMaxPrice7(_tmpMaxPrice7);
    }
    if (_cursorIndexOfMinPrice1 != -1) {
      final double _tmpMinPrice1;
      _tmpMinPrice1 = cursor.getDouble(_cursorIndexOfMinPrice1);
      _entity.setMinPrice1(_tmpMinPrice1);
    }
    if (_cursorIndexOfMaxPrice1 != -1) {
      final double _tmpMaxPrice1;
      _tmpMaxPrice1 = cursor.getDouble(_cursorIndexOfMaxPrice1);
      _entity.setMaxPrice1(_tmpMaxPrice1);
    }
    if (_cursorIndexOfInQuantity != -1) {
      final int _tmpInQuantity;
      _tmpInQuantity = cursor.getInt(_cursorIndexOfInQuantity);
      _entity.setInQuantity(_tmpInQuantity);
    }
    if (_cursorIndexOfExpiringQuantity != -1) {
      final int _tmpExpiringQuantity;
      _tmpExpiringQuantity = cursor.getInt(_cursorIndexOfExpiringQuantity);
      _entity.setExpiringQuantity(_tmpExpiringQuantity);
    }
    if (_cursorIndexOfVInquantity != -1) {
      final int _tmpVInquantity;
      _tmpVInquantity = cursor.getInt(_cursorIndexOfVInquantity);
      _entity.setVInquantity(_tmpVInquantity);
    }
    if (_cursorIndexOfVEInquantity != -1) {
      final int _tmpVEInquantity;
      _tmpVEInquantity = cursor.getInt(_cursorIndexOfVEInquantity);
      _entity.setVEInquantity(_tmpVEInquantity);
    }
    if (_cursorIndexOfSPQuantity != -1) {
      final int _tmpSPQuantity;
      _tmpSPQuantity = cursor.getInt(_cursorIndexOfSPQuantity);
      _entity.setSPQuantity(_tmpSPQuantity);
    }
    if (_cursorIndexOfSP2Quantity != -1) {
      final int _tmpSP2Quantity;
      _tmpSP2Quantity = cursor.getInt(_cursorIndexOfSP2Quantity);
      _entity.setSP2Quantity(_tmpSP2Quantity);
    }
    if (_cursorIndexOfSP2GiftQuantity != -1) {
      final int _tmpSP2GiftQuantity;
      _tmpSP2GiftQuantity = cursor.getInt(_cursorIndexOfSP2GiftQuantity);
      _entity.setSP2GiftQuantity(_tmpSP2GiftQuantity);
    }
    if (_cursorIndexOfQUantityT != -1) {
      final int _tmpQUantityT;
      _tmpQUantityT = cursor.getInt(_cursorIndexOfQUantityT);
      _entity.setQUantityT(_tmpQUantityT);
    }
    if (_cursorIndexOfSalesPromotion != -1) {
      final int _tmpSalesPromotion;
      _tmpSalesPromotion = cursor.getInt(_cursorIndexOfSalesPromotion);
      _entity.setSalesPromotion(_tmpSalesPromotion);
    }
    if (_cursorIndexOfQUantityP != -1) {
      final int _tmpQUantityP;
      _tmpQUantityP = cursor.getInt(_cursorIndexOfQUantityP);
      _entity.setQUantityP(_tmpQUantityP);
    }
    if (_cursorIndexOfTrafficPackagingName != -1) {
      final String _tmpTrafficPackagingName;
      _tmpTrafficPackagingName = cursor.getString(_cursorIndexOfTrafficPackagingName);
      _entity.setTrafficPackagingName(_tmpTrafficPackagingName);
    }
    if (_cursorIndexOfPackagingName != -1) {
      final String _tmpPackagingName;
      _tmpPackagingName = cursor.getString(_cursorIndexOfPackagingName);
      _entity.setPackagingName(_tmpPackagingName);
    }
    if (_cursorIndexOflackQuantity != -1) {
      final int _tmplackQuantity;
      _tmplackQuantity = cursor.getInt(_cursorIndexOflackQuantity);
      _entity.setLackQuantity(_tmplackQuantity);
    }
    if (_cursorIndexOfSalesMode != -1) {
      final int _tmpSalesMode;
      _tmpSalesMode = cursor.getInt(_cursorIndexOfSalesMode);
      _entity.setSalesMode(_tmpSalesMode);
    }
    if (_cursorIndexOfQuantity != -1) {
      final int _tmpQuantity;
      _tmpQuantity = cursor.getInt(_cursorIndexOfQuantity);
      // Quantity is set after ConvertFactor, QUantityT and QUantityP have been set above; moving
      // any of these blocks changes what the entity holds once setQuantity has run.
      _entity.setQuantity(_tmpQuantity);
    }
    if (_cursorIndexOfGiftQuantity != -1) {
      final int _tmpGiftQuantity;
      _tmpGiftQuantity = cursor.getInt(_cursorIndexOfGiftQuantity);
      _entity.setGiftQuantity(_tmpGiftQuantity);
    }
    if (_cursorIndexOfisEmptyBack != -1) {
      final boolean _tmpisEmptyBack;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfisEmptyBack);
      // Any nonzero stored value counts as true, so only 0 reads back as false.
      _tmpisEmptyBack = _tmp != 0;
      _entity.setEmptyBack(_tmpisEmptyBack);
    }
    if (_cursorIndexOfVerfiyQuantity != -1) {
      final int _tmpVerfiyQuantity;
      _tmpVerfiyQuantity = cursor.getInt(_cursorIndexOfVerfiyQuantity);
      _entity.setVerfiyQuantity(_tmpVerfiyQuantity);
    }
    if (_cursorIndexOfAdviceNumber != -1) {
      final int _tmpAdviceNumber;
      _tmpAdviceNumber = cursor.getInt(_cursorIndexOfAdviceNumber);
      _entity.setAdviceNumber(_tmpAdviceNumber);
    }
    if (_cursorIndexOfoldQuantity != -1) {
      final int _tmpoldQuantity;
      _tmpoldQuantity = cursor.getInt(_cursorIndexOfoldQuantity);
      _entity.setOldQuantity(_tmpoldQuantity);
    }
    if (_cursorIndexOfoldGiftQuantity != -1) {
      final int _tmpoldGiftQuantity;
      _tmpoldGiftQuantity = cursor.getInt(_cursorIndexOfoldGiftQuantity);
      _entity.setOldGiftQuantity(_tmpoldGiftQuantity);
    }
    if (_cursorIndexOfcodeLibs != -1) {
      // The stored string, possibly null, is handed to ListConverter.str2TC, whose result becomes
      // codeLibs with no null check here.
      _entity.setCodeLibs(ListConverter.str2TC(cursor.getString(_cursorIndexOfcodeLibs)));
    }
    if (_cursorIndexOfPriceID7 != -1) {
      final int _tmpPriceID7;
      _tmpPriceID7 = cursor.getInt(_cursorIndexOfPriceID7);
      _entity.setPriceID7(_tmpPriceID7);
    }
    if (_cursorIndexOfElectricFlag != -1) {
      final String _tmpElectricFlag;
      _tmpElectricFlag = cursor.getString(_cursorIndexOfElectricFlag);
      _entity.setElectricFlag(_tmpElectricFlag);
    }
    if (_cursorIndexOfTraceFlag != -1) {
      final String _tmpTraceFlag;
      _tmpTraceFlag = cursor.getString(_cursorIndexOfTraceFlag);
      _entity.setTraceFlag(_tmpTraceFlag);
    }
    if (_cursorIndexOfOwnerType != -1) {
      final int _tmpOwnerType;
      _tmpOwnerType = cursor.getInt(_cursorIndexOfOwnerType);
      _entity.setOwnerType(_tmpOwnerType);
    }
    if (_cursorIndexOfFitMode != -1) {
      final int _tmpFitMode;
      _tmpFitMode = cursor.getInt(_cursorIndexOfFitMode);
      _entity.setFitMode(_tmpFitMode);
    }
    if (_cursorIndexOfFitMode7 != -1) {
      final int _tmpFitMode7;
      _tmpFitMode7 = cursor.getInt(_cursorIndexOfFitMode7);
      _entity.setFitMode7(_tmpFitMode7);
    }
    if (_cursorIndexOfFitMode1 != -1) {
      final int _tmpFitMode1;
      _tmpFitMode1 = cursor.getInt(_cursorIndexOfFitMode1);
      _entity.setFitMode1(_tmpFitMode1);
    }
    if (_cursorIndexOfLevelPricelist != -1) {
      // Each level price column is turned back into a list by ListConverter.str2LP, mirroring the
      // lP2Str calls used when writing.
      _entity.setLevelPricelist(ListConverter.str2LP(cursor.getString(_cursorIndexOfLevelPricelist)));
    }
    if (_cursorIndexOfLevelPricelist7 != -1) {
      _entity.setLevelPricelist7(ListConverter.str2LP(cursor.getString(_cursorIndexOfLevelPricelist7)));
    }
    if (_cursorIndexOfLevelPricelist1 != -1) {
      _entity.setLevelPricelist1(ListConverter.str2LP(cursor.getString(_cursorIndexOfLevelPricelist1)));
    }
    // The entity is returned without checks on the values read; each caller decides which rows to
    // keep.
    return _entity;
  }

  // Returns an empty list because ListConverter is called through static methods in this class, so
  // no converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
