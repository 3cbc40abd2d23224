/*
 * Drives the goods-source and car-source screens under Robolectric as a signed-in user, and checks
 * both what each list shows and what the backend holds afterwards. Each test reaches its screen
 * from the home tab through fromHome and open, then acts through tap, tapInRow, pick and confirm,
 * each of which idles the main looper so that posted work runs before the next step. Results that
 * arrive asynchronously are awaited with runUntil polling the adapter's live row list, and backend
 * state is read back through order, findIn and carSource. The @Before reset must run first so that
 * each test starts signed out.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.requests;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static com.my.netgroup.activity.LoginFlowTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.R;
import com.my.netgroup.adapter.GoodsAdapter;
import com.my.netgroup.adapter.MyGoodsAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.NoDoubleClickUtils;

import app.ui.widget.dialog.CommentDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods sources and car sources against the backend stand-in, as the seeded user 13811000001 of
 * group 1100 (seed rows 1100 and up): the public loads, grabbing one, the user's own loads, the
 * public car sources, the user's car sources and publishing one.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest {

    /**
     * Account used to sign in for every test; the publish test also enters it as the contact
     * phone.
     */
    static final String ME = "13811000001";

    @Before
    public void newStart() {
        // Clearing the stored user makes signedIn go through login again rather than reuse a
        // session left by an earlier test.
        Constant.mPreManager.clearUserInfo();
        // The click timestamp is a shared static, so it would otherwise carry over from an earlier
        // test; setting it a full MIN_CLICK_DELAY below zero keeps that earlier tap from counting
        // against the first tap here.
        NoDoubleClickUtils.lastClickTime = -NoDoubleClickUtils.MIN_CLICK_DELAY;
    }

    /**
     * waitForScreen waits until from has started an activity of that class and returns its Intent;
     * building the screen from that Intent gives it the same extras the app passed, and setup()
     * takes it through create, start and resume.
     */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, waitForScreen(from, screen)).setup();
    }

    /** Signs in and taps a shortcut of the home tab. */
    static <T extends Activity> ActivityController<T> fromHome(int shortcut, Class<T> screen) throws InterruptedException {
        Activity main = signedIn(ME);
        // The shortcut's click handler starts the target screen, and open then picks up that
        // launch.
        main.findViewById(shortcut).performClick();
        return open(main, screen);
    }

    /**
     * Comparing through Integer.equals means a null from getInteger just fails to match instead of
     * failing on unboxing. It returns -1 when no row matches, which callers use both as "absent"
     * in runUntil predicates and as a precondition before tapInRow.
     */
    static int indexOf(List<SelfHashMap<String, Object>> rows, String idField, int id) {
        for (int i = 0; i < rows.size(); i++) {
            if (Integer.valueOf(id).equals(rows.get(i).getInteger(idField))) {
                return i;
            }
        }
        return -1;
    }

    /** The row with that id, or an empty one while the list holds none. */
    static SelfHashMap<String, Object> rowOf(List<SelfHashMap<String, Object>> rows, String idField, int id) {
        int i = indexOf(rows, idField, id);
        // A fresh empty map instead of null spares callers a null check while the list is loading
        // or reloading.
        return i < 0 ? new SelfHashMap<>() : rows.get(i);
    }

    static boolean allHave(List<SelfHashMap<String, Object>> rows, String field, String value) {
        // An empty list yields false, so a predicate waiting on a filtered reload cannot pass
        // vacuously before rows arrive; matching is by substring of getAllString, not equality.
        return !rows.isEmpty() && rows.stream().allMatch(row -> row.getAllString(field).contains(value));
    }

    /** The row at position, laid out as the list shows it. */
    static View row(RecyclerView list, int position) {
        // Without a forced measure and layout no holder is created for the position, and
        // findViewHolderForAdapterPosition would return null; the 1080 by 1920 size is what the
        // list is laid out in.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        view.performClick();
        // Idling runs handlers posted by the click, such as dialogs and adapter updates, before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static void tapInRow(RecyclerView list, int position, int viewId) {
        tap(row(list, position).findViewById(viewId));
    }

    /** Confirms the dialog that asks the given question. */
    static void confirm(String message) {
        // The message is asserted before confirming, so a confirm on the wrong prompt fails the
        // test instead of performing the wrong action.
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, dialog.messageView.getText().toString());
        tap(dialog.confirmButton);
    }

    static void confirmWhenShown(String message) throws InterruptedException {
        // The dialog appears only after a backend response, not during the tap; the isShowing
        // check skips a CommentDialog that is still the latest but already dismissed.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm(message);
    }

    /** Chooses the item of each column with the given text in the picker on show, then submits. */
    static void pick(String... items) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The optionspicker container holds one ListView per column, and items[c] is matched in
        // column c, so a province and city pick passes two items in that order while a car type
        // pick passes one.
        ViewGroup columns = picker.findViewById(R.id.optionspicker);
        for (int c = 0; c < items.length; c++) {
            ListView column = (ListView) columns.getChildAt(c);
            int i = 0;
            // Assumes the text is present in the column; the scan stops at the first equal item.
            while (!items[c].equals(column.getAdapter().getItem(i))) {
                i++;
            }
            // Each column is set before the next is searched, and submit comes only after all
            // columns are set.
            column.performItemClick(column.getAdapter().getView(i, null, column), i, i);
        }
        tap(picker.findViewById(R.id.btnSubmit));
    }

    /** Pulls the end of the list up, as a finger does to load the next page. */
    static void pullUp(View refreshLayout, RecyclerView list) {
        // The last row is scrolled to and laid out first so that the drag starts with the list at
        // its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        // Each pair is an action and a y position; at x 500 the finger goes down at 1500, moves to
        // 1400 and 1000 and lifts at 600, an upward drag of 900 pixels.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1400},
                {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 600}}) {
            // The arguments are down time, event time, action, x, y and meta state; each event is
            // recycled once it has been dispatched.
            MotionEvent event = MotionEvent.obtain(0, 0, step[0], 500, step[1], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets the load-more request started by the release run.
        ShadowLooper.idleMainLooper();
    }

    static JsonObject order(int orderId) {
        try {
            // The IOException is rethrown as an AssertionError so callers, including predicate
            // lambdas, need no throws clause.
            return standIn("http://freight.example/order/v1/order/get?orderId=" + orderId).getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject findIn(String listUrl, String idField, int id) throws Exception {
        // Returns the first row of data.list whose idField equals id, or null; only rows within
        // the page size named in the URL are searched.
        for (JsonElement row : standIn(listUrl).getAsJsonObject("data").getAsJsonArray("list")) {
            if (row.getAsJsonObject().get(idField).getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject carSource(int id) throws Exception {
        // No status filter is given, so offline and deleted sources are found too, and rows=100
        // lets all of user 1100's sources fit on one page.
        return findIn("http://freight.example/order/v1/tmsCarSource/list?createUserId=1100&rows=100", "sourcecId", id);
    }

    @Test
    public void goodsSourcePagesFiltersCallsAndGrabsALoad() throws Exception {
        GoodsSourceActivity goods = fromHome(R.id.tv_goodsmanage_home, GoodsSourceActivity.class).get();
        List<SelfHashMap<String, Object>> rows = ((GoodsAdapter) goods.mRecyclerView.getAdapter()).goods;
        // The first page holds 10 rows; pulling up must add more, and the HashSet check proves the
        // second page repeats no order id.
        runUntil(() -> rows.size() == 10);
        pullUp(goods.mRefreshLayout, goods.mRecyclerView);
        runUntil(() -> rows.size() > 10);
        Set<Integer> ids = new HashSet<>();
        rows.forEach(row -> assertTrue(ids.add(row.getInteger("orderId"))));

        // Picking a loading city reloads the list, and every row must then carry that city; adding
        // an unloading city must drop order 1101 while order 1100 stays.
        tap(goods.tvFrome);
        pick("江苏省", "苏州市");
        runUntil(() -> allHave(rows, "loadCityName", "苏州市"));
        assertTrue(indexOf(rows, "orderId", 1101) >= 0);
        tap(goods.tvTo);
        pick("广东省", "深圳市");
        runUntil(() -> indexOf(rows, "orderId", 1101) < 0);
        assertTrue(allHave(rows, "unloadCityName", "深圳市"));
        int load = indexOf(rows, "orderId", 1100);

        // The call icon asks with the shipper's phone as the message, and confirming starts
        // ACTION_DIAL with a tel: URI rather than a direct call.
        tapInRow(goods.mRecyclerView, load, R.id.ll_call_phone);
        confirm("13711000002");
        Intent dial = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13711000002", dial.getDataString());

        // A price alone is refused with a toast, and the backend's remaining quantity for order
        // 1100 stays at 500.
        tapInRow(goods.mRecyclerView, load, R.id.tv_rob_bill);
        RobBillsActivity rob = open(goods, RobBillsActivity.class).get();
        assertEquals("13711000002", rob.tvTelephoneSend.getPhoneText());
        rob.trSendPrice.setValue("58");
        tap(rob.tvSure);
        assertEquals("请输入抢单量", ShadowToast.getTextOfLatestToast());
        assertEquals(500, order(1100).get("goodsWaitQty").getAsDouble(), 0);

        // Grabbing 20 leaves 500 - 20 = 480; ticking cbPayType is what makes shippingPaySource 1
        // on the new bill, which is looked up in the list filtered by shippingStatus -5.
        rob.trRaceWeight.setValue("20");
        rob.rvMessagePrice.setValue("3");
        tap(rob.cbPayType);
        tap(rob.tvSure);
        runUntil(() -> order(1100).get("goodsWaitQty").getAsDouble() == 480);
        JsonObject bill = findIn("http://freight.example/order/v1/tmsShipping/list?shippingStatus=-5&rows=100", "orderId", 1100);
        assertEquals(58, bill.get("shippingSettlementUnitprice").getAsDouble(), 0);
        assertEquals(3, bill.get("logisticsInfoPrice").getAsDouble(), 0);
        assertEquals(1, bill.get("shippingPaySource").getAsInt());
        // The success dialog follows the save response, and confirming it closes the grab screen.
        confirmWhenShown("货源抢单成功，请前往我的货源查看");
        assertTrue(rob.isFinishing());
    }

    @Test
    public void grabOverTheRemainingQuantityIsRefusedAndReported() throws Exception {
        signedIn(ME);
        // Builds the grab screen straight from order 1101's backend JSON in the goodsBean extra,
        // without going through the list.
        Intent intent = new Intent().putExtra("goodsBean", order(1101).toString());
        RobBillsActivity rob = Robolectric.buildActivity(RobBillsActivity.class, intent).setup().get();
        // 301 is one more than the 300 left, so the backend refuses it: the toast shows, the
        // quantity is unchanged and the screen stays open.
        rob.trRaceWeight.setValue("301");
        rob.trSendPrice.setValue("55");
        tap(rob.tvSure);

        runUntil(() -> "抢单量超过剩余量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300, order(1101).get("goodsWaitQty").getAsDouble(), 0);
        assertFalse(rob.isFinishing());
    }

    @Test
    public void myGoodsGoOfflineOnlineAreEditedAndEnded() throws Exception {
        GoodsSourceActivity goods = fromHome(R.id.tv_goodsmanage_home, GoodsSourceActivity.class).get();
        tap(goods.toolbar.getBtnRight());
        ActivityController<MyGoodsSourceActivity> screen = open(goods, MyGoodsSourceActivity.class);
        MyGoodsSourceActivity mine = screen.get();
        List<SelfHashMap<String, Object>> rows = mine.goodsList;
        // Both seeded orders must be loaded before their row positions are looked up.
        runUntil(() -> indexOf(rows, "orderId", 1102) >= 0 && indexOf(rows, "orderId", 1103) >= 0);

        // Each status change is awaited in the adapter row first, then confirmed on the backend;
        // offline gives -1 and online gives 1.
        tapInRow(mine.mRecyclerView, indexOf(rows, "orderId", 1102), R.id.tv_offline_bill);
        confirm("确定下线该货源？");
        runUntil(() -> rowOf(rows, "orderId", 1102).getInteger("orderPlanStatus") == -1);
        assertEquals(-1, order(1102).get("orderPlanStatus").getAsInt());

        tapInRow(mine.mRecyclerView, indexOf(rows, "orderId", 1103), R.id.tv_online_bill);
        confirm("确定上线该货源？");
        runUntil(() -> rowOf(rows, "orderId", 1103).getInteger("orderPlanStatus") == 1);
        assertEquals(1, order(1103).get("orderPlanStatus").getAsInt());

        // Editing reuses RobBillsActivity; the new price of 42.5 and fee of 2 are checked on the
        // backend.
        tapInRow(mine.mRecyclerView, indexOf(rows, "orderId", 1102), R.id.tv_edit_source);
        RobBillsActivity edit = open(mine, RobBillsActivity.class).get();
        edit.trSendPrice.setValue("42.5");
        edit.rvMessagePrice.setValue("2");
        tap(edit.tvSure);
        confirmWhenShown("货源修改成功，请前往我的货源查看");
        assertEquals(42.5, order(1102).get("orderSettlementUnitprice").getAsDouble(), 0);
        assertEquals(2, order(1102).get("logisticsInfoFee").getAsDouble(), 0);
        // Pausing and resuming the list screen makes it reload, after which the row shows the
        // price formatted to two decimals, so 42.5 reads 42.50.
        screen.pause().resume();
        runUntil(() -> "42.50".equals(rowOf(rows, "orderId", 1102).getDoubleDecimalString("orderSettlementUnitprice")));

        // Ending an order sets orderStatus to 3, and its row then hides the edit button.
        tapInRow(mine.mRecyclerView, indexOf(rows, "orderId", 1103), R.id.tv_end_source);
        confirm("确定结束该货源？");
        runUntil(() -> rowOf(rows, "orderId", 1103).getInteger("orderStatus") == 3);
        assertEquals(3, order(1103).get("orderStatus").getAsInt());
        assertEquals(View.GONE, row(mine.mRecyclerView, indexOf(rows, "orderId", 1103)).findViewById(R.id.tv_edit_source).getVisibility());

        // a row's holder bound again to an order without a goods list keeps none of the last goods
        MyGoodsAdapter.ViewHolder holder = (MyGoodsAdapter.ViewHolder) mine.mRecyclerView.getChildViewHolder(row(mine.mRecyclerView, 0));
        assertFalse(holder.tvGoodsName.getText().toString().isEmpty());
        SelfHashMap<String, Object> noGoods = new SelfHashMap<>();
        // A copy of the first row without its goods list is bound onto the holder that already
        // shows goods, so any text not reset by the bind would survive.
        noGoods.putAll(rows.get(0));
        noGoods.remove("tmsOrderGoodsList");
        new MyGoodsAdapter(mine, Collections.singletonList(noGoods)).onBindViewHolder(holder, 0);
        assertEquals("", holder.tvGoodsName.getText().toString());
        assertEquals("", holder.tvTotalWeight.getText().toString());
    }

    @Test
    public void carSourcesPageAndFilterByCarTypeAndLoadingCity() throws Exception {
        CarSourceActivity cars = fromHome(R.id.tv_carmanage_home, CarSourceActivity.class).get();
        List<SelfHashMap<String, Object>> rows = cars.items;
        // Paging works as on the goods screen, and every public car source must be online, with
        // sourceStatus 1.
        runUntil(() -> rows.size() == 10);
        pullUp(cars.mRefreshLayout, cars.mRecyclerView);
        runUntil(() -> rows.size() > 10);
        Set<Integer> ids = new HashSet<>();
        rows.forEach(row -> assertTrue(ids.add(row.getInteger("sourcecId")) && row.getInteger("sourceStatus") == 1));

        // The car type filter keeps sources 1103 and 1104; adding a loading city then drops 1104,
        // while the type filter still holds for what remains.
        tap(cars.mTvCartype);
        pick("重型罐式货车");
        runUntil(() -> allHave(rows, "carTypeName", "重型罐式货车"));
        assertTrue(indexOf(rows, "sourcecId", 1103) >= 0 && indexOf(rows, "sourcecId", 1104) >= 0);

        tap(cars.mTvAddress);
        pick("江苏省", "苏州市");
        runUntil(() -> indexOf(rows, "sourcecId", 1104) < 0);
        assertEquals("苏州市", cars.mTvAddress.getText().toString());
        assertTrue(indexOf(rows, "sourcecId", 1103) >= 0);
        assertTrue(allHave(rows, "carTypeName", "重型罐式货车"));
    }

    @Test
    public void myCarSourcesGoOfflineOnlineAndAreDeleted() throws Exception {
        CarSourceActivity cars = fromHome(R.id.tv_carmanage_home, CarSourceActivity.class).get();
        tap(cars.toolbar.getBtnRight());
        MyCarSourceActivity mine = open(cars, MyCarSourceActivity.class).get();
        List<SelfHashMap<String, Object>> rows = mine.dataList;
        runUntil(() -> indexOf(rows, "sourcecId", 1100) >= 0 && indexOf(rows, "sourcecId", 1101) >= 0);

        // On the first tab, taking 1100 offline removes it from the list and sets its status to -1
        // on the backend.
        tapInRow(mine.mRecyclerView, indexOf(rows, "sourcecId", 1100), R.id.tv_button);
        confirm("您确定下线该车辆吗？");
        runUntil(() -> indexOf(rows, "sourcecId", 1100) < 0);
        assertEquals(-1, carSource(1100).get("sourceStatus").getAsInt());

        // The second tab lists offline sources; bringing 1102 online moves it off this tab.
        mine.tabLayout.getTabAt(1).select();
        runUntil(() -> indexOf(rows, "sourcecId", 1100) >= 0 && indexOf(rows, "sourcecId", 1102) >= 0);
        tapInRow(mine.mRecyclerView, indexOf(rows, "sourcecId", 1102), R.id.tv_button);
        confirm("您确定上线该车辆吗？");
        runUntil(() -> indexOf(rows, "sourcecId", 1102) < 0);
        assertEquals(1, carSource(1102).get("sourceStatus").getAsInt());

        // Deleting 1100 removes it here and leaves it on the backend with status -2, which
        // carSource can still find because it applies no status filter.
        tapInRow(mine.mRecyclerView, indexOf(rows, "sourcecId", 1100), R.id.tv_delete);
        confirm("您确定删除该车辆吗？");
        runUntil(() -> indexOf(rows, "sourcecId", 1100) < 0);
        assertEquals(-2, carSource(1100).get("sourceStatus").getAsInt());
    }

    @Test
    public void publishedCarSourceWithTwoRoutesShowsOnThePublishedTabAndPublicList() throws Exception {
        CarSourceActivity cars = fromHome(R.id.tv_carmanage_home, CarSourceActivity.class).get();
        tap(cars.toolbar.getBtnRight());
        ActivityController<MyCarSourceActivity> screen = open(cars, MyCarSourceActivity.class);
        MyCarSourceActivity mine = screen.get();
        tap(mine.toolbar.getBtnRight());
        PuclicCarSourceActivity form = open(mine, PuclicCarSourceActivity.class).get();

        // Publishing without a car is refused before anything is sent.
        tap(form.tvPublic);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        tap(form.trvSelectCar);
        // The car list is opened for a result, and receiveResult hands its result back to the
        // form, which then fills in the plate and the car type.
        Intent pickCar = waitForScreen(form, CarManageActivity.class);
        CarManageActivity carList = Robolectric.buildActivity(CarManageActivity.class, pickCar).setup().get();
        runUntil(() -> indexOf(carList.items, "carId", 1101) >= 0);
        tap(row(carList.mRecyclerView, indexOf(carList.items, "carId", 1101)));
        assertTrue(carList.isFinishing());
        shadowOf(form).receiveResult(pickCar, shadowOf(carList).getResultCode(), shadowOf(carList).getResultIntent());
        assertEquals("苏E11002", form.trvSelectCar.getValueView().getText().toString());
        assertEquals("中型普通货车", form.trvCartype.getValueView().getText().toString());

        // The type picked by hand overrides the one taken from the car.
        tap(form.trvCartype);
        pick("中型厢式货车");
        form.trvCarlong.setValue("6.8");
        form.trvContact.setValue("吴车主");
        form.trvTelephone.setValue(ME);
        tapInRow(form.mRecyclerView, 0, R.id.tv_start_path);
        pick("江苏省", "苏州市");
        tapInRow(form.mRecyclerView, 0, R.id.tv_end_path);
        pick("山东省", "济南市");
        // Tapping the add button in the second row adds a second route; publishing with that route
        // left empty is refused with a toast naming route 2.
        tapInRow(form.mRecyclerView, 1, R.id.tv_add_source);
        tap(form.tvPublic);
        assertEquals("请选择长跑路线2中的起始地", ShadowToast.getTextOfLatestToast());
        tapInRow(form.mRecyclerView, 1, R.id.tv_start_path);
        pick("江苏省", "南京市");
        tapInRow(form.mRecyclerView, 1, R.id.tv_end_path);
        pick("广东省", "广州市");
        tap(form.tvPublic);

        confirmWhenShown("车源发布成功");
        // the contact's name and phone go over https only
        assertTrue(requests("POST https://freight-api.example/order/v1/tmsCarSource/save") > 0);
        assertEquals(0, requests("POST http://freight-api.example/order/v1/tmsCarSource/save"));
        assertTrue(form.isFinishing());
        // Keeps the last online source with the picked car type, whose routes, car and status must
        // match what was entered.
        JsonObject saved = null;
        for (JsonElement row : standIn("http://freight.example/order/v1/tmsCarSource/list?createUserId=1100&sourceStatus=1&rows=100")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (row.getAsJsonObject().get("carTypeName").getAsString().equals("中型厢式货车")) {
                saved = row.getAsJsonObject();
            }
        }
        assertEquals("江苏省 苏州市", saved.get("carLoadAddress1").getAsString());
        assertEquals("山东省 济南市", saved.get("carUnloadAddress1").getAsString());
        assertEquals("江苏省 南京市", saved.get("carLoadAddress2").getAsString());
        assertEquals("广东省 广州市", saved.get("carUnloadAddress2").getAsString());
        assertEquals(1101, saved.get("carId").getAsInt());
        assertEquals(1, saved.get("sourceStatus").getAsInt());
        int id = saved.get("sourcecId").getAsInt();

        // Resuming the user's list reloads it with the new source, and a fresh public screen
        // filtered by the same type lists it too.
        screen.pause().resume();
        runUntil(() -> indexOf(mine.dataList, "sourcecId", id) >= 0);
        CarSourceActivity again = Robolectric.buildActivity(CarSourceActivity.class).setup().get();
        tap(again.mTvCartype);
        pick("中型厢式货车");
        runUntil(() -> indexOf(again.items, "sourcecId", id) >= 0);
    }
}
