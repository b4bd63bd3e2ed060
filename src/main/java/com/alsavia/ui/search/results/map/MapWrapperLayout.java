package com.alsavia.ui.search.results.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame around the map view that shows every touch event to a listener first. When the listener
 * returns false (the user is drawing a polygon), the event is consumed and the map does not move;
 * otherwise the map gets it as usual.
 */
public class MapWrapperLayout extends FrameLayout {

    /**
     * Gets the touch events of the map.
     */
    public interface OnDragListener {
        /**
         * @return true to let the map handle the event, false to consume it
         */
        boolean onDrag(MotionEvent motionEvent);
    }

    private OnDragListener mOnDragListener;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDragListener != null && !mOnDragListener.onDrag(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
