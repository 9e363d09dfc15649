/*
 * Shows each splash logo in turn, fading it in over two seconds on its own background color, then
 * starts the game activity. onCreate takes the list from CommData, doSplash shows the logo at
 * logopos and advances the index, and the animation's end callback calls doSplash again, so logos
 * chain one per animation. The sequence ends in doneSplash when the list is used up or any logo
 * fails to load.
 */
package org.cocos2dx.tc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elberel.mobostars.hhsg.uc.R;

import java.io.InputStream;
import java.util.ArrayList;

public class SplashActivity extends Activity implements Animation.AnimationListener {
    private DisplayMetrics displayMetrics;
    private ImageView iv_logo;
    private AlphaAnimation animation;
    private ArrayList<SplashLogo> logos;
    /**
     * Index of the next logo to show; doSplash increments it before starting the animation.
     */
    private int logopos;
    private RelativeLayout rl_splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        // One animation object is reused for every logo, and its listener drives the sequence.
        animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(2000);
        animation.setAnimationListener(this);
        logos = CommData.inst().getAlSplashLogos();
        logopos = 0;
        // With no logos the game starts at once, and rl_splash is never looked up.
        if (logos.size() == 0) {
            doneSplash();
            return;
        }
        rl_splash = (RelativeLayout) findViewById(R.id.rl_splash);
        doSplash();
    }

    /**
     * finish removes the splash from the back stack, so Back in the game does not return here.
     */
    private void doneSplash() {
        Intent intent = new Intent();
        intent.setClass(this, gameclient.class);
        this.startActivity(intent);
        this.finish();
    }

    private void doSplash() {
        if (logopos >= logos.size()) {
            doneSplash();
        } else {
            try {
                SplashLogo logo = logos.get(logopos);
                InputStream inputStream = getAssets().open(logo.getFileName());
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                Drawable draw = new BitmapDrawable(image);
                iv_logo.setImageDrawable(draw);
                // Minimum size is half the screen in each dimension, e.g. 540 by 960 on a 1080 by
                // 1920 display.
                iv_logo.setMinimumWidth(displayMetrics.widthPixels / 2);
                iv_logo.setMinimumHeight(displayMetrics.heightPixels / 2);
                // Color.parseColor throws on an unparsable value, which lands in the catch below.
                rl_splash.setBackgroundColor(Color.parseColor(logo.getBackgroundColor()));
                logopos++;
                iv_logo.startAnimation(animation);
            } catch (Exception e) {
                // Any failure skips all remaining logos and goes straight to the game.
                e.printStackTrace();
                doneSplash();
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        doSplash();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
