package app.TalviVo.main;

public interface CommandHandler {
	void handle(String commandAction, String commandContent, byte[] extraData, int extraDataLength);
}
