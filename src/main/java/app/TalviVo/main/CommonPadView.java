/*
 * A focusable custom view that offers the soft keyboard a plain-text input connection. On each
 * draw it stores the canvas and hands itself to an optional draw listener, which can fetch that
 * canvas through getCurrentCanvas.
 */
package app.TalviVo.main;

import android.content.Context;
import android.graphics.Canvas;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class CommonPadView extends View {
	/**
	 * Canvas from the latest onDraw; null until the first draw.
	 */
	protected Canvas currentCanvas;
	protected LayoutListener drawListener;
	
	public CommonPadView(Context context) {
		super(context);
		initFocus();
	}

	public CommonPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFocus();
	}

	public CommonPadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFocus();
	}
	
	private void initFocus() {
		setFocusable(true);
		setFocusableInTouchMode(true);		
	}

	public final Canvas getCurrentCanvas() {
		return currentCanvas;
	}

	public final void setDrawListener(LayoutListener listener) {
		this.drawListener = listener;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
		// Stops the keyboard from switching to its full-screen extract editor.
		outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		Launcher c = new Launcher(this);
		c.setHelper(RemoteConnection.getInstance(null));
		return c;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Stored before the listener runs so that draw(this) can read it.
		this.currentCanvas = canvas;
		super.onDraw(canvas);
		if (drawListener != null) {
			// update the canvas.
			drawListener.draw(this);
		}
	}	
}
