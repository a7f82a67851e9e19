/*
 * Draws a radar chart from a RadarItemInfo. onSizeChanged fixes the center and a radius of three
 * quarters of the smaller half-dimension. Once data with labels is set, onDraw paints the base
 * polygon with transparent spokes cut into an offscreen layer, along with a label beside each
 * vertex. It then lays the gradient polygon, scaled by each label's percent, over it and writes
 * the title and subtitle at the center. All three steps share one Paint and reset or overwrite its
 * state themselves, so each step must set everything it relies on.
 */
package com.solvator.componentfollowtraders.widget.radarview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.MultiLanguageUtil;

public class RadarView extends View {
    private float centerX;
    private float centerY;
    /**
     * Set in onSizeChanged; for a 400 by 300 view the center is (200, 150) and the radius is 150 /
     * 4 * 3 = 112.5.
     */
    private float radius;
    /**
     * Both polygon methods return without drawing when the data holds fewer labels than this,
     * though onDraw still draws the title.
     */
    private static final int MIN_LABEL_COUNT = 5;
    private static final float DEFAULT_TEXT_SIZE = 72f;

    private Paint textPaint, namePaint, valuePaint;
    /**
     * DST_OUT keeps the destination only where the source is transparent, so anything drawn with
     * it erases pixels instead of adding color; only the source's alpha matters, not its color.
     */
    private Xfermode clearMode;
    /**
     * Blur of radius 6 drawn only outside the glyph shape, giving the subtitle its glow.
     */
    private BlurMaskFilter blurFilter;

    private Path polygonPath;
    private Path fillPath;

    private String logTag = "RadarView";

    private Shader gradient;
    /**
     * Extreme vertices of the filled polygon, rebuilt on each fill pass; they fix the axis of the
     * gradient.
     */
    private PointF leftPoint, rightPoint, topPoint, bottomPoint;
    private RadarItemInfo data;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        polygonPath = new Path();
        fillPath = new Path();
        // The center is still zero here; drawFilledPolygon resets these points from its own
        // arguments before using them.
        leftPoint = new PointF(centerX, centerY);
        rightPoint = new PointF(centerX, centerY);
        topPoint = new PointF(centerX, centerY);
        bottomPoint = new PointF(centerX, centerY);
        textPaint = new Paint();
        namePaint = new Paint();
        valuePaint = new Paint();
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        blurFilter = new BlurMaskFilter(6, Blur.OUTER);
    }

    /**
     * Places a label by the quadrant of its vertex relative to the center, using the height of the
     * value text at its size as the spacing unit. A vertex whose x equals the center x exactly
     * gets one centered line raised by half that height. Vertices to the right get left-aligned
     * text starting right of the vertex; vertices to the left get right-aligned text ending left
     * of it. Below the center the gap is a full height; above it the gap is half a height, with
     * the text pushed down a quarter.
     */
    private void drawLabel(Canvas canvas, float nextX, float nextY, RadarLabel label) {
        valuePaint.setTextSize(label.getValueSize());
        Paint.FontMetrics fontMetrics = valuePaint.getFontMetrics();
        float nameHeight = fontMetrics.descent - fontMetrics.ascent;

        float nameRadius = nameHeight / 2.0f;
        float quarterNameRadius = nameHeight / 4.0f;
        if (nextX - centerX == 0) {
            drawSingleLabel(label, namePaint, canvas, nextX, nextY - nameRadius, Align.CENTER);
        } else if (nextX - centerX > 0) {
            if (nextY - centerY > 0) {
                drawWrappedLabel(label, namePaint, valuePaint, canvas, nextX + 2 * nameRadius, nextY, Align.LEFT,
                        centerY);
            } else {
                drawWrappedLabel(label, namePaint, valuePaint, canvas, nextX + nameRadius, nextY + quarterNameRadius,
                        Align.LEFT, centerY);
            }
        } else {
            if (nextY - centerY > 0) {
                drawWrappedLabel(label, namePaint, valuePaint, canvas, nextX - 2 * nameRadius, nextY, Align.RIGHT,
                        centerY);
            } else {
                drawWrappedLabel(label, namePaint, valuePaint, canvas, nextX - nameRadius, nextY + quarterNameRadius,
                        Align.RIGHT, centerY);
            }
        }
    }

    /**
     * Draws the value above the name at the given anchor. Both paints are reset and fully
     * configured from the label, so earlier state does not leak in; a null label draws nothing.
     */
    private void drawWrappedLabel(RadarLabel label, Paint namePaint, Paint valuePaint, Canvas canvas, float nextX, float nextY,
                                  Align alignment, float centerY) {
        if (label == null) {
            return;
        }
        String labelValue = label.getValue();
        String labelName = label.getName();

        namePaint.reset();
        namePaint.setTextAlign(alignment);
        namePaint.setAntiAlias(true);
        namePaint.setStyle(Style.FILL_AND_STROKE);
        namePaint.setTextSize(label.getNameSize());
        namePaint.setColor(label.getNameColor());

        valuePaint.reset();
        valuePaint.setTextAlign(alignment);
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Style.FILL_AND_STROKE);
        valuePaint.setTextSize(label.getValueSize());
        valuePaint.setColor(label.getValueColor());

        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

        // The FontMetrics object is shared, so after these calls it holds the value paint's
        // metrics, and nameY below uses the value text's bottom.
        float valueTextSpan = Utils.getTextSpan(valuePaint, fontMetrics);
        float nameTextSpan = Utils.getTextSpan(namePaint, fontMetrics);
        float ascentOffset = Utils.getAscentOffset(valuePaint, fontMetrics);

        // nameY lifts the pair so the two text spans sit around the anchor, and y is the drop from
        // the value baseline to the first name baseline.
        float nameY = (nameTextSpan + valueTextSpan) / 2 - fontMetrics.bottom;
        float y = valueTextSpan + ascentOffset / 2;

        // In English the name is split into two lines after its second word
        StringBuilder line1 = new StringBuilder();
        StringBuilder line2 = new StringBuilder();
        // Names of more than two words split after the second, with each word followed by a space:
        // "Max Draw Down Ratio" gives "Max Draw " and "Down Ratio ". Shorter names stay on line1
        // with line2 empty, and the name must not be null because split is called on it. In other
        // languages both builders stay empty.
        if (MultiLanguageUtil.Companion.getInstance().isEnglish()) {
            String[] splits = labelName.split(" ");
            if (splits.length > 2) {
                for (int i = 0; i < splits.length; i++) {
                    if (i < 2) {
                        line1.append(splits[i]);
                        line1.append(" ");
                    } else {
                        line2.append(splits[i]);
                        line2.append(" ");
                    }
                }
            } else {
                line1.append(labelName);
            }
        }

        // For vertices below the center, the value and every name line move up by a third of the
        // value span.
        if (nextY - centerY > 0) {
            canvas.drawText(labelValue,nextX, nextY - nameY - valueTextSpan/3, valuePaint);
            if(MultiLanguageUtil.Companion.getInstance().isEnglish()){
                canvas.drawText(line1.toString(), nextX, nextY + y - nameY - valueTextSpan/3, namePaint);
                // The second line sits 13 dp below the first, converted to pixels for the current
                // display.
                canvas.drawText(line2.toString(), nextX, nextY + y - nameY - valueTextSpan/3 + DisplayUtils.dp2px(getContext(), 13f), namePaint);
            }else{
                canvas.drawText(labelName, nextX, nextY + y - nameY - valueTextSpan/3, namePaint);
            }
        } else {
            // Above the center the value is not lifted; only the single-line name in other
            // languages moves up a third of the value span and back down 3 dp.
            canvas.drawText(labelValue, nextX, nextY - nameY, valuePaint);
            if(MultiLanguageUtil.Companion.getInstance().isEnglish()){
                canvas.drawText(line1.toString(), nextX, nextY + y - nameY, namePaint);
                canvas.drawText(line2.toString(), nextX, nextY + y - nameY + DisplayUtils.dp2px(getContext(), 13f), namePaint);
            }else{
                canvas.drawText(labelName, nextX, nextY + y - nameY - valueTextSpan/3 + DisplayUtils.dp2px(getContext(), 3f), namePaint);
            }
        }
    }

    /**
     * Draws name and value on one baseline with namePaint alone, switching its color and size
     * between the two. The paint is not reset, so any state not set here carries over from its
     * previous use.
     */
    private void drawSingleLabel(RadarLabel label, Paint namePaint, Canvas canvas, float nextX, float nextY,
                                 Align alignment) {
        String labelValue = label.getValue();
        String labelName = label.getName();

        namePaint.setAntiAlias(true);

        namePaint.setTextAlign(alignment);
        namePaint.setStyle(Style.FILL_AND_STROKE);
        namePaint.setColor(label.getNameColor());
        namePaint.setTextSize(label.getNameSize());

        // With centered alignment, subtracting half the width makes the name end at nextX. The
        // value's offset is measured at the name size, before the size switch: a value 30 px wide
        // at that size is centered 30 px right of the anchor.
        canvas.drawText(labelName, nextX - namePaint.measureText(labelName) / 2, nextY, namePaint);
        float valueLen = namePaint.measureText(labelValue);
        namePaint.setColor(label.getValueColor());
        namePaint.setTextSize(label.getValueSize());
        canvas.drawText(labelValue, nextX + valueLen, nextY, namePaint);
    }

    /**
     * The first entry seeds the maximum, so the array needs at least one element; the string
     * concatenation turns a null entry into the text "null" rather than throwing.
     */
    private float maxTextWidth(String[] texts, Paint paint) {
        float max = paint.measureText("" + texts[0]);
        int n = texts.length;
        for (int i = 1; i < n; i++) {
            max = Math.max(textPaint.measureText("" + texts[i]), max);
        }
        return max;
    }


    /**
     * Draws the title at three fifths of the radius, filled in the title color and then outlined
     * with a 3 px stroke in the stroke color. Below it goes the subtitle at 0.15 of the radius,
     * first as a blurred stroke glow and then filled on top. For a radius of 112.5 that is 67.5 px
     * and about 16.9 px. The subtitle is read from the view's data field, not from radarData.
     */
    public void drawTitle(Canvas canvas, Paint titlePaint, float centerX, float centerY, float offset,
                          RadarItemInfo radarData) {
        titlePaint.reset();

        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Align.CENTER);

        titlePaint.setColor(radarData.getTitleColor());
        titlePaint.setStyle(Style.FILL_AND_STROKE);
        titlePaint.setTextSize(radius * 3 / 5);

        canvas.drawText(radarData.getTitle(), centerX, centerY + offset, titlePaint);

        titlePaint.setStrokeWidth(3);
        titlePaint.setStyle(Style.STROKE);
        titlePaint.setColor(radarData.getStrokeColor());
        canvas.drawText(radarData.getTitle(), centerX, centerY + offset, titlePaint);

        // Measured while the paint still has the title size; a third of this span sets how far the
        // subtitle baseline sits below the title's.
        float textSpan = Utils.getTextSpan(titlePaint, new Paint.FontMetrics());

        titlePaint.reset();

        titlePaint.setAntiAlias(true);

        titlePaint.setTextAlign(Align.CENTER);

        titlePaint.setTextSize((radius * 1 / 8) * 1.2f);
        titlePaint.setMaskFilter(blurFilter);
        titlePaint.setStrokeWidth(1);
        titlePaint.setStyle(Style.STROKE);
        titlePaint.setColor(radarData.getStrokeColor());
        canvas.drawText(this.data.getSubtitle(), centerX, centerY + offset + textSpan / 3, titlePaint);

        titlePaint.setMaskFilter(null);
        titlePaint.setColor(radarData.getTitleColor());
        titlePaint.setStyle(Style.FILL_AND_STROKE);
        canvas.drawText(this.data.getSubtitle(), centerX, centerY + offset + textSpan / 3, titlePaint);

        // Leaves the shared paint clean, dropping the mask filter and stroke settings before the
        // next draw.
        titlePaint.reset();
    }

    /**
     * Builds the polygon whose vertex i lies at angle (2 / n * i - 0.5) * PI and at radius times
     * the label's percent. Vertex 0 points straight up and the rest follow clockwise; with five
     * labels the angles are -90, -18, 54, 126 and 198 degrees. A label with percent 0.5 sits
     * halfway out. The polygon is filled with a linear gradient between the start and end colors.
     */
    public void drawFilledPolygon(Canvas canvas, Paint paint, float centerX, float centerY, RadarItemInfo info) {
        if (info.getLabels().size() < MIN_LABEL_COUNT) {
            return;
        }

        leftPoint.set(centerX, centerY);
        rightPoint.set(centerX, centerY);
        topPoint.set(centerX, centerY);
        bottomPoint.set(centerX, centerY);
        fillPath.reset();
        paint.reset();
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        // Same formula as onSizeChanged, recomputed from the center arguments rather than read
        // from the field.
        float radius = Math.min(centerX, centerY) / 4 * 3;
        // The extra pass at i equal to the label count returns to vertex 0, reusing label 0's
        // percent, which closes the outline.
        for (int i = 0; i <= info.getLabels().size(); i++) {
            double percent;
            if (i == info.getLabels().size()) {
                percent = info.getLabels().get(0).getPercent();
            } else {
                percent = info.getLabels().get(i).getPercent();
            }

            float nextX = Double.valueOf(
                    radius * Math.cos((float) ((2.0f / info.getLabels().size() * i - 0.5) * Math.PI)) * percent)
                    .floatValue();
            nextX += centerX;
            float nextY = Double.valueOf(
                    radius * Math.sin((float) ((2.0f / info.getLabels().size() * i - 0.5) * Math.PI)) * percent)
                    .floatValue();
            nextY += centerY;
            Log.i(logTag, "fillPoly nextX:" + nextX + "  nextY:" + nextY);

            if (i == 0) {
                fillPath.moveTo(nextX, nextY);
            } else {
                fillPath.lineTo(nextX, nextY);
            }
            // Extremes start at the center. One vertex may update one horizontal and one vertical
            // extreme.
            if (leftPoint.x > nextX) {
                leftPoint.x = nextX;
                leftPoint.y = nextY;
            } else if (rightPoint.x < nextX) {
                rightPoint.x = nextX;
                rightPoint.y = nextY;
            }
            if (topPoint.y > nextY) {
                topPoint.x = nextX;
                topPoint.y = nextY;
            } else if (bottomPoint.y < nextY) {
                bottomPoint.x = nextX;
                bottomPoint.y = nextY;
            }
        }
        // The gradient runs from the midpoint of the top and right extremes to the midpoint of the
        // bottom and left ones. It takes its colors from the view's data field rather than info,
        // and CLAMP extends the end colors past those points.
        gradient = new LinearGradient((topPoint.x + rightPoint.x) / 2, (topPoint.y + rightPoint.y) / 2,
                (bottomPoint.x + leftPoint.x) / 2, (bottomPoint.y + leftPoint.y) / 2, this.data.getStartColor(),
                this.data.getEndColor(), TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawPath(fillPath, paint);
    }

    public void drawRadarPolygon(Canvas canvas, Paint paint, float centerX, float centerY, RadarItemInfo info) {

        // Everything up to restoreToCount goes into an offscreen layer, so the DST_OUT spokes
        // later erase only what this method drew, not pixels already on the canvas beneath.
        int saveId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        int size = info.getLabels().size();

        if (size < MIN_LABEL_COUNT) {
            canvas.restoreToCount(saveId);
            return;
        }
        polygonPath.reset();
        paint.reset();
        // Uses the same angles as the filled polygon but always the full radius; labels are drawn
        // only on the first size passes, since the last pass repeats vertex 0.
        for (int i = 0; i <= size; i++) {

            int effectiveCount = i;

            float nextX = Double.valueOf(radius * Math.cos(
                    (float) ((2.0f / size * effectiveCount - 0.5) * Math.PI))).floatValue()
                    + centerX;
            float nextY = Double.valueOf(radius * Math.sin(
                    (float) ((2.0f / size * effectiveCount - 0.5) * Math.PI))).floatValue()
                    + centerY;
            Log.i(logTag, "Poly nextX:" + nextX + "  nextY:" + nextY);

            if (i == 0) {
                polygonPath.moveTo(nextX, nextY);
            } else {
                polygonPath.lineTo(nextX, nextY);
            }
            if (i < size) {
                drawLabel(canvas, nextX, nextY, info.getLabels().get(i));
            }
        }

        //*********************画雷达图*********************
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setColor(info.getFillColor());
        canvas.drawPath(polygonPath, paint);

        // From here the paint erases: each spoke below clears a 5 px line from the center to a
        // vertex through the base polygon, so the blue color never shows.
        paint.setXfermode(clearMode);
        //*********************设置辐射线路径（画布裁剪路径）*********************
        for (int i = 0; i <= size; i++) {

            int effectiveCount = i;

            float nextX = Double.valueOf(radius * Math.cos(
                    (float) ((2.0f / size * effectiveCount - 0.5) * Math.PI))).floatValue()
                    + centerX;
            float nextY = Double.valueOf(radius * Math.sin(
                    (float) ((2.0f / size * effectiveCount - 0.5) * Math.PI))).floatValue()
                    + centerY;
            Log.i(logTag, "Poly nextX:" + nextX + "  nextY:" + nextY);

            if (i == 0) {
                polygonPath.moveTo(nextX, nextY);
            } else {
                polygonPath.lineTo(nextX, nextY);
            }

            //*********************设置辐射线裁剪路径*********************
            paint.setColor(Color.BLUE);
            paint.setStyle(Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(5);
            canvas.drawLine(centerX, centerY, nextX, nextY, paint);
        }

        // Restoring composites the layer, with the spokes cut out, onto the canvas; the Xfermode
        // is cleared afterward so the shared paint draws normally again.
        canvas.restoreToCount(saveId);
        paint.setXfermode(null);
    }

    /**
     * Order matters: the filled polygon is painted over the base polygon, and the title goes last,
     * on top of both. Nothing is drawn until data with a label list is set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getLabels() == null) {
            return;
        }
        drawRadarPolygon(canvas, textPaint, centerX, centerY, this.data);
        drawFilledPolygon(canvas, textPaint, centerX, centerY, this.data);
        drawTitle(canvas, textPaint, centerX, centerY, radius / 10, this.data);
    }

    /**
     * Centers on the measured size; the radius is three quarters of the smaller half-dimension,
     * the same value drawFilledPolygon computes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        centerX = width / 2;
        centerY = height / 2;
        radius = Math.min(centerX, centerY) / 4 * 3;
    }

    /**
     * Only stores and logs the reference; the chart reflects it on the view's next redraw.
     */
    public void setData(RadarItemInfo radarData) {
        this.data = radarData;
        Log.i(logTag + " setData ", "mRadarData: " + this.data);
    }
}
