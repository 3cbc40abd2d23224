/*
 * Drives the app through jobs outside the main waybill flow: the version check that forces an
 * update, the crash log written on an uncaught exception, the test page's entries and its floating
 * quote window, and screens reached only from there. Each test starts with camera, storage and
 * location permissions granted, signs in through LoginFlowTest's helpers where a login is needed,
 * and polls with runUntil while the main looper and the app's clock are advanced by hand. Static
 * state such as the answered version, Constant.APP_DOWN_URL and the file provider's cached roots
 * is changed inside try blocks and put back in finally, so that later tests in the same JVM start
 * from the installed version 1.2.4.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.requests;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.common.util.AndroidCrash;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.view.tableview.TableCellsInputView;
import com.my.netgroup.common.view.tableview.TableCellsView;
import com.my.netgroup.common.view.tableview.TableMergerCellsView;
import com.my.netgroup.creatPlan.activity.AddressListActivity;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;
import com.my.netgroup.text.FloatingService;
import com.my.netgroup.text.TextCarryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.widget.common.view.table.TableCellItem;
import app.ui.widget.dialog.VersionUpdateDialog;
import app.update.UpdateManager;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The forced version update, the crash log, the test page with the floating quote, and the screens
 * that only the test page or the start command opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    /**
     * Tests append a version code to this address; every test that changes it restores 1.2.4, the
     * installed version, before it returns.
     */
    private static final String VERSION = "http://api.freight.example/stub/appVersion?clientId=4&versionCode=";

    @Before
    public void grantPermissions() {
        // Runs before each test, so screens that check these permissions during setup find them
        // allowed; the reupload test denies two of them and then calls this again by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The text view showing exactly this text under the root, or null. */
    static View withText(View root, String text) {
        // The root is checked before its children, and the match is on the full text as a plain
        // string, so styling is ignored but extra spaces or line breaks make it miss.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first in child order, so when two views show the same text the one met first in
        // the tree wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under the root matches; tap turns this into a failed assertion that
        // names the text.
        return null;
    }

    /** Taps the view showing this text (or the row holding it) and lets the main looper run. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the nearest ancestor with a click listener, so a label inside a list row
        // clicks the row; if no ancestor has one, the loop stops at the top view whose parent is
        // not a View and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posted, such as starting a screen or showing a dialog,
        // before the caller looks at the result.
        ShadowLooper.idleMainLooper();
    }

    /** ButterKnife's click listeners stay disabled until the main looper runs after a click. */
    @After
    public void letClicksThrough() {
        ShadowLooper.idleMainLooper();
    }

    private static VersionUpdateDialog updateDialog() {
        // Null when no manager exists yet, when it holds no dialog, or when its dialog is not
        // showing, so runUntil can poll this until the dialog is visible.
        VersionUpdateDialog dialog = UpdateManager.instance == null ? null : UpdateManager.instance.updateDialog;
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The file provider works its roots out again from the storage it sees now. */
    private static void clearProviderRoots() throws Exception {
        // FileProvider keeps its parsed roots per authority in this static map; once it is
        // cleared, the next lookup builds them again from the external storage set now. This
        // depends on the library's private field name.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void newerVersionForcesUpdateThatDownloadsAndInstallsTheApk() throws Exception {
        // The app keeps its folder under the external storage it saw at its first start (in this JVM,
        // the first test's); as on a device, the file provider serves that same storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.PRO_PATH).getParentFile().toPath());
        // Without this, roots cached by an earlier test could point at a different storage folder
        // than the one the download writes to.
        clearProviderRoots();
        // 1.2.10 is newer than the installed 1.2.4 part by part, though not as text
        standIn(VERSION + "1.2.10");
        try {
            MainActivity main = signedIn("13800000001");
            runUntil(() -> updateDialog() != null);
            VersionUpdateDialog dialog = updateDialog();
            assertEquals("当前版本1.2.4  更新版本1.2.10", dialog.versionCodeView.getText().toString());
            assertEquals("1. 优化派车流程\n2. 修复已知问题", dialog.messageView.getText().toString());
            // A full back press, down then up; the forced dialog must stay open through it.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(dialog.isShowing());
            // Touches outside the dialog must not close it either.
            assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

            // an address that answers an error holds no apk: one download, reported as failed
            String apkUrl = Constant.APP_DOWN_URL;
            Constant.APP_DOWN_URL = "https://api.freight.example/files/app/missing.apk";
            // Two clicks in a row must still cause only one request, so the second click has to be
            // ignored while the first download is running.
            dialog.updateButton.performClick();
            dialog.updateButton.performClick();
            runUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, requests("GET https://api.freight.example/files/app/missing.apk"));
            // A failed download leaves the process running; only the successful install path below
            // kills it.
            assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
            Constant.APP_DOWN_URL = apkUrl;

            dialog.updateButton.performClick();
            Intent[] install = new Intent[1];
            // The one-element array lets the lambda hand the intent out; intents that are not
            // ACTION_VIEW are taken off the queue and skipped until the installer's intent shows
            // up.
            runUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(install[0].getAction()));
            // The installer is given the package archive MIME type and a content URI under the
            // app's own file provider authority.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("com.my.netgroup.fileProvider", install[0].getData().getAuthority());
            File apk = new File(Constant.PRO_PATH, "N_Transport_1.2.10.apk");
            // 256 * 1024 = 262144 bytes, so the saved file has to hold real downloaded content,
            // not an empty or error body.
            assertTrue(apk.length() > 256 * 1024);
            assertEquals(100, UpdateManager.instance.progress);
            assertFalse(dialog.isShowing());
            // After handing the apk to the installer the app kills its own process, which the
            // failed attempt above did not do.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            // Put back in finally so a failing assertion cannot leave a newer version answered for
            // the tests that follow.
            standIn(VERSION + "1.2.4");
            clearProviderRoots();
        }
    }

    @Test
    public void sameOrOlderVersionShowsNoDialog() throws Exception {
        for (String version : new String[]{"1.2.4.0", "1.2.3"}) {
            standIn(VERSION + version);
            try {
                // Cleared so the wait below sees the manager made by this login, not one left over
                // from the last round or test.
                UpdateManager.instance = null;
                signedIn("13800000001");
                // The manager holding the answered version shows that the check has finished, so a
                // missing dialog is the real outcome and not a check still under way.
                runUntil(() -> UpdateManager.instance != null && version.equals(UpdateManager.instance.versionCode));
                // One more idle lets a dialog that the check posted appear before the assertion.
                ShadowLooper.idleMainLooper();
                assertEquals(null, updateDialog());
            } finally {
                standIn(VERSION + "1.2.4");
            }
        }
    }

    @Test
    public void uncaughtExceptionLeavesALogThatTheNextStartFinds() throws Exception {
        // An exception thrown on a plain thread goes to the default uncaught exception handler
        // rather than to the test.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("test crash");
        }, "crashing");
        crashing.start();
        // Joining makes sure the handler has written its file before the folder is listed.
        crashing.join();
        File[] logs = AndroidCrash.crashDir(RuntimeEnvironment.getApplication()).listFiles();
        // Exactly one file is expected, so the crash folder must hold no logs from earlier tests.
        assertEquals(1, logs.length);
        String text = new String(java.nio.file.Files.readAllBytes(logs[0].toPath()));
        assertTrue(text.contains("java.lang.IllegalStateException: test crash"));

        signedIn("13800000001");
        // The next start has to find the log and report its full path.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("kept crash log: " + logs[0].getAbsolutePath())));
    }

    @Test
    public void testPageEntriesOpenTheScreensTheirLabelsName() throws Exception {
        // The test page is opened with no stored login.
        Constant.mPreManager.clearUserInfo();
        // A LinkedHashMap keeps the taps in the order listed; two different labels lead to
        // SignInAffirmActivity.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("待确认", ConfirmOrderActivity.class);
        screens.put("待签收", SignInAffirmActivity.class);
        screens.put("运单详情", OrderDetailActivity.class);
        screens.put("二维码派车", AssignCarActivity.class);
        screens.put("计划管理", PlanManagerActivity.class);
        screens.put("确认抢单", RobBillsActivity.class);
        screens.put("提货", PickUpActivity.class);
        screens.put("签收", SignInAffirmActivity.class);
        screens.put("地图选点", MapSelectActivity.class);
        screens.put("地址管理", AddressListActivity.class);
        screens.put("创建计划", CreatPlanActivity.class);
        TextCarryActivity page = Robolectric.buildActivity(TextCarryActivity.class).setup().get();
        for (Map.Entry<String, Class<?>> entry : screens.entrySet()) {
            tap(page.mRecyclerView, entry.getKey());
            Intent next = LoginFlowTest.nextScreen(page);
            // The label is the failure message, so a wrong target names the entry that led to it.
            assertEquals(entry.getKey(), entry.getValue().getName(), next.getComponent().getClassName());
            // Each screen is built from the intent the page sent and must not finish itself during
            // setup, so it accepts what the page passes it.
            Activity screen = Robolectric.buildActivity(entry.getValue().asSubclass(Activity.class), next).setup().get();
            assertFalse(entry.getKey(), screen.isFinishing());
        }
        // This last entry starts a service instead of a screen.
        tap(page.mRecyclerView, "悬浮窗");
        assertEquals(FloatingService.class.getName(), shadowOf(page).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void floatingWindowShowsTheQuoteEachSecondAndCanBeDragged() throws Exception {
        // Overlays are allowed first, so the service can add its window.
        ShadowSettings.setCanDrawOverlays(true);
        // startCommand passes flags 0 and start id 1.
        ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        FloatingService service = controller.get();
        // Two seconds of app time pass before the first quote is awaited.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        runUntil(() -> service.textView.getText().toString().contains("沪铜连续:"));
        String first = service.textView.getText().toString();
        // a second passes on the app's clock each round, until a refresh brings another price
        runUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !service.textView.getText().toString().equals(first);
        });
        // (?s) lets .* run across line breaks; the text must end with the quote line, a number
        // with exactly two decimals such as 71230.50.
        assertTrue(service.textView.getText().toString().matches("(?s).*\n沪铜连续:\\d+\\.\\d{2}"));

        // The finger goes down at (100, 100) and moves to (130, 80), a shift of +30 in x and -20
        // in y.
        service.floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        service.floatView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 80, 0));
        // The window follows that shift; 330 and 280 fit a window that sat at (300, 300) before
        // the drag.
        assertEquals(330, service.layoutParams.x);
        assertEquals(280, service.layoutParams.y);
        // Destroying the service must take its window off the screen and remove the pending
        // refresh.
        controller.destroy();
        assertFalse(service.floatView.isAttachedToWindow());
        assertFalse(service.handler.hasCallbacks(service.refreshTask));
    }

    @Test
    public void orphanScreensOpenWithTheirLayout() {
        // Built with no extras; each screen still inflates its layout and shows its title in the
        // toolbar.
        assertNotNull(withText(Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get().toolbar, "接单确认"));
        assertNotNull(withText(Robolectric.buildActivity(SignInAffirmActivity.class).setup().get().toolbar, "签收确认"));
        assertNotNull(withText(Robolectric.buildActivity(DriverDetailActivity.class).setup().get().toolbar, "驾驶员详情"));
        CarSourceDetailActivity carSource = Robolectric.buildActivity(CarSourceDetailActivity.class).setup().get();
        // This screen has no title to look for, so the check is only that its content view got
        // children.
        assertTrue(((ViewGroup) carSource.findViewById(android.R.id.content)).getChildCount() > 0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        assertNotNull(withText(detail.toolbar, "运单详情"));
        // Even without a waybill passed in, the detail list shows five rows.
        assertEquals(5, detail.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void assignCarAddsAPrepaymentRowPerPickAndOpensQrDispatch() {
        AssignCarActivity assign = Robolectric.buildActivity(AssignCarActivity.class).setup().get();
        assertNotNull(withText(assign.toolbar, "二维码派车"));
        // Opening the payment type picker; the idle lets its dialog show.
        assign.findViewById(R.id.rl_add_payment_type).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(assign.paymentDialog.dialog.isShowing());
        tap(assign.paymentDialog.contentView, "气卡");
        assertFalse(assign.paymentDialog.dialog.isShowing());
        // Two rows after one pick: the row present from the start plus the one just added.
        assertEquals(2, assign.payTypeRows.size());
        assertNotNull(withText(assign.tabPayTypeView, "气卡"));

        assign.findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();
        Intent qr = LoginFlowTest.nextScreen(assign);
        assertEquals(QRAllotCoodActivity.class.getName(), qr.getComponent().getClassName());
        // No plan was passed on, so the QR screen shows an empty goods name.
        assertEquals("", Robolectric.buildActivity(QRAllotCoodActivity.class, qr).setup().get().tvGoodsName.getText().toString());
    }

    @Test
    public void tablesMadeInCodeShowTheirCells() {
        AssignCarActivity screen = Robolectric.buildActivity(AssignCarActivity.class).setup().get();
        // A single row is enough to check that each table view renders the values it is given.
        List<TableCellItem> rows = Collections.singletonList(
                new TableCellItem("洗衣机", false, false, "按数目", false, false, "2", false, true));
        TableCellsView cells = new TableCellsView(screen);
        cells.setData(rows);
        assertNotNull(withText(cells, "洗衣机"));
        TableCellsInputView input = new TableCellsInputView(screen);
        input.setData(rows);
        // The input table places the row's value in its editable cell.
        assertEquals("2", ((TextView) input.paymentCoodLayout.findViewById(R.id.et_edittext_table)).getText().toString());
        TableMergerCellsView merged = new TableMergerCellsView(screen);
        // The merged table shows the price text exactly as set.
        merged.setPrice("120.00");
        assertNotNull(withText(merged, "120.00"));
    }

    @Test
    public void driverMessageOpensBindCarWhereOneCarIsChosen() {
        DriverMessageActivity message = Robolectric.buildActivity(DriverMessageActivity.class).setup().get();
        // The driver message list shows four rows.
        assertEquals(4, message.mRecyclerView.getAdapter().getItemCount());
        message.commonToolbarSon.getBtnRight().performClick();
        Intent next = LoginFlowTest.nextScreen(message);
        DriverBindCarActivity bind = Robolectric.buildActivity(DriverBindCarActivity.class, next).setup().get();
        // Measuring and laying out the list creates its row views, so getChildAt below finds them.
        bind.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        bind.mRecyclerView.layout(0, 0, 720, 1280);
        // Clicking row 1 and then row 2 must leave only row 2 checked, so choosing a car clears
        // the one chosen before.
        bind.mRecyclerView.getChildAt(1).performClick();
        bind.mRecyclerView.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // Every one of the four cars is checked: true only for index 2.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2, bind.carList.get(i).getBoolean("ischeck"));
        }
    }

    /** A picture file as the gallery would hand it back. */
    private static Intent pickedPicture() throws Exception {
        // A real 40 x 30 PNG in a temp file, so code that decodes the picked image gets valid
        // data.
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer carries the file URI as its data.
        return new Intent().setData(Uri.fromFile(picture));
    }

    /** Taps the slot, then the picker's gallery entry, and hands back a picture. */
    private static void pickPhoto(Activity activity, int slot, Dialog picker) throws Exception {
        // Tapping the photo slot must show the given picker dialog.
        activity.findViewById(slot).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isShowing());
        // This picker entry starts an ACTION_PICK request for a result.
        picker.findViewById(R.id.tv_take_pic).performClick();
        ShadowLooper.idleMainLooper();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picture is handed back as that request's OK result, so it reaches the screen's
        // result handling with the matching request code.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, pickedPicture());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addDriverManuallyShowsPickedPhotosThenConfirms() throws Exception {
        UpDriverPhotoAcvitity photos = Robolectric.buildActivity(UpDriverPhotoAcvitity.class).setup().get();
        pickPhoto(photos, R.id.iv_driving_on, photos.photoPicker.pickerDialog);
        pickPhoto(photos, R.id.iv_allow, photos.photoPicker.pickerDialog);
        // The slots get their images after the pictures load, so the test polls for both.
        runUntil(() -> photos.ivDrivingOn.getIvImg().getDrawable() != null && photos.ivAllow.getIvImg().getDrawable() != null);
        assertNotNull(photos.drivingOnPath);
        // Only the slots that were picked get a path; the identity slot stays null.
        assertEquals(null, photos.identityOnPath);

        photos.sure.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = LoginFlowTest.nextScreen(photos);
        AddDriverSureActivity sure = Robolectric.buildActivity(AddDriverSureActivity.class, next).setup().get();
        sure.findViewById(R.id.tv_next).performClick();
        // The confirm screen answers its next button with a toast.
        assertEquals("确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reuploadSendsThePickedPhotosForItsWaybill() throws Exception {
        // A signed-in user is needed for the upload request.
        signedIn("13800000001");
        // the screen opens before camera and storage are allowed; its picker is there once they are
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // shippingId 6 names the waybill the upload is for.
        ReuploadAcvitity reupload = Robolectric.buildActivity(ReuploadAcvitity.class,
                new Intent().putExtra("shippingId", 6)).setup().get();
        // Permissions come back after the screen is built, before its picker is used.
        grantPermissions();
        pickPhoto(reupload, R.id.iv_take, reupload.uploadHelper.pickerDialog);
        assertNotNull(reupload.takeFile);
        assertEquals(null, reupload.signFile);

        reupload.sure.performClick();
        // The screen finishes itself once the upload succeeds.
        runUntil(reupload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The waybill's record now holds an http address for the uploaded photo.
        JsonObject waybill = standIn(WaybillJobsTest.SHIPPING + 6).getAsJsonObject("data");
        assertTrue(waybill.get("finishLoadBill").getAsString().startsWith("http"));
    }
}
