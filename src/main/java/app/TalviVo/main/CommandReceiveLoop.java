package app.TalviVo.main;

import android.util.Log;

import java.io.IOException;

final class CommandReceiveLoop implements Runnable {
	
	final RemoteConnection connection;
	
	CommandReceiveLoop(RemoteConnection c) {
		connection = c;
	}
	
	@Override
	public final void run() {
    	ReceiveBuffer receiveBuffer = new ReceiveBuffer();
    	boolean isTcp = connection.transport != null && 1 == connection.transport.getType();
    	if (isTcp) {
    		receiveBuffer.mBuffer = new byte[0x37000];
		} else {
			receiveBuffer.mBuffer = new byte[0x4e200];
		}
    	receiveBuffer.mLength = 0;
    	while (connection.state == 1) {
			try {
				int maxWriteLen = receiveBuffer.mBuffer.length - receiveBuffer.mLength;
				int commandCursor = connection.transport.read(receiveBuffer.mBuffer,
						receiveBuffer.mLength, maxWriteLen);
				if (commandCursor < 0) {
					connection.disconnect();
					throw new IOException();
				}
				receiveBuffer.mLength = commandCursor + receiveBuffer.mLength;
				String commandTag;
				do {
					commandTag = TagParser.extractFromBuffer(receiveBuffer, "DHCC_SIMPLE");
					if(commandTag!=null){
    					String commandType = TagParser.extractTag(commandTag, "LRCMDType");
    					if (commandType != null) {
    						String commandAction = TagParser.extractTag(commandTag, "LRCMDAction");
    						String commandContent = TagParser.extractTag(commandTag, "LRCMDContent");
    						String commandLength = TagParser.extractTag(commandTag, "LRCMDExtraSize");
    						connection.pendingBytes = 0;
    						if (commandLength != null) {
    							connection.pendingBytes = Integer.parseInt(commandLength);
    							if (connection.pendingBytes > connection.buffer.length) {
                    				connection.buffer = new byte[connection.pendingBytes];
                    			}
    							if (RemoteConnection.fillBuffer(connection, receiveBuffer) == false) {
    								connection.disconnect();
    								throw new IOException("fillExtraData error");
    							}
    						}
    						if (commandAction != null) {
    							CommandHandler cmdHandler = connection.commands.get(commandType);
    							if (cmdHandler != null) {
    								cmdHandler.handle(commandAction, commandContent, connection.buffer, connection.pendingBytes);
    							}
    						}
    					}
    					if (connection.payloadSink != null && connection.payloadTag != null) {
    						String payloadHeader = TagParser.extractTag(commandTag, connection.payloadTag);
    						if (payloadHeader != null) {
    							int dataSize = connection.payloadSink.parseLength(payloadHeader);
    							if (dataSize < receiveBuffer.mLength) {
    								connection.payloadSink.writeData(receiveBuffer.mBuffer, dataSize);
    								receiveBuffer.discardBytes(dataSize);
    							} else {
    								while (dataSize > 0) {
    									connection.payloadSink.writeData(receiveBuffer.mBuffer,
    											receiveBuffer.mLength);
    									dataSize -= receiveBuffer.mLength;
    									receiveBuffer.mLength = 0;
    									if (dataSize > 0) {
    										int readLen = Math.min(dataSize, receiveBuffer.mBuffer.length);
    										int readCount = connection.transport.read(receiveBuffer.mBuffer, 0, readLen);
    										if (readCount < 0) {
    											connection.disconnect();
    											throw new IOException();
    										}
    										receiveBuffer.mLength = readCount + receiveBuffer.mLength;
    									}
    								}
    							}
    						}
    					}
    					if (connection.secondaryPayloadSink != null && connection.secondaryPayloadTag != null) {
    						String secondaryPayloadHeader = TagParser.extractTag(commandTag, connection.secondaryPayloadTag);
    						if (secondaryPayloadHeader != null) {
    							int dataSize = connection.secondaryPayloadSink.parseLength(secondaryPayloadHeader);
    							if (dataSize < receiveBuffer.mLength) {
    								connection.secondaryPayloadSink.writeData(receiveBuffer.mBuffer, dataSize);
    								receiveBuffer.discardBytes(dataSize);
    							} else {
    								while (dataSize > 0) {
    									connection.secondaryPayloadSink.writeData(receiveBuffer.mBuffer,
    											receiveBuffer.mLength);
    									dataSize -= receiveBuffer.mLength;
    									receiveBuffer.mLength = 0;
    									if (dataSize > 0) {
    										int readLen = Math.min(dataSize, receiveBuffer.mBuffer.length);
    										int readCount = connection.transport.read(receiveBuffer.mBuffer, 0, readLen);
    										if (readCount < 0) {
    											connection.disconnect();
    											throw new IOException();
    										}
    										receiveBuffer.mLength = readCount + receiveBuffer.mLength;
    									}
    								}
    							}
    						}
    					}
    					String screenInfo = TagParser.extractTag(commandTag, "SCRREN_INFO");
    					if (screenInfo != null) {
    						String width = TagParser.extractTag(screenInfo, "WIDTH");
    						String height = TagParser.extractTag(screenInfo, "HEIGHT");
    						Log.v("LimitlessRemote", screenInfo);
    						ControlModeManager modeManager = ControlModeManager.getInstance();
    						int screenWidth = Integer.parseInt(width);
    						int screenHeight = Integer.parseInt(height);
    						modeManager.screenWidth = screenWidth;
    						modeManager.screenHeight = screenHeight;
    					}
    					String version = TagParser.extractTag(commandTag, "VERSION");
    					if (version != null) {
    						String platform = TagParser.extractTag(commandTag, "PLATFORM");
    						int platformType;
    						if (platform != null && platform.equals("android")) {
    							platformType = 2;
    						} else {
    							platform = "windows";
    							platformType = 1;
    						}
    						ControlModeManager.getInstance().setModeAndLevel(platformType, Integer.parseInt(version));
    						Log.v("LimitlessRemote", "Platfrom " + platform + " Version: " + version);
    						RemoteManager manager = RemoteManager.getInstance();
    						if (manager != null) {
    							manager.sendHandlerMessage(5);
    						}
    					}
    					RemoteManager manager = RemoteManager.getInstance();
    					if (manager != null) {
    						String info = TagParser.extractTag(commandTag, "INFO");
    						if(info !=null){
	    						if (info.equals("NeedPassword")) {
	    							manager.loadSavedPassword();
	    						}
    						}
    						String passwordInfo = TagParser.extractTag(commandTag, "PASSWORDINFO");
    						if (passwordInfo != null) {
    							if (passwordInfo.equals("FAILED")) {
    								manager.onPasswordResult(false);
    							} else {
    								manager.onPasswordResult(true);
    							}
    						}
    					}
					}else{
						if(receiveBuffer.mLength==receiveBuffer.mBuffer.length){
							receiveBuffer.mLength = 0;
						}
					}
				} while (commandTag != null);
			} catch (Exception e) {
				e.printStackTrace();
				Log.v("LimitlessRemote", "startRecv IOException");
				if (1 == connection.state) {
					RemoteConnection connection = this.connection;
					connection.stop();
					RemoteManager.getInstance().startReconnect();
					new Thread(new ConnectionWatchdog(connection, (byte) 0)).start();
				} else {
					connection.state = 0;
					connection.stop();
					RemoteManager manager = RemoteManager.getInstance();
					if (manager != null) {
						manager.sendHandlerMessage(1);
					}
				}
			}
    	}
    	return;
	}
}
