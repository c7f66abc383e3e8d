package com.hd.angelwallpaper.angel.image.wallpapers;

/**
 * Holds a long value alongside an ekavir record. The meaning of the fields is not set in this
 * class.
 */
public class docking {
    public long kedarnath;
    public ekavir palmer;
}
