// Stands in for a class that SDK 35 lacks and Robolectric's wallpaper shadow refers to.
package android.app.wallpaper;

/**
 * Has no members, so it only satisfies references to the type name.
 */
public class WallpaperDescription {
}
