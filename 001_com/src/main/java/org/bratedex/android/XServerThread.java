/*
 * Builds a command line, starts a native server with it on this thread, then ends the whole
 * process with the value that call returns. The constructor only stores the context, the native
 * handle, the display number and the colour depth. run reads the render size and directory paths
 * from other classes at the moment it starts.
 */
package org.bratedex.android;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import like.android.ExtensionApplication;
import like.android.OfficeBootstrap;

public class XServerThread extends Thread
{
    private final Context context;
    private final XServerNative server;
    private final int display;
    private final int depth;

    @TargetApi( Build.VERSION_CODES.JELLY_BEAN_MR1 )
    public XServerThread( Context ctx, XServerNative server, int display, int depth )
    {
        context = ctx;
        this.server = server;
        this.display = display;
        this.depth = depth;
    }

    public int getDisplay()
    {
        return display;
    }

    @Override
    public void run()
    {

        final List<String> args = new ArrayList<>();
        args.add( "Xfake" );

        // The display argument is the stored number minus 6000, so 6001 becomes ":1".
        args.add( ":" + ( display - 6000 ) );

        args.add( "-screen" );
        // The screen spec is width x height x depth, for example 1280x800x24.
        args.add( ExtensionApplication.getInstance2().getRenderWidth() +
                "x" + ExtensionApplication.getInstance2().getRenderHeight() + "x" + depth );

        args.add( "-nolock" );
        args.add( "-xkbdir" );
        args.add(new File(OfficeBootstrap.getX11Dir( context ), "xkb").getAbsolutePath());

        args.add( "-xkbbin" );
        args.add(OfficeBootstrap.getBinDir( context ).getAbsolutePath());

        args.add( "-nocursor" );
        args.add( "-dpi" );
        args.add( "120" );

        // This flag is added only on API 21 (Lollipop) and later.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            args.add( "-dumbSched" );

        // The native call takes a String array, with an empty array as its second argument.
        final String[] xargs = new String[ args.size() ];
        args.toArray( xargs );

        // The process exits with the X server's return code
        System.exit( server.startXServer( xargs, new String[0] ) );
    }
}
