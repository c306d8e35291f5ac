package app.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base {@link Binder} stub that checks the interface token and hands transactions to
 * {@link #handleTransaction(int, Parcel, Parcel, int)}. Meant to be extended.
 */
public class BinderStub extends Binder implements IInterface {
    /**
     * The last resort where you could handle transactions on a per code-basis.
     *
     * @param code see {@link Binder#onTransact(int, Parcel, Parcel, int)}.
     * @param data see {@link Binder#onTransact(int, Parcel, Parcel, int)}.
     * @param reply see {@link Binder#onTransact(int, Parcel, Parcel, int)}.
     * @param flags see {@link Binder#onTransact(int, Parcel, Parcel, int)}.
     * @return true if the transaction is "attended", false otherwise.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Default claims no code, so every transaction reports false until a subclass overrides
        // this.
        return false;
    }

    public BinderStub(String interfaceDescriptor) {
        // Registers this object under the descriptor, so an in-process queryLocalInterface with
        // the same string returns it directly.
        attachInterface(this, interfaceDescriptor);
    }

    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            // Throws SecurityException on a token mismatch, so such requests never reach
            // handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // System codes the base Binder did not claim also end up here.
        return handleTransaction(code, data, reply, flags);
    }

    @Override public IBinder asBinder() {
        return this;
    }
}
