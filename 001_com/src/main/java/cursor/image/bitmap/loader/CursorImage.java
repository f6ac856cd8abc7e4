/*
 * Loads the bitmap drawable for a cursor shape number and reports a hot spot derived from the
 * bitmap's size; each instance keeps the shape it was built for.
 */
package cursor.image.bitmap.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelrefen.res.ResourceIds;

/**
 * A pointer image for an X cursor-font shape number (even, 0 to 152). Shapes 2 to 150 are the
 * drawables xc_arrow to xc_watch in id order; shape 0 is xc_x_cursor and 152 is xc_xterm, which
 * sort between and after them by name. The hot spot is the middle of the image.
 */
public class CursorImage {
	private final int shape;
	private final Bitmap bitmap;

	private CursorImage(int shape, Bitmap bitmap) {
		this.shape = shape;
		this.bitmap = bitmap;
	}

	public static CursorImage load(Context context, int shape) {
		int resource;
		// Other even shapes step through consecutive ids from xc_arrow: shape 2 gives xc_arrow,
		// shape 68 gives xc_arrow + 33.
		if (shape == 0)
			resource = ResourceIds.Drawable.xc_x_cursor;
		else if (shape == 152)
			resource = ResourceIds.Drawable.xc_xterm;
		else
			resource = ResourceIds.Drawable.xc_arrow + (shape / 2 - 1);
		return new CursorImage(shape, BitmapFactory.decodeResource(context.getResources(), resource));
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getHotspotX() {
		// Integer halving: a 31-pixel-wide image puts the hot spot at x 15.
		return bitmap.getWidth() / 2;
	}

	public int getHotspotY() {
		return bitmap.getHeight() / 2;
	}

	public int getShape() {
		return shape;
	}
}
