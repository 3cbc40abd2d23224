/*
 * Checks the finance screens by driving them in Robolectric and reading waybills and the account
 * balance back through standIn. shown lists the adapter's shipping ids so that waits can compare
 * sets of waybills. row turns an id into its laid-out ViewHolder, confirm answers the latest
 * CommentDialog, and pick submits a wheel picker column by column. Each test signs in first, then
 * builds or opens one screen and waits with runUntil for the lists the server fills.
 */
package com.my.netgroup.activity;

import static com.my.netgroup.activity.LoginFlowTest.requests;
import static com.my.netgroup.activity.LoginFlowTest.runUntil;
import static com.my.netgroup.activity.LoginFlowTest.signedIn;
import static com.my.netgroup.activity.LoginFlowTest.standIn;
import static com.my.netgroup.activity.LoginFlowTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.netgroup.MainActivity;
import com.my.netgroup.R;
import com.my.netgroup.adapter.DispatchOrderItemAdapter;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.fragment.FinanceFragment;
import com.my.netgroup.view.MyScreenDrawer;

import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.dialog.PaymentDialog;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The finance jobs against the backend stand-in: the balance on the finance tab, paying one waybill
 * or all of them, setting one back to "to sign", and the finance audit of signed waybills. Group
 * 1300 (login 13813000001) and group 1301 (13813000002, batch pay) are seeded for these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    /**
     * Read through standIn only, with a shipping id appended or as it stands; the app's own
     * balance request is checked separately in the first test.
     */
    static final String SHIPPING = "https://backend.example/order/v1/tmsShipping/getById?shippingId=";
    static final String ACCOUNT = "http://logistics.example/order/api/v1/tmsAccount/queryAccount?accountType=1";

    @Before
    public void noStoredLogin() {
        // With no stored user, signedIn alone decides which group each test works in.
        Constant.mPreManager.clearUserInfo();
    }

    static JsonObject shipping(int id) throws IOException {
        return standIn(SHIPPING + id).getAsJsonObject("data");
    }

    static double balance() throws IOException {
        return standIn(ACCOUNT).getAsJsonObject("data").get("balance").getAsDouble();
    }

    static List<Integer> shown(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Ids come from the adapter's orders, not from laid-out rows, so off-screen waybills count
        // too; they keep the list's order.
        for (OrderBean order : ((DispatchOrderItemAdapter) list.getAdapter()).orders) {
            ids.add(order.getShippingId());
        }
        return ids;
    }

    /** The row of the waybill once the list shows it. */
    static DispatchOrderItemAdapter.ViewHolder row(RecyclerView list, int shippingId) throws InterruptedException {
        runUntil(() -> shown(list).contains(shippingId));
        int at = shown(list).indexOf(shippingId);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // list is scrolled there and the looper idled first.
        list.scrollToPosition(at);
        ShadowLooper.idleMainLooper();
        return (DispatchOrderItemAdapter.ViewHolder) list.findViewHolderForAdapterPosition(at);
    }

    static void confirm() {
        ((CommentDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Chooses the item at each index in the picker's columns, left to right, and submits. */
    static void pick(int... indexes) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in child order from the decor view, so indexes[i] goes
        // to the i-th ListView in layout order. For example, pick(2, 1) picks item 2 in the first
        // column and item 1 in the second.
        collectWheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < indexes.length; i++) {
            // The index is passed as both position and id, with no item view.
            wheels.get(i).performItemClick(null, indexes[i], indexes[i]);
        }
        picker.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void collectWheels(View view, List<ListView> wheels) {
        // A ListView counts as one wheel and is not searched further.
        if (view instanceof ListView) {
            wheels.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void financeTabShowsTheBalanceAndOpensSettlementAndAudit() throws Exception {
        MainActivity main = signedIn("13813000001");
        main.bottomBarGg.check(R.id.tab_finance_bill);
        ShadowLooper.idleMainLooper();
        FinanceFragment finance = (FinanceFragment) main.currentFragment;
        // Locale.US keeps the decimal separator a dot whatever the default locale, matching the
        // two-decimal balance text.
        String expected = String.format(Locale.US, "%.2f", balance());
        runUntil(() -> expected.equals(finance.tvPrice.getText().toString()));
        // the balance is asked for over https only
        assertTrue(requests("POST https://logistics.example/order/api/v1/tmsAccount/queryAccount") > 0);
        assertEquals(0, requests("POST http://logistics.example/order/api/v1/tmsAccount/queryAccount"));

        // The to-pay entry opens WaitAccountActivity, and the audit entry in the fragment's view
        // opens FinanceCheckActivity.
        finance.tvConsumeFinance.performClick();
        waitForScreen(main, WaitAccountActivity.class);
        ShadowLooper.idleMainLooper();
        finance.getView().findViewById(R.id.tv_check_finance).performClick();
        waitForScreen(main, FinanceCheckActivity.class);
    }

    @Test
    public void payingOneWaybillMovesItToDoneAndLowersTheBalance() throws Exception {
        signedIn("13813000001");
        WaitAccountActivity screen = Robolectric.buildActivity(WaitAccountActivity.class).setup().get();
        String code = shipping(1300).get("shippingCode").getAsString();
        // Searching by the waybill's own code narrows the list to 1300 alone before paying.
        search(screen.searchEditext.getEtSearch(), code);
        runUntil(() -> shown(screen.mRecyclerView).equals(List.of(1300)));
        double before = balance();

        row(screen.mRecyclerView, 1300).tvOrdersureItem.performClick();
        PaymentDialog dialog = (PaymentDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the amount, the driver payee and the card paid to; the 2400 shown here
        // is what the balance drops by.
        assertEquals("付款金额：2400.00元", dialog.payAmountView.getText().toString());
        assertEquals("驾驶员收款：刘强", dialog.acceptNameView.getText().toString());
        assertEquals("收款卡号：6217000130005566778", dialog.carNumView.getText().toString());
        dialog.inputEdit.setText("131300");
        dialog.confirmButton.performClick();

        // Once paid, the waybill leaves the to-pay tab and its status becomes 4. The done tab,
        // selected next, lists it, and its title counts 2.
        runUntil(() -> !shown(screen.mRecyclerView).contains(1300));
        assertEquals(4, shipping(1300).get("shippingStatus").getAsInt());
        assertEquals(before - 2400, balance(), 1e-6);
        screen.tabLayout.getTabAt(1).select();
        row(screen.mRecyclerView, 1300);
        TextView doneTab = screen.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title_tab);
        assertEquals("已完成(2)", doneTab.getText().toString());
    }

    @Test
    public void captainPayeeIsShownAndAWrongOrEmptyPayPasswordRefused() throws Exception {
        signedIn("13813000001");
        WaitAccountActivity screen = Robolectric.buildActivity(WaitAccountActivity.class).setup().get();
        // Each round reopens the dialog from the row, because a refused payment is only answered
        // by a toast; a wrong password and an empty one each get their own message.
        for (String[] pwdAndMessage : new String[][]{{"000000", "支付密码错误"}, {"", "请输入支付密码"}}) {
            row(screen.mRecyclerView, 1301).tvOrdersureItem.performClick();
            PaymentDialog dialog = (PaymentDialog) ShadowDialog.getLatestDialog();
            // A waybill paid to a fleet captain shows the captain as payee and hides the card
            // number line.
            assertEquals("车队长收款:何队长", dialog.acceptNameView.getText().toString());
            assertEquals(View.GONE, dialog.carNumView.getVisibility());
            dialog.inputEdit.setText(pwdAndMessage[0]);
            dialog.confirmButton.performClick();
            runUntil(() -> pwdAndMessage[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // Neither attempt paid it: the status is the 3 that an audit pass also sets.
        assertEquals(3, shipping(1301).get("shippingStatus").getAsInt());
    }

    @Test
    public void batchPayPaysEveryWaybillToPay() throws Exception {
        // The second group's login, whose to-pay waybills 1305 and 1306 are paid in one go.
        signedIn("13813000002");
        WaitAccountActivity screen = Robolectric.buildActivity(WaitAccountActivity.class).setup().get();
        runUntil(() -> shown(screen.mRecyclerView).containsAll(List.of(1305, 1306)));
        double before = balance();

        // The toolbar's right button asks for confirmation; the result then comes in a new
        // CommentDialog whose message counts the waybills paid.
        screen.toolbar.getBtnRight().performClick();
        confirm();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog
                && "批量打款完成：成功2单".equals(((CommentDialog) ShadowDialog.getLatestDialog()).messageText));
        assertEquals(4, shipping(1305).get("shippingStatus").getAsInt());
        assertEquals(4, shipping(1306).get("shippingStatus").getAsInt());
        // The balance falls by both amounts: 1200 + 1800 = 3000.
        assertEquals(before - 1200 - 1800, balance(), 1e-6);
    }

    @Test
    public void signAgainSetsTheWaybillBackToSign() throws Exception {
        signedIn("13813000001");
        WaitAccountActivity screen = Robolectric.buildActivity(WaitAccountActivity.class).setup().get();
        DispatchOrderItemAdapter.ViewHolder row = row(screen.mRecyclerView, 1307);
        assertEquals("重新签收", row.tvUnusualItem.getText().toString());
        // Confirming the re-sign action takes 1307 off the to-pay list and sets its status to 2.
        row.tvUnusualItem.performClick();
        confirm();

        runUntil(() -> !shown(screen.mRecyclerView).contains(1307));
        assertEquals(2, shipping(1307).get("shippingStatus").getAsInt());
    }

    @Test
    public void auditListFiltersBySearchLoadingCityAndTime() throws Exception {
        signedIn("13813000001");
        FinanceCheckActivity screen = Robolectric.buildActivity(FinanceCheckActivity.class).setup().get();
        runUntil(() -> shown(screen.mRecyclerView).containsAll(List.of(1303, 1304)));

        // A code search narrows the audit list to 1303, and an empty search brings the longer list
        // back.
        search(screen.searchEditext.getEtSearch(), shipping(1303).get("shippingCode").getAsString());
        runUntil(() -> shown(screen.mRecyclerView).equals(List.of(1303)));
        search(screen.searchEditext.getEtSearch(), "");
        runUntil(() -> shown(screen.mRecyclerView).size() > 1);

        // The filter drawer sits inside the toolbar's right button, and that button's click opens
        // it.
        MyScreenDrawer drawer = screen.toolbar.getBtnRight().findViewById(R.id.sp_selecttime_list);
        screen.toolbar.getBtnRight().performClick();
        drawer.startTimeView.performClick();
        // Start and end get the same three column indexes, 2025 - 1900, 2 and 17, and only 1303
        // falls within the range.
        pick(2025 - 1900, 2, 17);
        drawer.endTimeView.performClick();
        pick(2025 - 1900, 2, 17);
        drawer.popupWindow.getContentView().findViewById(R.id.sure_button).performClick();
        runUntil(() -> shown(screen.mRecyclerView).equals(List.of(1303)));

        // After autoRefresh the list again holds more than one waybill, so the time range no
        // longer narrows it.
        screen.mRefreshLayout.autoRefresh();
        runUntil(() -> shown(screen.mRecyclerView).size() > 1);
        screen.tvFrome.performClick();
        // The loading-city picker takes index 2 in the first column and 1 in the second. The field
        // joins the two names with an underscore, and the list keeps only 1304.
        pick(2, 1);
        assertEquals("江苏省_苏州市", screen.tvFrome.getText().toString());
        runUntil(() -> shown(screen.mRecyclerView).equals(List.of(1304)));
    }

    @Test
    public void auditPassMovesTheWaybillToPay() throws Exception {
        signedIn("13813000001");
        FinanceCheckActivity list = Robolectric.buildActivity(FinanceCheckActivity.class).setup().get();
        row(list.mRecyclerView, 1308).tvOrdersureItem.performClick();
        // waitForScreen returns the intent the list started, and the audit screen is built from
        // it.
        Intent opened = waitForScreen(list, SignInAffirmActivityNew.class);
        SignInAffirmActivityNew audit = Robolectric.buildActivity(SignInAffirmActivityNew.class, opened).setup().get();
        assertEquals("通过", audit.mTvSure.getText().toString());

        // Pass and confirm finish the screen, set the status to 3 and record the finance user who
        // confirmed.
        audit.mTvSure.performClick();
        confirm();
        runUntil(audit::isFinishing);
        JsonObject waybill = shipping(1308);
        assertEquals(3, waybill.get("shippingStatus").getAsInt());
        assertEquals("郑财务", waybill.get("financeConfirmUsername").getAsString());
    }

    @Test
    public void auditFailSendsTheWaybillBackToSignWithTheNote() throws Exception {
        signedIn("13813000001");
        FinanceCheckActivity list = Robolectric.buildActivity(FinanceCheckActivity.class).setup().get();
        row(list.mRecyclerView, 1309).tvOrdersureItem.performClick();
        SignInAffirmActivityNew audit = Robolectric.buildActivity(SignInAffirmActivityNew.class,
                waitForScreen(list, SignInAffirmActivityNew.class)).setup().get();

        // The typed note is stored as financeConfirmDesc when the audit fails, and the status
        // becomes 12.
        audit.trvFinanceMess.getValueView().setText("卸货单据不清晰");
        audit.mTvClose.performClick();
        confirm();
        runUntil(audit::isFinishing);
        JsonObject waybill = shipping(1309);
        assertEquals(12, waybill.get("shippingStatus").getAsInt());
        assertEquals("卸货单据不清晰", waybill.get("financeConfirmDesc").getAsString());
    }
}
