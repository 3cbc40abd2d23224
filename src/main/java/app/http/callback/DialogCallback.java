/*
 * Callback built on BaseJsonCallback that pairs each request with an optional loading dialog and
 * an optional StatusLayoutManager. onStart shows both, onSuccess switches the status layout to
 * content, and onError and onFail switch it to the error page and toast the message. onFinish only
 * dismisses the dialog.
 */
package app.http.callback;

import android.app.Activity;
import android.content.Context;

import com.my.netgroup.common.util.ToastUtils;

import app.net.callback.BaseJsonCallback;
import app.ui.widget.LoadingDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public abstract class DialogCallback<T> extends BaseJsonCallback<T> {

    public LoadingDialog dialog;
    public Context mContext;
    public StatusLayoutManager mStatusLayoutManager;


    /**
     * This form always builds the dialog, whatever the context's state.
     */
    public DialogCallback(Activity context) {
        super(context);
        initDialog(context);
    }

    /**
     * The dialog is built only when loading is requested and the context is an Activity; mContext
     * is set either way so toasts still work.
     */
    public DialogCallback(Context context, boolean isLoading) {
        super(context);
        mContext = context;
        if (isLoading && context instanceof Activity) {
            initDialog(context);
        }
    }

    /**
     * Unlike the two-argument form, this one does not check for an Activity before building the
     * dialog.
     */
    public DialogCallback(Context context, boolean isLoading, StatusLayoutManager statusLayoutManager) {
        super(context);
        mContext = context;
        mStatusLayoutManager = statusLayoutManager;
        if (isLoading) {
            initDialog(context);
        }

    }

    private void initDialog(Context context) {
        mContext = context;
        dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The dialog is shown only on a live Activity; it stays null when loading was not
        // requested.
        if (dialog != null && !dialog.isShowing() && (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing())) {
            dialog.show();
        }
        if (mStatusLayoutManager != null) {
            mStatusLayoutManager.showLoadingLayout();
        }

    }

    /**
     * Only the status layout is updated here; subclasses override this to use the data.
     */
    @Override
    public void onSuccess(Response<T> request, String msg) {
        if (mStatusLayoutManager != null) {
            mStatusLayoutManager.showSuccessLayout();
        }
    }

    @Override
    public void onError(String msg) {
        if (mStatusLayoutManager != null) {
            mStatusLayoutManager.showErrorLayout();
        }
        try {
            // Toast failures are swallowed so error reporting never throws out of the callback.
            ToastUtils.showToast(mContext,msg);
        } catch (Exception e) {
        }

    }

    @Override
    public void onFail(int code, String errMsg) {
        if (mStatusLayoutManager != null) {
            mStatusLayoutManager.showErrorLayout();
        }
        try {
            ToastUtils.showToast(mContext,errMsg);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
