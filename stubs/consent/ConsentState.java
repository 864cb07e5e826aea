package consent;

/**
 * Stand-in for the consent SDK's consent information. No consent form is ever required here.
 */
public final class ConsentState {
    public final Object lock = new Object();
    public final ConsentComponent component;
    public boolean requestStarted;

    public ConsentState(ConsentComponent component) {
        this.component = component;
    }
}
