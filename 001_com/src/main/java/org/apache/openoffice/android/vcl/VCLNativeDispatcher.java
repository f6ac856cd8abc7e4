/*
 * Relays clipboard, generic and analytics events to the application's service and tracker, keeping
 * the last clipboard text in a static field that getLastClipboardText reads back.
 */
package org.apache.openoffice.android.vcl;

import like.android.ExtensionApplication;
import like.android.TrackingApplication;

import org.apache.openoffice.android.sal.SALNativeDispatcher;

public class VCLNativeDispatcher {
	/** The most recently seen clipboard text */
	private static String lastClipboardText = null;
	
	public static String getLastClipboardText() {
		return lastClipboardText;
	}
	
	public static void notifyClipboardText(String text) {
		// Stored before forwarding, so the value is kept even if the service call throws.
		lastClipboardText = text;
		ExtensionApplication.getInstance2().getService().copyToClipboard(text);
	}

	public static void notifyEvent(String name, String args, int number, long time) {
		ExtensionApplication.getInstance2().getService().notifyEventWithArgs(name, args, number, time);
           // Also logged via SALNativeDispatcher.info, which does nothing without a log file; a
           // null args prints as "null".
           SALNativeDispatcher.info("openoffice/java", name + " " + args +" " + number +" " + time +"\n");
	}

	/** Report Google Analytics event */
	public static void notifyGAEvent(String category, String action, String label, long value) {
		TrackingApplication.getInstance().getTracker().trackEvent(category, action, label, value);
	}

}
