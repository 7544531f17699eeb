package ipc.remoteflag;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

/**
 * aidl生成的存根代理
 *
 */
class RemoteFlagProxy implements IRemoteFlag {
    private IBinder mRemote;
    public static IRemoteFlag sDefaultImpl;

    RemoteFlagProxy(IBinder mRemote) {
        this.mRemote = mRemote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public boolean isReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("Ly1MeiUHMCI/bE4kNQYwLjorQjF+CT0vIGxuJDUGEC46K0IxGQwxJTgrRz01GgcuPjRINzU=",
                    "LB!TPhTK", "KqSbved*"));
            if (mRemote.transact(2, data, reply, 0) || RemoteFlagStub.getDefaultImpl() == null) {
                reply.readException();
                return reply.readInt() != 0;
            }
            return RemoteFlagStub.getDefaultImpl().isReady();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getLabel() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String labelKey;

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("GgcMRyQcPDkKRg4ZNB08NQ8BAgx/EjE0FUYuGTQdHDUPAQIMGBc9Pg0BBwA0AQs1Cx4ICjQ=",
                    "yhaiQsXP", "MW$AWIVS"));
            if (!mRemote.transact(1, data, reply, 0)) {
                if (RemoteFlagStub.getDefaultImpl() != null) {
                    labelKey = RemoteFlagStub.getDefaultImpl().getLabel();
                    return labelKey;
                }
            }
            reply.readException();
            labelKey = reply.readString();
            return labelKey;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
