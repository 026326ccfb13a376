package app.launcher;

import com.pririra.launcher.jsg.ImagePath;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyedStringTable {

    private static final String STR_J = ImagePath.decode("");
    private static final String STR_K = SortKeyComparator.decodeString("");
    private static final String STR_A = ImagePath.decode("");
    private static final String STR_M = ImagePath.decode("");
    private static final String STR_C = SortKeyComparator.decodeString("");

    private JSONArray rawJson;
    private String[] keys;
    private String[] values;
    private String[] defaults;
    private String[] titles;

    private int indexOfFallbackKey() {
        final String key = SortKeyComparator.decodeString("");
        return Arrays.asList(keys).indexOf(key);
    }

    private boolean parseRows() {
        if (rawJson == null) {
            return false;
        }

        final int count = rawJson.length();
        keys = new String[count];
        values = new String[count];
        defaults = new String[count];
        titles = new String[count];

        for (int i = 0; i < count; i++) {
            try {
                JSONObject obj = rawJson.getJSONObject(i);

                keys[i] = readString(obj, SortKeyComparator.decodeString(""));
                values[i] = readString(obj, ImagePath.decode(""));
                defaults[i] = readString(obj, SortKeyComparator.decodeString(""));
                titles[i] = readString(obj, ImagePath.decode(""));
            } catch (JSONException e) {
            }
        }
        return true;
    }

    public String getValue(ConfigKey key) {
        if (keys == null || keys.length == 0) {
            return null;
        }
        final int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        return values[index];
    }

    public String getTitle(ConfigKey key) {
        if (keys == null || keys.length == 0) {
            return null;
        }
        final int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        return titles[index];
    }

    public String getDefault(ConfigKey key) {
        if (keys == null || keys.length == 0) {
            return null;
        }
        final int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }

        final String stored = defaults[index];
        if (!StringUtils.isBlank(stored)) {
            return stored;
        }

        switch (key) {
            case L:
            case J:
                return ImagePath.decode("");
            case i:
                return SortKeyComparator.decodeString("");
            case l:
                return ImagePath.decode("");
            case k:
                return SortKeyComparator.decodeString("");
            default:
                return "";
        }
    }

    // Unknown keys fall back to the row of the fallback key.
    private int indexOfKey(ConfigKey configKey) {
        if (keys == null || keys.length == 0) {
            return -1;
        }
        final String keyName = configKey.name();
        int index = Arrays.asList(keys).indexOf(keyName);
        if (index < 0) {
            index = indexOfFallbackKey();
        }
        return index;
    }

    private String readString(JSONObject obj, String fieldName) {
        if (obj == null) {
            return null;
        }
        if (!obj.has(fieldName)) {
            return null;
        }
        try {
            return obj.getString(fieldName);
        } catch (JSONException e) {
            return null;
        }
    }

    public KeyedStringTable(String rawJsonText){
        if (rawJsonText == null) {
            return;
        }

        try {
            rawJson = new JSONArray(rawJsonText);
            parseRows();
        } catch (JSONException e) {
            rawJson = null;
        }
    }

}
