/*
 * Keeps one shared instance that holds SDK string parameters, launches the pay amount screen,
 * manages a draggable floating window and passes messages to registered handlers.
 * PayValueSelActivity reads its hint texts from the parameters kept here. createFlowView builds
 * the floating view, showFlowView toggles it and destroyFlowView removes it, all sharing the
 * windowManager and flowViewAccount fields. init must run before either sendMsg, because both use
 * the Handler it creates.
 */
package com.welvilio.hpgp.selfsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.welvilio.hpgp.channel.R;
import com.welvilio.hpgp.sdkagent.MessageHandler;
import com.welvilio.hpgp.sdkagent.PayData;
import com.welvilio.hpgp.selfsdk.activity.FlowViewAccountLayout;
import com.welvilio.hpgp.selfsdk.activity.PayValueSelActivity;

import java.util.ArrayList;

public class SelfSdkBaseSupport {
	private static SelfSdkBaseSupport _inst;
	/**
	 * Creates the single instance on the first call and returns that same one afterwards.
	 */
	public static SelfSdkBaseSupport inst() {
		if(_inst == null) {
			_inst = new SelfSdkBaseSupport();
		}
		return _inst;
	}
	
	private static final int DEFAULT_FLOWVIEW_X = 100;
	private static final int DEFAULT_FLOWVIEW_Y = 100;
	
	private Bundle params = new Bundle();
	public Bundle getParams() {
		return params;
	}
	/**
	 * Replaces every stored parameter, since the clear drops keys that the new bundle lacks.
	 */
	public void setParams(Bundle params) {
		this.params.clear();
		this.params.putAll(params);
	}
	public void setParam(String key, String value) {
		this.params.putString(key, value);
	}
	
	// pay select
	public void openPayValueSelectActivity(Activity act, PayData pd) {
		Intent intent = new Intent();
		intent.setClass(act, PayValueSelActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(ISelfSdkConst.PARAM_pay_data, pd);
		intent.putExtras(bundle);
		act.startActivity(intent);
	}
	/**
	 * Uses request code 999 (PayValueSelActivity.REQUEST_CODE); the chosen PayData comes back to
	 * act.onActivityResult under PARAM_pay_data.
	 */
	public void openPayValueSelectActivity4Result(Activity act, PayData pd) {
		openPayValueSelectActivity4Result(act, pd, PayValueSelActivity.REQUEST_CODE);
	}
	public void openPayValueSelectActivity4Result(Activity act, PayData pd, int reqCode) {
		Intent intent = new Intent();
		intent.setClass(act, PayValueSelActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(ISelfSdkConst.PARAM_pay_data, pd);
		intent.putExtras(bundle);
		act.startActivityForResult(intent, reqCode);
	}
	
	private WindowManager windowManager = null ;
	private View flowViewAccount = null ;	
	private View.OnClickListener onFlowViewAccountClicked = null ;
	
	/**
	 * Casts context to Activity, so any other context throws ClassCastException. bNeedAdd ends
	 * false only when the view has just been inflated, and only then is the view added to the
	 * window with its drag and click listeners; a call while the view exists only swaps the image
	 * when resid is positive.
	 */
	public void createFlowView(Context context, int x, int y, int resid) {
		Activity act = (Activity) context;
		LayoutInflater inflater = LayoutInflater.from(act.getApplicationContext());
		boolean bNeedAdd = true;
		
		if(flowViewAccount == null) {
			flowViewAccount = inflater.inflate(R.layout.hpgp_selfsdk_flow_view, null);
			bNeedAdd = false;
		}
		if(resid > 0) {
			ImageView iv = (ImageView) flowViewAccount.findViewById(R.id.imageViewFlowView);
			iv.setImageResource(resid); 
		}
		
		if (windowManager == null) {
			windowManager = (WindowManager)act.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		}
        
		if(!bNeedAdd) {
			// show flow view.
			WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
			// TYPE_PHONE puts the view in its own overlay window, and the two flags keep it from
			// taking focus and let touches outside it reach the windows below.
			windowManagerParams.type = LayoutParams.TYPE_PHONE;
			windowManagerParams.format = PixelFormat.RGBA_8888;
			windowManagerParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE  
	                                  | LayoutParams.FLAG_NOT_TOUCH_MODAL;
			// Top-left gravity makes x and y offsets from the top-left corner of the screen.
			windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
			windowManagerParams.width = LayoutParams.WRAP_CONTENT;
			windowManagerParams.height = LayoutParams.WRAP_CONTENT;
			
			// A saved drag position wins over the arguments; without one, a negative x or y resets
			// both, so x=-1, y=50 places the view at 100,100.
			Point p = SelfSdkPreference.loadFlowViewPosition(context);
			if(p == null) {
				if(x < 0 || y < 0) {
					x = DEFAULT_FLOWVIEW_X;
					y = DEFAULT_FLOWVIEW_Y;
				}
				windowManagerParams.x = x;
				windowManagerParams.y = y;
			} else {
				windowManagerParams.x = p.x;
				windowManagerParams.y = p.y;
			}
			
			// 显示myFloatView图像  
			windowManager.addView(flowViewAccount, windowManagerParams);
	
			FlowViewAccountLayout layout = (FlowViewAccountLayout) flowViewAccount.findViewById(R.id.llFlowViewAccount);
			// Hands these window params to the layout; the drag-finish callback below stores the
			// reported position for the next creation.
			layout.setWindowManagerLayoutParams(windowManagerParams);
	        layout.setOnDragFinishListener(new FlowViewAccountLayout.OnDragFinishListener() {  
	            @Override  
	            public void onDragFinish(int x, int y) {  
	            	SelfSdkPreference.saveFlowViewPosition(context, x, y);
	            }  
	        });  
	        // onFlowViewAccountClicked is read at click time, so a listener registered after
	        // creation still takes effect.
	        layout.setmOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
			        if (onFlowViewAccountClicked != null) {
			        	onFlowViewAccountClicked.onClick(v);
			        }
				}
			});
		}
	}
	public void registerFlowViewAccountOnClickListener(
			View.OnClickListener l) {
		onFlowViewAccountClicked = l;
	}
	/**
	 * Nulling the view after removal makes the next createFlowView inflate and add a fresh one;
	 * with no view it only looks up the window manager.
	 */
	public void destroyFlowView(Context context) {
		Activity act = (Activity) context;
		
		if (windowManager == null) {
			windowManager = (WindowManager)act.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		}
		if(flowViewAccount != null) {
			windowManager.removeView(flowViewAccount);
			flowViewAccount = null;
		}
	}
	public void showFlowView(boolean isshow) {
		if(flowViewAccount != null) {
	        if(isshow) {
	        	flowViewAccount.setVisibility(View.VISIBLE);
	        } else {
	        	// INVISIBLE hides the view but keeps it in the window.
	        	flowViewAccount.setVisibility(View.INVISIBLE);
	        }
		}
	}
	
	// message
	private ArrayList<MessageHandler> alMsgHandlers = new ArrayList<MessageHandler>();
	private Handler handler;
	
	/**
	 * Builds the dispatching Handler once; later calls keep the first one.
	 */
	public void init() {
		if(handler == null) {
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Handlers are asked in registration order, and the first one returning true
					// stops the rest.
					for(int i=0; i<alMsgHandlers.size(); ++i) {
						MessageHandler ml = alMsgHandlers.get(i);
						if(ml.handleMessage(msg)) {
							break;
						}
					}
				}
			};
		}
	}
	/**
	 * Registering the same handler twice adds it twice, and unregistering removes a single
	 * occurrence.
	 */
	public void registMessageHandler(MessageHandler ml) {
		alMsgHandlers.add(ml);
	}
	public void unregistMessageHandler(MessageHandler ml) {
		alMsgHandlers.remove(ml);
	}
	public void sendMsg(int what, int arg1, int arg2, Object obj) {
        // dispatchMessage runs the handlers at once on the calling thread instead of queuing the
        // message.
        Message msg = handler.obtainMessage(what, arg1, arg2, obj);  
        handler.dispatchMessage(msg);
	}
	public void sendMsg(int what, Object obj) {
        Message msg = handler.obtainMessage(what, obj);
        handler.dispatchMessage(msg);
	}
}
