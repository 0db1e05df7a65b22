/*
 * Robolectric tests for Wally1, whose ViewFlipper holds nine pictures. The next and previous
 * buttons cycle through them with wrap-around while count tracks the 1-based position, and button1
 * sets the shown picture as the wallpaper. The helpers read which drawable the current child was
 * built from and click a view repeatedly.
 */
package com.evneria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Wally1Test {
    /**
     * Expected drawable of flipper child i, in order.
     */
    static final int[] PICS = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5,
            R.drawable.pic6, R.drawable.pic7, R.drawable.pic8, R.drawable.pic9};
    Wally1 activity;
    ViewFlipper flipper;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Wally1.class).setup().get();
        flipper = activity.findViewById(R.id.viewFlipper1);
    }

    /**
     * Casting fails if the current child is not an ImageView.
     */
    int shown() {
        return shadowOf(((ImageView) flipper.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

    void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void browsesAndWrapsAtBothEnds() {
        for (int i = 0; i < PICS.length; i++) {
            assertEquals(PICS[i], shadowOf(((ImageView) flipper.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        ImageView preview = activity.findViewById(R.id.preview);
        assertEquals(R.drawable.pic2, shadowOf(preview.getDrawable()).getCreatedFromResId());
        // From pic1, previous wraps to pic9 with count 9; one next wraps back to pic1 with count
        // 1.
        tap(R.id.previous, 1);
        assertEquals(R.drawable.pic9, shown());
        assertEquals(9, activity.count);
        tap(R.id.next, 1);
        assertEquals(R.drawable.pic1, shown());
        assertEquals(1, activity.count);
        // Eight taps go from pic1 to pic9; the ninth wraps to pic1.
        tap(R.id.next, 8);
        assertEquals(R.drawable.pic9, shown());
        tap(R.id.next, 1);
        assertEquals(R.drawable.pic1, shown());
        assertEquals(1, activity.count);
    }

    @Test
    public void setsPictureOnShowAsWallpaper() {
        // Two taps move from pic1 to pic3, so button1 must set pic3.
        tap(R.id.next, 2);
        tap(R.id.button1, 1);
        assertEquals(R.drawable.pic3, shown());
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.pic3));
        assertEquals("Set as Wallpaper", ShadowToast.getTextOfLatestToast());
    }
}
