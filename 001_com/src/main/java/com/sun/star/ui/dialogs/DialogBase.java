package com.sun.star.ui.dialogs;

/**
 * Declares no members of its own; it only adds XInterface as a supertype.
 */
public interface DialogBase extends com.sun.star.uno.XInterface {
}
