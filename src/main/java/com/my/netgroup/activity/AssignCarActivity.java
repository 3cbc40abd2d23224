/*
 * Shows a dispatch screen. initData fills two input tables with a title row and goods rows.
 * initView sets the toolbar title from the intent and builds a bottom dialog of four prepaid
 * types. Clicks either open that dialog or move on to QRAllotCoodActivity. Picking a type in the
 * dialog appends a row to payTypeRows and redraws tabPayTypeView, so that list and the view share
 * state.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseActivity;
import app.ui.widget.list.BottomListDialog;
import app.ui.widget.list.BottomListItem;
import app.ui.widget.common.view.table.TableCellItem;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TableCellsInputView;
import com.my.netgroup.common.view.tableview.TableRowView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 派车
 */
public class AssignCarActivity extends BaseActivity {

    @BindView(R.id.tv_info_send)
    public TextView        tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView        tvAddrSend;
    @BindView(R.id.tv_time_send)
    public TextView        tvTimeSend;
    @BindView(R.id.tv_info_end)
    public TextView        tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView        tvAddrEnd;
    @BindView(R.id.tv_time_end)
    public TextView        tvTimeEnd;
    @BindView(R.id.rv_plannum_detail)
    public TableRowView    rvPlannumDetail;
    @BindView(R.id.rv_childnum_detail)
    public TableRowView    rvChildnumDetail;
    @BindView(R.id.rv_sendprice_detail)
    public TableRowView    rvSendPriceDetail;
    @BindView(R.id.rv_losstype_detail)
    public TableRowView    rvLosstypeDetail;
    @BindView(R.id.rv_risetype_detail)
    public TableRowView    rvRisetypeDetail;
    @BindView(R.id.rv_allowloseweight_detail)
    public TableRowView    rvAllowloseweightDetail;
    @BindView(R.id.rv_allowriseweight_detail)
    public TableRowView    rvAllowriseweightDetail;
    @BindView(R.id.rv_losepayment_detail)
    public TableRowView    rvLosepaymentDetail;
    @BindView(R.id.rv_risepayment_detail)
    public TableRowView    rvRisepaymentDetail;
    //货物信息输入
    @BindView(R.id.tab_goodsmessage_view)
    public TableCellsInputView tabGoodMessageView;
    //预付类型
    @BindView(R.id.tab_paymenttype_view)
    public TableCellsInputView tabPayTypeView;
    //备注
    @BindView(R.id.et_comment_detail)
    public EditText        etCommentDetail;

    /**
     * Row lists handed to the table views through setData. The dialog listener changes payTypeRows
     * after setData and then calls refreshCells to redraw it.
     */
    public List<TableCellItem>    goodsRows      = new ArrayList<>();
    public List<TableCellItem>    payTypeRows    = new ArrayList<>();
    /**
     * Items shown in paymentDialog. Each carries an Integer code from 1 to 4, which onSelect
     * receives as data but does not read.
     */
    public ArrayList<BottomListItem> payMethods=new ArrayList<>();
    public BottomListDialog      paymentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_assign_car;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * The first goods row holds the three column titles, using the same flag pattern as the
     * payTypeRows title row. Each later row is one goods entry whose third cell starts empty.
     */
    @Override
    public void initData() {
        //表格行数据
        goodsRows.add(new TableCellItem("货物名称", true, false, "待配量", true, false, "派车量", true, false));
        goodsRows.add(new TableCellItem("兰博基你", false, false, "按数目", false, false, "", false, true));
        goodsRows.add(new TableCellItem("洗衣机",   false, false, "按数目", false, false, "", false, true));
        tabGoodMessageView.setData(goodsRows);

        // Only the title row is added here. Payment rows appear later, one for each dialog
        // selection.
        payTypeRows.add(new TableCellItem("预付类型", true, false, "预付金额", true, false, "预付卡号", true, false));
        tabPayTypeView.setData(payTypeRows);
    }

    @Override
    public void initView() {
        // A missing isqr extra counts as true, so the QR-code title is the default.
        if (getIntent().getBooleanExtra("isqr",true)) {
            toolbar.setTitle("二维码派车");
        }else {
            toolbar.setTitle("订单派车");
        }


        paymentDialog = new BottomListDialog(this);
        // Taps outside the dialog do not cancel it.
        paymentDialog.dialog.setCanceledOnTouchOutside(false);
        paymentDialog.titleView.setText("选择预付类型");
        paymentDialog.selectListener = new BottomListDialog.OnContactSelectedListener() {
            @Override
            public void onSelect(String value, Object data) {
                // Each pick appends a new row even when that type is already listed. For example,
                // choosing 油卡 twice gives two 油卡 rows under the title row.
                payTypeRows.add(new TableCellItem(value, true, false, "", false, true, "", false, true));
                tabPayTypeView.refreshCells();
            }
        };
        //动态设置条目
        payMethods.add(new BottomListItem("油卡", Integer.valueOf(1)));
        payMethods.add(new BottomListItem("气卡", Integer.valueOf(2)));
        payMethods.add(new BottomListItem("ETC卡", Integer.valueOf(3)));
        payMethods.add(new BottomListItem("现金", Integer.valueOf(4)));
        paymentDialog.setItems(payMethods);
    }

    @Override
    public void initListener() {

    }

    /**
     * Both ids are wired, with debouncing, by the generated binding. The sure branch does not read
     * the table or comment inputs and passes the fixed string 1111.
     */
    @OnClick({R.id.sure, R.id.rl_add_payment_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                QRAllotCoodActivity.start(AssignCarActivity.this,"1111");
                break;
            case R.id.rl_add_payment_type:
                paymentDialog.dialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
