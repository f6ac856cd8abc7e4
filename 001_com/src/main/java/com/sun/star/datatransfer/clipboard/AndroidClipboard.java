/*
 * Connects the office clipboard interfaces to the Android text clipboard, which the constructor
 * takes once from the application singleton. Only plain text can be read or written.
 * Transferable-based get/set and listener registration throw UnsupportedOperationException. Both
 * text paths read the security-mode setting on every call, so changing it takes effect without
 * creating a new instance.
 */
package com.sun.star.datatransfer.clipboard;

import android.text.ClipboardManager;

import like.android.ExtensionApplication;

public class AndroidClipboard implements XClipboardEx, XClipboardNotifier {

    /**
     * Final, and set only in the constructor, so every call uses the clipboard manager that
     * existed when this object was built.
     */
    private final ClipboardManager clipboardManager;

    public AndroidClipboard() {
        clipboardManager = ExtensionApplication.getInstance2().getClipboard();
    }

    public String getName() {
        return "";
    }

    public com.sun.star.datatransfer.XTransferable getContents() {
        throw new UnsupportedOperationException();
    }

    public void setContents(com.sun.star.datatransfer.XTransferable contents, XClipboardOwner owner) {
        throw new UnsupportedOperationException();
    }

    public byte getRenderingCapabilities() {
        return 0;
    }

    // Clipboard access is turned off while the settings flag is set
    public String getStringContents() {
        String emptyString = "";
        if (ExtensionApplication.getInstance2().getSettings().getSecurityMode()) {
            return emptyString;
        }

        // With no text present, getText is never called and the caller receives the empty string.
        if (clipboardManager.hasText()) {
            System.out.println("AndroidClipboard#getStringContents: " + clipboardManager.getText().length() + " chars");
            // getText returns a CharSequence, so toString turns it into a plain String for the
            // interface.
            return clipboardManager.getText().toString();
        }

        return emptyString;
    }

    public void setContents(String string) {
        // In security mode the write is dropped and the caller gets no signal that nothing was
        // stored.
        if (ExtensionApplication.getInstance2().getSettings().getSecurityMode()) {
            return;
        }

        clipboardManager.setText(string.toString());
    }

    public void addClipboardListener(XClipboardListener listener) {
        throw new UnsupportedOperationException();

    }

    public void removeClipboardListener(XClipboardListener listener) {
        throw new UnsupportedOperationException();
    }
}
