package com.my.netgroup.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

/**
 * Number formatting for amounts and quantities, and checks of form input that tell the user
 * what is wrong.
 */
public class TextUtil {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String getDouble(double value) {
        // Locale.US keeps a dot as the decimal mark, whatever the device language.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Two decimals of a number given as text; text that is no number is returned as it is.
     */
    public static String getDouble(String value) {
        try {
            // Null also lands in the catch and comes back as null.
            return getDouble(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Three decimals, e.g. 12.5 gives "12.500".
     */
    public static String getDouble3(double value) {
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * True, after a toast with the field's hint, when the field is empty.
     */
    public static boolean isEtNull(TextView view) {
        if (TextUtils.isEmpty(view.getText().toString().trim())) {
            CharSequence hint = view.getHint();
            // Without a hint, a fixed message is shown.
            ToastUtils.showToast(view.getContext(), TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
            return true;
        }
        return false;
    }

    /**
     * True, after a toast with the message, when the two texts differ.
     */
    public static boolean isStrEq(String first, String second, String message) {
        // TextUtils.equals counts two nulls as equal. True here means a mismatch.
        if (!TextUtils.equals(first, second)) {
            ToastUtils.showToast(Constant.mContext, message);
            return true;
        }
        return false;
    }
}
