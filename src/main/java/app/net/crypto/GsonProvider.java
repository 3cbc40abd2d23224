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

        builder.registerTypeAdapter(new TypeToken<HashMap<String, Object>>() {
        }.getType(), new JsonDeserializer<HashMap<String, Object>>() {

            @Override
            public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                LogUtils.e("key3= " + json);
                HashMap map = new HashMap();
                Set<Map.Entry<String, JsonElement>> set = json.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entity : set) {
                    JsonElement value1 = entity.getValue();
                    if (value1 == null) {
                        throw null;
                    } else if (value1 instanceof JsonPrimitive) {
                        JsonPrimitive value2 = value1.getAsJsonPrimitive();
                        if (value2.isString()) {
                            map.put(entity.getKey(), value2.getAsString());
                        } else if (value2.isBoolean()) {
                            map.put(entity.getKey(), value2.getAsBoolean());
                        } else if (value2.isNumber()) {
                            if (value2.getAsString().contains(".") && value2.getAsDouble() != value2.getAsLong()) {
                                map.put(entity.getKey(), value2.getAsDouble());
                            } else if (value2.getAsInt() == value2.getAsLong()) {
                                map.put(entity.getKey(), value2.getAsInt());
                            } else {
                                map.put(entity.getKey(), value2.getAsLong());
                            }
                        } else {
                            throw new JsonParseException("Can't parse value: " + value2);
                        }
                    } else {
                        map.put(entity.getKey(), entity.getValue());
                    }
                    LogUtils.e("key= " + entity.getKey() + "  value= " + entity.getValue());
                }
                return map;
            }
        });

        builder.registerTypeAdapter(new TypeToken<SelfHashMap<String, Object>>() {
        }.getType(), new JsonDeserializer<SelfHashMap<String, Object>>() {

            @Override
            public SelfHashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                LogUtils.e("key3= " + json);
                HashMap map = new SelfHashMap();
                Set<Map.Entry<String, JsonElement>> set = json.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entity : set) {
                    JsonElement value1 = entity.getValue();
                    if (value1 == null) {
                        throw null;
                    } else if (value1 instanceof JsonPrimitive) {
                        JsonPrimitive value2 = value1.getAsJsonPrimitive();
                        if (value2.isString()) {
                            map.put(entity.getKey(), value2.getAsString());
                        } else if (value2.isBoolean()) {
                            map.put(entity.getKey(), value2.getAsBoolean());
                        } else if (value2.isNumber()) {
                            if (value2.getAsString().contains(".") && value2.getAsDouble() != value2.getAsLong()) {
                                map.put(entity.getKey(), value2.getAsDouble());
                            } else if (value2.getAsInt() == value2.getAsLong()) {
                                map.put(entity.getKey(), value2.getAsInt());
                            } else {
                                map.put(entity.getKey(), value2.getAsLong());
                            }
                        } else {
                            throw new JsonParseException("Can't parse value: " + value2);
                        }
                    } else {
                        map.put(entity.getKey(), entity.getValue());
                    }
                    LogUtils.e("key= " + entity.getKey() + "  value= " + entity.getValue());
                }
                return (SelfHashMap<String, Object>) map;
            }
        });
        GsonProvider.gson = builder.create();
    }

}
