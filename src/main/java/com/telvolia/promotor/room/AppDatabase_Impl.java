/*
 * Gives Room the concrete database behind AppDatabase: four tables, Picture, ExpandeablePDTDetail,
 * Product and OfficialCity, and five DAOs. createOpenHelper ties together three things that must
 * agree, the CREATE statements, the expected table shapes built in onValidateSchema, and the
 * identity hash, all at schema version 1, so a change to any table needs all three changed
 * together. createInvalidationTracker and clearAllTables name the same four tables. Each DAO
 * getter builds its implementation at most once per database, passing this database in, and
 * returns that same instance afterwards.
 */
package com.telvolia.promotor.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvolia.promotor.room.dao.ExpandeablePDTDetailDao;
import com.telvolia.promotor.room.dao.ExpandeablePDTDetailDao_Impl;
import com.telvolia.promotor.room.dao.OfficialCityDao;
import com.telvolia.promotor.room.dao.OfficialCityDao_Impl;
import com.telvolia.promotor.room.dao.OtherDao;
import com.telvolia.promotor.room.dao.OtherDao_Impl;
import com.telvolia.promotor.room.dao.PictureDao;
import com.telvolia.promotor.room.dao.PictureDao_Impl;
import com.telvolia.promotor.room.dao.ProductDao;
import com.telvolia.promotor.room.dao.ProductDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, which Room.databaseBuilder loads by name. It uses Room's
 * support-helper path (createOpenHelper with RoomOpenHelper), the form the DAO implementations in
 * this package are written for: RoomOpenHelper creates the tables on first open, stores the
 * identity hash in room_master_table, checks it and the table shapes on later opens, and runs the
 * builder's callbacks itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Filled by pictureDao on first use and reused from then on; volatile lets the getter's unlocked
  // null check see a fully constructed object published by another thread. The four fields below
  // follow the same rule through their own getters.
  private volatile PictureDao _pictureDao;

  private volatile ExpandeablePDTDetailDao _expandeablePDTDetailDao;

  private volatile OfficialCityDao _officialCityDao;

  private volatile ProductDao _productDao;

  private volatile OtherDao _otherDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 given to the delegate becomes the version the open helper reports to SQLite. The
    // string passed after the delegate is the identity hash RoomOpenHelper compares at open. If
    // the version is raised without a matching Migration, RoomOpenHelper falls back to
    // dropAllTables and createAllTables only when the builder allows destructive migration;
    // otherwise the open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps each statement from failing when the table is already there. Every
        // statement must match its TableInfo in onValidateSchema column for column, including NOT
        // NULL and the key, or validation reports a mismatch even on a freshly created file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`Guid` TEXT NOT NULL, `RelateType` INTEGER NOT NULL, `RelateID` INTEGER NOT NULL, `FillName` TEXT, `FilePath` TEXT, `IsUpload` INTEGER NOT NULL, `Remark` TEXT, `UpError` TEXT, `VisitGuid` TEXT, `ProcessCode` TEXT, PRIMARY KEY(`Guid`))");
        // Fifty-three columns keyed by PDTID; every INTEGER and REAL column is NOT NULL and every
        // TEXT column may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExpandeablePDTDetail` (`PDTID` INTEGER NOT NULL, `PDTName` TEXT, `DetailID` INTEGER NOT NULL, `giftDetailID` INTEGER NOT NULL, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySortCode` TEXT, `ConvertFactor` INTEGER NOT NULL, `BarCode` TEXT, `BoxBarCode` TEXT, `Code` TEXT, `SalesPrice` REAL NOT NULL, `SalesPrice7` REAL NOT NULL, `SalesPrice1` REAL NOT NULL, `CostPrice` REAL NOT NULL, `MinPrice` REAL NOT NULL, `MaxPrice` REAL NOT NULL, `MinPrice7` REAL NOT NULL, `MaxPrice7` REAL NOT NULL, `MinPrice1` REAL NOT NULL, `MaxPrice1` REAL NOT NULL, `InQuantity` INTEGER NOT NULL, `ExpiringQuantity` INTEGER NOT NULL, `VInquantity` INTEGER NOT NULL, `VEInquantity` INTEGER NOT NULL, `SPQuantity` INTEGER NOT NULL, `SP2Quantity` INTEGER NOT NULL, `SP2GiftQuantity` INTEGER NOT NULL, `QUantityT` INTEGER NOT NULL, `SalesPromotion` INTEGER NOT NULL, `QUantityP` INTEGER NOT NULL, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `lackQuantity` INTEGER NOT NULL, `SalesMode` INTEGER NOT NULL, `Quantity` INTEGER NOT NULL, `GiftQuantity` INTEGER NOT NULL, `isEmptyBack` INTEGER NOT NULL, `VerfiyQuantity` INTEGER NOT NULL, `AdviceNumber` INTEGER NOT NULL, `oldQuantity` INTEGER NOT NULL, `oldGiftQuantity` INTEGER NOT NULL, `codeLibs` TEXT, `PriceID7` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, `OwnerType` INTEGER NOT NULL, `FitMode` INTEGER NOT NULL, `FitMode7` INTEGER NOT NULL, `FitMode1` INTEGER NOT NULL, `LevelPricelist` TEXT, `LevelPricelist7` TEXT, `LevelPricelist1` TEXT, PRIMARY KEY(`PDTID`))");
        // Same split as the table above: numeric columns NOT NULL, text columns nullable, with ID
        // as the single key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`ID` INTEGER NOT NULL, `FullName` TEXT, `ShortName` TEXT, `PinYinName` TEXT, `Code` TEXT, `BarCode` TEXT, `BoxBarCode` TEXT, `Brand` INTEGER NOT NULL, `BrandName` TEXT, `ClassifyName` TEXT, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySortCode` TEXT, `Grade` INTEGER NOT NULL, `GradeName` TEXT, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `ConvertFactor` INTEGER NOT NULL, `TDPCode` TEXT, `BuyPrice` REAL NOT NULL, `SalesPrice` REAL NOT NULL, `FactoryName` TEXT, `FactoryCode` TEXT, `Spec` TEXT, `Remark` TEXT, `ImageGUID` TEXT, `Atts` TEXT, `Expiry` INTEGER NOT NULL, `FreshScopes` TEXT, `OwnerType` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, PRIMARY KEY(`ID`))");
        // SuperID is a plain integer with no foreign key, so the schema itself does not check that
        // it names an existing row of this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfficialCity` (`ID` INTEGER NOT NULL, `SuperID` INTEGER NOT NULL, `Name` TEXT, `Level` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four app tables; RoomOpenHelper recreates them through createAllTables
        // right after a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `Picture`");
        _db.execSQL("DROP TABLE IF EXISTS `ExpandeablePDTDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `OfficialCity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Nothing to do here: RoomOpenHelper runs the builder's callbacks (AppDatabase's onCreate)
        // itself right after this.
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in the base class and sets up invalidation tracking on it,
        // which adds Room's temporary table for recording writes to the tracked tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; none of the four CREATE statements
        // makes an FTS table, so there is normally nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 10 matches the ten Picture columns. In each Column the boolean is NOT NULL and
        // the int is the column's position in the primary key: 1 for Guid, the only key column,
        // and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(10);
        _columnsPicture.put("Guid", new TableInfo.Column("Guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("RelateType", new TableInfo.Column("RelateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("RelateID", new TableInfo.Column("RelateID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("FillName", new TableInfo.Column("FillName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("IsUpload", new TableInfo.Column("IsUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("UpError", new TableInfo.Column("UpError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("VisitGuid", new TableInfo.Column("VisitGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("ProcessCode", new TableInfo.Column("ProcessCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets describe a table with no foreign keys and no indices, so an existing Picture
        // table that declares a foreign key will not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicture = new TableInfo("Picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
        // TableInfo.read asks SQLite for the live table's columns, foreign keys and indices; a
        // table that does not exist reads back with no columns and so fails the comparison.
        final TableInfo _existingPicture = TableInfo.read(_db, "Picture");
        // Tables are checked in order and the first mismatch returns at once, so the message names
        // one table even when several differ; the Expected and Found dumps can be compared field
        // by field.
        if (!_infoPicture.equals(_existingPicture)) {
          // A false result makes RoomOpenHelper fail the open with an IllegalStateException
          // carrying this text, instead of letting queries run against a table of the wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "Picture(com.telvolia.promotor.model.Picture).\n"
                  + " Expected:\n" + _infoPicture + "\n"
                  + " Found:\n" + _existingPicture);
        }
        // Capacity 53 matches the column count of the ExpandeablePDTDetail CREATE statement; PDTID
        // is key position 1 and the rest are 0.
        final HashMap<String, TableInfo.Column> _columnsExpandeablePDTDetail = new HashMap<String, TableInfo.Column>(53);
        _columnsExpandeablePDTDetail.put("PDTID", new TableInfo.Column("PDTID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("PDTName", new TableInfo.Column("PDTName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("DetailID", new TableInfo.Column("DetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("giftDetailID", new TableInfo.Column("giftDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPrice7", new TableInfo.Column("SalesPrice7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPrice1", new TableInfo.Column("SalesPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("CostPrice", new TableInfo.Column("CostPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MinPrice", new TableInfo.Column("MinPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MaxPrice", new TableInfo.Column("MaxPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MinPrice7", new TableInfo.Column("MinPrice7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MaxPrice7", new TableInfo.Column("MaxPrice7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MinPrice1", new TableInfo.Column("MinPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MaxPrice1", new TableInfo.Column("MaxPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("InQuantity", new TableInfo.Column("InQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("ExpiringQuantity", new TableInfo.Column("ExpiringQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("VInquantity", new TableInfo.Column("VInquantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("VEInquantity", new TableInfo.Column("VEInquantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SPQuantity", new TableInfo.Column("SPQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SP2Quantity", new TableInfo.Column("SP2Quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SP2GiftQuantity", new TableInfo.Column("SP2GiftQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("QUantityT", new TableInfo.Column("QUantityT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPromotion", new TableInfo.Column("SalesPromotion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("QUantityP", new TableInfo.Column("QUantityP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("lackQuantity", new TableInfo.Column("lackQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesMode", new TableInfo.Column("SalesMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("GiftQuantity", new TableInfo.Column("GiftQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("isEmptyBack", new TableInfo.Column("isEmptyBack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("VerfiyQuantity", new TableInfo.Column("VerfiyQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("AdviceNumber", new TableInfo.Column("AdviceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("oldQuantity", new TableInfo.Column("oldQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("oldGiftQuantity", new TableInfo.Column("oldGiftQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("codeLibs", new TableInfo.Column("codeLibs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("PriceID7", new TableInfo.Column("PriceID7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("FitMode", new TableInfo.Column("FitMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("FitMode7", new TableInfo.Column("FitMode7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("FitMode1", new TableInfo.Column("FitMode1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("LevelPricelist", new TableInfo.Column("LevelPricelist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("LevelPricelist7", new TableInfo.Column("LevelPricelist7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("LevelPricelist1", new TableInfo.Column("LevelPricelist1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpandeablePDTDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpandeablePDTDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpandeablePDTDetail = new TableInfo("ExpandeablePDTDetail", _columnsExpandeablePDTDetail, _foreignKeysExpandeablePDTDetail, _indicesExpandeablePDTDetail);
        // Read from the live database and compared exactly like Picture above.
        final TableInfo _existingExpandeablePDTDetail = TableInfo.read(_db, "ExpandeablePDTDetail");
        if (!_infoExpandeablePDTDetail.equals(_existingExpandeablePDTDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ExpandeablePDTDetail(com.telvolia.promotor.model.ExpandeablePDTDetail).\n"
                  + " Expected:\n" + _infoExpandeablePDTDetail + "\n"
                  + " Found:\n" + _existingExpandeablePDTDetail);
        }
        // Thirty-two columns with ID at key position 1; any column added to or removed from the
        // Product CREATE statement must change here too.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(32);
        _columnsProduct.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ShortName", new TableInfo.Column("ShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PinYinName", new TableInfo.Column("PinYinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Brand", new TableInfo.Column("Brand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BrandName", new TableInfo.Column("BrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ClassifyName", new TableInfo.Column("ClassifyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Grade", new TableInfo.Column("Grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("GradeName", new TableInfo.Column("GradeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TDPCode", new TableInfo.Column("TDPCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BuyPrice", new TableInfo.Column("BuyPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FactoryName", new TableInfo.Column("FactoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FactoryCode", new TableInfo.Column("FactoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Spec", new TableInfo.Column("Spec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ImageGUID", new TableInfo.Column("ImageGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Atts", new TableInfo.Column("Atts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Expiry", new TableInfo.Column("Expiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FreshScopes", new TableInfo.Column("FreshScopes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.telvolia.promotor.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Four columns with ID as the key; SuperID and Level are NOT NULL integers, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOfficialCity = new HashMap<String, TableInfo.Column>(4);
        _columnsOfficialCity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialCity.put("SuperID", new TableInfo.Column("SuperID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialCity.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialCity.put("Level", new TableInfo.Column("Level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfficialCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfficialCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfficialCity = new TableInfo("OfficialCity", _columnsOfficialCity, _foreignKeysOfficialCity, _indicesOfficialCity);
        final TableInfo _existingOfficialCity = TableInfo.read(_db, "OfficialCity");
        if (!_infoOfficialCity.equals(_existingOfficialCity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfficialCity(com.telvolia.promotor.model.OfficialCity).\n"
                  + " Expected:\n" + _infoOfficialCity + "\n"
                  + " Found:\n" + _existingOfficialCity);
        }
        // Reached only when all four tables matched, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "62e10d5a468402f6ed8063b94a95887c");
    // configuration.name becomes the file name, and a null name gives an in-memory database. Only
    // the name and callback are set, so the schema version reaches SQLite through the callback,
    // the RoomOpenHelper, not through this configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen on the builder creates the helper; no connection is opened here, and the
    // callbacks above run when the database is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here is an FTS table with shadow tables, and no database view
    // is declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four names can be observed; registering an observer on any other table name makes
    // InvalidationTracker throw, so a table added to createAllTables must be added here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Picture","ExpandeablePDTDetail","Product","OfficialCity");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "Picture", "ExpandeablePDTDetail", "Product", "OfficialCity");
  }

  /**
   * No DAO needs a @ProvidedTypeConverter, so every list is empty. PictureDao_Impl and
   * ProductDao_Impl have no static getRequiredConverters (Room calls it only from here, never by
   * reflection), so their empty lists are given directly.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map when the database is set up, against the converters registered on the
    // builder; an empty list means that DAO needs none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PictureDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExpandeablePDTDetailDao.class, ExpandeablePDTDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfficialCityDao.class, OfficialCityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OtherDao.class, OtherDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, matching the empty list returned by getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so any schema upgrade depends on migrations given to the builder or on destructive
    // fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PictureDao pictureDao() {
    // Fast path without the lock once the DAO exists.
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock; without it a second instance could replace the first.
        if(_pictureDao == null) {
          _pictureDao = new PictureDao_Impl(this);
        }
        return _pictureDao;
      }
    }
  }

  @Override
  public ExpandeablePDTDetailDao expandeablePDTDetailDao() {
    // Same double-checked creation as pictureDao: one ExpandeablePDTDetailDao_Impl per database,
    // built at most once even when several threads ask together.
    if (_expandeablePDTDetailDao != null) {
      return _expandeablePDTDetailDao;
    } else {
      // All five getters lock this same object, so building one DAO briefly blocks another getter
      // that is building its own.
      synchronized(this) {
        if(_expandeablePDTDetailDao == null) {
          _expandeablePDTDetailDao = new ExpandeablePDTDetailDao_Impl(this);
        }
        return _expandeablePDTDetailDao;
      }
    }
  }

  @Override
  public OfficialCityDao officialCityDao() {
    // Same once-only creation for the OfficialCity DAO.
    if (_officialCityDao != null) {
      return _officialCityDao;
    } else {
      synchronized(this) {
        if(_officialCityDao == null) {
          _officialCityDao = new OfficialCityDao_Impl(this);
        }
        return _officialCityDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    // Same once-only creation for the Product DAO.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public OtherDao otherDao() {
    // Same once-only creation for OtherDao.
    if (_otherDao != null) {
      return _otherDao;
    } else {
      synchronized(this) {
        if(_otherDao == null) {
          _otherDao = new OtherDao_Impl(this);
        }
        return _otherDao;
      }
    }
  }
}
