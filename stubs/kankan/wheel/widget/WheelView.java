// Stand-in for android-wheel (kankan.wheel.widget).
// Not served: that library was never published as an artifact (see registry.md).
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * A vertical wheel of text items: {@code visibleItems} rows are drawn, the middle row is the current item. Dragging
 * or flinging scrolls it and it settles on an item; every change of the current item is told to the changing
 * listeners.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    private AbstractWheelTextAdapter mAdapter;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private int mCurrentItem;
    /** Scroll position in pixels: item i is at the centre when it equals i * item height. */
    private float mScrollPosition;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        updateTextSize();
    }

    /**
     * Only an AbstractWheelTextAdapter is accepted here, and this stub draws each item's text
     * itself, while the library's WheelView takes any WheelViewAdapter and shows the item views
     * that the adapter builds.
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        mAdapter = viewAdapter;
        mScroller.forceFinished(true);
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(count - 1, 0);
        }
        updateTextSize();
        mScrollPosition = mCurrentItem * getItemHeight();
        requestLayout();
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(count, 1);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // An index outside 0..count-1 is clamped to the nearest end here. The library's non-cyclic
        // wheel leaves the current item unchanged for such an index, and a cyclic wheel wraps it
        // round.
        index = Math.max(0, Math.min(index, count - 1));
        mScroller.forceFinished(true);
        mScrollPosition = index * getItemHeight();
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    private void changeCurrentItem(int item) {
        if (item == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = item;
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, item);
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void updateTextSize() {
        int sp = mAdapter != null ? mAdapter.getTextSize() : AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE;
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
    }

    private int getItemHeight() {
        return (int) (mTextPaint.getTextSize() * 2.2f);
    }

    private float getMaxPosition() {
        return Math.max(getItemsCount() - 1, 0) * getItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            CharSequence text = mAdapter.getItemText(i);
            if (text != null) {
                maxTextWidth = Math.max(maxTextWidth, mTextPaint.measureText(text, 0, text.length()));
            }
        }
        int wantedWidth = (int) maxTextWidth + getPaddingLeft() + getPaddingRight() + getItemHeight();
        int wantedHeight = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int textColor = mAdapter != null ? mAdapter.getTextColor() : AbstractWheelTextAdapter.DEFAULT_TEXT_COLOR;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getItemsCount(); i++) {
            float y = centerY + i * itemHeight - mScrollPosition;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            CharSequence text = mAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            // rows fade with their distance from the centre
            float distance = Math.min(Math.abs(y - centerY) / (itemHeight * (mVisibleItems / 2f + 0.5f)), 1f);
            mTextPaint.setColor(textColor);
            mTextPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            CharSequence shown = TextUtils.ellipsize(text, mTextPaint, textWidth, TextUtils.TruncateAt.END);
            canvas.drawText(shown, 0, shown.length(), centerX, y + baselineShift, mTextPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollToPosition(mScrollPosition - (event.getY() - mLastY));
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, (int) mScrollPosition, 0, (int) -velocity, 0, 0, 0, (int) getMaxPosition());
                        postInvalidateOnAnimation();
                    } else {
                        snapToItem();
                    }
                } else {
                    // a tap above or below the centre moves that row to the centre
                    float centerY = getHeight() / 2f;
                    int steps = Math.round((event.getY() - centerY) / getItemHeight());
                    smoothScrollTo((mCurrentItem + steps) * getItemHeight());
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapToItem();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void scrollToPosition(float position) {
        mScrollPosition = Math.max(0, Math.min(position, getMaxPosition()));
        int itemHeight = getItemHeight();
        if (itemHeight > 0) {
            changeCurrentItem(Math.round(mScrollPosition / itemHeight));
        }
        invalidate();
    }

    private void snapToItem() {
        smoothScrollTo(Math.round(mScrollPosition / getItemHeight()) * getItemHeight());
    }

    private void smoothScrollTo(float target) {
        target = Math.max(0, Math.min(target, getMaxPosition()));
        int start = (int) mScrollPosition;
        mScroller.startScroll(0, start, 0, (int) target - start, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollToPosition(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                if (mScrollPosition % getItemHeight() != 0) {
                    snapToItem();
                }
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
