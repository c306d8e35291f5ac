// Stand-in for the AndroidX ProcessLifecycleOwner (obfuscated name s0.r_2), written from its callers.
package s0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The whole app's lifecycle: ON_START when its first activity starts, ON_STOP when its last
 * started activity has stopped and no other started in the meantime (posted to the main thread,
 * so it follows the other stop callbacks and skips a configuration change's restart).
 */
public class r_2 implements i_2, Application.ActivityLifecycleCallbacks {
    /** The process's owner. */
    public static final r_2 k = new r_2();
    /** Its lifecycle; observers are added with h.a(observer). */
    public final Registry h = new Registry();
    public Application application;
    public int startedCount;
    public boolean stopSent = true;

    /** Counts the app's started activities from the first added observer on. */
    public void watch() {
        Application current = currentApplication();
        if (current != null && current != application) {
            // A new application is a new process: start counting afresh.
            application = current;
            startedCount = 0;
            stopSent = true;
            h.adapters.clear();
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    public static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && stopSent) {
            stopSent = false;
            h.dispatch(e_2.a_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            new Handler(Looper.getMainLooper()).post(this::dispatchStopIfNeeded);
        }
    }

    public void dispatchStopIfNeeded() {
        if (startedCount == 0 && !stopSent) {
            stopSent = true;
            h.dispatch(e_2.a_2.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The process lifecycle's observers, each called through its generated adapter. */
    public class Registry extends e_2 {
        public final ArrayList<d_2> adapters = new ArrayList<>();

        /** Finds the observer's generated "<Observer>_LifecycleAdapter" and keeps it. */
        @Override
        public void a(h_2 observer) {
            watch();
            Class<?> type = observer.getClass();
            try {
                adapters.add((d_2) Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader())
                        .getConstructor(type).newInstance(observer));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("No generated lifecycle adapter for " + type.getName(), e);
            }
        }

        public void dispatch(e_2.a_2 event) {
            for (d_2 adapter : new ArrayList<>(adapters)) {
                n_2 logger = new n_2();
                adapter.a(r_2.this, event, false, logger);
                adapter.a(r_2.this, event, true, logger);
            }
        }
    }
}
