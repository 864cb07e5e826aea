package ads;

/**
 * Stand-in for the AdMob SDK's load error: a code and its message.
 */
public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
