// Test-only shim, not a stand-in for the app: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
// its method signatures, so on the SDK 35 runtime WallpaperManager cannot even load (robolectric/robolectric#11520).
// An empty class lets the shadow's methods resolve; nothing constructs it.
package android.app.wallpaper

/**
 * The package and simple name must stay exactly as they are, because the shadow's signatures refer
 * to this fully qualified class.
 */
class WallpaperDescription
