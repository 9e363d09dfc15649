/*
 * Reads this app's own package record from the PackageManager and pulls single string or int
 * meta-data values from its manifest. getMetaString and getMetaInt both go through
 * getMetaDataInfo, because only that lookup asks for the meta-data bundle. Any lookup failure is
 * passed to the caller as NameNotFoundException.
 */
package com.welvilio.common.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PackageUtil {
	public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException
	{
		PackageManager pManager = context.getPackageManager();
		// Flags 0 asks for no optional sections, so only the basic fields such as version name and
		// code are filled.
		PackageInfo info = pManager.getPackageInfo(context.getPackageName(), 0);
		return info;
	}
	
	public static ApplicationInfo getMetaDataInfo(Context context) throws PackageManager.NameNotFoundException
	{
		PackageManager ppm = context.getPackageManager();
		// Without GET_META_DATA the returned metaData bundle is left null, and both getters below
		// would report nothing.
		return ppm.getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);
	}
	
	public static String getMetaString(Context context,String key) throws PackageManager.NameNotFoundException
	{
		ApplicationInfo ai = getMetaDataInfo(context);
		Bundle bundle = ai.metaData;
		// The bundle is null when the manifest declares no meta-data at all.
		if (bundle == null)
			return null;
		return bundle.getString(key);
	}
	
	public static int getMetaInt(Context context,String key) throws PackageManager.NameNotFoundException
	{
		ApplicationInfo ai = getMetaDataInfo(context);
		Bundle bundle = ai.metaData;
		// With no bundle the result is -1, but a missing or non-int key inside a bundle gives
		// Bundle's default 0, so callers see two different "absent" values.
		if (bundle == null)
			return -1;
		return bundle.getInt(key);
	}
}
