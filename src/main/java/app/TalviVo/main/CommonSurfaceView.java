/*
 * A focusable SurfaceView that chooses, each time the keyboard asks for an input connection,
 * between a text connection and a raw key connection. Both connections are wired to the
 * RemoteConnection instance.
 */
package app.TalviVo.main;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class CommonSurfaceView extends SurfaceView {

	/**
	 * Starts true, and only disableTextInput changes it. It is read on each
	 * onCreateInputConnection call, so disabling takes effect from the next connection.
	 */
	private boolean textInputEnabled = true;

	public final void disableTextInput() {
		textInputEnabled = false;
	}
	
	public CommonSurfaceView(Context context) {
		super(context);
		initFocus();
	}

	public CommonSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFocus();
	}

	public CommonSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFocus();
	}

	private void initFocus() {
		setFocusable(true);
		setFocusableInTouchMode(true);		
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection c;

		outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		if ( textInputEnabled ) {
			outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
			c = new Launcher(this);
			((Launcher) c).setHelper(RemoteConnection.getInstance(null));
		} else {
			// TYPE_NULL asks the keyboard for plain key events instead of text editing.
			outAttrs.inputType = InputType.TYPE_NULL;
			c = new KeyInputConnection(this);
			((KeyInputConnection) c).setHelper(RemoteConnection.getInstance(null));
		}
		
		return c;
	}
}
