package com.my.netgroup.common.enpty;

import com.google.gson.JsonNull;
import com.my.netgroup.common.util.TextUtil;

import java.util.HashMap;

/**
 * The map that every list row and detail object of the server is read into, with typed getters.
 * GsonProvider fills it with String, Boolean, Integer, Long or Double values, and nested objects
 * or arrays as JSON elements, whose text is their JSON.
 */
public class SelfHashMap<K, V> extends HashMap<K, V> {

    /**
     * The value as text, never null: "" when the key is absent or null.
     */
    public String getAllString(String key) {
        Object value = get(key);
        // JsonNull counts as absent, so a JSON null reads as "" rather than the text "null".
        if (value == null || value instanceof JsonNull) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * The value as a whole number, 0 when absent or not a number.
     */
    public Integer getInteger(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            // A fraction is cut toward zero: 3.9 gives 3 and -3.9 gives -3.
            return ((Number) value).intValue();
        }
        try {
            // The text is parsed as a double first, so "12.5" gives 12 instead of failing. The
            // cast clamps, so "1e10" gives 2147483647. "" throws and gives 0.
            return (int) Double.parseDouble(getAllString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value as a number, 0 when absent or not a number.
     */
    public double getDouble(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // A nested object's JSON text does not parse and gives 0.
            return Double.parseDouble(getAllString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number with two decimals, e.g. "12.50".
     */
    public String getDoubleDecimalString(String key) {
        return TextUtil.getDouble(getDouble(key));
    }

    /**
     * The number with three decimals, e.g. "12.500".
     */
    public String getDoubleDecimalString3(String key) {
        return TextUtil.getDouble3(getDouble(key));
    }

    /**
     * The value as a flag: a Boolean, the text "true", or a number other than 0.
     */
    public boolean getBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Any non-zero number counts as true, including 0.5 and -1.
            return ((Number) value).doubleValue() != 0;
        }
        // Only "true", in any letter case, is true. The texts "1" and "yes" are false.
        return Boolean.parseBoolean(getAllString(key));
    }
}
