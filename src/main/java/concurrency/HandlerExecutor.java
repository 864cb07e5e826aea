package concurrency;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs each task on the handler's thread (the main executor before API 28).
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
