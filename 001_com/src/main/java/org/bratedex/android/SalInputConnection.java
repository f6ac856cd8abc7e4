/*
 * Bridges an Android input method to an OfficeInputView and logs each callback through
 * SALNativeDispatcher. Text-changing callbacks forward committed text, composing text and
 * deletions to the view. They then tell the InputMethodManager that the selection and composing
 * region sit at 0. Committed text does not stay in the local editable, which is cleared after each
 * commit, so the editor's real text is held by the view rather than here. Query callbacks such as
 * getTextBeforeCursor only read the local BaseInputConnection state and log what they return.
 */
package org.bratedex.android;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputMethodManager;

import org.apache.openoffice.android.sal.SALNativeDispatcher;

public class SalInputConnection extends BaseInputConnection {
	/**
	 * Used only to push selection updates to the input method after edits.
	 */
	private final InputMethodManager inputMethodManager;
	/**
	 * Receives committed and composing text, key events and modifier releases.
	 */
	protected final OfficeInputView view;

	public SalInputConnection(InputMethodManager inputMethodManager, OfficeInputView view,
			boolean fullEditor) {
		super(view, fullEditor);
		this.inputMethodManager = inputMethodManager;
		this.view = view;
	}

	@Override
	public boolean beginBatchEdit() {
		final boolean ret;
		// super.beginBatchEdit runs while the log message is built, so it is called before info,
		// and its result is both logged and returned.
		SALNativeDispatcher.info("openoffice/java", "beginBatchEdit ret=" + (ret = super.beginBatchEdit()) + "\n");
		return ret;
	}

	@Override
	public boolean clearMetaKeyStates(int states) {
		SALNativeDispatcher.info("openoffice/java", "clearMetaKeyStates: " + states + "\n");
		return super.clearMetaKeyStates(states);
	}

	@Override
	public boolean commitCompletion(CompletionInfo text) {
		SALNativeDispatcher.info("openoffice/java", "commitCompletion: " + text.getText() + "\n");
		final boolean ret = super.commitCompletion(text);
		inputMethodManager.updateSelection(view, 0, 0, 0, 0);
		return ret;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean commitCorrection(CorrectionInfo correctionInfo) {
		SALNativeDispatcher.info("openoffice/java", "commitCorrection\n");
		final boolean ret = super.commitCorrection(correctionInfo);
		inputMethodManager.updateSelection(view, 0, 0, 0, 0);
		return ret;
	}

	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {
		// newCursorPosition is only logged; the view is given the text length instead.
		SALNativeDispatcher.info("openoffice/java", "commitText: " + text + ": " + newCursorPosition + "\n");
		// Committed text is handed to the view through commitText. The local editable is
		// then cleared so the next input starts from an empty buffer. This method always returns
		// true.
		view.commitText(text, text.length());
		getEditable().clear();
		// Selection start and end and composing start and end are all reported as 0, which matches
		// the now empty editable; the other editing callbacks send the same report.
		inputMethodManager.updateSelection(view, 0, 0, 0, 0);
		return true;
	}

	@Override
	public boolean deleteSurroundingText(int leftLength, int rightLength) {
		SALNativeDispatcher.info("openoffice/java", "deleteSurroundingText: " + leftLength + ": " + rightLength + "\n");
		// Sends one DEL press and release per character of leftLength and one FORWARD_DEL per
		// character of rightLength; for example, 3 and 1 give three and one. super then also
		// deletes from the local editable.
		for (int n = leftLength; n > 0; n--) {
			view.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL), true);
			view.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL), false);
		}
		// As with leftLength, a count of 0 or less sends no events.
		for (int n = rightLength; n > 0; n--) {
			view.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL), true);
			view.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD_DEL), false);
		}
		final boolean ret = super.deleteSurroundingText(leftLength, rightLength);
		inputMethodManager.updateSelection(view, 0, 0, 0, 0);
		return ret;
	}

	@Override
	public boolean endBatchEdit() {
		final boolean ret;
		SALNativeDispatcher.info("openoffice/java", "endBatchEdit ret=" + (ret = super.endBatchEdit()) + "\n");
		return ret;
	}

	@Override
	public boolean finishComposingText() {
		SALNativeDispatcher.info("openoffice/java", "finishComposingText\n");
		// Modifiers are released on the view before super clears the composing span.
		view.releaseModifiers();
		return super.finishComposingText();
	}

	@Override
	public int getCursorCapsMode(int reqModes) {
		// Unlike the other logged getters, the super call runs before logging, and only the
		// request is logged, not the result.
		final int ret = super.getCursorCapsMode(reqModes);
		SALNativeDispatcher.info("openoffice/java", "getCursorCapsMode:" + reqModes + "\n");
		return ret;
	}

	@Override
	public Editable getEditable() {
		final Editable ret;
		// Calls from this class and from BaseInputConnection that go through getEditable land here
		// and are logged; commitText's clear produces one such line.
		SALNativeDispatcher.info("openoffice/java", "getEditable ret=" + (ret = super.getEditable()) + "\n");
		return ret;
	}

	@Override
	public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
		final ExtractedText ret;
		SALNativeDispatcher.info("openoffice/java", "getExtractedText ret=" + (ret = super.getExtractedText(request, flags)) + "\n");
		return ret;
	}

	@Override
	public CharSequence getSelectedText(int flags) {
		final CharSequence ret;
		SALNativeDispatcher.info("openoffice/java", "getSelectedText ret=" + (ret = super.getSelectedText(flags)) + "\n");
		return ret;
	}

	@Override
	public CharSequence getTextAfterCursor(int n, int flags) {
		final CharSequence ret;
		SALNativeDispatcher.info("openoffice/java", "getTextAfterCursor: " + n + " ret=" + (ret = super.getTextAfterCursor(n, flags)) + "\n");
		return ret;
	}

	@Override
	public CharSequence getTextBeforeCursor(int n, int flags) {
		final CharSequence ret;
		SALNativeDispatcher.info("openoffice/java", "getTextBeforeCursor: " + n + " ret=" + (ret = super.getTextBeforeCursor(n, flags)) + "\n");
		return ret;
	}

	@Override
	public boolean performContextMenuAction(int id) {
		SALNativeDispatcher.info("openoffice/java", "performContextMenuAction:" + id + "\n");
		return super.performContextMenuAction(id);
	}

	@Override
	public boolean performEditorAction(int actionCode) {
		final boolean ret;
		// The editor action is only logged and passed to super; the view is not told about it.
		SALNativeDispatcher.info("openoffice/java", "performEditorAction: " + actionCode + " ret=" + (ret = super.performEditorAction(actionCode)) + "\n");
		return ret;
	}

	@Override
	public boolean performPrivateCommand(String action, Bundle data) {
		SALNativeDispatcher.info("openoffice/java", "performPrivateCommand:" + action + "\n");
		return super.performPrivateCommand(action, data);
	}

	@Override
	public boolean reportFullscreenMode(boolean enabled) {
		SALNativeDispatcher.info("openoffice/java", "reportFullscreenMode:" + enabled + "\n");
		return super.reportFullscreenMode(enabled);
	}

	/**
	 * Key events bypass the local editable and go straight to the view, and its dispatchKeyEvent
	 * result is returned.
	 */
	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		SALNativeDispatcher.info("openoffice/java", "sendKeyEvent:" + event + "\n");
		// An ACTION_MULTIPLE event with KEYCODE_UNKNOWN carries a string in getCharacters instead
		// of a key. It is committed to the view as text, passing its length as commitText does.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
			view.commitText(event.getCharacters(), event.getCharacters().length());
			return true;
		}
		return view.dispatchKeyEvent(event);
	}

	@Override
	public boolean setComposingRegion(int start, int end) {
		SALNativeDispatcher.info("openoffice/java", "setComposingRegion:" + start + ": " + end + "\n");
		return super.setComposingRegion(start, end);
	}

	@Override
	public boolean setComposingText(CharSequence text, int newCursorPosition) {
		SALNativeDispatcher.info("openoffice/java", "setComposingText: " + text + ": " + newCursorPosition + "\n");
		// The view receives the composing text through setComposingText before super updates the
		// local composing span.
		view.setComposingText(text, text.length());
		final boolean ret = super.setComposingText(text, newCursorPosition);
		inputMethodManager.updateSelection(view, 0, 0, 0, 0);
		return ret;
	}

	@Override
	public boolean setSelection(int start, int end) {
		SALNativeDispatcher.info("openoffice/java", "setSelection:" + start + ": " + end + "\n");
		// super moves the selection inside the local editable only; nothing is forwarded to the
		// view, and the input method is then told the selection is at 0.
		final boolean ret = super.setSelection(start, end);
		inputMethodManager.updateSelection(view, 0, 0, 0, 0);
		return ret;
	}
}
