package app.TalviVo.main;

final class RemoteEventListener implements RemoteEventCallback {
    final RemoteVisualActivity activity;

    RemoteEventListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReset() {
        activity.resetControlHideCountdown();
    }

    @Override
    public final void onProgress(int state) {
        activity.showControlPopup(state);
    }
}
