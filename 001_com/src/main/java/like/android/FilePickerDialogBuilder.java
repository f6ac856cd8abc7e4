/*
 * Builds an alert dialog whose view lets the user edit a file name, pick a filter and toggle up to
 * three checkboxes. Each edit is written straight to the FilePickerController passed in, which
 * holds all the picker state. The dialog reads the title, default name, filter titles and checkbox
 * states from the controller once, at construction. Choosing a filter calls updateFileName, which
 * may rewrite the controller's default name, and the name field is then reloaded from the
 * controller. Checkboxes the controller has no control for are hidden.
 */
package like.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelrefen.lib.fpicker.CheckBoxControl;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.R;
import com.sun.star.ui.dialogs.ExtendedFilePickerElementIds;

public class FilePickerDialogBuilder extends AlertDialog.Builder {

    /**
     * checkBoxIds and controlCodes are parallel arrays. Index i pairs a layout checkbox with the
     * control code it mirrors, so both must keep the same length and order.
     */
    private final int[] checkBoxIds = {R.id.autoextension, R.id.password, R.id.filteroptions};
    private final short[] controlCodes = {ExtendedFilePickerElementIds.CHECKBOX_AUTOEXTENSION,
            ExtendedFilePickerElementIds.CHECKBOX_PASSWORD, ExtendedFilePickerElementIds.CHECKBOX_FILTEROPTIONS};
    private final FilePickerController controller;

    public FilePickerDialogBuilder(final Activity activity, final FilePickerController controller) {
        super(new ContextThemeWrapper(activity, R.style.AppTheme_Light));

        this.controller = controller;

        // The inflater is cloned with the same light-themed context as the builder, so the
        // inflated views pick up that theme too.
        final LayoutInflater inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).cloneInContext(new ContextThemeWrapper(activity, R.style.AppTheme_Light));
        setTitle(controller.getTitle());
        View rootView = inflater.inflate(R.layout.fpicker, null);
        final EditText defname = (EditText) rootView.findViewById(R.id.default_name);
        defname.setText(controller.getDefaultName());
        defname.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change writes the whole field text back to the controller as the
                // default name.
                controller.setDefaultName(s.toString());
            }
        });
        // Strips slashes from typed or pasted text, so "a/b" becomes "ab". Text without a slash is
        // accepted unchanged.
        defname.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                String s = source.toString();
                if (s.indexOf('/') != -1) {
                    return s.replaceAll("/", "");
                }
                return source;
            }
        }});
        final Spinner spinner = (Spinner) rootView.findViewById(R.id.filter);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(new ContextThemeWrapper(activity, R.style.AppTheme_Light), android.R.layout.simple_list_item_1, controller.getFilterTitles());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // -1 means the controller has no current filter, and the spinner is then left at its
        // default selection.
        if (controller.indexOfCurrentFilter() != -1) {
            spinner.setSelection(controller.indexOfCurrentFilter());
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                controller.selectFilter(position);
                // The filter must already be selected before this call, since updateFileName reads
                // the current filter index from the controller.
                updateFileName();
                // The field is reloaded because updateFileName may have changed the name. This
                // setText also fires onTextChanged, which writes the same name back.
                defname.setText(controller.getDefaultName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each checkbox shows only when the controller has its control code, and it is initialised
        // from that control's label, checked state and enabled state.
        for (int i = 0; i < checkBoxIds.length; i++) {
            CheckBox checkbox = (CheckBox) rootView.findViewById(checkBoxIds[i]);
            final short code = controlCodes[i];
            if (controller.hasControl(code)) {
                CheckBoxControl fpc = controller.findOrCreateControl(code);
                checkbox.setText(fpc.getLabel());
                checkbox.setChecked(fpc.isChecked());
                checkbox.setEnabled(fpc.isEnabled());
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Logs the click under the activity class name and the checkbox's resource
                        // entry name, then stores the new state.
                        OfficeBootstrap.reportEvent(activity, "OnClick", activity.getClass().getName(), activity.getResources().getResourceEntryName(buttonView.getId()), 0L);
                        controller.findOrCreateControl(code).setChecked(isChecked);
                    }
                });
            } else {
                // GONE also removes the checkbox from the layout, so it takes no space.
                checkbox.setVisibility(View.GONE);
            }
        }
        setView(rootView);
    }

    /**
     * Acts only while control CHECKBOX_AUTOEXTENSION exists and is checked. It replaces the text
     * after the last dot with the extension of the selected entry.
     */
    public void updateFileName() {
        if (controller.hasControl(ExtendedFilePickerElementIds.CHECKBOX_AUTOEXTENSION) && controller.findOrCreateControl(ExtendedFilePickerElementIds.CHECKBOX_AUTOEXTENSION).isChecked()) {
            String newExtension = "";
            if (controller.indexOfCurrentFilter() != -1) {
                String selected = controller.getFilterPatterns().get(controller.indexOfCurrentFilter());
                // For the pattern "*.odt" this keeps the text after the last dot, "odt".
                newExtension = selected.substring(selected.lastIndexOf('.') + 1);
            }

            String newname = controller.getDefaultName();
            if (newname.lastIndexOf('.') != -1) {
                // With extension "odt", "report.txt" becomes "report.odt" and "report" becomes
                // "report.odt". With no current filter the extension is empty, so "report.txt"
                // becomes "report.".
                newname = newname.substring(0, newname.lastIndexOf('.')) + "." + newExtension;
            } else {
                newname = newname + "." + newExtension;
            }
            // Only the controller is updated; the visible field changes only when a caller reloads
            // it, as the spinner listener does.
            controller.setDefaultName(newname);
        }
    }
}
