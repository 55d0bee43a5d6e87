// Stand-in for MultipleTextView's MultipleTextViewGroup (net.zalsabex.multipletextview.library).
// Not served: no version of that library is in the registry; its R (attributes, styleable) is in the tree.
package net.zalsabex.multipletextview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list of strings as tag TextViews that flow in rows: textWordMargin apart in a row, textLineMargin between
 * rows. With columnNum above 0 every row holds that many tags of equal width; with overspread set (non-zero) the
 * tags of each row are widened to fill it. The tags take textColor, textSize, textBackground and the textPadding*
 * attributes.
 */
public class MultipleTextViewGroup extends ViewGroup {

    private int columnNum;
    private boolean overspread;
    private Drawable textBackground;
    private int textColor = 0xFF666666;
    private float textSize;
    private int textLineMargin;
    private int textWordMargin;
    private int textPaddingLeft;
    private int textPaddingTop;
    private int textPaddingRight;
    private int textPaddingBottom;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textLineMargin = (int) (5 * density + 0.5f);
        textWordMargin = (int) (5 * density + 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextViewGroup, defStyleAttr, 0);
            columnNum = a.getInt(R.styleable.MultipleTextViewGroup_columnNum, 0);
            overspread = a.getFloat(R.styleable.MultipleTextViewGroup_overspread, 0f) != 0f;
            textBackground = a.getDrawable(R.styleable.MultipleTextViewGroup_textBackground);
            textColor = a.getColor(R.styleable.MultipleTextViewGroup_textColor, textColor);
            textSize = a.getDimension(R.styleable.MultipleTextViewGroup_textSize, textSize);
            textLineMargin = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textLineMargin, textLineMargin);
            textWordMargin = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textWordMargin, textWordMargin);
            textPaddingLeft = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingLeft, 0);
            textPaddingTop = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingTop, 0);
            textPaddingRight = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingRight, 0);
            textPaddingBottom = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingBottom, 0);
            a.recycle();
        }
    }

    /** Replaces the tags with one TextView per string. */
    public void setTextViews(List<String> texts) {
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (String text : texts) {
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextColor(textColor);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tag.setSingleLine(true);
            tag.setGravity(android.view.Gravity.CENTER);
            tag.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            if (textBackground != null && textBackground.getConstantState() != null) {
                tag.setBackground(textBackground.getConstantState().newDrawable().mutate());
            }
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int availableWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int cellWidth = columnNum > 0 && availableWidth != Integer.MAX_VALUE
                ? Math.max(0, (availableWidth - (columnNum - 1) * textWordMargin) / columnNum) : -1;

        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = cellWidth >= 0 ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = Math.min(child.getMeasuredWidth(), availableWidth);
            boolean rowFull = columnNum > 0 ? i - rowStart >= columnNum
                    : rowWidth > 0 && rowWidth + textWordMargin + childWidth > availableWidth;
            if (rowFull) {
                spreadRow(rowStart, i, rowWidth, availableWidth);
                usedWidth = Math.max(usedWidth, rowWidth);
                totalHeight += rowHeight + textLineMargin;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? textWordMargin : 0) + childWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        if (rowWidth > 0) {
            spreadRow(rowStart, count, rowWidth, availableWidth);
            usedWidth = Math.max(usedWidth, rowWidth);
            totalHeight += rowHeight;
        }
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** With overspread, widens the tags of one row (children from..to) so the row fills the available width. */
    private void spreadRow(int from, int to, int rowWidth, int availableWidth) {
        if (!overspread || columnNum > 0 || availableWidth == Integer.MAX_VALUE) {
            return;
        }
        int visible = 0;
        for (int i = from; i < to; i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                visible++;
            }
        }
        if (visible == 0 || rowWidth >= availableWidth) {
            return;
        }
        int extra = (availableWidth - rowWidth) / visible;
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth() + extra, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int availableWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = Math.min(child.getMeasuredWidth(), availableWidth);
            boolean rowFull = columnNum > 0 ? inRow >= columnNum
                    : inRow > 0 && x - getPaddingLeft() + childWidth > availableWidth;
            if (rowFull) {
                x = getPaddingLeft();
                y += rowHeight + textLineMargin;
                rowHeight = 0;
                inRow = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + textWordMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            inRow++;
        }
    }
}
