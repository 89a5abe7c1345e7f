package app.TalviVo.main;

import rx.Observable;
import rx.Subscriber;

final class ConnectTcpCallback implements Observable.OnSubscribe<Boolean> {
	final RemoteManager manager;
	final String address;
	ConnectTcpCallback(RemoteManager manager, String address) {
		this.manager = manager;
		this.address = address;
	}
	@Override
	public final void call(Subscriber<? super Boolean> handle) {
		handle.onNext(Boolean.valueOf(this.manager.connectTcp(this.address)));
		handle.onCompleted();
	}
}
