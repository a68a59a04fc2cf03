package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import multitouch.MultiTouchListener;
import util.AppState;

/**
 * A text or emoji sticker on the editor's canvas: it shows a drawable, is dragged and
 * pinch-scaled by touch, and draws a frame around itself while its controls are shown. The
 * sticker on top of the canvas is the active one; a new sticker is added on top, and a touched
 * one is brought there.
 */
public class StickerView extends FrameLayout {
    private final ImageView image;
    private final Paint framePaint = new Paint();
    private StickerSelectListener stickerSelectListener;
    /**
     * False at start, so a new sticker shows its frame until its controls are hidden.
     */
    private boolean controlItemsHidden;

    public StickerView(Context context) {
        super(context);
        image = new ImageView(context);
        // The image fills the sticker, so the size set in setImage decides the image's size.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        // Each sticker gets its own listener, so stickers share no gesture state.
        setOnTouchListener(new MultiTouchListener());
    }

    /**
     * A text sticker (AppState.textSticker) starts at AppState.outputWidth x outputHeight, an
     * emoji at its image's own size.
     */
    public void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
        if (AppState.textSticker) {
            setLayoutParams(new LayoutParams(AppState.outputWidth, AppState.outputHeight));
        } else {
            // A drawable with no intrinsic size reports -1, which is the value of MATCH_PARENT.
            setLayoutParams(new LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        }
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

    public void setStickerSelectListener(StickerSelectListener listener) {
        stickerSelectListener = listener;
    }

    public boolean isActiveSticker() {
        ViewGroup parent = (ViewGroup) getParent();
        // Active means last child, which is drawn on top; a detached sticker is never active.
        return parent != null && parent.getChildAt(parent.getChildCount() - 1) == this;
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        // Redraws so the frame appears or disappears at once.
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Brought to the front before the listener runs, so isActiveSticker is already true
            // inside the listener.
            bringToFront();
            if (stickerSelectListener != null) {
                stickerSelectListener.onStickerSelected();
            }
        }
        // The touch listener set in the constructor receives the event through this call.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!controlItemsHidden) {
            // Drawn after the children so it lies over the image. The 4-pixel stroke is centred on
            // the edge, so 2 pixels of it fall inside the view.
            canvas.drawRect(0, 0, getWidth(), getHeight(), framePaint);
        }
    }
}
