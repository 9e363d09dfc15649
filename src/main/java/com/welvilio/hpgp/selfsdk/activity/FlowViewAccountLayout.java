/*
 * Lets a window-level view be dragged by rewriting its own WindowManager.LayoutParams and pushing
 * them with updateViewLayout. A touch counts as a drag once the pointer leaves the system touch
 * slop. Until the next ACTION_DOWN it stays a drag and ends with onDragFinish(x, y). A touch that
 * never leaves the slop ends as a click on the click listener.
 */
package com.welvilio.hpgp.selfsdk.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 浮动帐号中心：拖动时移动所在的窗口，松开时报告位置；没有移动的触摸是一次点击
 */
public class FlowViewAccountLayout extends LinearLayout {
	public static interface OnDragFinishListener {
		public void onDragFinish(int x, int y);
	}

	/**
	 * Must be set before the first touch, because ACTION_DOWN reads it. It has to be the same
	 * object the window was added with, since its x and y are edited in place.
	 */
	private WindowManager.LayoutParams windowManagerLayoutParams;
	private OnDragFinishListener onDragFinishListener;
	private View.OnClickListener mOnClickListener;

	private float downRawX;
	private float downRawY;
	private int downX;
	private int downY;
	private boolean moved;

	public FlowViewAccountLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWindowManagerLayoutParams(WindowManager.LayoutParams params) {
		this.windowManagerLayoutParams = params;
	}

	public void setOnDragFinishListener(OnDragFinishListener l) {
		this.onDragFinishListener = l;
	}

	public void setmOnClickListener(View.OnClickListener l) {
		this.mOnClickListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Computed before the switch, so on ACTION_DOWN these hold stale values that are ignored.
		float dx = event.getRawX() - downRawX;
		float dy = event.getRawY() - downRawY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			downX = windowManagerLayoutParams.x;
			downY = windowManagerLayoutParams.y;
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// Compares each axis against the slop separately; once true, moved is not reset until
			// the next ACTION_DOWN.
			if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
				moved = true;
			}
			if (moved) {
				// The offset is taken from the down point, not from the last move. Down at (10,10)
				// with the window at (100,100), then a move to (110,60), places it at (200,150).
				windowManagerLayoutParams.x = downX + (int) dx;
				windowManagerLayoutParams.y = downY + (int) dy;
				WindowManager wm = (WindowManager) getContext().getApplicationContext()
						.getSystemService(Context.WINDOW_SERVICE);
				wm.updateViewLayout(getRootView(), windowManagerLayoutParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (moved) {
				if (onDragFinishListener != null) {
					onDragFinishListener.onDragFinish(windowManagerLayoutParams.x, windowManagerLayoutParams.y);
				}
			} else if (mOnClickListener != null) {
				mOnClickListener.onClick(this);
			}
			break;
		}
		// Consumes every event, so touches never fall through to views underneath.
		return true;
	}
}
