/*
 * Drives MainActivity under Robolectric and checks its key-state text and buttons. Each test reads
 * the same TextView: release sends a key-up event, idleFor advances the main looper clock, and the
 * lamp test reads the method name the registered provider stored from its last call.
 */
package com.example.buttonlightdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.southwing.provider.SWProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String IDLE = "正在监听按键事件......";

    /**
     * JUnit makes a new instance per test, so each test starts with a freshly created, started and
     * resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final TextView state = activity.findViewById(R.id.tv_key_event_state);

    private String release(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return state.getText().toString();
    }

    private String idleFor(long millis) {
        // Delayed posts on the paused main looper run only when this clock advance reaches their
        // due time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return state.getText().toString();
    }

    @Test
    public void screenOpens() {
        assertEquals(IDLE, state.getText().toString());
    }

    @Test
    public void lampButtonsCallTheLampProvider() {
        // Registering under this authority routes the activity's provider calls to this instance.
        SWProvider lamp = Robolectric.setupContentProvider(SWProvider.class, "cn.southwing.provider.SWProvider");
        activity.findViewById(R.id.mBtnLightRed).performClick();
        assertEquals("wm_red_lighting", lamp.lamp);
        activity.findViewById(R.id.mBtnLightGreen).performClick();
        assertEquals("wm_green_lighting", lamp.lamp);
        activity.findViewById(R.id.mBtnLightNone).performClick();
        assertEquals("wm_restlamp", lamp.lamp);
    }

    @Test
    public void fKeysShowKeyIoAndAlAndOtherKeysLeaveTheText() {
        String f7 = "按键：F7，IO：RST，AL：V+";
        assertEquals(f7, release(KeyEvent.KEYCODE_F7));
        // A non-F key must leave the previous F7 text unchanged.
        assertEquals(f7, release(KeyEvent.KEYCODE_A));
    }

    @Test
    public void idleTextReturnsOneSecondAfterTheLastKey() {
        release(KeyEvent.KEYCODE_F1);
        idleFor(600);
        release(KeyEvent.KEYCODE_F2);
        // F1 at 0 ms, F2 at 600 ms: at 1200 ms the F2 text remains, so F2 restarted the one-second
        // timer; at 1600 ms, one second after F2, the idle text returns.
        assertEquals("按键：F2，IO：IO2，AL：AL2", idleFor(600));
        assertEquals(IDLE, idleFor(400));
    }

    @Test
    public void backImageFinishesAndDropsThePendingReset() {
        release(KeyEvent.KEYCODE_F1);
        activity.findViewById(R.id.mImgBack).performClick();
        assertTrue(activity.isFinishing());
        // A full second passes yet the F1 text stays.
        assertEquals("按键：F1，IO：IO1，AL：AL1", idleFor(1000));
    }
}
