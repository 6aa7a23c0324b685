/*
 * Stores OfficialCity objects in the OfficialCity table and reads them back, mapping the ID,
 * SuperID, Name and Level fields to columns of the same names. The constructor builds three entity
 * adapters and two shared statements once, all bound to the same RoomDatabase. The write methods
 * run through these inside a transaction that commits only if every statement succeeds. Each read
 * builds a pooled RoomSQLiteQuery, binds its arguments and runs it. It then copies each cursor row
 * into a new OfficialCity by column name, and closes the cursor and returns the query to the pool
 * in a finally block.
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

import com.telvolia.promotor.model.OfficialCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OfficialCityDao over the OfficialCity table (ID, SuperID, Name, Level),
 * in the same generated form as PictureDao_Impl. Each write runs in its own transaction; reads run
 * on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfficialCityDao_Impl implements OfficialCityDao {
  // Shared by every adapter, statement and query here; each public method calls
  // assertNotSuspendingTransaction on it before touching the database.
  private final RoomDatabase __db;

  // Backs both insert methods; because the SQL is INSERT OR REPLACE, a new row that collides with
  // an existing row on a unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<OfficialCity> __insertionAdapterOfOfficialCity;

  // Matches rows by ID alone, so only getID of each passed object matters.
  private final EntityDeletionOrUpdateAdapter<OfficialCity> __deletionAdapterOfOfficialCity;

  // Rewrites all four columns of the row whose ID matches; UPDATE OR ABORT makes a constraint
  // violation fail the statement rather than replace another row.
  private final EntityDeletionOrUpdateAdapter<OfficialCity> __updateAdapterOfOfficialCity;

  // Shared statements are handed out by acquire and must be given back with release after use, so
  // the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up the SQL text for each adapter and statement; nothing runs against the database
  // until a method is called.
  public OfficialCityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfficialCity = new EntityInsertionAdapter<OfficialCity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OfficialCity` (`ID`,`SuperID`,`Name`,`Level`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
        // Bind positions follow the column list in the INSERT text: 1 ID, 2 SuperID, 3 Name, 4
        // Level.
        stmt.bindLong(1, value.getID());
        stmt.bindLong(2, value.getSuperID());
        // Name is the only column that can receive a null, so a null is bound explicitly as SQL
        // NULL instead of going through bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getLevel());
      }
    };
    this.__deletionAdapterOfOfficialCity = new EntityDeletionOrUpdateAdapter<OfficialCity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OfficialCity` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
        stmt.bindLong(1, value.getID());
      }
    };
    this.__updateAdapterOfOfficialCity = new EntityDeletionOrUpdateAdapter<OfficialCity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `OfficialCity` SET `ID` = ?,`SuperID` = ?,`Name` = ?,`Level` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
        // Positions 1 to 4 set the new values and position 5 is the WHERE key; both come from
        // getID, so an update keeps the row's ID, and an object whose ID has no row changes
        // nothing.
        stmt.bindLong(1, value.getID());
        stmt.bindLong(2, value.getSuperID());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getLevel());
        stmt.bindLong(5, value.getID());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but keyed by a bare int instead of an entity.
        final String _query = "DELETE FROM OfficialCity WHERE ID=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM OfficialCity";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final OfficialCity... docs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one SQLite row ID per element, in argument order; an empty argument gives an empty
      // array.
      long[] _result = __insertionAdapterOfOfficialCity.insertAndReturnIdsArray(docs);
      // Must come last in the try: if any insert throws, this is skipped and endTransaction rolls
      // back the whole batch, so no partial batch is written.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<OfficialCity> docs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insert, with the List order deciding the order of the returned IDs.
      long[] _result = __insertionAdapterOfOfficialCity.insertAndReturnIdsArray(docs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final OfficialCity... docs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows each statement changed; for example, updating one object
      // whose ID exists and one whose ID has no row returns 1.
      _total +=__updateAdapterOfOfficialCity.handleMultiple(docs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final OfficialCity... docs) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts rows actually deleted; objects whose ID has no row add 0.
      _total +=__deletionAdapterOfOfficialCity.handleMultiple(docs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // statement goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 when no row has that ID.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, 0 for a table that is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OfficialCity> findAll() {
    final String _sql = "SELECT * FROM OfficialCity";
    // Zero arguments; the pooled query is given back by release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag makes DBUtil return the cursor directly rather than a copy; the null is the
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query; getColumnIndexOrThrow throws if the result
      // lacks a column, such as when the table and the entity differ.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      // getCount sizes the list to the number of rows up front.
      final List<OfficialCity> _result = new ArrayList<OfficialCity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfficialCity _item;
        _item = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _item.setSuperID(_tmpSuperID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfficialCity find(final int id) {
    final String _sql = "SELECT * FROM OfficialCity WHERE ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final OfficialCity _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _result.setSuperID(_tmpSuperID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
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
  public List<OfficialCity> findBySuperID(final int superID) {
    // No ORDER BY, so SQLite decides the order of the returned rows; no match gives an empty list.
    final String _sql = "SELECT * FROM OfficialCity WHERE SuperID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, superID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final List<OfficialCity> _result = new ArrayList<OfficialCity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfficialCity _item;
        _item = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _item.setSuperID(_tmpSuperID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like every collection parameter, nameLike is expanded into one placeholder per element, so the
   * statement is only valid SQL for a single pattern.
   */
  @Override
  public List<OfficialCity> find(final int level, final String... nameLike) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Level is bound at position 1, ahead of the name patterns.
    _stringBuilder.append(" FROM OfficialCity WHERE Level=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND Name LIKE ");
    final int _inputSize = nameLike.length;
    // Appends one placeholder per element of nameLike; with one pattern the SQL becomes "SELECT *
    // FROM OfficialCity WHERE Level=? AND Name LIKE ? ORDER BY LENGTH(Name)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Shortest names first; for example, with pattern "%an%" a match with a 2-character name comes
    // before one with 5 characters, and ties come back in an order SQLite picks.
    _stringBuilder.append(" ORDER BY LENGTH(Name)");
    final String _sql = _stringBuilder.toString();
    // One argument for Level plus one per pattern, so a single pattern gives 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    // Patterns start at position 2 because position 1 holds Level.
    _argIndex = 2;
    for (String _item : nameLike) {
      // A null pattern is bound as SQL NULL; Name LIKE NULL evaluates to NULL, which WHERE treats
      // as false, so that pattern matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final List<OfficialCity> _result = new ArrayList<OfficialCity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfficialCity _item;
        _item = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _item.setSuperID(_tmpSuperID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same expansion as find(int, String...): valid SQL only for a single pattern.
   */
  @Override
  public List<OfficialCity> find(final String... nameLike) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // No Level filter and no ORDER BY, unlike find(int, String...).
    _stringBuilder.append(" FROM OfficialCity WHERE Name LIKE ");
    final int _inputSize = nameLike.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = _stringBuilder.toString();
    // Only the patterns are arguments, so binding starts at position 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : nameLike) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final List<OfficialCity> _result = new ArrayList<OfficialCity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfficialCity _item;
        _item = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _item.setSuperID(_tmpSuperID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, since every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
