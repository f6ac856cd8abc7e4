package com.sun.star.ui.dialogs;

/**
 * Declares no members of its own; it only adds XInterface as a supertype.
 */
public interface DialogProperties extends com.sun.star.uno.XInterface {
}
