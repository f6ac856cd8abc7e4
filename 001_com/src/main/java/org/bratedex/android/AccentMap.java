/*
 * Looks up the accented variants offered for a pressed letter key, keyed by Android key code. Two
 * static tables are filled once in the static initializer, one with lowercase lists and one with
 * uppercase lists. getAccents picks a table from the event's Shift state and returns the stored
 * array itself, not a copy.
 */
package org.bratedex.android;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

public class AccentMap
{
    /**
     * Maps a key code to an ordered list of choices. Only ten letter keys have entries here, as in
     * upperAccents: A, E, I, O, U, Y, N, C, D and S.
     */
    private static final Map<Integer, String[]> lowerAccents = new HashMap<>();
    private static final Map<Integer, String[]> upperAccents = new HashMap<>();

    /**
     * Returns null for any key without an entry, for example KEYCODE_B, so callers must check the
     * result before using the array.
     */
    public static String[] getAccents( KeyEvent ev )
    {
        // Only Shift decides which table is used. Caps Lock state is not consulted, so Caps Lock
        // plus A still yields the lowercase list.
        if( ev.isShiftPressed() )
            return upperAccents.get( ev.getKeyCode() );
        return lowerAccents.get( ev.getKeyCode() );
    }

    /**
     * The array order is the order a caller sees the choices in; for A, index 0 is "à" and index 6
     * is "æ".
     */
    static
    {
        lowerAccents.put( KeyEvent.KEYCODE_A, new String[]{ "à", "á", "â", "ã", "ä", "å", "æ" } );
        lowerAccents.put( KeyEvent.KEYCODE_E, new String[]{ "è", "é", "ê", "ë" } );
        lowerAccents.put( KeyEvent.KEYCODE_I, new String[]{ "ì", "í", "î", "ï" } );
        lowerAccents.put( KeyEvent.KEYCODE_O, new String[]{ "ò", "ó", "ô", "õ", "ö", "œ", "ø" } );
        lowerAccents.put( KeyEvent.KEYCODE_U, new String[]{ "ù", "ú", "û", "ü" } );
        lowerAccents.put( KeyEvent.KEYCODE_Y, new String[]{ "ý", "ÿ" } );
        lowerAccents.put( KeyEvent.KEYCODE_N, new String[]{ "ñ" } );
        lowerAccents.put( KeyEvent.KEYCODE_C, new String[]{ "ç" } );
        lowerAccents.put( KeyEvent.KEYCODE_D, new String[]{ "ð" } );
        lowerAccents.put( KeyEvent.KEYCODE_S, new String[]{ "ß" } );

        upperAccents.put( KeyEvent.KEYCODE_A, new String[]{ "À", "Á", "Â", "Ã", "Ä", "Å", "Æ" } );
        upperAccents.put( KeyEvent.KEYCODE_E, new String[]{ "È", "É", "Ê", "Ë" } );
        upperAccents.put( KeyEvent.KEYCODE_I, new String[]{ "Ì", "Í", "Î", "Ï" } );
        upperAccents.put( KeyEvent.KEYCODE_O, new String[]{ "Ò", "Ó", "Ô", "Õ", "Ö", "Œ", "Ø" } );
        upperAccents.put( KeyEvent.KEYCODE_U, new String[]{ "Ù", "Ú", "Û", "Ü" } );
        upperAccents.put( KeyEvent.KEYCODE_Y, new String[]{ "Ý", "Ÿ" } );
        upperAccents.put( KeyEvent.KEYCODE_N, new String[]{ "Ñ" } );
        upperAccents.put( KeyEvent.KEYCODE_C, new String[]{ "Ç" } );
        upperAccents.put( KeyEvent.KEYCODE_D, new String[]{ "Ð" } );
        upperAccents.put( KeyEvent.KEYCODE_S, new String[]{ "ß" } );
    }
}
