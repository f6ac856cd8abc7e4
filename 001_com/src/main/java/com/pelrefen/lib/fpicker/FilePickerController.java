/*
 * Carries the whole state of a file picker (title, starting directory, default name, filters, mode
 * flags, chosen files and checkbox options) so it can be passed between components as a
 * Parcelable. The current filter is stored by title, and selectFilter and indexOfCurrentFilter
 * convert between a position and that title. Checkbox options are looked up by their short code.
 * writeToParcel and the private parcel constructor must list the fields in the same order, because
 * the parcel holds no field names.
 */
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

	/** The default file name. */
	private String defaultName = "";

	/** The title of the current filter. */
	private String currentFilter = "";

	/** The multi-selection mode flag. */
	private boolean multiSelectionMode = false;

	/** The saving mode flag. */
	private boolean savingMode = false;

	/** The "file://" URLs of the chosen files. */
	private final List<String> files = new ArrayList<String>();

	/** The filter titles. */
	private final List<String> filterTitles = new ArrayList<String>();

	/** The filter patterns, parallel to the filter titles. */
	private final List<String> filterPatterns = new ArrayList<String>();

	/** The list of checkbox controls. */
	private final List<CheckBoxControl> controls = new ArrayList<CheckBoxControl>();

	/**
	 * Does a linear search by code. When none matches, it appends a fresh control that has an
	 * empty label, is unchecked and is enabled. Repeated calls with one code therefore always
	 * return the same object.
	 */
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

	public void selectFilter(int position) {
		// The position indexes the filter title list, and a position outside 0..size-1 makes the
		// list throw IndexOutOfBoundsException.
		setCurrentFilter(getFilterTitles().get(position));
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
	 * Sets the multi-selection mode.
	 * 
	 * @param multiSelect
	 *            the new multi-selection mode
	 */
	public void setMultiSelectionMode(boolean multiSelect) {
		multiSelectionMode = multiSelect;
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
	 * Sets the saving mode flag.
	 * 
	 * @param save
	 *            the new saving mode flag
	 */
	public void setSavingMode(boolean save) {
		savingMode = save;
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
	 * Gets the default file name.
	 * 
	 * @return the default file name
	 */
	public String getDefaultName() {
		return defaultName;
	}

	/**
	 * Sets the default file name.
	 * 
	 * @param name
	 *            the new default file name
	 */
	public void setDefaultName(String name) {
		defaultName = name;
	}

	/**
	 * Gets the title of the current filter.
	 * 
	 * @return the current filter
	 */
	public String getCurrentFilter() {
		return currentFilter;
	}

	/**
	 * Sets the title of the current filter.
	 * 
	 * @param filter
	 *            the new current filter
	 */
	public void setCurrentFilter(String filter) {
		currentFilter = filter;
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
		defaultName = source.readString();
		currentFilter = source.readString();
		multiSelectionMode = (Boolean)source.readValue(null);
		savingMode = (Boolean)source.readValue(null);
		// These reads fill the lists made by the field initializers, which have already run and
		// left them empty, so the final fields need no reassignment.
		source.readStringList(files);
		source.readStringList(filterTitles);
		source.readStringList(filterPatterns);
		source.readTypedList(controls, CheckBoxControl.CREATOR);
	}

	/**
	 * Gets the saving mode flag.
	 * 
	 * @return savingMode flag
	 */
	public boolean isSavingMode() {
		return savingMode;
	}

	/**
	 * Gets the chosen files.
	 * 
	 * @return the "file://" URLs of the chosen files
	 */
	public List<String> getFiles() {
		// Returns the live list, so callers add or remove chosen files on it directly.
		return files;
	}

	public List<String> getFilterPatterns() {
		return filterPatterns;
	}

	/**
	 * Gets the filter titles.
	 * 
	 * @return the filter titles
	 */
	public List<String> getFilterTitles() {
		return filterTitles;
	}

	/**
	 * Returns the index of the current filter, -1 means not found.
	 * @return int
	 */
	public int indexOfCurrentFilter() {
		// Matches the title by equals. With no filters, or with a current filter of "" that is not
		// among the titles, the result is -1. For titles ["All", "Text"] and current filter "Text"
		// it returns 1.
		return getFilterTitles().indexOf(getCurrentFilter());
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(directory);
		dest.writeString(defaultName);
		dest.writeString(currentFilter);
		// The flags are boxed by writeValue, which is why the constructor reads them with
		// readValue and casts to Boolean.
		dest.writeValue(multiSelectionMode);
		dest.writeValue(savingMode);
		dest.writeStringList(files);
		dest.writeStringList(filterTitles);
		dest.writeStringList(filterPatterns);
		// Each control is written through its own writeToParcel and read back with
		// CheckBoxControl.CREATOR.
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
