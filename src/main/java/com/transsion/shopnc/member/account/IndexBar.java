/*
 * Splits its height into equal cells, one per letter from setNavigators, draws each letter centred
 * in its cell and maps a touch's y back to a cell. A move reports only when the cell changes, and
 * lifting or cancelling the touch resets that tracking.
 */
package com.transsion.shopnc.member.account;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index beside the saved-accounts list. Touching a letter tells the listener to
 * show and scroll to it; lifting the finger tells it to dismiss the letter hint.
 */
public class IndexBar extends View {
    private final List<String> navigators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AccountListView listener;
    /**
     * -1 means no letter is being touched, so the first touch always reports.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Each entry becomes its String.valueOf text and replaces the earlier letters.
     */
    public void setNavigators(List<?> letters) {
        navigators.clear();
        for (Object letter : letters) {
            navigators.add(String.valueOf(letter));
        }
    }

    public void setOnTouchingLetterChangedListener(AccountListView listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (navigators.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            // ascent is negative, so this centres the text's height within the cell.
            float baseline = cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(navigators.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or no listener, the bar behaves like a plain view.
        if (navigators.isEmpty() || listener == null) {
            return super.onTouchEvent(event);
        }
        // Height 260 with 26 letters and y 55 gives 55/260*26 = 5.5, cut to 5. Touches above or
        // below the bar clamp to the first or last letter.
        int index = (int) (event.getY() / getHeight() * navigators.size());
        index = Math.max(0, Math.min(navigators.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within the same cell sends nothing more.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    listener.scrollToAccount(navigators.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset lets the next touch report, even on the same letter.
                touchedIndex = -1;
                listener.dismissDialog();
                return true;
            default:
                return true;
        }
    }
}
