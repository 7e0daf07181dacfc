/* Stand-in for the ButterKnife runtime: one click per frame, later clicks in the same frame are dropped. */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /** Marks the main-looper message that ends the frame of the last accepted click; while it is queued, clicks are dropped. */
    private static final Object FRAME = new Object();
    private static final Runnable NEXT_FRAME = new Runnable() {
        @Override
        public void run() {
        }
    };
    private static Handler main;

    @Override
    public final void onClick(View v) {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        if (!main.hasMessages(0, FRAME)) {
            main.postAtTime(NEXT_FRAME, FRAME, SystemClock.uptimeMillis());
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
