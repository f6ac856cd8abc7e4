/*
 * Shows recently opened documents and opens, or hands back, the one the user taps. On each resume
 * a background task reads the registry XML under the office base directory. It keeps the items
 * whose oor:path is the pick-list order list, sorts them by their numeric name, and gives them to
 * a new adapter that replaces the list's current one. Each row shows the decoded file name and a
 * source line chosen by whether the path lies in the content or dropbox scheme directory or
 * elsewhere. A tap builds an ACTION_VIEW intent for X11Activity; if the launch intent carried a
 * file picker controller, that intent is returned as the result instead of started.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrefen.lib.FileTypes;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RecentFileActivity extends TrackedActivity {
	
	private static class RecentEntry {
		private final int order;
		private final String path;
		public RecentEntry(int order, String path) {
			super();
			this.order = order;
			this.path = path;
		}
	}
	
	// Reads the recent document list from the office registry file
	private class LoadRecentTask extends AsyncTask {
		/**
		 * Consumes one item element up to its end tag; if it has several node children the last
		 * one wins, and with none the entry keeps order 0 and an empty path.
		 */
		private RecentEntry parseEntry(XmlPullParser parser) throws IOException, XmlPullParserException {
			parser.require(XmlPullParser.START_TAG, null, "item");
			int order = 0;
			String path = "";
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				if (name.equals("node")) {
					// The prefixed attribute name is matched as a plain string because namespace
					// processing is turned off in loadRecentFiles.
					order = Integer.parseInt(parser.getAttributeValue(null, "oor:name"));
					path = parseNode(parser);
				} else {
					skipElement(parser);
				}
			}
			return new RecentEntry(order, path);
		}
		
		/**
		 * Returns the value of the last prop child, or an empty string when there is none; any
		 * other child is skipped whole.
		 */
		private String parseNode(XmlPullParser parser) throws IOException, XmlPullParserException {
			parser.require(XmlPullParser.START_TAG, null, "node");
			String value = "";
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				System.out.println("name="+name);
				if (name.equals("prop")) {
					value = parseProp(parser);
				} else {
					skipElement(parser);
				}
			}
			return value;
		}
		
		/**
		 * Same pattern one level down; the final require checks that the loop stopped on the prop
		 * end tag.
		 */
		private String parseProp(XmlPullParser parser) throws IOException, XmlPullParserException {
			parser.require(XmlPullParser.START_TAG, null, "prop");
			String value = "";
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				if (name.equals("value")) {
					value = parseValue(parser);
				} else {
					skipElement(parser);
				}
			}
			parser.require(XmlPullParser.END_TAG, null, "prop");
			return value;
		}
		
		/**
		 * Relies on readText leaving the parser on the value end tag, which the second require
		 * then checks.
		 */
		private String parseValue(XmlPullParser parser) throws IOException, XmlPullParserException {
			    parser.require(XmlPullParser.START_TAG, null, "value");
			    String url = readText(parser);
			    parser.require(XmlPullParser.END_TAG, null, "value");
			    return url;
		}
		
		/**
		 * For <value>abc</value> it returns abc and nextTag moves onto </value>; for an empty
		 * value next already lands on the end tag, so the result stays empty.
		 */
		private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		        String result = "";
		        if (parser.next() == XmlPullParser.TEXT) {
		            result = parser.getText();
		            parser.nextTag();
		        }
		        return result;
		}
		
		// Skips the current element together with all of its children
		private void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		    if (parser.getEventType() != XmlPullParser.START_TAG) {
		        throw new IllegalStateException();
		    }
		    // Starts at 1 for the current start tag: for <a><b/></a> the steps are b start 2, b
		    // end 1, a end 0, leaving the parser on a's end tag so the caller's next() continues
		    // after it.
		    int depth = 1;
		    while (depth != 0) {
		        switch (parser.next()) {
		        case XmlPullParser.END_TAG:
		            depth--;
		            break;
		        case XmlPullParser.START_TAG:
		            depth++;
		            break;
		        }
		    }
		}
		
		/**
		 * Runs on the background thread. Returns an empty list when the file is missing; on an I/O
		 * or parse error the error is reported and the entries gathered so far are returned
		 * unsorted.
		 */
		protected List<RecentEntry> loadRecentFiles(Void... args) {
			List<RecentEntry> values = new ArrayList<RecentEntry>();
			File registryFile = new File(OfficeBootstrap.getBaseDir(RecentFileActivity.this, false), "user/registrymodifications.xcu");
			if (!registryFile.exists()) {
				System.out.println("not found: " + registryFile.getAbsolutePath());
			} else {
				try {
					FileInputStream in = new FileInputStream(registryFile);
					try {
						final String ns = null;
						XmlPullParser parser = Xml.newPullParser();
						// With namespaces off, prefixed names such as oor:items and oor:path are
						// compared as literal strings.
						parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
						parser.setInput(in, null);
						// Moves to the root element, which must be oor:items or require throws.
						parser.nextTag();
						parser.require(XmlPullParser.START_TAG, ns, "oor:items");
						// Walks the root's direct children; each is either parsed or skipped
						// whole, so the loop ends on the root end tag.
						while (parser.next() != XmlPullParser.END_TAG) {
							if (parser.getEventType() != XmlPullParser.START_TAG) {
								continue;
							}
							String name = parser.getName();
							String path = parser.getAttributeValue(ns, "oor:path");
							// Only pick-list order entries are kept; every other item, including
							// other history lists, is skipped.
							if (name.equals("item") 
							&& "/org.openoffice.Office.Histories/Histories/org.openoffice.Office.Histories:HistoryInfo['PickList']/OrderList".equals(path)) {
								values.add(parseEntry(parser));
							} else {
								skipElement(parser);
							}
						}
						// Ascending by order, so the entry named 0 comes before the one named 1.
						Collections.sort(values, new Comparator<RecentEntry>() {
							public int compare(RecentEntry b1, RecentEntry b2) {
								return b1.order-b2.order;											
						   }
						});
					} finally {
						// Closes the stream whether parsing finished or threw.
						in.close();
					}
				} catch (IOException e) {
					OfficeBootstrap.reportError(getApplication(), e);						
				} catch (XmlPullParserException e) {
					OfficeBootstrap.reportError(getApplication(), e);						
				} 
			}
			return values;
		}
		
		/**
		 * Runs on the UI thread and replaces the adapter field, so later taps look up entries in
		 * the newly loaded list.
		 */
		protected void showFiles(List<RecentEntry> data) {
			adapter = new RecentFileAdapter(RecentFileActivity.this, data);
			listView.setAdapter(adapter);
			listView.invalidate();
		}

		/**
		 * The raw AsyncTask types force these casts; onResume passes a Void array and the result
		 * is the list from loadRecentFiles.
		 */
		@Override protected Object doInBackground(Object[] arg0) {
		    return loadRecentFiles((Void[])arg0);
		}

		@Override protected void onPostExecute(Object result) {
		    showFiles((List<RecentEntry>)result);
		}		
	}
	
	/**
	 * Rows come from R.layout.list_item inflated in getView, not from the layout passed to the
	 * superclass.
	 */
	private class RecentFileAdapter extends ArrayAdapter<RecentEntry>{
		private final PackageManager packageManager;
		public RecentFileAdapter(Context context, List<RecentEntry> data) {
			super(context, android.R.layout.simple_list_item_2, data);
	        packageManager = context.getPackageManager();
		}
		
	    @Override public View getView(int position, View convertView, ViewGroup parent) {
	        View row = convertView;
	        ImageView icon;
	        TextView text1;
	        TextView text2;
            // A recycled row is reused as is; the icon and both texts are overwritten below, so
            // nothing stale stays visible.
            if (row == null) {
               LayoutInflater inflater = getLayoutInflater();
               row = inflater.inflate(R.layout.list_item, null);
            }
            String path = getItem(position).path;
            // Paths under the content scheme directory look like <contentPrefix><package>/<rest>.
            // The first segment after the prefix is taken as the package name of the providing
            // app.
            String contentPrefix = "file://" + OfficeBootstrap.getSchemeDir(RecentFileActivity.this, "content", false).getAbsolutePath() + "/";
            String dropboxPrefix = "file://" + OfficeBootstrap.getSchemeDir(RecentFileActivity.this, "dropbox", false) + "/";
            icon =  (ImageView)row.findViewById(R.id.list_icon);
            String description;
            if (path.startsWith(contentPrefix)) {
            	String packageName = path.substring(contentPrefix.length(), path.indexOf('/',contentPrefix.length()));
            	try {
					icon.setImageDrawable(packageManager.getApplicationIcon(packageName));
				} catch (NameNotFoundException e) {
					// An unknown package falls back to the icon for the file type.
					icon.setImageResource(FileTypes.getIconTypeForPath(path));
				}
            	String appName;
    			try {
    			    appName = packageManager.getApplicationLabel(
				              packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
				} catch (NameNotFoundException e) {
					appName = getString(R.string.STR_UNKNOWN_APPLICATION);
				}
    			description = getString(R.string.RID_SVXSTR_KEY_TEMP_PATH) + " > " + appName + " > content:/" 
    								+ path.substring(path.indexOf('/',contentPrefix.length()), path.length());
            } else if (path.startsWith(dropboxPrefix)) {
            	icon.setImageResource(R.drawable.ic_dropbox);
            	description = getString(R.string.dropbox) + " > dropbox://" 
						+ path.substring(dropboxPrefix.length(), path.length());
            } else {
            	icon.setImageResource(FileTypes.getIconTypeForPath(path));
            	description = getString(R.string.STR_DESCRIPTION_LOCALE_VOLUME) + " > " + path; 
            }
            // The row title is the text after the last slash; a path without a slash is used
            // whole, since lastIndexOf gives -1.
            String text = path.substring(path.lastIndexOf('/')+1);
            text1 = (TextView)row.findViewById(R.id.list_text1);
            try {
				// Plus signs are escaped to %2B first so decode keeps them as + rather than
				// turning them into spaces, while escapes such as %20 still become spaces.
				text1.setText(URLDecoder.decode(text.replace("+", "%2B") ,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				text1.setText(text);
			}
            text2 = (TextView)row.findViewById(R.id.list_text2);
            try {
				text2.setText(URLDecoder.decode(description.replace("+", "%2B") ,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				text2.setText(description);
			}
            return row;
	    }
	}
	
	/**
	 * adapter is replaced by each finished load, and the click listener reads entries through this
	 * field.
	 */
	private ListView listView;
    private RecentFileAdapter adapter;	
	/**
	 * Non-null only when the launch intent carried key.filepicker; a tap then returns its intent
	 * instead of starting it.
	 */
	private FilePickerController pickerController;
	
    @Override
    protected void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getIntent().hasExtra("key.filepicker")) {
        	pickerController = getIntent().getParcelableExtra("key.filepicker");           		
    		// Cancelled stays the result if the user leaves without picking a file.
    		setResult(Activity.RESULT_CANCELED);
        }   	
    	setContentView(R.layout.list);
    	// Starts empty so the list has an adapter before the first load from onResume finishes.
    	adapter = new RecentFileAdapter(this, new ArrayList<RecentEntry>());
    	listView = (ListView)findViewById(R.id.list);
    	listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("key.launched.by", RecentFileActivity.class.getName());
				RecentEntry entry = adapter.getItem(position);
				// files from the dropbox folder are opened through the dropbox: scheme
				String dropboxPrefix = "file://" + OfficeBootstrap.getSchemeDir(RecentFileActivity.this, "dropbox", false).getAbsolutePath();
				intent.setClass(RecentFileActivity.this, X11Activity.class);
				if (entry.path.startsWith(dropboxPrefix)) {
					Uri uri = Uri.parse("dropbox:/" + entry.path.substring(dropboxPrefix.length()));
					// Falls back to text/plain when no MIME type is known for the path.
					if (FileTypes.getMimeTypeForPath(entry.path) != null) {
						intent.setDataAndType(uri, FileTypes.getMimeTypeForPath(entry.path));
					} else {
						intent.setDataAndType(uri, "text/plain");
					}
				} else {
					if (FileTypes.getMimeTypeForPath(entry.path) != null) {
						intent.setDataAndType(Uri.parse(entry.path), FileTypes.getMimeTypeForPath(entry.path));
					} else {
						intent.setDataAndType(Uri.parse(entry.path), "text/plain");
					}				
					String contentPrefix = "file://" + OfficeBootstrap.getSchemeDir(RecentFileActivity.this, "content", false).getAbsolutePath();
					if (entry.path.startsWith(contentPrefix)) {
						// Files under the content scheme directory are opened read-only.
						intent.putExtra("read_only", true);
					}
				}		
				if (pickerController != null) {
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
		    		startActivity(intent);						
				}
			}
		});
    }
	
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Up navigation is set only where the action bar exists; the home button call is limited
		// further to Ice Cream Sandwich and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				actionBar.setHomeButtonEnabled(true);						
			}
		}
		return true;
	}
    
	@Override public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case android.R.id.home:
            	// The action bar's home button behaves like Back.
            	onBackPressed();
            	return true;	            
        }
        return super.onOptionsItemSelected(item);
	}	
	
    @Override protected void onResume() {
    	super.onResume();
    	// Reloads on every resume so newly opened files appear; an AsyncTask instance runs only
    	// once, hence a fresh one each time.
    	new LoadRecentTask().execute(new Void[0]);
    }
    
}
