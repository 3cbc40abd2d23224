/*
 * Copies the user-info response into Constant.mPreManager one section at a time: driver check, ID
 * card, first car, bound bank cards, basic user fields and first role. Each verification flag is
 * set true when its section is present and false otherwise, so the flags always reflect this
 * response. The basic fields and the role are only written when present, so older stored values
 * can remain. After all writes, the stored role ID decides between givePower and
 * MainActivity.loadBusinessRules, so the role write must stay before that check.
 */
package app.callback;

import android.content.Context;

import com.my.netgroup.MainActivity;
import com.my.netgroup.bean.UserInfoBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 用户信息回调
 */
public class UserInfoCallback extends DialogCallback<QueryMsg<UserInfoBean>> {


    /**
     * Used only as the argument to MainActivity.loadBusinessRules in the role 15 branch.
     */
    public final MainActivity activity;

    public UserInfoCallback(MainActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }


    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<UserInfoBean>> response, String msg) {
            UserInfoBean dataBean = response.body().getData();
            if (dataBean.getTmsUserDriver() != null) {
                //司机验证
                Constant.mPreManager.setIsVerifyDriving(true);
                Constant.mPreManager.setDriverName(dataBean.getTmsUserDriver().getDriverName()); //司机姓名
            } else {
                Constant.mPreManager.setIsVerifyDriving(false);
            }
            if (dataBean.getTmsUserIdcard() != null) {
                Constant.mPreManager.setIsVerifyIdentity(true); //用户身份验证
                Constant.mPreManager.setIdName(dataBean.getTmsUserIdcard().getIdcardRealname());
                // The ID card's real name is stored twice, under IdName and under RealName.
                Constant.mPreManager.setRealName(dataBean.getTmsUserIdcard().getIdcardRealname());
                Constant.mPreManager.setIdNumber(dataBean.getTmsUserIdcard().getIdcardCode());
            }else {
                Constant.mPreManager.setIsVerifyIdentity(false);
            }
            // Only the first car in the list is stored, and an empty list counts as having no car.
            if (dataBean.getTmsUserCarBean() != null && dataBean.getTmsUserCarBean().size() > 0) {
                Constant.mPreManager.setIsHaveCar(true);
                Constant.mPreManager.setCarId(dataBean.getTmsUserCarBean().get(0).getCarId());
                Constant.mPreManager.setCarCode(dataBean.getTmsUserCarBean().get(0).getCarCode());
            } else {
                Constant.mPreManager.setIsHaveCar(false);
            }
            //绑定银行卡
            if(dataBean.getTmsUserBindBanks()!=null){
                // The bank field can hold a List or some other object: a List counts as bound only
                // when it is non-empty, while any other non-null value counts as bound.
                if(dataBean.getTmsUserBindBanks() instanceof List){
                    if(((List)dataBean.getTmsUserBindBanks()).size()>0) {
                        Constant.mPreManager.setIsHaveBindBank(true);
                    }else{
                        Constant.mPreManager.setIsHaveBindBank(false);
                    }
                }else{
                    Constant.mPreManager.setIsHaveBindBank(true);
                }
            }else{
                Constant.mPreManager.setIsHaveBindBank(false);
            }
            // When TmsUser is null, the stored name, IDs, phone and passwords keep their earlier
            // values, unlike the verification flags above.
            if (dataBean.getTmsUser() != null) {
                //用户基本信息
                Constant.mPreManager.setUserName(dataBean.getTmsUser().getUserName());
                Constant.mPreManager.setUserId(dataBean.getTmsUser().getUserId());
                Constant.mPreManager.setGroupId(dataBean.getTmsUser().getGroupId()); //集团ID
                Constant.mPreManager.setUserTel(dataBean.getTmsUser().getUserMobile()); //电话号码
                Constant.mPreManager.setUserPwd(dataBean.getTmsUser().getUserLoginPwd()); //登录密码
                Constant.mPreManager.setContractpath(dataBean.getTmsUser().getUserContractImg());
                Constant.mPreManager.setUserPayPwd(String.valueOf(dataBean.getTmsUser().getUserPayPwd()));
            }
            // A null or empty role list leaves the stored role ID and name as they were.
            if (dataBean.getRoleList() != null ) {
                if(dataBean.getRoleList().size()>0){
                Constant.mPreManager.setRoleId(dataBean.getRoleList().get(0).getRoleId());
                Constant.mPreManager. setRoleName(dataBean.getRoleList().get(0).getRoleName());
                }
            }
            //角色ID为15时交由MainActivity处理，其余角色分配权限
            if(Constant.mPreManager.getRoleId()!= 15) {
                Constant.mPreManager.givePower();
            }else{
                MainActivity.loadBusinessRules(activity);
            }

    }
}
