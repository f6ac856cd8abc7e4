/*
 * File browser that either opens a document or, when started with a FilePickerController extra,
 * returns a chosen or named file to the caller. The browsing fragment is picked by Uri scheme.
 * Each opened directory replaces it in the explorer container and goes onto the back stack, and
 * onBackStackChanged then restores currentDir and the OK state from the fragment now shown. OK
 * returns currentDir plus the picker's default name. currentDir survives recreation through the
 * saved instance state.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.a.filebrowser.FileBrowserFragment;
import com.pelrefen.dropbox.DropboxPickerFragment;
import com.pelrefen.lib.FileTypes;
import com.pelrefen.lib.fpicker.FileEntry;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.lib.fpicker.FilePickerFragment;
import com.pelrefen.res.ResourceIds;
import like.android.fragment.FilePickerOptionsFragment;

import java.io.File;

public class FileChooserActivity extends BaseAdActivity implements FragmentManager.OnBackStackChangedListener,
	FilePickerOptionsFragment.OnFilterSelectedListener, FilePickerFragment.FilePickerListener {

    private FragmentManager fragmentManager;
    private FilePickerController filePicker;
    private Uri currentDir;
    private View okButton;

    private FilePickerFragment fragmentForUri(final Uri uri) {
	// Uris with the "dropbox" scheme get the Dropbox fragment; every other Uri, such as a file
	// Uri, goes to the file browser as a string.
	return "dropbox".equals(uri.getScheme()) ? DropboxPickerFragment.newInstance(uri) : FileBrowserFragment
		.newInstance(uri.toString());
    }

    private void openDirectory(FileEntry dir) {
	Uri uri = dir.getUri();
	currentDir = uri;
	FilePickerFragment frag = fragmentForUri(uri);
	// The back stack entry is named after the Uri, so Back pops to the previous directory and
	// triggers onBackStackChanged.
	fragmentManager.beginTransaction().replace(ResourceIds.Id.explorer_fragment, frag)
		.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(uri.toString())
		.commit();
	if (frag.isNavigable()) {
	    okButton.setEnabled(true);
	} else {
	    okButton.setEnabled(false);
	}
    }

    @Override
    public void onFilterSelected(String title, String pattern) {
    }

    @Override
    public boolean onItemSelected(FileEntry entry) {
	boolean handled = false;

	// A null entry cancels and closes, and handled stays false.
	if (entry == null) {
	    setResult(RESULT_CANCELED);
	    finish();
	} else {

	    // With a controller the activity acts as a picker: the Uri, its MIME type when known, and
	    // the controller itself go back to the caller.
	    if (filePicker != null) {
		Intent intent = new Intent();
		String mimeType = entry.getMimeType();
		if (mimeType != null) {
		    intent.setDataAndType(entry.getUri(), mimeType);
		} else {
		    intent.setData(entry.getUri());
		}
		intent.putExtra("key.filepicker", filePicker);
		setResult(RESULT_OK, intent);
		finish();
		handled = true;
	    } else {
		try {
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    String mimeType = entry.getMimeType();
		    if (mimeType != null) {
			// Web documents are sent explicitly to X11Activity; other typed entries are limited to
			// this app's own package.
			if ("http".equals(entry.getUri().getScheme())
				|| "https".equals(entry.getUri().getScheme())) {
			    intent.setClass(this, X11Activity.class);
			} else {
			    intent.setPackage(getPackageName());
			}
			// Lowercased because Android matches MIME types in intent filters case-sensitively.
			intent.setDataAndType(entry.getUri(), mimeType.toLowerCase());
			intent.putExtra("key.launched.by", FileChooserActivity.class.getName());
		    } else {
			intent.setData(entry.getUri());
		    }
		    startActivity(intent);
		    handled = true;
		} catch (Throwable t) {
		    // If the targeted launch throws anything, a plain ACTION_VIEW without package, class
		    // or extra is tried so another app may open the file. If that fails too, the method
		    // returns false.
		    try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String mimeType = entry.getMimeType();
			if (mimeType != null) {
			    intent.setDataAndType(entry.getUri(), mimeType.toLowerCase());
			} else {
			    intent.setData(entry.getUri());
			}
			startActivity(intent);
			handled = true;
		    } catch (Throwable t2) {
		    }
		}
	    }
	}

	return handled;
    }

    @Override
    protected void setupAds(boolean closeActivity) {
	Intent intent = getIntent();

	// The controller comes from the launching intent; without it the activity behaves as a plain
	// browser.
	if (intent.hasExtra("key.filepicker")) {
	    filePicker = intent.getParcelableExtra("key.filepicker");
	}

	// Pickers in saving mode always pass true.
	if ((filePicker != null && filePicker.isSavingMode())) {
	    super.setupAds(closeActivity | true);
	} else {
	    super.setupAds(closeActivity);
	}

    }

    @Override
    public boolean onItemClicked(FileEntry entry) {
	boolean handled = false;
	// A null entry shows an error toast; unlike onItemSelected, it does not cancel.
	if (entry != null) {
	    // Directories open in place and return false; files go through onItemSelected.
	    if (entry.isDirectory()) {
		openDirectory(entry);
	    } else {
		handled = onItemSelected(entry);
	    }
	} else {
	    Toast.makeText(this, ResourceIds.StringRes.error_selecting_file, Toast.LENGTH_SHORT).show();
	}
	return handled;
    }

    @Override
    protected int getLayoutId() {
	return ResourceIds.Layout.chooser;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onBackStackChanged() {
	// After any push or pop, the explorer fragment now shown decides the OK state and currentDir,
	// so going back keeps both in step.
	FilePickerFragment frag = (FilePickerFragment) fragmentManager.findFragmentById(ResourceIds.Id.explorer_fragment);
	if (frag.isNavigable()) {
	    okButton.setEnabled(true);
	} else {
	    okButton.setEnabled(false);
	}
	currentDir = frag.getStartUri();

	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    // Rebuilding the options menu reapplies the action bar home settings in
	    // onCreateOptionsMenu.
	    invalidateOptionsMenu();
	}
    }

    /**
     * Read once when the class loads. It is the start folder when neither saved state nor intent
     * data gives one.
     */
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	getCompatActionBar().setDisplayHomeAsUpEnabled(true);
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    getCompatActionBar().setHomeButtonEnabled(true);
	}

	fragmentManager = getFragmentManager();
	fragmentManager.addOnBackStackChangedListener(this);

	// The start directory is taken from saved state first, then from the intent's data Uri, then
	// from the external storage root.
	if (savedInstanceState != null && savedInstanceState.containsKey("state.current.dir")) {
	    currentDir = savedInstanceState.getParcelable("state.current.dir");
	} else {
	    currentDir = getIntent().getData();
	    if (currentDir == null) {
		currentDir = Uri.fromFile(externalStorageDir);
	    }
	}

	okButton = findViewById(ResourceIds.Id.button_ok);
	okButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		OfficeBootstrap.reportEvent(FileChooserActivity.this, "OnClick", FileChooserActivity.this.getClass().getName(),
			getResources().getResourceEntryName(v.getId()), 0L);

		Intent intent = new Intent();
		// For example, a directory Uri ending in Docs with default name a.txt yields that Uri with
		// a.txt appended as one encoded path segment. It is typed by the name's extension when
		// FileTypes knows it.
		Uri uri = Uri.withAppendedPath(currentDir, filePicker.getDefaultName());
		String mimeType = FileTypes.getMimeTypeForPath(filePicker.getDefaultName());
		if (mimeType != null) {
		    intent.setDataAndType(uri, mimeType);
		} else {
		    intent.setData(uri);
		}
		intent.putExtra("key.filepicker", filePicker);
		setResult(RESULT_OK, intent);
		finish();
	    }
	});
	View cancelButton = findViewById(ResourceIds.Id.button_cancel);
	cancelButton.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		OfficeBootstrap.reportEvent(FileChooserActivity.this, "OnClick", FileChooserActivity.this.getClass().getName(),
			getResources().getResourceEntryName(v.getId()), 0L);
		setResult(RESULT_CANCELED);
		finish();
	    }
	});

	final FilePickerFragment frag = fragmentForUri(currentDir);
	// With a controller, the options fragment fills the controller container next to the explorer.
	if (filePicker != null) {
	    FilePickerOptionsFragment optionsFragment = FilePickerOptionsFragment.newInstance(filePicker);
	    fragmentManager.beginTransaction().replace(ResourceIds.Id.explorer_fragment, frag)
		    .replace(ResourceIds.Id.controller_fragment, optionsFragment).commit();

	    // OK and Cancel stay visible only when the controller's isSavingMode is true.
	    if (!filePicker.isSavingMode()) {
		okButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
	    }
	} else {
	    // Plain browsing has no result to confirm, so both buttons are hidden.
	    fragmentManager.beginTransaction().replace(ResourceIds.Id.explorer_fragment, frag).commit();
	    okButton.setVisibility(View.GONE);
	    cancelButton.setVisibility(View.GONE);
	}

	if (frag.isNavigable()) {
	    okButton.setEnabled(true);
	} else {
	    okButton.setEnabled(false);
	}
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    getCompatActionBar().setDisplayHomeAsUpEnabled(true);
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		getCompatActionBar().setHomeButtonEnabled(true);
	    }
	}
	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	boolean handled = false;
	switch (item.getItemId()) {
	case android.R.id.home:
	    onBackPressed();
	    handled = true;
	    break;
	default:
	    handled = super.onOptionsItemSelected(item);
	    break;
	}

	return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	// Read back by onCreate under the same key.
	outState.putParcelable("state.current.dir", currentDir);
    }

}
