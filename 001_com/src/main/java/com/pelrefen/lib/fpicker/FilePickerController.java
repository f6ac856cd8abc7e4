package com.pelrefen.lib.fpicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The controlling object for the file picker.
 * 
 */
public class FilePickerController implements Parcelable {

	/** The title. */
	private String title = "";

	/** The directory. */
	private String directory = "";

	/** The mime type. */
	private String mimeType = "";

	/** The selected item. */
	private String selectedItem = "";

	/** The directory mode flag. */
	private boolean directoryMode = false;

	/** The show hidden flag. */
	private boolean showHidden = false;

	/** The extensions list. */
	private final List<String> extensions = new ArrayList<String>();

	/** The entries list. */
	private final List<String> entries = new ArrayList<String>();

	/** The recent files list. */
	private final List<String> recentFiles = new ArrayList<String>();

	/** The list of checkbox controls. */
	private final List<CheckBoxControl> controls = new ArrayList<CheckBoxControl>();

	public CheckBoxControl findOrCreateControl(short code) {
		for(CheckBoxControl cb: controls) {
			if(cb.getCode() == code) return cb;
		}
		CheckBoxControl cb = new CheckBoxControl(code);
		controls.add(cb);
		return cb;
	}

	/**
	 * Gets the title.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	public void selectEntry(int position) {
		setSelectedItem(getEntries().get(position));
	}

	/**
	 * Sets the title.
	 * 
	 * @param title
	 *            the new title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the directory mode.
	 * 
	 * @param mode
	 *            the new directory mode
	 */
	public void setDirectoryMode(boolean mode) {
		directoryMode = mode;
	}

	/**
	 * Gets the directory.
	 * 
	 * @return the directory
	 */
	public String getDirectory() {
		return directory;
	}

	/**
	 * Sets the directory.
	 * 
	 * @param directory
	 *            the new directory
	 */
	public void setDirectory(String directory) {
		this.directory = directory;
	}

	/**
	 * Sets the show hidden flag.
	 * 
	 * @param hidden
	 *            the new show hidden flag
	 */
	public void setShowHidden(boolean hidden) {
		showHidden = hidden;
	}

	/**
	 * Checks if a checkbox control with the specified code exists.
	 *
	 * @param code the code to check
	 * @return true, if the control exists
	 */
	public boolean hasControl(short code) {
		for(CheckBoxControl ctl: controls) {
			if(ctl.getCode() == code) return true;
		}
		return false;
	}

	/**
	 * Gets the mime type.
	 * 
	 * @return the mime type
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * Sets the mime type.
	 * 
	 * @param type
	 *            the new mime type
	 */
	public void setMimeType(String type) {
		mimeType = type;
	}

	/**
	 * Gets the selected item.
	 * 
	 * @return the selected item
	 */
	public String getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Sets the selected item.
	 * 
	 * @param selected
	 *            the new selected item
	 */
	public void setSelectedItem(String selected) {
		selectedItem = selected;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Instantiates a new file picker controller.
	 */
	public FilePickerController() {
	}

	/**
	 * Constructor based on a parcel
	 * @param source
	 */
	private FilePickerController(Parcel source) {
		title = source.readString();
		directory = source.readString();
		mimeType = source.readString();
		selectedItem = source.readString();
		directoryMode = (Boolean)source.readValue(null);
		showHidden = (Boolean)source.readValue(null);
		source.readStringList(extensions);
		source.readStringList(entries);
		source.readStringList(recentFiles);
		source.readTypedList(controls, CheckBoxControl.CREATOR);
	}

	/**
	 * Gets the flag.
	 * 
	 * @return showHidden flag
	 */
	public boolean isShowHidden() {
		return showHidden;
	}

	/**
	 * Gets the extensions.
	 * 
	 * @return the extensions
	 */
	public List<String> getExtensions() {
		return extensions;
	}

	public List<String> getRecentFiles() {
		return recentFiles;
	}

	/**
	 * Gets the entries.
	 * 
	 * @return the entries
	 */
	public List<String> getEntries() {
		return entries;
	}

	/**
	 * Returns the index of previous selected item, -1 mean not found.
	 * @return int
	 */
	public int indexOfSelected() {
		return getEntries().indexOf(getSelectedItem());
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(directory);
		dest.writeString(mimeType);
		dest.writeString(selectedItem);
		dest.writeValue(directoryMode);
		dest.writeValue(showHidden);
		dest.writeStringList(extensions);
		dest.writeStringList(entries);
		dest.writeStringList(recentFiles);
		dest.writeTypedList(controls);
	}

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<FilePickerController> CREATOR = new Creator<FilePickerController>() {
		@Override
		public FilePickerController[] newArray(int size) {
			return new FilePickerController[size];
		}
		@Override
		public FilePickerController createFromParcel(Parcel source) {
			return new FilePickerController(source);
		}
	};
}
