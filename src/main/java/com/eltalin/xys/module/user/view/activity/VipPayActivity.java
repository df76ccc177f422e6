/*
 * Sells VIP packages. A product list is requested and shown through VipProductAdapter, and the
 * adapter's item callback records the chosen package id and total. The three payment rows set a
 * single payment code. Submit checks both choices and posts an order, and the reply's payId
 * selects Alipay, WeChat or UnionPay. Alipay results are read on a worker thread and UnionPay
 * results arrive in onActivityResult; both show a toast and close the screen on success. The
 * WeChat request is sent after the shared BasePayManage pay type is set.
 */
package com.eltalin.xys.module.user.view.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.eltalin.xys.R;
import com.eltalin.xys.base.XYSBaseActivity;
import com.eltalin.xys.base.widget.ScrollViewWithListView;
import com.eltalin.xys.entry.WeixinPrePay;
import com.eltalin.xys.manage.BasePayManage;
import com.eltalin.xys.manage.HttpManage;
import com.eltalin.xys.module.global.bean.Keys;
import com.eltalin.xys.module.global.view.activity.BaseWebActivity;
import com.eltalin.xys.module.user.bean.VipProductBean;
import com.eltalin.xys.module.user.view.adapter.VipProductAdapter;
import com.eltalin.xys.net.UserModel;
import com.eltalin.xys.net.entry.NewOrderPayResult;
import com.eltalin.xys.util.AppUtil;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.util.pay.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;
import com.unionpay.UPPayAssistEx;

import java.util.List;

/**
 * vip支付界面
 */

public class VipPayActivity extends XYSBaseActivity
        implements VipProductAdapter.OnItemClickCallback {

    @BindView(R.id.actionbar_common_name)
    TextView tvTitle;
    @BindView(R.id.actionbar_common_back)
    ImageView imgBack;

    @BindView(R.id.user_vip_pay_activity_lv_product)
    ScrollViewWithListView lvVipProduct;
    @BindView(R.id.user_vip_pay_activity_llyt_alipay)
    LinearLayout llytAlipay;
    @BindView(R.id.user_vip_pay_activity_llyt_wechat)
    LinearLayout llytWechat;
    @BindView(R.id.user_vip_pay_activity_llyt_bankcard)
    LinearLayout llytBankcard;
    @BindView(R.id.user_vip_pay_activity_tv_agreement_warning)
    TextView tvAgreement;
    @BindView(R.id.user_vip_pay_activity_tv_submit)
    TextView tvSubmit;
    @BindView(R.id.user_vip_pay_activity_chk_alipay)
    CheckBox chkAlipay;
    @BindView(R.id.user_vip_pay_activity_chk_wechat)
    CheckBox chkWechat;
    @BindView(R.id.user_vip_pay_activity_chk_bankcard)
    CheckBox chkBankcard;
    @BindView(R.id.user_vip_pay_activity_tv_total)
    TextView tvTotal;


    /**
     * Each product response replaces this list.
     */
    private List<VipProductBean.Data> datas;
    private VipProductAdapter adapter;
    private String title = "成为VIP";
    /**
     * A value of -1 means nothing has been picked yet, and onSubmit refuses to submit while either
     * value is -1.
     */
    private int moneyId = -1;
    /**
     * Holds the code sent to the server: 1 for Alipay, 2 for WeChat and 5 for bank card.
     */
    private int payMethod = -1;
    //支付
    private IWXAPI payApi;
    /**
     * Both the request and the API object are created anew on every WXPay call.
     */
    private PayReq req;
    private WeixinPrePay mWeixinPrePay;

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText(title);
        // Html.fromHtml colours the clause name, and the whole TextView opens the clause page when
        // tapped.
        tvAgreement.setText(Html.fromHtml(
                "成为会员即表示同意" + "<font color=#ff2874>性用社会员协议</font> "));
    }

    @Override
    public void initData() {
        // The response arrives later in vipProductCallback, which fills the list.
        new UserModel().requestVipProduct(vipProductCallback);
    }

    @Override
    public void initClick() {
        // The rows pass 1, 2 and 3, and onPayMethodSelect turns 3 into payment code 5.
        llytAlipay.setOnClickListener(v -> {
            onPayMethodSelect(1);
        });
        llytWechat.setOnClickListener(v -> {
            onPayMethodSelect(2);
        });
        llytBankcard.setOnClickListener(v -> {
            onPayMethodSelect(3);
        });
        imgBack.setOnClickListener(v -> {
            finish();
        });
        tvAgreement.setOnClickListener(v -> {
            onAgreement();
        });
        tvSubmit.setOnClickListener(v -> {
            onSubmit();
        });
    }

    private void onAgreement() {
        BaseWebActivity.startActivity(this,  "http://api.shop.example/html/member/memberclause/");
    }


    private void onSubmit() {
        // The package is checked first: with neither chosen, only the package prompt is shown.
        if (moneyId == -1) {
            ToastUtil.showToast("请勾选所要购买的套餐");
        } else if (payMethod == -1) {
            ToastUtil.showToast("请选择支付方式");
        } else {
            // The reply goes to sendVipSubmitCallback, which starts the matching payment flow.
            new UserModel().SubmitVipPay(moneyId, payMethod, sendVipSubmitCallback);
        }
    }


    private void aliPay(String alipayList) {
        // PayTask.pay blocks until the payment ends, so it runs on a new thread. Its raw result
        // string is parsed by PayResult.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(VipPayActivity.this);
            String result = alipay.pay(alipayList);
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                finish();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtil.showToast(getResources().getString(
                        R.string.event_pay_confirm));
            } else {
                ToastUtil.showToast(getResources().getString(
                        R.string.event_pay_fail));
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void WXPay(WeixinPrePay weinxinPrePay) {
        req = new PayReq();
        payApi = WXAPIFactory.createWXAPI(VipPayActivity.this, null);
        payApi.registerApp(Keys
                .getValueByKeys(Keys.KeysEnum.wx_app_id));
        // Two checks run in order: first the WeChat client must be installed, then the prepay info
        // must be present. If either fails, nothing is sent.
        if (!AppUtil.isWeixinAvilible(VipPayActivity.this)) {
            ToastUtil.showToast("请先安装微信客户端");
        } else if (weinxinPrePay == null) {
            ToastUtil.showToast("获取预支付信息失败");
        } else {
            mWeixinPrePay = weinxinPrePay;
            // 将该app注册到微信
            payApi.registerApp(Keys
                    .getValueByKeys(Keys.KeysEnum.wx_app_id));
            // The prepay fields are copied into PayReq one by one, and the server's expand value
            // becomes packageValue.
            req.appId = mWeixinPrePay.getAppid();
            req.partnerId = mWeixinPrePay.getPartnerid();
            req.prepayId = mWeixinPrePay.getPrepayid();
            Log.e("AGENG", "mWeixinPrePay.getExpand()======="
                    + mWeixinPrePay.getExpand());
            req.packageValue = mWeixinPrePay.getExpand();
            req.nonceStr = mWeixinPrePay.getNoncestr();
            req.sign = mWeixinPrePay.getSign();
            req.timeStamp = mWeixinPrePay.getTimestamp();
            // The pay type is set on the shared manager before the request is sent.
            BasePayManage.getInstance().setPayType(BasePayManage.PayType.umoneypay);
            payApi.sendReq(req);
        }
    }


    HttpManage.RequestResultListener vipProductCallback = new HttpManage.RequestResultListener<VipProductBean>() {
        @Override
        public void result(VipProductBean bean) {
            datas = bean.getData();
            // The adapter is created only for the first non-null list. A later response replaces
            // datas but neither creates nor resets the adapter.
            if (adapter == null && datas != null) {
                adapter = new VipProductAdapter(VipPayActivity.this, datas, VipPayActivity.this);
                lvVipProduct.setAdapter(adapter);
            }
        }
    };


    HttpManage.RequestResultListener sendVipSubmitCallback = new HttpManage.RequestResultListener<NewOrderPayResult>() {
        @Override
        public void result(NewOrderPayResult result) {
            // A null reply or any status other than 1 is ignored without a message. payId 1
            // carries an Alipay order string, 2 a WeChat prepay object and 5 a UnionPay tn. Any
            // other id does nothing.
            if (result != null && result.getStatus() == 1) {
                if (result.getPayId() == 1) {
                    aliPay(result.getAlipaylist());
                } else if (result.getPayId() == 2) {
                    WXPay(result.getWxpaylist());
                } else if(result.getPayId()==5){
                    requestPay(result.getTn());
                }
            }
        }
    };

    private void onPayMethodSelect(int type) {
        // All boxes are cleared first so that only one stays checked. A type outside 1 to 3 leaves
        // all unchecked and payMethod unchanged.
        chkAlipay.setChecked(false);
        chkBankcard.setChecked(false);
        chkWechat.setChecked(false);
        switch (type) {
            case 1:
                chkAlipay.setChecked(true);
                payMethod = 1;
                break;
            case 2:
                chkWechat.setChecked(true);
                payMethod = 2;
                break;
            case 3:
                chkBankcard.setChecked(true);
                // The bank card maps to 5, matching the payId 5 branch in sendVipSubmitCallback.
                payMethod = 5;
                break;
        }
    }


    private void requestPay(String mOrderNum) {
        // Starts the UnionPay control with the server's tn. Its outcome comes back through
        // onActivityResult.
        UPPayAssistEx.startPay(this, null, null, mOrderNum, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data is read for pay_result. "success" closes the screen, "fail" and
        // "cancel" only show a toast, and other values do nothing.
        if (data != null) {
            // 处理银联手机支付控件返回的支付结果
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                ToastUtil.showToast("支付成功");
                finish();
            } else if (str.equalsIgnoreCase("fail")) {
                ToastUtil.showToast("支付失败");
            } else if (str.equalsIgnoreCase("cancel")) {
                ToastUtil.showToast("支付取消");
            }
        }
    }

    @Override
    public void vipItemSelectCallback(VipProductBean.Data bean) {
        // The package id is parsed from a string, so a non-numeric id throws
        // NumberFormatException. The total is shown exactly as the server sent it.
        moneyId = Integer.parseInt(bean.getMoneyid());
        tvTotal.setText(bean.getMoney());
    }
}
