package com.my.netgroup.common.util;

import android.content.Context;

/**
 * The same toast as ToastUtils, under the form some screens call. The title and type are not
 * shown: a toast has only its message.
 */
public class ToastUtil {

    /**
     * Any title and type may be passed; neither changes what is shown.
     */
    public static void ToastMessage(Context context, String title, String message, int type) {
        ToastUtils.showToast(context, message);
    }
}
