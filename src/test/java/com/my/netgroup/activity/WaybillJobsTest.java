/*
 * Drives the dispatch tab, the waybill screens its rows open and the exception list through
 * Robolectric, logging in with the helpers from LoginFlowTest and checking each action against the
 * waybill as the server answer from standIn reports it. Most tests get the tab with dispatchTab.
 * They reach one waybill's row with row, which searches by the code read from the SHIPPING reply
 * and waits for that single result. They then open a screen from a row button with open, and
 * answer its prompts with confirm or confirmWhen. Each dispatchTab call sets the static
 * mainScreen. Photos enter through choosePhoto's media provider, and places through locate.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.loginWith;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static com.my.netgroup.activity.LoginFlowTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.adapter.DispatchOrderItemAdapter;
import com.my.netgroup.adapter.UnusualOrderAdapter;
import com.my.netgroup.bean.TmsExceptionsBean;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.fragment.FaceDispatchFragment;

import app.photo.PhotoPickerDialog;
import app.ui.widget.LoadingDialog;
import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.dialog.PaymentDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The waybill and exception jobs on the seeded group 1200: the dispatch tab, audit, pick-up and
 * unload, sign-off, detail, route, and reporting and handling exceptions.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillJobsTest {
    /**
     * Login phones of two users; the tests expect the second to see fewer row buttons than the
     * first.
     */
    static final String BOSS = "13812000001";
    static final String CLERK = "13812000002";
    /**
     * Prefix of the server's waybill reply: the id is appended, and data of the answer holds
     * fields such as shippingStatus and shippingCode.
     */
    static final String SHIPPING = "https://logistics.example/order/v1/tmsShipping/getById?shippingId=";

    /**
     * Runs before each test. Clearing the stored login makes every test log in by itself, and
     * granting camera and storage up front lets the photo steps run without a grant at run time.
     */
    @Before
    public void noStoredLogin() {
        Constant.mPreManager.clearUserInfo();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the app's picture folder is fixed when it first starts: each test's storage is that one
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constant.PRO_PATH).getParent());
    }

    /** Runs what a failed step left queued, such as the click debounce's reset. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Set by each dispatchTab call, so the audit test can pause and resume the latest main screen
     * to make it reload.
     */
    static ActivityController<MainActivity> mainScreen;

    /**
     * Logs in with the given phone and builds the main screen from the intent the login starts. It
     * then switches the bottom bar to the dispatch tab and waits until the first page of orders
     * arrives; the idle runs the fragment switch so that currentFragment is the tab.
     */
    static FaceDispatchFragment dispatchTab(String phone) throws InterruptedException {
        mainScreen = Robolectric.buildActivity(MainActivity.class,
                waitForScreen(loginWith(phone, "123456"), MainActivity.class)).setup();
        MainActivity main = mainScreen.get();
        main.bottomBarGg.check(R.id.tab_dispatch_bill);
        ShadowLooper.idleMainLooper();
        FaceDispatchFragment tab = (FaceDispatchFragment) main.currentFragment;
        runUntil(() -> !tab.orders.isEmpty());
        return tab;
    }

    /** Searches the tab for the waybill's code and gives its row, the only one listed. */
    static DispatchOrderItemAdapter.ViewHolder row(FaceDispatchFragment tab, int position, int shippingId)
            throws Exception {
        // The code comes from the server's copy of the waybill, so the search matches exactly that
        // waybill.
        String code = str(standIn(SHIPPING + shippingId), "shippingCode");
        tab.searchEditext.getEtSearch().setText(code);
        // Selecting the tab already shown only counts as a reselect, so in that case the search
        // key starts the load; otherwise choosing the tab loads it with the typed code.
        if (tab.tabLayout.getSelectedTabPosition() == position) {
            tab.searchEditext.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            tab.tabLayout.getTabAt(position).select();
        }
        // the list may still hold the last search's row: wait for this load's answer, when its dialog goes
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        runUntil(() -> !loading.isShowing() && tab.orders.size() == 1 && tab.orders.get(0).getShippingId() == shippingId);
        return (DispatchOrderItemAdapter.ViewHolder) holder(tab.mRecyclerView);
    }

    static RecyclerView.ViewHolder holder(RecyclerView list) {
        return holder(list, 0);
    }

    /**
     * A RecyclerView makes no holders until it is measured and laid out, so the list first gets an
     * exact 1080 by 4000 pixel box; a row that falls beyond those 4000 pixels still gives null.
     */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks the button, takes the intent it started for the given screen class, and builds and
     * sets up that screen, since Robolectric does not launch started activities by itself.
     */
    static <T extends Activity> T open(View button, Class<T> screen) throws Exception {
        button.performClick();
        return Robolectric.buildActivity(screen, waitForScreen((Activity) button.getContext(), screen)).setup().get();
    }

    /**
     * The first idle lets a pending prompt show, the click accepts it, and the second idle runs
     * whatever the acceptance posted.
     */
    static void confirm() {
        ShadowLooper.idleMainLooper();
        ((CommentDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the dialog that shows the message once it is up. */
    static void confirmWhen(String message) throws InterruptedException {
        // Matching the message keeps an older prompt that is still the latest dialog from being
        // taken for this one.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog
                && message.equals(((CommentDialog) ShadowDialog.getLatestDialog()).messageText));
        confirm();
    }

    static JsonObject data(JsonObject reply) {
        return reply.getAsJsonObject("data");
    }

    static String str(JsonObject reply, String field) {
        return data(reply).get(field).getAsString();
    }

    /**
     * Reads a tab's custom title view, where the count follows the name in brackets.
     */
    static String tabTitle(FaceDispatchFragment tab, int position) {
        return ((TextView) tab.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_title_tab)).getText().toString();
    }

    static int total(String status) throws Exception {
        // Asks the server's list for up to 100 rows with the given status filter and returns the
        // reply's total, the number that the tab titles are compared with.
        return data(standIn("https://api.example/order/v1/tmsShipping/list?page=1&rows=100&" + status)).get("total").getAsInt();
    }

    /** Chooses a day on the drawer's time picker for the given end of the range. */
    static void pickDay(FaceDispatchFragment tab, TextView end, int year, int month, int day) {
        end.performClick();
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup wheels = (android.view.ViewGroup) tab.drawer.picker.findViewById(com.bigkoo.pickerview.R.id.timepicker);
        // Wheel positions count from 1900, from the first month and from day 1, so year 2000,
        // month 1 and day 15 pick positions 100, 0 and 14.
        int[] choice = {year - 1900, month - 1, day - 1};
        for (int i = 0; i < 3; i++) {
            ListView wheel = (ListView) wheels.getChildAt(i);
            // Each wheel gets both an item click and a checked row at the chosen position before
            // the submit button is pressed.
            wheel.performItemClick(null, choice[i], choice[i]);
            wheel.setItemChecked(choice[i], true);
        }
        tab.drawer.picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first tab lists only status -5 waybills, and its title carries the server's count for
     * that status. After a switch to the second tab, the count moves to that tab's title and the
     * first tab shows its bare name.
     */
    @Test
    public void dispatchTabListsCountsFiltersAndOpensEachRowAction() throws Exception {
        FaceDispatchFragment tab = dispatchTab(BOSS);
        for (com.my.netgroup.bean.OrderBean order : tab.orders) {
            assertEquals(-5, order.getShippingStatus());
        }
        assertEquals("待审核(" + total("shippingStatus=-5") + ")", tabTitle(tab, 0));

        tab.tabLayout.getTabAt(1).select();
        // The count arrives with the tab's load, so the title is polled; totalQuietly lets the
        // server call sit inside the condition.
        runUntil(() -> tabTitle(tab, 1).equals("待提货(" + totalQuietly("shippingStatus=0") + ")"));
        assertEquals("待审核", tabTitle(tab, 0));
        // Waybill 1213 sits on the second tab; each of its row buttons should open a screen that
        // carries that waybill.
        DispatchOrderItemAdapter.ViewHolder row = row(tab, 1, 1213);
        assertEquals("提货", row.tvOrdersureItem.getText().toString());
        PickUpActivity pickUp = open(row.tvOrdersureItem, PickUpActivity.class);
        assertEquals("提货地址", pickUp.tvAddressTableH.getText().toString());
        assertEquals(1213, open(row.tvUnusualItem, UpUnusualActivity.class).orderBean.getShippingId());
        assertEquals(1213, open(row.tvCarPathItem, LocationCheckActivity.class).order.getShippingId());
        assertEquals(1213, open(row.tvOrderdetailItem, OrderDetailActivityNew.class).shippingId);

        // Clearing the search leaves the drawer's date range as the only filter, and only 1212 is
        // expected to fall between the two picked days.
        tab.searchEditext.getEtSearch().setText("");
        tab.drawer.performClick();
        pickDay(tab, tab.drawer.startTimeView, 2025, 2, 1);
        pickDay(tab, tab.drawer.endTimeView, 2025, 2, 28);
        tab.drawer.popupWindow.getContentView().findViewById(R.id.sure_button).performClick();
        runUntil(() -> tab.orders.size() == 1 && tab.orders.get(0).getShippingId() == 1212);
    }

    /**
     * Rethrows any failure of total as an AssertionError, which is unchecked, so the call fits
     * inside a polling condition.
     */
    static int totalQuietly(String status) {
        try {
            return total(status);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logged in as CLERK, the pick-up row for 1213 lacks its main action and exception buttons but
     * keeps the route button, while the third tab's row for 1203 keeps its main action.
     */
    @Test
    public void roleRulesHideTheRowButtonsTheyDeny() throws Exception {
        FaceDispatchFragment tab = dispatchTab(CLERK);
        DispatchOrderItemAdapter.ViewHolder toPickUp = row(tab, 1, 1213);
        assertEquals(View.GONE, toPickUp.tvOrdersureItem.getVisibility());
        assertEquals(View.GONE, toPickUp.tvUnusualItem.getVisibility());
        assertEquals(View.VISIBLE, toPickUp.tvCarPathItem.getVisibility());
        assertEquals(View.VISIBLE, row(tab, 2, 1203).tvOrdersureItem.getVisibility());
    }

    /**
     * Auditing waybill 1200 with 600 is refused with a toast and leaves its status at -5. With 28
     * and a note, its status moves to 0 and the server stores both. Rejecting 1201 sets its status
     * to -4.
     */
    @Test
    public void auditApprovesWithTheNewQuantityOrRejects() throws Exception {
        FaceDispatchFragment tab = dispatchTab(BOSS);
        // Read before the audits, so the final title can be checked against two fewer waiting
        // waybills.
        int waiting = total("shippingStatus=-5");
        WaitOrderActivity audit = open(row(tab, 0, 1200).tvOrdersureItem, WaitOrderActivity.class);
        // The quantity field starts at the waybill's 30.00.
        assertEquals("30.00", audit.rvSendWeight.getValueView().getText().toString());
        audit.rvSendWeight.getValueView().setText("600");
        audit.findViewById(R.id.tv_sure).performClick();
        // Accepts the audit prompt; the server's refusal then shows as a toast rather than as a
        // dialog.
        confirm();
        runUntil(() -> "运输数量超过计划剩余量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-5, data(standIn(SHIPPING + 1200)).get("shippingStatus").getAsInt());
        audit.rvSendWeight.getValueView().setText("28");
        audit.rvCommentDetail.getValueView().setText("少装两吨");
        audit.findViewById(R.id.tv_sure).performClick();
        confirm();
        // confirmWhen waits for the success message and dismisses it, which should finish the
        // screen.
        confirmWhen("审核成功");
        assertTrue(audit.isFinishing());
        JsonObject approved = data(standIn(SHIPPING + 1200));
        assertEquals(0, approved.get("shippingStatus").getAsInt());
        assertEquals(28, approved.get("shippingFreightTotal").getAsDouble(), 0.001);
        assertEquals("少装两吨", approved.get("shippingOtherAmtDesc").getAsString());

        WaitOrderActivity reject = open(row(tab, 0, 1201).tvOrdersureItem, WaitOrderActivity.class);
        reject.findViewById(R.id.tv_close).performClick();
        confirm();
        confirmWhen("取消审核成功？");
        assertTrue(reject.isFinishing());
        assertEquals(-4, data(standIn(SHIPPING + 1201)).get("shippingStatus").getAsInt());

        tab.searchEditext.getEtSearch().setText("");
        // The test relies on a pause and resume to reload the titles; with the search cleared, the
        // first tab's count should be 2 lower, one each for 1200 and 1201.
        mainScreen.pause().resume();
        runUntil(() -> tabTitle(tab, 0).equals("待审核(" + (waiting - 2) + ")"));
    }

    /**
     * Writes a blank 1600 by 1200 PNG at the path, creating any missing folders, for use as a
     * picked or taken picture.
     */
    static void writePicture(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The gallery answers a content uri whose data column is the chosen picture's file. */
    static void choosePhoto(Activity screen, PhotoPickerDialog picker) throws Exception {
        File picture = new File(screen.getCacheDir(), "gallery.png");
        writePicture(picture.getPath());
        // Registered under MediaStore's authority, this provider answers every query with one row
        // whose DATA column is the written file, whatever the uri or projection.
        ContentProvider media = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{picture.getPath()});
                return cursor;
            }
            public String getType(Uri uri) { return "image/png"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        // The picker's button should start a pick request; its intent is taken and answered with a
        // media uri, which resolves through the provider above.
        picker.takePicView.performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    static void locate(PickUpActivity screen) throws Exception {
        // Fixes the location the map client reports; a set tag on the address text is taken as the
        // sign that the map has resolved a place.
        AMapLocationClient.setLocation(38.986, 117.71);
        MapSelectActivity map = open(screen.findViewById(R.id.tv_location), MapSelectActivity.class);
        runUntil(() -> map.addressText.getTag() != null);
        map.sureText.performClick();
        // The map's result is handed back by hand, because Robolectric does not deliver one
        // activity's result to another.
        shadowOf(screen).receiveResult(new Intent(screen, MapSelectActivity.class), shadowOf(map).getResultCode(),
                shadowOf(map).getResultIntent());
    }

    /**
     * Pick-up of 1202 checks the quantity before the bill photo. Once the photo, the place and
     * 29.6 are in, the status goes to 1 and those values are stored. Unload here gives its photo
     * and place first and its quantity last, and its status goes to 2.
     */
    @Test
    public void pickUpThenUnloadWithBillPhotoPlaceAndQuantity() throws Exception {
        FaceDispatchFragment tab = dispatchTab(BOSS);
        PickUpActivity pickUp = open(row(tab, 1, 1202).tvOrdersureItem, PickUpActivity.class);
        pickUp.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // Lets the click debounce reset, so the next click on the button counts.
        ShadowLooper.idleMainLooper();
        pickUp.tvValueTable.setText("29.6");
        pickUp.findViewById(R.id.tv_sure).performClick();
        assertEquals("请上传提货单", ShadowToast.getTextOfLatestToast());
        // Clicking the first image slot opens the photo picker that choosePhoto drives.
        holder(pickUp.rlvImage).itemView.performClick();
        choosePhoto(pickUp, pickUp.imageSelector);
        // A picture counts once its upload returns an address into imageUrls; that address is what
        // the server should store as the bill.
        runUntil(() -> pickUp.imageUrls.size() == 1);
        locate(pickUp);
        String place = pickUp.tvAddressTable.getText().toString();
        assertFalse(place.isEmpty());
        pickUp.findViewById(R.id.tv_sure).performClick();
        runUntil(pickUp::isFinishing);
        JsonObject loaded = data(standIn(SHIPPING + 1202));
        assertEquals(1, loaded.get("shippingStatus").getAsInt());
        assertEquals(29.6, loaded.get("finishLoadTotal").getAsDouble(), 0.001);
        assertEquals(pickUp.imageUrls.get(0), loaded.get("finishLoadBill").getAsString());
        assertEquals(place, loaded.get("finishLoadAddress").getAsString());

        PickUpActivity unload = open(row(tab, 2, 1202).tvOrdersureItem, PickUpActivity.class);
        assertEquals("卸货量", unload.tvTitleTable.getText().toString());
        // The unload photo comes through the camera path in DriverCarJobsTest instead of the
        // gallery.
        DriverCarJobsTest.takePhoto(unload, holder(unload.rlvImage).itemView);
        runUntil(() -> unload.imageUrls.size() == 1);
        locate(unload);
        unload.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        unload.tvValueTable.setText("29.4");
        unload.findViewById(R.id.tv_sure).performClick();
        runUntil(unload::isFinishing);
        JsonObject unloaded = data(standIn(SHIPPING + 1202));
        assertEquals(2, unloaded.get("shippingStatus").getAsInt());
        assertEquals(29.4, unloaded.get("finishUnloadTotal").getAsDouble(), 0.001);
    }

    /**
     * Reads the value text of a labelled row that has no typed value view getter.
     */
    static String value(View row) {
        return ((TextView) row.findViewById(R.id.tv_value_table)).getText().toString();
    }

    /**
     * Sign-off of 1204 with 30.00 picked up and 29.50 unloaded shows a deduction of 150.00 and a
     * driver price of 4750.00 out of 5400.00. In every case below, the expected driver price plus
     * deduction plus gain comes to 4900.00: 4750+150, 4500+400 and 4870+0+30.
     */
    @Test
    public void signOffComputesDeductionsAndConfirms() throws Exception {
        FaceDispatchFragment tab = dispatchTab(BOSS);
        SignInAffirmActivityNew sign = open(row(tab, 3, 1204).tvOrdersureItem, SignInAffirmActivityNew.class);
        assertEquals(3, sign.timeNodes.size());
        assertEquals("30.00", sign.mrvPickupWeight.getValueView().getText().toString());
        assertEquals("29.50", sign.mrvSigninWeight.getValueView().getText().toString());
        assertEquals("150.00", value(sign.rvLosepaymentDetail));
        assertEquals("5400.00", sign.mrvSendAllprice.getValueView().getText().toString());
        assertEquals("4750.00", sign.mrvDriverPrice.getValueView().getText().toString());
        EditText unloaded = sign.mrvSigninWeight.getValueView();
        // The amounts are expected to be recalculated when the field loses focus, so each new
        // value is typed between requestFocus and clearFocus.
        unloaded.requestFocus();
        unloaded.setText("29");
        unloaded.clearFocus();
        assertEquals("400.00", value(sign.rvLosepaymentDetail));
        assertEquals("4500.00", sign.mrvDriverPrice.getValueView().getText().toString());
        unloaded.requestFocus();
        // Unloading more than was picked up leaves no deduction and shows a gain of 30.00 instead.
        unloaded.setText("30.6");
        unloaded.clearFocus();
        assertEquals("0.00", value(sign.rvLosepaymentDetail));
        assertEquals("30.00", value(sign.rvRisepaymentDetail));
        assertEquals("4870.00", sign.mrvDriverPrice.getValueView().getText().toString());

        // the waybill's bills are empty: no blank photo stands in for them
        assertTrue(sign.pickupBills.isEmpty());
        assertTrue(sign.unloadBills.isEmpty());
        holder(sign.rlvImage).itemView.performClick();
        choosePhoto(sign, sign.photoPicker);
        runUntil(() -> sign.pickupBills.size() == 1);
        // the photo opens full screen, and its back arrow closes it
        holder(sign.rlvImage).itemView.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        viewer.findViewById(R.id.iv_back_photoviewer).performClick();
        assertFalse(viewer.isShowing());
        // Deleting the photo leaves the pick-up bill missing again, so the next submit should name
        // it.
        holder(sign.rlvImage).itemView.findViewById(R.id.iv_del).performClick();
        sign.mTvSure.performClick();
        confirm();
        // The missing pick-up bill is reported first; the unload bill is asked for only once the
        // pick-up bill is there.
        assertEquals("请添加提货单", ShadowToast.getTextOfLatestToast());
        holder(sign.rlvImage).itemView.performClick();
        choosePhoto(sign, sign.photoPicker);
        runUntil(() -> sign.pickupBills.size() == 1);
        sign.mTvSure.performClick();
        confirm();
        assertEquals("请添加卸货单", ShadowToast.getTextOfLatestToast());
        // The second image list holds the unload bill.
        holder(sign.rlvImage2).itemView.performClick();
        choosePhoto(sign, sign.photoPicker);
        runUntil(() -> sign.unloadBills.size() == 1);
        sign.mTvSure.performClick();
        confirm();
        runUntil(sign::isFinishing);
        JsonObject signed = data(standIn(SHIPPING + 1204));
        // Signing sets status 11 and stores both bills and the edited unload quantity on the first
        // goods line.
        assertEquals(11, signed.get("shippingStatus").getAsInt());
        assertEquals(sign.pickupBills.get(0), signed.get("finishLoadBill").getAsString());
        assertEquals(sign.unloadBills.get(0), signed.get("finishUnloadBill").getAsString());
        assertEquals(30.6, signed.getAsJsonArray("tmsShippingGoodsList").get(0).getAsJsonObject().get("goodsUnloadQty").getAsDouble(), 0.001);

        // The finance check of the same waybill keeps the edited driver price; passing it and then
        // paying from the payment list should cut the balance by exactly 4870.
        SignInAffirmActivityNew pass = financeCheck(1204);
        assertEquals("4870.00", pass.mrvDriverPrice.getValueView().getText().toString());
        pass.mTvSure.performClick();
        confirm();
        runUntil(pass::isFinishing);
        WaitAccountActivity pay = Robolectric.buildActivity(WaitAccountActivity.class).setup().get();
        FinanceJobsTest.row(pay.mRecyclerView, 1204).tvOrdersureItem.performClick();
        PaymentDialog dialog = (PaymentDialog) ShadowDialog.getLatestDialog();
        assertEquals("付款金额：4870.00元", dialog.payAmountView.getText().toString());
        double before = FinanceJobsTest.balance();
        dialog.inputEdit.setText("123456");
        dialog.confirmButton.performClick();
        runUntil(() -> !FinanceJobsTest.shown(pay.mRecyclerView).contains(1204));
        assertEquals(before - 4870, FinanceJobsTest.balance(), 1e-6);
    }

    /**
     * Starts the finance check from a bare host activity with the waybill's JSON from the server,
     * then builds the screen from the intent that it started.
     */
    static SignInAffirmActivityNew financeCheck(int shippingId) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SignInAffirmActivityNew.startFinanceCheck(list, data(standIn(SHIPPING + shippingId)).toString());
        return Robolectric.buildActivity(SignInAffirmActivityNew.class, waitForScreen(list, SignInAffirmActivityNew.class)).setup().get();
    }

    /**
     * Finance mode shows a pass button and an unloaded weight that cannot be edited. Failing 1206
     * with a note sets status 12 and stores the note, and passing 1215 sets status 3.
     */
    @Test
    public void financeModeIsReadOnlyAndFailsOrPasses() throws Exception {
        // No dispatch tab is needed here, only a signed-in session for the server calls.
        signedIn(BOSS);
        SignInAffirmActivityNew check = financeCheck(1206);
        assertEquals("通过", check.mTvSure.getText().toString());
        assertFalse(check.mrvSigninWeight.getValueView().isFocusable());
        ((TextView) check.trvFinanceMess.findViewById(R.id.tv_value_table)).setText("磅单不清晰");
        check.mTvClose.performClick();
        confirm();
        runUntil(check::isFinishing);
        JsonObject failed = data(standIn(SHIPPING + 1206));
        assertEquals(12, failed.get("shippingStatus").getAsInt());
        assertEquals("磅单不清晰", failed.get("financeConfirmDesc").getAsString());

        SignInAffirmActivityNew pass = financeCheck(1215);
        pass.mTvSure.performClick();
        confirm();
        runUntil(pass::isFinishing);
        assertEquals(3, data(standIn(SHIPPING + 1215)).get("shippingStatus").getAsInt());
    }

    /**
     * The detail of 1214 shows its code, three time nodes, two goods lines and no photos; the
     * route of 1203 lists three points, one per line, numbered from 1.
     */
    @Test
    public void detailAndRouteShowTheWaybill() throws Exception {
        FaceDispatchFragment tab = dispatchTab(BOSS);
        OrderDetailActivityNew detail = open(row(tab, 3, 1214).tvOrderdetailItem, OrderDetailActivityNew.class);
        // The detail loads after the screen opens, so the nodes are awaited before any field is
        // read.
        runUntil(() -> !detail.timeNodes.isEmpty());
        assertEquals(str(standIn(SHIPPING + 1214), "shippingCode"), detail.srvOrderNo.valueView.getText().toString());
        assertEquals(3, detail.timeNodes.size());
        assertEquals(2, detail.goodsList.size());
        assertTrue(detail.imageUrls.isEmpty());
        assertTrue(detail.imageUrls2.isEmpty());

        LocationCheckActivity route = open(row(tab, 2, 1203).tvCarPathItem, LocationCheckActivity.class);
        runUntil(() -> route.tvLocationPoints.getText().toString().startsWith("1. "));
        assertEquals(3, route.tvLocationPoints.getText().toString().split("\n").length);
    }

    /**
     * Reporting an exception on 1208 with the second of four reasons and a note sets its exception
     * status to 1. The exception list should then hold an entry for 1208 with type 3 and that
     * note.
     */
    @Test
    public void reportedExceptionLeavesTheTabForTheExceptionList() throws Exception {
        FaceDispatchFragment tab = dispatchTab(BOSS);
        UpUnusualActivity report = open(row(tab, 2, 1208).tvUnusualItem, UpUnusualActivity.class);
        // A set tag on the reason field is taken as the sign that the reasons have loaded.
        runUntil(() -> report.tcvBankSelect.getTitlevalueView().getTag() != null);
        report.tcvBankSelect.getTitlevalueView().performClick();
        RecyclerView reasons = report.tcvBankSelect.picker.recyclerView;
        assertEquals(4, reasons.getAdapter().getItemCount());
        // Position 1 is the second reason.
        holder(reasons, 1).itemView.performClick();
        assertEquals("交通事故", report.tcvBankSelect.getTitlevalueView().getText().toString());
        report.rvCommentDetail.getValueView().setText("侧翻");
        report.findViewById(R.id.tv_sure).performClick();
        confirm();
        confirmWhen("运单已经置为异常");
        assertTrue(report.isFinishing());
        assertEquals(1, data(standIn(SHIPPING + 1208)).get("shippingExceptionStatus").getAsInt());

        UnusualOrderActivity exceptions = Robolectric.buildActivity(UnusualOrderActivity.class).setup().get();
        runUntil(() -> exceptions.listBeans.stream().anyMatch(e -> e.getShippingId() == 1208
                && e.getShippingExceptionType() == 3 && "侧翻".equals(e.getShippingExceptionDesc())));
    }

    /**
     * Waits until the list holds the exception, then lays out the list and returns the holder at
     * that exception's position.
     */
    static UnusualOrderAdapter.ViewHolder exceptionRow(UnusualOrderActivity screen, int exceptionId) throws Exception {
        runUntil(() -> screen.listBeans.stream().anyMatch(e -> e.getExceptionId() == exceptionId));
        for (int i = 0; i < screen.listBeans.size(); i++) {
            if (screen.listBeans.get(i).getExceptionId() == exceptionId) {
                return (UnusualOrderAdapter.ViewHolder) holder(screen.mRecyclerView, i);
            }
        }
        return null;
    }

    /**
     * Opened from the person tab, the exception list lets pending exception 1200 be recovered,
     * which puts waybill 1209 at exception status 2, and lets 1201 be confirmed, which puts 1210
     * at 4. Confirmed entries appear on the second tab without a recover button.
     */
    @Test
    public void exceptionOrdersRecoverConfirmAndOpenTheDetail() throws Exception {
        MainActivity main = signedIn(BOSS);
        main.bottomBarGg.check(R.id.tab_person);
        ShadowLooper.idleMainLooper();
        UnusualOrderActivity screen = open(main.currentFragment.getView().findViewById(R.id.tv_unusual_person), UnusualOrderActivity.class);
        UnusualOrderAdapter.ViewHolder pending = exceptionRow(screen, 1200);
        // the holder of a pending row, bound again to a recovered one, offers neither action
        TmsExceptionsBean exception = screen.listBeans.get(pending.getAdapterPosition());
        // The field is changed on the listed bean itself, so rebinding shows how the adapter
        // treats each status.
        exception.shippingExceptionStatus = 2;
        screen.mAdapter.onBindViewHolder(pending, pending.getAdapterPosition());
        assertEquals(View.GONE, pending.tvRecoverItem.getVisibility());
        assertEquals(View.GONE, pending.tvSureunusualItem.getVisibility());
        // Setting 1 back restores the pending row before its recover button is clicked.
        exception.shippingExceptionStatus = 1;
        screen.mAdapter.onBindViewHolder(pending, pending.getAdapterPosition());
        assertEquals(View.VISIBLE, pending.tvRecoverItem.getVisibility());
        pending.tvRecoverItem.performClick();
        confirm();
        // A handled exception drops out of the pending list.
        runUntil(() -> screen.listBeans.stream().noneMatch(e -> e.getExceptionId() == 1200));
        assertEquals(2, data(standIn(SHIPPING + 1209)).get("shippingExceptionStatus").getAsInt());

        exceptionRow(screen, 1201).tvSureunusualItem.performClick();
        confirm();
        runUntil(() -> screen.listBeans.stream().noneMatch(e -> e.getExceptionId() == 1201));
        assertEquals(4, data(standIn(SHIPPING + 1210)).get("shippingExceptionStatus").getAsInt());

        // The second tab is expected to list confirmed exceptions, 1201 among them.
        screen.tabLayout.getTabAt(1).select();
        UnusualOrderAdapter.ViewHolder confirmed = exceptionRow(screen, 1201);
        assertEquals(View.GONE, confirmed.tvRecoverItem.getVisibility());
        assertEquals(1210, open(confirmed.tvOrderdetailItem, OrderDetailActivityNew.class).shippingId);
    }
}
