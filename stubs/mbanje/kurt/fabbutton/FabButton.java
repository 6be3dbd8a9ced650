package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the fabbutton library's FabButton (not served): a plain round button image that
 * dims and stops taking taps while its work is in progress.
 */
public class FabButton extends ImageView {

    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress(boolean show) {
        setEnabled(!show);
        setAlpha(show ? 0.5f : 1f);
    }

    public void onProgressCompleted() {
        setAlpha(1f);
    }

    public void resetIcon() {
        setEnabled(true);
        setAlpha(1f);
    }
}
