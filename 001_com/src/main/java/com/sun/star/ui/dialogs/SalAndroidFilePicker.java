/*
 * Backs the office file-picker interfaces with a single FilePickerController that collects the
 * title, filters, directory, modes and custom-control states. The setters fill that controller.
 * execute() passes it to the application service's pickFile, and a returned controller replaces
 * the field, so the later getters read the user's result (files, current filter, directory,
 * checkbox states). Callers therefore configure the picker before execute and read from it
 * afterwards. Filter groups, listeners and Object-valued get/set throw
 * UnsupportedOperationException.
 */
package com.sun.star.ui.dialogs;

import com.pelrefen.lib.fpicker.FilePickerController;

import java.util.List;

import like.android.ExtensionApplication;

public class SalAndroidFilePicker implements com.sun.star.lang.XEventListener, com.sun.star.util.XCancellable, XExecutableDialog, XFilePicker, XFilePickerControlAccess, XFilterManager, XFilterGroupManager, XFilePickerNotifier {

    /**
     * Not final, because execute() replaces it with the controller returned from the picker.
     */
    private FilePickerController filePickerController = new FilePickerController();

    public void addCustomControl(short controlId, String label) {
        // findOrCreateControl lets any control id be used without declaring it first, and an
        // unknown id gets a new entry.
        filePickerController.findOrCreateControl(controlId).setLabel(label);
    }

    public void addFilePickerListener(XFilePickerListener listener) {
        throw new UnsupportedOperationException();
    }

    public void appendFilter(String title, String filter) {
        // Titles and patterns go into two parallel lists, so a shared index pairs them; for
        // example, the second appendFilter call fills index 1 of both lists.
        filePickerController.getFilterTitles().add(title);
        filePickerController.getFilterPatterns().add(filter);
    }

    public void appendFilterGroup(String displayName, com.sun.star.beans.StringPair[] filter) {
        throw new UnsupportedOperationException();
    }

    /**
     * Does nothing, so a running pick cannot be stopped from here.
     */
    public void cancel() {

    }

    public void disposing(com.sun.star.lang.EventObject event) {
        throw new UnsupportedOperationException();
    }

    public void enableControl(short controlId, boolean enable) {
        filePickerController.findOrCreateControl(controlId).setEnabled(enable);
    }

    public short execute() {
        boolean result = false;
        FilePickerController fpc = ExtensionApplication.getInstance2().getService().pickFile(filePickerController);
        // A null result counts as no selection and leaves the configured controller in place.
        if (fpc != null) {
            filePickerController = fpc;
            result = true;
        }
        // Returns 1 when the picker produced a result and 0 otherwise.
        return (short) (result ? 1 : 0);
    }

    public boolean getBooleanValue(short controlId, short controlAction) {
        // controlAction is ignored, and reading an id that was never set creates a control and
        // returns its default checked state.
        return filePickerController.findOrCreateControl(controlId).isChecked();
    }

    public String getCurrentFilter() {
        return filePickerController.getCurrentFilter();
    }

    public String getDisplayDirectory() {
        return filePickerController.getDirectory();
    }

    public String[] getFiles() {
        List<String> files = filePickerController.getFiles();
        // The array is sized to the list, so toArray fills it in place; an empty list yields a
        // zero-length array.
        String[] result = new String[files.size()];
        files.toArray(result);
        return result;
    }

    public String getLabel(short controlId) {
        return filePickerController.findOrCreateControl(controlId).getLabel();
    }

    public Object getValue(short controlId, short controlAction) {
        throw new UnsupportedOperationException();
    }

    public void removeFilePickerListener(XFilePickerListener listener) {
        throw new UnsupportedOperationException();
    }

    public void setCurrentFilter(String filter) {
        filePickerController.setCurrentFilter(filter);
    }

    public void setDefaultName(String name) {
        filePickerController.setDefaultName(name);
    }

    public void setDisplayDirectory(String directory) {
        filePickerController.setDirectory(directory);
    }

    public void setLabel(short controlId, String label) {
        filePickerController.findOrCreateControl(controlId).setLabel(label);
    }

    public void setMultiSelectionMode(boolean multiSelect) {
        filePickerController.setMultiSelectionMode(multiSelect);
    }

    public void setSavingMode(boolean save) {
        filePickerController.setSavingMode(save);
    }


    public void setTitle(String title) {
        filePickerController.setTitle(title);
    }

    public void setValue(short controlId, short controlAction, Object value) {
        throw new UnsupportedOperationException();
    }

    public void setValue(short controlId, short controlAction, boolean value) {
        // Only this boolean overload works; a call that passes an Object value resolves to the
        // overload that throws.
        filePickerController.findOrCreateControl(controlId).setChecked(value);
    }
}
