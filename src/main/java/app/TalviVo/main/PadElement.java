/*
 * Base class for on-screen pad controls. Its draw, touch, resume and pause hooks do nothing here
 * and are overridden by controls such as DirectionPad. Subclasses fill in the position fields, and
 * a group installs the command sink through setListener.
 */
package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

public class PadElement {
	protected int alpha;
	protected boolean visible = false;
	private int tag;
	protected int left;
	protected int top;
	protected int width;
	protected int height;
	protected CommandSink listener;

	public void draw(View v) {
	}

	public void handleTouch(View v, MotionEvent ev, LinkedList<SimpleCommand> events) {
	}

	public final void setListener(CommandSink listener) {
		this.listener = listener;
	}

	public void resume() {
	}

	public final void setTag(int i) {
		this.tag = i;
	}

	public void pause() {
	}

	/**
	 * Marks the element visible and stores the alpha it should use.
	 */
	public final void show(int alpha) {
		visible = true;
		this.alpha = alpha;
	}

	public final int getTag() {
		return tag;
	}
}
