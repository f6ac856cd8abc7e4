/*
 * Answers frame queries from the shared service: the work area is the full display from origin
 * (0,0), and pointer shapes are forwarded as progress notifications.
 */
package org.apache.openoffice.android.vcl;

import org.apache.openoffice.android.OpenOfficeService;

public class AndroidSalFrame {
	public void getWorkArea(int[] wa) {
		wa[0] = 0;
		wa[1] = 0;
		wa[2] = OpenOfficeService.getInstance().getDisplayWidth();
		wa[3] = OpenOfficeService.getInstance().getDisplayHeight();
	}

	public void setPointer(int shape) {
		OpenOfficeService.getInstance().notifyProgress(shape);
	}
}
