/*
 * Shows the main layout and fades its container in on creation. It swaps fragments in that
 * container by class and closes only when back is pressed twice within two seconds. Most platform
 * calls go through the GuardUtils, UiUtils, ViewUtils and CompatUtils wrappers.
 */
package cc.fenvatec;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;

public class MainActivity extends AppCompatActivity {
    // 上一次按返回键的时间
    private long historyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setContentViewId(this, R.layout.activity_main);
        fadeInAnimation();
    }

    @Override
    public void onBackPressed() {
        UiUtils.dismissHistoryTime(this);
    }

    public boolean isTablet(Context context) {
        // The mask keeps only the size bits. SCREENLAYOUT_SIZE_LARGE (3) and XLARGE (4) count as
        // tablets, while SMALL (1) and NORMAL (2) do not. If screenLayoutOf's check fails it
        // yields 0, which also reads as not a tablet.
        int size = GuardUtils.screenLayoutOf(ViewUtils.configurationOf(ViewUtils.resourcesOf(context))) & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void fadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        GuardUtils.setDuration(animation, 500);
        GuardUtils.startAnimation(UiUtils.findAppCompatViewById(this, R.id.container), animation);
    }

    /**
     * Shows the fragment of this class in the container, tagged with the class name, and hides
     * every other one. False, with nothing changed, when the class can't be made into a Fragment.
     */
    public boolean showFragment(Class cls) {
        String tag = CompatUtils.getClassName(cls);
        FragmentManager fm = CompatUtils.getSupportFragmentManager(this);
        Fragment fragment = UiUtils.findFragmentByTag(fm, tag);
        FragmentTransaction tx = UiUtils.beginTransaction(fm);
        try {
            if (fragment == null) {
                // The class needs a no-arg constructor that can be called. String constructs fine
                // but fails the cast to Fragment, so the catch returns false before the
                // transaction is committed, and nothing changes.
                fragment = (Fragment) cls.getDeclaredConstructor().newInstance();
                GuardUtils.addFragment(tx, R.id.container, fragment, tag);
            } else {
                UiUtils.showFragment(tx, fragment);
            }
        } catch (Exception e) {
            GuardUtils.printStackTrace(e);
            return false;
        }
        // Hides every fragment the manager holds other than the target, compared by identity,
        // including any fragment outside this container.
        Iterator it = ViewUtils.iteratorOf(GuardUtils.fragmentsOf(fm));
        while (ViewUtils.hasNextOf(it)) {
            Object other = GuardUtils.nextOf(it);
            if (other != fragment) {
                GuardUtils.hideFragment(tx, other);
            }
        }
        UiUtils.commitTransaction(tx);
        return true;
    }

    // 两秒内再按一次返回键则退出
    public void historyDissTime() {
        long now = UiUtils.currentTimeMillis();
        // historyTime starts at 0, so the first press only stores the time. A second press less
        // than 2000 ms later finishes the activity, and a later press just restarts the window.
        if (now - historyTime < 2000) {
            finish();
        } else {
            historyTime = now;
        }
    }
}
