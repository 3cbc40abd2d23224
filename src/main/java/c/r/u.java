package c.r;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.stream.JsonReader;

import util.json.JsonUtil;

import java.lang.reflect.Type;

/**
 * The app's short-named helper: JSON through JsonUtil, a null check, the installed version name
 * and the response key.
 */
public class u {

    public static <T> T a(String json, Type type) {
        return JsonUtil.fromJson(json, type);
    }

    public static <T> T a(String json, Class<T> cls) {
        return JsonUtil.fromJson(json, cls);
    }

    public static <T> T a(JsonReader reader, Type type) {
        return JsonUtil.fromJson(reader, type);
    }

    public static <T> T a(JsonReader reader, Class<T> cls) {
        return JsonUtil.fromJson(reader, cls);
    }

    /**
     * Returns the object, or throws NullPointerException with the message when it is null.
     */
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static String c(Object object) {
        return JsonUtil.toJson(object);
    }

    /**
     * The versionName of the installed app, "" when it cannot be read.
     */
    public static String d(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The key of encrypted response bodies. The app hides it and it is not recovered here, so
     * there is none: AesDecryptor then uses its own fallback key.
     */
    public static String d() {
        return null;
    }
}
