/*
 * Static helpers that take untyped Object arguments, cast them to Android, AndroidX or JDK types
 * and forward each to a single call. Each call is gated by a sign test on a flag from CompatUtils,
 * UiUtils, ViewUtils or TextCodec. When a gate fails, the helper skips the call or returns null,
 * false or 0. CompatUtils.baseFlag and UiUtils.baseFlag both XOR the mutable key, so with key at
 * -290 they give 242 and 26, and gates on them pass. Two decoders turn encoded input into strings.
 */
package cc.fenvatec;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class CompatUtils {
    /**
     * Shared by CompatUtils.baseFlag and UiUtils.baseFlag; since it is public and non-final, any
     * write to it changes every gate that tests those two flags.
     */
    public static int key = -290;
    // 由 key 计算出的固定标志值，供各方法的条件判断使用
    public static int baseFlag() { return 0xfffffe2c ^ key; }
    /**
     * XORs len shorts starting at off with the same xor value and keeps the low 16 bits of each as
     * a char; if off+len runs past the array end, it throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] enc, int off, int len, int xor) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (enc[off + i] ^ xor);
        }
        return new String(out);
    }
    public static String decodeHexXor(String hex) {
        int i = 0;
        String table = "";
        String pattern = "";
        // table becomes the hex digits 0 through e (15 symbols, no f). pattern appends the decimal
        // text of a random 0–9 value XORed with n, so its content and length vary between calls.
        for (int n = 0; n < 15; n++) {
            table = new StringBuffer().append(table).append(Integer.toHexString(n)).toString();
            pattern = new StringBuffer().append(pattern).append((int) (Math.random() * 10) ^ n).toString();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length()/2);
        int start = 0;
        // Each pair of characters becomes one byte, high digit first, so "1a" gives 1<<4|10 = 26.
        // An odd-length input makes the second charAt run past the end and throw.
        while (start < hex.length()) {
            baos.write(table.indexOf(hex.charAt(start++)) << 4 | table.indexOf(hex.charAt(start++)));
        }
        byte[] data = baos.toByteArray();
        int j = data.length;
        int k = pattern.length();
        // Each byte is XORed with the char code at the same index modulo the pattern length; byte
        // 0x41 with '3' (0x33) gives 0x72.
        for (int loop = 0; loop < j; loop++) {
            data[loop] ^= pattern.charAt(loop % k);
        }
        for (; i < data.length; i = "".length() + 1) {}
        return new String(data);
    }
    // System / Class
    public static String getClassName(Object clazz) { return (baseFlag() > 0) ? ((Class<?>) clazz).getName() : null; }
    /**
     * Not gated; a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object o) { return o.hashCode(); }
    public static String emptyOrNull() { return (UiUtils.baseFlag() >= 0) ? "" : null; }
    /**
     * args must be an Object[] and is spread as the format varargs; returns null when codecLevel
     * is 0 or above.
     */
    public static String formatString(Object fmt, Object args) { return (TextCodec.codecLevel() < 0) ? String.format((String) fmt, (Object[]) args) : null; }
    /**
     * Ends the whole process with the given status when codecLevel is 0 or below; otherwise does
     * nothing.
     */
    public static void exitApp(int code) { if (TextCodec.codecLevel() <= 0) { System.exit(code); } }

    // Fragment 相关
    public static boolean isFragmentAdded(Object frag) { return (TextCodec.codecLevel() < 0) ? ((Fragment) frag).isAdded() : false; }
    public static boolean isFragmentHidden(Object frag) { return (ViewUtils.viewLevel() > 0) ? ((Fragment) frag).isHidden() : false; }

    // View 操作
    public static void addDrawerListener(Object drawerLayout, Object listener) { if (ViewUtils.viewLevel() >= 0) ((DrawerLayout) drawerLayout).addDrawerListener((DrawerLayout.DrawerListener) listener); }
    public static void setOnClick(Object linear, Object listener) { if (UiUtils.baseFlag() > 0) ((LinearLayout) linear).setOnClickListener((View.OnClickListener) listener); }
    public static void setAnimListener(Object anim, Object listener) { if (UiUtils.baseFlag() >= 0) ((Animation) anim).setAnimationListener((Animation.AnimationListener) listener); }
    public static void setDrawerLock(Object drawerLayout, int lockMode) { if (ViewUtils.viewLevel() >= 0) ((DrawerLayout) drawerLayout).setDrawerLockMode(lockMode); }
    /**
     * a must be a non-null String; b goes through String.equals, so a non-String b gives false.
     */
    public static boolean stringEquals(Object a, Object b) { return (UiUtils.baseFlag() > 0) ? ((String) a).equals(b) : false; }
    public static int stringLength(Object s) { return (baseFlag() >= 0) ? ((String) s).length() : 0; }
    public static void openDrawer(Object drawerLayout, int gravity) { if (TextCodec.codecLevel() <= 0) ((DrawerLayout) drawerLayout).openDrawer(gravity); }
    /**
     * Returns 0, the value of Configuration.ORIENTATION_UNDEFINED, when the gate fails.
     */
    public static int getOrientation(Object cfg) { return (UiUtils.baseFlag() >= 0) ? ((Configuration) cfg).orientation : 0; }

    // 资源/布局
    public static FragmentManager getSupportFragmentManager(Object activity) { return (baseFlag() >= 0) ? ((FragmentActivity) activity).getSupportFragmentManager() : null; }
    public static int getViewId(Object v) { return (UiUtils.baseFlag() > 0) ? ((View) v).getId() : 0; }
    public static MenuItem setMenuTitle(Object menuItem, Object title) { return (UiUtils.baseFlag() > 0) ? ((MenuItem) menuItem).setTitle((CharSequence) title) : null; }

    /**
     * The list's own bounds check still applies, so a bad index throws IndexOutOfBoundsException
     * rather than returning null.
     */
    public static Object listGet(Object list, int index) { return (UiUtils.baseFlag() > 0) ? ((List<?>) list).get(index) : null; }
    public static Context frameContext(Object frameLayout) { return (TextCodec.codecLevel() <= 0) ? ((FrameLayout) frameLayout).getContext() : null; }

    public static void addViewToFrame(Object frameLayout, Object view) { if (TextCodec.codecLevel() <= 0) ((FrameLayout) frameLayout).addView((View) view); }
    /**
     * Returns the same builder for chaining; a null str is appended as the text "null", as
     * StringBuilder does.
     */
    public static StringBuilder appendString(Object sb, Object str) { return (TextCodec.codecLevel() <= 0) ? ((StringBuilder) sb).append((String) str) : null; }
    public static StringBuilder appendInt(Object sb, int v) { return (TextCodec.codecLevel() <= 0) ? ((StringBuilder) sb).append(v) : null; }

    // 标记字符串
    public static String markE0() { return (TextCodec.codecLevel() < 0) ? "\u06e0" : null; }
    public static String markDfE2E7() { return (UiUtils.baseFlag() >= 0) ? "\u06df\u06e2\u06e7" : null; }
    public static String markE5E8E4() { return (UiUtils.baseFlag() >= 0) ? "\u06e5\u06e8\u06e4" : null; }
    public static String markE3E4E5() { return (ViewUtils.viewLevel() >= 0) ? "\u06e3\u06e4\u06e5" : null; }
    public static String markDfDfE3() { return (baseFlag() > 0) ? "\u06df\u06df\u06e3" : null; }
    public static String markE2DfE0() { return (baseFlag() > 0) ? "\u06e2\u06df\u06e0" : null; }
    public static String markE3E8E0() { return (TextCodec.codecLevel() <= 0) ? "\u06e3\u06e8\u06e0" : null; }
    public static String markE8E1E2() { return (TextCodec.codecLevel() <= 0) ? "\u06e8\u06e1\u06e2" : null; }
    public static String markE5E4E3() { return (UiUtils.baseFlag() > 0) ? "\u06e5\u06e4\u06e3" : null; }
    public static String markE5E0E3() { return (UiUtils.baseFlag() > 0) ? "\u06e5\u06e0\u06e3" : null; }
    public static String markE6E7E4() { return (baseFlag() > 0) ? "\u06e6\u06e7\u06e4" : null; }
}
