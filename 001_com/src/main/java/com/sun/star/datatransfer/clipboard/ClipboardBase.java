package com.sun.star.datatransfer.clipboard;

import com.sun.star.c.g;

/**
 * Declares no members of its own; it only adds g as a supertype.
 */
public interface ClipboardBase extends g {
}
