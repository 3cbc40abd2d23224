/*
 * Runs planners' jobs end to end against seeded data: signing in, waiting with runUntil for lists
 * the app loads, tapping rows and buttons, and reading the results back through standIn to check
 * what the app saved. Shared helpers lay lists out tall enough to bind every row, find rows by a
 * field's value, pick items from the app's three kinds of pickers, and hand a finished screen's
 * result back to the screen that opened it. tap moves the clock on before each click, and the
 * before-each reset of the click guard and the stored login lets every test start the same way.
 * Tests that change a plan or address then check both the screen's list and the stored record.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.open;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static com.my.netgroup.activity.LoginFlowTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.adapter.SelectPlanAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.NoDoubleClickUtils;
import com.my.netgroup.common.view.SearchEditext;
import com.amap.api.location.AMapLocationClient;
import com.lzy.okgo.OkGo;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.creatPlan.activity.AddressListActivity;
import com.my.netgroup.creatPlan.activity.CreatAddressActivity;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;
import com.my.netgroup.creatPlan.activity.RuleLookActivity;
import com.my.netgroup.creatPlan.fragment.EndAddressListFragment;
import com.my.netgroup.creatPlan.fragment.SendAddressListFragment;
import com.my.netgroup.fragment.FaceDispatchFragment;
import com.my.netgroup.fragment.FaceHomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.list.BottomListDialog;

/**
 * The plan jobs on the seeded group 1000 (login 13810000000, role 1; 13810000001, role 15): home
 * tab, plan management, creating, editing and viewing a plan, the address book and dispatching.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    /**
     * Most tests sign in with this login.
     */
    static final String PLANNER = "13810000000";

    @Before
    public void noStoredLogin() {
        // Each test signs in again through the login flow instead of reusing a user stored by an
        // earlier test.
        Constant.mPreManager.clearUserInfo();
        // With the last click set to minus the delay, a click at clock time 0 is already a full
        // delay after it, so the first tap in a test is not taken for a double click.
        NoDoubleClickUtils.lastClickTime = -NoDoubleClickUtils.MIN_CLICK_DELAY;
    }

    /** Taps the view as a user would, a while after the last tap, and lets the main looper run. */
    static void tap(View view) {
        // Moving the clock on 1100 ms first keeps consecutive taps apart, so a guard against quick
        // repeat clicks does not swallow them.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // performClick returns true only when a click listener ran, so tapping a view that ignores
        // clicks fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The row at this position, the list laid out tall enough to bind every row. */
    static View row(RecyclerView list, int position) {
        // A 40000 px tall layout gives every row room, so each position has a bound view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        // The holder is null for a position that was not bound, such as -1 from indexOf, and that
        // shows up here as a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int indexOf(List<SelfHashMap<String, Object>> rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            // Compares the field as a string and returns the first matching row, or -1 when none
            // matches.
            if (rows.get(i).getAllString(key).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The row button of the plan with this id. */
    static View rowButton(RecyclerView list, List<SelfHashMap<String, Object>> plans, int orderId, int id) {
        return row(list, indexOf(plans, "orderId", String.valueOf(orderId))).findViewById(id);
    }

    /** Opens the bottom picker of the row and taps the item of that name. */
    static void pick(TableCarCoodView view, String name) {
        // Tapping the row's value opens its bottom picker.
        tap(view.getTitlevalueView());
        pick(view.picker, name);
    }

    static void pick(BottomListDialog picker, String name) {
        assertTrue(picker.dialog.isShowing());
        // Linear search by name; the first item with that name is tapped, and an AssertionError
        // names the item when none matches.
        for (int i = 0; i < picker.items.size(); i++) {
            if (picker.items.get(i).getName().equals(name)) {
                tap(row(picker.recyclerView, i));
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /** Chooses the first-level item of that text in an options picker and submits it. */
    static void pick(OptionsPickerView<?> picker, String text) {
        // The first child of the options picker is taken as its first-level wheel and read as a
        // ListView.
        ListView wheel = (ListView) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(0);
        for (int i = 0; i < wheel.getCount(); i++) {
            if (text.equals(wheel.getItemAtPosition(i))) {
                // Selects the item by position; no row view is needed, so null is passed.
                wheel.performItemClick(null, i, i);
                tap(picker.findViewById(R.id.btnSubmit));
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /** Builds the screen the activity started last, of that class. */
    /** Hands the result the finished screen set back to the screen that started it. */
    static void returnResult(Activity to, Activity finished) {
        // Only a screen that has finished has also set its result.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is the request it was started with, which lets the
        // shadow match the result to the pending request.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    static void type(TextView view, String text) {
        // setText already runs the text watchers; the idle runs the work they post, such as
        // recalculated totals.
        view.setText(text);
        ShadowLooper.idleMainLooper();
    }

    static int orderStatus(int orderId) throws Exception {
        // Read back from standIn, so the check sees the stored plan rather than what the screen
        // shows.
        return standIn("http://logistics.example/order/v1/order/get?orderId=" + orderId)
                .getAsJsonObject("data").get("orderStatus").getAsInt();
    }

    /** The quantity of the plan's goods that is not dispatched yet, as the stand-in holds it. */
    static double waitQty(int orderId) throws Exception {
        JsonObject order = standIn("http://logistics.example/order/v1/order/get?orderId=" + orderId).getAsJsonObject("data");
        // The goods list is JSON stored as a string inside the order, so it is parsed a second
        // time; only the first goods entry is read.
        return JsonParser.parseString(order.get("tmsOrderGoodsList").getAsString()).getAsJsonArray().get(0)
                .getAsJsonObject().get("goodsWaitQty").getAsDouble();
    }

    static boolean listed(List<SelfHashMap<String, Object>> plans, int orderId) {
        for (SelfHashMap<String, Object> plan : plans) {
            // Compares the unboxed orderId of each plan to the id asked for.
            if (plan.getInteger("orderId") == orderId) {
                return true;
            }
        }
        return false;
    }

    static void confirmLatestDialog() {
        // The latest dialog has to be a CommentDialog; any other kind fails this cast.
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        tap(dialog.confirmButton);
    }

    @Test
    public void homeTabShowsActivePlansAndItsRowsConfirmCloseAndOpenScreens() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        // Both plans the test changes have to be loaded before any row is tapped.
        runUntil(() -> listed(home.planList, 1005) && listed(home.planList, 1006));
        // The home tab lists only plans with status 2.
        for (SelfHashMap<String, Object> plan : home.planList) {
            assertEquals(2, plan.getInteger("orderStatus").intValue());
        }
        // The first page of the banner's pager; the test waits until its image has loaded.
        ImageView firstBanner = (ImageView) ((androidx.viewpager.widget.ViewPager) home.mADBanner.getChildAt(0)).getChildAt(0);
        runUntil(() -> firstBanner.getDrawable() != null);

        // Confirming plan 1005 removes it from the home list and stores status 3.
        tap(rowButton(home.mRecyclerView, home.planList, 1005, R.id.tv_sure_plan));
        confirmLatestDialog();
        runUntil(() -> !listed(home.planList, 1005));
        assertEquals(3, orderStatus(1005));

        // Closing plan 1006 removes it too and stores status 0.
        tap(rowButton(home.mRecyclerView, home.planList, 1006, R.id.tv_close_plan));
        confirmLatestDialog();
        runUntil(() -> !listed(home.planList, 1006));
        assertEquals(0, orderStatus(1006));

        // The detail button passes the plan id under orderid; the edit button below also sets
        // isedit.
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_detail_plan));
        Intent detail = waitForScreen(main, CreatPlanActivity.class);
        assertEquals(1000, detail.getIntExtra("orderid", 0));
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_edit_plan));
        assertTrue(waitForScreen(main, CreatPlanActivity.class).getBooleanExtra("isedit", false));
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_qr_sendcar_item));
        // QR dispatch receives the plan as ordermap, which contains its plan code.
        assertTrue(waitForScreen(main, QRAllotCoodActivity.class).getStringExtra("ordermap").contains("JH202503101000"));
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_order_sendcar_item));
        waitForScreen(main, PlanSendCarActivity.class);

        // Parallel arrays: the shortcut at index i must open the screen at index i.
        int[] shortcuts = {R.id.tv_more, R.id.tv_signin_home, R.id.tv_goodsmanage_home, R.id.tv_carmanage_home,
                R.id.tv_locationquery_home};
        Class<?>[] screens = {PlanManagerActivity.class, CreatPlanActivity.class, GoodsSourceActivity.class,
                CarSourceActivity.class, LocationCheckActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            tap(home.getView().findViewById(shortcuts[i]));
            waitForScreen(main, (Class<? extends Activity>) screens[i]);
        }

        // a row's holder bound again to a plan without a goods list keeps none of the last amounts
        SelectPlanAdapter.ViewHolder holder = (SelectPlanAdapter.ViewHolder) home.mRecyclerView.getChildViewHolder(row(home.mRecyclerView, 0));
        // Before rebinding, the row shows the unit of its plan's goods.
        assertFalse(holder.tvUnit.getText().toString().isEmpty());
        SelfHashMap<String, Object> noGoods = new SelfHashMap<>();
        noGoods.putAll(home.planList.get(0));
        noGoods.remove("tmsOrderGoodsList");
        // The same holder is bound again by a new adapter holding only the plan copy without a
        // goods list.
        new SelectPlanAdapter(main, Collections.singletonList(noGoods), false).onBindViewHolder(holder, 0);
        assertEquals("", holder.tvAllAmount.getText().toString());
        assertEquals("", holder.tvUnit.getText().toString());
    }

    @Test
    public void homeListLoadsTheNextPageWhenPulledUpAtItsEnd() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        // The first page holds ten plans, and 1008 is not among them.
        runUntil(() -> home.planList.size() == 10);
        assertTrue(!listed(home.planList, 1008));
        // Lays out up to the tenth row, so the list sits at its end when the drag starts.
        row(home.mRecyclerView, 9);
        long time = SystemClock.uptimeMillis();
        // A drag from y 900 up to 300, 600 px in all, ending in ACTION_UP.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 850}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}};
        for (int[] step : drag) {
            // Every event shares one down time, so the refresh layout treats them as one gesture.
            home.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 100, step[1], 0));
        }
        runUntil(() -> home.planList.size() > 10);
        assertTrue(listed(home.planList, 1008));
        Set<Integer> ids = new HashSet<>();
        for (SelfHashMap<String, Object> plan : home.planList) {
            assertEquals(2, plan.getInteger("orderStatus").intValue());
            // add returns false for an id seen before, so no plan may appear on both pages.
            assertTrue(ids.add(plan.getInteger("orderId")));
        }
    }

    @Test
    public void roleFifteenRowsHideTheButtonsItsRulesDeny() throws Exception {
        MainActivity main = signedIn("13810000001");
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        runUntil(() -> listed(home.planList, 1000));
        // For role 15 the QR dispatch button is hidden while the order dispatch button stays.
        assertEquals(View.GONE, rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_qr_sendcar_item).getVisibility());
        assertEquals(View.VISIBLE, rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_order_sendcar_item).getVisibility());
    }

    @Test
    public void planManagementTabsListEachStatusSearchAndClose() throws Exception {
        MainActivity main = signedIn(PLANNER);
        PlanManagerActivity manager = Robolectric.buildActivity(PlanManagerActivity.class,
                new Intent(main, PlanManagerActivity.class)).setup().get();
        // Tab index i lists plans of status i; each inner array gives a plan that tab must show.
        int[][] tabPlans = {{1004}, {1002}, {1007}, {1003}};
        for (int tab = 0; tab < 4; tab++) {
            manager.tabLayout.getTabAt(tab).select();
            int expected = tabPlans[tab][0];
            // Copied to an effectively final local so the lambda and loop below can use it.
            int status = tab;
            runUntil(() -> listed(manager.orderList, expected));
            for (SelfHashMap<String, Object> plan : manager.orderList) {
                assertEquals(status, plan.getInteger("orderStatus").intValue());
            }
        }

        manager.tabLayout.getTabAt(2).select();
        // the tab's own page comes first, so that it can't land after the searched one
        runUntil(() -> listed(manager.orderList, 1007) && manager.orderList.size() > 1);
        manager.searchEditext.getEtSearch().setText("煤泥辛");
        // Sending the search action runs the query with the text typed.
        manager.searchEditext.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search narrows the list to the one matching plan.
        runUntil(() -> manager.orderList.size() == 1);
        assertTrue(listed(manager.orderList, 1007));

        // Closing works from the management list too, and stores status 0.
        tap(rowButton(manager.mRecyclerView, manager.orderList, 1007, R.id.tv_close_plan));
        confirmLatestDialog();
        runUntil(() -> !listed(manager.orderList, 1007));
        assertEquals(0, orderStatus(1007));
    }

    @Test
    public void qrDispatchShowsTheCodeOfThePlan() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        runUntil(() -> listed(home.planList, 1001));
        tap(rowButton(home.mRecyclerView, home.planList, 1001, R.id.tv_qr_sendcar_item));
        QRAllotCoodActivity qr = Robolectric.buildActivity(QRAllotCoodActivity.class,
                waitForScreen(main, QRAllotCoodActivity.class)).setup().get();
        // The screen shows plan 1001's code in its goods name field.
        assertEquals("JH202503101001", qr.tvGoodsName.getText().toString());
        // The QR code image must be a drawn bitmap.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) qr.mQrView.getDrawable()).getBitmap());
    }

    /** Picks the address of that contact from the address book the plan screen opened, on that tab. */
    static void chooseAddress(CreatPlanActivity plan, int openId, boolean send, String contact) throws Exception {
        tap(plan.findViewById(openId));
        AddressListActivity book = open(plan, AddressListActivity.class);
        // send picks the shipping tab's fragment, otherwise the receiving tab's.
        List<SelfHashMap<String, Object>> addresses = send ? ((SendAddressListFragment) book.sendFragment).addresses
                : ((EndAddressListFragment) book.endFragment).addresses;
        RecyclerView list = send ? ((SendAddressListFragment) book.sendFragment).mRecyclerView
                : ((EndAddressListFragment) book.endFragment).mRecyclerView;
        // Waits for the contact's row to load, then taps that row, which sets the book's result.
        runUntil(() -> indexOf(addresses, "addressContacter", contact) >= 0);
        tap(row(list, indexOf(addresses, "addressContacter", contact)));
        returnResult(plan, book);
    }

    @Test
    public void createPlanFromPickersAndAddressBookAppearsInPlanManagement() throws Exception {
        MainActivity main = signedIn(PLANNER);
        tap(main.currentFragment.getView().findViewById(R.id.tv_signin_home));
        CreatPlanActivity plan = open(main, CreatPlanActivity.class);
        // Each of these is loaded separately; the form is filled only once all have arrived.
        runUntil(() -> plan.serviceRate > 0 && plan.sendClassifyOptions.size() > 0 && plan.goodsUnitOptions.size() > 0
                && plan.pendingUsers.size() > 0 && plan.goodsClassifyOptions.size() > 0);
        // Six dispatch types and three goods units are offered.
        assertEquals(6, plan.sendClassifyOptions.size());
        assertEquals(3, plan.goodsUnitOptions.size());
        // The goods unit is preselected before anything is picked.
        assertEquals("吨", plan.tcvGoodsUnit.getTitlevalueView().getText().toString());

        type(plan.rvPathName.getValueView(), "十号新线");
        type(plan.rvGoodsName.getValueView(), "新建精粉");
        type(plan.rvWeightPlan.getValueView(), "200");
        type(plan.tcvSendUnitprice.getValueView(), "98");
        pick(plan.tcvGoodsClassify, "钢铁");
        pick(plan.tcvSendClassify, "城市配送");
        // The screen works out the total from the planned weight and the unit price.
        assertEquals("20000.000", plan.tcvPlanAllprice.getValueView().getText().toString());
        // Opens the contact dialog used to choose the business person.
        tap(plan.rvOutPeople);
        pick(plan.contactDialog, "业务十");
        tap(plan.findViewById(R.id.tv_check_outpeople));
        RuleLookActivity rules = open(plan, RuleLookActivity.class);
        // The rules screen shows the chosen person for rules 1 and 10 but not for rule 9.
        runUntil(() -> rules.rvOutpeople1.valueView.getText().toString().equals("业务十"));
        assertEquals("", rules.rvOutpeople9.valueView.getText().toString());
        assertEquals("业务十", rules.rvOutpeople10.valueView.getText().toString());

        // Submitting before addresses are chosen is refused with a toast.
        tap(plan.tvSubmit);
        assertEquals("请选择发货地址", ShadowToast.getTextOfLatestToast());
        chooseAddress(plan, R.id.tv_send_openaddress, true, "发货乙");
        chooseAddress(plan, R.id.tv_end_openaddress, false, "收货丙");
        assertEquals("发货乙", plan.mSendTitle.getText().toString());
        tap(plan.tvSubmit);
        // The confirm dialog appears only after every check passes.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        assertTrue(plan.isFinishing());

        PlanManagerActivity manager = Robolectric.buildActivity(PlanManagerActivity.class,
                new Intent(main, PlanManagerActivity.class)).setup().get();
        // Tab 2 lists status 2 plans, so the new plan has to appear there.
        manager.tabLayout.getTabAt(2).select();
        runUntil(() -> indexOf(manager.orderList, "goodsName", "新建精粉") >= 0);
        SelfHashMap<String, Object> saved = manager.orderList.get(indexOf(manager.orderList, "goodsName", "新建精粉"));
        assertEquals("十号新线", saved.getAllString("orderName"));
        assertEquals("发货乙", saved.getAllString("orderLoadContacter"));
        assertEquals("收货丙", saved.getAllString("orderUnloadContacter"));
        // Both pickers' choices are saved as code 2.
        assertEquals(2, saved.getInteger("motGoodsTypeCode").intValue());
        assertEquals(2, saved.getInteger("motBusinessTypeCode").intValue());
        // The saved list of business users begins with id 1000.
        assertTrue(saved.getAllString("businessUserIds").startsWith("[1000"));
    }

    @Test
    public void editPlanSavesItsChangesAndKeepsItsChoices() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        runUntil(() -> listed(home.planList, 1001));
        tap(rowButton(home.mRecyclerView, home.planList, 1001, R.id.tv_edit_plan));
        CreatPlanActivity plan = open(main, CreatPlanActivity.class);
        // editingOrder is set once the plan to edit has loaded.
        runUntil(() -> plan.editingOrder != null && plan.sendClassifyOptions.size() > 0 && plan.goodsUnitOptions.size() > 0);
        assertEquals("十号线乙", plan.rvPathName.getValueView().getText().toString());
        // The edit screen opens with the plan's stored choices.
        assertEquals("零担", plan.tcvSendType.getTitlevalueView().getText().toString());

        type(plan.tcvSendUnitprice.getValueView(), "150");
        type(plan.rvPathName.getValueView(), "十号线乙改");
        tap(plan.tvSubmit);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();

        JsonObject order = standIn("http://logistics.example/order/v1/order/get?orderId=1001").getAsJsonObject("data");
        assertEquals("十号线乙改", order.get("orderName").getAsString());
        assertEquals(150, order.get("orderSettlementUnitprice").getAsDouble(), 0.001);
        // Values the test did not touch keep their stored values after saving.
        assertEquals(0, order.get("orderCalculateWay").getAsInt());
        assertEquals(1, JsonParser.parseString(order.get("tmsOrderRule").getAsString()).getAsJsonObject()
                .get("deficitEnable").getAsInt());
    }

    @Test
    public void viewPlanShowsItReadOnly() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        runUntil(() -> listed(home.planList, 1000));
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_detail_plan));
        CreatPlanActivity plan = open(main, CreatPlanActivity.class);
        runUntil(() -> plan.editingOrder != null);
        assertEquals("十号线甲", plan.rvPathName.getValueView().getText().toString());
        assertEquals("精煤甲", plan.rvGoodsName.getValueView().getText().toString());
        assertEquals("张经理", plan.mSendTitle.getText().toString());
        // The detail view hides the submit button and the rules check.
        assertEquals(View.GONE, plan.tvSubmit.getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.tv_check_outpeople).getVisibility());
    }

    @Test
    public void addressBookSearchesAddsFromTheMapEditsAndDeletes() throws Exception {
        MainActivity main = signedIn(PLANNER);
        // Switching to the person tab; the idle lets its fragment load.
        main.bottomBarGg.check(R.id.tab_person);
        ShadowLooper.idleMainLooper();
        tap(main.currentFragment.getView().findViewById(R.id.tv_address_person));
        AddressListActivity book = open(main, AddressListActivity.class);
        SendAddressListFragment send = (SendAddressListFragment) book.sendFragment;
        runUntil(() -> indexOf(send.addresses, "addressContacter", "发货甲") >= 0
                && indexOf(send.addresses, "addressContacter", "发货乙") >= 0);
        // the search box's listener hears each edit once, with the text after it
        List<String> changes = new ArrayList<>();
        // Replaces the box's listener so each text change is recorded.
        book.searchEditext.onTextChangeListener = new SearchEditext.OnTextChangeListener() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changes.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        };
        type(book.searchEditext.getEtSearch(), "13710000001");
        // One setText call must bring exactly one change, carrying the full new text.
        assertEquals(Collections.singletonList("13710000001"), changes);
        book.searchEditext.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching by phone number leaves one address.
        runUntil(() -> send.addresses.size() == 1);
        assertEquals("发货乙", send.addresses.get(0).getAllString("addressContacter"));

        tap(book.findViewById(R.id.iv_addaddress_layout));
        CreatAddressActivity add = open(book, CreatAddressActivity.class);
        type(add.etPeopleAddress, "新发货人");
        type(add.etIdNumber, "140105199001011234");
        type(add.etPhonenumAddress, "13710009999");
        tap(add.tvNext);
        // Saving without a region is refused with this toast.
        assertEquals("请选择省-市-区（县）", ShadowToast.getTextOfLatestToast());
        // The device location is set before the map screen opens.
        AMapLocationClient.setLocation(37.7390, 112.5650);
        tap(add.findViewById(R.id.rl_cities_address));
        MapSelectActivity map = open(add, MapSelectActivity.class);
        // The map is ready once it has tagged its address text and found two places.
        runUntil(() -> map.addressText.getTag() != null && map.poiItems.size() == 2);
        tap(row(map.addressList, 1));
        // Tapping the second place shows its name in a toast.
        assertEquals("太原南站货场", ShadowToast.getTextOfLatestToast());
        tap(map.sureText);
        returnResult(add, map);
        // The region chosen on the map fills the province, city and district field.
        assertEquals("山西省_太原市_小店区", add.mCitiesAddress.getText().toString());
        // The geohash is worked out after the map returns, so saving waits for it.
        runUntil(() -> add.geoHash != null);
        tap(add.tvNext);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        assertTrue(add.isFinishing());
        runUntil(() -> indexOf(send.addresses, "addressContacter", "新发货人") >= 0);
        SelfHashMap<String, Object> added = send.addresses.get(indexOf(send.addresses, "addressContacter", "新发货人"));
        // The new address is saved with the district code and the detail address from the map.
        assertEquals("140105", added.getAllString("addressArea"));
        assertEquals("龙城大街煤炭物流园", added.getAllString("addressDetail"));

        // The row's edit icon opens the same form with that address.
        tap(row(send.mRecyclerView, indexOf(send.addresses, "addressContacter", "新发货人")).findViewById(R.id.iv_edit_list));
        CreatAddressActivity edit = open(book, CreatAddressActivity.class);
        type(edit.etDetailaddressAddress, "龙城大街90号");
        tap(edit.tvNext);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        runUntil(() -> indexOf(send.addresses, "addressDetail", "龙城大街90号") >= 0);

        tap(row(send.mRecyclerView, indexOf(send.addresses, "addressContacter", "新发货人")).findViewById(R.id.iv_edit_list));
        CreatAddressActivity delete = open(book, CreatAddressActivity.class);
        tap(delete.toolbar.getBtnRight());
        // Cancelling the delete dialog must send nothing; waiting for no running calls makes sure
        // no request is still under way.
        tap(((CommentDialog) ShadowDialog.getLatestDialog()).cancelButton);
        runUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertFalse(delete.isFinishing());
        tap(delete.toolbar.getBtnRight());
        confirmLatestDialog();
        runUntil(() -> indexOf(send.addresses, "addressContacter", "新发货人") < 0);
        // The stored address list must keep its two other entries and lose the new one.
        JsonArray left = standIn("http://logistics.example/order/v1/configAddress/list?addressType=1&page=1&rows=50")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertTrue(left.size() >= 2);
        assertTrue(!left.toString().contains("新发货人"));
    }

    @Test
    public void dispatchByDriverThenCarMakesAWaybillToAuditAndLowersThePlan() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        runUntil(() -> listed(home.planList, 1000));
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_order_sendcar_item));
        PlanSendCarActivity send = open(main, PlanSendCarActivity.class);
        // Read before dispatching, so the drop can be checked afterwards.
        double waitBefore = waitQty(1000);

        tap(send.treDriverSelect);
        DriverManageActivity drivers = open(send, DriverManageActivity.class);
        runUntil(() -> indexOf(drivers.items, "driverName", "司机甲") >= 0);
        tap(row(drivers.mRecyclerView, indexOf(drivers.items, "driverName", "司机甲")));
        returnResult(send, drivers);
        // Choosing a driver brings two cars to pick from and one bank card with its tag set.
        runUntil(() -> send.pickerOptions.size() == 2 && send.selectItems.size() == 1 && send.selectItems.get(0).getTag() != null);
        pick(send.pickerView, "晋A10001");
        assertEquals("晋A10001", send.treCarSelect.getValueView().getText().toString());
        // Picks that only bank card by its name.
        pick(send.tcvBankSelect, send.selectItems.get(0).getName());
        type(send.irvSendweight.getValueView(), "30");
        // The total follows the weight of 30 entered.
        assertEquals("5400.00", send.tvAllMoney.getText().toString());
        type(send.irvRemark.getValueView(), "早班装车");
        tap(send.mTvSure);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        assertTrue(send.isFinishing());

        main.bottomBarGg.check(R.id.tab_dispatch_bill);
        ShadowLooper.idleMainLooper();
        FaceDispatchFragment dispatch = (FaceDispatchFragment) main.currentFragment;
        // The dispatch tab lists a waybill of this plan with the chosen car.
        runUntil(() -> dispatch.orders.stream().anyMatch(o -> "JH202503101000".equals(o.orderCode)
                && "晋A10001".equals(o.shippingCarCode)));
        // Status -5 lists the waybills waiting for audit; exactly one is there for this plan.
        JsonArray toAudit = standIn("http://logistics.example/order/v1/tmsShipping/list?shippingStatus=-5&appSerach=JH202503101000&page=1&rows=50")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, toAudit.size());
        JsonObject waybill = toAudit.get(0).getAsJsonObject();
        assertEquals("晋A10001", waybill.get("shippingCarCode").getAsString());
        // The waybill carries the chosen bank account.
        assertEquals("6222021000100010001", waybill.get("shippingPayBank").getAsString());
        // The plan's goods still to dispatch drop by the 30 sent.
        assertEquals(waitBefore - 30, waitQty(1000), 0.001);
    }

    @Test
    public void carFirstOffersItsDriversAndAPrepaidPlanWantsTheirBankCard() throws Exception {
        MainActivity main = signedIn(PLANNER);
        FaceHomeFragment home = (FaceHomeFragment) main.currentFragment;
        runUntil(() -> listed(home.planList, 1000));
        tap(rowButton(home.mRecyclerView, home.planList, 1000, R.id.tv_order_sendcar_item));
        PlanSendCarActivity send = open(main, PlanSendCarActivity.class);

        tap(send.treCarSelect);
        CarManageActivity cars = open(send, CarManageActivity.class);
        runUntil(() -> indexOf(cars.items, "carCode", "晋A10000") >= 0);
        tap(row(cars.mRecyclerView, indexOf(cars.items, "carCode", "晋A10000")));
        returnResult(send, cars);
        // Choosing the car first brings two drivers to pick from.
        runUntil(() -> send.pickerOptions.size() == 2);
        pick(send.pickerView, "司机乙");
        // After the driver is picked, a dialog about their bank card opens.
        runUntil(() -> send.bankCardDialog.isShowing());
        tap(send.bankCardDialog.confirmButton);
        type(send.irvSendweight.getValueView(), "10");
        tap(send.mTvSure);
        // Even after that dialog is confirmed, sending is refused while no receiving account is
        // chosen.
        assertEquals("请选择收款账户", ShadowToast.getTextOfLatestToast());
    }
}
