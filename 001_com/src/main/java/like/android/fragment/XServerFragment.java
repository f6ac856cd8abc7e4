/*
 * Puts an OfficeInputView built elsewhere into the fragment's frame and adds a bar with quit, pad,
 * trackpad and keyboard buttons. newInstance stores the view, title and fullscreen flag in fields.
 * onCreateView attaches the view, applies the stored flag and title, and routes three buttons to
 * the hosting activity through XServerListener, while the keyboard button goes to the input view.
 * setTitle and setFullscreen work before or after the view exists, storing the value and applying
 * it once they can.
 */
package like.android.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrefen.res.ResourceIds;

import org.bratedex.android.OfficeInputView;

/**
 * Shows the office's input view with a bar of buttons above it. The fragment holds the view
 * itself, so it cannot be rebuilt from arguments; its activity handles configuration changes.
 */
public class XServerFragment
        extends Fragment
{
    /**
     * Implemented by the activity that shows this fragment; the bar's buttons call it.
     */
    public interface XServerListener
    {
        void onTrackpadClick();
        void onQuit();
        void onPadClick();
    }

    private OfficeInputView inputView;
    private String title;
    private boolean fullscreen;
    /**
     * Null until onCreateView; until then setFullscreen only records the flag.
     */
    private View buttons;

    public static XServerFragment newInstance(OfficeInputView inputView, String title, boolean fullscreen) {
        XServerFragment fragment = new XServerFragment();
        fragment.inputView = inputView;
        fragment.title = title;
        fragment.fullscreen = fullscreen;
        return fragment;
    }

    /**
     * Null for a fragment recreated by the framework, since only newInstance sets it.
     */
    public OfficeInputView getInputView() {
        return this.inputView;
    }

    /**
     * The title is shown as the activity's title, now if attached, else once the view is created.
     */
    public void setTitle(String title) {
        this.title = title;
        // A null title leaves the activity's title unchanged.
        if (getActivity() != null && title != null)
            getActivity().setTitle(title);
    }

    /**
     * The button bar is hidden in fullscreen mode.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (this.buttons != null)
            this.buttons.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.Layout.fragment_xserver, container, false);
        // A fragment restored from saved state has no view; its activity replaces it at once.
        if (this.inputView != null)
            ((ViewGroup)view.findViewById(ResourceIds.Id.xserver_frame)).addView(this.inputView);
        this.buttons = view.findViewById(ResourceIds.Id.xserver_buttons);
        // The values stored before the view existed are applied here, once the bar has been found
        // and the activity is attached.
        setFullscreen(this.fullscreen);
        setTitle(this.title);

        // The hosting activity must implement XServerListener; any other activity makes this cast
        // throw ClassCastException.
        final XServerListener listener = (XServerListener)getActivity();
        view.findViewById(ResourceIds.Id.button_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQuit();
            }
        });
        view.findViewById(ResourceIds.Id.button_pad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPadClick();
            }
        });
        view.findViewById(ResourceIds.Id.button_mouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTrackpadClick();
            }
        });
        view.findViewById(ResourceIds.Id.button_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, and the input view toggles the soft keyboard
                // for the current activity.
                XServerFragment.this.inputView.toggleKeyboard(getActivity());
            }
        });
        return view;
    }
}
