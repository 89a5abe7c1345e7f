package app.TalviVo.main;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public final class FramePool {
	private int sequence;
	private LinkedList<FrameBuffer> freeList = new LinkedList<FrameBuffer>();
	private LinkedList<FrameBuffer> readyList = new LinkedList<FrameBuffer>();
	private LinkedList<FrameBuffer> queuedList = new LinkedList<FrameBuffer>();
	private LinkedList<FrameBuffer> activeList = new LinkedList<FrameBuffer>();
	private LinkedList<FrameBuffer> pendingList = new LinkedList<FrameBuffer>();

	public FramePool() {
		for (int i = 0; i < 36; i++) {
			this.freeList.add(new FrameBuffer(50000));
		}
		this.sequence = 0;
	}

	private FrameBuffer obtain(int size, LinkedList<FrameBuffer> source) {
		FrameBuffer fb = null;
		if (size < 0 || size > Integer.MAX_VALUE - 2000) {
			return null;
		}
		if (source.size() == 0) {
			if (36 < this.queuedList.size()) {
				return null;
			}
			try {
				source.add(new FrameBuffer(size + 2000));
			}catch(OutOfMemoryError e){
				return null;
			}
		}
		try {
			fb = source.removeFirst();
		} catch (NoSuchElementException e2) {
		}
		if (fb != null) {
			fb.setUsed(this.sequence);
			if (source == this.activeList) {
				this.sequence++;
			}
			if (fb.getCapacity() >= size || fb.allocate(size + 2000)) {
				return fb;
			}
			fb = null;
		}
		return fb;
	}

	private FrameBuffer poll(LinkedList<FrameBuffer> source) {
		if (source.size() == 0) {
			return null;
		}
		FrameBuffer fb = null;
		try {
			fb = source.removeFirst();
		} catch (NoSuchElementException e2) {}
		if (fb == null) {
			return null;
		}
		if (fb.getOffset() != 0) {
			return fb;
		}
		release(fb);
		return null;
	}

	public final FrameBuffer takePending() {
		return poll(this.pendingList);
	}

	public final FrameBuffer acquireActive(int size) {
		return obtain(size, this.activeList);
	}

	public final FrameBuffer takeReady(boolean spinning) {
		FrameBuffer fb = poll(this.readyList);
		if (fb != null || spinning) {
			return fb;
		}
		return poll(this.queuedList);
	}

	public final void release(FrameBuffer fb) {
		recycle(fb, this.activeList);
	}

	public final int queuedCount() {
		return this.queuedList.size();
	}

	public final FrameBuffer acquireFree(int size) {
		return obtain(size, this.freeList);
	}

	public final void enqueue(FrameBuffer fb) {
		this.queuedList.add(fb);
	}

	public final void dequeueUpTo(int threshold) {
		while (this.queuedList.size() > 0 && this.queuedList.getFirst().getUsed() <= threshold) {
			FrameBuffer fb = this.queuedList.removeFirst();
			this.readyList.addLast(fb);
		}
	}

	public final void returnFree(FrameBuffer fb) {
		recycle(fb, this.freeList);
	}

	private static void recycle(FrameBuffer fb, LinkedList<FrameBuffer> source) {
    	fb.setOffset(0);
    	source.add(fb);
	}

	public final void addPending(FrameBuffer fb) {
    	pendingList.add(fb);
	}
}
