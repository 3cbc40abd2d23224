/*
 * Checks which Android runtime permissions are still missing, asks the system only for those under
 * request code 1, and turns the grant results that come back into callbacks. requestPermission and
 * onPermissionsResult work as a pair: the activity's permission-result handler must pass its
 * arguments to onPermissionsResult, which ignores any other request code. The static fields alias
 * Manifest.permission names, grouped by category.
 */
package com.my.netgroup.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请单独的权限
 */
public class PermissionsUtils {
	/**
	 * Receives the outcome of one request in a fixed order: onSuccessPremissions if anything was
	 * granted, then onErrorPremissions if anything was denied, then onAllPremissionHava every time
	 * results are present.
	 */
	public interface PremissionsCall {
		public void onAllPremissionHava(boolean isAllHave);

		public void onSuccessPremissions(ArrayList<String> successList);

		public void onErrorPremissions(ArrayList<String> errorList);

	}

	// 返回尚未授予的权限
	public static List<String> havaPermissionList(Context context, List<String> permissionList) {
		// A new list comes back even for null input, so callers can test isEmpty without a null
		// check; e.g. [CAMERA, READ_SMS] with only CAMERA granted yields [READ_SMS].
		List<String> disiblePermissionList = new ArrayList<String>();

		if (null == permissionList) {// 要验证的权限集合为null时直接返回
			return disiblePermissionList;
		}

		for (String permission : permissionList) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				// 权限验证，有是0，无是-1
				disiblePermissionList.add(permission);
			}
		}
		return disiblePermissionList;
	}

	/**
	 * permissions and grantResults are parallel arrays, so the name at index i belongs to the
	 * result at index i.
	 */
	public static void onPermissionsResult(int requestCode, String permissions[], int[] grantResults,
			PremissionsCall call) {
		if (requestCode == 1) {

			// An empty result array fires no callback at all, not even onAllPremissionHava.
			if (grantResults.length > 0) {
				ArrayList<String> successList = new ArrayList<String>();
				ArrayList<String> errorList = new ArrayList<String>();
				boolean allhave = true;
				// Example: results [GRANTED, DENIED] for [CAMERA, SEND_SMS] give successList
				// [CAMERA], errorList [SEND_SMS] and allhave false.
				for (int i = 0; i < grantResults.length; i++) {
					if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						errorList.add(permissions[i]);
						allhave = false;
					} else {
						successList.add(permissions[i]);
					}
				}
				if (successList.size() > 0) {
					call.onSuccessPremissions(successList);
				}
				if (errorList.size() > 0) {
					call.onErrorPremissions(errorList);
				}
				call.onAllPremissionHava(allhave);
			}
		}
	}

	/**
	 * Returns true when nothing is missing; false means the system dialog was launched and the
	 * outcome arrives later through onPermissionsResult.
	 */
	public static boolean requestPermission(Activity activity, List<String> permissions) {
		List<String> havaPermissionList = havaPermissionList(activity, permissions);
		if (!havaPermissionList.isEmpty()) {
			// Request code 1 must match the check in onPermissionsResult, or the results are
			// dropped.
			ActivityCompat.requestPermissions(activity, havaPermissionList.toArray(new String[havaPermissionList.size()]), 1);
			return false;
		}
		return true;
	}

	/************* 1、日历 ****************/
	public static String READ_CALENDAR = Manifest.permission.READ_CALENDAR;
	public static String WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;

	/************* 2、相机 ****************/
	public static String CAMERA = Manifest.permission.CAMERA;

	/************* 3、联系人 ****************/
	public static String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
	public static String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
	public static String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

	/************* 4、位置 ****************/
	public static String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	public static String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

	/************* 5、麦克风 ****************/
	public static String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

	/************* 6、电话 ****************/
	public static String READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;
	public static String WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;
	public static String PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS;
	public static String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
	public static String CALL_PHONE = Manifest.permission.CALL_PHONE;
	public static String ADD_VOICEMAIL = Manifest.permission.ADD_VOICEMAIL;
	public static String USE_SIP = Manifest.permission.USE_SIP;

	/************* 7、传感器 ****************/
	public static String SENSORS = Manifest.permission.BODY_SENSORS;

	/************* 8、短信 ****************/
	public static String READ_SMS = Manifest.permission.READ_SMS;
	public static String RECEIVE_WAP_PUSH = Manifest.permission.RECEIVE_WAP_PUSH;
	public static String RECEIVE_MMS = Manifest.permission.RECEIVE_MMS;
	public static String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
	public static String SEND_SMS = Manifest.permission.SEND_SMS;

	/************* 9、存储 ****************/
	public static String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
	public static String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	/**
	 * These two sit outside the numbered categories above.
	 */
	public static String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;
	public static String WAKE_LOCK = Manifest.permission.WAKE_LOCK;
}
