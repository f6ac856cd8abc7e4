/*
 * Carries display and startup options between components as a Parcelable. The public constructor
 * takes the mode flags from its caller, reads the scale percentage, font path settings and debug
 * flag from default shared preferences, derives a scale, and reports several values as events. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, since values
 * are matched by position only.
 */
package like.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

public class Settings implements Parcelable {
	
    private final int display;
    private final boolean securityMode;
    private final boolean cacheMode;
    private final boolean pcStyleMode;
    private final boolean rotateMode;
    private final boolean recoveryMode;
    /**
     * Derived in the constructor from screen density and the ConfigScale percentage; it is not
     * stored in preferences.
     */
    private final int scale;
    private final boolean enableFontPath;
    private final String fontPath;
    private final boolean enableDebugLog;
    
    public Settings(Activity act, int display, boolean securityMode, boolean cacheMode, boolean pcStyleMode, boolean rotateMode, boolean recoveryMode) {
    	this.display = display;
    	this.securityMode = securityMode;
    	this.cacheMode = cacheMode;
    	this.pcStyleMode = pcStyleMode;
    	this.rotateMode = rotateMode;
    	this.recoveryMode = recoveryMode;
        int androidScale = act.getResources().getDisplayMetrics().densityDpi;
        // ConfigScale is stored as a string with default 100; a non-numeric value makes parseInt
        // throw.
        int configScale = readIntPref(act, "ConfigScale", "100");
        // Large screens are checked first, so pcStyleMode has no effect there: with densityDpi 240
        // and ConfigScale 100, a large screen gives 200, PC style gives 100, otherwise 150, with
        // integer division truncating.
        if (OfficeBootstrap.isLargeScreen(act)) {
        	this.scale = androidScale * configScale / 120;
        } else if (pcStyleMode){
            this.scale = androidScale * configScale / 240;
        } else {
        	this.scale = androidScale * configScale / 160;
        }
        this.enableFontPath = readBooleanPref(act, "EnableFontPath", false);
        this.fontPath = readStringPref(act, "FontPath", "");
        this.enableDebugLog = readBooleanPref(act, "EnableDebugLog", false);
        
        // Reported on every construction; rotateMode, recoveryMode and enableDebugLog are not
        // reported.
        OfficeBootstrap.reportEvent(act, "Settings", "SecurityMode", String.valueOf(securityMode), 0L);
        OfficeBootstrap.reportEvent(act, "Settings", "CacheMode", String.valueOf(cacheMode), 0L);
        OfficeBootstrap.reportEvent(act, "Settings", "PCStyleMode", String.valueOf(pcStyleMode), 0L);
        OfficeBootstrap.reportEvent(act, "Settings", "ConfigScale", String.valueOf(configScale), 0L);
        OfficeBootstrap.reportEvent(act, "Settings", "EnableFontPath", String.valueOf(enableFontPath), 0L);
        OfficeBootstrap.reportEvent(act, "Settings", "Scale", String.valueOf(scale), 0L);
    }
    
    private int readIntPref(Context ctxt, String name, String dvalue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        return Integer.parseInt(prefs.getString(name, dvalue));
    }
    
    private boolean readBooleanPref(Context ctxt, String name, boolean dvalue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        return prefs.getBoolean(name, dvalue);
    }

    private String readStringPref(Context ctxt, String name, String dvalue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctxt);
        return prefs.getString(name, dvalue);
    }

    public int getDisplay() {
        return display;
    }

	public int getScale() { 
		return scale;
	}
	
	public boolean getEnableFontPath() { 
		return enableFontPath;
	}

	public String getFontPath() { 
		return fontPath;
	}

	/**
	 * Parcelable constructor
	 */ 
    private Settings(final Parcel input) {
    	// Follows writeToParcel's order, which differs from the field declaration order; changing
    	// one without the other shifts every later value.
    	display = input.readInt();
    	// Booleans go through writeValue and come back as boxed Boolean objects, unboxed by these
    	// casts.
    	securityMode = (Boolean)input.readValue(null);
    	cacheMode = (Boolean)input.readValue(null);
    	scale = input.readInt();
    	enableFontPath = (Boolean)input.readValue(null);
    	fontPath = input.readString();
    	enableDebugLog = (Boolean)input.readValue(null);
    	pcStyleMode = (Boolean)input.readValue(null);
    	rotateMode = (Boolean)input.readValue(null);
    	recoveryMode = (Boolean)input.readValue(null);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

	@Override
    public void writeToParcel(final Parcel output, final int flags) {
		output.writeInt(display);
		output.writeValue(securityMode);
		output.writeValue(cacheMode);
		output.writeInt(scale);
		output.writeValue(enableFontPath);
		output.writeString(fontPath);
		output.writeValue(enableDebugLog);
		output.writeValue(pcStyleMode);
		output.writeValue(rotateMode);
		output.writeValue(recoveryMode);
    }

	public boolean getEnableDebugLog() {
		return enableDebugLog;
	}
	
	public boolean getSecurityMode() {
		return securityMode;
	}
	
	public boolean getCacheMode() {
		return cacheMode;
	}
	
	public boolean getPcStyleMode() {
		return pcStyleMode;
	}

	public boolean getRotateMode() {
		return rotateMode;
	}

	public boolean getRecoveryMode() {
		return recoveryMode;
	}

	/**
     * Creator which uses the Parcelable constructor of Settings to return a new instance.
     */ 
    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator() {
        @Override
        public Settings createFromParcel(final Parcel input) {
                // Delegates to the private constructor, which reads the fields in writeToParcel's
                // order.
                return new Settings(input);
        }

        @Override
        public Settings[] newArray(final int size) {
                return new Settings[size];
        }
    };
}
