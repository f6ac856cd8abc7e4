package com.sun.star.datatransfer.clipboard;

import com.sun.star.uno.XInterface;
import com.sun.star.lib.metadata.members.IndexedMember;
import com.sun.star.lib.metadata.members.Member;

public interface OwnershipListener extends XInterface {

    /**
     * Each entry's index is its position in this array, starting at 0.
     */
    static final Member[] events = {
            new IndexedMember("lostOwnership", 0, 16)
    };
}
