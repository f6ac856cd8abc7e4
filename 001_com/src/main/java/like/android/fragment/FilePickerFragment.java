package like.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.FileTypes;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.io.IOException;

import like.android.FileChooserActivity;
import like.android.FilePickerDialogBuilder;
import like.android.OfficeBootstrap;
import like.android.RecentFileActivity;
import like.android.X11Activity;

public class FilePickerFragment
        extends Fragment
{
    /**
     * Set in onAttach and cleared in onDetach; callbacks that can arrive after detach check it for
     * null first.
     */
    private FilePickerHost host;
    /**
     * Comes from the arguments and is replaced by the copy in a result's "key.filepicker" extra;
     * while null, the fragment only opens documents.
     */
    private FilePickerController picker;
    /**
     * Created in onCreate, so it is bound to the main thread's looper and lets the background copy
     * post its Toast to the UI thread.
     */
    private Handler handler;

    /**
     * Calls exists off the UI thread. onPostExecute then decides on the UI thread whether to
     * report an error, ask before overwriting, or save.
     */
    private class CheckExistsTask
            extends AsyncTask<Void, Void, Boolean>
    {
        /**
         * Written in doInBackground and read in onCheckResult, which AsyncTask runs after
         * doInBackground has finished.
         */
        private Throwable error;
        private final Uri uri;
        /**
         * Inside this class the name shadows the fragment's Handler field; here it is the exporter
         * for the uri's scheme.
         */
        private final DocumentExporter handler;

        public CheckExistsTask(Uri uri, DocumentExporter handler) {
            this.uri     = uri;
            this.handler = handler;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Stays false when exists throws, so onCheckResult relies on error to tell a failure
            // apart from a missing file.
            boolean exists = false;
            try {
                exists = handler.exists(uri);
            } catch (IOException e) {
                error = e;
            }

            return exists;
        }

        /**
         * Takes exactly one of three outcomes: report the error and pass null to saveController,
         * ask before overwriting, or save directly.
         */
        protected void onCheckResult(Boolean exists) {
            if ( error != null ) {
                OfficeBootstrap.reportError(getActivity().getApplication(), error);
                host.saveController(null);
            } else if ( exists ) {
                confirmOverwrite(uri, handler);
            } else {
                saveFile(uri, handler);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Nothing is left to report to once onDetach has cleared host.
            if ( host != null )
                onCheckResult(result);
        }
    }

    public interface FilePickerHost {
        DocumentExporter findHandler(String scheme);
        /**
         * isExport is true when called from the save path and false when called from the open
         * path.
         */
        File copyToCache(Uri uri, DocumentExporter handler, boolean isExport) throws IOException;
        /**
         * Receives the updated controller on success, or null when the pick fails or is refused.
         */
        void saveController(FilePickerController controller);
        void runInBackground(Runnable runnable);
        void setBusy(boolean busy);
        String getDocumentName();
    }

    /**
     * The controller travels as a Parcelable in the arguments bundle, so onCreate reads it back
     * even after the fragment is recreated.
     */
    public static FilePickerFragment newInstance(FilePickerController controller) {
        FilePickerFragment fragment = new FilePickerFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg.file.picker.controller", controller);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the exporter reports isAvailable, the document goes through host.copyToCache and the
     * cache file's path is recorded; otherwise the uri's own path is recorded. This runs on the
     * caller's thread, which is the UI thread from onPostExecute or the dialog button.
     */
    private void saveFile(Uri uri, DocumentExporter exporter) {
        if ( exporter.isAvailable() ) {
            try {
                File newFile = host.copyToCache(uri, exporter, true);
                picker.getFiles().add("file://" + newFile.getAbsolutePath());
                host.saveController(picker);
            } catch ( IOException ioex ) {
                OfficeBootstrap.reportError(getActivity().getApplication(), ioex);
                host.saveController(null);
            }
        } else {
            picker.getFiles().add("file://" + uri.getPath());
            host.saveController(picker);
        }

        // Falls back to "Unknown" as the label of the Save event.
        String sourceName =
                exporter.resolveSourceName(uri, "Unknown");

        OfficeBootstrap.reportEvent(getActivity(),
                                    host.getDocumentName(),
                                    "Save",
                                    sourceName,
                                    0L);

        // The catch block does not return, so the busy flag is cleared and the event is reported
        // on every branch, including after an IOException.
        host.setBusy(false);
    }

    /**
     * Yes runs saveFile, while No and cancel (back key or outside tap, allowed by
     * setCancelable(true)) both pass null to saveController, so the host hears back on every way
     * out of the dialog.
     */
    private void confirmOverwrite(final Uri uri, final DocumentExporter exporter) {
        ContextThemeWrapper wrapper =
                new ContextThemeWrapper(getActivity(), ResourceIds.Style.AppTheme_Light);
        new AlertDialog.Builder(wrapper)
                .setCancelable(true)
                .setTitle(ResourceIds.StringRes.FT_PASSWD_CONFIRM)
                .setMessage(ResourceIds.StringRes.STR_SVT_ALREADYEXISTOVERWRITE)
                .setPositiveButton(
                        ResourceIds.StringRes.STR_YES,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveFile(uri, exporter);
                            }
                        })
                .setNegativeButton(
                        ResourceIds.StringRes.STR_NO,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                host.saveController(null);
                            }
                        }
                )
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        host.saveController(null);
                    }
                })
                .show();
    }

    /**
     * Clears the host's controller only in picker mode; when no controller was given it does
     * nothing.
     */
    public void resetPicker() {
        if ( picker != null ) {
            host.saveController(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes come from the button handlers in onCreateView: 102 when the controller is
        // in saving mode, 103 otherwise.
        switch ( requestCode ) {
            case 102: {
                // All five conditions must hold; if the user backs out and the result is not
                // RESULT_OK, nothing is passed to saveController here.
                if ( host != null &&
                     picker != null &&
                     resultCode == Activity.RESULT_OK &&
                     data != null &&
                     data.getData() != null ) {
                    // The chooser may return an updated controller, and it replaces the local one
                    // before saving so the new path is added to the returned copy.
                    if ( data.hasExtra("key.filepicker") ) {
                        picker = data.getParcelableExtra("key.filepicker");
                    }

                    final Uri uri = data.getData();
                    final DocumentExporter exporter = host.findHandler(uri.getScheme());

                    // The existence check runs off the UI thread, and its result reaches
                    // onCheckResult through onPostExecute.
                    new CheckExistsTask(uri, exporter).execute();
                }
            } break;

            case 103: {
                // Unlike case 102, a null picker is accepted here, because without a controller
                // the chosen document is opened directly.
                if ( host == null ||
                     resultCode != Activity.RESULT_OK ||
                     data == null ||
                     data.getData() == null ) {
                    return;
                }

                final Uri uri = data.getData();
                // Without a controller, the chosen uri is opened in X11Activity, tagged with the
                // launching activity's class name under "key.launched.by".
                if ( picker == null ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(getActivity(), X11Activity.class);
                    intent.setData(data.getData());
                    intent.putExtra("key.launched.by", getActivity().getClass().getName());
                    startActivity(intent);
                } else {
                    if ( data.hasExtra("key.filepicker") ) {
                        picker = data.getParcelableExtra("key.filepicker");
                    }

                    final DocumentExporter exporter =
                            host.findHandler(uri.getScheme());

                    // A scheme the host has no handler for ends with an Error rather than a null
                    // controller.
                    if ( exporter == null ) {
                        throw new Error("unsupported scheme: " + uri.getScheme());
                    }

                    if ( exporter.isAvailable() ) {
                        // The copy is handed to host.runInBackground, and the controller is passed
                        // on only once the cache copy exists.
                        host.runInBackground(
                                new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        try {
                                            File copy = host.copyToCache(uri, exporter, false);
                                            picker.getFiles().add("file://" + copy.getAbsolutePath());

                                            // host is checked again because the fragment may have
                                            // detached while the copy was running.
                                            if ( host != null ) {
                                                host.saveController(picker);
                                            }
                                        } catch(IOException ioex) {
                                            // The Toast is posted through handler so it is shown
                                            // on the UI thread, and getActivity() is checked there
                                            // in case the fragment has detached by then.
                                            handler.post(
                                                    new Runnable() {
                                                        @Override
                                                        public void run()
                                                        {
                                                            if ( getActivity() != null )
                                                                Toast.makeText(
                                                                        getActivity(),
                                                                        ResourceIds.StringRes.failed,
                                                                        Toast.LENGTH_LONG
                                                                ).show();
                                                        }
                                                    }
                                            );

                                            if ( host != null ) {
                                                host.saveController(null);
                                            }
                                        }
                                    }
                                }
                        );
                    } else {
                        picker.getFiles().add("file://" + uri.getPath());

                        // there is no copying in this case, so it stays on the UI thread
                        host.saveController(picker);
                    }
                }
            } break;

            default:
                // Request codes other than 102 and 103 go to Fragment's default handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host that lacks the interface fail when it attaches instead of
            // at the first callback.
            this.host = (FilePickerHost)activity;
        } catch ( ClassCastException e ) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ( getArguments() != null ) {
            // Without arguments picker stays null, and the fragment only opens documents.
            picker = getArguments().getParcelable("arg.file.picker.controller");
        }

        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ContextThemeWrapper wrapper =
                new ContextThemeWrapper(getActivity(), ResourceIds.Style.AppTheme_Light);
        // The inflater is cloned with the light-theme wrapper so the layout's views take that
        // theme whatever the activity's own theme is.
        View view = inflater.cloneInContext(wrapper).inflate(ResourceIds.Layout.fragment_file_picker, container, false);
        if ( picker != null ) {
            // The white background is set only in picker mode.
            view.setBackgroundColor(Color.WHITE);
        }

        view.findViewById(ResourceIds.Id.button_folder).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // Each button reports an "OnClick" event labelled with its view's resource
                        // entry name.
                        OfficeBootstrap.reportEvent(getActivity(),
                                                    "OnClick",
                                                    getActivity().getClass().getName(),
                                                    getResources().getResourceEntryName(v.getId()),
                                                    0L);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(getActivity(), FileChooserActivity.class);
                        // In picker mode the request code picks the flow: 102 (save) when
                        // isSavingMode(), otherwise 103 (open). Without a picker no result is
                        // expected.
                        if ( picker != null ) {
                            intent.putExtra("key.filepicker", picker);
                            if ( picker.isSavingMode() ) {
                                startActivityForResult(intent, 102);
                            } else {
                                startActivityForResult(intent, 103);
                            }
                        } else {
                            startActivity(intent);
                        }
                    }
                }
        );

        View recentButton = view.findViewById(ResourceIds.Id.button_recent);
        // Follows the same request-code rules as the folder button, but opens the recent-files
        // list.
        recentButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        OfficeBootstrap.reportEvent(getActivity(),
                                                    "OnClick",
                                                    getActivity().getClass().getName(),
                                                    getResources().getResourceEntryName(v.getId()),
                                                    0L);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(getActivity(), RecentFileActivity.class);
                        if ( picker != null ) {
                            intent.putExtra("key.filepicker", picker);
                            if ( picker.isSavingMode() ) {
                                startActivityForResult(intent, 102);
                            } else {
                                startActivityForResult(intent, 103);
                            }
                        } else {
                            startActivity(intent);
                        }
                    }
                }
        );

        // In saving mode the recent button is disabled, so it serves only the open flow.
        if ( picker != null &&
             picker.isSavingMode() ) {
            recentButton.setEnabled(false);
        }

        View sandboxButton = view.findViewById(ResourceIds.Id.button_storage_access);
        sandboxButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfficeBootstrap.reportEvent(getActivity(),
                                                    "OnClick",
                                                    getActivity().getClass().getName(),
                                                    getResources().getResourceEntryName(v.getId()),
                                                    0L);
                        // In saving mode a FilePickerDialogBuilder dialog comes first. OK copies
                        // its name into the controller with updateFileName, then
                        // ACTION_CREATE_DOCUMENT asks the system picker where to create the file.
                        if (picker != null &&
                            picker.isSavingMode()) {
                            final FilePickerDialogBuilder dialogBuilder =
                                    new FilePickerDialogBuilder(
                                            getActivity(),
                                            picker);
                            dialogBuilder
                                    .setPositiveButton(
                                            ResourceIds.StringRes.STR_OK,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialogBuilder.updateFileName();

                                                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                                                    intent.addCategory(Intent.CATEGORY_OPENABLE);

                                                    String fileName     = picker.getDefaultName();
                                                    // The default name serves both as the document
                                                    // title and as the path whose MIME type is looked
                                                    // up.
                                                    String mimeTypeFile =
                                                            FileTypes.getMimeTypeForPath(fileName);
                                                    intent.setType(mimeTypeFile != null ? mimeTypeFile : "*/*");

                                                    intent.putExtra(Intent.EXTRA_TITLE, fileName);
                                                    // The result returns as 102 and goes through the
                                                    // same existence check and save path as the folder
                                                    // browser.
                                                    startActivityForResult(intent, 102);
                                                }
                                            })
                                    .setNegativeButton(
                                            ResourceIds.StringRes.STR_CANCEL,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // refuse
                                                }
                                            }
                                    )
                                    .setOnCancelListener(
                                            new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {

                                                }
                                            }
                                    )
                                    .show();
                        } else {
                            // Opening, with or without a controller, uses ACTION_OPEN_DOCUMENT for
                            // any type; the result arrives as 103, which either fills the
                            // controller or opens X11Activity.
                            Intent newIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            newIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            newIntent.setType("*/*");
                            startActivityForResult(newIntent, 103);
                        }
                    }
                }
        );

        view.findViewById(ResourceIds.Id.button_dropbox).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        OfficeBootstrap.reportEvent(getActivity(),
                                                    "OnClick",
                                                    getActivity().getClass().getName(),
                                                    getResources().getResourceEntryName(v.getId()),
                                                    0L);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setClass(getActivity(), FileChooserActivity.class);
                        // Same as the folder button except that the intent carries a dropbox:/
                        // data uri.
                        intent.setData(Uri.parse("dropbox:/"));
                        if ( picker != null ) {
                            intent.putExtra("key.filepicker", picker);
                            if ( picker.isSavingMode() ) {
                                startActivityForResult(intent, 102);
                            } else {
                                startActivityForResult(intent, 103);
                            }
                        } else {
                            startActivity(intent);
                        }
                    }
                }
        );

        // ACTION_OPEN_DOCUMENT and ACTION_CREATE_DOCUMENT need API level 19 (KitKat), so the
        // storage access button is disabled on older versions.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ) {
            sandboxButton.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late task results and background copies see null and skip their host
        // calls.
        this.host = null;
    }
}
