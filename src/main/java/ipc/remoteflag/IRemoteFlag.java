package ipc.remoteflag;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * aidl（android interface definition language）文件，用于跨进程通信
 *
 */
public interface IRemoteFlag extends IInterface {
    boolean isReady() throws RemoteException;

    String getLabel() throws RemoteException;
}
