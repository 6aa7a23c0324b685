package com.telvolia.promotor.room;

import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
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

/**
 * Room creates one table per entity listed here. Changing any entity's columns means raising
 * version and adding a migration, or Room refuses to open the existing file.
 */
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
        // These converters apply to every entity and DAO in this database, so each stored type
        // needs exactly one to/from pair across the three classes.
        EntityConverter.class,
        ListConverter.class,
        MapConverter.class
    }
)
public abstract class AppDatabase extends RoomDatabase {
    // volatile makes other threads see a fully built instance once the double-checked lock below
    // assigns it.
    private static volatile AppDatabase INSTANCE;
    static SafeHelperFactory factory;

    static {
        factory = new SafeHelperFactory("DB_PASSPHRASE_PLACEHOLDER".toCharArray());
    }

    public static AppDatabase getInstance(){
        if(INSTANCE==null){
            synchronized (AppDatabase.class){
                if(INSTANCE==null){
                    // DAO calls may run on the main thread. The file is opened through the
                    // SafeRoom helper, so it must be read with the same passphrase it was created
                    // with.
                    INSTANCE = Room.databaseBuilder(MCApplication.getContext(), AppDatabase.class, "mcs.db")
                            .allowMainThreadQueries()
                            .openHelperFactory(factory)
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


    public void execSQL(String sql){
        this.beginTransaction();
        try {
            this.getOpenHelper().getWritableDatabase().execSQL(sql);
            this.setTransactionSuccessful();
        }finally {
            this.endTransaction();
            this.close();
        }
    }

    // The cursor is returned after the transaction has ended. The caller owns it and must close
    // it.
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
