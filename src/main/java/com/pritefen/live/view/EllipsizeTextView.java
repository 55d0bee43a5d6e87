/*
 * Keeps the untrimmed text in fullText and, on the next draw after the text or max lines change,
 * measures it with a StaticLayout at the view's inner width, showing a trimmed copy ending in
 * ELLIPSIS if it needs more than maxLines lines. The programmaticChange flag stops that
 * replacement from overwriting fullText through onTextChanged. The listener hears only changes of
 * the ellipsized state, not every trim.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritefen.live.common.logger.Logger;

/**
 * TextView that cuts its text to the max line count and appends an ellipsis.
 */
public class EllipsizeTextView extends AppCompatTextView {

    private static final String TAG = "EllipsizeTextView";
    public static final String ELLIPSIS = "...";
    private float lineSpacingMultiplier = 1.0f;
    private float lineAdditionalVerticalPadding = 0.0f;
    /**
     * -1 disables trimming in resetText; the value is taken from the superclass at construction.
     */
    private int maxLines = -1;

    /**
     * The text last set from outside this class, never the trimmed copy shown.
     */
    private String fullText;
    private boolean isEllipsized;
    /**
     * Set by text or max-line changes; onDraw reruns the trim only while it is true.
     */
    private boolean isStale;
    private boolean programmaticChange;

    public void setOnEllipsizeListener(OnEllipsizeListener mOnEllipsizeListener) {
        this.mOnEllipsizeListener = mOnEllipsizeListener;
    }

    private OnEllipsizeListener mOnEllipsizeListener;

    public EllipsizeTextView(Context context) {
        super(context);
        readStateFromSuper();
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStateFromSuper();
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStateFromSuper();
    }

    /**
     * Caches spacing and max lines as the superclass holds them after reading attributes, so
     * createWorkingLayout measures with the values the view draws with.
     */
    private void readStateFromSuper() {
        lineSpacingMultiplier = super.getLineSpacingMultiplier();
        lineAdditionalVerticalPadding = super.getLineSpacingExtra();
        maxLines = super.getMaxLines();
    }

    public interface OnEllipsizeListener {
        void onEllipsizeStateChanged(boolean state);
    }

    public boolean isEllipsized() {
        return isEllipsized;
    }

    @Override
    public void setMaxLines(int maxdLine) {
        super.setMaxLines(maxdLine);
        this.maxLines = maxdLine;
        this.isStale = true;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Records the values for createWorkingLayout; unlike setMaxLines it does not mark the text
     * stale, so the trim is redone only on the next text or line-count change.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
                                 final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Skips the view's own trimmed setText, which would otherwise replace fullText with the
        // shortened copy and lose the rest.
        if (!programmaticChange) {
            fullText = text.toString();
            isStale = true;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Trimming waits for draw time because measuring needs the laid-out width; the built-in
        // ellipsize is switched off so it does not cut the text a second time.
        if (isStale) {
            super.setEllipsize(null);
            resetText();
        }
        super.onDraw(canvas);
    }

    private void resetText() {
        int maxLines = getMaxLines();
        String workingText = fullText;
        boolean ellipsized = false;
        if (maxLines != -1) {
            Layout layout = createWorkingLayout(workingText);
            if (layout.getLineCount() > maxLines) {
                workingText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim() + ELLIPSIS;
                // shorten the full text one character at a time until it fits
                int cut = 1;
                // While that still overflows, each pass rebuilds from fullText with one more
                // trailing character dropped, stopping once it fits or once the cut exceeds the
                // text length.
                while (createWorkingLayout(workingText).getLineCount() > maxLines) {
                    cut++;
                    int end = fullText.length() - cut;
                    if (end == -1) {
                        break;
                    }
                    workingText = fullText.substring(0, end) + ELLIPSIS;
                }
                ellipsized = true;
            }
        }
        // Skipping equal text avoids a redundant setText and relayout on every stale draw.
        if (!workingText.equals(getText())) {
            programmaticChange = true;
            try {
                setText(workingText);
                invalidate();
            } finally {
                programmaticChange = false;
            }
        }
        isStale = false;

        Logger.d("MaterialYsAdapter", " 内部 状态 " + isEllipsized);

        // Notifies only on a change, so a listener sees each transition once rather than on every
        // draw.
        if (ellipsized != isEllipsized) {
            isEllipsized = ellipsized;
            if (mOnEllipsizeListener != null) {
                mOnEllipsizeListener.onEllipsizeStateChanged(ellipsized);
            }
        }
    }

    /**
     * Wraps at the width left inside the padding, using the view's paint and spacing, so line
     * counts match what the view would draw.
     */
    private Layout createWorkingLayout(String workingText) {
        return new StaticLayout(workingText, getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineAdditionalVerticalPadding, false);
    }

}
