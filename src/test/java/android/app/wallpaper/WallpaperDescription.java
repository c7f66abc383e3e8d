// Empty placeholder for the SDK class android.app.wallpaper.WallpaperDescription, which Robolectric
// 4.18.1's ShadowWallpaperManager names and the SDK 35 jar lacks; without it setWallpaper dies with
// NoClassDefFoundError under Robolectric.
package android.app.wallpaper;

public class WallpaperDescription {
}
