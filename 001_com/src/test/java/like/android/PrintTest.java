/*
 * Stands in for Android's print system with dynamic proxies that record each call as its method
 * name followed by its arguments. These records go into a thread-safe list, since the engine and
 * print callbacks may add to it from other threads. call(name) pumps the session until a call of
 * that name appears and then returns the first such record. Before each test, the activity's print
 * manager is pointed at a recording IPrintManager. The tests then trigger engine events and drive
 * the adapter that print() hands over.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.ILayoutResultCallback;
import android.print.IPrintDocumentAdapter;
import android.print.IPrintManager;
import android.print.IWriteResultCallback;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.openoffice.android.vcl.VCLNativeDispatcher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/**
 * Printing: the engine's PRINT event asks for the page count, PAGE_COUNT hands a
 * PrintExportAdapter to the print system, and the print system's layout and write make the engine
 * export a PDF, which is copied to the print output. The test plays the print system.
 */
@RunWith(AppTestRunner.class)
public class PrintTest extends OpenDocument {
    /** The calls the print system received: the method's name, then its arguments. */
    private final List<Object[]> printSystem = new CopyOnWriteArrayList<>();

    /**
     * Every proxied method is recorded and answers null, so only void callbacks get a usable
     * reply.
     */
    private <T> T printSystem(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>(Arrays.asList(method.getName()));
            call.addAll(Arrays.asList(args));
            printSystem.add(call.toArray());
            return null;
        }));
    }

    private Object[] call(String name) throws InterruptedException {
        OfficeSession.pumpUntil(name, () -> printSystem.stream().anyMatch(c -> c[0].equals(name)));
        // Returns the earliest record with this name, even if the name was recorded more than
        // once.
        return printSystem.stream().filter(c -> c[0].equals(name)).findFirst().get();
    }

    @Before
    public void connectPrintSystem() {
        // As on a device, the activity's print manager knows its activity and the print system.
        Object printManager = activity.getSystemService(Context.PRINT_SERVICE);
        // Without these fields the print manager would reach no activity and no print service
        // under Robolectric.
        ReflectionHelpers.setField(printManager, "mContext", activity);
        ReflectionHelpers.setField(printManager, "mService", printSystem(IPrintManager.class));
    }

    @Test
    public void printWritesTheExportedPdf() throws Exception {
        fromEngine(() -> VCLNativeDispatcher.notifyEvent("aoo.android.event.PRINT", null, 0, 0L));
        Object[] print = call("print");
        // The print call's arguments start with the job name and then the document adapter.
        assertEquals("print", print[1]);
        IPrintDocumentAdapter document = (IPrintDocumentAdapter) print[2];

        // The arguments are: no old attributes, default new attributes, a recording callback,
        // empty extras and sequence 1.
        document.layout(null, new PrintAttributes.Builder().build(), printSystem(ILayoutResultCallback.class), new Bundle(), 1);
        // letter.odt lays out as a single page.
        assertEquals(1, ((PrintDocumentInfo) call("onLayoutFinished")[1]).getPageCount());

        File output = folder.newFile("printed.pdf");
        // The write uses sequence 2, after the layout's sequence 1.
        document.write(new PageRange[] {PageRange.ALL_PAGES}, ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_WRITE_ONLY),
            printSystem(IWriteResultCallback.class), 2);
        call("onWriteFinished");
        // ISO-8859-1 maps each byte to one character, so the binary file's header can be compared
        // as text.
        assertTrue(new String(Files.readAllBytes(output.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    @Test
    public void failedExportFailsTheWrite() throws Exception {
        // A filter the engine cannot export with.
        fromEngine(() -> VCLNativeDispatcher.notifyEvent("aoo.android.event.PAGE_COUNT", "writer_png_Export", 1, 0L));
        // PAGE_COUNT alone is enough to reach print(); no PRINT event comes first here.
        IPrintDocumentAdapter document = (IPrintDocumentAdapter) call("print")[2];
        document.write(new PageRange[] {PageRange.ALL_PAGES}, ParcelFileDescriptor.open(folder.newFile("printed.pdf"),
            ParcelFileDescriptor.MODE_WRITE_ONLY), printSystem(IWriteResultCallback.class), 1);
        // The failure's message is the second element of the recorded call.
        assertEquals("export error", call("onWriteFailed")[1].toString());
    }
}
