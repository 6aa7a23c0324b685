/*
 * Room converters that store an ArrayMap of string keys to Integer values as a JSON object, for
 * example {"a":1}, and rebuild the map from that text with Gson.
 */
package com.telvolia.promotor.room.converter;

import androidx.collection.ArrayMap;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MapConverter {

    public MapConverter() {
    }

    @TypeConverter
    public static ArrayMap<String, Integer> strAM(String value){
        Gson gson = new Gson();
        // The full generic type is needed so the values come back as Integer rather than Gson's
        // default Double.
        Type type = new TypeToken<ArrayMap<String,Integer>>(){}.getType();
        return gson.fromJson(value,type);
    }

    @TypeConverter
    public static String aM2Str(ArrayMap<String, Integer> value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }
}
