/*
 * Reads the "splash_logos" manifest meta-data at process start and passes it to the shared
 * CommData instance, where SplashActivity later reads the parsed logo list.
 */
package org.cocos2dx.tc;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class App extends Application {
    @Override
    public void onCreate() {
        ApplicationInfo ai;
        try {
            ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Without a meta-data bundle the logo list stays empty; a missing key gives null,
            // which parses to "null,x" and also yields no logos.
            if(bundle != null) {
                CommData.inst().setSplashLogos(bundle.getString("splash_logos"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    };
}
