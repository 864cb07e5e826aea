package consentdata;

import consent.ConsentState;

/**
 * The consent request's state, shared by its success and failure callbacks.
 */
public final class ConsentHolder {
    public ConsentState consentState;
}
