package consent;

/**
 * Stand-in for the consent SDK's provider of its consent state.
 */
public final class ConsentProvider {
    private final ConsentState state;

    public ConsentProvider(ConsentState state) {
        this.state = state;
    }

    public ConsentState get() {
        return state;
    }
}
