/*
 * Holds a second table that maps each key of a full keyboard to a code number by Android key code
 * alone, including letters, digits and punctuation. Nothing here depends on the typed character.
 * Every entry is a plain KeyMapping with shift 0, so a result never carries a shift flag; the
 * Shift, Ctrl and Alt keys have entries of their own. The table is static and filled once when the
 * class initializes, and hasExtendedKey and getExtendedKey both read it with ev.getKeyCode().
 * Unlike KeyMapping's table, the right-hand modifiers keep their own codes here: right Ctrl is
 * 105, right Alt is 108 and right Shift is 62.
 */
package org.bratedex.android;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

public class ExtendedKeyMapping extends KeyMapping
{
    /**
     * Maps an Android key code to its mapping. The instances are shared, so every lookup for one
     * key returns the same KeyMapping object.
     */
    private static final Map<Integer, KeyMapping> extendedKeys = new HashMap<>();

    /**
     * Checks only the key code. Meta state, action and repeat count are ignored, so key-down and
     * key-up events for the same key both match.
     */
    public static boolean hasExtendedKey( KeyEvent ev )
    {
        return extendedKeys.containsKey( ev.getKeyCode() );
    }

    /**
     * Returns null when the key code has no entry, for example KEYCODE_GRAVE.
     */
    public static KeyMapping getExtendedKey( KeyEvent ev )
    {
        return extendedKeys.get( ev.getKeyCode() );
    }

    /**
     * Protected, and passes 0 for both values. The static block below stores plain KeyMapping
     * instances, not instances of this class.
     */
    protected ExtendedKeyMapping()
    {
        super( 0, 0 );
    }

    /**
     * Runs once at class initialization, after KeyMapping's own static block, because a superclass
     * is initialized before its subclass. A later put for the same key code would replace an
     * earlier one.
     */
    static
    {
        // Escape takes 9, the lowest code in this table. The number row follows in physical key
        // order.
        extendedKeys.put( KeyEvent.KEYCODE_ESCAPE,          new KeyMapping( 9, 0 ) );
        // Digits run from 10 for 1 up to 19 for 0, matching the physical row, so KEYCODE_5 gives
        // 14, not 15.
        extendedKeys.put( KeyEvent.KEYCODE_1,               new KeyMapping( 10, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_2,               new KeyMapping( 11, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_3,               new KeyMapping( 12, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_4,               new KeyMapping( 13, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_5,               new KeyMapping( 14, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_6,               new KeyMapping( 15, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_7,               new KeyMapping( 16, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_8,               new KeyMapping( 17, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_9,               new KeyMapping( 18, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_0,               new KeyMapping( 19, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_MINUS,           new KeyMapping( 20, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_EQUALS,          new KeyMapping( 21, 0 ) );
        // Backspace, which Android reports as KEYCODE_DEL, is 22. Tab follows at 23.
        extendedKeys.put( KeyEvent.KEYCODE_DEL,             new KeyMapping( 22, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_TAB,             new KeyMapping( 23, 0 ) );
        // The top letter row, Q to P, is consecutive from 24 to 33; E, for instance, is 24 + 2 =
        // 26.
        extendedKeys.put( KeyEvent.KEYCODE_Q,               new KeyMapping( 24, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_W,               new KeyMapping( 25, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_E,               new KeyMapping( 26, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_R,               new KeyMapping( 27, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_T,               new KeyMapping( 28, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_Y,               new KeyMapping( 29, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_U,               new KeyMapping( 30, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_I,               new KeyMapping( 31, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_O,               new KeyMapping( 32, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_P,               new KeyMapping( 33, 0 ) );
        // Brackets are looked up by key code here, so they resolve without a character. In
        // KeyMapping they are reachable only through getByChar.
        extendedKeys.put( KeyEvent.KEYCODE_LEFT_BRACKET,    new KeyMapping( 34, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_RIGHT_BRACKET,   new KeyMapping( 35, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_ENTER,           new KeyMapping( 36, 0 ) );
        // Left Ctrl takes 37, between Enter (36) and the start of the home row.
        extendedKeys.put( KeyEvent.KEYCODE_CTRL_LEFT,       new KeyMapping( 37, 0 ) );
        // The home row, A to L, runs from 38 to 46, followed by semicolon at 47 and apostrophe at
        // 48.
        extendedKeys.put( KeyEvent.KEYCODE_A,               new KeyMapping( 38, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_S,               new KeyMapping( 39, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_D,               new KeyMapping( 40, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F,               new KeyMapping( 41, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_G,               new KeyMapping( 42, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_H,               new KeyMapping( 43, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_J,               new KeyMapping( 44, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_K,               new KeyMapping( 45, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_L,               new KeyMapping( 46, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_SEMICOLON,       new KeyMapping( 47, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_APOSTROPHE,      new KeyMapping( 48, 0 ) );
        // Left Shift is 50 and backslash is 51. Code 49 has no entry in this table.
        extendedKeys.put( KeyEvent.KEYCODE_SHIFT_LEFT,      new KeyMapping( 50, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_BACKSLASH,       new KeyMapping( 51, 0 ) );
        // The bottom row, Z to M, runs from 52 to 58, followed by comma at 59, period at 60 and
        // slash at 61.
        extendedKeys.put( KeyEvent.KEYCODE_Z,      new KeyMapping( 52, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_X,         new KeyMapping( 53, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_C,    new KeyMapping( 54, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_V,              new KeyMapping( 55, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_B,               new KeyMapping( 56, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_N,         new KeyMapping( 57, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_M,              new KeyMapping( 58, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_COMMA,          new KeyMapping( 59, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_PERIOD,         new KeyMapping( 60, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_SLASH,          new KeyMapping( 61, 0 ) );
        // Right Shift is 62 here, while KeyMapping's table sends it as 50, the left Shift code.
        extendedKeys.put( KeyEvent.KEYCODE_SHIFT_RIGHT,    new KeyMapping( 62, 0 ) );
        // The star key is 63. Left Alt, Space and Caps Lock continue at 64, 65 and 66.
        extendedKeys.put( KeyEvent.KEYCODE_STAR,           new KeyMapping( 63, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_ALT_LEFT,       new KeyMapping( 64, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_SPACE,          new KeyMapping( 65, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_CAPS_LOCK,      new KeyMapping( 66, 0 ) );
        // F1 to F10 are 67 to 76, so F7 is 67 + 6 = 73.
        extendedKeys.put( KeyEvent.KEYCODE_F1,             new KeyMapping( 67, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F2,             new KeyMapping( 68, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F3,             new KeyMapping( 69, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F4,             new KeyMapping( 70, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F5,             new KeyMapping( 71, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F6,             new KeyMapping( 72, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F7,             new KeyMapping( 73, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F8,             new KeyMapping( 74, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F9,             new KeyMapping( 75, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F10,            new KeyMapping( 76, 0 ) );
        // Num Lock and Scroll Lock take 77 and 78.
        extendedKeys.put( KeyEvent.KEYCODE_NUM_LOCK,       new KeyMapping( 77, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_SCROLL_LOCK,    new KeyMapping( 78, 0 ) );
        // The codes jump after 79: the next entry, keypad plus, is 86.
        extendedKeys.put( KeyEvent.KEYCODE_MOVE_HOME,      new KeyMapping( 79, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_NUMPAD_ADD,     new KeyMapping( 86, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_MOVE_END,       new KeyMapping( 87, 0 ) );
        // F11 and F12 are 95 and 96, which do not continue from F10's 76.
        extendedKeys.put( KeyEvent.KEYCODE_F11,            new KeyMapping( 95, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_F12,            new KeyMapping( 96, 0 ) );
        // Keypad Enter is 104 and right Ctrl is 105, both kept apart from Enter at 36 and left
        // Ctrl at 37.
        extendedKeys.put( KeyEvent.KEYCODE_NUMPAD_ENTER,   new KeyMapping( 104, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_CTRL_RIGHT,     new KeyMapping( 105, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_NUMPAD_DIVIDE,  new KeyMapping( 106, 0 ) );
        // Right Alt is 108, distinct from left Alt at 64.
        extendedKeys.put( KeyEvent.KEYCODE_ALT_RIGHT,      new KeyMapping( 108, 0 ) );
        // KEYCODE_HOME is 110, a separate entry from KEYCODE_MOVE_HOME at 79.
        extendedKeys.put( KeyEvent.KEYCODE_HOME,           new KeyMapping( 110, 0 ) );
        // Arrow and paging keys occupy 111 to 117: up 111, page up 112, left 113, right 114, down
        // 116 and page down 117. Insert follows at 118.
        extendedKeys.put( KeyEvent.KEYCODE_DPAD_UP,        new KeyMapping( 111, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_PAGE_UP,        new KeyMapping( 112, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_DPAD_LEFT,      new KeyMapping( 113, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_DPAD_RIGHT,     new KeyMapping( 114, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_DPAD_DOWN,      new KeyMapping( 116, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_PAGE_DOWN,      new KeyMapping( 117, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_INSERT,         new KeyMapping( 118, 0 ) );
        // The media keys are mute 121, volume down 122 and volume up 123. Put order does not
        // matter here because the map is keyed by key code.
        extendedKeys.put( KeyEvent.KEYCODE_VOLUME_MUTE,    new KeyMapping( 121, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_VOLUME_UP,      new KeyMapping( 123, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_VOLUME_DOWN,    new KeyMapping( 122, 0 ) );
        // Power takes 124 and keypad equals takes 125.
        extendedKeys.put( KeyEvent.KEYCODE_POWER,          new KeyMapping( 124, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_NUMPAD_EQUALS,  new KeyMapping( 125, 0 ) );
        // The gamepad shoulder buttons L1 and R1 get 133 and 134. Menu, the highest code in the
        // table, gets 135.
        extendedKeys.put( KeyEvent.KEYCODE_BUTTON_L1,      new KeyMapping( 133, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_BUTTON_R1,      new KeyMapping( 134, 0 ) );
        extendedKeys.put( KeyEvent.KEYCODE_MENU,           new KeyMapping( 135, 0 ) );
    }
}
