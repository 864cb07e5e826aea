package appcontext;

import android.content.Context;

/**
 * The context a process-wide component is made from. The flag is kept as given; nothing reads it.
 */
public final class ContextHolder {
    public final Context context;
    public final boolean flag;

    public ContextHolder(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
