package app.launcher;

// Keys that KeyedStringTable looks up.
public enum ConfigKey {
    L, J, i, l, k
}
