package model;

/**
 * A screen that can start an OpenVPN connection; the connection's events name it as their owner.
 */
public interface EventOwner {
}
