package model;

/**
 * An OpenVPN connection event for the screens: its status text (resId), name and detail, the
 * level it is shown at (0 not shown, 1 status, 2 error), the progress to show, the profile it
 * selects, the screen that started the connection, and when it expires (0 never).
 */
public final class ConnectionEvent {
    public int flags;
    public EventOwner owner;
    public int resId;
    public String name;
    public String message;
    public String profileName;
    public int level;
    public int progress;
    public long expiresAt;
}
