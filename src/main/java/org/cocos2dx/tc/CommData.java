/*
 * Holds process-wide shared data, the splash logo list, behind a lazily created single instance;
 * setSplashLogos turns a comma-separated string into consecutive pairs, each pair building one
 * SplashLogo.
 */
package org.cocos2dx.tc;

import java.util.ArrayList;

/*
 * 公共参数类
 */
public class CommData {
    private static CommData _inst;
    /*
     * splash logo列表
     */
    private ArrayList<SplashLogo> alSplashLogos = new ArrayList<SplashLogo>();

    /**
     * 返回实例化对象
     */
    public static CommData inst() {
        if (_inst == null) {
            _inst = new CommData();
        }
        return _inst;
    }

    public ArrayList<SplashLogo> getAlSplashLogos() {
        return alSplashLogos;
    }

    public void setSplashLogos(String splashLogos) {
        // Appending ",x" keeps trailing empty fields, and the last part is never read:
        // "a.png,#000000,b.png,#ffffff" gives 5 parts, the loop needs i+1 < 4, so i=0 and i=2
        // build two logos; an odd leftover such as "a.png" alone is dropped.
        String[] splitParts = (splashLogos + ",x").split(",");
        if (splitParts != null) {
            alSplashLogos.clear();
            for (int i = 0; i + 1 < splitParts.length - 1; i += 2) {
                try {
                    String fileName = splitParts[i];
                    SplashLogo logo = new SplashLogo(fileName, splitParts[i + 1]);
                    alSplashLogos.add(logo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
