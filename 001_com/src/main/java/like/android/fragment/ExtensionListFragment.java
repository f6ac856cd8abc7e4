/*
 * Shows a fixed list of four add-on entries, each pairing a title with a package name, and marks
 * each row as installed or not installed. The adapter asks ExtensionApplication.getInstance2() for
 * the install state every time a row is drawn, and the "Email" entry is checked with
 * isProfessional() instead of a package lookup. Tapping a row reports a click event and opens the
 * store details page for that package through a market: URI. While the fragment is resumed, a
 * broadcast receiver for "aoo.android.ACTION_EXTENSION_INSTALLED" calls notifyDataSetChanged so
 * the rows are redrawn and their status is read again. onResume registers the receiver and onPause
 * unregisters it, so the two calls stay paired.
 */
package like.android.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.pelrefen.res.ResourceIds;

import like.android.ExtensionApplication;
import like.android.OfficeBootstrap;

public class ExtensionListFragment
        extends Fragment
{
    private ListView listView;
    private ExtensionListFragment.ExtensionAdapter adapter;
    /**
     * Only triggers a redraw: no item data changes here, because getView reads the install state
     * again for each visible row.
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // adapter is assigned in onCreateView, and the receiver is only registered from
            // onResume, which runs after the view exists.
            adapter.notifyDataSetChanged();
        }
    };

    public static ExtensionListFragment newInstance() {
        return new ExtensionListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.Layout.list,
                                     container, false);
        List<ExtensionListFragment.ExtensionItem> items =
                new ArrayList<ExtensionListFragment.ExtensionItem>();
        // The first entry's package name comes from OfficeBootstrap.getStoreUrl() and is then
        // treated like any other package name, both for the install check and for the store URI.
        items.add(new ExtensionListFragment.ExtensionItem(getResources().getString(ResourceIds.StringRes.STR_NAME_MODULE_ROOT_LANGPACK),
                                                          OfficeBootstrap.getStoreUrl()));
        items.add(new ExtensionListFragment.ExtensionItem("Font Pack",
                                                          "com.andropenoffice.extensions.fonts"));
        items.add(new ExtensionListFragment.ExtensionItem("PDF Import Pack",
                                                          "com.andropenoffice.extensions.pdfimport"));
        items.add(new ExtensionListFragment.ExtensionItem("Email",
                                                          "com.pelrefen.hotplus"));

        // Rows appear in the order the items were added above.
        adapter = new ExtensionListFragment.ExtensionAdapter(getActivity(), items);
        listView = (ListView)view.findViewById(ResourceIds.Id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so position indexes the adapter's items directly.
                ExtensionItem selected = adapter.getItem(position);

                OfficeBootstrap.reportEvent(getActivity(),
                                            "OnClick",
                                            getActivity().getClass().getName(),
                                            selected.packageName,
                                            0L);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(
                        "market://details?id=" + selected.packageName + "&referrer=utm_source%3DAndrOpen%2520Office%26utm_medium%3DAddOnsFragment%26utm_campaign%3DButton"));
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        // Must mirror the registerReceiver call in onResume, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(installReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter =
                new IntentFilter("aoo.android.ACTION_EXTENSION_INSTALLED");
        getActivity().registerReceiver(installReceiver, filter);
    }

    private class ExtensionAdapter
            extends ArrayAdapter<ExtensionItem>
    {

        public ExtensionAdapter(Context context, List<ExtensionListFragment.ExtensionItem> items) {
            // The layout passed to the superclass is not used for rows, because getView below
            // inflates its own list_item layout.
            super(context, android.R.layout.simple_list_item_2, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result;
            // A recycled row is reused as it is, so every view in it is reset below to overwrite
            // the text and colour left from its previous position.
            if ( convertView == null ) {
                result = getActivity().getLayoutInflater().inflate(ResourceIds.Layout.list_item, null);
            } else {
                result = convertView;
            }

            ExtensionListFragment.ExtensionItem item = getItem(position);
            ImageView icon = (ImageView)result.findViewById(ResourceIds.Id.list_icon);
            icon.setImageResource(ResourceIds.Drawable.ic_extensions);

            TextView line1 = (TextView)result.findViewById(ResourceIds.Id.list_text1);
            line1.setText(item.title);

            TextView line2 = (TextView)result.findViewById(ResourceIds.Id.list_text2);
            boolean installed;
            // The email entry counts as installed when isProfessional() is true, not when a
            // package with that name is found.
            if ( item.packageName.equals("com.pelrefen.hotplus") ) {
                installed = ExtensionApplication.getInstance2().isProfessional();
            } else {
                installed = ExtensionApplication.getInstance2().isInstalled(item.packageName);
            }

            // Text and colour are set in both branches because a recycled row keeps whatever it
            // showed last.
            if ( installed ) {
                line2.setText("Installed");
                line2.setTextColor(Color.BLUE);
            } else {
                line2.setText("Not Installed");
                line2.setTextColor(Color.RED);
            }

            return result;
        }
    }

    /**
     * Immutable pair of display title and package name; the package name drives the install check,
     * the click event label and the store URI.
     */
    private class ExtensionItem {
        private final String title;
        private final String packageName;

        private ExtensionItem(String title, String packageName) {
            this.title = title;
            this.packageName = packageName;
        }
    }
}
