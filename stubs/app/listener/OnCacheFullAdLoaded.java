// Part of the stand-in for the maker's SDK: the splash ad callback.
package app.listener;

public interface OnCacheFullAdLoaded {

    void onCacheFullAd();
}
