package com.sun.star.ui.dialogs;

/**
 * Declares no members of its own; it only adds XInterface as a supertype.
 */
public interface DialogElement extends com.sun.star.uno.XInterface {
}
