/*
 * Feeds the Android print framework a PDF produced by the office service. onLayout reports one
 * document with the page count given at construction. onWrite exports the document to a new PDF
 * file and keeps a PrintWriteTask pending rather than running it. The caller must then call
 * startWriting to copy the file into the framework's descriptor in the background, or
 * notifyFailure to fail the write. writeTask is the only shared state; both of those calls clear
 * it, and a later onWrite cancels any task still pending.
 */
package like.android;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.openoffice.android.IOpenOffice;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PrintExportAdapter extends PrintDocumentAdapter {

    private final X11Activity activity;
    private final IOpenOffice officeService;
    private final String documentTitle;
    private final String filterName;
    private final int pageCount;

    /**
     * Task prepared by the last successful onWrite and not yet started or failed. It is null when
     * nothing is waiting.
     */
    private PrintWriteTask writeTask;

    public PrintExportAdapter(X11Activity activity, IOpenOffice officeService, String filterName, String documentTitle, int pageCount) {
        super();
        this.activity = activity;
        this.officeService = officeService;
        this.filterName = filterName;
        this.documentTitle = documentTitle;
        this.pageCount = pageCount;
    }

    /**
     * Runs the pending copy once. Clearing the field makes further calls do nothing until the next
     * onWrite, which matters because an AsyncTask can be executed only once.
     */
    public void startWriting() {
        if (writeTask != null) {
            writeTask.execute();
            writeTask = null;
        }
    }

    /**
     * Fails the pending write with a fixed message, and the task never runs.
     */
    public void notifyFailure() {
        if (writeTask != null) {
            writeTask.callback.onWriteFailed("export error");
            writeTask = null;
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        if (cancellationSignal.isCanceled())
            callback.onLayoutCancelled();
        else {
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(documentTitle)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(pageCount)
                    .build();
            // Passing true tells the framework the layout changed, so it goes on to request a
            // write.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor descriptor, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        if (cancellationSignal.isCanceled())
            callback.onWriteCancelled();
        else {
            if (writeTask != null) {
                // Drops a task that an earlier onWrite prepared but that was never started or
                // failed.
                writeTask.cancel(true);
                writeTask = null;
            }
            File outputFile = OfficeBootstrap.createRandomFile(activity, "pdf", activity.getSettings().getSecurityMode());

            try {
                // The export goes to a file URI for the new file. On success the task only waits
                // for startWriting or notifyFailure.
                officeService.export("file://" + outputFile.getAbsolutePath(), filterName);
                writeTask = new PrintWriteTask(pages, descriptor, cancellationSignal, callback, outputFile);
            } catch (Throwable err) {
                OfficeBootstrap.reportError(activity.getApplication(), err);
                callback.onWriteFailed("export error");
            }
        }
    }

    private class PrintWriteTask extends AsyncTask<Void, Void, Throwable> {

        private final PageRange[] pageRanges;
        private final ParcelFileDescriptor descriptor;
        private final CancellationSignal signal;
        private final WriteResultCallback callback;
        private final File outputFile;

        public PrintWriteTask(PageRange[] pageRanges, ParcelFileDescriptor descriptor, CancellationSignal signal, WriteResultCallback callback, File outputFile) {
            this.pageRanges = pageRanges;
            this.descriptor = descriptor;
            this.signal = signal;
            this.callback = callback;
            this.outputFile = outputFile;
        }

        /**
         * Copies the exported PDF to the framework's descriptor in 10 KB chunks. It returns null
         * on success or the throwable that stopped it.
         */
        protected Throwable copyDocument(Void... params) {
            byte[] buffer = new byte[1024 * 10];

            try {
                int len;

                FileInputStream in = new FileInputStream(outputFile);
                try {
                    FileOutputStream out = new FileOutputStream(descriptor.getFileDescriptor());
                    try {
                        while (true) {
                            // The output is flushed only on reaching the end of the input.
                            if ((len = in.read(buffer)) == -1) {
                                out.flush();
                                break;
                            }
                            // Cancellation is checked after each read, so the chunk just read is
                            // dropped. cancel(false) makes onCancelled run instead of
                            // onPostExecute.
                            if (signal.isCanceled()) {
                                cancel(false);
                                break;
                            } else {
                                out.write(buffer, 0, len);
                            }
                        }
                    } finally {
                        // The nested finally blocks close both streams even when a read or write
                        // throws.
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } catch (Throwable err) {
                OfficeBootstrap.reportError(activity.getApplication(), err);
                return err;
            }

            return null;
        }

        /**
         * Shows a toast and completes the framework callback, reporting failure with the error's
         * localized message or success with the requested page ranges.
         */
        protected void reportResult(Throwable error) {
            if (error != null) {
                Toast.makeText(activity, "Printing Failed", Toast.LENGTH_LONG).show();
                callback.onWriteFailed(error.getLocalizedMessage());
            } else {
                Toast.makeText(activity, "Printing Successed", Toast.LENGTH_LONG).show();
                callback.onWriteFinished(pageRanges);
            }
        }

        @Override
        protected Throwable doInBackground(Void... params) {
            return copyDocument(params);
        }

        @Override
        protected void onPreExecute() {
            Toast.makeText(activity, "Start Printing", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onCancelled() {
            Toast.makeText(activity, "Printing Canceled", Toast.LENGTH_LONG).show();
            callback.onWriteCancelled();
        }

        @Override
        protected void onPostExecute(Throwable error) {
            reportResult(error);
        }
    }
}
