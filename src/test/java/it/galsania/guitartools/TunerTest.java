/*
 * Checks the tuner screen under SoundPoolRecorder. openTuner builds the activity and runs pending
 * main-thread work. One test reads the tuning and string spinners. The other follows one play
 * through to release: a press before any load is reported plays nothing, and later presses play
 * the selected string's sound with the stored loop count at the music stream's volume. Each new
 * note stops the one before, pausing stops it again, and destroying the screen releases the pool.
 */
package it.galsania.guitartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool.Playback;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundPoolRecorder.class)
public class TunerTest {
    private ActivityController<activityAccordatore> openTuner() {
        ActivityController<activityAccordatore> controller =
                Robolectric.buildActivity(activityAccordatore.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void offersOneTuningThenItsSixStringsLowEFirst() {
        activityAccordatore tuner = openTuner().get();
        Spinner tunings = tuner.findViewById(R.id.spinner_accordatura);
        Spinner strings = tuner.findViewById(R.id.spinner_corda);
        assertEquals(1, tunings.getCount());
        assertEquals(6, strings.getCount());
        // Strings are listed from the sixth, low E, down to the first, high E.
        assertEquals("6 - Mi (E2)", strings.getItemAtPosition(0).toString());
        assertEquals("3 - Sol (G3)", strings.getItemAtPosition(3).toString());
        assertEquals("1 - Mi (E4)", strings.getItemAtPosition(5).toString());
    }

    @Test
    public void playPlaysTheChosenStringOnceLoadedAtMusicVolumeRepeatedAsTheLoopSettingSays() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("loop", "5").commit();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Set before the activity opens, so playback reads this level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        ActivityController<activityAccordatore> controller = openTuner();
        activityAccordatore tuner = controller.get();
        SoundPoolRecorder pool = SoundPoolRecorder.of(tuner.soundPool);
        ((Spinner) tuner.findViewById(R.id.spinner_corda)).setSelection(2);

        tuner.findViewById(R.id.tastoPlay).performClick();
        // The press is ignored until the load listener has run.
        assertTrue("nothing has loaded yet", pool.played().isEmpty());

        pool.reportLoaded(tuner.soundPool);
        tuner.findViewById(R.id.tastoPlay).performClick();
        assertEquals(1, pool.played().size());
        Playback played = pool.played().get(0);
        // The third asset loaded, acc04.mp3, is the D string's.
        assertEquals(3, tuner.corde[0][2].getSoundId());
        assertEquals(3, played.soundId);
        // Volume is the stream's level over its maximum; with a maximum of 15 it would be 6 / 15 =
        // 0.4, on both channels.
        float volume = 6f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(volume, played.leftVolume, 1e-6f);
        assertEquals(volume, played.rightVolume, 1e-6f);
        // The stored "5" reaches play as a repeat count of 5.
        assertEquals(5, played.loop);

        ((Spinner) tuner.findViewById(R.id.spinner_corda)).setSelection(5);
        tuner.findViewById(R.id.tastoPlay).performClick();
        // Playing a new string first stops the stream of the note still sounding.
        assertEquals("the note before stops", Arrays.asList(1), pool.stopped);
        assertEquals("the high E, acc01.mp3", 6, pool.played().get(1).soundId);
        controller.pause();
        // Pausing stops that stream once more, so the list now holds the id twice.
        assertEquals(Arrays.asList(1, 1), pool.stopped);
        controller.stop().destroy();
        // Stop and destroy must release the pool.
        assertTrue("closing the screen frees its sounds", pool.released);
    }
}
