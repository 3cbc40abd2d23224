/*
 * Loads an OrderBean into the views of OrderDetailActivityNew. onSuccess passes the response data
 * to fillData. fillData writes addresses and summary rows, builds two tables, a time-node list and
 * two image URL lists, and notifies the matching adapters. Errors and failures use only the base
 * handling. The activity's lists are appended to and never cleared here, so each successful call
 * adds another header row, goods rows, time nodes and images after any already present.
 */
package app.callback.activity;

import android.content.Context;
import android.view.View;

import app.http.callback.DialogCallback;
import app.ui.widget.common.view.table.TableCell;
import com.my.netgroup.activity.OrderDetailActivityNew;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.bean.TimeNodeBean;
import com.my.netgroup.bean.TmsShippingGoodsListBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.TextUtil;
import com.lzy.okgo.model.Response;

public class OrderDetailCallback extends DialogCallback<QueryMsg<OrderBean>> {

    public final OrderDetailActivityNew activity;

    public OrderDetailCallback(OrderDetailActivityNew activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int mCode, String message) {
        super.onFail(mCode, message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<OrderBean>> response, String message) {
        // Null data is ignored and leaves every view unchanged.
        OrderBean bean = response.body().data;
        if (bean != null) {
            fillData(activity, bean);// 加载数据
        }
    }

    /**
     * getLogisticsInfoPrice, getTmsShippingGoodsList, getFinishLoadBill and getFinishUnloadBill
     * are dereferenced without checks, so the bean must supply them non-null.
     */
    private void fillData(OrderDetailActivityNew activity, OrderBean bean) {
        if (bean != null) {
            activity.tvInfoSend.setText(bean.getShippingLoadProvince() + " " + bean.getShippingLoadCity());
            activity.tvAddrSend.setText(bean.getShippingLoadAddress());
            activity.tvInfoEnd.setText(bean.getShippingUnloadProvince() + " " + bean.getShippingUnloadCity());
            activity.tvAddrEnd.setText(bean.getShippingUnloadAddress());
            activity.srvPlanNo.setValue(bean.getOrderCode());//计划单号
            activity.srvOrderNo.setValue(bean.getShippingCode());//运单号
            activity.srvCarcood.setValue(bean.getShippingCarCode());//车牌号
            // The driver's name and mobile share one row, separated by a single space.
            activity.srvDriverName.setValue(bean.getShippingDriverName() + " " + bean.getShippingDriverMobile());//运输司机

            activity.rvCommentDetail.setValue(bean.getShippingOtherAmtDesc());//      其他费用备注
            activity.rvMessfeeDetail.setValue(TextUtil.getDouble(bean.getLogisticsInfoPrice().doubleValue()));//          信息服务费
            //设置收款人 1:司机本人/2车队长
            if (bean.getShippingPaySource() == 1) {
                activity.rvShouDetail.setValue("司机本人：" + bean.getShippingPayUserName());//收款司机本人
            } else if (bean.getShippingPaySource() == 2) {
                activity.rvShouDetail.setValue("车队长：" + bean.getShippingPayUserName());//收款司机车队长
            }

            // The header row has five titled columns. Its boolean pairs are passed to TableCell
            // unchanged.
            activity.goodsList.add(new TableCell("货物名称", true, false, "单位", true, false, "运费单价", true, false,
                    "派车量", true, false, "运费总价", true, false));
            for (TmsShippingGoodsListBean currbean : bean.getTmsShippingGoodsList()) {
                // Name and settlement unit come from each goods item. Unit price, freight total
                // and payable amount come from the order bean, so every goods row repeats the same
                // three order-level figures.
                activity.goodsList.add(new TableCell(currbean.getGoodsName(),
                        currbean.getGoodsSettlementUnit(),
                        TextUtil.getDouble(bean.getShippingSettlementUnitprice()),
                        TextUtil.getDouble(bean.getShippingFreightTotal()),
                        TextUtil.getDouble(bean.getShippingPayableAmt())));
            }
            activity.mGoodsMsg.setData(activity.goodsList);// 货物信息列表

            // These five values fill the second table. The load and unload totals stay 0 unless
            // the status branch below sets them.
            double shippingFinalAmt = 0.0;// 实付运费
            double shippingOtherDeduct = 0;// 异常扣款
            double shippingAdvanceAmt = 0;// 预付金额
            double FinishLoadTotal = 0;
            double FinishUnloadTotal = 0;

            // The status decides how many time nodes are listed. Statuses -5, -4, -3 and 0 list
            // one node and hide both the pickup and unload layouts. Status 1 lists two and hides
            // only the unload layout. Statuses 2 and 12 list three, status 3 lists four, and any
            // other value lists five.
            switch (bean.getShippingStatus()) {
                case -5:
                case -4:
                case -3:
                case 0:
                    activity.timeNodes.add(new TimeNodeBean("派单时间", bean.getCreateTime()));
                    activity.mRlPickUpLayout.setVisibility(View.GONE);
                    activity.mRlUnloadLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    // Status 1 reads only the load total, so with 5 loaded and 4 unloaded the
                    // second table shows 5 and 0.
                    FinishLoadTotal = bean.getFinishLoadTotal();//已提
                    activity.timeNodes.add(new TimeNodeBean("派单时间", bean.getCreateTime()));
                    activity.timeNodes.add(new TimeNodeBean("提货时间", bean.getFinishLoadTime()));
                    activity.mRlUnloadLayout.setVisibility(View.GONE);
                    break;
                case 2:
                case 12:
                    FinishLoadTotal = bean.getFinishLoadTotal();//已提
                    FinishUnloadTotal = bean.getFinishUnloadTotal();// 已卸
                    activity.timeNodes.add(new TimeNodeBean("派单时间", bean.getCreateTime()));
                    activity.timeNodes.add(new TimeNodeBean("提货时间", bean.getFinishLoadTime()));
                    activity.timeNodes.add(new TimeNodeBean("卸货时间", bean.getFinishUnloadTime()));
                    break;
                case 3:
                    FinishLoadTotal = bean.getFinishLoadTotal();//已提
                    FinishUnloadTotal = bean.getFinishUnloadTotal();// 已卸
                    activity.timeNodes.add(new TimeNodeBean("派单时间", bean.getCreateTime()));
                    activity.timeNodes.add(new TimeNodeBean("提货时间", bean.getFinishLoadTime()));
                    activity.timeNodes.add(new TimeNodeBean("卸货时间", bean.getFinishUnloadTime()));
                    activity.timeNodes.add(new TimeNodeBean("签收时间", bean.getFinishSignTime()));
                    break;
                default:
                    FinishLoadTotal = bean.getFinishLoadTotal();//已提
                    FinishUnloadTotal = bean.getFinishUnloadTotal();// 已卸
                    activity.timeNodes.add(new TimeNodeBean("派单时间", bean.getCreateTime()));
                    activity.timeNodes.add(new TimeNodeBean("提货时间", bean.getFinishLoadTime()));
                    activity.timeNodes.add(new TimeNodeBean("卸货时间", bean.getFinishUnloadTime()));
                    activity.timeNodes.add(new TimeNodeBean("签收时间", bean.getFinishSignTime()));
                    activity.timeNodes.add(new TimeNodeBean("结算时间", bean.getUpdateTime()));// 结算时间
            }
            // One notification after the switch covers every node added in whichever branch ran.
            activity.adapter.notifyDataSetChanged();

            activity.goodsList2.add(new TableCell("提货量", true, false, "卸货量", true, false,
                    "实付运费", true, false, "异常扣款", true, false,
                    "预付金额", true, false));
            // The three fee values are read for every status, unlike the load and unload totals.
            shippingFinalAmt = bean.getShippingFinalAmt();// 实付运费
            shippingOtherDeduct = bean.getShippingOtherDeduct();// 异常扣款
            shippingAdvanceAmt = bean.getShippingAdvanceAmt();// 预付金额

            // The values follow the header's column order: load total, unload total, final amount,
            // other deduction and advance amount.
            activity.goodsList2.add(new TableCell(TextUtil.getDouble(FinishLoadTotal),
                    TextUtil.getDouble(FinishUnloadTotal),
                    TextUtil.getDouble(shippingFinalAmt),
                    TextUtil.getDouble(shippingOtherDeduct),
                    TextUtil.getDouble(shippingAdvanceAmt)));
            activity.mGoodsMsg2.setData(activity.goodsList2);// 货物重量及费用信息表格

            // The bill fields must be non-null comma-joined strings. Empty entries are skipped; for
            // example "a,b" gives two images and "" none.
            String[] loadBills = bean.getFinishLoadBill().split(",");
            // String.split drops trailing empty strings, so "a,b," also gives two images. The
            // empty middle entry of "a,,b" is removed by the check below.
            for (int i = 0; i < loadBills.length; i++) {
                if (!loadBills[i].isEmpty()) activity.imageUrls.add(loadBills[i]);
            }
            activity.imageAdapter.notifyDataSetChanged();

            // Unload bills follow the same rule but go to a separate list and adapter.
            String[] unloadBills = bean.getFinishUnloadBill().split(",");
            for (int i = 0; i < unloadBills.length; i++) {
                if (!unloadBills[i].isEmpty()) activity.imageUrls2.add(unloadBills[i]);
            }
            activity.imageAdapter2.notifyDataSetChanged();
        }
    }
}
