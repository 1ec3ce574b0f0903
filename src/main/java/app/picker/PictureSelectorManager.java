/*
 * Keeps process-wide picture picker state in a lazily created singleton: the folder list, the
 * selected media, the preview media and the registered listeners. Getters hand out the live lists,
 * so a change made by any caller is seen by every other caller.
 */
package app.picker;

import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.picselector.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorManager
implements MediaListenerRegistry {
    private static volatile PictureSelectorManager pictureSelectorManager = null;
    private List<MediaDataListener> listeners = new ArrayList<>();
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<LocalMedia> previewMedia = new ArrayList<>();

    private PictureSelectorManager() {
    }

    public static PictureSelectorManager getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully constructed
        // instance.
        if (pictureSelectorManager == null) {
            synchronized (PictureSelectorManager.class) {
                if (pictureSelectorManager == null) {
                    pictureSelectorManager = new PictureSelectorManager();
                }
            }
        }
        return pictureSelectorManager;
    }

    @Override
    public void addListener(MediaDataListener mediaDataListener) {
        // Duplicates are allowed, and removeListener drops only the first matching entry.
        this.listeners.add(mediaDataListener);
    }

    @Override
    public void removeListener(MediaDataListener mediaDataListener) {
        if (this.listeners.contains(mediaDataListener)) {
            this.listeners.remove(mediaDataListener);
        }
    }

    public void clearFolders() {
        if (this.folders != null) {
            this.folders.clear();
        }
    }

    public void clearSelectedMedia() {
        if (this.selectedMedia != null) {
            this.selectedMedia.clear();
        }
    }

    public void clearPreviewMedia() {
        if (this.previewMedia != null) {
            this.previewMedia.clear();
        }
    }

    public List<LocalMediaFolder> getFolders() {
        if (this.folders == null) {
            this.folders = new ArrayList();
        }
        return this.folders;
    }

    public List<LocalMedia> getSelectedMedia() {
        // setSelectedMedia accepts null, so a fresh empty list is created here instead of
        // returning null.
        if (this.selectedMedia == null) {
            this.selectedMedia = new ArrayList<>();
        }
        return this.selectedMedia;
    }

    public List<LocalMedia> getPreviewMedia() {
        // Returns the live list; previewMedia is assigned only at its declaration, so it is never
        // null here.
        return this.previewMedia;
    }

    public void setFolders(List<LocalMediaFolder> list) {
        // A null list is ignored and the current folders are kept, whereas setSelectedMedia stores
        // null as given.
        if (list != null) {
            this.folders = list;
        }
    }

    public void setSelectedMedia(List<LocalMedia> list) {
        this.selectedMedia = list;
    }
}
