/*
 * Collects a partner application form and submits it. onCreate inflates the layout, binds the
 * widgets and injects mDataManager, then sets the titles and one shared click listener. onClick
 * keeps the five tenure checkboxes and the yes/no car pair each to a single choice, and it also
 * handles back, the intro page and submit. setApplyPartner checks the fields in a fixed order and
 * stops at the first failure with a toast. Only when every check passes does it send the collected
 * map through mDataManager on an IO thread. A status of 0 opens VerifyDruingActivity and closes
 * this screen.
 */
package com.velvotix.app.customer.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.find.VerifyDruingActivity;
import com.velvotix.app.customer.user.FindWebViewActivity;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyPartnerActivity extends BaseMainActivity implements View.OnClickListener {

	private static final String TAG = ApplyPartnerActivity.class.getSimpleName();
	@Bind(R.id.back_img)
	ImageView mBackImg;
	@Bind(R.id.text_content)
	TextView mTextContent;
	@Bind(R.id.text_back)
	LinearLayout mTextBack;
	@Bind(R.id.text_title)
	TextView mTextTitle;
	@Bind(R.id.save_content)
	TextView mSaveContent;
	@Bind(R.id.save_message)
	ImageView mSaveMessage;
	@Bind(R.id.save_fish)
	LinearLayout mSaveFish;
	@Bind(R.id.name)
	TextView mName;
	@Bind(R.id.apply_name)
	EditText mApplyName;
	@Bind(R.id.phone)
	TextView mPhone;
	@Bind(R.id.apply_phone)
	EditText mApplyPhone;
	@Bind(R.id.age)
	TextView mAge;
	@Bind(R.id.apply_age)
	EditText mApplyAge;
	@Bind(R.id.one_year)
	CheckBox mOneYear;
	@Bind(R.id.one_three_year)
	CheckBox mOneThreeYear;
	@Bind(R.id.three_five_year)
	CheckBox mThreeFiveYear;
	@Bind(R.id.five_ten_year)
	CheckBox mFiveTenYear;
	@Bind(R.id.ten_year)
	CheckBox mTenYear;
	@Bind(R.id.car)
	TextView mCar;
	@Bind(R.id.yes)
	CheckBox mYes;
	@Bind(R.id.no)
	CheckBox mNo;
	@Bind(R.id.address)
	TextView mAddress;
	@Bind(R.id.apply_address)
	EditText mApplyAddress;
	@Bind(R.id.fishSite)
	TextView mFishSite;
	@Bind(R.id.apply_fishSite)
	EditText mApplyFishSite;
	@Bind(R.id.apply)
	TextView mApply;
	/**
	 * Assigned by ComponentHolder's component in onCreate. It must be set before submit is
	 * clicked, or setApplyPartner fails on null.
	 */
	@Inject
	DataManager mDataManager;

	/**
	 * Refreshed from CacheManger on each submit. When that returns null, the request is sent
	 * without an "id" entry.
	 */
	private Login mLogin;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: ButterKnife.bind needs the inflated layout, and initData and setListener
		// touch the fields that bind fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyfor_partner);
		ButterKnife.bind(this);
		ComponentHolder.getAppComponent().inject(this);

		initData();
		setListener();
	}

	/**
	 * Every listener is this activity. onClick tells the sources apart by view id, so any view
	 * that is registered here also needs a case there.
	 */
	private void setListener() {
		mTextBack.setOnClickListener(this);
		mSaveFish.setOnClickListener(this);
		mApply.setOnClickListener(this);
		mOneYear.setOnClickListener(this);
		mOneThreeYear.setOnClickListener(this);
		mThreeFiveYear.setOnClickListener(this);
		mFiveTenYear.setOnClickListener(this);
		mTenYear.setOnClickListener(this);
		mNo.setOnClickListener(this);
		mYes.setOnClickListener(this);
	}

	private void initData() {
		mTextTitle.setText("城市合伙人");
		mSaveContent.setText(" 介绍");
	}

	/**
	 * A CheckBox has already toggled itself by the time this runs. Setting the clicked box to true
	 * therefore keeps it checked even when the click would have cleared it, and the other boxes in
	 * its group are cleared, so a group never ends up empty after a click.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.one_year:
				mOneYear.setChecked(true);
				mOneThreeYear.setChecked(false);
				mThreeFiveYear.setChecked(false);
				mFiveTenYear.setChecked(false);
				mTenYear.setChecked(false);
				break;
			case R.id.one_three_year:
				mOneYear.setChecked(false);
				mOneThreeYear.setChecked(true);
				mThreeFiveYear.setChecked(false);
				mFiveTenYear.setChecked(false);
				mTenYear.setChecked(false);
				break;
			case R.id.three_five_year:
				mOneYear.setChecked(false);
				mOneThreeYear.setChecked(false);
				mThreeFiveYear.setChecked(true);
				mFiveTenYear.setChecked(false);
				mTenYear.setChecked(false);
				break;
			case R.id.five_ten_year:
				mOneYear.setChecked(false);
				mOneThreeYear.setChecked(false);
				mThreeFiveYear.setChecked(false);
				mFiveTenYear.setChecked(true);
				mTenYear.setChecked(false);
				break;
			case R.id.ten_year:
				mOneYear.setChecked(false);
				mOneThreeYear.setChecked(false);
				mThreeFiveYear.setChecked(false);
				mFiveTenYear.setChecked(false);
				mTenYear.setChecked(true);
				break;
			// The car pair works the same way: clicking either box selects it and clears the
			// other.
			case R.id.yes:
				mNo.setChecked(false);
				mYes.setChecked(true);
				break;
			case R.id.no:
				mNo.setChecked(true);
				mYes.setChecked(false);
				break;
			case R.id.apply:
				setApplyPartner();
				break;
			case R.id.text_back:
				finish();
				break;
			// Opens the intro page in FindWebViewActivity, passing the screen title and a fixed
			// page address as extras.
			case R.id.save_fish:
				Intent intent = new Intent(ApplyPartnerActivity.this, FindWebViewActivity.class);
				intent.putExtra("title", "城市合伙人");
				intent.putExtra("url", "http://mp.weixin.qq.com/s?__biz=MzAwMDk4MzY2OA==&mid=100000053&idx=1&sn=b21627fb1c9b7783b20aeab98a3273b2&scene=18#wechat_redirect");
				startActivity(intent);
				break;
			default:
				break;

		}
	}

	/**
	 * The checks run in form order and stop at the first problem: name, phone present, phone
	 * format, age present, age numeric and non-negative, tenure chosen, car chosen, address. The
	 * map is local, so an aborted attempt leaves nothing behind for the next click.
	 */
	private void setApplyPartner() {

		Map<String, String> params = new HashMap<>();
		mLogin = CacheManger.getInstance().getLoginInfo(ApplyPartnerActivity.this);
		if (mLogin != null) {
			params.put("id", String.valueOf(mLogin.getId()));

		}
		String realname = mApplyName.getText().toString();
		if (StringUtil.isNull(realname)) {
			TastyToast.makeText(ApplyPartnerActivity.this, "请输入名字", 0, 3);
		} else {
			params.put("realname", realname);
			String phone = mApplyPhone.getText().toString();
			if (StringUtil.isNull(phone)) {
				TastyToast.makeText(ApplyPartnerActivity.this, "请输入手机号码", 0, 3);
			} else {
				if (!ValidateUtil.phone(phone)) {
					TastyToast.makeText(ApplyPartnerActivity.this, "请输入正确的手机号码", 0, 3);
				} else {
					params.put("phone", phone);
					if (StringUtil.isNull(mApplyAge.getText().toString())) {
						TastyToast.makeText(ApplyPartnerActivity.this, "请输入年龄", 0, 3);
					} else {
						int age;
						try {
							// For example, "25" yields 25, while "abc" or "-3" both end at -1 and
							// are rejected.
							age = Integer.valueOf(mApplyAge.getText().toString());
						} catch (NumberFormatException e) {
							age = -1;
						}
						// Zero is accepted; negative or unparsable ages are rejected.
						if (age < 0) {
							TastyToast.makeText(ApplyPartnerActivity.this, "请输入正确的年龄", 0, 3);
						} else {
							params.put("age", String.valueOf(age));
							// getFishAge returns 0 only when no tenure box is checked.
							if (getFishAge() == 0) {
								TastyToast.makeText(ApplyPartnerActivity.this, "请选择钓鱼年龄", 0, 3);
							} else {
								params.put("fishAge", "" + getFishAge());
								// getcarFlag returns -1 only when neither yes nor no is checked.
								if (getcarFlag() == -1) {
									TastyToast.makeText(ApplyPartnerActivity.this, "请选择是否有车", 0, 3);
								} else {
									params.put("carFlag", "" + getcarFlag());
									String addr = mApplyAddress.getText().toString();
									if (StringUtil.isNull(addr)) {
										TastyToast.makeText(ApplyPartnerActivity.this, "请输入现在居住地址", 0, 3);
									} else {
										params.put("addr", addr);
										// The site field is not checked, so an empty string is
										// sent as it is.
										String site = mApplyFishSite.getText().toString();
										params.put("site", site);
										// The network call runs on an IO thread and its results
										// come back on the main thread, because onNext touches the
										// UI.
										mDataManager.setApplyPartner(params).subscribeOn(Schedulers.io())
												.unsubscribeOn(Schedulers.io())
												.observeOn(AndroidSchedulers.mainThread())
												.subscribe(new Subscriber<HttpResult<String>>() {
													@Override
													public void onCompleted() {
														LogUtil.e(TAG, "申请合伙人-----》");

													}

													@Override
													public void onError(Throwable e) {
														LogUtil.e(TAG, "申请合伙人错误-----》" + e);

													}

													@Override
													public void onNext(HttpResult<String> stringHttpResult) {
														LogUtil.e(TAG, "申请合伙人状态码-----》" + stringHttpResult.getStatus());
														// Status 0 moves on to VerifyDruingActivity and
														// finishes this screen. Any other status shows the
														// server's errMsg and leaves the form as it is.
														if (stringHttpResult.getStatus() == 0) {
															UIHelper.startActivity(ApplyPartnerActivity.this, VerifyDruingActivity.class);
															ApplyPartnerActivity.this.finish();
														} else {
															TastyToast.makeText(ApplyPartnerActivity.this, stringHttpResult.getErrMsg(), 0, 3);

														}
													}

												});

									}
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * The first checked box wins, in the order below. one_year gives 1, one_three_year 2,
	 * three_five_year 4, five_ten_year 8 and ten_year 16. No checked box gives 0, which
	 * setApplyPartner treats as no selection.
	 */
	private int getFishAge() {
		int age;
		if (mOneYear.isChecked()) {
			age = 1;
		} else if (mOneThreeYear.isChecked()) {
			age = 2;
		} else if (mThreeFiveYear.isChecked()) {
			age = 4;
		} else if (mFiveTenYear.isChecked()) {
			age = 8;
		} else if (mTenYear.isChecked()) {
			age = 16;
		} else {
			age = 0;
		}

		return age;

	}

	/**
	 * No is checked first, so "no" gives 0 and "yes" gives 1. Neither gives -1, which
	 * setApplyPartner rejects.
	 */
	private int getcarFlag() {
		int carFlag;
		if (mNo.isChecked()) {
			carFlag = 0;
		} else if (mYes.isChecked()) {
			carFlag = 1;
		} else {
			carFlag = -1;
		}
		return carFlag;

	}
}
