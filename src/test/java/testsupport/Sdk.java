package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pririra.launcher.LauncherListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.launcher.LauncherState;

/** Test helpers: waiting for the SDK's worker threads, recording results, clearing the SDK's state. */
public final class Sdk {

    private Sdk() {
    }

    /** Runs the main looper until the condition holds; the SDK answers from worker threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void resetState() {
        LauncherState.setLauncherId(null);
        LauncherState.setServer(null);
        LauncherState.setListener(null);
        LauncherState.setLauncherActive(false);
        LauncherState.setTokenCache(null);
    }

    /** A LauncherListener that keeps every result code. */
    public static final class Results implements LauncherListener {
        public final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Override
        public void recvLauncherResult(int resultCode, String msg) {
            codes.add(resultCode);
        }
    }
}
