/*
 * Immutable pair of an asset file name and a background colour, the colour kept as an unparsed
 * string.
 */
package org.cocos2dx.tc;

/*
 * splash logo：assets中的文件名及背景色
 */
public class SplashLogo {
    private String fileName;
    private String backgroundColor;

    public SplashLogo(String fileName, String backgroundColor) {
        this.fileName = fileName;
        this.backgroundColor = backgroundColor;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
