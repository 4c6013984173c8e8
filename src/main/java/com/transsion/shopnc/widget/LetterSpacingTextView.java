/*
 * Text view that widens letter spacing by putting a no-break space between each pair of characters
 * and scaling each inserted space horizontally by (spacing + 1) / 10. The unspaced text is kept in
 * originalText and returned by getText. setText and setSpacing both rebuild the displayed
 * spannable from it.
 */
package com.transsion.shopnc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.transsion.shopnc.R;

public class LetterSpacingTextView extends TextView {
	
	public class Spacing {
		public static final float NORMAL = 0;
	}
	
	private float spacing = Spacing.NORMAL;
	private CharSequence originalText = "";

	public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public LetterSpacingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LetterSpacingTextView(Context context) {
		// This constructor skips init, so spacing stays at NORMAL and no text attribute is read.
		super(context);
	}

	private void applySpacing() {
		if (this.originalText == null)
			return;

		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < originalText.length(); i++) {
			builder.append(originalText.charAt(i));
			if (i + 1 < originalText.length()) {
				builder.append("\u00A0");
			}
		}

		SpannableString finalText = new SpannableString(builder.toString());
		if (builder.toString().length() > 1) {
			for (int i = 1; i < builder.toString().length(); i += 2) {
				// Inserted spaces sit at odd indices: "abc" becomes a, space, b, space, c, and
				// indices 1 and 3 get the span. Spacing 0 scales each space to 0.1 of its width;
				// spacing 4 scales it to 0.5.
				finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		super.setText(finalText, BufferType.SPANNABLE);
	}

	private void init(Context context, AttributeSet attrs) {
		final TypedArray values = context.obtainStyledAttributes(attrs, com.egatee.store.R.styleable.LetterSpacingTextView);
		originalText = values.getString(0);
		setSpacing(values.getFloat(1, Spacing.NORMAL));
		values.recycle();
	}

	public float getSpacing() {
		return spacing;
	}

	public CharSequence getText() {
		return originalText;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
		applySpacing();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		this.originalText = text;
		if (text == null)
			super.setText(text, type);
		applySpacing();
	}
}
