package app.TalviVo.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;

public final class NetworkConnector
{
  private Context context;
  private SharedPreferences prefs;
  public ConnectionListener listener;
  private ReliableUdpConnection session;
  // Host of the relay ("agent") server, a setting (pref NetworkManagerInternetRelayHost); it is this machine unless
  // set. The relay address the code was shipped with (a documentation placeholder) is never contacted by default.
  static String relayHost = "127.0.0.1";
  
  private static String md5(String paramString)
  {
    MessageDigest localMessageDigest;
    try {
      localMessageDigest = MessageDigest.getInstance("MD5");
    }
    catch (Exception localException1) {
      localException1.printStackTrace();
      return null;
    }
    byte[] arrayOfByte = localMessageDigest.digest(paramString.getBytes());
    StringBuffer localStringBuffer = new StringBuffer();
    for (int i = 0; i < arrayOfByte.length; i++)
    {
      int k = arrayOfByte[i] & 0xFF;
      if (k < 16) {
        localStringBuffer.append("0");
      }
      localStringBuffer.append(Integer.toHexString(k));
    }
    return localStringBuffer.toString();
  }
  
  private static void sendConnectionOk(DatagramSocket paramDatagramSocket, int paramInt, String paramString) {
    InetSocketAddress localInetSocketAddress = new InetSocketAddress(relayHost, 17763);
    String str = "<DHCC_SIMPLE><Role>Client</Role><Action>ConnectionOK</Action><AccountID>" + paramInt + "</AccountID><Password>" + paramString + "</Password>";
    
    try
    {
      DatagramPacket localDatagramPacket = new DatagramPacket(str.getBytes(), str.getBytes().length, localInetSocketAddress);
      localDatagramPacket.setLength(str.getBytes().length);
      paramDatagramSocket.send(localDatagramPacket);
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
  }
  
  private boolean tryLocalConnect(int paramInt, String paramString)
  {
    boolean bool1 = true;
    DatagramSocket localDatagramSocket2 = null;
    try {
      localDatagramSocket2 = new DatagramSocket();
      InetAddress localInetAddress2 = InetAddress.getByName("255.255.255.255");
      localDatagramSocket2.setBroadcast(true);
      localDatagramSocket2.connect(localInetAddress2, 16764);
      String str1 = md5(paramString);
      String str2 = "<DHCC_SIMPLE><Role>LocalClient</Role><Action>LocalUDPConnect</Action><AccountID>" + paramInt + "</AccountID><UDPINFO>" + str1 + "</UDPINFO></DHCC_SIMPLE>";
      DatagramPacket localDatagramPacket = new DatagramPacket(str2.getBytes(), str2.getBytes().length);
      localDatagramPacket.setLength(str2.getBytes().length);
      localDatagramSocket2.send(localDatagramPacket);
      localDatagramSocket2.close();
      
      localDatagramSocket2 = new DatagramSocket(16765);
      localDatagramSocket2.setSoTimeout(1000);
      
      byte[] arrayOfByte1 = new byte[4096];
      DatagramPacket localDatagramPacket2 = new DatagramPacket(arrayOfByte1, 4096);
      localDatagramSocket2.receive(localDatagramPacket2);
      int j = localDatagramPacket2.getLength();
      Log.v("NetworkManagerInternet", "recv from local server len " + j + " max 4096");
      
      byte[] arrayOfByte2 = localDatagramPacket2.getData();
      int k = localDatagramPacket2.getLength();
      Log.v("NetworkManagerInternet", "recv " + new String(arrayOfByte2, 0, k));
      
      ReceiveBuffer localReceiveBuffer = new ReceiveBuffer();
      localReceiveBuffer.mBuffer = arrayOfByte1;
      localReceiveBuffer.mLength = localDatagramPacket2.getLength();
      String str4 = TagParser.extractFromBuffer(localReceiveBuffer, "DHCC_SIMPLE");
      if ((str4 != null) && (TagParser.extractTag(str4, "Action").equals("ConnectionAccept"))) {
        saveCredentials(paramInt, paramString);
        if (listener != null) {
          localDatagramSocket2.setSoTimeout(0);
          sendConnectionOk(localDatagramSocket2, paramInt, str1);
          InetSocketAddress localInetSocketAddress = new InetSocketAddress(localDatagramPacket2.getAddress(), localDatagramPacket2.getPort());
          session = new ReliableUdpConnection(localDatagramSocket2, localInetSocketAddress);
          listener.onConnected(session);
          context.getString(R.string.relay_connected);
          return bool1;
        }
      }
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    if (localDatagramSocket2 != null) {
      localDatagramSocket2.close();
    }
    return false;
  }
  
  private void saveCredentials(int paramInt, String paramString) {
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putInt("NetworkManagerInternetAccountSaveKey", paramInt);
    localEditor.putString("NetworkManagerInternetPasswordSaveKey", paramString);
    localEditor.commit();
  }
  
  public final int getSavedAccount() {
    return prefs.getInt("NetworkManagerInternetAccountSaveKey", 0);
  }
  
  public final String connectToServer(int paramInt, String paramString) {
    String str1 = null;
    DatagramSocket localDatagramSocket1 = null;
    try {
      if (tryLocalConnect(paramInt, paramString)) {
        return context.getString(R.string.relay_connected);
      }
      localDatagramSocket1 = new DatagramSocket();
      InetSocketAddress localInetSocketAddress = new InetSocketAddress(relayHost, 17763);
      
      String str2 = md5(paramString);
      String str3 = "<DHCC_SIMPLE><Role>Client</Role><Action>RequestServerToConnect</Action><AccountID>" + paramInt + "</AccountID><Password>" + str2 + "</Password></DHCC_SIMPLE>";
      DatagramPacket localDatagramPacket1 = new DatagramPacket(str3.getBytes(), str3.getBytes().length, localInetSocketAddress);
      localDatagramPacket1.setLength(str3.getBytes().length);
      localDatagramSocket1.send(localDatagramPacket1);
      
      localDatagramSocket1.setSoTimeout(10000);
      
      byte[] arrayOfByte1 = new byte[4096];
      DatagramPacket localDatagramPacket2 = new DatagramPacket(arrayOfByte1, 4096);
      String str4 = null;
      for (int m = 0; m < 2; m++) {
        localDatagramSocket1.receive(localDatagramPacket2);
        int j = localDatagramPacket2.getLength();
        Log.v("NetworkManagerInternet", "recv from agent len " + j + " max 4096");
        
        ReceiveBuffer localReceiveBuffer1 = new ReceiveBuffer();
        localReceiveBuffer1.mBuffer = arrayOfByte1;
        localReceiveBuffer1.mLength = localDatagramPacket2.getLength();
        String str5 = TagParser.extractFromBuffer(localReceiveBuffer1, "DHCC_SIMPLE");
        if (str5 != null) {
          String str6 = TagParser.extractTag(str5, "Failed");
          if (str6 != null) {
            localDatagramSocket1.close();
            if (str6.equals("WrongAccount"))
            {
              return context.getString(R.string.relay_wrong_account);
            }

            if (str6.equals("WrongPasswrod")) {
              return context.getString(R.string.relay_wrong_password);
            }
            
            return context.getString(R.string.relay_connect_failed);
          }
          str1 = TagParser.extractTag(str5, "ServerAddr");
          str4 = TagParser.extractTag(str5, "ServerPort");
          if (str1 != null) {
            break;
          }
        }
      }
      int i1 = Integer.parseInt(str4);
      
      InetSocketAddress localInetSocketAddress1 = new InetSocketAddress(str1, i1);
      String str10 = "<DHCC_SIMPLE><Role>Client</Role><Action>ConnectionRequest</Action><AccountID>" + paramInt + "</AccountID></DHCC_SIMPLE>";
      DatagramPacket localDatagramPacket3 = new DatagramPacket(str10.getBytes(), str10.getBytes().length, localInetSocketAddress1);
      localDatagramPacket3.setLength(str10.getBytes().length);
      localDatagramSocket1.send(localDatagramPacket3);
      
      localDatagramSocket1.receive(localDatagramPacket2);
      int j = localDatagramPacket2.getLength();
      Log.v("NetworkManagerInternet", "recv from server len " + j + " max 4096");

      sendConnectionOk(localDatagramSocket1, paramInt, str2);
      saveCredentials(paramInt, paramString);
      if (listener != null) {
        localDatagramSocket1.setSoTimeout(0);
        session = new ReliableUdpConnection(localDatagramSocket1, localInetSocketAddress1);
        listener.onConnected(session);
        
        return context.getString(R.string.relay_connected);
      }
      
      localDatagramSocket1.close();
    }
    catch (Exception localException) {
      localException.printStackTrace();
      Log.v("NetworkManagerInternet", "start err");
    }
    if (localDatagramSocket1 != null) {
      localDatagramSocket1.close();
    }
    return context.getString(R.string.relay_connect_failed);
  }
  
  public final void setPreferences(Context paramContext, SharedPreferences paramSharedPreferences) {
    prefs = paramSharedPreferences;
    context = paramContext;
    relayHost = prefs.getString("NetworkManagerInternetRelayHost", relayHost);
  }
  
  public final String getSavedPassword() {
    return prefs.getString("NetworkManagerInternetPasswordSaveKey", "");
  }
}
