package app.TalviVo.main;

public interface MouseEventListener {
    void moveTo(int x, int y);
    void moveBy(int dx, int dy);
    void sendButton(int button, int action);
    void onClickAt(int x, int y);
    void clampPosition();
}
