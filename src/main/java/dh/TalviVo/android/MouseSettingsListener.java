package dh.TalviVo.android;

public interface MouseSettingsListener {
    public void onSpeedChanged(int speed);
    public void onShapeChanged(int shapeId);
}
