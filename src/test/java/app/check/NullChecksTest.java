/*
 * Tests NullChecks: requireNonNull throws IllegalStateException with a fixed message only on null,
 * and areEqual compares by value while handling nulls.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NullChecksTest {
    @Test
    public void requireNonNullThrowsFromTheCaller() {
        NullChecks.requireNonNull("", "value");
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> NullChecks.requireNonNull(null, "value"));
        assertEquals("value must not be null", e.getMessage());
        // The top stack frame must be this test class, so the trace begins at the caller rather
        // than inside NullChecks.
        assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void areEqualIsNullSafe() {
        assertTrue(NullChecks.areEqual(null, null));
        assertFalse(NullChecks.areEqual(null, ""));
        assertFalse(NullChecks.areEqual("", null));
        // new String is a distinct instance, so comparing identity alone would fail here.
        assertTrue(NullChecks.areEqual("a", new String("a")));
    }
}
