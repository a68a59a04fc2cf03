package multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view, two fingers pinch-scale it. Points are taken in the parent's
 * coordinates, so the view's own movement and scale do not feed back into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private boolean dragging;
    private float startSpan, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts from the first finger's point in parent coordinates.
                float[] down = inParent(view, event, 0);
                lastX = down[0];
                lastY = down[1];
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger stops the drag. The pinch scales relative to the span and scale
                // at this moment. Example: start span 100 at scale 1, later span 200, gives scale
                // 2.
                dragging = false;
                startSpan = span(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Stops the drag so the jump to the remaining finger's position is not applied as
                // a move.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // A start span of 0 (both fingers on one point) would divide by zero, so the
                    // pinch is ignored.
                    if (startSpan > 0) {
                        float scale = startScale * span(view, event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    float[] point = inParent(view, event, 0);
                    // After a pinch the finger left on the view starts a new drag where it is.
                    if (dragging) {
                        view.setTranslationX(view.getTranslationX() + point[0] - lastX);
                        view.setTranslationY(view.getTranslationY() + point[1] - lastY);
                    }
                    lastX = point[0];
                    lastY = point[1];
                    dragging = true;
                }
                break;
        }
        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true;
    }

    private static float[] inParent(View view, MotionEvent event, int index) {
        float[] point = {event.getX(index), event.getY(index)};
        // getMatrix leaves out the view's left and top. Only differences between points are used,
        // so that offset cancels.
        view.getMatrix().mapPoints(point);
        return point;
    }

    private static float span(View view, MotionEvent event) {
        float[] first = inParent(view, event, 0);
        // Only the first two fingers count toward the span.
        float[] second = inParent(view, event, 1);
        return (float) Math.hypot(first[0] - second[0], first[1] - second[1]);
    }
}
