/*
 * Shows the pay amount screen: a title bar, customer service and exchange rate hints read from
 * SelfSdkBaseSupport parameters, and a page with an amount spinner and a submit button. Submitting
 * copies the chosen amount into the PayData from the launching intent, dispatches What_PaySel_Done
 * through SelfSdkBaseSupport, then returns that PayData with RESULT_OK and closes. The back button
 * closes without setting a result, so a caller that used startActivityForResult gets
 * RESULT_CANCELED.
 */
package com.welvilio.hpgp.selfsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welvilio.hpgp.channel.R;
import com.welvilio.hpgp.sdkagent.PayData;
import com.welvilio.hpgp.selfsdk.ISelfSdkConst;
import com.welvilio.hpgp.selfsdk.SelfSdkBaseSupport;

public class PayValueSelActivity extends Activity {
	private Button payBtn;
	/**
	 * Default request code used by openPayValueSelectActivity4Result.
	 */
	public static int REQUEST_CODE = 999;
	public PayStatusListener mPayStatusListener;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hpgp_selfsdk_pay_main);
		
		initCommon();
		initPayView();
	}
	
	private void initCommon() {
		getIntent().getExtras();

		// 客户服务
		String qq = SelfSdkBaseSupport.inst().getParams().getString(ISelfSdkConst.PARAM_service_qq);
		String tel = SelfSdkBaseSupport.inst().getParams().getString(ISelfSdkConst.PARAM_service_phone);
		TextView tv = (TextView) findViewById(R.id.service_hint);
		// The hint is set when either contact value is non-empty; otherwise the layout's own text
		// stays.
		if(!TextUtils.isEmpty(qq) || !TextUtils.isEmpty(tel)) {
			tv.setText(String.format(getString(R.string.hpgp_pay_service_hint), qq, tel));
		}
	}
	
	private void initPayView() {
		// 标题栏
		Button leftBtn = (Button) findViewById(R.id.titlebar_leftbtn);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				finish();
            }
		});
		
		TextView titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText(R.string.hpgp_pay_title);
		
		// 支付页面
		ViewFlipper vf = (ViewFlipper) findViewById(R.id.main_flipper);
		
		// 充值额度选择
		View valueView = getLayoutInflater().inflate(getResources().getIdentifier("hpgp_selfsdk_pay_value", "layout", getPackageName()), null);
		initPayValuePage(valueView);
		valueView.setTag("1");
		vf.addView(valueView);
		
		// 充值汇率
		String rate = SelfSdkBaseSupport.inst().getParams().getString(ISelfSdkConst.PARAM_payrate_onermb);
		TextView tv = (TextView) valueView.findViewById(R.id.tv_payrate_hint);
		// Without a rate parameter the hint keeps its layout text.
		if(rate != null) {
			tv.setText(String.format(getString(R.string.hpgp_payrate_hint), rate));
		}
	}
	
	private void initPayValuePage(View valueView) {
		final Spinner spinner = (Spinner) valueView.findViewById(R.id.pay_spinner);//充值金额
		payBtn = (Button) valueView.findViewById(R.id.pay_btn);//充值金额选好后的提交按钮
		payBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println(getIntent().getExtras());
				// Needs the PayData extra under PARAM_pay_data, as the SelfSdkBaseSupport launch
				// methods supply it.
				PayData pd = (PayData) getIntent().getExtras().getSerializable(ISelfSdkConst.PARAM_pay_data);
				// The selected item's text is parsed as a float, so an item "30" sets money to
				// 30.0, and non-numeric text throws NumberFormatException.
				pd.setMoney(Float.parseFloat(""+spinner.getSelectedItem()));
				// Dispatched synchronously before finishing, so registered handlers see the
				// updated money; SelfSdkBaseSupport.init must have run first.
				SelfSdkBaseSupport.inst().sendMsg(ISelfSdkConst.What_PaySel_Done, pd);
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable(ISelfSdkConst.PARAM_pay_data, pd);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}	
}
