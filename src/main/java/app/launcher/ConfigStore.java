package app.launcher;

import android.content.Context;

// The per-model height adjustments kept as JSON in the SDK's SharedPreferences.
public class ConfigStore {

    public final Context context;

    public String getArrayJson() {
        return context.getSharedPreferences(PrefStore.xorDecode(""), Context.MODE_PRIVATE)
                .getString(PrefStore.xorDecode(""), null);
    }

    public ConfigStore(Context context) {
        this.context = context;
    }
}
