/*
 * Draws the 24 positions 00 to 23 as a grid of six columns by four rows of square cells and lets
 * the user select them by tapping or dragging. onTouchEvent maps touch points to cells through
 * getPositionByPoint. A tap toggles one cell, while a drag calls setSelect to apply one status
 * over each range of cells crossed. Selection is kept twice: mSelectMaps holds each touched cell's
 * status for drawing and saved state, and mSelectStrings lists selected positions, sorted before
 * being handed to the listener. onMeasure sets mRectWidth, which both drawing and hit testing
 * depend on.
 */
package com.solvator.basiclib.widget.timeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择时间
 */

public class SelectTimeView extends View {

    /**
     * Number of columns; position i sits in column i % 6 and row i / 6, so 24 cells make four
     * rows.
     */
    private static final int LINENUMBERS = 6;
    /**
     * Pixel tolerance on each axis within which a release still counts as a tap.
     */
    private static final int OFFSET = 5;
    private static final int NOSELECT = 0;
    private static final int SELECT = 1;
    /**
     * Size in pixels used when the parent gives no exact size.
     */
    private static final int MINSIZE = 800;

    //起始时间位置
    private int mStartPosition;
    /**
     * Width of one column including its padding on both sides, set in onMeasure as the width left
     * after horizontal padding divided by six.
     */
    private float mRectWidth;
    private PointF mTouchPoint;
    private PointF mStartPoint;
    private int mWidth, mHeight;
    /**
     * Cell under the latest touch, or -1 between cells; setSelect copies it into mStartPosition so
     * each drag step starts where the last one ended.
     */
    private int mLastPosition;
    //起始时间对应的状态
    private int mStartSelectStatus;
    private Paint mTextPaint;
    private Paint mRectPaint;
    private Bitmap mDeleteBitmap;
    /**
     * Status, SELECT or NOSELECT, of each position that has been set; a missing key reads as not
     * selected.
     */
    private SparseArray<Integer> mSelectMaps;
    /**
     * Status given to each cell during the current drag, cleared on release or cancel; setSelect
     * uses it to reverse a cell crossed a second time.
     */
    private SparseArray<Integer> mMoveSelectMap;
    private Paint mBgPaint;
    private ISelectChangeListener mSelectChangeListener;
    /**
     * Selected positions without duplicates, kept that way by removing a position before adding it
     * again.
     */
    private List<Integer> mSelectStrings;
    private Context mContext;
    //每个区域间距
    private int mRectMargin;
    //矩形距离周围的padding
    private int mRectPadding;

    public SelectTimeView(Context context) {
        this(context, null);
    }

    public SelectTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SelectTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs, defStyleAttr);
    }

    /**
     * 根据位置点来判断要选中或者取消的矩形范围
     */
    private int getPositionByPoint(PointF point) {
        int position;
        Rect rect = new Rect();
        // Each cell's rectangle uses the same formula as onDraw. The square side is mRectWidth
        // minus both paddings, and rows are spaced by that side plus mRectMargin. With mRectWidth
        // 120, mRectPadding 16, mRectMargin 32 and no left padding, cells are 88 tall, row 1 runs
        // from y 120 to 208 and column 2 from x 256 to 344, so the point (300, 150) gives 1 * 6 +
        // 2 = 8.
        for (int i = 0; i < 24; i++) {
            int column = i % LINENUMBERS;
            int row = i / LINENUMBERS;
            rect.set(
                    (int) (column * mRectWidth + mRectPadding + getPaddingLeft()),
                    (int) ((mRectWidth - mRectPadding * 2) * row + mRectMargin * row),
                    (int) (column * mRectWidth + mRectWidth - mRectPadding + getPaddingLeft()),
                    (int) ((mRectWidth - mRectPadding * 2) * (row + 1) + mRectMargin * row));
            if (rect.contains((int) point.x, (int) point.y)) {
                position = i;
                return position;
            }
        }
        // Points in the gaps between cells or outside the grid give -1.
        return -1;
    }

    /**
     * 根据位置获取两位数的显示文本
     */
    private String getText(int position) {
        // Pads to two digits, so 5 becomes "05".
        return position < 10 ? "0" + position : String.valueOf(position);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        mSelectMaps = new SparseArray<>();
        mMoveSelectMap = new SparseArray<>();
        mSelectStrings = new ArrayList<>();
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setShadowLayer(20, 5, 5, ResUtils.getColor(R.color.grey));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setColor(ResUtils.getColor(R.color.main_color_orange));
        mTextPaint.setTextSize(DisplayUtils.sp2px(mContext, 13));

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setColor(ResUtils.getColor(R.color.white));

        // The dp sizes are converted to pixels once here; every layout formula works in pixels.
        mRectMargin = DisplayUtils.dp2px(mContext, 16);
        mRectPadding = DisplayUtils.dp2px(mContext, 8);
        mDeleteBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_notrade);
        mTouchPoint = new PointF();
        mStartPoint = new PointF();
    }

    private boolean isTouchSamePoint(PointF point1, PointF point2) {
        // Both axes must lie within OFFSET pixels of the other point, bounds included.
        return (point2.x - OFFSET <= point1.x && point2.x + OFFSET >= point1.x) &&
                (point2.y - OFFSET <= point1.y && point2.y + OFFSET >= point1.y);
    }

    private int measure(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the parent's size, AT_MOST caps MINSIZE at the parent's limit, and any
        // other mode uses MINSIZE alone.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(MINSIZE, size);
                break;
            default:
                result = MINSIZE;
        }
        return result;
    }

    private void notifySelcetChange() {
        if (mSelectChangeListener != null) {
            // The list is sorted in place and the listener gets this same list object in ascending
            // order; without a listener the order is left as it is.
            Collections.sort(mSelectStrings, new Comparator<Integer>() {
                @Override
                public int compare(Integer integer, Integer t1) {
                    return integer.compareTo(t1);
                }
            });
            mSelectChangeListener.selectChange(mSelectStrings);
        }
    }

    private void setSelect(int startPosition, int endPosition, int status) {
        // Either end outside any cell, or a drag still inside one cell, changes nothing.
        if (startPosition < 0 || endPosition < 0) {
            return;
        }

        if (startPosition == endPosition) {
            return;
        }

        // A cell already changed in this drag is being crossed again, so the opposite of its
        // recorded status is used. Starting on unselected cell 2 and dragging to 4 selects 2 to 4;
        // dragging back to 3 finds 3 marked SELECT, so 3 and 4 are cleared.
        if (mMoveSelectMap.get(endPosition) != null) {
            status = mMoveSelectMap.get(endPosition) == SELECT ? NOSELECT : SELECT;
        }

        // Ends are swapped so the loop runs upward whichever way the finger moved.
        if (startPosition > endPosition) {
            int temp;
            temp = endPosition;
            endPosition = startPosition;
            startPosition = temp;
        }

        for (int i = startPosition; i <= endPosition; i++) {
            // The cast to Integer removes the value i rather than the element at index i.
            mSelectStrings.remove((Integer) i);
            mSelectMaps.put(i, status);
            if (status == SELECT) {
                mSelectStrings.add(i);
            }
            mMoveSelectMap.put(i, status);
        }
        // The next move starts from this move's cell, so fast moves that skip cells still fill
        // every cell in between.
        mStartPosition = mLastPosition;
        invalidate();

        notifySelcetChange();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 24; i++) {

            Rect rect = new Rect();
            String text = getText(i);

            //背景矩形
            int column = i % LINENUMBERS;
            int row = i / LINENUMBERS;
            // White fill first, then the outline over it, so each cell has a background under its
            // border.
            canvas.drawRect(
                    column * mRectWidth + mRectPadding + getPaddingLeft(),
                    (mRectWidth - mRectPadding * 2) * row + mRectMargin * row,
                    column * mRectWidth + mRectWidth - mRectPadding + getPaddingLeft(),
                    (mRectWidth - mRectPadding * 2) * (row + 1) + mRectMargin * row,
                    mBgPaint);
            //选中时绘制右上角图标
            if (mSelectMaps.get(i) != null
                    && mSelectMaps.get(i) == SELECT) {
                // The paints are shared across cells, so their colours are set again for every
                // cell rather than kept from the previous one.
                mRectPaint.setColor(ResUtils.getColor(R.color.main_color_orange));
                mTextPaint.setColor(ResUtils.getColor(R.color.main_color_orange));
                // The icon is placed 3dp in from the cell's top-right corner.
                canvas.drawBitmap(mDeleteBitmap, column * mRectWidth + mRectWidth - mRectPadding
                        + getPaddingLeft() - mDeleteBitmap.getWidth() - DisplayUtils.dp2px(mContext, 3),
                        (mRectWidth - mRectPadding * 2) * row + mRectMargin * row + DisplayUtils.dp2px(mContext, 3), null);
            } else {
                mRectPaint.setColor(ResUtils.getColor(R.color.color_ebedf3));
                mTextPaint.setColor(ResUtils.getColor(R.color.color_333333));
            }
            canvas.drawRect(
                    column * mRectWidth + mRectPadding + getPaddingLeft(),
                    (mRectWidth - mRectPadding * 2) * row + mRectMargin * row,
                    column * mRectWidth + mRectWidth - mRectPadding + getPaddingLeft(),
                    (mRectWidth - mRectPadding * 2) * (row + 1) + mRectMargin * row,
                    mRectPaint);

            mTextPaint.getTextBounds(text, 0, text.length(), rect);
            // Centres the text horizontally; the y adds the text height to the centred top because
            // drawText takes a baseline, not a top edge.
            canvas.drawText(
                    text,
                    column * mRectWidth + mRectPadding + getPaddingLeft() + (mRectWidth - mRectPadding * 2 - rect.width()) / 2,
                    (mRectWidth - mRectPadding * 2) * row + mRectMargin * row + (mRectWidth - mRectPadding * 2 - rect.height()) / 2 + rect.height(),
                    mTextPaint
            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = measure(heightMeasureSpec);
        mWidth = measure(widthMeasureSpec);
        // Only the width sets the cell size; height is measured separately, so cells can run past
        // the bottom of a short view.
        mRectWidth = (mWidth - getPaddingLeft() - getPaddingRight()) * 1f / LINENUMBERS;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    @Nullable
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SaveState saveState = new SaveState(parcelable);
        // Only mSelectMaps is saved; mSelectStrings is rebuilt from it on restore.
        saveState.savedSelects = mSelectMaps;
        return saveState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not created by this class goes straight to the superclass.
        if (!(state instanceof SaveState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SaveState saveState = (SaveState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
        // The restored map replaces the current one, and each SELECT key not yet listed is added
        // to mSelectStrings; the listener is not called here.
        if (saveState.savedSelects != null) {
            mSelectMaps = saveState.savedSelects;
            for (int i = 0; i < mSelectMaps.size(); i++) {
                if (mSelectMaps.valueAt(i) == SELECT) {
                    int key = mSelectMaps.keyAt(i);
                    if (!mSelectStrings.contains(key)) {
                        mSelectStrings.add(key);
                    }

                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits so multi-touch variants of these actions still
        // match.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //获取每次触摸点的起始点和移动点
                mTouchPoint.set(event.getX(), event.getY());
                mStartPoint.set(event.getX(), event.getY());
                //获取起始点对应的矩形
                mStartPosition = getPositionByPoint(mStartPoint);
                // The drag will apply the opposite of the start cell's status: an unselected cell
                // starts a selecting drag, a selected one a clearing drag. A press in a gap gives
                // position -1, which has no status, so that drag selects.
                mLastPosition = mStartPosition;
                //获取该点需要做"选中"、"取消"操作
                mStartSelectStatus = mSelectMaps.get(mStartPosition) != null &&
                        mSelectMaps.get(mStartPosition) == SELECT ? NOSELECT : SELECT;
                break;

            case MotionEvent.ACTION_MOVE:
                mTouchPoint.set(event.getX(), event.getY());
                //获取按下的矩形位置。
                int position = getPositionByPoint(mTouchPoint);
                //保存最后一个位置
                mLastPosition = position;
                // A drag that began in a gap takes the first cell it enters as its start, changing
                // nothing yet.
                if (mStartPosition == -1) {
                    mStartPosition = position;
                    mLastPosition = position;
                } else {
                    //设置选择到的背景模块
                    setSelect(mStartPosition, position, mStartSelectStatus);
                }
                break;

            case MotionEvent.ACTION_UP:
                mTouchPoint.set(event.getX(), event.getY());
                //如果是点击行为。
                if (isTouchSamePoint(mTouchPoint, mStartPoint)) {
                    int endPosition = getPositionByPoint(mTouchPoint);
                    if (endPosition >= 0) {
                        // Removed first so the toggle never leaves a duplicate in the list.
                        mSelectStrings.remove((Integer) endPosition);
                        if (mSelectMaps.get(endPosition) != null && mSelectMaps.get(endPosition) == SELECT) {
                            // 做取消操作
                            mSelectMaps.put(endPosition, NOSELECT);
                        } else {
                            // 做选中操作
                            mSelectMaps.put(endPosition, SELECT);
                            mSelectStrings.add(endPosition);
                        }
                        notifySelcetChange();
                        invalidate();
                    }
                }
                // Clearing ends this gesture's record, so the next drag starts with no reversal
                // history.
                mMoveSelectMap.clear();
                break;

            case MotionEvent.ACTION_CANCEL:
                mMoveSelectMap.clear();
                break;

            default:
                break;
        }
        // Returning true for every event keeps the move and up events coming after the press.
        return true;
    }

    public void setSelectChangeListener(ISelectChangeListener listener) {
        this.mSelectChangeListener = listener;
    }

    /**
     * Adds to the current selection without clearing it, and redraws without calling the listener.
     */
    public void setSelects(List<Integer> selectTimes) {
        if (selectTimes == null) {
            return;
        }

        for (Integer selectTime : selectTimes) {
            try {
                mSelectMaps.put(selectTime, SELECT);
                if (!mSelectStrings.contains(selectTime)) {
                    mSelectStrings.add(selectTime);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        invalidate();
    }

    //监听器回调接口
    public interface ISelectChangeListener {
        //选中项改变
        void selectChange(List<Integer> selects);
    }

    //保存状态
    static class SaveState extends BaseSavedState {
        /**
         * Holds the live selection map when saving and the map read back when restoring.
         */
        private SparseArray savedSelects;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(savedSelects);

        }

        public static final ClassLoaderCreator<SaveState> CREATOR = new ClassLoaderCreator<SaveState>() {
            @Override
            public SaveState createFromParcel(Parcel source, ClassLoader loader) {
                // On API 24 and later the loader-aware superclass constructor is used; both paths
                // read the map with this class's loader.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SaveState(source, loader) : new SaveState(source);
            }

            @Override
            public SaveState createFromParcel(Parcel source) {
                return new SaveState(source);
            }

            @Override
            public SaveState[] newArray(int size) {
                return new SaveState[size];
            }
        };


        public SaveState(Parcel source) {
            super(source);
            savedSelects = source.readSparseArray(SaveState.class.getClassLoader());
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        public SaveState(Parcel source, ClassLoader loader) {
            super(source, loader);
            savedSelects = source.readSparseArray(SaveState.class.getClassLoader());
        }

        /**
         * Used when saving; savedSelects stays null until the caller assigns it.
         */
        public SaveState(Parcelable savedState) {
            super(savedState);
        }
    }
}
