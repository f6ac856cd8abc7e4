package com.sun.star.datatransfer.clipboard;

/**
 * Declares no members of its own; it only narrows ClipboardBase.
 */
public interface Clipboard extends ClipboardBase {
}
