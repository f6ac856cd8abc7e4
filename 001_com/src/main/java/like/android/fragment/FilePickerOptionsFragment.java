/*
 * Builds the options panel of a file picker from a FilePickerController: an editable default file
 * name, a spinner of filters and up to three option checkboxes. Edits flow straight into the
 * controller. Typing sets the default name, and choosing a filter calls selectFilter and, when the
 * auto-extension control is checked, replaces the name's extension with the one at the end of the
 * filter pattern. Each filter choice is also forwarded to the attaching activity, which must
 * implement OnFilterSelectedListener. optionIds and optionKeys are parallel arrays that pair each
 * layout checkbox with a controller control id.
 */
package like.android.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelrefen.lib.fpicker.CheckBoxControl;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.ResourceIds;
import com.sun.star.ui.dialogs.ExtendedFilePickerElementIds;

import like.android.OfficeBootstrap;

public class FilePickerOptionsFragment
        extends Fragment
{
    /**
     * Read from the arguments in onCreate; onCreateView dereferences it, so the fragment must be
     * created through newInstance with a controller.
     */
    private FilePickerController controller;
    private OnFilterSelectedListener listener;

    /**
     * Layout checkbox ids, index-aligned with optionKeys; the loop in onCreateView pairs the two
     * arrays by position.
     */
    private final int[] optionIds = {
            ResourceIds.Id.autoextension,
            ResourceIds.Id.password,
            ResourceIds.Id.filteroptions
    };

    /**
     * CHECKBOX_AUTOEXTENSION is also the control the spinner listener reads to decide whether to
     * rewrite the file name's extension.
     */
    private final short[] optionKeys = {
            ExtendedFilePickerElementIds.CHECKBOX_AUTOEXTENSION,
            ExtendedFilePickerElementIds.CHECKBOX_PASSWORD,
            ExtendedFilePickerElementIds.CHECKBOX_FILTEROPTIONS
    };

    public interface OnFilterSelectedListener {
        void onFilterSelected(String name, String value);
    }

    public static FilePickerOptionsFragment newInstance(FilePickerController controller) {
        FilePickerOptionsFragment fragment = new FilePickerOptionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg.file.picker.controller", controller);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (OnFilterSelectedListener)activity;
        } catch ( ClassCastException e ) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ( getArguments() != null ) {
            this.controller = getArguments().getParcelable("arg.file.picker.controller");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ContextThemeWrapper wrapper =
                new ContextThemeWrapper(getActivity(), ResourceIds.Style.AppTheme_Light);

        View view = inflater.cloneInContext(wrapper).inflate(ResourceIds.Layout.fpicker, container, false);
        final EditText defaultName = (EditText)view.findViewById(ResourceIds.Id.default_name);
        defaultName.setText(controller.getDefaultName());
        defaultName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke is written to the controller, so it keeps the field's current
                // text; the setText call in the spinner listener also passes through here.
                controller.setDefaultName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The name field is shown only when the controller reports isSavingMode().
        if ( controller == null ||
             ! controller.isSavingMode() ) {
            defaultName.setVisibility(View.GONE);
        }

        Spinner spinner = (Spinner)view.findViewById(ResourceIds.Id.filter);
        ArrayAdapter<String> adapter = new
                ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_list_item_1,
                controller.getFilterTitles()
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A result of -1 leaves the spinner on its default first item.
        if ( controller.indexOfCurrentFilter() != -1 ) {
            spinner.setSelection(controller.indexOfCurrentFilter());
        }
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The controller is updated before the extension logic, which then reads
                // getFilterPatterns() at the same position.
                controller.selectFilter(position);
                CheckBoxControl autoExt =
                        controller.hasControl(ExtendedFilePickerElementIds.CHECKBOX_AUTOEXTENSION) ?
                        controller.findOrCreateControl(ExtendedFilePickerElementIds.CHECKBOX_AUTOEXTENSION) :
                        null;

                if ( autoExt != null &&
                     autoExt.isChecked() ) {
                    String newExt = "";
                    if ( position != -1 ) {
                        String filter = controller.getFilterPatterns().get(position);
                        // The extension is the text after the pattern's last dot, so "*.odt" gives
                        // "odt"; a pattern with no dot gives the whole pattern, because
                        // lastIndexOf returns -1 and the substring starts at 0.
                        newExt = filter.substring(filter.lastIndexOf('.') + 1);
                    }

                    String fileName = controller.getDefaultName();
                    String newFileName;
                    // Only the part after the last dot is replaced: "report.doc" becomes
                    // "report.odt", "a.b.doc" becomes "a.b.odt", and "report" with no dot becomes
                    // "report.odt".
                    if ( fileName.lastIndexOf('.') != -1 ) {
                        newFileName = fileName.substring(0, fileName.lastIndexOf('.')) + "." + newExt;
                    } else {
                        newFileName = fileName + "." + newExt;
                    }

                    controller.setDefaultName(newFileName);
                    // setText also fires the TextWatcher, which writes the same name to the
                    // controller again.
                    defaultName.setText(newFileName);
                }

                if ( listener != null ) {
                    // getFilterTitles() and getFilterPatterns() are read at the same position, so the two
                    // lists must line up.
                    listener.onFilterSelected(
                            controller.getFilterTitles().get(position),
                            controller.getFilterPatterns().get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each checkbox the controller has a control for takes its label, checked state and
        // enabled flag from that control; the others are hidden.
        for ( int i = 0 ; i != optionIds.length ; ++ i ) {
            CheckBox checkBox = (CheckBox)view.findViewById(optionIds[i]);
            // Copied into a final local so each listener captures its own iteration's key.
            final short ck = optionKeys[i];
            if ( controller.hasControl(ck) ) {
                CheckBoxControl option = controller.findOrCreateControl(ck);
                checkBox.setText(option.getLabel());
                checkBox.setChecked(option.isChecked());
                checkBox.setEnabled(option.isEnabled());

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        OfficeBootstrap.reportEvent(getActivity(),
                                                "OnClick",
                                                getActivity().getClass().getName(),
                                                getResources().getResourceEntryName(buttonView.getId()),
                                                0L);
                        // Each toggle reports an event and writes the new state back to the
                        // matching controller control.
                        controller.findOrCreateControl(ck).setChecked(isChecked);
                    }
                });
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the spinner listener checks for null before forwarding a filter
        // choice.
        this.listener = null;
    }
}
