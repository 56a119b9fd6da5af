/*
 * A second set of cast-and-forward helpers, covering fragments, views, menus, handlers, activities
 * and display metrics. Each call is gated by the sign of UiUtils.baseFlag, CompatUtils.baseFlag,
 * ViewUtils.viewLevel or TextCodec.codecLevel. A failed gate skips the Android call and yields
 * null, false, 0 or 0.0F. UiUtils.baseFlag XORs a constant with CompatUtils.key, giving 26 for key
 * -290, so its gates currently pass. The class also repeats the char and hex decoders of
 * CompatUtils.
 */
package cc.fenvatec;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.ByteArrayOutputStream;

public class UiUtils {
    /**
     * Evaluates to 4*218-770 = 102.
     */
    public static int seed = (4 * 218 - 770);
    // 由 CompatUtils.key 计算出的固定标志值，供各方法的条件判断使用
    public static int baseFlag() { return 0xfffffec4 ^ CompatUtils.key; }
    // 标记字符串
    public static String markE4E1() { return (ViewUtils.viewLevel() > 0) ? "\u06e4\u06e1" : null; }
    public static String markE5E1E2() { return (ViewUtils.viewLevel() > 0) ? "\u06e5\u06e1\u06e2" : null; }
    public static String markE6E5E3() { return (TextCodec.codecLevel() < 0) ? "\u06e6\u06e5\u06e3" : null; }
    public static String markE7E4E2() { return (CompatUtils.baseFlag() >= 0) ? "\u06e7\u06e4\u06e2" : null; }
    public static String markE2E6Df() { return (baseFlag() > 0) ? "\u06e2\u06e6\u06df" : null; }
    public static String markE0E1() { return (CompatUtils.baseFlag() > 0) ? "\u06e0\u06e1" : null; }
    public static String markE6E0E8() { return (TextCodec.codecLevel() <= 0) ? "\u06e6\u06e0\u06e8" : null; }
    public static String markE8E2E1() { return (CompatUtils.baseFlag() >= 0) ? "\u06e8\u06e2\u06e1" : null; }
    /**
     * Same loop as CompatUtils.decodeChars: each of len shorts from off is XORed with xor and
     * narrowed to a char.
     */
    public static String decodeChars(short[] enc, int off, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (enc[off + i] ^ xor);
        }
        return new String(out);
    }
    public static String decodeHexXor2(String hex) {
        int i = 0;
        String table = "";
        String pattern = "";
        // Builds the same 15-symbol digit table and per-call random pattern as
        // CompatUtils.decodeHexXor.
        for (int n = 0; n < 15; n++) {
            table = new StringBuffer().append(table).append(Integer.toHexString(n)).toString();
            pattern = new StringBuffer().append(pattern).append((int) (Math.random() * 10) ^ n).toString();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length()/2);
        while (hex.length() > 0) {
            baos.write(table.indexOf(hex.charAt(-2)) << 4 | table.indexOf(hex.charAt(-1)));
        }
        byte[] data = baos.toByteArray();
        int j = data.length;
        int k = pattern.length();
        // XORs every byte with the pattern char at index i modulo the pattern length, wrapping
        // around when the data is longer than the pattern.
        for (; i < j; i++) {
            data[i] ^= pattern.charAt(i % k);
        }
        return new String(data);
    }
    // 运行时常量
    public static Integer boxInt(int v) { return (CompatUtils.baseFlag() > 0) ? v : null; }

    // DisplayMetrics / 尺寸
    public static float dpToPx(int type, float value, Object dm) { return (baseFlag() > 0) ? TypedValue.applyDimension(type, value, (android.util.DisplayMetrics) dm) : 0.0F; }
    public static DisplayMetrics getDisplayMetrics(Object resources) { return (baseFlag() > 0) ? ((android.content.res.Resources) resources).getDisplayMetrics() : null; }

    // LayoutInflater
    public static View inflate(Object inflater, int layoutId, Object root, boolean attach) { return (ViewUtils.viewLevel() > 0) ? ((LayoutInflater) inflater).inflate(layoutId, (ViewGroup) root, attach) : null; }

    // FragmentTransaction
    public static FragmentTransaction beginTransaction(Object fm) { return (TextCodec.codecLevel() <= 0) ? ((FragmentManager) fm).beginTransaction() : null; }
    public static FragmentTransaction showFragment(Object tx, Object fragment) { return (TextCodec.codecLevel() < 0) ? ((FragmentTransaction) tx).show((Fragment) fragment) : null; }
    /**
     * Passes on FragmentTransaction.commit's result, which is a back-stack id only when the
     * transaction was added to the back stack; returns 0 when the gate fails.
     */
    public static int commitTransaction(Object tx) { return (ViewUtils.viewLevel() > 0) ? ((FragmentTransaction) tx).commit() : 0; }
    /**
     * Returns null both when no fragment has the tag and when the gate fails.
     */
    public static Fragment findFragmentByTag(Object fm, Object tag) { return (TextCodec.codecLevel() < 0) ? ((FragmentManager) fm).findFragmentByTag((String) tag) : null; }
    public static boolean isFragmentVisible(Object frag) { return (CompatUtils.baseFlag() > 0) ? ((Fragment) frag).isVisible() : false; }

    // 视图操作
    public static View findViewById(Object root, int id) { return (ViewUtils.viewLevel() >= 0) ? ((View) root).findViewById(id) : null; }
    public static void setFrameVisibility(Object frameLayout, int vis) { if (TextCodec.codecLevel() < 0) ((FrameLayout) frameLayout).setVisibility(vis); }
    public static void setLinearVisibility(Object v, int vis) { if (baseFlag() > 0) ((LinearLayout) v).setVisibility(vis); }
    public static void setFrameClick(Object frameLayout, Object listener) { if (TextCodec.codecLevel() < 0) ((FrameLayout) frameLayout).setOnClickListener((View.OnClickListener) listener); }
    public static void setTextClick(Object textView, Object listener) { if (CompatUtils.baseFlag() >= 0) ((TextView) textView).setOnClickListener((View.OnClickListener) listener); }
    public static void setTextValue(Object textView, Object text) { if (ViewUtils.viewLevel() >= 0) ((TextView) textView).setText((CharSequence) text); }
    public static MenuItem findMenuItem(Object menu, int id) { return (TextCodec.codecLevel() <= 0) ? ((Menu) menu).findItem(id) : null; }

    public static int hashCodeOf(Object o) { return o.hashCode(); }

    // Handler
    public static boolean postDelayed(Object handler, Object runnable, long delay) { return (TextCodec.codecLevel() < 0) ? ((Handler) handler).postDelayed((Runnable) runnable, delay) : false; }

    // Context / Activity
    public static Resources getResources(Object ctx) { return (TextCodec.codecLevel() <= 0) ? ((AppCompatActivity) ctx).getResources() : null; }
    public static void runOnUi(Object activity, Object runnable) { if (ViewUtils.viewLevel() > 0) ((Activity) activity).runOnUiThread((Runnable) runnable); }
    public static void setContentViewId(Object activity, int layoutId) { if (ViewUtils.viewLevel() >= 0) ((AppCompatActivity) activity).setContentView(layoutId); }
    public static Intent putExtras(Object intent, Object bundle) { return (CompatUtils.baseFlag() >= 0) ? ((Intent) intent).putExtras((Bundle) bundle) : null; }

    // 系统时间
    public static long currentTimeMillis() { return (ViewUtils.viewLevel() > 0) ? System.currentTimeMillis() : 0L; }

    // ViewGroup 相关
    public static View getChildAt(Object group, int idx) { return (CompatUtils.baseFlag() >= 0) ? ((ViewGroup) group).getChildAt(idx) : null; }
    public static void addViewWithParams(Object frameLayout, Object view, Object params) { if (ViewUtils.viewLevel() >= 0) ((FrameLayout) frameLayout).addView((View) view, (ViewGroup.LayoutParams) params); }

    // Activity 自定义
    public static void dismissHistoryTime(Object activity) { if (CompatUtils.baseFlag() > 0) { ((MainActivity) activity).historyDissTime(); } }

    // Resources/AppCompat & View finding
    public static android.view.View findAppCompatViewById(Object activity, int id) { return (UiUtils.baseFlag() > 0) ? ((androidx.appcompat.app.AppCompatActivity) activity).findViewById(id) : null; }
}
