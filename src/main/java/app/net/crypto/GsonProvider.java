/*
 * Builds one shared Gson in the static initializer, on first use of the class, with custom
 * deserializers for HashMap<String, Object> and SelfHashMap<String, Object>. Both turn a JSON
 * object into a flat map. Strings, booleans and numbers become String, Boolean, Double, Integer or
 * Long, while nested objects, arrays and JSON nulls are stored as their JsonElement. Both log the
 * whole object and each entry through LogUtils.e.
 */
package app.net.crypto;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GsonProvider {

    public static Gson gson = null;

    static {
        GsonBuilder builder = new GsonBuilder();

        // This is registered for the exact HashMap<String, Object> type, so other map types keep
        // Gson's default handling.
        builder.registerTypeAdapter(new TypeToken<HashMap<String, Object>>() {
        }.getType(), new JsonDeserializer<HashMap<String, Object>>() {

            @Override
            public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                LogUtils.e("key3= " + json);
                HashMap map = new HashMap();
                // getAsJsonObject throws IllegalStateException when the element is not an object,
                // so an array or primitive at this type fails the parse.
                Set<Map.Entry<String, JsonElement>> set = json.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    JsonElement value = entry.getValue();
                    if (value == null) {
                        throw null;
                    } else if (value instanceof JsonPrimitive) {
                        JsonPrimitive primitive = value.getAsJsonPrimitive();
                        if (primitive.isString()) {
                            map.put(entry.getKey(), primitive.getAsString());
                        } else if (primitive.isBoolean()) {
                            map.put(entry.getKey(), primitive.getAsBoolean());
                        } else if (primitive.isNumber()) {
                            // Worked numbers: 3.5 has a dot and differs from its long 3, so it is
                            // stored as Double. 3.0 equals its long 3 and falls to the int test,
                            // giving Integer 3. 5000000000 does not fit in an int, so its int
                            // value differs from the long and Long is kept.
                            if (primitive.getAsString().contains(".") && primitive.getAsDouble() != primitive.getAsLong()) {
                                map.put(entry.getKey(), primitive.getAsDouble());
                            } else if (primitive.getAsInt() == primitive.getAsLong()) {
                                map.put(entry.getKey(), primitive.getAsInt());
                            } else {
                                map.put(entry.getKey(), primitive.getAsLong());
                            }
                        } else {
                            throw new JsonParseException("Can't parse value: " + primitive);
                        }
                    } else {
                        // Objects, arrays and JsonNull are kept as the raw JsonElement, with no
                        // conversion.
                        map.put(entry.getKey(), entry.getValue());
                    }
                    LogUtils.e("key= " + entry.getKey() + "  value= " + entry.getValue());
                }
                return map;
            }
        });

        // Same conversion rules as the HashMap adapter, but it builds a SelfHashMap, the map type
        // VersionCheckCallback reads its data as.
        builder.registerTypeAdapter(new TypeToken<SelfHashMap<String, Object>>() {
        }.getType(), new JsonDeserializer<SelfHashMap<String, Object>>() {

            @Override
            public SelfHashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                LogUtils.e("key3= " + json);
                HashMap map = new SelfHashMap();
                Set<Map.Entry<String, JsonElement>> set = json.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    JsonElement value = entry.getValue();
                    if (value == null) {
                        throw null;
                    } else if (value instanceof JsonPrimitive) {
                        JsonPrimitive primitive = value.getAsJsonPrimitive();
                        if (primitive.isString()) {
                            map.put(entry.getKey(), primitive.getAsString());
                        } else if (primitive.isBoolean()) {
                            map.put(entry.getKey(), primitive.getAsBoolean());
                        } else if (primitive.isNumber()) {
                            if (primitive.getAsString().contains(".") && primitive.getAsDouble() != primitive.getAsLong()) {
                                map.put(entry.getKey(), primitive.getAsDouble());
                            } else if (primitive.getAsInt() == primitive.getAsLong()) {
                                map.put(entry.getKey(), primitive.getAsInt());
                            } else {
                                map.put(entry.getKey(), primitive.getAsLong());
                            }
                        } else {
                            throw new JsonParseException("Can't parse value: " + primitive);
                        }
                    } else {
                        map.put(entry.getKey(), entry.getValue());
                    }
                    LogUtils.e("key= " + entry.getKey() + "  value= " + entry.getValue());
                }
                // The cast succeeds because map was created as a SelfHashMap.
                return (SelfHashMap<String, Object>) map;
            }
        });
        // Assigned once here, after both adapters are registered.
        GsonProvider.gson = builder.create();
    }

}
