/*
 * Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (chthai64/SwipeRevealLayout 1.4.1),
 * which no reachable registry serves. Only the part the app uses: a layout whose last child (the
 * main view) slides aside to reveal the child under it, with open(boolean), close(boolean) and
 * isOpened(). No drag gestures.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    protected static final int STATE_CLOSE = 0;
    protected static final int STATE_OPEN = 2;

    private int mState = STATE_CLOSE;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Slides the main view left by the width of the secondary view, so that view shows. */
    public void open(boolean animation) {
        mState = STATE_OPEN;
        View main = getMainView();
        View secondary = getSecondaryView();
        if (main == null) {
            return;
        }
        float offset = secondary == null ? 0f : -secondary.getWidth();
        if (animation) {
            main.animate().translationX(offset);
        } else {
            main.setTranslationX(offset);
        }
    }

    /** Puts the main view back over the secondary view. */
    public void close(boolean animation) {
        mState = STATE_CLOSE;
        View main = getMainView();
        if (main == null) {
            return;
        }
        if (animation) {
            main.animate().translationX(0f);
        } else {
            main.animate().cancel();
            main.setTranslationX(0f);
        }
    }

    public boolean isOpened() {
        return mState == STATE_OPEN;
    }

    public boolean isClosed() {
        return mState == STATE_CLOSE;
    }

    private View getMainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getSecondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }
}
