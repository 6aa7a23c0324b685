/*
 * Holds the app's single Room database of Picture, ExpandeablePDTDetail, Product and OfficialCity
 * rows, stored in mcs.db and opened through the SafeRoom SQLCipher helper factory. getInstance
 * builds it lazily under double-checked locking, and only when the file is first created does the
 * callback fill the tables from basedata.json. Callers then reach rows through the five DAO
 * accessors, or run raw SQL through execSQL and query, each of which wraps the statement in its
 * own transaction. Main-thread queries are allowed, so nothing forces callers onto a background
 * thread, and the three converter classes let Room store JSON-encoded fields.
 */
package com.telvolia.promotor.room;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.OfficialCity;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.Product;
import com.telvolia.promotor.room.converter.EntityConverter;
import com.telvolia.promotor.room.converter.ListConverter;
import com.telvolia.promotor.room.converter.MapConverter;
import com.telvolia.promotor.room.dao.ExpandeablePDTDetailDao;
import com.telvolia.promotor.room.dao.OfficialCityDao;
import com.telvolia.promotor.room.dao.OtherDao;
import com.telvolia.promotor.room.dao.PictureDao;
import com.telvolia.promotor.room.dao.ProductDao;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@Database(entities = {
   Picture.class,
   ExpandeablePDTDetail.class,
   Product.class,
   OfficialCity.class
},
    version=1
)
@TypeConverters(
    {
        EntityConverter.class,
        ListConverter.class,
        MapConverter.class
    }
)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so a thread passing the unlocked null check never sees a half-built instance.
    private static volatile AppDatabase INSTANCE;
    static SafeHelperFactory factory;

    static {
        // Every open of mcs.db uses this passphrase, so changing it leaves an existing encrypted
        // file unreadable.
        factory = new SafeHelperFactory("DB_PASSWORD_PLACEHOLDER".toCharArray());
    }

    public static AppDatabase getInstance(){
        if(INSTANCE==null){
            synchronized (AppDatabase.class){
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if(INSTANCE==null){
                    INSTANCE = Room.databaseBuilder(MCApplication.getContext(), AppDatabase.class, "mcs.db")
                            .allowMainThreadQueries()
                            .openHelperFactory(factory)
                            .addCallback(new RoomDatabase.Callback() {
                                // A new file gets the rows the city and product pickers read, from
                                // assets/basedata.json: {"Table": [{"Column": value, ...}, ...]}.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // The reader is closed by try-with-resources, and a missing or
                                    // unreadable asset is rethrown unchecked, which fails the
                                    // database creation.
                                    try (Reader reader = new InputStreamReader(MCApplication.getContext().getAssets().open("basedata.json"), StandardCharsets.UTF_8)) {
                                        for (Map.Entry<String, JsonElement> table : new Gson().fromJson(reader, JsonObject.class).entrySet()) {
                                            for (JsonElement row : table.getValue().getAsJsonArray()) {
                                                ContentValues values = new ContentValues();
                                                for (Map.Entry<String, JsonElement> column : row.getAsJsonObject().entrySet()) {
                                                    // Every value is bound as text, so a number such as
                                                    // 3 becomes "3" and relies on the column's SQLite
                                                    // affinity; a nested object or JSON null fails here.
                                                    values.put(column.getKey(), column.getValue().getAsString());
                                                }
                                                // Each top-level key must match an entity table
                                                // name, and REPLACE lets a later row with the same
                                                // key overwrite an earlier one.
                                                db.insert(table.getKey(), SQLiteDatabase.CONFLICT_REPLACE, values);
                                            }
                                        }
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract PictureDao pictureDao();

    public abstract ExpandeablePDTDetailDao expandeablePDTDetailDao();

    public abstract OfficialCityDao officialCityDao();

    public abstract ProductDao productDao();

    public abstract OtherDao otherDao();


    // If the statement throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    public void execSQL(String sql){
        this.beginTransaction();
        try {
            this.getOpenHelper().getWritableDatabase().execSQL(sql);
            this.setTransactionSuccessful();
        }finally {
            this.endTransaction();
        }
    }

    // The cursor is handed back after the transaction has ended, and the caller must close it.
    public Cursor query(String sql){
        Cursor cursor = null;
        this.beginTransaction();
        try{
            cursor = this.getOpenHelper().getWritableDatabase().query(sql);
            this.setTransactionSuccessful();
        }finally {
            this.endTransaction();
        }
        return cursor;
    }
}
