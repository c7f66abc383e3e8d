package com.hd.angelwallpaper.angel.image.wallpapers;

/**
 * Holds a long value alongside an AppConfig record. The meaning of the fields is not set in this
 * class.
 */
public class VersionedConfig {
    public long kedarnath;
    public AppConfig palmer;
}
