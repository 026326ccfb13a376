package app.launcher;

// Accessor marker for PushTokenTask's public constructor.
public final class TokenTaskAccess {
}
