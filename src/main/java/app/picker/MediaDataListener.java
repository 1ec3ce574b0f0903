/*
 * Callback that receives the chosen media items and the loaded media folders from the picker.
 */
package app.picker;

import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.picselector.entity.LocalMediaFolder;

import java.util.List;

public interface MediaDataListener {
    public void onMediaSelected(List<LocalMedia> media);

    public void onFoldersLoaded(List<LocalMediaFolder> folders);
}
