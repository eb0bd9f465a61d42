// Part of the stand-in for the maker's SDK: the in-app update callback.
package app.listener;

public interface InAppUpdateListener {

    void onUpdateAvailable();

    void onUpdateNotAvailable();
}
