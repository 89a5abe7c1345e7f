package app.TalviVo.main;

import async.Handle;
import async.Work;

final class ConnectTcpCallback implements Work {
	final RemoteManager manager;
	final String address;
	ConnectTcpCallback(RemoteManager manager, String address) {
		this.manager = manager;
		this.address = address;
	}
	@Override
	public final void execute(Object handleObject) {
		Handle handle = (Handle)handleObject;
		handle.setResult(Boolean.valueOf(this.manager.connectTcp(this.address)));
		handle.done();
	}
}
