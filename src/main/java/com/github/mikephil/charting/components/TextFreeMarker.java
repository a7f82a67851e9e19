/*
 * Shows an inflated Android layout as a chart marker anchored at the left point: the view is
 * centred horizontally on that point's pixel, with its top edge there. The view is measured and
 * laid out by hand at construction and in refreshContent, since its width and height feed both
 * drawing and hit testing. drawContent paints the view into the chart canvas under a temporary
 * translation. isInBound tests the same rectangle, and both handle tests reuse it. The right point
 * and both labels are only stored, and a click toggles the edit flag.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

/**
 * 文字标记，在左侧点的位置绘制自定义布局
 */
public class TextFreeMarker extends RelativeLayout implements IFreeMarker {
    private MPPointF leftPoint;
    private MPPointF rightPoint;
    private String leftXLabel;
    private String rightXLabel;
    /**
     * Backs getId and setId, which override View's own id accessors, so setId never sets the View
     * id.
     */
    public int id;
    /**
     * Starts enabled; onClick flips it.
     */
    private boolean editEnable = true;

    public TextFreeMarker(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }

    /**
     * With a non-null root, inflate attaches the layout to this view and returns this view, so the
     * params, measure and layout below apply to the marker itself.
     */
    private void setupLayoutResource(int layoutResource) {
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);

        // set the layout
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the content take its natural size; without this measure and layout,
        // getWidth and getHeight would stay 0.
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }


    @Override
    public void drawContent(Canvas canvas, Transformer transformer) {
        MPPointF leftPoint = getLeftPoint();
        if (leftPoint == null) {
            return;
        }
        MPPointD leftPixelPoint = transformer.getPixelForValues(leftPoint.x, leftPoint.y);
        // The canvas is saved before translating so that restoreToCount undoes the shift for
        // whatever the chart draws next.
        int saveId = canvas.save();
        // A view 100 px wide at pixel (300, 80) is drawn from x 250 to 350 and downward from y 80.
        canvas.translate((float) leftPixelPoint.x - getWidth() / 2, (float) leftPixelPoint.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Fixed colour, whatever the layout contains.
     */
    @Override
    public int getColor() {
        return Color.WHITE;
    }

    @Override
    public MPPointF getLeftPoint() {
        return leftPoint;
    }

    @Override
    public String getLeftXLabel() {
        return leftXLabel;
    }

    @Override
    public MPPointF getRightPoint() {
        return rightPoint;
    }

    @Override
    public String getRightXLabel() {
        return rightXLabel;
    }

    @Override
    public FreeMarkerType getType() {
        return FreeMarkerType.Text;
    }

    @Override
    public boolean isEditEnable() {
        return editEnable;
    }

    @Override
    public boolean isInBound(float x, float y, Transformer transformer) {
        MPPointF leftPoint = getLeftPoint();
        if (leftPoint == null) {
            return false;
        }
        MPPointD leftPixelPoint = transformer.getPixelForValues(leftPoint.x, leftPoint.y);
        // The box matches drawContent, widened by 1 px on each side horizontally. Width 100 at x
        // 300 accepts x from 249 to 351, and y from the point's pixel y down to that y plus the
        // height. Integer halving makes width 101 use 50.
        if (leftPixelPoint.x - getWidth() / 2 <= x + 1f && leftPixelPoint.x + getWidth() / 2 >= x - 1f && leftPixelPoint.y <= y && leftPixelPoint.y + getHeight() >= y) {
            return true;
        }
        return false;
    }

    /**
     * Both handle tests reuse the whole box, so a text marker has no separate end handles.
     */
    @Override
    public boolean isInLeftBound(float x, float y, Transformer transformer) {
        return isInBound(x, y, transformer);
    }

    @Override
    public boolean isInRightBound(float x, float y, Transformer transformer) {
        return isInBound(x, y, transformer);
    }

    /**
     * Any click toggles editing and reports it as handled; the coordinates are ignored.
     */
    @Override
    public boolean onClick(float x, float y, Transformer transformer) {
        this.setEditEnable(!editEnable);
        return true;
    }

    /**
     * Call this after changing the inflated views' content so that the next draw and hit test use
     * the new size.
     */
    @Override
    public void refreshContent() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setLeftPoint(MPPointF leftPoint) {
        this.leftPoint = leftPoint;
    }

    @Override
    public void setLeftXLabel(String leftXLabel) {
        this.leftXLabel = leftXLabel;
    }

    @Override
    public void setRightPoint(MPPointF rightPoint) {
        this.rightPoint = rightPoint;
    }

    @Override
    public void setRightXLabel(String rightXLabel) {
        this.rightXLabel = rightXLabel;
    }
}
