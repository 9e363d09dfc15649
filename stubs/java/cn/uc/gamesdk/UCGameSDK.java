package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the UC game SDK (not served here): only what UCSdkAgentImpl calls.
 * Sign-in answers with a new sid, pay answers not paid unless a test sets paid,
 * the rest is kept and written to the log (tag "UCSDK"). userLogout() plays the user's logout.
 */
public class UCGameSDK {
	private static final String TAG = "UCSDK";
	private static UCGameSDK sdk;

	public static UCGameSDK defaultSDK() {
		if (sdk == null) {
			sdk = new UCGameSDK();
		}
		return sdk;
	}

	private UCCallbackListener<String> logoutListener;
	private GameParamInfo gameParamInfo;
	private String sid;
	private boolean loginRefused;
	private boolean paid;
	private boolean floatButtonCreated;
	private boolean floatButtonShown;
	private HashMap<String, String> extendData = new HashMap<String, String>();
	private boolean exited;

	/** Test switch: the next sign-ins are refused. */
	public void setLoginRefused(boolean refused) {
		loginRefused = refused;
	}

	/** Test switch: pay answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> l) throws UCCallbackListenerNullException {
		if (l == null) {
			throw new UCCallbackListenerNullException();
		}
		logoutListener = l;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.i(TAG, "setLoginUISwitch " + type);
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo gpi,
			UCCallbackListener<String> l) throws UCCallbackListenerNullException {
		if (l == null) {
			throw new UCCallbackListenerNullException();
		}
		gameParamInfo = gpi;
		Log.i(TAG, "initSDK cpId=" + gpi.cpId + " gameId=" + gpi.gameId + " serverId=" + gpi.serverId
				+ " debug=" + debug);
		l.callback(0, "init suc");
	}

	public void login(Activity act, UCCallbackListener<String> l) throws UCCallbackListenerNullException {
		if (l == null) {
			throw new UCCallbackListenerNullException();
		}
		if (loginRefused) {
			sid = null;
			Log.i(TAG, "login refused");
			l.callback(-10, "login refused");
		} else {
			sid = UUID.randomUUID().toString().replace("-", "");
			Log.i(TAG, "login sid=" + sid);
			l.callback(0, "login suc");
		}
	}

	public String getSid() {
		return sid;
	}

	public void createFloatButton(Activity act, UCCallbackListener<String> l)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (l == null) {
			throw new UCCallbackListenerNullException();
		}
		if (sid == null) {
			throw new UCFloatButtonCreateException();
		}
		floatButtonCreated = true;
		Log.i(TAG, "createFloatButton");
		l.callback(0, "float button created");
	}

	public void showFloatButton(Activity act, double x, double y, boolean show)
			throws UCCallbackListenerNullException {
		floatButtonShown = floatButtonCreated && show;
		Log.i(TAG, "showFloatButton " + floatButtonShown);
	}

	public void destoryFloatButton(Activity act) {
		floatButtonCreated = false;
		floatButtonShown = false;
		Log.i(TAG, "destoryFloatButton");
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data.toString());
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void pay(Activity act, PaymentInfo info, UCCallbackListener<OrderInfo> l)
			throws UCCallbackListenerNullException {
		if (l == null) {
			throw new UCCallbackListenerNullException();
		}
		Log.i(TAG, "pay customInfo=" + info.customInfo + " amount=" + info.amount + " paid=" + paid);
		if (paid) {
			OrderInfo oi = new OrderInfo();
			oi.orderId = info.customInfo;
			oi.amount = info.amount;
			l.callback(0, oi);
		} else {
			l.callback(-500, null);
		}
	}

	public void exitSDK() {
		exited = true;
		Log.i(TAG, "exitSDK");
	}

	/** Plays the user's logout in the SDK: the logout notify listener fires. */
	public void userLogout() {
		sid = null;
		Log.i(TAG, "userLogout");
		if (logoutListener != null) {
			logoutListener.callback(0, "logout");
		}
	}
}
