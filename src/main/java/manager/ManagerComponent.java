/*
 * Holds a supplier that creates the Play in-app update manager from the holder's context on its
 * first call and returns that same instance on every later call.
 */
package manager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.function.Supplier;

import appcontext.ContextHolder;

/**
 * Gives the in-app update manager (Play's app-update library), made on first use.
 */
public final class ManagerComponent {
    public final ContextHolder holder;
    public Supplier<AppUpdateManager> managerProvider;
    private AppUpdateManager manager;

    public ManagerComponent(ContextHolder holder) {
        this.holder = holder;
        this.managerProvider = () -> {
            if (manager == null) {
                // Creation waits until the first call, so the holder's context only has to be set
                // by then.
                manager = AppUpdateManagerFactory.create(holder.context);
            }
            return manager;
        };
    }
}
