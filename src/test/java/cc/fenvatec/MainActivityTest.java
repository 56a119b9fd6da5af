/*
 * Runs MainActivity under Robolectric to check the fade-in on launch, fragment switching through
 * GuardUtils.showFragment, and tablet detection on default and large screens. It also checks that
 * fading in again starts a new animation and that two quick back presses exit.
 */
package cc.fenvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsTheContainerFadingIn() {
        // Uses create() alone rather than setup(), so the animation seen is the one onCreate
        // started.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        View container = activity.findViewById(R.id.container);
        assertTrue(container instanceof FrameLayout);
        assertTrue(container.getAnimation() instanceof AlphaAnimation);
    }

    @Test
    public void showFragmentShowsOneAndHidesTheOthers() {
        MainActivity activity = launch();
        FragmentManager fm = activity.getSupportFragmentManager();

        assertTrue(GuardUtils.showFragment(activity, Fragment.class));
        // The commit runs later on the main looper, so the looper is idled after each switch
        // before fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GuardUtils.showFragment(activity, ListFragment.class));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment plain = fm.findFragmentByTag(Fragment.class.getName());
        Fragment list = fm.findFragmentByTag(ListFragment.class.getName());
        // Each class is added once, under its class name as tag, so two switches leave exactly two
        // fragments.
        assertEquals(2, fm.getFragments().size());
        assertTrue(plain.isHidden());
        assertFalse(list.isHidden());

        assertTrue(GuardUtils.showFragment(activity, Fragment.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back must reuse the existing fragment found by tag, not build a new one.
        assertSame(plain, fm.findFragmentByTag(Fragment.class.getName()));
        assertEquals(2, fm.getFragments().size());
        assertFalse(plain.isHidden());
        assertTrue(list.isHidden());

        // String can be constructed but not cast to Fragment, so the call returns false and leaves
        // both fragments and their visibility as they were.
        assertFalse(GuardUtils.showFragment(activity, String.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fm.getFragments().size());
        assertFalse(plain.isHidden());
    }

    @Test
    public void aDefaultScreenIsNoTablet() {
        MainActivity activity = launch();
        // Without a size qualifier the screen is normal size, below SCREENLAYOUT_SIZE_LARGE.
        assertFalse(ViewUtils.isTablet(activity, activity));
    }

    @Test
    @Config(qualifiers = "large")
    public void aLargeScreenIsATablet() {
        MainActivity activity = launch();
        assertTrue(ViewUtils.isTablet(activity, activity));
    }

    @Test
    public void fadeInStartsANewAnimationOnTheContainer() {
        MainActivity activity = launch();
        View container = activity.findViewById(R.id.container);
        Animation before = container.getAnimation();
        ViewUtils.fadeIn(activity);
        assertTrue(container.getAnimation() instanceof AlphaAnimation);
        // The container must hold a different animation object afterwards, not the one left by
        // launch.
        assertNotSame(before, container.getAnimation());
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsFinishes() {
        MainActivity activity = launch();
        // Two calls in immediate succession are well under 2000 ms apart, so the first only
        // records the time and the second finishes.
        UiUtils.dismissHistoryTime(activity);
        assertFalse(activity.isFinishing());
        UiUtils.dismissHistoryTime(activity);
        assertTrue(activity.isFinishing());
    }
}
