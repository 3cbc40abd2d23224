package app.callback.activity;

import android.content.Context;

import com.my.netgroup.MainActivity;
import com.my.netgroup.activity.LoginActivity;
import com.my.netgroup.bean.UserInfoBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * LoginActivity中的回调函数
 */

public class UserInfoCallback extends DialogCallback<QueryMsg<UserInfoBean>> {
    public final LoginActivity activity;

    public UserInfoCallback(LoginActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    @Override
    public void onError(String e) {
        super.onError(e);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<UserInfoBean>> response, String msg) {
        UserInfoBean userInfoBean1 = response.body().getData();
        if (userInfoBean1.getTmsUserDriver() != null) {
            Constant.mPreManager.setIsVerifyDriving(true);
            Constant.mPreManager.setDriverName(userInfoBean1.getTmsUserDriver().getDriverName());
        } else {
            Constant.mPreManager.setIsVerifyDriving(false);
        }
        if (userInfoBean1.getTmsUserIdcard() != null) {
            Constant.mPreManager.setIsVerifyIdentity(true);
            Constant.mPreManager.setIdName(userInfoBean1.getTmsUserIdcard().getIdcardRealname());
            Constant.mPreManager.setRealName(userInfoBean1.getTmsUserIdcard().getIdcardRealname());
            Constant.mPreManager.setIdNumber(userInfoBean1.getTmsUserIdcard().getIdcardCode());
        } else
            Constant.mPreManager.setIsVerifyIdentity(false);
        if (userInfoBean1.getTmsUserCarBean() != null && userInfoBean1.getTmsUserCarBean().size() > 0) {
            Constant.mPreManager.setIsHaveCar(true);
            Constant.mPreManager.setCarId(userInfoBean1.getTmsUserCarBean().get(0).getCarId());
            Constant.mPreManager.setCarCode(userInfoBean1.getTmsUserCarBean().get(0).getCarCode());
        } else {
            Constant.mPreManager.setIsHaveCar(false);
        }
        if (userInfoBean1.getTmsUserBindBanks() != null) {
            if (userInfoBean1.getTmsUserBindBanks() instanceof List) {
                if (((List) userInfoBean1.getTmsUserBindBanks()).size() > 0) {
                    Constant.mPreManager.setIsHaveBindBank(true);
                } else {
                    Constant.mPreManager.setIsHaveBindBank(false);
                }
            } else {
                Constant.mPreManager.setIsHaveBindBank(true);
            }
        } else {
            Constant.mPreManager.setIsHaveBindBank(false);
        }
        if (userInfoBean1.getTmsUser() != null) {
            Constant.mPreManager.setUserName(userInfoBean1.getTmsUser().getUserName());
            Constant.mPreManager.setUserId(userInfoBean1.getTmsUser().getUserId());
            Constant.mPreManager.setGroupId(userInfoBean1.getTmsUser().getGroupId());
            Constant.mPreManager.setUserTel(userInfoBean1.getTmsUser().getUserMobile());
            Constant.mPreManager.setUserPwd(userInfoBean1.getTmsUser().getUserLoginPwd());
            Constant.mPreManager.setContractpath(userInfoBean1.getTmsUser().getUserContractImg());
            Constant.mPreManager.setUserPayPwd(String.valueOf(userInfoBean1.getTmsUser().getUserPayPwd()));
        }
        if (userInfoBean1.getRoleList() != null && userInfoBean1.getRoleList().size() > 0) {
            Constant.mPreManager.setRoleId(userInfoBean1.getRoleList().get(0).getRoleId());
            Constant.mPreManager.setRoleName(userInfoBean1.getRoleList().get(0).getRoleName());
        }

        if (Constant.mPreManager.getRoleId() == 15) {
            LoginActivity.fetchGroupRules(activity);
        } else {
            Constant.mPreManager.givePower();
            MainActivity.start2(activity);
        }
    }
}
