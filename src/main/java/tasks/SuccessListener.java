package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives a task's result, such as the in-app update service's AppUpdateInfo.
 */
public interface SuccessListener extends OnSuccessListener<Object> {
}
