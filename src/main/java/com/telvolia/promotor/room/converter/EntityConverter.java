/*
 * Room converters that store an InspectTemplate column as Gson JSON text and rebuild the object
 * from that text, using a new Gson on each call.
 */
package com.telvolia.promotor.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.telvolia.promotor.model.InspectTemplate;

import java.lang.reflect.Type;

public class EntityConverter {

    @TypeConverter
    public static InspectTemplate strIT(String value){
        Gson gson = new Gson();
        Type type = InspectTemplate.class;
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String iT2Str(InspectTemplate value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }
}
