/*
 * Translates Android input into a pair of a code number and a shift flag, using two static tables
 * filled once in the static initializer. keyCodeMap is read with a KeyEvent's key code and covers
 * letters and non-printing keys such as Escape, Enter, the modifiers, function keys and arrows.
 * charMap is read with a typed character and covers letters, digits, punctuation and space. A
 * character that needs Shift shares the code of its unshifted partner and carries shift 1, so both
 * '!' and '1' give code 10. The isMapped methods test for presence, and the get methods return the
 * shared instance or null.
 */
package org.bratedex.android;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping
{
    /**
     * Key-code lookups never carry a shift flag; every entry in this map has shift 0.
     */
    private static final Map<Integer, KeyMapping> keyCodeMap = new HashMap<>();
    /**
     * Character lookups: lowercase letters, digits and unshifted punctuation have shift 0, and
     * their shifted forms have shift 1. No entry uses any other shift value.
     */
    private static final Map< Character, KeyMapping > charMap = new HashMap<>();

    /**
     * The char is boxed to a Character for the lookup. A character with no entry, such as 'é',
     * returns false.
     */
    public static boolean isMappedChar( char keyChar )
    {
        return charMap.containsKey( keyChar );
    }

    /**
     * Digit and most punctuation keys have no key-code entry. A KeyEvent for KEYCODE_1 therefore
     * returns false here and has to be resolved through its character.
     */
    public static boolean isMappedKey( KeyEvent e )
    {
        return keyCodeMap.containsKey( e.getKeyCode() );
    }

    /**
     * Returns null for characters without an entry. For 'Q' it returns code 24 with shift 1, the
     * same code as 'q' and KEYCODE_Q.
     */
    public static KeyMapping getByChar( char c )
    {
        return charMap.get( c );
    }

    /**
     * Returns null for key codes without an entry. Letter keys give shift 0 whatever the event's
     * meta state, so letter case has to come from the character path.
     */
    public static KeyMapping getByKey( KeyEvent e )
    {
        return keyCodeMap.get( e.getKeyCode() );
    }

    /**
     * The code number from the tables; 9 is the smallest value stored.
     */
    private final int scanCode;
    /**
     * 1 when the character needs Shift held, 0 otherwise.
     */
    private final int shift;

    /**
     * Both fields are final, so a mapping never changes after construction. ExtendedKeyMapping
     * also calls this constructor to build its own table.
     */
    public KeyMapping( int scanCode, int shift )
    {
        this.scanCode = scanCode;
        this.shift = shift;
    }

    public int getScanCode()
    {
        return scanCode;
    }

    public int getShift()
    {
        return shift;
    }

    /**
     * Entries are listed in ascending code order. Each letter is registered three times: by its
     * key code, by its lowercase character with shift 0 and by its uppercase character with shift
     * 1. A later put for the same key replaces an earlier one.
     */
    static
    {
        //0->8 unused
        //9 esc
        keyCodeMap.put( KeyEvent.KEYCODE_ESCAPE,           new KeyMapping( 9, 0 ) );
        //10->21 char
        charMap.put( '1', new KeyMapping( 10, 0 ) );
        // The shifted symbols of the number row reuse the digit's code with shift 1, so '@' gives
        // 11 with shift 1.
        charMap.put( '!', new KeyMapping( 10, 1 ) );

        charMap.put( '2', new KeyMapping( 11, 0 ) );
        charMap.put( '@', new KeyMapping( 11, 1 ) );

        charMap.put( '3', new KeyMapping( 12, 0 ) );
        charMap.put( '#', new KeyMapping( 12, 1 ) );

        charMap.put( '4', new KeyMapping( 13, 0 ) );
        charMap.put( '$', new KeyMapping( 13, 1 ) );

        charMap.put( '5', new KeyMapping( 14, 0 ) );
        charMap.put( '%', new KeyMapping( 14, 1 ) );

        charMap.put( '6', new KeyMapping( 15, 0 ) );
        charMap.put( '^', new KeyMapping( 15, 1 ) );

        charMap.put( '7', new KeyMapping( 16, 0 ) );
        charMap.put( '&', new KeyMapping( 16, 1 ) );

        charMap.put( '8', new KeyMapping( 17, 0 ) );
        charMap.put( '*', new KeyMapping( 17, 1 ) );

        charMap.put( '9', new KeyMapping( 18, 0 ) );
        charMap.put( '(', new KeyMapping( 18, 1 ) );

        charMap.put( '0', new KeyMapping( 19, 0 ) );
        charMap.put( ')', new KeyMapping( 19, 1 ) );

        charMap.put( '-', new KeyMapping( 20, 0 ) );
        charMap.put( '_', new KeyMapping( 20, 1 ) );

        charMap.put( '=', new KeyMapping( 21, 0 ) );
        charMap.put( '+', new KeyMapping( 21, 1 ) );

        //22 backspace
        keyCodeMap.put( KeyEvent.KEYCODE_DEL,   new KeyMapping( 22, 0 ) );
        //23 tab
        keyCodeMap.put( KeyEvent.KEYCODE_TAB,   new KeyMapping( 23, 0 ) );
        // From here on, letters are reachable both by key code and by character.
        keyCodeMap.put( KeyEvent.KEYCODE_Q, new KeyMapping( 24, 0 ) );
        charMap.put( 'q', new KeyMapping( 24, 0 ) );
        charMap.put( 'Q', new KeyMapping( 24, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_W, new KeyMapping( 25, 0 ) );
        charMap.put( 'w', new KeyMapping( 25, 0 ) );
        charMap.put( 'W', new KeyMapping( 25, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_E, new KeyMapping( 26, 0 ) );
        charMap.put( 'e', new KeyMapping( 26, 0 ) );
        charMap.put( 'E', new KeyMapping( 26, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_R, new KeyMapping( 27, 0 ) );
        charMap.put( 'r', new KeyMapping( 27, 0 ) );
        charMap.put( 'R', new KeyMapping( 27, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_T, new KeyMapping( 28, 0 ) );
        charMap.put( 't', new KeyMapping( 28, 0 ) );
        charMap.put( 'T', new KeyMapping( 28, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_Y, new KeyMapping( 29, 0 ) );
        charMap.put( 'y', new KeyMapping( 29, 0 ) );
        charMap.put( 'Y', new KeyMapping( 29, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_U, new KeyMapping( 30, 0 ) );
        charMap.put( 'u', new KeyMapping( 30, 0 ) );
        charMap.put( 'U', new KeyMapping( 30, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_I, new KeyMapping( 31, 0 ) );
        charMap.put( 'i', new KeyMapping( 31, 0 ) );
        charMap.put( 'I', new KeyMapping( 31, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_O, new KeyMapping( 32, 0 ) );
        charMap.put( 'o', new KeyMapping( 32, 0 ) );
        charMap.put( 'O', new KeyMapping( 32, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_P, new KeyMapping( 33, 0 ) );
        charMap.put( 'p', new KeyMapping( 33, 0 ) );
        charMap.put( 'P', new KeyMapping( 33, 1 ) );

        // Brackets, like the other punctuation below, are in charMap only.
        charMap.put( '[', new KeyMapping( 34, 0 ) );
        charMap.put( '{', new KeyMapping( 34, 1 ) );

        charMap.put( ']', new KeyMapping( 35, 0 ) );
        charMap.put( '}', new KeyMapping( 35, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_ENTER, new KeyMapping( 36, 0 ) );
        // Left Ctrl is 37. Right Ctrl is given the same code further down.
        keyCodeMap.put( KeyEvent.KEYCODE_CTRL_LEFT,        new KeyMapping( 37, 0 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_A, new KeyMapping( 38, 0 ) );
        charMap.put( 'a', new KeyMapping( 38, 0 ) );
        charMap.put( 'A', new KeyMapping( 38, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_S, new KeyMapping( 39, 0 ) );
        charMap.put( 's', new KeyMapping( 39, 0 ) );
        charMap.put( 'S', new KeyMapping( 39, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_D, new KeyMapping( 40, 0 ) );
        charMap.put( 'd', new KeyMapping( 40, 0 ) );
        charMap.put( 'D', new KeyMapping( 40, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_F, new KeyMapping( 41, 0 ) );
        charMap.put( 'f', new KeyMapping( 41, 0 ) );
        charMap.put( 'F', new KeyMapping( 41, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_G, new KeyMapping( 42, 0 ) );
        charMap.put( 'g', new KeyMapping( 42, 0 ) );
        charMap.put( 'G', new KeyMapping( 42, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_H, new KeyMapping( 43, 0 ) );
        charMap.put( 'h', new KeyMapping( 43, 0 ) );
        charMap.put( 'H', new KeyMapping( 43, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_J, new KeyMapping( 44, 0 ) );
        charMap.put( 'j', new KeyMapping( 44, 0 ) );
        charMap.put( 'J', new KeyMapping( 44, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_K, new KeyMapping( 45, 0 ) );
        charMap.put( 'k', new KeyMapping( 45, 0 ) );
        charMap.put( 'K', new KeyMapping( 45, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_L, new KeyMapping( 46, 0 ) );
        charMap.put( 'l', new KeyMapping( 46, 0 ) );
        charMap.put( 'L', new KeyMapping( 46, 1 ) );

        charMap.put( ';', new KeyMapping( 47, 0 ) );
        charMap.put( ':', new KeyMapping( 47, 1 ) );

        charMap.put( '\'', new KeyMapping( 48, 0 ) );
        charMap.put( '"',  new KeyMapping( 48, 1 ) );

        // Backtick and tilde take 49, which has no key-code entry.
        charMap.put( '`', new KeyMapping( 49, 0 ) );
        charMap.put( '~', new KeyMapping( 49, 1 ) );

        // Left Shift takes 50, between the tilde key and backslash.
        keyCodeMap.put( KeyEvent.KEYCODE_SHIFT_LEFT, new KeyMapping( 50, 0 ) );
        charMap.put( '\\', new KeyMapping( 51, 0 ) );
        charMap.put( '|',  new KeyMapping( 51, 1 ) );

        // The bottom letters, Z to M, run from 52 to 58; V, for instance, is 52 + 3 = 55.
        keyCodeMap.put( KeyEvent.KEYCODE_Z, new KeyMapping( 52, 0 ) );
        charMap.put( 'z', new KeyMapping( 52, 0 ) );
        charMap.put( 'Z', new KeyMapping( 52, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_X, new KeyMapping( 53, 0 ) );
        charMap.put( 'x', new KeyMapping( 53, 0 ) );
        charMap.put( 'X', new KeyMapping( 53, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_C, new KeyMapping( 54, 0 ) );
        charMap.put( 'c', new KeyMapping( 54, 0 ) );
        charMap.put( 'C', new KeyMapping( 54, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_V, new KeyMapping( 55, 0 ) );
        charMap.put( 'v', new KeyMapping( 55, 0 ) );
        charMap.put( 'V', new KeyMapping( 55, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_B, new KeyMapping( 56, 0 ) );
        charMap.put( 'b', new KeyMapping( 56, 0 ) );
        charMap.put( 'B', new KeyMapping( 56, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_N, new KeyMapping( 57, 0 ) );
        charMap.put( 'n', new KeyMapping( 57, 0 ) );
        charMap.put( 'N', new KeyMapping( 57, 1 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_M, new KeyMapping( 58, 0 ) );
        charMap.put( 'm', new KeyMapping( 58, 0 ) );
        charMap.put( 'M', new KeyMapping( 58, 1 ) );

        // Comma, period and slash are 59 to 61, with <, > and ? as their shifted forms.
        charMap.put( ',',  new KeyMapping( 59, 0 ) );
        charMap.put( '<',  new KeyMapping( 59, 1 ) );

        charMap.put( '.',  new KeyMapping( 60, 0 ) );
        charMap.put( '>',  new KeyMapping( 60, 1 ) );

        charMap.put( '/',  new KeyMapping( 61, 0 ) );
        charMap.put( '?',  new KeyMapping( 61, 1 ) );

        // Right Shift reuses left Shift's 50, just as right Ctrl and right Alt reuse 37 and 64
        // below.
        keyCodeMap.put( KeyEvent.KEYCODE_SHIFT_RIGHT, new KeyMapping( 50, 0 ) );
        // The star key, looked up by key code, gives 63.
        keyCodeMap.put( KeyEvent.KEYCODE_STAR, new KeyMapping( 63, 0 ) );
        charMap.put( '*', new KeyMapping( 63, 0 ) );

        keyCodeMap.put( KeyEvent.KEYCODE_ALT_LEFT, new KeyMapping( 64, 0 ) );

        // Space is mapped both by key code and as the ' ' character, and each gives 65 with shift
        // 0.
        keyCodeMap.put( KeyEvent.KEYCODE_SPACE, new KeyMapping( 65, 0 ) );
        charMap.put( ' ', new KeyMapping( 65, 0 ) );

        // Caps Lock is 66 and is mapped by key code only; its on/off state is not recorded
        // anywhere here.
        keyCodeMap.put( KeyEvent.KEYCODE_CAPS_LOCK, new KeyMapping( 66, 0 ) );

        //67->76 f1->f10
        keyCodeMap.put( KeyEvent.KEYCODE_F1, new KeyMapping( 67, 0 ) );
        // F2 to F10 continue one by one from F1's 67, so F5 is 71.
        keyCodeMap.put( KeyEvent.KEYCODE_F2, new KeyMapping( 68, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F3, new KeyMapping( 69, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F4, new KeyMapping( 70, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F5, new KeyMapping( 71, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F6, new KeyMapping( 72, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F7, new KeyMapping( 73, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F8, new KeyMapping( 74, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F9, new KeyMapping( 75, 0 ) );
        keyCodeMap.put( KeyEvent.KEYCODE_F10, new KeyMapping( 76, 0 ) );
        //77 num lock
        keyCodeMap.put( KeyEvent.KEYCODE_NUM_LOCK, new KeyMapping( 77, 0 ) );
        //78 scroll lock
        keyCodeMap.put( KeyEvent.KEYCODE_SCROLL_LOCK, new KeyMapping( 78, 0 ) );

        //79 numpad 7 (home)
        keyCodeMap.put( KeyEvent.KEYCODE_MOVE_HOME, new KeyMapping( 79, 0 ) );

        //86 numpad +
        keyCodeMap.put( KeyEvent.KEYCODE_NUMPAD_ADD, new KeyMapping( 86, 0 ) );

        //87 numpad 1 (end)
        keyCodeMap.put( KeyEvent.KEYCODE_MOVE_END, new KeyMapping( 87, 0 ) );

        //95,96 f11,f12
        keyCodeMap.put( KeyEvent.KEYCODE_F11, new KeyMapping( 95, 0 ) );
        // F12 follows F11 at 96.
        keyCodeMap.put( KeyEvent.KEYCODE_F12, new KeyMapping( 96, 0 ) );

        //104 KP_ENTER
        keyCodeMap.put( KeyEvent.KEYCODE_NUMPAD_ENTER, new KeyMapping( 104, 0 ) );

        //right ctrl sent as left ctrl
        keyCodeMap.put( KeyEvent.KEYCODE_CTRL_RIGHT, new KeyMapping( 37, 0 ) );

        //106 KP_DIV
        keyCodeMap.put( KeyEvent.KEYCODE_NUMPAD_DIVIDE, new KeyMapping( 106, 0 ) );

        //right alt sent as left alt
        keyCodeMap.put( KeyEvent.KEYCODE_ALT_RIGHT, new KeyMapping( 64, 0 ) );

        //110 HOME
        keyCodeMap.put( KeyEvent.KEYCODE_HOME, new KeyMapping( 110, 0 ) );

        //111 UP
        keyCodeMap.put( KeyEvent.KEYCODE_DPAD_UP, new KeyMapping( 111, 0 ) );

        //112 page up
        keyCodeMap.put( KeyEvent.KEYCODE_PAGE_UP, new KeyMapping( 112, 0 ) );

        //113,114 left,rt
        keyCodeMap.put( KeyEvent.KEYCODE_DPAD_LEFT, new KeyMapping( 113, 0 ) );
        // Right arrow is 114; down, further below, is 116.
        keyCodeMap.put( KeyEvent.KEYCODE_DPAD_RIGHT, new KeyMapping( 114, 0 ) );

        //116 dn
        keyCodeMap.put( KeyEvent.KEYCODE_DPAD_DOWN, new KeyMapping( 116, 0 ) );

        //117 page down
        keyCodeMap.put( KeyEvent.KEYCODE_PAGE_DOWN, new KeyMapping( 117, 0 ) );
        //118 insert
        keyCodeMap.put( KeyEvent.KEYCODE_INSERT, new KeyMapping( 118, 0 ) );
        //119 delete
        keyCodeMap.put( KeyEvent.KEYCODE_FORWARD_DEL, new KeyMapping( 119, 0 ) );

        //121 mute
        keyCodeMap.put( KeyEvent.KEYCODE_VOLUME_MUTE, new KeyMapping( 121, 0 ) );
        //122,123 vol dn/vol up
        keyCodeMap.put( KeyEvent.KEYCODE_VOLUME_UP, new KeyMapping( 123, 0 ) );
        // Volume down is 122 even though it is registered after volume up. The order of puts
        // matters only when the same key is put twice.
        keyCodeMap.put( KeyEvent.KEYCODE_VOLUME_DOWN, new KeyMapping( 122, 0 ) );

        //124 pwr
        keyCodeMap.put( KeyEvent.KEYCODE_POWER, new KeyMapping( 124, 0 ) );
        //125 KP_EQU
        keyCodeMap.put( KeyEvent.KEYCODE_NUMPAD_EQUALS, new KeyMapping( 125, 0 ) );

        // 133 LEFT META MODE
        keyCodeMap.put( KeyEvent.KEYCODE_BUTTON_L1, new KeyMapping( 133, 0 ) );
        // 134 RIGHT META MODE
        keyCodeMap.put( KeyEvent.KEYCODE_BUTTON_R1, new KeyMapping( 134, 0 ) );

        //135 MENU
        keyCodeMap.put( KeyEvent.KEYCODE_MENU, new KeyMapping( 135, 0 ) );

    }
}
