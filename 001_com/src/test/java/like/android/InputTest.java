/*
 * Drives each input path of the open document and checks the calls the engine logs for it, in
 * order, through received. Small helpers build synthetic touch, two-finger and key events and
 * dispatch them to a view. typed overrides getUnicodeChar so a key can report the character a
 * given layout would give it. Trackpad and pad controls are found by resource id after mouse or
 * pad mode is switched on. Steps that depend on timing advance the paused main looper by a set
 * duration instead of waiting.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;

import com.pelrefen.res.ResourceIds;

import java.time.Duration;

import org.apache.openoffice.android.vcl.AndroidSalFrame;
import org.bratedex.android.SalInputConnection;
import org.bratedex.android.TextTrackingInputConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Input into the open document: the number pad, the trackpad, hardware keys, the input method,
 * pinch and pan on the input view, and the pointer shape the engine sets. Each reaches the engine
 * as X key codes, buttons and modifiers.
 */
@RunWith(AppTestRunner.class)
public class InputTest extends OpenDocument {

    /**
     * Uses the current uptime as both down and event time, with no meta state, so the view sees a
     * single pointer.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** Two fingers at x1 and x2 on one line. */
    private static void pinch(View view, int action, float x1, float x2) {
        // Pointer ids 0 and 1 sit on one line at y 200; for ACTION_POINTER_DOWN the caller must
        // put index 1 into the action's index bits.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        fingers[1].id = 1;
        at[0].x = x1;
        at[1].x = x2;
        at[0].y = at[1].y = 200;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void press(KeyEvent down) {
        inputView().dispatchKeyEvent(down);
        // changeAction copies the down event with only its action replaced, so code, meta and
        // repeat count match.
        inputView().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
    }

    /** Presses and releases a key as the device's keyboard layout reports it, with the character it gives. */
    private void typed(int keyCode, int meta, int unicode) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Anonymous subclass so the character comes from the test rather than the key map, for
            // whatever code and meta are given; both times and repeat are 0.
            inputView().dispatchKeyEvent(new KeyEvent(0, 0, action, keyCode, 0, meta) {
                @Override
                public int getUnicodeChar() {
                    return unicode;
                }
            });
        }
    }

    @Test
    public void numberPadTypesTextAndKeys() throws Exception {
        activity.findViewById(ResourceIds.Id.button_pad).performClick();
        activity.findViewById(ResourceIds.Id.numeric_pad_7).performClick();
        // A digit on the pad is committed as text rather than sent as a key.
        received("commitText 7 1");
        activity.findViewById(ResourceIds.Id.numeric_pad_enter).performClick();
        // Each non-text pad key sends a key down then up, with no modifiers in the last field.
        received("keyEvent 36 1 0", "keyEvent 36 0 0");
        activity.findViewById(ResourceIds.Id.numeric_pad_up).performClick();
        received("keyEvent 111 1 0", "keyEvent 111 0 0");
        // Delete removes the character after the cursor.
        activity.findViewById(ResourceIds.Id.numeric_pad_delete).performClick();
        received("keyEvent 119 1 0", "keyEvent 119 0 0");
    }

    @Test
    public void trackpadMovesFasterOnLargerStepsTapsAndDrags() throws Exception {
        activity.findViewById(ResourceIds.Id.button_mouse).performClick();
        View pad = activity.findViewById(ResourceIds.Id.trackpad_scroll);
        // Steps of 3, 7 and 12 px move the pointer 3, 14 and 48 px; a moved touch does not click.
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 103, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 110, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 122, 100);
        touch(pad, MotionEvent.ACTION_UP, 122, 100);
        // The logged values are the pointer positions after each move, running totals of the
        // scaled steps: 3, 3+14=17, 17+48=65 in x, with y still 0.
        received("motionEvent 3 0", "motionEvent 17 0", "motionEvent 65 0");

        // A tap clicks with the toggled modifiers, Shift 1 and Control 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.findViewById(ResourceIds.Id.trackpad_shift).performClick();
        activity.findViewById(ResourceIds.Id.trackpad_control).performClick();
        tap(pad, 50, 50);
        // Modifiers 5 are Shift 1 plus Control 4, on button 1.
        received("buttonEvent 1 1 5", "buttonEvent 1 0 5");

        // A second touch within 300 ms holds the left button while it drags.
        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 50, 54);
        touch(pad, MotionEvent.ACTION_UP, 50, 54);
        received("buttonEvent 1 1 5", "motionEvent 65 4", "buttonEvent 1 0 5");
    }

    @Test
    public void trackpadButtonsAndScrollStripWithGrab() throws Exception {
        activity.findViewById(ResourceIds.Id.button_mouse).performClick();
        // Grab relabels the two buttons Move and Resize, and every event after it carries modifier
        // 8.
        activity.findViewById(ResourceIds.Id.trackpad_grab).performClick();
        Button left = activity.findViewById(ResourceIds.Id.trackpad_left);
        Button right = activity.findViewById(ResourceIds.Id.trackpad_right);
        assertEquals("Move", left.getText().toString());
        assertEquals("Resize", right.getText().toString());

        tap(left, 5, 5);
        received("buttonEvent 1 1 8", "buttonEvent 1 0 8");
        tap(right, 5, 5);
        received("buttonEvent 3 1 8", "buttonEvent 3 0 8");

        // One wheel click per 10 dp along the strip: up is button 4, down button 5.
        View strip = activity.findViewById(ResourceIds.Id.trackpad_updown);
        // A 15 px move up, from 100 to 85, gives exactly one wheel-up click; the 16 px move back
        // down to 101 gives exactly one wheel-down click.
        touch(strip, MotionEvent.ACTION_DOWN, 5, 100);
        touch(strip, MotionEvent.ACTION_MOVE, 5, 85);
        received("buttonEvent 4 1 8", "buttonEvent 4 0 8");
        touch(strip, MotionEvent.ACTION_MOVE, 5, 101);
        touch(strip, MotionEvent.ACTION_UP, 5, 101);
        received("buttonEvent 5 1 8", "buttonEvent 5 0 8");
    }

    @Test
    public void hardwareKeysKeepTheirModifiers() throws Exception {
        // A letter with Ctrl goes by its key code, with Ctrl (4).
        press(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON));
        received("keyEvent 38 1 4", "keyEvent 38 0 4");
        // A digit that gives no character with Ctrl goes through the extended table.
        typed(KeyEvent.KEYCODE_1, KeyEvent.META_CTRL_ON, 0);
        received("keyEvent 10 1 4", "keyEvent 10 0 4");
        // A character a digit types with Alt goes as the key that types it here, without Alt: '@'
        // is Shift (1) + 2.
        typed(KeyEvent.KEYCODE_2, KeyEvent.META_ALT_ON, '@');
        received("keyEvent 11 1 1", "keyEvent 11 0 1");
        // Volume up raises the volume (123), volume down lowers it (122).
        press(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        received("keyEvent 123 1 0", "keyEvent 123 0 0");
        press(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        received("keyEvent 122 1 0", "keyEvent 122 0 0");
    }

    @Test
    public void deadKeysAndHeldKeysTypeAccents() throws Exception {
        // The dead accent shows as composing text until the next key combines with it.
        typed(KeyEvent.KEYCODE_GRAVE, 0, KeyCharacterMap.COMBINING_ACCENT | '`');
        received("setComposingText ` 1");
        press(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E));
        // E after the accent commits the combined è as one character.
        received("commitText \u00e8 1");

        // A key that does not combine clears the accent and types itself.
        typed(KeyEvent.KEYCODE_GRAVE, 0, KeyCharacterMap.COMBINING_ACCENT | '`');
        press(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q));
        // The pending accent's composing text is emptied before q is committed.
        received("setComposingText  0");
        received("commitText q 1");

        // Holding a letter offers its accented forms; the chosen one replaces the letter.
        inputView().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        received("keyEvent 22 1 0", "keyEvent 22 0 0", "commitText \u00e9 1");
    }

    @Test
    public void inputMethodCommitsAndComposesAfterPauseAndResume() throws Exception {
        // The connection is created after a pause and resume, so it must still reach the engine
        // after that lifecycle round trip.
        controller.pause().resume();
        // Only this default input method gets a TextTrackingInputConnection; any other value, or
        // none, gives a SalInputConnection, as the end of the test checks.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
            "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME");
        InputConnection ime = inputView().onCreateInputConnection(new EditorInfo());
        assertTrue(ime instanceof TextTrackingInputConnection);

        // Committed text is typed and leaves no key down.
        ime.commitText("Hallo", 1);
        // The number after the text is its length in characters: Hallo 5, Welt 4, elt 3.
        received("commitText Hallo 5", "setComposingText  0", "keyEvent 37 1 0", "keyEvent 50 1 0",
            "keyEvent 30 1 0", "keyEvent 30 0 0", "keyEvent 37 0 0", "keyEvent 50 0 0");
        // Composing text stays open with Ctrl and Shift down; finishing releases them and types it.
        ime.setComposingText("Welt", 1);
        received("setComposingText Welt 4", "keyEvent 37 1 0", "keyEvent 50 1 0", "keyEvent 30 1 0", "keyEvent 30 0 0");
        // Finishing releases the two keys held down since composing started, and only then commits
        // the text.
        ime.finishComposingText();
        received("keyEvent 37 0 0", "keyEvent 50 0 0", "commitText Welt 4");
        // Composing again over the last typed characters deletes and recomposes them.
        ime.setComposingRegion(2, 5);
        // The recomposition runs only when the main looper runs, here advanced by 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // One key pair per character in the region, three here, comes before elt is composed
        // again.
        received("keyEvent 22 1 0", "keyEvent 22 0 0", "keyEvent 22 1 0", "keyEvent 22 0 0",
            "keyEvent 22 1 0", "keyEvent 22 0 0", "setComposingText elt 3");

        // Deleting all that was typed leaves nothing to compose again.
        ime = inputView().onCreateInputConnection(new EditorInfo());
        ime.commitText("ab", 1);
        ime.deleteSurroundingText(2, 0);
        ime.setComposingRegion(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        ime.commitText("c", 1);
        received("keyEvent 22 1 0", "keyEvent 22 0 0", "commitText c 1");

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "other.ime/.Ime");
        assertEquals(SalInputConnection.class, inputView().onCreateInputConnection(new EditorInfo()).getClass());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, null);
        assertEquals(SalInputConnection.class, inputView().onCreateInputConnection(new EditorInfo()).getClass());
    }

    @Test
    public void panAndPinchZoomTheDocument() throws Exception {
        View view = inputView();
        touch(view, MotionEvent.ACTION_DOWN, 100, 200);
        touch(view, MotionEvent.ACTION_MOVE, 100, 150);
        // A one-finger drag 50 px up moves the visible area by -50 in y and also sends a button 6
        // press and release.
        received("moveVisArea 0 -50", "buttonEvent 6 1 0", "buttonEvent 6 0 0");
        touch(view, MotionEvent.ACTION_UP, 100, 150);

        touch(view, MotionEvent.ACTION_DOWN, 60, 200);
        // The fingers start 200 px apart (60 to 260), then move to 240 and 300 apart; the logged
        // 1.25 equals 300/240, the ratio of the last two spans.
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260);
        pinch(view, MotionEvent.ACTION_MOVE, 40, 280);
        pinch(view, MotionEvent.ACTION_MOVE, 10, 310);
        received("setScaleFactor 1.25");
    }

    @Test
    public void engineSetsThePointerShapeTheViewDraws() throws Exception {
        activity.findViewById(ResourceIds.Id.button_mouse).performClick();
        // Shape 150, set from the engine side, is what makes the view draw the xc_watch drawable
        // checked below.
        fromEngine(() -> new AndroidSalFrame().setPointer(150));
        OfficeSession.pumpUntil("the pointer", () -> {
            // Each attempt draws the input view into a fresh 320x400 bitmap and looks for the
            // drawable's draw call in the shadow canvas description.
            Canvas canvas = new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
            inputView().draw(canvas);
            return shadowOf(canvas).getDescription().contains("drawable/xc_watch at (");
        });
    }
}
