package net.alrolin.openvpn.uncvpn;

/**
 * The OpenVPN screen's bonus time, granted on its first launch and on each add-time reward.
 */
public final class api {
    /** Six hours, like the main screen's first-launch bonus. */
    public static long bonusTime() {
        return 6L * 3600 * 1000;
    }
}
