package com.sun.star.datatransfer.clipboard;

import com.sun.star.uno.XInterface;

/**
 * Declares no members of its own; it only adds XInterface as a supertype.
 */
public interface ClipboardBase extends XInterface {
}
