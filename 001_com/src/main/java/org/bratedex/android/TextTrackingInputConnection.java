/*
 * Wraps an input connection and keeps its own copy of the text entered through it, so that this
 * text can later be sent back as composing text. Commits, completions and key events add to the
 * copy, deletions trim it from the end, and each call is then passed to the superclass unchanged.
 * setComposingRegion draws on the copy: it deletes the region's length before the cursor and, when
 * the copy is long enough, re-sends those same characters as composing text.
 */
package org.bratedex.android;

import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputMethodManager;

public class TextTrackingInputConnection extends SalInputConnection
{
    /**
     * Holds only the text left of the cursor as this class has seen it, and is trimmed from its
     * end only.
     */
    private StringBuffer buffer = new StringBuffer();

    public TextTrackingInputConnection( final InputMethodManager mgr, final OfficeInputView view, final boolean fullEditor )
    {
        super( mgr, view, fullEditor );
    }

    @Override
    public boolean commitCompletion( CompletionInfo text )
    {
        buffer.append( text.getText() );
        return super.commitCompletion(text);
    }

    @Override
    public boolean commitText( final CharSequence text, final int newCursorPosition )
    {
        buffer.append( text );
        return super.commitText( text, newCursorPosition );
    }

    @Override
    public boolean deleteSurroundingText( final int leftLength, final int rightLength )
    {
        // Trims leftLength characters, or empties the copy when it is not longer than that.
        // Text right of the cursor is never in the copy.
        if( leftLength < buffer.length() )
            buffer.delete( buffer.length() - leftLength, buffer.length() );
        else
            buffer.setLength( 0 );

        return super.deleteSurroundingText( leftLength, rightLength );
    }

    @Override
    public boolean sendKeyEvent( KeyEvent ev )
    {
        // Only key-down events change the copy, except ACTION_MULTIPLE with an unknown key code,
        // which carries a whole string. Key-up events pass through untouched.
        if( ev.getAction() == KeyEvent.ACTION_DOWN && ev.getKeyCode() == KeyEvent.KEYCODE_ENTER )
            buffer.append( "\n" );
        else if( ev.getAction() == KeyEvent.ACTION_DOWN && ev.getKeyCode() == KeyEvent.KEYCODE_DEL )
        {
            // A backspace on an empty copy leaves it unchanged but is still forwarded.
            if( buffer.length() > 0 )
                buffer.delete( buffer.length() - 1, buffer.length() );
        }
        else if( ev.getAction() == KeyEvent.ACTION_MULTIPLE && ev.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN )
            buffer.append( ev.getCharacters() );
        else if(  ev.getAction() == KeyEvent.ACTION_DOWN && ev.getUnicodeChar() != 0 )
            buffer.append( (char)ev.getUnicodeChar() );


        // Forwarded whether or not the copy changed.
        return super.sendKeyEvent( ev );
    }

    @Override
    public boolean setComposingRegion( final int start, final int end )
    {
        if( start != end )
        {
            // The order of start and end does not matter: (2, 5) and (5, 2) both give 3.
            final int length = Math.abs( end - start );
            // Calls the superclass directly, so this class's own trimming in deleteSurroundingText
            // is skipped; the copy is cut below instead.
            super.deleteSurroundingText( length, 0 );
            // When the copy is shorter than the region, the text is still deleted but nothing is
            // re-sent.
            if( length <= buffer.length() )
            {
                final CharSequence text = buffer.subSequence( buffer.length() - length, buffer.length() );
                buffer.delete( buffer.length() - length, buffer.length() );

                // Runs later through the view's message queue with a 1 ms delay, not inside this
                // call.
                view.postDelayed( new Runnable() {

                    @Override
                    public void run()
                    {
                        // Calls the superclass's setComposingText, bypassing any override here. A
                        // cursor position of 1 places the cursor just after the new text.
                        TextTrackingInputConnection.super.setComposingText( text, 1 );
                    }
                }, 1 );
            }
        }
        return super.setComposingRegion( start, end );
    }
}
