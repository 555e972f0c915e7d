/*
 * Shows a grid of top-up amounts and two payment rows, then runs a two-step server exchange and
 * hands the result to a payment wrapper. onCreate binds views, injects dataManager, fills the grid
 * and asks PayPresenter for the user's coin balance, which arrives through setGoldCoin. A grid tap
 * stores its index in currClickPos, which both recharge and the adapter read. recharge validates
 * the amount, requests an order, feeds the returned body as order id into a pay-parameter request,
 * and passes those parameters to alipay or wxPay. Their success callbacks open MyCountActivity
 * with a projected balance.
 */
package com.velvotix.app.customer.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.pay.Alipay;
import com.velvotix.app.customer.main.pay.IPayView;
import com.velvotix.app.customer.main.pay.PayPresenter;
import com.velvotix.app.customer.main.pay.WXPay;
import com.velvotix.app.customer.user.view.MarqueeTextView;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.NetworkUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RechargeActivity extends BaseMainActivity implements View.OnClickListener,
		IPayView {

	private static final String TAG = "RechargeActivity";

	/**
	 * Filled during the inject call in onCreate and null before it.
	 */
	@Inject DataManager dataManager;

	@Bind(R.id.text_content)
	TextView mTextContent;
	@Bind(R.id.line)
	LinearLayout mLine;
	@Bind(R.id.text_back)
	LinearLayout mTextBack;
	@Bind(R.id.text_title)
	TextView mTextTitle;
	@Bind(R.id.save_content)
	TextView mSaveContent;
	@Bind(R.id.save_fish)
	LinearLayout mSaveFish;
	@Bind(R.id.text)
	TextView mText;
	@Bind(R.id.linearLayout1)
    LinearLayout mLinearLayout1;
	@Bind(R.id.re1)
	RelativeLayout mRe1;
	@Bind(R.id.img)
	ImageView mImg;
	@Bind(R.id.img1)
	ImageView mImg1;
	@Bind(R.id.line2)
	LinearLayout mLine2;
	@Bind(R.id.gridview)
	GridView gridView;
	@Bind(R.id.rl_alipay)
	RelativeLayout rlAlipay;
	@Bind(R.id.rl_wxpay)
	RelativeLayout rlWxpay;
	@Bind(R.id.cb_alipay)
	CheckBox cbAlipay;
	@Bind(R.id.cb_wxpay)
	CheckBox cbWxpay;
	@Bind(R.id.tv_recharge)
	TextView tvRecharge;
	@Bind(R.id.back_img)
	ImageView mBackImg;
	@Bind(R.id.save_message)
	ImageView mSaveMessage;
	@Bind(R.id.notice)
	MarqueeTextView mNotice;
	@Bind(R.id.tv_money)
	EditText mTvMoney;
	@Bind(R.id.recharge_money)
	TextView mRechargeMoney;
	
	/**
	 * Six labels: indices 0 to 4 are numeric amounts parsed by recharge, and index 5 is the custom
	 * entry, which is never parsed.
	 */
	private List<String> datas;
	GridAdapter adapter;
	/**
	 * -1 means no cell is chosen, and recharge stops with a toast while it stays -1; the adapter
	 * highlights the cell whose index equals it.
	 */
	private int currClickPos = -1;

	/**
	 * Stays 0 until setGoldCoin receives a non-null value.
	 */
	private int goldCoin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// setContentView must come first so the views exist for binding. Injection must precede
		// initData, which passes dataManager to PayPresenter.
		ButterKnife.bind(this);
		ComponentHolder.getAppComponent().inject(this);
		
		initData();
		setListener();
	}

	private void initData() {
		mTextTitle.setText("充值");
		mSaveContent.setVisibility(View.GONE);
		
		initGridData();
		
		adapter = new GridAdapter(datas, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Redrawing every cell clears the old highlight and re-evaluates the custom-input
				// visibility in getView.
				currClickPos = position;
				adapter.notifyDataSetChanged();
			}
		});
		
		mPayPresenter = new PayPresenter(this, this, dataManager);
		// The balance comes back later through setGoldCoin; if a payment succeeds before then,
		// jump2MyMoney adds to 0.
		mPayPresenter.getGoldCoin();//获取用户金币
	}
	
	private void initGridData() {
		datas = new ArrayList<String>();
		datas.add("50");
		datas.add("100");
		datas.add("200");
		datas.add("500");
		datas.add("1000");
		// The hard-coded 5 in recharge and getView points at this entry, so reordering or adding
		// labels requires changing those checks.
		datas.add("自定义");
	}
	
	private void setListener() {
		mTextBack.setOnClickListener(this);
		rlAlipay.setOnClickListener(this);
		rlWxpay.setOnClickListener(this);
		tvRecharge.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each payment row checks its own box and unchecks the other, so getPayType normally sees
		// only one.
		switch (v.getId()) {
			case R.id.rl_alipay:
				cbAlipay.setChecked(true);
				cbWxpay.setChecked(false);
				break;
			case R.id.rl_wxpay:
				cbAlipay.setChecked(false);
				cbWxpay.setChecked(true);
				break;
			case R.id.tv_recharge:
				recharge();
				break;
			case R.id.text_back:
				finish();
				break;
		}
	}

	/**
	 * 充值
	 */
	private void recharge() {
		// Checks run in order: amount chosen, then pay type chosen, then amount parsed.
		if (currClickPos == -1) {
			UIHelper.ToastMessage(this, "请选择充值数额");
		} else if (getPayType() == 0) {
			UIHelper.ToastMessage(this, "请选择支付方式");
		} else {
			try {
                // Custom path: empty text and a value of 0 are rejected. Non-digit text or text
                // outside int range makes Integer.valueOf throw, which the catch below turns into
                // a toast.
                if (currClickPos == 5) {//自定义
                    if (StringUtil.isNull(mTvMoney.getText().toString())) {
                        TastyToast.makeText(this, "请输入充值金额", 0, 3);
                        return;
                    }
                    if (Integer.valueOf(mTvMoney.getText().toString()) == 0) {
                        TastyToast.makeText(this, "请输入充值金额", 0, 3);
                        return;
                    }
                    orderMoney = Integer.valueOf(mTvMoney.getText().toString());
                } else {
                    // Preset path: index 2, for example, parses "200" into 200.
                    orderMoney = Integer.valueOf(datas.get(currClickPos));
                }
			} catch (Exception e) {
				// Reset so that a failed parse leaves no earlier amount behind for jump2MyMoney.
				orderMoney = 0;
				TastyToast.makeText(this, "请输入正确的充值金额", 0, 3);
				return;
			}
			
			// With no cached login, the method ends with no message and no request.
			final Login login = CacheManger.getInstance().getLoginInfo(this);
			if (login != null) {
				Map<String, String> params = new HashMap<>();
				params.put(ReqParamsCons.U_ID, login.getId()+"");
				params.put(ReqParamsCons.ORDERS_MONEY, orderMoney+"");
				// Here getPayType is 1 or 2, since 0 was rejected above.
				params.put(ReqParamsCons.TRADE_PLATFORM, getPayType()+"");
				
				// The first response's body becomes ORDER_ID in the second request; only the
				// pay-parameter response reaches the observer.
				dataManager.recharge(params).flatMap(new Func1<HttpResult<String>, Observable<HttpResult<String>>>() {

					@Override
					public Observable<HttpResult<String>> call(
							HttpResult<String> result) {

						Map<String, String> p = new HashMap<>();
						p.put(ReqParamsCons.U_ID, login.getId()+"");
						p.put(ReqParamsCons.PLATFORM, ""+getPayType());
						p.put(ReqParamsCons.ORDER_ID, result.getBody());
						p.put(ReqParamsCons.APP_IP, NetworkUtil.getLocalIpAddress(RechargeActivity.this));
						p.put(ReqParamsCons.BODY, "充值");
						p.put(ReqParamsCons.HP_SERVICE, "2");//充值
						return dataManager.getPayParams(p);
					}
				}).unsubscribeOn(Schedulers.io())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<HttpResult<String>>() {

					// observeOn moves these callbacks to the main thread so they can touch UI.
					// hiddenLoading runs on either terminal event.
					@Override
					public void onCompleted() {
						hiddenLoading();
					}

					@Override
					public void onError(Throwable e) {
						hiddenLoading();
						LogUtil.e(TAG, "------> alipay error = "+e);
					}

					@Override
					public void onNext(HttpResult<String> result) {
						LogUtil.e(TAG, "------> 获取支付参数状态 status = "+result.getStatus());
						// Only status 0 proceeds, and other statuses are only logged. The wrapper
						// is chosen from the checkboxes as they are when the response arrives: 2
						// goes to alipay and 1 to wxPay.
						if (result.getStatus() == 0) {
							LogUtil.e(TAG, "-----> 支付参数  body = "+result.getBody());
							//调用 支付宝或者微信支付
							if (getPayType() == 2) {//支付宝
								alipay(result.getBody());
							} else if (getPayType() == 1) {//微信
								wxPay(result.getBody());
							}
						} else {
							LogUtil.e(TAG, "-----> 错误信息 error = "+result.getErrMsg());
						}
					}
				});
			}
		}
	}
	
	/**
	 * 支付宝支付
	 */
	private void alipay(String payInfo) {
		// On success the account screen is opened and this activity finishes. Dealing only logs,
		// while error and cancel show a toast and keep the screen open.
		Alipay alipay = new Alipay(this, payInfo, new Alipay.AlipayResultCallBack() {
			
			@Override
			public void onSuccess() {
				jump2MyMoney();
				finish();
				LogUtil.e(TAG, "------>支付成功");
			}
			
			@Override
			public void onDealing() {
				LogUtil.e(TAG, "------>支付中");
			}
			
			@Override
			public void onError(int error_code) {
				UIHelper.ToastMessage(RechargeActivity.this, "支付失败");
				LogUtil.e(TAG, "----->支付错误"+error_code);
			}
			
			@Override
			public void onCancel() {
				UIHelper.ToastMessage(RechargeActivity.this, "支付取消");
				LogUtil.e(TAG, "---->支付取消");
			}
		});
		alipay.doPay();
	}

	/**
	 * 微信支付
	 */
	private void wxPay(String payInfo) {
		// init is called before getInstance on every payment, so the instance is set up before
		// doPay.
		WXPay.init(this, "YOUR_WX_APP_ID");
		WXPay wxpay = WXPay.getInstance();
		wxpay.doPay(payInfo, new WXPay.WXPayResultCallBack() {

			@Override
			public void onSuccess() {
				jump2MyMoney();
				finish();
				LogUtil.e(TAG, "realWxPay支付成功");
			}

			@Override
			public void onError(int error_code) {
				UIHelper.ToastMessage(RechargeActivity.this, "支付失败");
				LogUtil.e(TAG, "realWxPay支付失败" + error_code);
			}

			@Override
			public void onCancel() {
				UIHelper.ToastMessage(RechargeActivity.this, "支付取消");
				LogUtil.e(TAG, "realWxPay支付取消");
			}
		});
	}

	/**
	 * 充值成功后跳转到我的账户
	 */
	private void jump2MyMoney() {
		Intent intent = new Intent(this, MyCountActivity.class);
		Bundle bundle = new Bundle();
		// Example: goldCoin 300 and orderMoney 50 give 300 + 5000 = 5300 under "coin". In int
		// arithmetic the product wraps once orderMoney exceeds 21474836.
		int gold = goldCoin + orderMoney * 100;
		bundle.putInt("coin", gold);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 获取支付方式 先判断微信，再判断支付宝
	 * @return 默认 0 微信 1 支付宝 2
	 */
	private int getPayType() {
		// The WXPay box is tested first, so if both were checked the result would be 1.
		if (cbWxpay.isChecked()) {
			return 1;
		} else if (cbAlipay.isChecked()) {
			return 2;
		}
		return 0;
	}

	/**
	 * orderMoney is set by recharge and read by jump2MyMoney after the payment callback.
	 */
	private PayPresenter mPayPresenter;
	private EditText money;
	private int orderMoney = 0;
	/**
	 * Of these IPayView methods, only setGoldCoin and getGoldCoin read or change this activity's
	 * state; the rest return 0 or null or do nothing.
	 */
	@Override
	public void showPaySuccess() {

	}

	@Override
	public void showPayError(String error) {

	}

	@Override
	public int payType() {
		return 0;
	}

	@Override
	public String getTotalMoney() {
		return null;
	}

	@Override
	public String getPayMoney() {
		return null;
	}

	@Override
	public double getDepositMoney() {
		return 0;
	}

	@Override
	public int getCouponId() {
		return 0;
	}

	@Override
	public long getUserCouponId() {
		return 0;
	}

	@Override
	public double getCouponsMoney() {
		return 0;
	}

	@Override
	public int getSiteId() {
		return 0;
	}

	@Override
	public List<Map<String, String>> getOrderDetails() {
		return null;
	}

	@Override
	public void setDeposits(double deposits) {

	}

	@Override
	public void setGoldCoin(Integer coin) {
		// A null coin is ignored, keeping the previous balance.
		if (coin != null) {
			goldCoin = coin;
			LogUtil.e(TAG, "漂币金额------->" + goldCoin);
		}
	}

	@Override
	public double getGoldCoin() {
		return goldCoin;
	}

	@Override
	public void setCouponMoney(double moeny) {

	}
	
	/**
	 * Inner class, so getView reads currClickPos and toggles the activity's custom-input views
	 * directly.
	 */
	private class GridAdapter extends BaseAdapter {

		private List<String> lists;
		private Context context;
		private LayoutInflater inflater;

		public GridAdapter(List<String> lists, Context context) {
			this.lists = lists;
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public Object getItem(int position) {
			return lists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell and inflates item_cz only when none is given.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_cz, parent, false);
			}
			TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
			// The custom entry shows its label without the currency prefix; index 0, for example,
			// shows "¥ 50".
			if (5 == position) {
                tvValue.setText(lists.get(position));
			} else {
                tvValue.setText("¥ " + lists.get(position));
			}
			if (currClickPos == position) {
				tvValue.setBackgroundResource(R.drawable.recharge_money_select);
				tvValue.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				tvValue.setBackgroundResource(R.drawable.recharge_money);
				tvValue.setTextColor(context.getResources().getColor(R.color.blue_60cad4));
			}

            // the custom amount input is shown only while the last item is selected
            if (5 == currClickPos) {
                mLinearLayout1.setVisibility(View.VISIBLE);
                mRechargeMoney.setVisibility(View.VISIBLE);
                mTvMoney.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout1.setVisibility(View.GONE);
                mRechargeMoney.setVisibility(View.GONE);
                mTvMoney.setVisibility(View.GONE);
                // Clearing the text means a custom amount typed earlier does not return when the
                // custom cell is chosen again.
                mTvMoney.setText("");
            }
			return convertView;
		}
	}
}
