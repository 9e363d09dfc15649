package com.umeng.update;

/**
 * Stand-in for UMeng update (not served here).
 */
public interface UmengUpdateListener {
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
