/*
 * Extends Robolectric's SoundPool shadow so tests can see what the app did with its pool. Loads
 * return increasing ids, stops and release are recorded, and reportLoaded calls the listener the
 * app set. played reads the shadow's record of plays. Tests get this shadow through of, which
 * works only when a test's Config installs this class.
 */
package it.galsania.guitartools;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Test shadow of SoundPool: Robolectric's own, which records each play, plus what a device gives
 * and Robolectric does not: a sound id for each asset loaded (1, 2, ... in load order), the
 * streams stopped, whether the pool was released, and the load-complete callback, called when the
 * test says a load finished.
 */
@Implements(SoundPool.class)
public class SoundPoolRecorder extends ShadowSoundPool {
    /**
     * Stream ids in call order, duplicates kept, so stopping the same stream twice gives [1, 1].
     */
    final List<Integer> stopped = new ArrayList<>();
    boolean released;
    private int loads;

    /**
     * Returns the shadow Robolectric made for this pool; it is this class only under the Config
     * above.
     */
    static SoundPoolRecorder of(SoundPool pool) {
        return Shadow.extract(pool);
    }

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        // Pre-increment, so the first load gives 1, the third gives 3, in the order the app loads
        // its assets.
        return ++loads;
    }

    @Implementation
    protected void stop(int streamID) {
        stopped.add(streamID);
    }

    @Implementation
    protected void release() {
        released = true;
    }

    /** Stands in for the device reporting a finished load to the listener that the app set. */
    void reportLoaded(SoundPool pool) {
        // Reads the superclass's private listener field by name, so a renamed field in Robolectric
        // breaks this at run time.
        SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(this, "listener");
        // Reports sample 1 with status 0, which SoundPool uses for a successful load.
        listener.onLoadComplete(pool, 1, 0);
    }

    List<Playback> played() {
        // The superclass's own list, read by reflection, so plays made after this call also appear
        // in it.
        return ReflectionHelpers.getField(this, "playedSounds");
    }
}
