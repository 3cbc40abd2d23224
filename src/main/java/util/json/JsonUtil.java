package util.json;

import com.google.gson.stream.JsonReader;

import app.net.crypto.GsonProvider;

import java.lang.reflect.Type;

/**
 * Reads and writes JSON with the app's Gson (GsonProvider), which keeps the numbers of
 * SelfHashMap and HashMap values as whole numbers where they are whole.
 */
public class JsonUtil {

    /**
     * The Type overloads accept generic types such as a TypeToken's, which a Class cannot express;
     * the Class overloads return that class's type directly.
     */
    public static <T> T fromJson(String json, Type type) {
        return GsonProvider.gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GsonProvider.gson.fromJson(json, cls);
    }

    /**
     * The reader overloads read the next value from where the reader stands, so one reader can
     * hand out several values in turn.
     */
    public static <T> T fromJson(JsonReader reader, Type type) {
        return GsonProvider.gson.fromJson(reader, type);
    }

    public static <T> T fromJson(JsonReader reader, Class<T> cls) {
        return GsonProvider.gson.fromJson(reader, cls);
    }

    public static String toJson(Object object) {
        return GsonProvider.gson.toJson(object);
    }
}
