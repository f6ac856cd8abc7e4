/*
 * Turns Android touch, mouse, key and input-method events into pointer, button, key, text and
 * view-area calls on the office service that the Host supplies, and has XServerNative copy frames
 * onto its surface. Finger gestures go through a GestureDetector and, with several pointers, a
 * ScaleGestureDetector; their callbacks choose between clicks, selection drags, view-area drags,
 * flings and pinch scaling. Key events pass from onKeyDown and onKeyUp into sendKeyEvent, which
 * either commits text through commitText and setComposingText or sends mapped scan codes, and
 * settles a dead key on the next press. onDraw reschedules itself on a timer and overlays the
 * cursor bitmap and an optional frame counter. The pointer position, the selecting and scaling
 * flags and the running fling are shared state that ties these paths together.
 */
package org.bratedex.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Scroller;

import cursor.image.bitmap.loader.CursorImage;

import com.pelrefen.res.ResourceIds;

import like.android.ExtensionApplication;
import like.android.OfficeBootstrap;

import org.apache.openoffice.android.IOpenOffice;
import org.apache.openoffice.android.sal.SALNativeDispatcher;

/**
 * Acts as its own gesture, double-tap, scale and surface callback, so all listener state lives in
 * the fields below. Every call to the office goes through host.getOfficeService() and is skipped
 * while that returns null.
 */
public class OfficeInputView extends SurfaceView implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, SurfaceHolder.Callback
{
    /**
     * Supplies the office service connection, receives size changes, and reports the document
     * state that decides between scrolling and selecting and whether the cursor is drawn.
     */
    public interface Host
    {
        IOpenOffice getOfficeService();
        void resize(int width, int height, int oldWidth, int oldHeight);
        boolean isTrackpadVisible();
        boolean isLoadingOrModified();
        boolean isScrollLocked();
    }

    private final Host host;
    /** Set for editable documents only; the input method attaches while it is set. */
    private Host inputHost;
    /**
     * Held from surfaceCreated or surfaceChanged until surfaceDestroyed; onDraw copies the native
     * frame only while it is set and the surface is not still being created.
     */
    private SurfaceHolder surfaceHolder;
    private final InputMethodManager inputMethodManager;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Paint paint = new Paint();
    /**
     * Loaded by loadCursor(); while it is null no cursor is drawn.
     */
    private CursorImage cursorImage;
    /**
     * Last pointer position sent to the office, in view pixels, kept inside the view by
     * setPointerPosition; onDraw places the cursor hotspot here.
     */
    private int pointerX = 0;
    private int pointerY = 0;
    private final boolean showFps;
    private long lastFpsTime;
    private int frameCount;
    private int fps;
    /**
     * Tracks whether this view asked for the soft keyboard; toggleKeyboard and onTouchEvent read
     * it, and onKeyPreIme clears it when Back reaches this view before the input method.
     */
    private boolean keyboardShown = false;
    /**
     * True between onScaleBegin and onScaleEnd; onLongPress does nothing while it is set.
     */
    private boolean scaling = false;
    /**
     * True while button 1 is held for a selection drag started by onScroll; it is released on
     * finger ACTION_UP in onTouchEvent, and by onFling when a fling was already running.
     */
    private boolean selecting = false;
    /**
     * Set by mouse and hover input and cleared by finger touches; with a cursor shape other than 0
     * it lets onDraw show the cursor even when the trackpad is hidden.
     */
    private boolean hovering = false;
    /**
     * Accent of the previous dead-key press with the COMBINING_ACCENT bit stripped, or 0 when none
     * is pending.
     */
    private int deadKeyChar;
    /**
     * Raw screen coordinates of the previous double-tap event, used to tell a drag from a still
     * second tap.
     */
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragged;
    /**
     * Running fling, or null when there is none; computeScroll advances it and drops it once it
     * finishes.
     */
    private Scroller scroller;
    /**
     * Scroller position already sent, so computeScroll sends only the change since the previous
     * step.
     */
    private int lastScrollX;
    private int lastScrollY;
    /**
     * Wall-clock time in milliseconds before which onDraw only schedules another frame.
     */
    private long skipDrawingUntil = 0;

    /**
     * depth selects the surface format: 32 gives RGBX_8888 and any other value gives RGB_565.
     */
    public OfficeInputView(Context context, Host host, boolean showFps, int depth)
    {
        super(context);
        this.host = host;
        this.showFps = showFps;
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // SurfaceView skips onDraw by default; clearing this flag lets the cursor overlay, frame
        // counter and redraw loop run.
        setWillNotDraw(false);

        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);

        if (depth == 32)
            getHolder().setFormat(PixelFormat.RGBX_8888);
        else
            getHolder().setFormat(PixelFormat.RGB_565);
        // Registers for surface lifecycle callbacks, which keep surfaceHolder current.
        getHolder().addCallback(this);

        this.gestureDetector = new GestureDetector(context, this);
        this.gestureDetector.setOnDoubleTapListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, this);

        // Focus is needed so key events and the input method reach this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Packs the event's meta state into the office modifier bits: Shift 1, Ctrl 4, Alt 8. For
     * example, Shift and Ctrl held together give 1 | 4 = 5.
     */
    private int getModifiers(MotionEvent event)
    {
        int modifiers = 0;

        if ((event.getMetaState() & KeyEvent.META_SHIFT_MASK) != 0)
            modifiers = 1;
        if ((event.getMetaState() & KeyEvent.META_CTRL_MASK) != 0)
            modifiers |= 4;
        if ((event.getMetaState() & KeyEvent.META_ALT_MASK) != 0)
            modifiers |= 8;

        return modifiers;
    }


    /**
     * Sends key releases for codes 37 and 50, which setComposingText leaves pressed for non-empty
     * text; onKeyDown calls this before it forwards a key.
     */
    protected void releaseModifiers()
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            try
            {
                proxy.keyEvent(37, false, 0);
                proxy.keyEvent(50, false, 0);
            }
            catch (RemoteException exception)
            {
                OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
            }
        }
    }

    /**
     * Clamps the point into the view, then sends it as a motion event and records it. For example,
     * x 900 in an 800-pixel-wide view becomes 799, and negative values become 0. With no office
     * service nothing is sent and pointerX and pointerY keep their old values.
     */
    public void setPointerPosition(float x, float y)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
          	if (x < 0)
                  x = 0;
              if (y < 0)
                  y = 0;
              if (getWidth() <= x)
                  x = getWidth() - 1;
              if (getHeight() <= y)
                  y = getHeight() - 1;
              try {
                  proxy.motionEvent((int)x,(int)y);
              } catch (RemoteException e) {
                  e.printStackTrace();
              }
              pointerX = (int) x;
              pointerY = (int) y;
        }
    }


    /**
     * Sends one click of button 4, which onGenericMotionEvent uses for a positive vertical scroll
     * amount.
     */
    public void scrollUp(int modifier)
    {
        click(4, modifier);
    }

    /**
     * The press is sent at once and the release 20 ms later through buttonEvent().
     */
    public void click(int button, int modifier)
    {
        sendMouse(button, true, modifier, 0);
        sendMouse(button, false, modifier, 20);
    }

    /**
     * delay is passed to buttonEvent() unchanged; a RemoteException is only printed, whereas the
     * key paths report theirs through OfficeBootstrap.
     */
    public void sendMouse(int button, boolean pressed, int modifier, long delay)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            try
            {
                proxy.buttonEvent(button, pressed, modifier, delay);
            }
            catch (RemoteException exception)
            {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Displays the soft keyboard.
     */
    public void showKeyboard(Context context)
    {
        // Focus is requested first because the input method shows only for the focused view.
        requestFocus();
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        keyboardShown = true;
        // Drawing pauses for 500 ms; until then onDraw only reschedules itself every 33 ms.
        skipDrawingUntil = System.currentTimeMillis() + 500;
    }


    /**
     * Makes the input method attach; onCreateInputConnection returns no connection while inputHost
     * is null.
     */
    public void setHost(Host host)
    {
        inputHost = host;
    }

    /**
     * Clears inputHost only when it is the same host, so a remove from another host leaves the
     * current one attached.
     */
    public void removeHost(Host host)
    {
        if (inputHost == host)
            inputHost = null;
    }

    /**
     * Replaces the cursor bitmap; onDraw hides the hovering cursor when the loaded image's
     * getShape() returns 0.
     */
    public void loadCursor(Context context, int shape)
    {
        cursorImage = CursorImage.load(context, shape);
    }

    /**
     * Routes one key event. Bare modifier keys are dropped, dead keys and plain characters become
     * composing or committed text, and Enter, Tab and most keys typed with Ctrl or Alt are sent as
     * scan codes with the office modifier bits taken from the meta state.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void sendKeyEvent(KeyEvent event, boolean down)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            final int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_ALT_LEFT
                    || keyCode == KeyEvent.KEYCODE_ALT_RIGHT
                    || keyCode == KeyEvent.KEYCODE_SHIFT_LEFT
                    || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT
                    || keyCode == KeyEvent.KEYCODE_CTRL_LEFT
                    || keyCode == KeyEvent.KEYCODE_CTRL_RIGHT)
                ; // modifier keys are passed on only through the meta state of other keys
            else
            {
                int modifiers = 0;
                // Set when Ctrl or Alt is held; an ASCII character then skips the text path and
                // goes to the scan-code mappings, so a shortcut such as Ctrl+C reaches the office
                // as keys.
                boolean ctrlOrAlt = false;

                final int metaState = event.getMetaState();
                if ((metaState & KeyEvent.META_SHIFT_MASK) != 0)
                {
                    modifiers = 1;
                }
                if ((metaState & KeyEvent.META_CTRL_MASK) != 0)
                {
                    modifiers |= 4;
                    ctrlOrAlt = true;
                }
                if ((metaState & KeyEvent.META_ALT_MASK) != 0)
                {
                    modifiers |= 8;
                    ctrlOrAlt = true;
                }

                try
                {
                    // For a dead key this value carries the COMBINING_ACCENT flag in its top bit,
                    // which the masks with 0x7fffffff strip.
                    final int charCode = event.getUnicodeChar();

                    // A pending dead key is settled on the next key press. If the pair combines,
                    // only the combined character is sent. Otherwise the empty composing text
                    // clears the previewed accent and the key goes on as usual.
                    if (down && deadKeyChar != 0)
                    {
                        // getDeadChar returns 0 when the accent and the new character do not
                        // combine.
                        int combinedChar = KeyCharacterMap.getDeadChar(deadKeyChar, charCode & 0x7fffffff);
                        deadKeyChar = 0;
                        if (combinedChar != 0)
                        {
                            commitText(Character.toString((char) combinedChar), 1);
                            return;
                        }
                        setComposingText("", 0);
                    }

                    if ((charCode & KeyCharacterMap.COMBINING_ACCENT) != 0)
                    {
                        if (down)
                        {
                            // The accent is remembered and shown as composing text until the next
                            // key decides what it becomes. Key-up events of the dead key do
                            // nothing.
                            deadKeyChar = charCode & 0x7fffffff;
                            setComposingText(String.valueOf((char) deadKeyChar), 1);
                        }
                    }
                    else
                    {
                        // Enter and Tab skip the text path and go as scan codes from their key
                        // mapping, with the meta-state modifiers added.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB)
                        {
                            KeyMapping mapping = KeyMapping.getByKey(event);
                            proxy.keyEvent(mapping.getScanCode(), down, mapping.getShift() | modifiers);
                        }
                        else if (charCode >= 128 || charCode != 0 && !ctrlOrAlt)
                        {
                            // Reached by any character at 128 or above, even with Ctrl or Alt, and
                            // by an ASCII character typed without them; only the key-down commits,
                            // so the key-up sends nothing.
                            if (down)
                                commitText(Character.toString((char) charCode), 1);
                        }
                        else
                        {
                            // The fallbacks are tried in order: key mapping, character mapping,
                            // committing any remaining character, then the extended key table; a
                            // key that matches none of them sends nothing. Ctrl+C, with charCode
                            // 99 and ctrlOrAlt true, arrives here.
                            if (KeyMapping.isMappedKey(event))
                            {
                                KeyMapping mapping = KeyMapping.getByKey(event);
                                proxy.keyEvent(mapping.getScanCode(), down, mapping.getShift() | modifiers);
                            }
                            else if (KeyMapping.isMappedChar((char) event.getUnicodeChar()))
                            {
                                final KeyMapping mapping = KeyMapping.getByChar((char) event.getUnicodeChar());
                                // This branch sends only the mapping's own shift value, without
                                // the meta-state modifier bits.
                                proxy.keyEvent(mapping.getScanCode(), down, mapping.getShift());
                            }
                            else if (charCode != 0)
                            {
                                if (down)
                                {
                                    // Committed with cursor position 0, while the other commits in
                                    // this method use 1.
                                    commitText(Character.toString((char) charCode), 0);
                                }
                            }
                            else if (ExtendedKeyMapping.hasExtendedKey(event))
                            {
                                final KeyMapping mapping = ExtendedKeyMapping.getExtendedKey(event);
                                proxy.keyEvent(mapping.getScanCode(), down, mapping.getShift() | modifiers);
                            }
                        }
                    }
                }
                catch (RemoteException exception)
                {
                    OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
                }
            }
        }
    }

    /**
     * Hands the composing text to the office, then sends a press of 37 and 50 and a press and
     * release of the scan code mapped to 'u'.
     */
    protected void setComposingText(CharSequence text, int newCursorPosition)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            try
            {
                proxy.setComposingText(text.toString(), newCursorPosition);

                proxy.keyEvent(37, true, 0);
                proxy.keyEvent(50, true, 0);
                proxy.keyEvent(KeyMapping.getByChar('u').getScanCode(), true, 0);
                proxy.keyEvent(KeyMapping.getByChar('u').getScanCode(), false, 0);
                // Only empty composing text releases 37 and 50 here, which is how the pending
                // dead-key preview gets cleared.
                if (text.length() == 0)
                {
                    proxy.keyEvent(37, false, 0);
                    proxy.keyEvent(50, false, 0);
                }
            }
            catch (RemoteException exception)
            {
                OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
            }
        }
    }

    /**
     * Sends one click of button 5, which onGenericMotionEvent uses for a negative vertical scroll
     * amount.
     */
    public void scrollDown(int modifier)
    {
        click(5, modifier);
    }

    /**
     * Chooses by keyboardShown, which onKeyPreIme also clears when Back reaches this view first.
     */
    public void toggleKeyboard(Context context)
    {
        if (keyboardShown)
        {
            hideKeyboard(context);
        }
        else
        {
            showKeyboard(context);
        }
    }

    /**
     * Sends the text as committed and clears the composing text, so a dead-key preview disappears,
     * then sends the same 37, 50 and 'u' sequence as setComposingText.
     */
    protected void commitText(CharSequence text, int newCursorPosition)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            try
            {
                proxy.commitText(text.toString(), newCursorPosition);
                proxy.setComposingText("", 0);

                proxy.keyEvent(37, true, 0);
                proxy.keyEvent(50, true, 0);
                proxy.keyEvent(KeyMapping.getByChar('u').getScanCode(), true, 0);
                proxy.keyEvent(KeyMapping.getByChar('u').getScanCode(), false, 0);

                // Unlike setComposingText(), a commit always releases 37 and 50 again, so nothing
                // stays pressed afterwards.
                proxy.keyEvent(37, false, 0);
                proxy.keyEvent(50, false, 0);
            }
            catch (RemoteException exception)
            {
                OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
            }
        }
    }

    public boolean isKeyboardShown()
    {
        return keyboardShown;
    }

    /**
     * Feeds a synthetic down and up pair through onKeyDown and onKeyUp, so it follows the same
     * Back, Delete and character rules as real keys.
     */
    public void pressKey(int keyCode)
    {
        onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Hides the soft keyboard.
     */
    public void hideKeyboard(Context context)
    {
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        keyboardShown = false;
        // Same 500 ms drawing pause as showKeyboard.
        skipDrawingUntil = System.currentTimeMillis() + 500;
    }

    /**
     * Runs during drawing. While a fling from onFling is active it sends the movement since the
     * last step to moveVisArea, with the fling's start point as the anchor; for example, currX 130
     * after lastScrollX 100 sends dx 30. A finished scroller is dropped.
     */
    @Override
    public void computeScroll()
    {
        if (scroller != null)
        {
            if (scroller.computeScrollOffset())
            {
                if (!host.isLoadingOrModified() && !host.isScrollLocked())
                {
                    final IOpenOffice proxy = host.getOfficeService();
                    if (proxy != null)
                    {
                        try
                        {
                            proxy.moveVisArea(scroller.getStartX(),
                                             scroller.getStartY(),
                                             scroller.getCurrX() - lastScrollX,
                                             scroller.getCurrY() - lastScrollY);
                        }
                        catch (RemoteException e)
                        {
                            OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), e);
                        }
                    }
                }

                // The last position is advanced even when nothing is sent, so deltas do not pile
                // up while isLoadingOrModified() is true or scrolling is locked.
                lastScrollX = scroller.getCurrX();
                lastScrollY = scroller.getCurrY();

                // Requests another draw, so this method runs again for the next fling step.
                postInvalidate();
            }
            else
            {
                scroller = null;
            }
        }
    }

    public int getPointerX()
    {
        return pointerX;
    }

    public int getPointerY()
    {
        return pointerY;
    }

    /**
     * Reporting a text editor lets the input method connect to this view.
     */
    @Override
    public boolean onCheckIsTextEditor()
    {
        return true;// text editor
    }

    @SuppressLint("InlinedApi")
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        if (inputHost == null)
            return null;
        // The default input method and the hardware keyboard state are only logged here, apart
        // from the id check below.
        ContentResolver resolver = getContext().getContentResolver();
        String method = Settings.Secure.getString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD);
        SALNativeDispatcher.info("openoffice/java", "defaultInputMethod: " + method + "\n");
        SALNativeDispatcher.info("openoffice/java", "hardKeyboardHidden: " + (getResources().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES ? "Hidden" : "Show") + "\n");

        // No fullscreen extract editor, so the document stays visible while typing; input is plain
        // text.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN;
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT;

        // The input connection class depends on the default input method's id prefix; with none
        // recorded it is the plain one.
        return method != null && method.startsWith("com.google.android.inputmethod.latin/") ? new TextTrackingInputConnection(inputMethodManager, this, false) :
                new SalInputConnection(inputMethodManager, this, false);
    }

    /**
     * Returning false leaves double taps to onDoubleTapEvent, which receives every event of the
     * second tap.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event)
    {
        return false;
    }

    /**
     * Handles the second tap of a double tap. Down presses button 1 at the finger, each move
     * updates the pointer, and up releases the button. A still second tap gets an extra release
     * and press, so the office sees two complete clicks, while a moved one becomes one press, drag
     * and release.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Long press is off during the second tap, so holding it does not fire onLongPress;
            // ACTION_UP turns it back on.
            gestureDetector.setIsLongpressEnabled(false);

            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
            dragged = false;
            setPointerPosition(event.getX(), event.getY());
            sendMouse(1, true, 0, 0);
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            setPointerPosition(event.getX(), event.getY());

            // The drag threshold is 1.5 dp, for example 3 pixels at density 2.0, measured between
            // successive moves in raw screen coordinates.
            float threshold = 1.5f * getResources().getDisplayMetrics().density;
            if (threshold <= Math.abs(lastTouchX - event.getRawX()) || threshold <= Math.abs(lastTouchY - event.getRawY()))
            {
                dragged = true;
            }
            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (!dragged)
            {
                sendMouse(1, false, 0, 0);
                sendMouse(1, true, 0, 0);
            }
            sendMouse(1, false, 0, 0);
            gestureDetector.setIsLongpressEnabled(true);
        }
        else
        {
            return false;
        }

        return true;
    }

    /**
     * Returning true on down makes GestureDetector deliver the later scroll, fling and tap
     * callbacks.
     */
    @Override
    public boolean onDown(MotionEvent event)
    {
        return true;
    }


    /**
     * Copies the native frame, overlays the cursor and the optional frame counter, and schedules
     * the next frame itself, so the view keeps redrawing without outside invalidation.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        long startTime = System.currentTimeMillis();

        if (startTime < skipDrawingUntil)
        {
            // Skip drawing for a short while after the soft keyboard was shown or hidden
            postInvalidateDelayed(33);
            return;
        }

        if (surfaceHolder != null && !surfaceHolder.isCreating())
        {
            // Skipped while the surface is missing or still being created.
            XServerNative.drawSurfaceView(getHolder().getSurface(), 0, 0);
        }

        // The cursor shows whenever the trackpad is visible, or while a mouse hovers with a cursor
        // shape other than 0; the bitmap is offset so that its hotspot lands on the pointer.
        if (cursorImage != null && (host.isTrackpadVisible() || (hovering && cursorImage.getShape() != 0)))
        {
            canvas.drawBitmap(cursorImage.getBitmap(), pointerX - cursorImage.getHotspotX(), pointerY - cursorImage.getHotspotY(), paint);
        }

        long endTime = System.currentTimeMillis();

        if (showFps)
        {
            // The baseline sits at minus the font ascent, so the text starts at the top edge.
            canvas.drawText("fps=" + fps + " screen drawing=" + (endTime - startTime) + "ms", 0, -paint.getFontMetrics().ascent, paint);
            // fps holds the frame count of the last window of at least one second.
            if (1000 <= System.currentTimeMillis() - lastFpsTime)
            {
                lastFpsTime = System.currentTimeMillis();
                fps = frameCount;
                frameCount = 0;
            }
            frameCount++;
        }

        // The next frame comes after twice the time this one took, but never sooner than 33 ms: 20
        // ms of work gives 40 ms, and 10 ms gives 33 ms.
        postInvalidateDelayed(Math.max(33, 2 * (endTime - startTime)));
    }


    /**
     * Starts an unbounded fling from the release point with the fling velocity; computeScroll
     * turns its progress into moveVisArea calls. A running fling is stopped first, and if a
     * selection drag was active it ends by releasing button 1 with modifier 8.
     */
    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY)
    {
        if (scroller != null)
        {
            scroller.forceFinished(true);
            if (selecting)
            {
                sendMouse(1, false, 8, 0);
                selecting = false;
            }
        }

        scroller = new Scroller(getContext());
        scroller.fling((int) moveEvent.getX(), (int) moveEvent.getY(), (int) velocityX, (int) velocityY,
                         Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // The last position starts at the fling origin, so the first computeScroll step sends only
        // what the scroller has moved.
        lastScrollX = (int) moveEvent.getX();
        lastScrollY = (int) moveEvent.getY();
        postInvalidate();

        return true;
    }

    /**
     * Handles hover and scroll-wheel events from pointer-class sources; every other event goes to
     * the superclass.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_HOVER_MOVE:
                setPointerPosition(event.getX(), event.getY());
                hovering = true;
                return true;
            case MotionEvent.ACTION_SCROLL:
                // getAxisValue exists only from HONEYCOMB_MR1, hence the version check.
                if (Build.VERSION_CODES.HONEYCOMB_MR1 <= Build.VERSION.SDK_INT)
                {
                    float amount = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                    // Negative vertical amounts send button 5 clicks through scrollDown, and
                    // positive ones send button 4 clicks through scrollUp. The loop runs at least
                    // once for any non-zero amount: an amount of 1.0 sends exactly one click, and
                    // 0 sends none.
                    if (amount < 0)
                    {
                        for (int i = 0; i <= Math.abs(amount / 120); i++)
                        {
                            scrollDown(getModifiers(event));
                        }
                    }
                    else if (0 < amount)
                    {
                        for (int i = 0; i <= Math.abs(amount / 120); i++)
                        {
                            scrollUp(getModifiers(event));
                        }
                    }
                }
                hovering = true;
                return true;
            default:
                break;
            }
        }

        return super.onGenericMotionEvent(event);
    }

    /**
     * Back, Menu and Delete are handled specially. Other keys are tracked, offered accent variants
     * when held, and otherwise forwarded as key-downs through sendKeyEvent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        SALNativeDispatcher.info("openoffice/java", "onKeyDown: " + keyCode + ": " + event + "\n");

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // A mouse source takes the mouse path, the same check as in onTouchEvent(). Back then
            // maps to a press of button 3, released in onKeyUp().
            if (event.getSource() == InputDevice.SOURCE_MOUSE)
            {
                sendMouse(3, true, 0, 0);
            }
            else
            {
                // Once the document has loaded and while it is unmodified, Back asks for
                // confirmation before sending ".uno:Quit".
                // Otherwise it is forwarded as a press of 9, and onKeyUp() releases it.
                if (!host.isLoadingOrModified())
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), ResourceIds.Style.AppTheme_Light));
                    builder.setMessage(ResourceIds.StringRes.par_id4008911)
                           .setTitle(ResourceIds.StringRes.SV_MENU_MAC_QUITAPP)
                           .setPositiveButton(ResourceIds.StringRes.STR_QUITAPP, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            final IOpenOffice proxy = host.getOfficeService();
                            if (proxy != null)
                            {
                                try
                                {
                                    proxy.queryDispatch(".uno:Quit");
                                }
                                catch (RemoteException exception)
                                {
                                    OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
                                }
                            }
                        }
                    })
                           .setNegativeButton(ResourceIds.StringRes.STR_CANCEL, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int id)
                        {
                        }
                    })
                           .setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                        }
                    })
                           .show();
                }
                else
                {
                    final IOpenOffice proxy = host.getOfficeService();
                    if (proxy != null)
                    {
                        try
                        {
                            proxy.keyEvent(9, true, 0);
                        }
                        catch (RemoteException exception)
                        {
                            OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
                        }
                    }
                }
            }
            return true;
        }

        else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            // Returning false leaves Menu to the default handling outside this view.
            return false;
        }

        else if (keyCode == KeyEvent.KEYCODE_DEL)
        {
            // Delete is sent as its own down and up pair here, so onKeyUp ignores the real key-up;
            // modifiers are released first, as for other keys.
            releaseModifiers();
            sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL), true);
            sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL), false);
            return true;
        }

        // Tracking lets later events of this key be recognised as a long press.
        event.startTracking();

        if (event.getRepeatCount() != 0)
        {
            // On a held key, offer the accented variants of its character
            final String[] accents = AccentMap.getAccents(event);
            // Without a variant list, a held key falls through and repeats like a normal press.
            if (accents != null)
            {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), ResourceIds.Style.AppTheme_Light));
                alertDialogBuilder.setItems(accents, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // A Delete pair goes before the commit, so the chosen variant takes the
                        // place of the character the key's first press typed.
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL), true);
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL), false);
                        commitText(accents[which], accents[which].length());
                    }
                });

                AlertDialog dialog = alertDialogBuilder.show();

                // Touching outside the list closes it and sends nothing.
                dialog.setCanceledOnTouchOutside(true);

                return true;
            }
        }

        // Releases 37 and 50, which a previous non-empty setComposingText() may have left pressed.
        releaseModifiers();
        sendKeyEvent(event, true);

        return true;
    }

    /**
     * Characters that arrive in one multiple-key event with KEYCODE_UNKNOWN are committed whole in
     * a single commitText call.
     */
    @Override
    public boolean onKeyMultiple(int keyCode, int count, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN)
        {
            commitText(event.getCharacters(), event.getCharacters().length());
            return true;
        }
        else
        {
            return super.onKeyMultiple(keyCode, count, event);
        }
    }

    /**
     * Back reaching this view before the input method clears keyboardShown, so toggleKeyboard
     * shows the keyboard next time; the event still continues on its normal route.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            keyboardShown = false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Mirrors onKeyDown: Back releases button 3 for a mouse source and key 9 otherwise, Menu is
     * left unhandled, Delete is ignored, and other keys go through sendKeyEvent as key-ups.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        SALNativeDispatcher.info("openoffice/java", "onKeyUp: " + keyCode + ": " + event + "\n");

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getSource() == InputDevice.SOURCE_MOUSE)
            {
                sendMouse(3, false, 0, 0);
            }
            else
            {
                final IOpenOffice proxy = host.getOfficeService();
                if (proxy != null)
                {
                    try
                    {
                        proxy.keyEvent(9, false, 0);
                    }
                    catch (RemoteException exception)
                    {
                        OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), exception);
                    }
                }
            }
            return true;
        }

        else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            return false;
        }

        else if (keyCode == KeyEvent.KEYCODE_DEL)
        {
            // already handled completely in onKeyDown()
            return true;
        }

        sendKeyEvent(event, false);
        return true;
    }

    /**
     * Moves the pointer and clicks button 3, the button a secondary-button tap sends, with the
     * meta-state modifiers; does nothing during a pinch.
     */
    @Override
    public void onLongPress(MotionEvent event)
    {
        if (!scaling)
        {
            final int modifiers = getModifiers(event);
            setPointerPosition(event.getX(), event.getY());
            click(3, modifiers);
        }
    }

    /**
     * Sends this step's scale factor, which is relative to the previous step rather than to the
     * start of the pinch; returning true makes the detector measure the next step from here.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            try
            {
                proxy.setScale(detector.getScaleFactor());
            }
            catch (RemoteException exception)
            {
                exception.printStackTrace();
            }
        }

        return true;
    }

    /**
     * scaling is set before the first factor is sent, so a long press cannot fire during the
     * pinch.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        scaling = true;
        return onScale(detector);
    }

    /**
     * Sends a last factor before clearing scaling.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {
        onScale(detector);
        scaling = false;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY)
    {
        final IOpenOffice proxy = host.getOfficeService();
        if (proxy != null)
        {
            try
            {
                // While the document is still loading or is modified, or scrolling is locked, a
                // drag selects text. Button 1 is pressed once with modifier 8 and is released on
                // ACTION_UP in onTouchEvent() or by onFling().
                if (host.isLoadingOrModified() || host.isScrollLocked())
                {
                    setPointerPosition(event2.getX(), event2.getY());
                    if (!selecting)
                    {
                        sendMouse(1, true, 8, 0);
                        selecting = true;
                    }
                }
                else
                {
                    int x = (int) event2.getX();
                    int y = (int) event2.getY();

                    // GestureDetector reports distance as previous position minus current, so the
                    // sign is flipped to get the finger's movement; the cast truncates, so
                    // distanceX 12.7 gives dx -12.
                    int dx = (int) -distanceX;
                    int dy = (int) -distanceY;

                    proxy.moveVisArea(x, y, dx, dy);
                }
            }
            catch (RemoteException exception)
            {
                exception.printStackTrace();
            }
        }

        return true;
    }

    @Override
    public void onShowPress(MotionEvent event)
    {
    }

    /**
     * Fires only for a tap that no second tap follows, after moving the pointer there. From
     * ICE_CREAM_SANDWICH on, the first pressed button in the order primary, secondary, tertiary,
     * forward, back picks button 1, 3, 2, 4 or 5; a finger tap has no button state and falls
     * through to button 1.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean onSingleTapConfirmed(MotionEvent event)
    {
        final int modifiers = getModifiers(event);
        setPointerPosition(event.getX(), event.getY());
        if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= Build.VERSION.SDK_INT)
        {
            final int buttonState = event.getButtonState();
            if ((buttonState & MotionEvent.BUTTON_PRIMARY) != 0)
            {
                click(1, modifiers);
                return true;
            }
            if ((buttonState & MotionEvent.BUTTON_SECONDARY) != 0)
            {
                click(3, modifiers);
                return true;
            }
            if ((buttonState & MotionEvent.BUTTON_TERTIARY) != 0)
            {
                click(2, modifiers);
                return true;
            }
            if ((buttonState & MotionEvent.BUTTON_FORWARD) != 0)
            {
                click(4, modifiers);
                return true;
            }
            if ((buttonState & MotionEvent.BUTTON_BACK) != 0)
            {
                click(5, modifiers);
                return true;
            }
        }
        click(1, modifiers);
        return true;
    }

    /**
     * Returning false leaves single taps to onSingleTapConfirmed, which waits until no double tap
     * follows.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event)
    {
        return false;
    }

    /**
     * Every size change, including the first layout where the old sizes are 0, is passed to the
     * host.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        host.resize(width, height, oldWidth, oldHeight);
    }

    /**
     * Mouse events drive button 1 and the pointer directly. Finger events stop any fling, restart
     * the input method, and go to the gesture detector with one pointer or to the scale detector
     * with more. On a finger ACTION_UP, a selection drag ends and a touch no detector handled
     * becomes performClick().
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean handled = true;

        // Hiding and showing again also restarts the 500 ms drawing pause.
        if (event.getAction() == MotionEvent.ACTION_DOWN && keyboardShown)
        {
            // A touch while the soft keyboard is shown closes and re-opens it
            hideKeyboard(getContext());
            showKeyboard(getContext());
        }

        // This is an equality test, not a bit test, so only events whose source is exactly
        // SOURCE_MOUSE take this path.
        if (event.getSource() == InputDevice.SOURCE_MOUSE)
        {
            final int modifiers = getModifiers(event);
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                setPointerPosition(event.getX(), event.getY());
                sendMouse(1, true, modifiers, 0);
                break;
            case MotionEvent.ACTION_UP:
                sendMouse(1, false, modifiers, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                setPointerPosition(event.getX(), event.getY());
                break;
            }
            hovering = true;
        }

        else
        {
            // Finger touches clear hovering, so the cursor is drawn only when host.isTrackpadVisible() is
            // true.
            hovering = false;

            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                if (scroller != null)
                {
                    scroller.forceFinished(true);
                    scroller = null;
                }

                // Restarting input on each finger down makes the input method reconnect through
                // onCreateInputConnection.
                inputMethodManager.restartInput(this);
            }

            // Events with two or more pointers go only to the scale detector, so the gesture
            // detector never sees them.
            if (event.getPointerCount() == 1)
            {
                if (gestureDetector.onTouchEvent(event))
                {
                    handled = true;
                }
                else
                {
                    handled = false;
                }
            }
            else if (scaleDetector.onTouchEvent(event))
            {
                handled = true;
            }
            else
            {
                handled = false;
            }

            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (selecting)
                {
                    sendMouse(1, false, 8, 0);
                    selecting = false;
                }
                if (!handled)
                {
                    handled = performClick();
                }
            }
        }

        return handled;
    }

    /**
     * Adds nothing to the superclass; onTouchEvent calls it for finger releases that no detector
     * handled.
     */
    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    /**
     * Each surface callback keeps surfaceHolder current, and onDraw reads it to decide whether to
     * copy the native frame.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        surfaceHolder = holder;
    }

    /**
     * Clearing the holder stops onDraw from copying frames until a new surface is created.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        surfaceHolder = null;
    }
}
