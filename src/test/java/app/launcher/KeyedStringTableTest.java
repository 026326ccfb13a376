package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Field names and the fallback key are hidden strings, empty here: each row's one member is its
// key, value, default and title at once, and the row whose key is empty is the fallback.
@RunWith(RobolectricTestRunner.class)
public class KeyedStringTableTest {

    @Test
    public void looksUpRowsAndFallsBack() {
        KeyedStringTable table = new KeyedStringTable("[1, {\"\":\"L\"}, {\"\":\"\"}]");
        assertEquals("L", table.getValue(ConfigKey.L));
        assertEquals("L", table.getTitle(ConfigKey.L));
        assertEquals("L", table.getDefault(ConfigKey.L));

        // J has no row: the fallback row answers, and its blank default gives way to J's own.
        assertEquals("", table.getValue(ConfigKey.J));
        assertEquals("", table.getDefault(ConfigKey.J));

        KeyedStringTable noFallback = new KeyedStringTable("[{\"\":\"L\"}]");
        assertNull(noFallback.getValue(ConfigKey.k));
        assertNull(noFallback.getDefault(ConfigKey.k));
    }

    @Test
    public void missingOrBrokenJsonAnswersNull() {
        assertNull(new KeyedStringTable(null).getValue(ConfigKey.L));
        assertNull(new KeyedStringTable("not json").getTitle(ConfigKey.L));
        assertNull(new KeyedStringTable("[]").getDefault(ConfigKey.L));
    }
}
