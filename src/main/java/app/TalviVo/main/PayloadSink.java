package app.TalviVo.main;

public interface PayloadSink {
	int parseLength(String s);
	
	int writeData(byte[] buffer, int vNumBytes);
}
