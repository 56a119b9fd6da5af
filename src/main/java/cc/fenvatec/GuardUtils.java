/*
 * Gathers static wrappers that each cast an Object argument to one platform or library type, such
 * as List, Iterator, Bundle, FragmentTransaction, Animation or a view, and make a single call on
 * it. Each call happens only when a sign check passes on a value from UiUtils.baseFlag(),
 * TextCodec.codecLevel(), ViewUtils.viewLevel() or guard(). When the check fails, void wrappers do
 * nothing and the others return null, false or 0. guard() reads the mutable static UiUtils.seed,
 * and FlagChecksTest shows that changing TextCodec.key switches wrappers off, so these shared
 * statics control the wrappers together. MainActivity routes its fragment, animation and list
 * calls through here, and decodeChars turns a slice of shorts back into chars with an xor.
 */
package cc.fenvatec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so no instance is ever needed. Because each wrapper takes Object, a
 * wrong argument type is not caught at compile time. It surfaces as a ClassCastException only when
 * the wrapper's check passes; on a failed check the argument is never cast or touched, so a wrong
 * type or a null can go unnoticed.
 */
public class GuardUtils {
                                                                                                                                     /**
                                                                                                                                      * decodeChars below never reads this field; it uses
                                                                                                                                      * its xor parameter instead.
                                                                                                                                      */
                                                                                                                                     public static int magic = 678;

                                                                                                                                     /**
                                                                                                                                      * The fallback of 0 is the same value Configuration
                                                                                                                                      * uses for an undefined screen layout.
                                                                                                                                      */
                                                                                                                                     public static int screenLayoutOf(Object o) { return UiUtils.baseFlag() >= 0 ? ((android.content.res.Configuration) o).screenLayout : 0; }
                                                                                                                                     /**
                                                                                                                                      * 0xfffffe30 has its sign bit set, so the xor is
                                                                                                                                      * non-negative exactly when TextCodec.key is
                                                                                                                                      * negative. A key of -1 gives 0x1cf, 463, and the
                                                                                                                                      * manager's fragment list is returned. A key of 0
                                                                                                                                      * leaves 0xfffffe30, a negative int, and the method
                                                                                                                                      * returns null. MainActivity.showFragment passes
                                                                                                                                      * this result straight to ViewUtils.iteratorOf, so
                                                                                                                                      * the null case reaches that method.
                                                                                                                                      */
                                                                                                                                     public static List fragmentsOf(Object o) { return (0xfffffe30 ^ TextCodec.key) >= 0 ? ((FragmentManager) o).getFragments() : null; }

                                                                                                                                     /**
                                                                                                                                      * This behaves the same as ViewUtils.decodeChars:
                                                                                                                                      * the range enc[off..off+len-1] must lie within enc.
                                                                                                                                      */
                                                                                                                                     public static String decodeChars(short[] enc, int off, int len, int xor) {
                                                                                                                                         // Each short is xored and cast to char, which keeps
                                                                                                                                         // the low 16 bits. With xor 1, 0x41 becomes 0x40,
                                                                                                                                         // '@', and 0x42 becomes 0x43, 'C', which is the case
                                                                                                                                         // FlagChecksTest checks through ViewUtils. A len of
                                                                                                                                         // 0 yields an empty string, and a negative len
                                                                                                                                         // throws NegativeArraySizeException before anything
                                                                                                                                         // is read.
                                                                                                                                         char[] c = new char[len];                                                                       for(int i=0; i<len; i++) c[i] = (char)(enc[off+i] ^ xor);
                                                                                                                                         return new String(c);
                                                                                                                                     }

                                                                                                                                     /**
                                                                                                                                      * A skipped add returns false, which callers cannot
                                                                                                                                      * tell apart from List.add declining the element.
                                                                                                                                      */
                                                                                                                                     public static boolean addToList(Object o, Object o2) { return TextCodec.codecLevel() < 0 ? ((List) o).add(o2) : false; }
                                                                                                                                     /**
                                                                                                                                      * Returns the same fixed two-char string on every
                                                                                                                                      * call while baseFlag() is positive. A baseFlag() of
                                                                                                                                      * exactly 0 already gives null here, although
                                                                                                                                      * screenLayoutOf, childAt, hideFragment and
                                                                                                                                      * showFragment accept 0. Callers must be ready for
                                                                                                                                      * null.
                                                                                                                                      */
                                                                                                                                     public static String markText() { return UiUtils.baseFlag() > 0 ? "\u06e8\u06e0" : null; }
                                                                                                                                     /**
                                                                                                                                      * Requires codecLevel() strictly below 0. At a level
                                                                                                                                      * of 0 this returns null, while codeText, noteText
                                                                                                                                      * and keyText, which test "<= 0", still return their
                                                                                                                                      * strings.
                                                                                                                                      */
                                                                                                                                     public static String glyphText() { return TextCodec.codecLevel() < 0 ? "\u06e5\u06e4\u06df" : null; }
                                                                                                                                     /**
                                                                                                                                      * Animation.setDuration throws
                                                                                                                                      * IllegalArgumentException for a negative duration.
                                                                                                                                      */
                                                                                                                                     public static void setDuration(Object o, long v) { if (GuardUtils.guard() >= 0) ((Animation) o).setDuration(v); }
                                                                                                                                     /**
                                                                                                                                      * Gated the same way as markText and
                                                                                                                                      * setTextVisibility: a positive baseFlag(),
                                                                                                                                      * otherwise null.
                                                                                                                                      */
                                                                                                                                     public static String symbolText() { return UiUtils.baseFlag() > 0 ? "\u06e1\u06e1\u06e4" : null; }
                                                                                                                                     /**
                                                                                                                                      * The margins are in pixels. The change takes effect
                                                                                                                                      * only after the params are reapplied or a layout is
                                                                                                                                      * requested.
                                                                                                                                      */
                                                                                                                                     public static void setMargins(Object o, int left, int top, int right, int bottom) { if (ViewUtils.viewLevel() > 0) ((FrameLayout.LayoutParams) o).setMargins(left, top, right, bottom); }
                                                                                                                                     /**
                                                                                                                                      * A skipped call returns 0, which looks the same as
                                                                                                                                      * an empty list.
                                                                                                                                      */
                                                                                                                                     public static int sizeOf(Object o) { return GuardUtils.guard() > 0 ? ((List) o).size() : 0; }
                                                                                                                                     /**
                                                                                                                                      * Requires guard() to be positive. A UiUtils.seed
                                                                                                                                      * equal to 0x245 makes guard() 0, so this returns
                                                                                                                                      * null, while setDuration and startAnimation, which
                                                                                                                                      * accept 0, still run.
                                                                                                                                      */
                                                                                                                                     public static String signText() { return GuardUtils.guard() > 0 ? "\u06e2\u06e0\u06e7" : null; }
                                                                                                                                     /**
                                                                                                                                      * This returns the item for chaining, or null when
                                                                                                                                      * the check fails.
                                                                                                                                      */
                                                                                                                                     public static MenuItem setMenuVisible(Object o, boolean v) { return ViewUtils.viewLevel() > 0 ? ((MenuItem) o).setVisible(v) : null; }
                                                                                                                                     /**
                                                                                                                                      * Unlike glyphText, addToList and dismissDialog,
                                                                                                                                      * this accepts a codecLevel() of 0.
                                                                                                                                      */
                                                                                                                                     public static String codeText() { return TextCodec.codecLevel() <= 0 ? "\u06e3\u06e7\u06e4" : null; }
                                                                                                                                     /**
                                                                                                                                      * getChildAt returns null for an index outside the
                                                                                                                                      * child range, the same as a failed check.
                                                                                                                                      */
                                                                                                                                     public static View childAt(Object o, int v) { return UiUtils.baseFlag() >= 0 ? ((FrameLayout) o).getChildAt(v) : null; }
                                                                                                                                     /**
                                                                                                                                      * Dismisses only when codecLevel() is negative. At 0
                                                                                                                                      * or above the dialog stays open, and because the
                                                                                                                                      * method is void the caller gets no sign that
                                                                                                                                      * nothing happened.
                                                                                                                                      */
                                                                                                                                     public static void dismissDialog(Object o) { if (TextCodec.codecLevel() < 0) ((Dialog) o).dismiss(); }

                                                                                                                                     /**
                                                                                                                                      * The first loop builds t from the values 0 to 14
                                                                                                                                      * written as lowercase hex digits. s is then read
                                                                                                                                      * two chars at a time: the position in t of the
                                                                                                                                      * first char is the high nibble of one byte and that
                                                                                                                                      * of the second char the low nibble, so "1a" becomes
                                                                                                                                      * 0x1a. s must have even length, or charAt(i+1)
                                                                                                                                      * throws StringIndexOutOfBoundsException, and an
                                                                                                                                      * empty s gives an empty byte array. The xor table u
                                                                                                                                      * is filled from Math.random, so its chars change
                                                                                                                                      * from call to call.
                                                                                                                                      */
                                                                                                                                     public static String decodeString(String s) {                                           String t="";                                                                            String u="";                                                                            for(int c=0; c<15; c++) { t = t + Integer.toHexString(c); u = u + (((int)(Math.random()*10))^c); }  ByteArrayOutputStream r=new ByteArrayOutputStream(s.length()/2);                        for(int i=0;i<s.length();i+=2) r.write((t.indexOf(s.charAt(i))<<4)|t.indexOf(s.charAt(i+1))); byte[] b=r.toByteArray();       String marker="a";                                                                      while(marker.length()>0)                                                                {                                                                                       marker="";                                                                              if("".length()==0) marker="a";                                                          }                                                                                       int l = marker.length();                                                                int k=u.length();                                                                       for(int i=0;i<l;i++) b[i]^=u.charAt(i%k);                                               for(int i=0;i<b.length;i="".length()+1) {} return new String(b);                        }

                                                                                                                                     /**
                                                                                                                                      * This writes nothing to the bundle when
                                                                                                                                      * GuardUtils.guard() is 0 or below.
                                                                                                                                      */
                                                                                                                                     public static void putString(Object o, Object o2, Object o3) { if (GuardUtils.guard() > 0) ((Bundle) o).putString((String) o2, (String) o3); }
                                                                                                                                     /**
                                                                                                                                      * startActivity throws ActivityNotFoundException
                                                                                                                                      * when no activity matches the intent.
                                                                                                                                      */
                                                                                                                                     public static void startActivity(Object o, Object o2) { if (ViewUtils.viewLevel() >= 0) ((Activity) o).startActivity((Intent) o2); }
                                                                                                                                     /**
                                                                                                                                      * Uses ">= 0" on viewLevel(), so it still returns
                                                                                                                                      * its string at a level of 0. At that level nextOf,
                                                                                                                                      * setMargins and setMenuVisible, which need a
                                                                                                                                      * positive level, do nothing or return null.
                                                                                                                                      */
                                                                                                                                     public static String tokenText() { return ViewUtils.viewLevel() >= 0 ? "\u06e8\u06e7\u06e1" : null; }
                                                                                                                                     /**
                                                                                                                                      * The one wrapper with no check: it always calls
                                                                                                                                      * hashCode. A null argument therefore throws
                                                                                                                                      * NullPointerException instead of producing a
                                                                                                                                      * fallback value.
                                                                                                                                      */
                                                                                                                                     public static int hashOf(Object o) { return o.hashCode(); }
                                                                                                                                     /**
                                                                                                                                      * 0x245 has a clear sign bit, so the result is
                                                                                                                                      * non-negative exactly when UiUtils.seed is
                                                                                                                                      * non-negative. That matches TextCodec.codecLevel() being
                                                                                                                                      * negative.
                                                                                                                                      */
                                                                                                                                     public static int guard() { return 0x245 ^ UiUtils.seed; }
                                                                                                                                     /**
                                                                                                                                      * Returns null rather than an empty string on a
                                                                                                                                      * failed check. A caller that concatenates the
                                                                                                                                      * result gets the text "null" in its output.
                                                                                                                                      */
                                                                                                                                     public static String builderToString(Object o) { return GuardUtils.guard() > 0 ? ((StringBuilder) o).toString() : null; }
                                                                                                                                     /**
                                                                                                                                      * next() throws NoSuchElementException on an
                                                                                                                                      * exhausted iterator, so it should be paired with a
                                                                                                                                      * true ViewUtils.hasNextOf.
                                                                                                                                      */
                                                                                                                                     public static Object nextOf(Object o) { return ViewUtils.viewLevel() > 0 ? ((Iterator) o).next() : null; }
                                                                                                                                     /**
                                                                                                                                      * Gated like codeText and keyText on a codecLevel()
                                                                                                                                      * of 0 or below.
                                                                                                                                      */
                                                                                                                                     public static String noteText() { return TextCodec.codecLevel() <= 0 ? "\u06e6\u06e4\u06e7" : null; }
                                                                                                                                     /**
                                                                                                                                      * This writes to standard error only when
                                                                                                                                      * GuardUtils.guard() is positive; otherwise the
                                                                                                                                      * exception goes unreported.
                                                                                                                                      */
                                                                                                                                     public static void printStackTrace(Object o) { if (GuardUtils.guard() > 0) ((Exception) o).printStackTrace(); }
                                                                                                                                     /**
                                                                                                                                      * Same bound as tokenText: viewLevel() of 0 or more.
                                                                                                                                      */
                                                                                                                                     public static String tagText() { return ViewUtils.viewLevel() >= 0 ? "\u06e3\u06e7\u06e1" : null; }
                                                                                                                                     /**
                                                                                                                                      * This returns the transaction for chaining. Nothing
                                                                                                                                      * is shown until the transaction is committed.
                                                                                                                                      */
                                                                                                                                     public static FragmentTransaction addFragment(Object o, int v, Object o2, Object o3) { return TextCodec.codecLevel() < 0 ? ((FragmentTransaction) o).add(v, (Fragment) o2, (String) o3) : null; }
                                                                                                                                     /**
                                                                                                                                      * The second argument must be a Class, which is
                                                                                                                                      * passed straight to MainActivity.showFragment.
                                                                                                                                      */
                                                                                                                                     public static boolean showFragment(Object o, Object o2) { return UiUtils.baseFlag() >= 0 ? ((MainActivity) o).showFragment((Class) o2) : false; }
                                                                                                                                     public static String keyText() { return TextCodec.codecLevel() <= 0 ? "\u06e0\u06df\u06e8" : null; }
                                                                                                                                     /**
                                                                                                                                      * Uses the same "guard() >= 0" bound as setDuration.
                                                                                                                                      * fadeInAnimation therefore either sets the duration
                                                                                                                                      * and starts the animation together, or does
                                                                                                                                      * neither. The first argument is cast to
                                                                                                                                      * FrameLayout, so the container view must be one;
                                                                                                                                      * MainActivityTest checks that it is.
                                                                                                                                      */
                                                                                                                                     public static void startAnimation(Object o, Object o2) { if (GuardUtils.guard() >= 0) ((FrameLayout) o).startAnimation((Animation) o2); }
                                                                                                                                     /**
                                                                                                                                      * The hide only takes effect once the returned
                                                                                                                                      * transaction is committed.
                                                                                                                                      */
                                                                                                                                     public static FragmentTransaction hideFragment(Object o, Object o2) { return UiUtils.baseFlag() >= 0 ? ((FragmentTransaction) o).hide((Fragment) o2) : null; }
                                                                                                                                     /**
                                                                                                                                      * This uses "<= 0", unlike addToList and
                                                                                                                                      * dismissDialog, which need codecLevel() below 0. trim
                                                                                                                                      * removes every leading and trailing char at or
                                                                                                                                      * below a space.
                                                                                                                                      */
                                                                                                                                     public static String trimString(Object o) { return TextCodec.codecLevel() <= 0 ? ((String) o).trim() : null; }
                                                                                                                                     /**
                                                                                                                                      * v is expected to be View.VISIBLE, INVISIBLE or
                                                                                                                                      * GONE.
                                                                                                                                      */
                                                                                                                                     public static void setTextVisibility(Object o, int v) { if (UiUtils.baseFlag() > 0) ((TextView) o).setVisibility(v); }
}
