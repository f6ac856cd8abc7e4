/*
 * X11Activity subclass whose onCreate only defers to the parent class.
 */
package like.android;

import android.os.Bundle;

public class X11PCActivity extends X11Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
