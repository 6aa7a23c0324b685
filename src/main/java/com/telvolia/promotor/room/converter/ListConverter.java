/*
 * Room converters that store list fields as Gson JSON text, one pair per element type. Each str2
 * method parses a column value back into a list, and each matching 2Str method serializes a list
 * for writing. A null list is written as the text "null", which parses back to null, and "[]"
 * round-trips to an empty list. Every call creates its own Gson instance, so the converters share
 * no state.
 */
package com.telvolia.promotor.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.FreshScope;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.TraceCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListConverter {

    @TypeConverter
    public static List<Attachment> str2Att(String value){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type that erasure would drop; without
        // it Gson would build maps instead of Attachment objects.
        Type type = new TypeToken<List<Attachment>>() {}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String att2Str(List<Attachment> value){
        Gson gson = new Gson();
        // The element class's fields decide the JSON keys, so renaming a field leaves rows that
        // were already stored unable to fill it.
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<DicDataItem> str2Dic(String value){
        Gson gson = new Gson();
        Type type = new TypeToken<List<DicDataItem>>() {}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String dic2Str(List<DicDataItem> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<InspectTemplate_Item> str2ITI(String value){
        Gson gson = new Gson();
        Type type = new TypeToken<List<InspectTemplate_Item>>() {}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String iTI2Str(List<InspectTemplate_Item> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<InspectResult> str2IR(String value){
        Gson gson = new Gson();
        Type type = new TypeToken<List<InspectResult>>() {}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String iR2Str(List<InspectResult> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<FreshScope> str2FS(String value){
        Gson gson = new Gson();
        Type type = new TypeToken<List<FreshScope>>() {}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String fS2Str(List<FreshScope> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<TraceCode> str2TC(String value){
        Gson gson = new Gson();
        Type type = new TypeToken<List<TraceCode>>() {}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String tC2Str(List<TraceCode> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    @TypeConverter
    public static ArrayList<ExpandeablePDTDetail.LevelPrice> str2LP(String value){
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ExpandeablePDTDetail.LevelPrice>>() {}.getType();
        return gson.<ArrayList<ExpandeablePDTDetail.LevelPrice>>fromJson(value,type);
    }

    @TypeConverter
    public static String lP2Str(ArrayList<ExpandeablePDTDetail.LevelPrice> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }
}
