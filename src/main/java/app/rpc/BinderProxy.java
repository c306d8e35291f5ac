/*
 * Wraps a remote IBinder and its interface descriptor, so subclasses can build a request with
 * newRequestParcel, fill it, and send it with transactAndRead. The request parcel is recycled
 * after every send. A reply returned on success is left open, so the caller must read it and
 * recycle it.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy that sends transactions to a remote {@link IBinder}. Meant to be extended.
 */
public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override public IBinder asBinder() {
        return binder;
    }

    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel transactAndRead(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, request, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply, so a
            // reply that comes back holds a normal result. On a RuntimeException the reply is
            // recycled before the exception is rethrown.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
