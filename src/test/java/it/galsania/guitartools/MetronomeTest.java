/*
 * Checks the metronome screen with SoundPoolRecorder standing in for SoundPool's shadow. Each test
 * gets a fresh activity from openMetronome, which also reports a finished sound load so that
 * clicks can play. Time moves only when wait advances the paused main looper, so the swing
 * position and click counts follow exact delays. The tests cover start and stop, setting the tempo
 * by dragging, pausing and resuming, and, with native graphics, where two other pendulum views
 * draw their arm.
 */
package it.galsania.guitartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The Config below installs SoundPoolRecorder, so the activity's SoundPool gets that shadow and
 * SoundPoolRecorder.of can reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundPoolRecorder.class)
public class MetronomeTest {
    private ActivityController<activityMetronomo> controller;
    private activityMetronomo metronome;
    private SoundPoolRecorder pool;
    private TextView button;
    private MetronomoViewFast pendulum;

    @Before
    public void openMetronome() {
        controller = Robolectric.buildActivity(activityMetronomo.class).setup();
        metronome = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        pool = SoundPoolRecorder.of(metronome.soundPool);
        // Runs the app's load listener before any test, so a missing click means the timer did not
        // fire.
        pool.reportLoaded(metronome.soundPool);
        button = metronome.findViewById(R.id.button);
        pendulum = metronome.findViewById(R.id.metronView);
    }

    private static void wait(int millis) {
        // Advances the main looper's clock by this many milliseconds and runs every task that
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String bpm() {
        // Keeps only the digits, so "BPM: 40" gives "40".
        return ((TextView) metronome.findViewById(R.id.timer)).getText().toString().replaceAll("\\D", "");
    }

    private void touch(float fractionX, float fractionY) {
        // A move event at fractions of the view's current size, with down time, event time and
        // meta state all 0.
        pendulum.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                fractionX * pendulum.getWidth(), fractionY * pendulum.getHeight(), 0));
    }

    @Test
    public void startSwingsAndClicksEachHalfSwingAndStopRestoresTheCaption() {
        assertEquals("BPM: 40", ((TextView) metronome.findViewById(R.id.timer)).getText().toString());
        assertEquals(metronome.getString(R.string.metronomo_start), button.getText().toString());

        button.performClick();
        assertEquals(metronome.getString(R.string.metronomo_stop), button.getText().toString());
        // At 40 BPM a beat lasts 60000 / 40 = 1500 ms; after 300 ms the swing is at 300 / 1500 =
        // 0.2.
        wait(300);
        assertEquals(0.2, pendulum.perc, 0.05);
        assertTrue(pool.played().isEmpty());

        // The clock is now at 1800 ms: one click came at 1500 ms, and the swing has come back 300
        // ms, to 1 − 0.2 = 0.8.
        wait(1500);
        assertEquals("one click at the end of the half swing", 1, pool.played().size());
        // A loop of 0 plays the click once, with no repeats.
        assertEquals(0, pool.played().get(0).loop);
        assertEquals("the swing turns back", 0.8, pendulum.perc, 0.05);

        button.performClick();
        assertEquals(metronome.getString(R.string.metronomo_start), button.getText().toString());
        // Stopping puts the swing back at exactly the centre.
        assertEquals(0.5, pendulum.perc, 0);
    }

    @Test
    public void aDragOnThePendulumMiddleWhileStoppedSetsTheTempo() {
        // Touch positions are fractions of the size, so the view must already have been laid out.
        assertTrue(pendulum.getWidth() > 0 && pendulum.getHeight() > 0);
        touch(0.2f, 0.85f);
        assertEquals("outside the middle band", "40", bpm());

        // The same height inside the middle band sets the tempo to 208 and the vertical position
        // to 1.0.
        touch(0.5f, 0.85f);
        assertEquals("208", bpm());
        assertEquals(1.0, pendulum.posVerticale, 1e-6);

        button.performClick();
        touch(0.5f, 0.2f);
        assertEquals("not while running", "208", bpm());
        // The swing has left the centre, so the timer is running at the new tempo.
        wait(300);
        assertNotEquals(0.5, pendulum.perc, 0.05);
        wait(100);
        // At 208 BPM a beat is 60000 / 208 ≈ 288 ms, so 400 ms after start holds exactly one
        // click.
        assertEquals("the new tempo clicks every 288 ms", 1, pool.played().size());
    }

    @Test
    public void leavingTheScreenStopsTheTimerAndComingBackRedrawsThePendulum() {
        button.performClick();
        // Pausing while the metronome runs must cancel its timer; 5 seconds later nothing has
        // played and the caption reads start again.
        controller.pause();
        wait(5000);
        assertTrue(pool.played().isEmpty());
        assertEquals(metronome.getString(R.string.metronomo_start), button.getText().toString());
        controller.resume();
        // Resuming sets running again, so the pendulum is redrawn.
        assertTrue("coming back draws the pendulum again", pendulum.running);
    }

    /** Draws a pendulum view of 200 by 200 pixels, swung fully left, into a bitmap. */
    private static Bitmap swungLeft(View view) {
        // Measured and laid out by hand at exactly 200 by 200, because the view is not attached to
        // any window.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        // Real pixels exist only because the test runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOtherPendulumViewsDrawTheArmAtTheSwingGiven() {
        Context context = RuntimeEnvironment.getApplication();
        MetronomoView view = new MetronomoView(context, null);
        view.aggiorna(0, 0.5);
        Bitmap drawn = swungLeft(view);
        // 45 degrees up and left of the pivot at the bottom centre, not to the right.
        assertNotEquals(Color.WHITE, drawn.getPixel(66, 166));
        // The mirror point on the right must stay blank.
        assertEquals(Color.WHITE, drawn.getPixel(134, 166));

        MetronomoView2 view2 = new MetronomoView2(context, null);
        view2.aggiorna(0, 0.5);
        drawn = swungLeft(view2);
        // Its needle turns about the same pivot as the weight's line, (100, 200).
        assertNotEquals(Color.WHITE, drawn.getPixel(66, 166));
        assertEquals(Color.WHITE, drawn.getPixel(134, 166));
        // (66, 146) lies 34 left and 54 up, off the 45 degree line, so it stays white.
        assertEquals(Color.WHITE, drawn.getPixel(66, 146));
    }
}
