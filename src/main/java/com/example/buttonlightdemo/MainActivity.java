/*
 * Sends lamp commands and shows hardware key presses. Each light button passes a named method to a
 * content provider through ContentResolver.call. Releasing F1 to F7 writes a formatted label into
 * the status view. Each release also schedules a one-second reset of that text on a main-thread
 * handler, and a newer release cancels the pending reset. Finishing the activity drops any reset
 * still waiting.
 */
package com.example.buttonlightdemo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are the method names passed to ContentResolver.call; no handler here sends WM_AMPLIFY.
     */
    public static final String WM_AMPLIFY = "amplify";
    public static final String WM_RESTLAMP = "wm_restlamp";
    public static final String WM_RED_LIGHTING = "wm_red_lighting";
    public static final String WM_GREEN_LIGHTING = "wm_green_lighting";

    private ImageView mImgBack;
    private Button mBtnLightNone;
    private Button mBtnLightRed;
    private Button mBtnLightGreen;
    private TextView mTvKeyEventState;

    /**
     * Bound to the main looper so the delayed reset runs on the UI thread, where the TextView may
     * be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Puts the status text back to its default message once no key has been released for a second.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mTvKeyEventState.setText("正在监听按键事件......");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mImgBack = findViewById(R.id.mImgBack);
        mTvKeyEventState = findViewById(R.id.tv_key_event_state);
        mBtnLightNone = findViewById(R.id.mBtnLightNone);
        mBtnLightRed = findViewById(R.id.mBtnLightRed);
        mBtnLightGreen = findViewById(R.id.mBtnLightGreen);

        // The activity is the one click listener for all four views, so onClick tells them apart
        // by id.
        mImgBack.setOnClickListener(this);

        mBtnLightNone.setOnClickListener(this);
        mBtnLightRed.setOnClickListener(this);
        mBtnLightGreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnLightNone:
                // The provider gets only the method name, with an empty arg and an empty Bundle,
                // and the Bundle it returns is ignored.
                getContentResolver().call(Uri.parse("content://cn.southwing.provider.SWProvider"), WM_RESTLAMP, "", new Bundle());
                break;

            case R.id.mBtnLightRed:
                getContentResolver().call(Uri.parse("content://cn.southwing.provider.SWProvider"), WM_RED_LIGHTING, "", new Bundle());
                break;

            case R.id.mBtnLightGreen:
                getContentResolver().call(Uri.parse("content://cn.southwing.provider.SWProvider"), WM_GREEN_LIGHTING, "", new Bundle());
                break;

            case R.id.mImgBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Acting on key up gives one label update per press, and passing the event on to super keeps
     * default key handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // keyCode表示按键值
        switch (keyCode) {
            case KeyEvent.KEYCODE_F1:
                updateText("F1", "IO1", "AL1");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F1 " +event.getAction());
                break;
            case KeyEvent.KEYCODE_F2:
                updateText("F2", "IO2", "AL2");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F2 " +event.getAction());
                break;
            case KeyEvent.KEYCODE_F3:
                updateText("F3", "IO3", "AL3");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F3 " +event.getAction());
                break;
            case KeyEvent.KEYCODE_F4:
                // From F4 on, the second value is a signal name rather than IOn, and F7 pairs with
                // V+ instead of an AL label.
                updateText("F4", "SDA", "AL4");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F4 " +event.getAction());
                break;
            case KeyEvent.KEYCODE_F5:
                updateText("F5", "SCL", "AL5");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F5 " +event.getAction());
                break;
            case KeyEvent.KEYCODE_F6:
                updateText("F6", "PWR_EN", "AL6");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F6 " +event.getAction());
                break;
            case KeyEvent.KEYCODE_F7:
                updateText("F7", "RST", "V+");
                Log.e("gggg", "onKeyDownkeyCode KEYCODE_F7 " +event.getAction());
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void updateText(String key, String io, String al) {
        // Removing before posting restarts the timer: two presses 600 ms apart reset the text 1000
        // ms after the second press.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        // The key, IO and AL values fill the resource's format specifiers in that order.
        mTvKeyEventState.setText(String.format(getResources().getString(R.string.listen_key_event), key, io, al));
    }

    @Override
    public void finish() {
        super.finish();
        // A null token matches every pending callback, so no reset runs after the activity
        // finishes.
        handler.removeCallbacksAndMessages(null);
    }
}
