/*
 * Keeps the logged-in user's session and profile in the default SharedPreferences: tokens, ids,
 * verification flags, role, car data, a vibration setting and a role-power object stored as JSON.
 * One shared instance is built lazily from the first Context given, and each plain setter writes
 * one key and commits it synchronously before returning. Both passwords are stored as salted
 * PBKDF2 digests, so their getters return the digest, not the entered text. clearUserInfo resets
 * most session keys to the same defaults the getters return when a key is absent.
 */
package com.my.netgroup.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import util.json.JsonUtil;

import com.my.netgroup.common.enpty.PowerBean;

import app.net.crypto.GsonProvider;

public class PreManager {

	public static PreManager preManager;

	/**
	 * Synchronized so two threads cannot build two instances; the context passed on any call after
	 * the first is not used.
	 */
	public static synchronized PreManager instance(Context context) {

		if (null == preManager) {
			preManager = new PreManager(context);
		}
		return preManager;
	}

	public SharedPreferences mShare;

	public PreManager(Context context) {
		mShare = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Read-modify-write of the power JSON; because getUserPower returns a fresh PowerBean when
	 * nothing is stored, this works on a first run too.
	 */
	public void givePower() {
		PowerBean userPower = getUserPower();
		userPower.givePower();
		mShare.edit().putString("userpower", JsonUtil.toJson(userPower)).commit();
	}

	public void clearPower() {
		PowerBean userPower = getUserPower();
		userPower.clearPower();
		mShare.edit().putString("userpower", JsonUtil.toJson(userPower)).commit();
	}

	public void setUserName(String userName) {
		mShare.edit().putString("userName", userName).commit();
	}

	public String getUserName() {
		return mShare.getString("userName", "");
	}

	public void setUserPwd(String userPwd) {
		// The stored value is a digest, so a check must compare digest(input) with getUserPwd().
		mShare.edit().putString("UserPwd", digest(userPwd)).commit();
	}

	// 密码不存明文：存本机随机盐的 PBKDF2 摘要，核对时对输入求同样的摘要
	public String digest(String pwd) {
		// Null or empty input returns "" without creating a salt; clearUserInfo relies on this to
		// blank both password keys.
		if (pwd == null || pwd.isEmpty()) return "";
		String salt = mShare.getString("pwdSalt", "");
		// The salt is created once, from 16 random bytes Base64-encoded to 24 characters, and then
		// reused for both the login and the pay password, so the same text always gives the same
		// digest on this device.
		if (salt.isEmpty()) {
			byte[] bytes = new byte[16];
			new SecureRandom().nextBytes(bytes);
			salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
			mShare.edit().putString("pwdSalt", salt).commit();
		}
		try {
			// 10000 iterations with a 256-bit output give 32 bytes, which encode to a 44-character
			// string.
			PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
			return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// The checked exception is rethrown unchecked, so callers of the setters need no try
			// block.
			throw new IllegalStateException(e);
		}
	}

	public String getUserPwd() {
		return mShare.getString("UserPwd", "");
	}

	public void setUserTel(String userTel) {
		mShare.edit().putString("telephoneNum", userTel).commit();
	}

	public String getUserTel() {
		return mShare.getString("telephoneNum", "");
	}

	public void setUserId(int userId) {
		mShare.edit().putInt("userId", userId).commit();
	}

	public int getUserId() {
		// -1 stands for no user; clearUserInfo writes -1 back, so a cleared value and a never-set
		// value read the same.
		return mShare.getInt("userId", -1);
	}

	public void setGroupId(int groupId) {
		mShare.edit().putInt("groupId", groupId).commit();
	}

	public int getGroupId() {
		return mShare.getInt("groupId", -1);
	}

	public void setContractpath(String path) {
		mShare.edit().putString("contractpath", path).commit();
	}

	public String getContractPath() {
		return mShare.getString("contractpath", "");
	}

	public void setnextSecret(String secret) {
		mShare.edit().putString("nextsecret", secret).commit();
	}

	public String getNextSecret() {
		return mShare.getString("nextsecret", "");
	}

	public void setAccess_token(String token) {
		mShare.edit().putString("access_token", token).commit();
	}

	public String getAccess_token() {
		return mShare.getString("access_token", "");
	}

	public void setRefresh_token(String token) {
		mShare.edit().putString("refresh_token", token).commit();
	}

	public String getRefresh_token() {
		return mShare.getString("refresh_token", "");
	}

	// 得到登录类型
	public boolean getLoginType() {
		return mShare.getBoolean("logintype", false);
	}

	// 设置登录类型
	public void setLoginType(boolean logintype) {
		mShare.edit().putBoolean("logintype", logintype).commit();
	}

	// 设置组名
	public void setGroupName(String groupname) {
		mShare.edit().putString("groupName", groupname).commit();
	}

	public String getGroupName() {
		return mShare.getString("groupName", "");
	}

	// 实名信息
	public boolean getIsVerifyIdentity() {
		return mShare.getBoolean("verifyidentity", false);
	}

	public void setIsVerifyIdentity(boolean flag) {
		mShare.edit().putBoolean("verifyidentity", flag).commit();
	}

	// 姓名
	public String getRealName() {
		return mShare.getString("realName", "");
	}

	public void setRealName(String realname) {
		mShare.edit().putString("realName", realname).commit();
	}

	// 证件名
	public void setIdName(String idname) {
		mShare.edit().putString("idname", idname).commit();
	}

	public String getIdName() {
		return mShare.getString("idname", "");
	}

	// 证件号
	public void setIdNumber(String idnumber) {
		mShare.edit().putString("idnumber", idnumber).commit();
	}

	public String getIdNumber() {
		return mShare.getString("idnumber", "");
	}

	// 驾驶证信息
	public boolean getIsVerifyDriving() {
		return mShare.getBoolean("verifyDriving", false);
	}

	public void setIsVerifyDriving(boolean driving) {
		mShare.edit().putBoolean("verifyDriving", driving).commit();
	}

	public boolean getIsHaveCar() {
		return mShare.getBoolean("verifyiscar", false);
	}

	public void setIsHaveCar(boolean prop) {
		mShare.edit().putBoolean("verifyiscar", prop).commit();
	}

	// 银行卡
	public boolean getIsHaveBindBank() {
		return mShare.getBoolean("ishavebindbank", false);
	}

	public void setIsHaveBindBank(boolean prop) {
		mShare.edit().putBoolean("ishavebindbank", prop).commit();
	}

	public void setRoleId(int RoleId) {
		mShare.edit().putInt("roleId", RoleId).commit();
	}

	public int getRoleId() {
		return mShare.getInt("roleId", -1);
	}

	// 角色权限
	public PowerBean getUserPower() {
		String powerJson = mShare.getString("userpower", "");
		// Gson returns null for the empty string that is stored when no power is set, which the
		// null check below turns into a default bean.
		PowerBean userPowerBean = GsonProvider.gson.fromJson(powerJson, PowerBean.class);
		if (null == userPowerBean) {
			userPowerBean = new PowerBean();
		}
		return userPowerBean;

	}

	public void setUserPower(PowerBean power) {

		// Null is stored as "", which getUserPower maps back to a new PowerBean rather than null.
		if (null != power) {
			mShare.edit().putString("userpower", JsonUtil.toJson(power)).commit();
		} else {
			mShare.edit().putString("userpower", "").commit();
		}
	}

	// 清空用户信息
	public void clearUserInfo() {
		// userName, telephoneNum, logintype, nextsecret, is_open_vibrator and pwdSalt are left as
		// they are.
		setAccess_token("");
		setRefresh_token("");
		setRealName("");
		setGroupName("");
		setIsVerifyIdentity(false);
		setIdName("");
		setIdNumber("");
		setIsVerifyDriving(false);
		setIsHaveCar(false);
		setUserPower(null);
		setGroupId(-1);
		setUserId(-1);
		setContractpath("");
		// Passing "" stores "" rather than a digest, because digest short-circuits on empty input.
		setUserPwd("");
		setUserPayPwd("");

		setCarId(-1);
		setDriverName("");
		setCarCode("");

		setRoleId(-1);
		setRoleName("");

	}

	// 支付密码
	public String getUserPayPwd() {
		return mShare.getString("userPayPwd", "");
	}

	public void setUserPayPwd(String payPwd) {
		mShare.edit().putString("userPayPwd", digest(payPwd)).commit();
	}

	// 角色名
	public void setRoleName(String roleName) {
		mShare.edit().putString("roleName", roleName).commit();
	}

	public String getRoleName() {
		return mShare.getString("roleName", "");
	}
	public String getCarCode() {
		return mShare.getString("carCode", "");
	}

	public void setCarCode(String carCode) {
		mShare.edit().putString("carCode", carCode).commit();
	}
	
	public int getCarId() {
		return mShare.getInt("carId", -1);
	}

	public void setCarId(int carId) {
		mShare.edit().putInt("carId", carId).commit();
	}
	public String getDriverName() {
		return mShare.getString("driverName", "");
	}

	public void setDriverName(String driverName) {
		mShare.edit().putString("driverName", driverName).commit();
	}

	/******
	 * 
	 * 终端振动
	 */

	public boolean getIsOpenVibrator() {
		// Defaults to true, so vibration stays on until it is explicitly turned off.
		return mShare.getBoolean("is_open_vibrator", true);
	}

	public void setIsOpenVibrator(boolean is) {
		mShare.edit().putBoolean("is_open_vibrator", is).commit();
	}
}
