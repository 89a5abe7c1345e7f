package app.TalviVo.main;

public interface RemoteEventCallback {
    void onReset();
    void onProgress(int state);
}
