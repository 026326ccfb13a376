package app.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

// Separators, suffixes and fallback texts are hidden strings, empty here.
public class StringUtilsTest {

    @Test
    public void conversions() {
        assertEquals(7, StringUtils.toInt(" 007 ", 1));
        assertEquals(1, StringUtils.toInt("abc", 1));
        assertEquals(1, StringUtils.toInt("", 1));
        assertEquals(12, StringUtils.toInt("12.9", 1, true));
        assertEquals(1, StringUtils.toInt("12.9", 1, false));
        assertEquals(1, StringUtils.toInt("000", 1));
        assertEquals(42L, StringUtils.toLong("0042.5", 1L, true));
        assertEquals(2.5f, StringUtils.toFloat("02.5", 0f), 0f);
        assertEquals(3.25, StringUtils.toDouble("003.25", 0), 0);
        assertEquals(-1, StringUtils.toDouble("x", -1), 0);
        assertTrue(StringUtils.toBoolean(" TRUE "));
        assertFalse(StringUtils.toBoolean(null));
        assertEquals("a1B2", StringUtils.extractAlphanumeric("a-1 B_2!"));
        assertEquals("Hello world", StringUtils.camelCase(" hello World"));
        assertEquals("x_y_", StringUtils.replaceAll("x.y.", ".", "_"));
        assertEquals("", StringUtils.replaceAll("  ", ".", "_"));
        assertEquals("abc", StringUtils.join(new String[] {"ab", "cd"}));
        assertEquals("1020", StringUtils.join(new int[] {10, 20}));
    }

    @Test
    public void splits() {
        assertArrayEquals(new String[] {"a", "b", ""}, StringUtils.split(" a , b ,", ","));
        assertArrayEquals(new String[] {"a b"}, StringUtils.split("a b", ","));
        assertArrayEquals(new String[] {"a", "b"}, StringUtils.tokenize("a,,b", ","));
        assertArrayEquals(new String[] {"a", "b,c"}, StringUtils.splitLimit("a,b,c", ",", 2));
        assertArrayEquals(new String[] {"a", "b", ""}, StringUtils.splitFixed("a,b", ",", 3));
        assertEquals(Arrays.asList("a", "b"), StringUtils.splitNonBlank("a, ,b", ","));
        // A chunk that runs past the end is left empty.
        assertArrayEquals(new String[] {"ab", "cd", ""}, StringUtils.chunk("abcde", 2, 3));
        assertEquals(2, StringUtils.indexOfFirst("xxabcd", new String[] {"cd", "ab", "abc"}, 0));
    }

    public static class Fields {
        public String name = " a ";
        public final String code = " b ";
    }

    @Test
    public void trimStringFieldsLeavesFinalFields() {
        Fields fields = new Fields();
        assertSame(fields, StringUtils.trimStringFields(fields));
        assertEquals("a", fields.name);
        assertEquals(" b ", fields.code);
    }

    @Test
    public void paddingAndTruncation() {
        assertEquals("ab..", StringUtils.pad(" ab ", 4, '.', true, false, false));
        assertEquals("abc", StringUtils.pad("abcdef", 3, '.', false, false, true));
        assertEquals("abcdef", StringUtils.pad("abcdef", 3, '.', false, false, false));
        try {
            StringUtils.pad("abcdef", 3, '.', false, true, false);
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("abc", StringUtils.truncate("abcdef", 4));
        assertEquals("ab", StringUtils.truncate("ab", 4));
        assertEquals("a가", StringUtils.truncateByWidth("a가b나", 3));
        assertEquals("ab", StringUtils.truncateByWidth("ab가c", 3));
        assertEquals("가", StringUtils.truncateToByteLength("가나", 0, 4));
        assertEquals("bc", StringUtils.dropLast("bcde", 2));
        assertEquals("", StringUtils.dropLast("b", 2));
        assertEquals("ab", StringUtils.stripPrefix("xyxyab", "xy"));
        assertEquals("5", StringUtils.trimLeading("005", '0'));
        assertTrue(StringUtils.equalsIgnoreCaseTrimmed(" A ", "a"));
        assertFalse(StringUtils.equalsWithOptions(null, "a", true, false, false));
        assertTrue(StringUtils.equalsWithOptions(null, null, true, false, false));
        assertFalse(StringUtils.equalsWithOptions(null, null, false, false, false));
    }
}
