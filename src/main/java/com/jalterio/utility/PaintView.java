/*
 * Builds the drawing overlay in code rather than from a layout. The FrameLayout stacks its
 * children in the order they are added: the canvas at the bottom, then a translucent tool row
 * along the bottom edge, the hidden size slider raised above that row, and the hidden preview dot
 * centred on top. The slider's listener is given this view, and the two getters expose the canvas
 * and the dot. The slider's start value and the dot's size and colour are all read from the canvas
 * at construction, so the canvas must exist before any of them is built.
 */
package com.jalterio.utility;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.ui.listeners.SeekBarChangeHandler;
import paint.view.PaintCanvasView;

/**
 * The drawing overlay's content: a full-size PaintCanvasView under a tool bar with the brush-size tool.
 * Its slider (SeekBarChangeHandler kind 2) appears from the size tool and shows a dot of the chosen
 * size while it is dragged.
 */
public class PaintView extends FrameLayout {
    /**
     * Created first because its brushSize and brushColor seed the slider and the dot.
     */
    private final PaintCanvasView drawingView;
    /**
     * Starts GONE, so it takes no space until something makes it visible; its size and colour are
     * fixed here from the canvas's values.
     */
    private final View brushSizePreview;
    private final SeekBar brushSizeBar;

    /**
     * Passes null attributes so both constructors share one build path.
     */
    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawingView = new PaintCanvasView(context);
        // Added first, so every later child draws above the drawing surface.
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout tools = new LinearLayout(context);
        tools.setOrientation(LinearLayout.HORIZONTAL);
        // An ARGB value: black with alpha 0x99 (153 of 255, about 60% opaque), so the drawing
        // stays visible through the bar.
        tools.setBackgroundColor(0x99000000);
        addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        brushSizeBar = new SeekBar(context);
        // The range is 0 to 100. SeekBar clamps a larger start value to the maximum, so a
        // brushSize of 150 would show as 100.
        brushSizeBar.setMax(100);
        brushSizeBar.setProgress(drawingView.brushSize);
        // INVISIBLE, unlike the dot's GONE, keeps the slider's layout slot while it is hidden.
        brushSizeBar.setVisibility(View.INVISIBLE);
        brushSizeBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 2));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Converts 56 dp to pixels, so at density 2.0 the slider sits 112 px up from the bottom
        // edge.
        barParams.bottomMargin = (int) (56 * getResources().getDisplayMetrics().density);
        addView(brushSizeBar, barParams);

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(drawingView.brushColor);
        // Sized like SeekBarChangeHandler sizes it: brush size + 5 px square.
        brushSizePreview = new View(context);
        brushSizePreview.setBackground(dot);
        brushSizePreview.setVisibility(View.GONE);
        // Sized in raw pixels, not dp: with brushSize 20 the dot is 25 by 25 px, centred over the
        // canvas.
        addView(brushSizePreview, new LayoutParams(drawingView.brushSize + 5, drawingView.brushSize + 5, Gravity.CENTER));

        Button size = new Button(context);
        size.setText("Size");
        // This only shows the slider, and nothing in this class hides it again.
        size.setOnClickListener(v -> brushSizeBar.setVisibility(View.VISIBLE));
        tools.addView(size);
    }

    public PaintCanvasView getDrawingView() {
        return drawingView;
    }

    public View getBrushSizePreview() {
        return brushSizePreview;
    }
}
