/*
 * Lets picker listeners subscribe to and unsubscribe from media updates.
 */
package app.picker;

public interface MediaListenerRegistry {
    public void addListener(MediaDataListener listener);

    public void removeListener(MediaDataListener listener);
}
