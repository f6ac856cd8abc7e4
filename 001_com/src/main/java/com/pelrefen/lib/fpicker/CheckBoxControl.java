/*
 * Holds the state of one checkbox option identified by a short code: a label, a checked flag and
 * an enabled flag. It implements Parcelable so it can be carried across process or activity
 * boundaries.
 */
package com.pelrefen.lib.fpicker;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckBoxControl implements Parcelable {

	private final short code;
	private String label = "";
	private boolean checked = false;
	private boolean enabled = true;

	public CheckBoxControl(short code) {
		this.code = code;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. The code travels as an int
	 * and is narrowed back to short here. The two flags come back boxed and are unboxed by the
	 * casts.
	 */
	private CheckBoxControl(Parcel source) {
		code = (short)source.readInt();
		label = source.readString();
		checked = (Boolean) source.readValue(null);
		enabled = (Boolean) source.readValue(null);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public short getCode() {
		return code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(code);
		dest.writeString(label);
		dest.writeValue(checked);
		dest.writeValue(enabled);
	}

	public static final Parcelable.Creator<CheckBoxControl> CREATOR = new Creator<CheckBoxControl>() {
		@Override
		public CheckBoxControl[] newArray(int size) {
			return new CheckBoxControl[size];
		}
		@Override
		public CheckBoxControl createFromParcel(Parcel source) {
			return new CheckBoxControl(source);
		}
	};
}
