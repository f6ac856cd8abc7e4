/*
 * Splash screen fragment showing a progress bar and a line of text. setProgress and setMessage
 * write straight into views that are looked up in onCreateView, so they can only be called once
 * the view has been created.
 */
package like.android.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrefen.res.ResourceIds;

public class SplashFragment
        extends Fragment
{
    /**
     * Both views stay null until onCreateView runs.
     */
    private ProgressBar progressBar;
    private TextView messageView;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    public void setProgress(int progress) {
        // ProgressBar clamps the value to its own range, so values outside it show as empty or
        // full.
        this.progressBar.setProgress(progress);
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.Layout.splash, container, false);
        this.progressBar = (ProgressBar)view.findViewById(ResourceIds.Id.splash_progress);
        this.messageView = (TextView)view.findViewById(ResourceIds.Id.splash_text);
        return view;
    }
}
