/*
 * Checks three things: with the key values as shipped, each kind of check lets its wrapper make
 * the call; setting TextCodec.key to 0 makes the viewLevel-gated nextOf return null; and
 * decodeChars xors each char with the given value.
 */
package cc.fenvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FlagChecksTest {

    @Test
    public void theShippedKeysLetEveryWrapperMakeItsCall() {
        List<String> list = Collections.singletonList("x");
        assertEquals("java.lang.String", CompatUtils.getClassName(String.class)); // CompatUtils.baseFlag
        assertTrue(CompatUtils.stringEquals("a", "a")); // UiUtils.baseFlag
        assertEquals("a", GuardUtils.trimString(" a ")); // TextCodec.codecLevel
        assertEquals("x", GuardUtils.nextOf(list.iterator())); // ViewUtils.viewLevel
        assertEquals(1, GuardUtils.sizeOf(list)); // GuardUtils.guard
    }

    @Test
    public void aNonNegativeTextCodecKeyTurnsTheViewChecksOff() {
        int key = TextCodec.key;
        TextCodec.key = 0;
        try {
            assertNull(GuardUtils.nextOf(Collections.singletonList("x").iterator()));
        } finally {
            // Restores the shared static so later tests in the same JVM see the shipped key again.
            TextCodec.key = key;
        }
    }

    @Test
    public void decodeCharsXorsEachChar() {
        assertEquals("@C", ViewUtils.decodeChars(new short[] {0x41, 0x42}, 0, 2, 1));
    }
}
