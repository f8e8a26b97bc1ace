// Stand-in for the AddApptr AATKit SDK class PlacementSize (imported by the app under com.taltator.addapptr): placement sizes.
package com.taltator.addapptr;

public enum PlacementSize {
    Banner320x53, Banner768x90, Banner300x250, Fullscreen, MultiSizeBanner
}
