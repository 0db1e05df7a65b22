/*
 * Robolectric tests that build MainActivity and check its window, song playback, seek bar, pause
 * control, wallpaper link and cleanup. Before each test, open() registers the song's media info
 * and then builds a fresh activity. The tests read the activity's ourSong player and t thread
 * directly, so those fields must stay reachable from this package.
 */
package com.evneria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final int DURATION = 5000;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    SeekBar seek;

    @Before
    public void open() {
        // Registered before setup() because the song is already started when setup() returns;
        // DURATION 5000 ms becomes the seek bar's max, and the 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.evneria/" + R.raw.song1),
                new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        seek = activity.findViewById(R.id.seek1);
    }

    @Test
    public void opensFullscreenAndPlaysSong() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(State.STARTED, shadowOf(activity.ourSong).getState());
        assertEquals(0, seek.getProgress());
        assertEquals(DURATION, seek.getMax());
    }

    @Test
    public void seekBarFollowsPlaybackToTheEnd() throws InterruptedException {
        // The clock moves 1000 ms past the song's end so playback completes; the loop then waits
        // up to 50 × 100 ms for the seek bar to reach DURATION.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 1000));
        for (int i = 0; i < 50 && seek.getProgress() < DURATION; i++) {
            Thread.sleep(100);
        }
        assertEquals(DURATION, seek.getProgress());
    }

    @Test
    public void onlyUserDragSeeks() {
        int position = activity.ourSong.getCurrentPosition();
        // A change made from code reports fromUser false, so the player's position must stay
        // unchanged.
        seek.setProgress(2000);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(position, activity.ourSong.getCurrentPosition());
        // Calling the listener with fromUser true stands for a drag, so the player must seek to
        // 2000 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 2000, true);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2000, activity.ourSong.getCurrentPosition());
    }

    @Test
    public void tapsPauseThenResume() {
        ImageView controls = activity.findViewById(R.id.imageb);
        // Each tap toggles the player and the icon: first to paused with the play image, then back
        // to started with the pause image.
        controls.performClick();
        assertEquals(State.PAUSED, shadowOf(activity.ourSong).getState());
        assertEquals(R.drawable.play, shadowOf(controls.getDrawable()).getCreatedFromResId());
        controls.performClick();
        assertEquals(State.STARTED, shadowOf(activity.ourSong).getState());
        assertEquals(R.drawable.pause, shadowOf(controls.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sideArrowOpensWallpapers() {
        ArrayList<View> found = new ArrayList<>();
        // Matches the view by its visible text, so renaming the label breaks this lookup; get(0)
        // throws if nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, "Wallpapers", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wally1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingReleasesSongAndEndsSeekBarThread() throws InterruptedException {
        // onDestroy must release the player, reaching END, and stop thread t within the 500 ms
        // join.
        controller.destroy();
        assertEquals(State.END, shadowOf(activity.ourSong).getState());
        activity.t.join(500);
        assertFalse(activity.t.isAlive());
    }
}
