/*
 * Payment confirmation dialog that lists the pay, driver and retained amounts and the payee, and
 * collects a password from its input field. Callers fill the public amount, name and type fields
 * before the first show, because onCreate reads them once. Every button click ends in dismiss.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.ViewUtil;

public class PaymentDialog extends Dialog implements View.OnClickListener {

    public TextView messageView;
    public TextView payAmountView;
    public TextView driverAmountView;
    public TextView keepAmountView;
    public TextView acceptNameView;
    public TextView carNumView;

    public EditText inputEdit;

    public TextView confirmButton;
    public TextView cancelButton;

    public String acceptName;
    public String carNum;

    /**
     * -1 means not set: onCreate shows an error label for any amount still equal to it, so
     * payAmount left at -1 gives "付款金额：错误".
     */
    public double payAmount = -1;
    public double driverAmount = -1;
    public double keepAmount = -1;
    /**
     * 1 selects the driver payee layout with the card number; any other value shows the second
     * payee label and hides the card-number row.
     */
    public int payType = 1;

    public OnPaymentListener listener;

    public PaymentDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * onConfirm receives the typed comment (the pay password) when the payment is confirmed.
     */
    public interface OnPaymentListener {
        void onConfirm(String payPwd);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel sends nothing; only confirm submits the payment with the typed comment.
        if (viewId == R.id.but_sure_dialog_comment) {
            if (listener != null) {
                listener.onConfirm(ViewUtil.getViewString(inputEdit));
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        // Outside touches are ignored so the amounts stay visible until a button is pressed; the
        // back key is not blocked and closes the dialog without calling the listener.
        setCanceledOnTouchOutside(false);

        messageView = findViewById(R.id.tv_message_dialog_comment);

        payAmountView = findViewById(R.id.tv_pay_amount);
        driverAmountView = findViewById(R.id.tv_driver_amount);
        keepAmountView = findViewById(R.id.tv_keep_amount);
        acceptNameView = findViewById(R.id.tv_accept_name);
        carNumView = findViewById(R.id.tv_carnum);

        inputEdit = findViewById(R.id.et_limit);
        confirmButton = findViewById(R.id.but_sure_dialog_comment);
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.but_quxiao_dialog_comment);
        cancelButton.setOnClickListener(this);
        if (payAmount != -1) {
            // Each amount is checked on its own, so one unset value marks only its own row as an
            // error.
            payAmountView.setText("付款金额：" + TextUtil.getDouble(payAmount) + "元");
        } else {
            payAmountView.setText("付款金额：错误");
        }
        if (driverAmount != -1) {
            driverAmountView.setText("司机运费：" + TextUtil.getDouble(driverAmount) + "元");
        } else {
            driverAmountView.setText("司机运费：错误");
        }
        if (keepAmount != -1) {
            keepAmountView.setText("平台留存运费：" + TextUtil.getDouble(keepAmount) + "元");
        } else {
            keepAmountView.setText("平台留存运费：错误");
        }
        if (payType == 1) {
            // A null acceptName or carNum goes into the label as "null".
            acceptNameView.setText("驾驶员收款：" + acceptName);
            carNumView.setText("收款卡号：" + carNum);
        } else {
            acceptNameView.setText("车队长收款:" + acceptName);
            // GONE removes the row from layout, so the missing card-number line leaves no gap.
            carNumView.setVisibility(View.GONE);
        }
    }

}
