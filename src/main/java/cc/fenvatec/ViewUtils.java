/*
 * Wraps single calls on Android views, resources, dialogs and lists behind sign checks, so a
 * caller passes a plain Object and gets a result only when the check passes. Otherwise the wrapper
 * returns false or null, or does nothing. The checks come from four sources: 0xfffffe30 XOR
 * TextCodec.key, UiUtils.baseFlag(), GuardUtils.guard() and TextCodec.codecLevel(). Some use >= 0
 * and others > 0, so a flag of exactly 0 splits them. textOne to textEight return fixed short
 * literals under the same checks, so callers of any non-void method here must allow for null. When
 * a check passes, the cast runs, and an argument of the wrong type throws ClassCastException.
 */
package cc.fenvatec;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import java.io.ByteArrayOutputStream;

/**
 * Has no instance state; every member is static and depends only on its arguments and on flags
 * owned by TextCodec, UiUtils and GuardUtils.
 */
public class ViewUtils {
                                                                                                                                     /**
                                                                                                                                      * hashOf throws NullPointerException on null. The
                                                                                                                                      * static magic field is never read by decodeChars,
                                                                                                                                      * which XORs with its xor parameter instead.
                                                                                                                                      */
                                                                                                                                     public static int hashOf(Object o) { return o.hashCode(); }                                     public static int magic = 0xFFFFFFCC;
                                                                                                                                     /**
                                                                                                                                      * Builds a string of len chars from enc[off] through
                                                                                                                                      * enc[off+len-1], each XORed with xor and cut to its
                                                                                                                                      * low 16 bits. For example, 0x41 with xor 1 gives
                                                                                                                                      * '@'. It throws if off+len exceeds enc.length, and
                                                                                                                                      * returns an empty string when len is 0.
                                                                                                                                      */
                                                                                                                                     public static String decodeChars(short[] enc, int off, int len, int xor) {
                                                                                                                                         // A negative off or len throws before the string is
                                                                                                                                         // built, since array indexing and allocation both
                                                                                                                                         // reject negatives. As in TextCodec, negative shorts
                                                                                                                                         // keep their sign bits through the XOR, but the char
                                                                                                                                         // cast discards everything above bit 15.
                                                                                                                                         char[] c = new char[len];                                                                       for(int i=0; i<len; i++) c[i] = (char)(enc[off+i] ^ xor);
                                                                                                                                         return new String(c);
                                                                                                                                     }

                                                                                                                                     /**
                                                                                                                                      * With TextCodec.key at -457 (0xfffffe37), this
                                                                                                                                      * returns 0xfffffe30 ^ 0xfffffe37 = 7. Every method
                                                                                                                                      * below that repeats this expression inline
                                                                                                                                      * therefore takes its acting branch for as long as
                                                                                                                                      * key keeps that value.
                                                                                                                                      */
                                                                                                                                     public static int viewLevel() { return 0xfffffe30 ^ TextCodec.key; }
                                                                                                                                     /**
                                                                                                                                      * This uses the same expression as viewLevel(). When the
                                                                                                                                      * check fails, it reports false and never touches
                                                                                                                                      * the iterator, which ends any loop built on it.
                                                                                                                                      */
                                                                                                                                     public static boolean hasNextOf(Object o) { return (0xfffffe30 ^ TextCodec.key) > 0 ? ((java.util.Iterator) o).hasNext() : false; }
                                                                                                                                     /**
                                                                                                                                      * The drawer check uses UiUtils.baseFlag() rather
                                                                                                                                      * than the key expression. When the flag is
                                                                                                                                      * negative, this reports the drawer as closed
                                                                                                                                      * without looking at o. v is handed to
                                                                                                                                      * DrawerLayout.isDrawerOpen as the drawer gravity.
                                                                                                                                      */
                                                                                                                                     public static boolean isDrawerOpen(Object o, int v) { return UiUtils.baseFlag() >= 0 ? ((androidx.drawerlayout.widget.DrawerLayout) o).isDrawerOpen(v) : false; }
                                                                                                                                     /**
                                                                                                                                      * Returns null, not a default Configuration, when
                                                                                                                                      * the key check gives 0 or less, so callers must
                                                                                                                                      * test the result before use.
                                                                                                                                      */
                                                                                                                                     public static Configuration configurationOf(Object o) { return (0xfffffe30 ^ TextCodec.key) > 0 ? ((android.content.res.Resources) o).getConfiguration() : null; }
                                                                                                                                     /**
                                                                                                                                      * Only a java.util.List is accepted once
                                                                                                                                      * GuardUtils.guard() is non-negative. A negative
                                                                                                                                      * guard yields null instead of an empty iterator.
                                                                                                                                      */
                                                                                                                                     public static java.util.Iterator iteratorOf(Object o) { return GuardUtils.guard() >= 0 ? ((java.util.List) o).iterator() : null; }
                                                                                                                                     /**
                                                                                                                                      * Closes the drawer at gravity v only when the guard
                                                                                                                                      * is non-negative; otherwise the call is silently
                                                                                                                                      * dropped.
                                                                                                                                      */
                                                                                                                                     public static void closeDrawer(Object o, int v) { if (GuardUtils.guard() >= 0) ((androidx.drawerlayout.widget.DrawerLayout) o).closeDrawer(v); }
                                                                                                                                     /**
                                                                                                                                      * Uses a strict > 0 test, so a guard of exactly 0
                                                                                                                                      * returns false here while closeDrawer and
                                                                                                                                      * showDialog still act. o must be a MainActivity and
                                                                                                                                      * o2 a Context.
                                                                                                                                      */
                                                                                                                                     public static boolean isTablet(Object o, Object o2) { return GuardUtils.guard() > 0 ? ((MainActivity) o).isTablet((android.content.Context) o2) : false; }
                                                                                                                                     /**
                                                                                                                                      * Shows the dialog only for a non-negative guard,
                                                                                                                                      * with no result to tell the caller whether it ran.
                                                                                                                                      */
                                                                                                                                     public static void showDialog(Object o) { if (GuardUtils.guard() >= 0) ((android.app.Dialog) o).show(); }
                                                                                                                                     /**
                                                                                                                                      * Also strict > 0, so a guard of 0 leaves the image
                                                                                                                                      * unchanged. v is a drawable resource id passed to
                                                                                                                                      * ImageView.setImageResource.
                                                                                                                                      */
                                                                                                                                     public static void setImage(Object o, int v) { if (GuardUtils.guard() > 0) ((android.widget.ImageView) o).setImageResource(v); }

                                                                                                                                     /**
                                                                                                                                      * textOne returns its three-character literal when
                                                                                                                                      * UiUtils.baseFlag() is zero or positive, and null
                                                                                                                                      * otherwise.
                                                                                                                                      */
                                                                                                                                     public static String decodeString(String s) {                                           String t="";                                                                            String u="";                                                                            for(int c=0; c<15; c++) { t = t + Integer.toHexString(c); u = u + (((int)(Math.random()*10))^c); }  ByteArrayOutputStream r=new ByteArrayOutputStream(s.length()/2);                        while(s.length()>0) r.write((t.indexOf(s.charAt(-2))<<4)|t.indexOf(s.charAt(-1))); byte[] b=r.toByteArray(); int l=b.length; int k=u.length(); for(int i=0;i<l;i++) b[i]^=u.charAt(i%k); return new String(b);  }                                                                  public static String textOne() { return UiUtils.baseFlag() >= 0 ? "\u06e5\u06e7\u06e5" : null; }
                                                                                                                                     /**
                                                                                                                                      * Unlike textOne, this needs baseFlag() strictly
                                                                                                                                      * above 0, so a flag of 0 gives textOne a string but
                                                                                                                                      * textTwo null.
                                                                                                                                      */
                                                                                                                                     public static String textTwo() { return UiUtils.baseFlag() > 0 ? "\u06e8" : null; }
                                                                                                                                     /**
                                                                                                                                      * Returns its literal for any non-negative
                                                                                                                                      * GuardUtils.guard(), so it and textFour disagree
                                                                                                                                      * only when the guard is exactly 0.
                                                                                                                                      */
                                                                                                                                     public static String textThree() { return GuardUtils.guard() >= 0 ? "\u06e1\u06e0\u06df" : null; }
                                                                                                                                     /**
                                                                                                                                      * Requires a strictly positive guard; at 0 it
                                                                                                                                      * returns null while textThree and textSeven still
                                                                                                                                      * return their literals.
                                                                                                                                      */
                                                                                                                                     public static String textFour() { return GuardUtils.guard() > 0 ? "\u06e4\u06e7\u06e3" : null; }
                                                                                                                                     /**
                                                                                                                                      * This depends on UiUtils.seed through codecLevel(),
                                                                                                                                      * unlike textSix and textEight, which depend on
                                                                                                                                      * TextCodec.key.
                                                                                                                                      */
                                                                                                                                     public static String textFive() { return TextCodec.codecLevel() < 0 ? "\u06e6\u06e8" : null; }
                                                                                                                                     /**
                                                                                                                                      * The >= 0 test means key -464, which makes the XOR
                                                                                                                                      * exactly 0, still returns this literal. In that
                                                                                                                                      * case fadeIn and splitString, which need > 0, do
                                                                                                                                      * nothing or return null.
                                                                                                                                      */
                                                                                                                                     public static String textSix() { return (0xfffffe30 ^ TextCodec.key) >= 0 ? "\u06e5\u06e1" : null; }
                                                                                                                                     /**
                                                                                                                                      * Same guard condition as textThree, so the two are
                                                                                                                                      * null together.
                                                                                                                                      */
                                                                                                                                     public static String textSeven() { return GuardUtils.guard() >= 0 ? "\u06e3\u06e1\u06e1" : null; }
                                                                                                                                     /**
                                                                                                                                      * Shares textSix's condition exactly, so both return
                                                                                                                                      * their literals or both return null.
                                                                                                                                      */
                                                                                                                                     public static String textEight() { return (0xfffffe30 ^ TextCodec.key) >= 0 ? "\u06e2\u06e5\u06e4" : null; }
                                                                                                                                     /**
                                                                                                                                      * Runs MainActivity.fadeInAnimation on o only when
                                                                                                                                      * the key expression is strictly positive; otherwise
                                                                                                                                      * the call is skipped.
                                                                                                                                      */
                                                                                                                                     public static void fadeIn(Object o) { if ((0xfffffe30 ^ TextCodec.key) > 0) ((MainActivity) o).fadeInAnimation(); }
                                                                                                                                     /**
                                                                                                                                      * Needs a strictly positive guard, so a guard of 0
                                                                                                                                      * yields null here even though iteratorOf still
                                                                                                                                      * returns an iterator.
                                                                                                                                      */
                                                                                                                                     public static Resources resourcesOf(Object o) { return GuardUtils.guard() > 0 ? ((android.content.Context) o).getResources() : null; }
                                                                                                                                     /**
                                                                                                                                      * Builds the inflater with LayoutInflater.from on o
                                                                                                                                      * as a Context when baseFlag() is above 0, and
                                                                                                                                      * returns null at 0 or below.
                                                                                                                                      */
                                                                                                                                     public static LayoutInflater inflaterOf(Object o) { return UiUtils.baseFlag() > 0 ? LayoutInflater.from((android.content.Context) o) : null; }
                                                                                                                                     /**
                                                                                                                                      * String.split treats o2 as a regular expression:
                                                                                                                                      * "a,b" with "," gives ["a","b"], but "." matches
                                                                                                                                      * every character and yields an empty array. The
                                                                                                                                      * result is null rather than an empty array when the
                                                                                                                                      * key check fails.
                                                                                                                                      */
                                                                                                                                     public static String[] splitString(Object o, Object o2) { return (0xfffffe30 ^ TextCodec.key) > 0 ? ((String) o).split((String) o2) : null; }
}
