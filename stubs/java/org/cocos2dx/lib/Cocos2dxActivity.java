package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for cocos2d-x's Java activity (the engine is not rebuilt here): a plain Activity.
 */
public class Cocos2dxActivity extends Activity {
}
