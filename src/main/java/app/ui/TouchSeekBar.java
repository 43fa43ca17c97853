package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.jetbrains.anko.AnkoLogger;
import kotlin.jvm.internal.Intrinsics;

public final class TouchSeekBar extends SeekBar implements AnkoLogger {
    public TouchSeekBar(Context context) {
        super(context);
        this.setIndeterminate(false);
        this.setIndeterminateDrawable(null);
        this.setProgressDrawable(null);
        this.setThumb(null);
        this.setProgress(0);
        this.setPadding(0, 0, 0, 0);
        // Progress runs from 0 to 1000.
        this.setMax(1000);
        this.setSplitTrack(true);
    }

    @Override
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
        // The offset is reset to 0 on every thumb change, matching the zero padding.
        this.setThumbOffset(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {

            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        } else {
            // On ACTION_DOWN, the parent is told not to
            // intercept, so a scrolling container cannot take over the drag. On up, interception
            // is allowed again.
            int action = event.getAction();
            boolean disallowInterceptTouchEvent = true;
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    disallowInterceptTouchEvent = false;
                    this.getParent()
                                .requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
                }
            } else this.getParent()
                                   .requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
            return super.onTouchEvent(event);
        }
    }

    public String getLoggerTag() {
        String simpleName = TouchSeekBar.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "tag");
        // Tags are capped at 23 characters, the limit Log.isLoggable accepts. "TouchSeekBar" has
        // 12, so this branch is not taken.
        if (simpleName.length() > 23) {
            simpleName = simpleName.substring(0, 23);
            Intrinsics.checkNotNullExpressionValue(simpleName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            return simpleName;
        }
        return simpleName;
    }
}
