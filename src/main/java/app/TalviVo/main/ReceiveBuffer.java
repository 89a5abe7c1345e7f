package app.TalviVo.main;

public final class ReceiveBuffer {

	int mLength;
    byte[] mBuffer;
    
    public final void discardBytes(int vDiscardedBytes) {
    	if (mLength >= vDiscardedBytes) {
    		System.arraycopy(mBuffer, vDiscardedBytes, mBuffer, 0, mLength - vDiscardedBytes);
    		mLength -= vDiscardedBytes;
    	}
    }
}
