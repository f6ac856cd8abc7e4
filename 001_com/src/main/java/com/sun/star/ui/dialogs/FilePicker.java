package com.sun.star.ui.dialogs;

/**
 * Declares no members of its own; it only narrows Dialog.
 */
public interface FilePicker extends Dialog {
}
