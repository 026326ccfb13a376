package app.launcher;

// Message types that AuthRequest builds.
public enum MessageType2 {
    a, C, J, l, j, m
}
