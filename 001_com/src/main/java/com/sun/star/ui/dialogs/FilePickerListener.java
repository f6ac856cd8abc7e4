package com.sun.star.ui.dialogs;

import com.sun.star.lib.metadata.members.IndexedMember;
import com.sun.star.lib.metadata.members.Member;

public interface FilePickerListener extends com.sun.star.lang.XEventListener {

    /**
     * Each entry's index is its position in this array, starting at 0. Keep the indices in step if
     * entries are added or reordered.
     */
    static final Member[] events = {
            new IndexedMember("fileSelectionChanged", 0, 0),
            new IndexedMember("directoryChanged", 1, 0),
            new IndexedMember("helpRequested", 2, 0),
            new IndexedMember("controlStateChanged", 3, 0),
            new IndexedMember("dialogSizeChanged", 4, 0)
    };

}
