package com.sun.star.datatransfer.clipboard;

import com.sun.star.lib.metadata.members.IndexedMember;
import com.sun.star.lib.metadata.members.Member;

public interface ClipboardListener extends com.sun.star.lang.XEventListener {

    /**
     * Each entry's index is its position in this array, starting at 0.
     */
    static final Member[] events = {
            new IndexedMember("changedContents", 0, 16)
    };

}
