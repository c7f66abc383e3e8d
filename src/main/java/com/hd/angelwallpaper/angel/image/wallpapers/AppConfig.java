/*
 * Holds public long and String fields with no methods or constructor, so callers read and set them
 * directly; until assigned, longs are 0 and Strings are null.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

public class AppConfig {

    public long clair;
    public String nanak;

    public long defense;
    public String huda;

    public long signals;
    public String mann;

    public String econpapers11;
    public String econpapers12;

    public String econpapers21;
    public String econpapers22;

    public String econpapers31;
    public String econpapers32;

    public String econpapers41;
    public String econpapers42;

    public String sanatan;
    public long exported;
    public long lillian;
}
