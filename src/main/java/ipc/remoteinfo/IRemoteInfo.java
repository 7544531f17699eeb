package ipc.remoteinfo;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteInfo extends IInterface {

	boolean isEnabled() throws RemoteException;

	String getSessionKey() throws RemoteException;

	String getPackageName() throws RemoteException;

	String getToken() throws RemoteException;

	String getAlias() throws RemoteException;

}
