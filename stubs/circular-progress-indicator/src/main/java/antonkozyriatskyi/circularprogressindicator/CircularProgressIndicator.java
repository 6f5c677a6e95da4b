/*
 * Stand-in for antonkozyriatskyi's CircularProgressIndicator (the library is not served): a ring
 * whose arc shows current/max progress, with the progress written in its middle through the text
 * adapter (by default the whole number).
 */
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey ring, an arc clockwise from the top and the adapter's text in the middle, with
 * fixed colours and sizes; the XML attributes given to the constructor reach only View, unlike the
 * library, which styles the ring from them.
 */
public class CircularProgressIndicator extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double maxProgress = 100.0;
    private double currentProgress = 0.0;
    private ProgressTextAdapter progressTextAdapter = progress -> String.valueOf((int) progress);

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3F51B5);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public double getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setProgressTextAdapter(ProgressTextAdapter progressTextAdapter) {
        this.progressTextAdapter = progressTextAdapter;
        invalidate();
    }

    /** The text shown in the middle: the adapter's text for the current progress. */
    public String getProgressText() {
        return progressTextAdapter.formatText(currentProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height);
        if (diameter <= 0) {
            return;
        }
        float stroke = diameter * 0.08f;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float radius = (diameter - stroke) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawOval(oval, ringPaint);
        double fraction = maxProgress > 0 ? Math.max(0, Math.min(1, currentProgress / maxProgress)) : 0;
        canvas.drawArc(oval, -90f, (float) (360 * fraction), false, progressPaint);
        textPaint.setTextSize(diameter * 0.22f);
        canvas.drawText(getProgressText(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }
}
