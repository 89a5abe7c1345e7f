package app.TalviVo.main;

public final class FrameBuffer {
	private byte[] buffer;
	private int hasData;
	private int frameSize;
	public int type;

	public FrameBuffer(int size){
		this.buffer = new byte[size];
		this.frameSize = this.hasData = 0;
		this.type = 0;
	}

	public final int getUsed() {
		return this.hasData;
	}

	public final boolean allocate(int size) {
		try {
			this.buffer = new byte[size];
			return true;
		} catch (OutOfMemoryError e) {
			return false;
		}
	}

	public final int getCapacity() {
		return this.buffer.length;
	}

	public final void setUsed(int data) {
		this.hasData = data;
	}

	public final void setOffset(int size) {
		this.frameSize = size;
	}

	public final byte[] getBuffer() {
		return this.buffer;
	}

	public final int getOffset() {
		return this.frameSize;
	}

}
