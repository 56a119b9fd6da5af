package cc.fenvatec;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheContainerFadingIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        View container = activity.findViewById(R.id.container);
        assertTrue(container instanceof FrameLayout);
        assertTrue(container.getAnimation() instanceof AlphaAnimation);
    }
}
