/*
 * Inflates the launcher layout and gives its six buttons this fragment as their one click
 * listener. On a click it finds the button's position in buttonIds, builds a factory URL for the
 * matching office module and sends it to X11Activity as a view intent.
 */
package like.android.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrefen.res.R;

import like.android.X11Activity;

/**
 * The "New" tab: one button per document kind, each opening a new document of that kind.
 */
public class LauncherFragment extends Fragment implements View.OnClickListener {
    private static final int[] buttonIds = {
        R.id.button_odt,
        R.id.button_ods,
        R.id.button_odp,
        R.id.button_odg,
        R.id.button_odf,
        R.id.button_odb
    };

    /**
     * Parallel to buttonIds: a button's index picks its module, so both arrays must keep the same
     * order and length.
     */
    private static final String[] modules = {
        "writer",
        "calc",
        "impress",
        "draw",
        "math",
        "database"
    };

    public static LauncherFragment newInstance() {
        return new LauncherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top, container, false);
        for (int id : buttonIds) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < buttonIds.length; i++) {
            if (buttonIds[i] == v.getId()) {
                // The office opens a new document from the factory URL of the module.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClass(getActivity(), X11Activity.class);
                // The module name is appended after an "s": "writer" gives
                // private:factory/swriter, "calc" gives private:factory/scalc.
                intent.setData(Uri.parse("private:factory/s" + modules[i]));
                // The extra carries the launching activity's class name.
                intent.putExtra("key.launched.by", getActivity().getClass().getName());
                startActivity(intent);
            }
        }
    }
}
