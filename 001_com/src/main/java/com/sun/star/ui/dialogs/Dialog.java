package com.sun.star.ui.dialogs;

/**
 * Declares no members of its own; it only narrows DialogBase.
 */
public interface Dialog extends DialogBase {
}
