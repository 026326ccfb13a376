package app.launcher;

// Accessor marker for LockServiceReceiver2's public constructor.
public final class LockReceiverAccess {
}
