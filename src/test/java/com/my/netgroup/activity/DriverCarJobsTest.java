/*
 * Drives the driver and car screens of one dispatcher account through Robolectric. Each outcome is
 * checked on screen and also in the stored rows read back through standIn. Small helpers tap views
 * that must accept the tap and flush the main looper, set text, submit pickers, and take photos by
 * answering the camera intent with a PNG written where PhotoPickerDialog expects it. driverList
 * and carList sign in, open Mine and the management screen, and wait for the first page; the add,
 * detail and picker tests all start from them.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.open;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static com.my.netgroup.activity.SourceJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.fragment.attestation.BankCardFragment;
import com.my.netgroup.fragment.attestation.JiaShiAttestationFragment;
import com.my.netgroup.fragment.attestation.ShenFenAttestationFragment;
import com.my.netgroup.fragment.attestation.XingShiZhengAttestationFragment;
import com.my.netgroup.fragment.attestation.YunShuAttestationFragment;

import app.photo.PhotoPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drivers and cars of a dispatcher of a group of their own (seeded as 13814000000): the lists and
 * pickers, adding a driver with ID card, driving licence and bank cards, adding a car with vehicle
 * licence and road transport permit.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverCarJobsTest {

    /**
     * Login of the dispatcher whose group holds the seeded drivers, cars and bank cards used
     * below.
     */
    static final String DISPATCHER = "13814000000";

    @Before
    public void signedOutWithCamera() {
        Constant.mPreManager.clearUserInfo();
        // Storage and camera are granted up front so that the photo flow is not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the app's picture folder is fixed when it first starts: each test's storage is that one
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constant.PRO_PATH).getParent());
    }

    static void tap(View view) {
        // performClick returns true only when a click listener ran, so a view that ignores taps
        // fails here; idling then runs the work the click posted.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void type(TextView field, String text) {
        // The text is set directly, with no key events or focus change.
        field.setText(text);
    }

    /** Submits the picker that the tap on field opened, with the choice it shows first (a day: today). */
    static void pick(View field) {
        tap(field);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
    }

    /** A photo for a photo frame as the user takes it: the frame, "take photo", the camera's answer. */
    static void takePhoto(Activity activity, View frame) throws Exception {
        tap(frame);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Intent camera;
        // Started activities are taken one by one until the image-capture intent comes up; any
        // others the taps started are skipped. That intent is kept so it can be answered.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals((camera = shadowOf(activity).getNextStartedActivity()).getAction())) {
        }
        // The camera's file is written here: a 40 by 30 PNG at the path the picker dialog stored
        // in capturedImagePath, so an image is there when the result arrives.
        File photo = new File(PhotoPickerDialog.capturedImagePath);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data intent, the way a camera answers after writing to a given path;
        // idling lets the screen handle it.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    static void answered(Dialog dialog) throws InterruptedException {
        // runUntil is given the showing check, so this returns once the dialog is up.
        runUntil(dialog::isShowing);
    }

    /** The driver list as Mine "驾驶员管理" opens it, once its first page has come. */
    static DriverManageActivity driverList() throws InterruptedException {
        MainActivity main = signedIn(DISPATCHER);
        // Switching the bottom bar to the person tab and idling attaches the Mine page, whose
        // driver entry is tapped next.
        main.bottomBarGg.check(R.id.tab_person);
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.tv_driver_person));
        DriverManageActivity list = open(main, DriverManageActivity.class);
        // The first page counts as arrived once items is non-empty.
        runUntil(() -> !list.items.isEmpty());
        return list;
    }

    static void search(TextView box, String text) {
        box.setText(text);
        // The list runs its query on the IME search action, which is fired after the text is set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A stored driver opened from the list by a search on the name and a tap on the row. */
    static AddDriverActivity openDriver(String name) throws InterruptedException {
        DriverManageActivity list = driverList();
        search(list.searchEditext.getEtSearch(), name);
        // Waits for exactly one row whose driverName is the searched name, so the unfiltered first
        // page cannot satisfy it.
        runUntil(() -> list.items.size() == 1 && name.equals(list.items.get(0).getAllString("driverName")));
        tap(row(list.mRecyclerView, 0));
        AddDriverActivity driver = open(list, AddDriverActivity.class);
        // The licence tab's view existing shows that the pager has built its fragments, whose
        // fields the tests read.
        runUntil(() -> driver.jiaShiFragment.getView() != null);
        return driver;
    }

    static JsonArray drivers(String name) throws Exception {
        // The name is URL-encoded because it is Chinese; data.list holds the stored drivers that
        // match it, first page of 20.
        return standIn("http://api.example/user/v1/tmsUserDriver/findAllDriverAndIdCard?page=1&rows=20&driverName=" + URLEncoder.encode(name, "UTF-8"))
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    static JsonObject car(String plate) throws Exception {
        // Returns the first stored car matching the plate.
        return standIn("http://api.example/user/v1/tmsUserCar/list?page=1&rows=20&carCode=" + URLEncoder.encode(plate, "UTF-8"))
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    static boolean has(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            // Each row's value is compared as a string, so a number stored under the key still
            // matches its digits.
            if (value.equals(row.getAsJsonObject().get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void driverListSearchesOpensADriverWithItsTabsAndPicksOne() throws Exception {
        AddDriverActivity driver = openDriver("周明");
        // An opened stored driver shows the details title, and its ID card and licence tabs are
        // filled from the stored record.
        assertEquals("驾驶员详情", driver.toolbar.titleNameView.getText().toString());
        assertEquals("周明", driver.shenFenFragment.tvName.getValueView().getText().toString());
        assertEquals("山西省太原市迎泽区新建路6号", driver.shenFenFragment.tvAddress.getValueView().getText().toString());
        assertEquals("2036-01-01", driver.shenFenFragment.timeTo.getText().toString());
        assertEquals("140105198806060011", driver.jiaShiFragment.tvDriverLicenceNo.getValueView().getText().toString());
        // The bank card tab is the third fragment the manager holds. Its cards load on their own,
        // so the test waits for the single seeded card.
        BankCardFragment cards = (BankCardFragment) driver.getSupportFragmentManager().getFragments().get(2);
        runUntil(() -> cards.bankCards.size() == 1);
        assertEquals("6222021400000014001", cards.bankCards.get(0).getAllString("bindBankAccount"));

        // Request code 7 opens the list as a picker. Tapping a row finishes it with RESULT_OK and
        // the driver as JSON text in driverMap, checked here through the picked driver's ID
        // number.
        DriverManageActivity.launchForResult(driver, 7);
        DriverManageActivity picker = open(driver, DriverManageActivity.class);
        runUntil(() -> !picker.items.isEmpty());
        search(picker.searchEditext.getEtSearch(), "孙亮");
        runUntil(() -> picker.items.size() == 1);
        tap(row(picker.mRecyclerView, 0));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("driverMap").contains("140105199002020022"));
    }

    @Test
    public void newNumberGoesOnToIdCardAndLicenceAndTheDriverIsSaved() throws Exception {
        DriverManageActivity list = driverList();
        tap(list.toolbar.getBtnRight());
        AddDriverActivity add = open(list, AddDriverActivity.class);
        // The add screen first asks for a mobile number in its dialog. An unregistered number gets
        // the toast asking to complete the driver and goes on to the ID card tab.
        answered(add.mobileDialog);
        type(add.mobileDialog.phoneEdit, "13914000010");
        tap(add.mobileDialog.confirmButton);
        runUntil(() -> "该手机号可以添加，请完善驾驶员信息".equals(ShadowToast.getTextOfLatestToast()));

        ShenFenAttestationFragment idCard = add.shenFenFragment;
        runUntil(() -> idCard.getView() != null);
        // Each photo is awaited until the fragment holds its data, which is set once the camera
        // result has been handled.
        takePhoto(add, idCard.imgPvcardFront);
        runUntil(() -> idCard.frontIdcardData != null);
        takePhoto(add, idCard.imgPvcardBack);
        runUntil(() -> idCard.backIdcardData != null);
        type(idCard.tvName.getValueView(), "钱进");
        type(idCard.tvIdnumber.getValueView(), "140105199505050055");
        type(idCard.tvAddress.getValueView(), "山西省太原市杏花岭区府东街5号");
        pick(idCard.timeFrom);
        pick(idCard.timeTo);
        tap(idCard.sure);
        // A complete ID card tab moves the pager to item 1, the licence tab.
        assertEquals(1, add.vpAuthentication.getCurrentItem());

        JiaShiAttestationFragment licence = add.jiaShiFragment;
        tap(licence.sure);
        // With no photo taken, the licence tab asks for the front photo first.
        assertEquals("请认证驾驶证正面", ShadowToast.getTextOfLatestToast());
        takePhoto(add, licence.imgPvDriverFront);
        runUntil(() -> licence.driverFrontData != null);
        // The front photo fills the issuing office on its own, before anything is typed.
        assertEquals("运管局", licence.tvOffice.getValueView().getText().toString());
        takePhoto(add, licence.imgPvDriverBack);
        runUntil(() -> licence.driverBackData != null);
        takePhoto(add, licence.imgPvCerFront);
        runUntil(() -> licence.certFrontData != null);
        type(licence.tvCarName.getValueView(), "钱进");
        type(licence.tvCarModel.getValueView(), "A2");
        type(licence.tvDriverLicenceNo.getValueView(), "140105199505050055");
        type(licence.tvCertificateNo.getValueView(), "1401052020001410");
        pick(licence.timeFrom);
        pick(licence.timeTo);
        tap(licence.sure);
        // Saving brings up confirmDialog, and the stored record is read only after it shows.
        answered(licence.confirmDialog);

        JsonObject saved = drivers("钱进").get(0).getAsJsonObject();
        assertEquals("13914000010", saved.get("userName").getAsString());
        assertEquals("140105199505050055", saved.get("idcardCode").getAsString());
        assertEquals("1401052020001410", saved.get("driverCertification").getAsString());
        // The stored licence image is an address starting with http.
        assertTrue(saved.get("driverLicenceImage").getAsString().startsWith("http"));
        // A fresh list search finds the saved driver by its number.
        DriverManageActivity again = driverList();
        search(again.searchEditext.getEtSearch(), "钱进");
        runUntil(() -> again.items.size() == 1 && "13914000010".equals(again.items.get(0).getAllString("userName")));
    }

    @Test
    public void registeredNumberIsBoundToTheCompany() throws Exception {
        DriverManageActivity list = driverList();
        tap(list.toolbar.getBtnRight());
        AddDriverActivity add = open(list, AddDriverActivity.class);
        answered(add.mobileDialog);
        type(add.mobileDialog.phoneEdit, "13914000003");
        tap(add.mobileDialog.confirmButton);
        // A number already registered elsewhere brings up confirmDialog. Confirming binds that
        // user to the company, and the name search then lists the number.
        answered(add.confirmDialog);
        tap(add.confirmDialog.confirmButton);
        runUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(has(drivers("吴刚"), "userName", "13914000003"));
    }

    @Test
    public void numberOfADriverOfTheCompanyIsRefused() throws Exception {
        DriverManageActivity list = driverList();
        tap(list.toolbar.getBtnRight());
        AddDriverActivity add = open(list, AddDriverActivity.class);
        answered(add.mobileDialog);
        type(add.mobileDialog.phoneEdit, "13914000002");
        tap(add.mobileDialog.confirmButton);
        // A number already among the company's drivers is refused by toast, and the binding dialog
        // does not show.
        runUntil(() -> "该驾驶员已在本公司".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.confirmDialog.isShowing());
    }

    @Test
    public void storedDriverWithAMissingIdCardFieldIsUpdated() throws Exception {
        AddDriverActivity driver = openDriver("孙亮");
        ShenFenAttestationFragment idCard = driver.shenFenFragment;
        // For a stored driver the button offers an update; the changed address is saved and read
        // back from the server.
        assertEquals("更新信息", idCard.sure.getText().toString());
        type(idCard.tvAddress.getValueView(), "山西省太原市万柏林区和平路9号");
        tap(idCard.sure);
        answered(idCard.confirmDialog);
        assertEquals("山西省太原市万柏林区和平路9号", drivers("孙亮").get(0).getAsJsonObject().get("idcardAddress").getAsString());
    }

    @Test
    public void longTermIdCardEndsIn2099() throws Exception {
        DriverManageActivity list = driverList();
        tap(list.toolbar.getBtnRight());
        AddDriverActivity add = open(list, AddDriverActivity.class);
        runUntil(() -> add.shenFenFragment.getView() != null);
        SelfHashMap<String, Object> back = new SelfHashMap<>();
        back.put("issueDate", "2010-03-20");
        back.put("expiryDate", "长期");
        // applyOcrResult is called directly with 14 and a back-side map, with no photo. The
        // long-term expiry text becomes 2099-12-31, and a dated expiry is copied as it is.
        ShenFenAttestationFragment.applyOcrResult(add.shenFenFragment, 14, back);
        assertEquals("2099-12-31", add.shenFenFragment.timeTo.getText().toString());
        back.put("expiryDate", "2030-03-20");
        ShenFenAttestationFragment.applyOcrResult(add.shenFenFragment, 14, back);
        assertEquals("2030-03-20", add.shenFenFragment.timeTo.getText().toString());
    }

    @Test
    public void bankCardIsBoundToTheDriverAndUnbound() throws Exception {
        AddDriverActivity driver = openDriver("周明");
        // The pager is moved to the bank card tab before its fragment is used.
        driver.vpAuthentication.setCurrentItem(2);
        BankCardFragment cards = (BankCardFragment) driver.getSupportFragmentManager().getFragments().get(2);
        runUntil(() -> cards.bankCards.size() == 1);
        tap(cards.ivAddBank);
        BankCardAddActivity add = open(driver, BankCardAddActivity.class);
        // The add screen arrives with the driver's name and ID number already filled.
        assertEquals("周明", add.etHavecardnameLayout.getText().toString());
        assertEquals("140105198806060011", add.etPersonnumberLayout.getText().toString());
        runUntil(() -> !add.bankDialog.items.isEmpty());
        tap(add.mTvBelongBank);
        // Tapping the bank field uses bankDialog's list; row 1, the second bank, sets the field's
        // text.
        tap(row(add.bankDialog.recyclerView, 1));
        assertEquals("中国建设银行", add.mTvBelongBank.getText().toString());
        type(add.etBankCardCode, "6217001400000014002");
        type(add.etBankCardTel, "13914000001");
        tap(add.btnAdd);
        runUntil(add::isFinishing);
        // Once the add screen finishes, the tab reloads to two cards, and the server lists the new
        // account for the driver.
        runUntil(() -> cards.bankCards.size() == 2);
        JsonArray stored = standIn("http://api.example/user/v1/tmsUserBindBanks/list?page=1&rows=20&userId=1401")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertTrue(has(stored, "bindBankAccount", "6217001400000014002"));

        // The order of the two cards is not assumed: the new card's index is found from its
        // account number before its slide view is tapped.
        int added = cards.bankCards.get(0).getAllString("bindBankAccount").equals("6217001400000014002") ? 0 : 1;
        tap(row(cards.mRecyclerView, added).findViewById(R.id.slide));
        answered(cards.confirmDialog);
        // Confirming the unbind leaves only the seeded card.
        tap(cards.confirmDialog.confirmButton);
        runUntil(() -> cards.bankCards.size() == 1);
        assertEquals("6222021400000014001", cards.bankCards.get(0).getAllString("bindBankAccount"));
    }

    /** The car list as Mine "车辆管理" opens it, once its first page has come. */
    static CarManageActivity carList() throws InterruptedException {
        MainActivity main = signedIn(DISPATCHER);
        main.bottomBarGg.check(R.id.tab_person);
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.tv_car_person));
        CarManageActivity list = open(main, CarManageActivity.class);
        runUntil(() -> !list.items.isEmpty());
        return list;
    }

    @Test
    public void carListSearchesOpensACarAndPicksOne() throws Exception {
        CarManageActivity list = carList();
        // The search matches part of the plate; the opened car shows the full plate and its
        // transport licence number.
        search(list.searchEditext.getEtSearch(), "E14001");
        runUntil(() -> list.items.size() == 1);
        tap(row(list.mRecyclerView, 0));
        AddCarActivity car = open(list, AddCarActivity.class);
        runUntil(() -> car.yunShuFragment.getView() != null);
        assertEquals("车辆详情", car.toolbar.titleNameView.getText().toString());
        assertEquals("晋E14001", car.xingShiZhengFragment.tvCarNum.getValueView().getText().toString());
        assertEquals("140500014001", car.yunShuFragment.tvCarTransportNo.getValueView().getText().toString());

        // Request code 8 opens the car list as a picker that returns the chosen car as JSON in
        // carMap.
        CarManageActivity.startCarManageForResult(car, 8);
        CarManageActivity picker = open(car, CarManageActivity.class);
        runUntil(() -> !picker.items.isEmpty());
        search(picker.searchEditext.getEtSearch(), "E14002");
        runUntil(() -> picker.items.size() == 1);
        tap(row(picker.mRecyclerView, 0));
        assertTrue(picker.isFinishing());
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("carMap").contains("晋E14002"));
    }

    @Test
    public void carIsAddedWithItsLicenceAndTransportPermit() throws Exception {
        CarManageActivity list = carList();
        tap(list.toolbar.getBtnRight());
        AddCarActivity add = open(list, AddCarActivity.class);
        XingShiZhengAttestationFragment licence = add.xingShiZhengFragment;
        runUntil(() -> licence.getView() != null);
        // The vehicle licence front frame shows its group hint and hides its bottom hint.
        assertEquals("行驶证正页", licence.imgPvVehicleFront.groupHint.getText().toString());
        assertEquals(View.GONE, licence.imgPvVehicleFront.bottomHint.getVisibility());
        tap(licence.sure);
        assertEquals("请上传行驶证正页", ShadowToast.getTextOfLatestToast());
        takePhoto(add, licence.imgPvVehicleFront);
        runUntil(() -> licence.frontData != null);
        takePhoto(add, licence.imgPvVehicleBack);
        runUntil(() -> licence.backData != null);
        type(licence.tvCarNum.getValueView(), "晋E14009");
        type(licence.tvCarOwner.getValueView(), "恒通运输有限公司");
        type(licence.tvCarNature.getValueView(), "货运");
        type(licence.tvCarVin.getValueView(), "LZZ1CLSB5KA149009");
        type(licence.tvCarOffice.getValueView(), "晋城市公安局交通警察支队");
        type(licence.tvCarSureWeight.getValueView(), "30000");
        type(licence.tvCarWeight.getValueView(), "45000");
        // Dates, colour, type and energy are each submitted with the item the picker shows first;
        // the server then stores those choices.
        pick(licence.tvRegisterTime);
        pick(licence.tvSentCertificateTime);
        pick(licence.tvCarcolor);
        pick(licence.tvCartype);
        pick(licence.tvEnergy);
        tap(licence.sure);
        // Saving the licence brings up addCarDialog, by which time the car is stored with the
        // picked colour, energy and model code.
        answered(licence.addCarDialog);
        JsonObject saved = car("晋E14009");
        assertEquals("蓝色", saved.get("carColor").getAsString());
        assertEquals("柴油", saved.get("carEnergy").getAsString());
        assertEquals("H01", saved.get("carModel").getAsString());

        tap(licence.addCarDialog.confirmButton);
        // Confirming that dialog moves the pager to the transport permit tab.
        assertEquals(1, add.vpAuthentication.getCurrentItem());
        YunShuAttestationFragment permit = add.yunShuFragment;
        takePhoto(add, permit.imgPvTransportFront);
        runUntil(() -> permit.licenseData != null);
        type(permit.tvCarTransportNo.getValueView(), "140500014009");
        type(permit.tvCarTransportRun.getValueView(), "晋交运管晋字140500014009号");
        type(permit.tvCarSize.getValueView(), "13");
        tap(permit.sure);
        answered(permit.dialog);
        // A car source screen is opened and its loaded row cleared, so that seeing one row again
        // shows the permit confirm made it load anew.
        MyCarSourceActivity sources = Robolectric.buildActivity(MyCarSourceActivity.class).setup().get();
        runUntil(() -> sources.dataList.size() == 1);
        sources.dataList.clear();
        tap(permit.dialog.confirmButton);
        // The same confirm finishes the add screen.
        assertTrue(add.isFinishing());
        runUntil(() -> sources.dataList.size() == 1);

        saved = car("晋E14009");
        assertEquals("140500014009", saved.get("transportBusinessLicense").getAsString());
        assertEquals("13", saved.get("carLength").getAsString());
        assertTrue(saved.get("carTransportLicenceImg").getAsString().startsWith("http"));
        CarManageActivity again = carList();
        search(again.searchEditext.getEtSearch(), "E14009");
        runUntil(() -> again.items.size() == 1 && "晋E14009".equals(again.items.get(0).getAllString("carCode")));

        // a plate that reaches the permit tab without its saved car is refused with a message
        AddCarActivity other = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        YunShuAttestationFragment alone = other.yunShuFragment;
        runUntil(() -> alone.getView() != null);
        other.onFailure(1, "晋E14010", "");
        takePhoto(other, alone.imgPvTransportFront);
        runUntil(() -> alone.licenseData != null);
        type(alone.tvCarTransportNo.getValueView(), "140500014010");
        type(alone.tvCarTransportRun.getValueView(), "晋交运管晋字140500014010号");
        type(alone.tvCarSize.getValueView(), "13");
        tap(alone.sure);
        // With photo and fields filled, the permit is still refused by a toast asking for the
        // vehicle licence first.
        assertEquals("请先进行行驶证认证", ShadowToast.getTextOfLatestToast());
    }
}
