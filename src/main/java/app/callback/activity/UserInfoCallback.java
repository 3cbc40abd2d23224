/*
 * Stores the logged-in user's profile from the user info reply in Constant.mPreManager, then picks
 * the next step. The driver, identity, car and bank checks each set a flag and copy details when
 * they are present. User account fields and the first role are copied only when present. The role
 * id is then read back from preferences: role 15 fetches group rules through LoginActivity, and
 * any other role grants power and opens the main screen. Errors and failures only reach the parent
 * handling.
 */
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
        UserInfoBean userInfo = response.body().getData();
        // Without a driver record only the flag is cleared, and the stored driver name keeps its
        // earlier value.
        if (userInfo.getTmsUserDriver() != null) {
            Constant.mPreManager.setIsVerifyDriving(true);
            Constant.mPreManager.setDriverName(userInfo.getTmsUserDriver().getDriverName());
        } else {
            Constant.mPreManager.setIsVerifyDriving(false);
        }
        if (userInfo.getTmsUserIdcard() != null) {
            Constant.mPreManager.setIsVerifyIdentity(true);
            Constant.mPreManager.setIdName(userInfo.getTmsUserIdcard().getIdcardRealname());
            // The same ID card real name is saved as both the ID name and the real name.
            Constant.mPreManager.setRealName(userInfo.getTmsUserIdcard().getIdcardRealname());
            Constant.mPreManager.setIdNumber(userInfo.getTmsUserIdcard().getIdcardCode());
        } else
            Constant.mPreManager.setIsVerifyIdentity(false);
        if (userInfo.getTmsUserCarBean() != null && userInfo.getTmsUserCarBean().size() > 0) {
            Constant.mPreManager.setIsHaveCar(true);
            // Only the first car in the list is stored.
            Constant.mPreManager.setCarId(userInfo.getTmsUserCarBean().get(0).getCarId());
            Constant.mPreManager.setCarCode(userInfo.getTmsUserCarBean().get(0).getCarCode());
        } else {
            Constant.mPreManager.setIsHaveCar(false);
        }
        if (userInfo.getTmsUserBindBanks() != null) {
            // The bank field has no fixed type. A list counts only when it is non-empty, e.g. []
            // gives false, while any non-null value that is not a list counts as bound.
            if (userInfo.getTmsUserBindBanks() instanceof List) {
                if (((List) userInfo.getTmsUserBindBanks()).size() > 0) {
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
        // Without a user record none of these account fields are written, so their earlier values
        // stay.
        if (userInfo.getTmsUser() != null) {
            Constant.mPreManager.setUserName(userInfo.getTmsUser().getUserName());
            Constant.mPreManager.setUserId(userInfo.getTmsUser().getUserId());
            Constant.mPreManager.setGroupId(userInfo.getTmsUser().getGroupId());
            Constant.mPreManager.setUserTel(userInfo.getTmsUser().getUserMobile());
            Constant.mPreManager.setUserPwd(userInfo.getTmsUser().getUserLoginPwd());
            Constant.mPreManager.setContractpath(userInfo.getTmsUser().getUserContractImg());
            Constant.mPreManager.setUserPayPwd(String.valueOf(userInfo.getTmsUser().getUserPayPwd()));
        }
        if (userInfo.getRoleList() != null && userInfo.getRoleList().size() > 0) {
            Constant.mPreManager.setRoleId(userInfo.getRoleList().get(0).getRoleId());
            Constant.mPreManager.setRoleName(userInfo.getRoleList().get(0).getRoleName());
        }

        // The role id is read back from preferences, so with an empty role list the value saved
        // earlier decides the branch.
        if (Constant.mPreManager.getRoleId() == 15) {
            LoginActivity.fetchGroupRules(activity);
        } else {
            Constant.mPreManager.givePower();
            MainActivity.start(activity);
        }
    }
}
